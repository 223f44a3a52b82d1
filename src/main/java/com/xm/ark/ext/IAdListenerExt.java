package com.xm.ark.ext;

import com.xm.ark.adcore.core.IAdListener2;

/**
 * The listener of an {@link AdWorkerExt}: the ad's callbacks, with the reasons of show and reward failures.
 */
public interface IAdListenerExt extends IAdListener2 {
}
