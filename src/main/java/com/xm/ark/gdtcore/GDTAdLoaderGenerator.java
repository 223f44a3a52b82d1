/*
 * Builds ad loaders for one ad source. createLoader reads the source's type and the position's ad
 * type. When the type matches the one this generator handles, it passes every input unchanged to
 * AdLoaderFactory. A non-matching source yields null.
 */
package com.xm.ark.gdtcore;

import android.content.Context;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.AdLoaderFactory;

public class GDTAdLoaderGenerator implements IAdComponentLoaderGenerator {
    @Override
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        // A null source or position item falls back to an empty type and style -1 instead of
        // throwing.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int adStyle = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        String prefixInfo = StringDecoder.decode("") + positionId + StringDecoder.decode("");
        String sourceInfo = StringDecoder.decode("") + sourceType + StringDecoder.decode("") + adStyle;
        // The type comparison ignores letter case. On a match, the factory's loader is returned as
        // is, even when it is null.
        if (sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            AdLoader loader = AdLoaderFactory.create(context, adSource, positionConfigItem, adListener, adWorkerParams,
                    positionId);
            if (loader != null) {
                String loaderInfo = StringDecoder.decode("") +
                        loader.getClass().getSimpleName();
            }
            else {
                String loaderInfo = StringDecoder.decode("") + adStyle + StringDecoder.decode("");
            }
            return loader;
        }
        // the source type does not belong to this generator
        String mismatchInfo = StringDecoder.decode("") + sourceType + StringDecoder.decode("");
        // Null tells the caller that this generator created no loader for the source.
        return null;
    }
}
