package com.xm.ark.support.functions.setting;

/**
 * The settings page's options, handed to FunctionEntrance.launchSettingActivity (which opens the
 * page by its URL alone).
 */
public class SettingBean {
}
