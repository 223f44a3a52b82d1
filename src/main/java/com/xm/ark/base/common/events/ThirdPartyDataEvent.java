package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

/**
 * An EventBus event about a third party's reward double request ({@code what}: 0 started,
 * 1 succeeded with its data, 2 failed).
 */
public class ThirdPartyDataEvent extends BaseEvent<Object> {

    public ThirdPartyDataEvent(int what) {
        super(what);
    }

    public ThirdPartyDataEvent(int what, Object data) {
        super(what, data);
    }
}
