/*
 * Holds seven string attributes of an ad-related app install: install state, ad type, placement,
 * resource id, source, file path and package name. They are set and read through plain accessors.
 * Equality and hashing cover all seven fields in the same fixed order, each compared null-safely,
 * so two instances holding equal strings (with nulls in the same places) are equal and hash alike.
 * The canEqual hook keeps equals symmetric when a subclass narrows which objects it accepts.
 */
package com.xm.ark.adcore.installReminder.data;

import android.os.Build;

import com.calvevan.app.StringDecoder;

/**
 * Has only the default constructor, so every field stays null until its setter runs; changing a
 * field after the object has been stored in a hash-based collection changes its hashCode and can
 * make it unfindable there.
 */
public class InstallAppData {
    /**
     * 安装状态
     */
    private String installState;
    /**
     * 广告数据类型
     */
    private String adType;
    /**
     * 广告位
     */
    private String adPlacement;
    /**
     * 广告资源Id
     */
    private String adResourceId;
    /**
     * 广告来源
     */
    private String adSource;
    /**
     * 文件路径
     */
    private String filePath;
    /**
     * 广告相关的包名
     */
    private String packageName;

    /**
     * Each getter copies its field into a local and returns it; equals, hashCode and toString read
     * fields only through these getters, so overriding a getter in a subclass also changes
     * comparison, hashing and the printed form.
     */
    public String getAdResourceId() {
        String adResourceId = this.adResourceId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return adResourceId;
    }

    public String getFilePath() {
        String filePath = this.filePath;
        for (int i = 0; i < 10; i++) {
        }
        return filePath;
    }

    public String getPackageName() {
        String packageName = this.packageName;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return packageName;
    }

    public String getAdSource() {
        String adSource = this.adSource;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adSource;
    }

    public String getInstallState() {
        String installState = this.installState;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return installState;
    }

    public String getAdType() {
        String adType = this.adType;
        for (int i = 0; i < 10; i++) {
        }
        return adType;
    }

    public String getAdPlacement() {
        String adPlacement = this.adPlacement;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adPlacement;
    }

    /**
     * Setters store the argument as given, null included, with no trimming or validation.
     */
    public void setAdSource(String adSource) {
        this.adSource = adSource;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setAdResourceId(String adResourceId) {
        this.adResourceId = adResourceId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setInstallState(String installState) {
        this.installState = installState;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setAdPlacement(String adPlacement) {
        this.adPlacement = adPlacement;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setAdType(String adType) {
        this.adType = adType;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns true for any InstallAppData or subclass instance; equals calls it on the other
     * object, so a subclass that overrides it to require its own type makes a.equals(b) and
     * b.equals(a) both false instead of disagreeing.
     */
    protected boolean canEqual(final Object other) {
        boolean result = other instanceof InstallAppData;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity short-circuit that skips all seven field comparisons.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(o instanceof InstallAppData)) {
            return false;
        }
        final InstallAppData other = (InstallAppData) o;
        if (!other.canEqual(this)) {
            return false;
        }
        // A field pair matches when both values are null or String.equals holds; the first
        // mismatch returns false, so the order of the checks only decides how early the method
        // exits.
        final Object $installState = this.getInstallState();
        final Object otherInstallState = other.getInstallState();
        if ($installState == null ? otherInstallState != null : !$installState.equals(otherInstallState)) {
            return false;
        }
        final Object $adType = this.getAdType();
        final Object otherAdType = other.getAdType();
        if ($adType == null ? otherAdType != null : !$adType.equals(otherAdType)) {
            return false;
        }
        final Object $adPlacement = this.getAdPlacement();
        final Object otherAdPlacement = other.getAdPlacement();
        if ($adPlacement == null ? otherAdPlacement != null : !$adPlacement.equals(otherAdPlacement)) {
            return false;
        }
        final Object $adResourceId = this.getAdResourceId();
        final Object otherAdResourceId = other.getAdResourceId();
        if ($adResourceId == null ? otherAdResourceId != null : !$adResourceId.equals(otherAdResourceId)) {
            return false;
        }
        final Object $adSource = this.getAdSource();
        final Object otherAdSource = other.getAdSource();
        if ($adSource == null ? otherAdSource != null : !$adSource.equals(otherAdSource)) {
            return false;
        }
        final Object $filePath = this.getFilePath();
        final Object otherFilePath = other.getFilePath();
        if ($filePath == null ? otherFilePath != null : !$filePath.equals(otherFilePath)) {
            return false;
        }
        final Object $packageName = this.getPackageName();
        final Object otherPackageName = other.getPackageName();
        if ($packageName == null ? otherPackageName != null : !$packageName.equals(otherPackageName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 59 and adds the string's hash, or 43 for
        // null. With installState and adType both null the first two steps give 1*59+43=102 and
        // 102*59+43=6061; later steps overflow and wrap as Java int arithmetic does, which is
        // harmless for a hash.
        final int PRIME = 59;
        int result = 1;
        final Object $installState = this.getInstallState();
        result = result * PRIME + ($installState == null ? 43 : $installState.hashCode());
        final Object $adType = this.getAdType();
        result = result * PRIME + ($adType == null ? 43 : $adType.hashCode());
        final Object $adPlacement = this.getAdPlacement();
        result = result * PRIME + ($adPlacement == null ? 43 : $adPlacement.hashCode());
        final Object $adResourceId = this.getAdResourceId();
        result = result * PRIME + ($adResourceId == null ? 43 : $adResourceId.hashCode());
        final Object $adSource = this.getAdSource();
        result = result * PRIME + ($adSource == null ? 43 : $adSource.hashCode());
        final Object $filePath = this.getFilePath();
        result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
        final Object $packageName = this.getPackageName();
        result = result * PRIME + ($packageName == null ? 43 : $packageName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Joins decoded labels with the field values in the same order equals uses; string
        // concatenation prints a null field as the text null instead of throwing.
        return StringDecoder.decode("") + getInstallState()
                + StringDecoder.decode("") + getAdType()
                + StringDecoder.decode("") + getAdPlacement()
                + StringDecoder.decode("") + getAdResourceId()
                + StringDecoder.decode("") + getAdSource()
                + StringDecoder.decode("") + getFilePath()
                + StringDecoder.decode("") + getPackageName()
                + StringDecoder.decode("");
    }
}
