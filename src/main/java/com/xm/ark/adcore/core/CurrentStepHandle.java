package com.xm.ark.adcore.core;

/**
 * The host's current step, handed to the SDK in its params.
 */
public interface CurrentStepHandle<T> {
}
