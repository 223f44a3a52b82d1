/*
 * Holds the names of the server-side services that the request code in this package targets, as
 * string constants of an interface. Every value is produced at run time by
 * StringDecoder.decryptText. The constants below the commerce comment form a second group.
 */
package com.xm.ark.base.net;

import com.calvevan.app.StringDecoder;

/**
 * 就是个请求的网络接口的集合
 */
public interface IServerFunName {
    /**
     * Interface fields are implicitly public static final, so each decryptText call runs once,
     * when the interface is initialized, and not on every read.
     */
    String MAIN_SERVICE = StringDecoder.decryptText("");
    String NEWS_SERVICE = StringDecoder.decryptText("");
    String SHENCE_SERVICE = StringDecoder.decryptText("");
    String CONFIG_SERVICE = StringDecoder.decryptText("");
    String ADP_SERVICE = StringDecoder.decryptText("");
    String ADP_ASSIST_SERVICE = StringDecoder.decryptText("");
    String ACTIVITY = StringDecoder.decryptText("");
    String OPEN_SERVICE = StringDecoder.decryptText("");
    String CURRENCY_SERVICE = StringDecoder.decryptText("");
    String ACCOUNT_SERVICE = StringDecoder.decryptText("");

    //以下都是商业化的
    String COMMERCE_SDK_SERVICE = StringDecoder.decryptText("");
    String COMMERCE_COMMON_SERVICE = StringDecoder.decryptText("");
    String COMMERCE_ATTRIBUTION_SERVICE = StringDecoder.decryptText("");
    String COMMERCE_DISTRIBUTED_SERVICE = StringDecoder.decryptText("");
    String COMMERCE_PAY_SERVICE = StringDecoder.decryptText("");
    String COMMERCE_SHENCE_SERVICE = StringDecoder.decryptText("");
    String COMMERCE_COIN_SERVICE = StringDecoder.decryptText("");
    String COMMERCE_OPEN_SERVICE = StringDecoder.decryptText("");
    String COMMERCE_CONTENT_SERVICE = StringDecoder.decryptText("");
    String COMMERCE_XMUSTANG_SERVICE = StringDecoder.decryptText("");
    String COMMERCE_DATA_SERVICE = StringDecoder.decryptText("");
    String COMMERCE_LINK_SERVICE = StringDecoder.decryptText("");
}
