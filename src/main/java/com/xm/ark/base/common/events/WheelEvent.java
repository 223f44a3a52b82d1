package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

/**
 * An EventBus event about the reward double request ({@code what}: 10 started, 11 succeeded, 12 failed).
 */
public class WheelEvent extends BaseEvent<Object> {

    public WheelEvent(int what) {
        super(what);
    }
}
