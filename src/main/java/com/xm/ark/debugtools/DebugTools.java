/*
 * Collects DebugModel sections in order through chained appendDebugModel calls. On show it builds
 * the whole panel in code: for each section, a padded title with the section's colour as
 * background, then the view each DebugModelItem makes. Everything goes in one vertical list inside
 * a ScrollView in a Dialog. The context given to with is not kept; the views use the top activity.
 */
package com.xm.ark.debugtools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's debug panel: the sections appended to it, each a title in its colour over its entries'
 * rows, shown as one scrolling dialog over the top activity.
 */
public final class DebugTools {

    private final List<DebugModel> models = new ArrayList<>();

    public static DebugTools with(Context context) {
        return new DebugTools();
    }

    public DebugTools appendDebugModel(DebugModel model) {
        models.add(model);
        return this;
    }

    public void show() {
        Activity activity = ActivityUtils.getTopActivity();
        // With no activity in front, show does nothing and no panel appears; each call to show
        // builds fresh views from the current sections.
        if (activity == null) {
            return;
        }
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (DebugModel model : models) {
            TextView title = new TextView(activity);
            title.setPadding(32, 24, 32, 24);
            title.setText(model.showTitle);
            title.setBackgroundColor(model.color);
            list.addView(title);
            for (DebugModelItem item : model.getDebugModelItems()) {
                list.addView(item.createView(activity));
            }
        }
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(list);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(scrollView);
        dialog.show();
    }
}
