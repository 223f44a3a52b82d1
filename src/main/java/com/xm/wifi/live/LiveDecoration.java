package com.xm.wifi.live;

import androidx.lifecycle.MutableLiveData;

/**
 * The live data of the wifi pages' view models: a value that the model posts from any thread and
 * that the page observes.
 */
public class LiveDecoration<T> extends MutableLiveData<T> {
}
