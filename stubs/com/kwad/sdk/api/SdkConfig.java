// Stand-in for the Kuaishou ad SDK's config (not served): it keeps what the builder is given.
package com.kwad.sdk.api;

/**
 * Keeps only appId and customController; other setters drop their argument, whereas the SDK's
 * builder stores each.
 */
public final class SdkConfig {

    private String appId;
    private KsCustomController customController;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            return this;
        }

        public Builder customController(KsCustomController controller) {
            config.customController = controller;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
