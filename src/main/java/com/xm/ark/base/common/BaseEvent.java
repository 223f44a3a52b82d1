/*
 * Pairs an integer event code (what) with an optional typed payload (data). Both fields can be set
 * through a constructor or changed later with the setters, and subclasses can reach them directly
 * since they are protected.
 */
package com.xm.ark.base.common;

import android.os.Build;

public class BaseEvent<T> {
    /** 自定义事件类型**/
    protected int what;
    /** 事件参数 **/
    protected T data;

    public BaseEvent() {

    }

    public T getData() {
        T result = data;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public int getWhat() {
        int result = this.what;
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public void setData(T data) {
        this.data = data;
        if (Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setWhat(int what) {
        this.what = what;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Delegates with a null payload, so getData returns null for events that carry only a code.
     */
    public BaseEvent(int what) {
        this(what, null);
    }

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }
}
