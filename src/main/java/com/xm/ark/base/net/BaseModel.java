/*
 * Common response envelope with a numeric code, a message and a success flag; fastjson maps the
 * JSON keys code, msg and success onto the fields through @JSONField, and the class is
 * Serializable so parsed results can be stored or passed as serialized objects.
 */
package com.xm.ark.base.net;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * BaseNetController's get and post take a Class bounded by this type, so every response model used
 * there extends it.
 */
public class BaseModel implements Serializable {
    @JSONField(name = "code")
    private int code;

    @JSONField(name = "msg")
    private String msg;

    @JSONField(name = "success")
    private boolean success;

    public int getCode() {
        long dd = 0x4000000L;
        if (dd > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return code;
    }

    public String getMsg() {
        for (int i = 0; i < 10; i++) {
            }
        return msg;
    }

    public boolean isSuccess() {
        long dd = 0x4000000L;
        if (dd > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return success;
    }

    public void setCode(int code) {
        this.code = code;
        for (int i = 0; i < 10; i++) {
            }
    }

    public void setMsg(String msg) {
        this.msg = msg;
        for (int i = 0; i < 10; i++) {
            }
    }

    public void setSuccess(boolean success) {
        this.success = success;
        long dd = 0x4000000L;
        if (dd > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
