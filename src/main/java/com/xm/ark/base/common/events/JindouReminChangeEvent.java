package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

/**
 * An EventBus event: the coin pendant's remaining clicks changed; its data is the number remaining.
 */
public class JindouReminChangeEvent extends BaseEvent<Integer> {
}
