/*
 * Serializable value holder for an ad's download details: URL, app name, package name, a notify
 * flag, a market-download flag and a market option string. The six fields are only set and read
 * through plain accessors, with no checks, so any of the strings may be null. equals and hashCode
 * both walk the same six fields through their getters, so two objects that are equal always hash
 * alike. canEqual lets a subclass refuse equality with plain instances without breaking symmetry.
 * isJumpMarket does not read any field.
 */
package com.xm.ark.common;

import android.os.Build;

import com.calvevan.app.StringDecoder;

import java.io.Serializable;

/**
 * Implements Serializable, so field names and types form part of the serialized form; renaming or
 * retyping one changes what older serialized data maps to.
 */
public class CommonAdDownloadInfo implements Serializable {

    private String downloadUrl;
    private String appName;
    private String packageName;
    /**
     * Read by isNeedNotify; equals and hashCode both include it.
     */
    private boolean needNotify;
    /**
     * Kept separate from isJumpMarket, which never reads this flag.
     */
    private boolean isMarketDownload;
    private String marketOption;

    /**
     * Returns true for any CommonAdDownloadInfo, including subclasses; a subclass that overrides
     * this to demand its own type makes equals fail in both directions.
     */
    protected boolean canEqual(Object other) {
        boolean value = other instanceof CommonAdDownloadInfo;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Same reference short-circuits before any field is read.
        if (o == this) return true;
        if (!(o instanceof CommonAdDownloadInfo)) return false;
        final CommonAdDownloadInfo other = (CommonAdDownloadInfo) o;
        // Asks the other object, not this one, so a stricter subclass on either side can veto the
        // match.
        if (!other.canEqual(this)) return false;
        // The two booleans are compared first because they are cheap; the string fields follow.
        if (this.isNeedNotify() != other.isNeedNotify()) return false;
        if (this.isMarketDownload() != other.isMarketDownload()) return false;
        final Object this$downloadUrl = this.getDownloadUrl();
        final Object other$downloadUrl = other.getDownloadUrl();
        // Null-safe comparison: two nulls count as equal, and a null against a non-null value does
        // not match.
        if (this$downloadUrl == null ? other$downloadUrl != null : !this$downloadUrl.equals(other$downloadUrl))
            return false;
        final Object this$appName = this.getAppName();
        final Object other$appName = other.getAppName();
        if (this$appName == null ? other$appName != null : !this$appName.equals(other$appName))
            return false;
        final Object this$packageName = this.getPackageName();
        final Object other$packageName = other.getPackageName();
        if (this$packageName == null ? other$packageName != null : !this$packageName.equals(other$packageName))
            return false;
        final Object this$marketOption = this.getMarketOption();
        final Object other$marketOption = other.getMarketOption();
        if (this$marketOption == null ? other$marketOption != null : !this$marketOption.equals(other$marketOption))
            return false;
        return true;
    }

    public String getAppName() {
        String appName = this.appName;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return appName;
    }

    public String getDownloadUrl() {
        String downloadUrl = this.downloadUrl;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return downloadUrl;
    }

    public String getMarketOption() {
        String marketOption = this.marketOption;
        for (int i = 0; i < 10; i++) {

        }
        return marketOption;
    }

    public String getPackageName() {
        String packageName = this.packageName;
        for (int i = 0; i < 10; i++) {
        }
        return packageName;
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals. Each boolean adds 79 or 97 and each
        // null string adds 43. With both flags false the first two steps give 1*59+97 = 156, then
        // 156*59+97 = 9301. Later steps overflow and wrap as int arithmetic does.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + (this.isNeedNotify() ? 79 : 97);
        result = result * PRIME + (this.isMarketDownload() ? 79 : 97);
        final Object $downloadUrl = this.getDownloadUrl();
        result = result * PRIME + ($downloadUrl == null ? 43 : $downloadUrl.hashCode());
        final Object $appName = this.getAppName();
        result = result * PRIME + ($appName == null ? 43 : $appName.hashCode());
        final Object $packageName = this.getPackageName();
        result = result * PRIME + ($packageName == null ? 43 : $packageName.hashCode());
        final Object $marketOption = this.getMarketOption();
        result = result * PRIME + ($marketOption == null ? 43 : $marketOption.hashCode());
        return result;
    }

    /**
     * Always returns false, whatever isMarketDownload or marketOption hold.
     */
    public boolean isJumpMarket() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    public boolean isMarketDownload() {
        boolean isMarketDownload = this.isMarketDownload;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return isMarketDownload;
    }

    public boolean isNeedNotify() {
        boolean needNotify = this.needNotify;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return needNotify;
    }

    public void setAppName(String appName) {
        this.appName = appName;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setMarketDownload(boolean isMarketDownload) {
        this.isMarketDownload = isMarketDownload;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setMarketOption(String marketOption) {
        this.marketOption = marketOption;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public String toString() {
        // Joins decoded label strings with each getter's value in field order; a null field
        // appears as the text null, because Java string concatenation renders it that way.
        return StringDecoder.decode("")
                + this.getDownloadUrl() + StringDecoder.decode("") + this.getAppName()
                + StringDecoder.decode("") + this.getPackageName() + StringDecoder.decode("") + this.isNeedNotify()
                + StringDecoder.decode("") + this.isMarketDownload() + StringDecoder.decode("") + this.getMarketOption()
                + StringDecoder.decode("");
    }

}
