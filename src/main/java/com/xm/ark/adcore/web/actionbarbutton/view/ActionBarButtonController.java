package com.xm.ark.adcore.web.actionbarbutton.view;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;

/**
 * Puts the buttons a web page asks for into the title bar's button row. The button list names no
 * buttons (see ActionBarButtonList), so none are added, and destroy has none to take out.
 */
public class ActionBarButtonController {

    public ActionBarButtonController(Context context) {
    }

    public void setButtons(ActionBarButtonList buttons, ViewGroup container, WebView webView) {
    }

    public void destroy() {
    }
}
