/*
 * Groups DebugModelItem entries under a title as one debug module, with a nanoTime-based tag, a
 * random display color and an optional Runnable. Both constructors are private, so models come
 * only from the newDebugModel factories. Each factory registers the new model with the
 * DebugManager singleton before returning it, so items are appended to a model the manager already
 * holds. appendItem returns the model so calls can be chained.
 */
package com.xm.ark.debugtools.model;

import android.content.Context;
import android.graphics.Color;

import com.calvevan.app.StringDecoder;
import com.xm.ark.debugtools.DebugManager;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DebugModel implements Serializable {
    /**
     * 子项，由具体的元素组成
     */
    private List<DebugModelItem> debugModelItems;
    /**
     * 模块标题
     */
    public String showTitle;
    /**
     * 模块tag，是此模块的唯一标识
     */
    private long debugModelTag;
    /**
     * Packed ARGB int that Color.parseColor produces from the string built by getRandomColor,
     * chosen once per model.
     */
    public int color;
    /**
     * Stays null when the model is created by the two-argument factory.
     */
    private Runnable runnable;

    private DebugModel(String showTitle){
        debugModelItems = new ArrayList<>();
        this.showTitle = showTitle;
        this.debugModelTag = System.nanoTime();
        color = Color.parseColor(getRandomColor());
    }

    /**
     * Draws each channel from 0..255 and turns it into upper-case hex, e.g. 10 becomes "A" and 200
     * becomes "C8". A single-digit result such as "A" gets a decoded prefix, while two-digit ones
     * are kept as they are. A further decoded prefix then starts the whole string.
     */
    private String getRandomColor(){
        Random random = new Random();
        String r,g,b;
        StringBuilder sb=new StringBuilder();

        r= Integer.toHexString(random.nextInt(256));
        g=Integer.toHexString(random.nextInt(256));
        b=Integer.toHexString(random.nextInt(256));

        r= r.toUpperCase();
        g= g.toUpperCase();
        b= b.toUpperCase();

        r =r.length()==1 ? StringDecoder.decode("")+ r : r;
        g =g.length()==1 ? StringDecoder.decode("")+ g : g;
        b =b.length()==1 ? StringDecoder.decode("")+ b : b;
        sb.append(StringDecoder.decode("")).append(r).append(g).append(b);
        // If the result matches this one decoded value, the method draws again with a fresh
        // Random, so it never returns that value.
        if(StringDecoder.decode("").equalsIgnoreCase(sb.toString())){
            return getRandomColor();
        }

        return sb.toString();
    }
    /**
     * The runnable stays null on this path; the model is already registered with the manager when
     * it is returned.
     */
    public static DebugModel newDebugModel(Context context, String showTitle){
        DebugModel debugModel = new DebugModel(showTitle);
        DebugManager.getInstance(context).addModel(debugModel);
        return debugModel;
    }

    public static DebugModel newDebugModel(Context context, String showTitle, Runnable runnable){
        DebugModel debugModel = new DebugModel(showTitle,runnable);
        DebugManager.getInstance(context).addModel(debugModel);
        return debugModel;
    }

    /**
     * Appends in insertion order straight into the ArrayList, so duplicates and null are accepted,
     * and returns this for chaining.
     */
    public DebugModel appendItem(DebugModelItem item){
        debugModelItems.add(item);
        return this;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter the model.
     */
    public List<DebugModelItem> getDebugModelItems() {
        return debugModelItems;
    }

    public long getDebugModelTag() {
        return debugModelTag;
    }

    public Runnable getRunnable() {
        return runnable;
    }

    /**
     * Does the same setup as the one-argument constructor, then stores the runnable.
     */
    private DebugModel(String showTitle, Runnable runnable){
        debugModelItems = new ArrayList<>();
        this.showTitle = showTitle;
        this.debugModelTag = System.nanoTime();
        color = Color.parseColor(getRandomColor());
        this.runnable = runnable;
    }

}
