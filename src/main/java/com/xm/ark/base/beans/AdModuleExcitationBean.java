package com.xm.ark.base.beans;

/**
 * The reward of an ad-module task that a web page asks its container to show (the container's
 * reward views; the web containers here show none).
 */
public class AdModuleExcitationBean {
}
