/*
 * Serializable bean holding four strings for an ad: an image reference, a click callback URL, a
 * label and a jump protocol. Each field has a plain getter and setter that store and return the
 * value unchanged, with no checks. null is allowed in every field, and nothing here sets a
 * default.
 */
package com.xm.ark.common;

import android.os.Build;

import java.io.Serializable;

/**
 * Implements Serializable, so the field names and types shape the serialized form; renaming one
 * breaks reading data serialized before the change.
 */
public class HdAdBean implements Serializable {
    public HdAdBean() {
    }

    private String image;
    private String clickCallbackUrl;
    private String label;
    private String jumpProtocol;

    /**
     * Returns the stored value as set, which is null until setClickCallbackUrl has been called.
     */
    public String getClickCallbackUrl() {
        String clickCallbackUrl = this.clickCallbackUrl;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return clickCallbackUrl;
    }

    public String getImage() {
        String image = this.image;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return image;
    }

    public String getJumpProtocol() {
        String jumpProtocol = this.jumpProtocol;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return jumpProtocol;
    }

    public String getLabel() {
        String label = this.label;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return label;
    }

    /**
     * Stores the value as given; no format check is made, so a malformed or null URL is kept.
     */
    public void setClickCallbackUrl(String clickCallbackUrl) {
        this.clickCallbackUrl = clickCallbackUrl;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setImage(String image) {
        this.image = image;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Stores the protocol string unchanged; nothing in this class reads it.
     */
    public void setJumpProtocol(String jumpProtocol) {
        this.jumpProtocol = jumpProtocol;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setLabel(String label) {
        this.label = label;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
