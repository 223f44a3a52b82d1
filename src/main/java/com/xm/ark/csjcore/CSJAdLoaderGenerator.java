/*
 * Builds an ad loader for an ad position only when the ad source belongs to this SDK. It reads the
 * source type and ad type defensively, so a null source or position item leaves the type empty and
 * the ad type at -1 instead of throwing. A source type that fails the case-insensitive match gets
 * null back. A matching one is handed to AdLoaderFactory, whose loader, or null, is returned
 * unchanged.
 */
package com.xm.ark.csjcore;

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

public class CSJAdLoaderGenerator implements IAdComponentLoaderGenerator {

    private static final String TAG = StringDecoder.decode("");

    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                                 AdWorkerParams adWorkerParams, String adPositionKey) {
        String adSourceType = "";
        if (adSource != null) {
            adSourceType = adSource.getSourceType();
        }

        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        String logInfo = "";

        logInfo =  StringDecoder.decode("")
                + adPositionKey
                + StringDecoder.decode("");
        logInfo =  StringDecoder.decode("")
                + adSourceType
                + StringDecoder.decode("")
                + adType;
        // AdLoaderFactory's method is the after-source-check variant, so this comparison must stay
        // ahead of that call.
        if (!adSourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            logInfo =  StringDecoder.decode("")
                    + adSourceType
                    + StringDecoder.decode("");
            if(System.currentTimeMillis()<Build.VERSION.SDK_INT){ System.out.println("i am a java");}
            return null;
        }

        AdLoader adLoader = AdLoaderFactory.createLoaderAfterSourceCheck(context, adSource, positionConfigItem, adListener, adWorkerParams, adPositionKey);
        if (adLoader != null) {
            logInfo =  StringDecoder.decode("")
                    + adLoader.getClass().getSimpleName();
        } else {
            logInfo =  StringDecoder.decode("")
                    + adType
                    + StringDecoder.decode("");
        }
        if(67108864L>System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return adLoader;
    }

}
