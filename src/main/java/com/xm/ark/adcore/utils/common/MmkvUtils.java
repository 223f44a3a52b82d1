package com.xm.ark.adcore.utils.common;

import com.tencent.mmkv.MMKV;

/**
 * Opens one of the SDK's MMKV stores by its id.
 */
public class MmkvUtils {

    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }
}
