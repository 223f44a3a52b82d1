/*
 * Builds ad loaders for a single ad source type. createLoader compares the source's type with a
 * decoded constant and returns null for any other source; otherwise it passes every argument
 * unchanged to AdLoaderFactory and returns that factory's loader, which may itself be null.
 */
package com.xm.ark.kuaishoucore;

import android.content.Context;
import android.os.Build;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.AdLoaderFactory;

public class KuaiShouAdLoaderGenerator implements IAdComponentLoaderGenerator {

    @Override
    public AdLoader createLoader(Context context, AdSource source,
                                 PositionConfigBean.PositionConfigItem positionItem, IAdListener listener,
                                 AdWorkerParams adWorkerParams, String recordPositionId) {
        // A null source or position item becomes an empty type or -1 instead of causing a
        // NullPointerException, and the type still goes through the same check below.
        String sourceType = source != null ? source.getSourceType() : "";
        int adType = positionItem != null ? positionItem.getAdType() : -1;
        String environment = StringDecoder.decode("")
                + recordPositionId + StringDecoder.decode("");

        String tag = StringDecoder.decode("") + sourceType + StringDecoder.decode("") + adType;
        // Only sources of the Kuaishou type are handled by this generator
        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            String log = StringDecoder.decode("") + sourceType + StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            // Null means this generator produces no loader for the given source.
            return null;
        }

        // The factory's result is returned as is, with no fallback loader, so a null here reaches
        // the caller.
        AdLoader adLoader = AdLoaderFactory.create(context, source, positionItem, listener, adWorkerParams, recordPositionId);
        if (adLoader != null) {
            String log = StringDecoder.decode("") + adLoader.getClass().getSimpleName();
        } else {
            String log = StringDecoder.decode("") + adType + StringDecoder.decode("");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adLoader;
    }
}
