package com.xm.ark.base.utils;

import com.tencent.mmkv.MMKV;

/**
 * Opens one of the SDK's MMKV stores by its id.
 */
public class MMKVUtils {

    public static MMKV mmkvWithID(String id) {
        return MMKV.mmkvWithID(id);
    }
}
