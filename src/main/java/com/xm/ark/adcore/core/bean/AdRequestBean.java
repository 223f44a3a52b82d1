package com.xm.ark.adcore.core.bean;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * The answer to a request for one ad position's config, handed to
 * {@code AdWorker.setAdResult}: the config, or an error in it.
 */
public class AdRequestBean {

    private final PositionConfigBean result;

    public AdRequestBean(PositionConfigBean result) {
        this.result = result;
    }

    public PositionConfigBean getResult() {
        return result;
    }
}
