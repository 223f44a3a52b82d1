package com.xm.ark.support.functions.promote;

/**
 * Hears the promotion link of a page type: whether there is one, and the link.
 */
public interface IPromoteCallback {

    void getLinkResult(boolean isSuccess, String link);
}
