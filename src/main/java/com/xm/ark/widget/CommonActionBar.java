/*
 * Inflates one layout into this bar and looks up its back button, title, menu text and a container
 * for the page's own buttons. Pages change the bar by setting the title and the back listener, or
 * through the getters, which hand out the inner views themselves.
 */
package com.xm.ark.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.R;

/**
 * The title bar of the SDK's screens: a back button, the title, a menu text and a row for the
 * page's own buttons.
 */
public class CommonActionBar extends LinearLayout {

    private final ImageView backButton;
    private final TextView title;
    private final TextView menu;
    private final ViewGroup menuContainer;

    public CommonActionBar(Context context) {
        // Passes a null attribute set, so a bar built in code is the same as one declared with no
        // attributes.
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view, so the ids looked up below must exist in that layout.
        inflate(context, R.layout.scenesdk_common_action_bar, this);
        backButton = findViewById(R.id.scenesdk_action_bar_back);
        title = findViewById(R.id.scenesdk_action_bar_title);
        menu = findViewById(R.id.scenesdk_action_bar_menu);
        menuContainer = findViewById(R.id.scenesdk_action_bar_menu_container);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getMenu() {
        return menu;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    /**
     * Pages add their own buttons to this group.
     */
    public ViewGroup getMenuContainer() {
        return menuContainer;
    }

    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
