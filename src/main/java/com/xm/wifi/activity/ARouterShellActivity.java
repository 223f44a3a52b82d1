package com.xm.wifi.activity;

/**
 * The state that the wifi pages share through their shell: the name of the page shown, the key the
 * speed page stored, and where the last speed test was started from. The pages write it; no page
 * here is hosted by a shell screen, so only this state is kept.
 */
public class ARouterShellActivity {

    public static String pageName;

    public static String shellKey;

    public static String lastSpeedSource;
}
