package com.xm.ark.adcore.ad.loader;

/**
 * The versions of the ad platforms' SDKs, for sources that do not report their own. No platform SDK
 * is part of this app, so there is none to report.
 */
public class SdkVersionRegistry {

    /** The version of a platform's SDK, or null when the app holds none. */
    public static VersionInfo getVersionInfo(String sourceType) {
        return null;
    }

    /** A platform SDK's version. */
    public static class VersionInfo {
        private final int versionCode;
        private final String versionName;

        public VersionInfo(int versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
