package com.xm.ark.base.common;

/**
 * An EventBus event that carries only its type ({@code what}), posted by {@link EventBusUtil#setEvent(int)}.
 */
public class MessageEvent extends BaseEvent<Object> {

    public MessageEvent(int what) {
        super(what);
    }
}
