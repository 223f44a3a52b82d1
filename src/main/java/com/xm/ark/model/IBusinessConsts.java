/*
 * Holds a shared string constant, KEY_BACK_ROUTE, whose value is decoded once when the interface
 * is initialized.
 */
package com.xm.ark.model;

import com.calvevan.app.StringDecoder;

public interface IBusinessConsts {

    String KEY_BACK_ROUTE = StringDecoder.decode("");
}
