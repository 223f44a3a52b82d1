package com.xm.ark.debugtools.model.subitem;

import android.content.Context;
import android.view.View;

/**
 * One entry of a section (DebugModel) of the SDK's debug panel.
 */
public abstract class DebugModelItem {

    /** The row that shows this entry in the panel. */
    public abstract View createView(Context context);
}
