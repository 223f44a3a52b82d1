package com.xm.ark.support.functions.widget;

/**
 * A widget's part that follows the widget's life (see {@link IWidgetCallback}) to keep it up to date.
 */
public interface IWidgetUpdater extends IWidgetCallback {
}
