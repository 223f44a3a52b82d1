package com.xm.ark.adcore.ad.data;

/**
 * The config of the high-ecpm ad pool: each item is a position config that the pool fills, with
 * the highest bid it may be shown at.
 */
public class HighEcpmPositionConfigBean {

    /** One pool position: its config and its bid limit. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {

        public Double bidLimitEcpm;
    }
}
