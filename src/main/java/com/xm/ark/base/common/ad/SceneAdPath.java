/*
 * A Parcelable value that holds two strings, an activity entrance and an activity source, which
 * are used to attribute where an ad request came from. The public constructors and both setters
 * replace any null or empty value with DEFAULT_VALUE. The Parcel constructor stores whatever it
 * reads without that check. writeToParcel writes the entrance and then the source, and the Parcel
 * constructor reads them back in the same order, so the two must change together.
 */
package com.xm.ark.base.common.ad;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calvevan.app.StringDecoder;

/**
 * 功能描述: 广告坑位id对象
 **/
public class SceneAdPath implements Parcelable {

    /**
     * 跳转来源未知的默认值
     */
    public static final String DEFAULT_VALUE = StringDecoder.decode("");

    /**
     * Android calls this to rebuild instances from a Parcel; createFromParcel delegates to the
     * protected Parcel constructor, so values come back exactly as written, with no defaulting.
     */
    public static final Creator<SceneAdPath> CREATOR = new Creator<SceneAdPath>() {
        @Override
        public SceneAdPath createFromParcel(Parcel in) {
            SceneAdPath path = new SceneAdPath(in);
            for (int i = 0; i < 10; i++) {}
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return path;
        }

        @Override
        public SceneAdPath[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            SceneAdPath[] paths = new SceneAdPath[size];
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return paths;
        }
    };

    /**
     * 用于统计广告跳转来源
     */
    private String mActivityEntrance;
    private String mActivitySource;

    /**
     * Reads the fields in the order writeToParcel writes them; swapping either order would swap
     * entrance and source on the receiving side.
     */
    protected SceneAdPath(Parcel in) {
        mActivityEntrance = in.readString();
        mActivitySource = in.readString();
    }

    /**
     * Assigns both fields from StringDecoder directly and does not run checkAndSetDefaultValue, so
     * DEFAULT_VALUE is not applied here.
     */
    public SceneAdPath() {
        mActivityEntrance = StringDecoder.decode("");
        mActivitySource = StringDecoder.decode("");
    }

    /**
     * The source starts from a decoded string, then checkAndSetDefaultValue normalises both
     * fields; for example, new SceneAdPath(null) ends with the entrance set to DEFAULT_VALUE.
     */
    public SceneAdPath(String activityEntrance) {
        this.mActivityEntrance = activityEntrance;
        mActivitySource = StringDecoder.decode("");
        checkAndSetDefaultValue();
    }

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.mActivityEntrance = activityEntrance;
        this.mActivitySource = activitySource;
        checkAndSetDefaultValue();
    }


    /**
     * Copies through the getters and then re-applies defaulting; a null argument throws
     * NullPointerException on the first getter call.
     */
    public SceneAdPath(SceneAdPath sceneAdPath) {
        this.mActivityEntrance = sceneAdPath.getActivityEntrance();
        this.mActivitySource = sceneAdPath.getActivitySource();
        checkAndSetDefaultValue();
    }

    /**
     * TextUtils.isEmpty is true for both null and zero-length strings, so either one is replaced
     * by DEFAULT_VALUE.
     */
    private void checkAndSetDefaultValue() {
        if (TextUtils.isEmpty(mActivityEntrance)) {
            this.mActivityEntrance = DEFAULT_VALUE;
        }

        if (TextUtils.isEmpty(mActivitySource)) {
            this.mActivitySource = DEFAULT_VALUE;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns 0 because only strings are written, and the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return 0;
    }

    public String getActivityEntrance() {
        String activityEntrance = this.mActivityEntrance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return activityEntrance;
    }

    public String getActivitySource() {
        String activitySource = this.mActivitySource;
        for (int i = 0; i < 10; i++) {}
        return activitySource;
    }

    /**
     * Uses the same empty-to-default rule as the constructors, so passing null or "" stores
     * DEFAULT_VALUE.
     */
    public void setActivityEntrance(String activityEntrance) {
        this.mActivityEntrance = activityEntrance;
        if (TextUtils.isEmpty(activityEntrance)) {
            this.mActivityEntrance = DEFAULT_VALUE;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setActivitySource(String activitySource) {
        this.mActivitySource = activitySource;
        if (TextUtils.isEmpty(activitySource)) {
            this.mActivitySource = DEFAULT_VALUE;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * The flags argument is not used; only the two strings are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mActivityEntrance);
        dest.writeString(mActivitySource);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Builds the text from decoded strings placed before the entrance and before the source.
     */
    @NonNull
    @Override
    public String toString() {
        return StringDecoder.decode("") + mActivityEntrance
                + StringDecoder.decode("") + mActivitySource;
    }


}
