/*
 * Turns an ad source type string into fully qualified class names and creates instances of those
 * classes by reflection. createLoader builds the name of an IAdComponentLoaderGenerator, creates
 * it through its no-argument constructor and lets it build the AdLoader. tryCreateAdSource builds
 * a second name from the same package prefix and creates an AdSource the same way. No state is
 * kept between calls, so each call looks the class up again, and a lookup or construction failure
 * caught in the try blocks comes back as null rather than an exception.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.os.Build;

import com.calvevan.app.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * desc   : 广告加载器创建工厂，一切的起点
 */
public class AdComponentLoaderFactory {

    /**
     * Returns null when the generator class cannot be found, cast or constructed; otherwise
     * returns whatever the generator's createLoader gives back, which may itself be null. A null
     * adSource is mapped to an empty source type instead of failing.
     */
    static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem config, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        //获取实体LoaderName
        String targetTypeNameBySourceType = getTargetTypeNameBySourceType(adSource != null ?
                adSource.getSourceType() : "");

        String logLine =StringDecoder.decode("") + positionId + StringDecoder.decode("");
        String logLine1 =StringDecoder.decode("") + targetTypeNameBySourceType;
        IAdComponentLoaderGenerator adComponentLoaderGenerator = reflectGenerateInterface
                (targetTypeNameBySourceType);
        if (adComponentLoaderGenerator != null) {
            // config is dereferenced only inside this branch, so a null config throws here only
            // while logging is enabled.
            if (LogUtils.isLogEnable()) {
                String logLine2 =StringDecoder.decode("") + targetTypeNameBySourceType + StringDecoder.decode("") + adComponentLoaderGenerator.getClass().getSimpleName();
                String logLine3 =StringDecoder.decode("") + config.getAdId();
            }
            AdLoader adComponentLoader = adComponentLoaderGenerator.createLoader(context, adSource, config, adListener, adWorkerParams, positionId);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adComponentLoader;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    /**
     * The source type is lowercased for the package segment, so a type of AbcAd yields the segment
     * abcad; a null sourceType throws NullPointerException here, outside any try block.
     */
    private static String getCommonComponentPackage(String sourceType) {
        String packageName = StringDecoder.decode("") + sourceType.toLowerCase() + StringDecoder.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return packageName;
    }

    /**
     * Uses the same package prefix as getTargetTypeNameBySourceType but keeps the original case of
     * sourceType in the class-name part, so AbcAd stays AbcAd after the package segment abcad.
     */
    private static String getTargetAdSourceFullName(String sourceType) {
        String fullName = getCommonComponentPackage(sourceType) + StringDecoder.decode("") + sourceType + StringDecoder.decode("");
        for (int i = 0; i < 10; i++) {}
        return fullName;
    }

    /** 拿到实体loader的类名
     * @param sourceType 广告源码头部标识
     * @return 实体loader path
     */
    private static String getTargetTypeNameBySourceType(String sourceType) {
        String typeName = getCommonComponentPackage(sourceType) + StringDecoder.decode("") + sourceType + StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return typeName;
    }

    /**
     * 通过反射创建AdSource实例
     */
    private static AdSource reflectAdSource(String className) {
        String logInfo1 =StringDecoder.decode("");
        String logInfo =StringDecoder.decode("") +
                className;
        AdSource generator;
        try {
            // Catching Exception turns a missing class, a failed cast or a class without an
            // accessible no-argument constructor into null; Errors such as
            // ExceptionInInitializerError from the class's static initialiser still propagate.
            Class<?> adSourceCls = Class.forName(className);
            generator = (AdSource) adSourceCls.newInstance();
        } catch (Exception e) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return generator;
    }

    private static IAdComponentLoaderGenerator reflectGenerateInterface(String className) {
        IAdComponentLoaderGenerator generator;
        try {
            // Same reflection pattern as reflectAdSource, but the instance is cast to
            // IAdComponentLoaderGenerator, so a class that exists yet does not implement that
            // interface also yields null.
            Class<?> adSourceCls = Class.forName(className);
            generator = (IAdComponentLoaderGenerator) adSourceCls.newInstance();
        } catch (Exception e) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return generator;
    }

    public static AdSource tryCreateAdSource(String sourceType) {
        AdSource adSource = reflectAdSource(getTargetAdSourceFullName(sourceType));
        for (int i = 0; i < 10; i++) {}
        return adSource;
    }
}
