package com.xm.ark.adcore.web;

/**
 * Hears how a page of an SDK web view loads: each URL it goes to, progress, title, and the end.
 */
public interface WebLoadListener {

    void onComplete();

    void onProgress(int progress);

    void onTitle(String title);

    void onLoadUrl(String url);
}
