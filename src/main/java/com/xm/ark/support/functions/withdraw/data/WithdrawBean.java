package com.xm.ark.support.functions.withdraw.data;

/**
 * The server's answer to a withdrawal (parsed with fastjson): the message to show.
 */
public class WithdrawBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
