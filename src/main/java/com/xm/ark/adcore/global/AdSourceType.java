package com.xm.ark.adcore.global;

/**
 * The kinds of ad a loader serves, each with the ad position type number the server's config uses
 * for it (6 is the reward video, as the loaders read it).
 */
public enum AdSourceType {
    OTHER(0),
    BANNER(1),
    FEED(2),
    STREAM(3),
    FULL_VIDEO(5),
    REWARD_VIDEO(6);

    private final int type;

    AdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The kind of an ad position type number, or {@link #OTHER}. */
    public static AdSourceType of(int type) {
        for (AdSourceType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return OTHER;
    }
}
