package unnamed;

import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * An app screen's request for one ad position: the position id, the worker params (banner
 * container, render) and the listener that hears the ad's events. Built with {@link Builder}.
 */
public class AdRequest {

    private final String posId;
    private final AdWorkerParams params;
    private final IAdListener listener;

    private AdRequest(Builder builder) {
        this.posId = builder.posId;
        this.params = builder.params;
        this.listener = builder.listener;
    }

    public String getPosId() {
        return posId;
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public IAdListener getListener() {
        return listener;
    }

    public static class Builder {
        private String posId;
        private AdWorkerParams params;
        private IAdListener listener;

        public Builder setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        public Builder setParams(AdWorkerParams params) {
            this.params = params;
            return this;
        }

        public Builder setListener(IAdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }

    /** The same builder under the lower-case name that one caller writes. */
    public static class builder extends Builder {
    }
}
