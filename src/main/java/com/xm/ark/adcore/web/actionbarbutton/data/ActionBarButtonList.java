package com.xm.ark.adcore.web.actionbarbutton.data;

/**
 * The title-bar buttons a web page asks for, as the page sends them (read with fastjson). The
 * code names none of the buttons' fields.
 */
public class ActionBarButtonList {
}
