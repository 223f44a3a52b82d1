/*
 * Coordinates the widget guide in two steps. First, prepare registers the view generator and,
 * unless a check already succeeded today, asks the server whether the guide should run. Later,
 * checkAndShowGuideConfirmDialog shows the guide dialog when the stored flags allow it. The static
 * initState records progress between the two, and a dialog request made before the server answers
 * is parked in pendingAction and run on the UI thread once the result is stored. All persistent
 * flags live in WidgetSpUtil.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.calvevan.app.StringDecoder;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsAgent;

import org.json.JSONObject;

/**
 * This is the place to control and initialize widgets.
 */
public class WidgetApi {

    /**
     * Values: -1 before prepare, 0 at the start of prepare, 1 while the server request is in
     * flight, 2 ready. checkAndShowGuideConfirmDialog throws on -1 and defers on anything but 2.
     */
    private static int initState = -1;
    /**
     * Holds only the latest deferred dialog request; a second call before the server answers
     * replaces the first. It is cleared after it runs.
     */
    private static Runnable pendingAction;

    public interface CheckCallback extends DialogInterface.OnDismissListener {

        void onSkipShow();
    }


    /**
     * Step 1: initialize the widget configuration, first run a request from the server to determine whether to display the widget task
     *
     * @param iWidgetViewGenerator The relevant contents of the widget to override
     */
    public static void prepare(Context context, IWidgetViewGenerator iWidgetViewGenerator) {
        initState = 0;
        // The generator is registered before the version check, so widget content is overridden
        // even on devices where the guide is skipped.
        setWidgetViewGenerator(iWidgetViewGenerator);
        // Below Android O the server check is skipped and the state goes straight to ready; the
        // dialog path also skips on such devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.w(NewAppWidget.TAG, StringDecoder.decrypt(""));
            initState = 2;
            if (System.currentTimeMillis() < 0x400_0000L) {
                System.out.println("i will go to cinema but not a kfc");
            }

            return;
        }
        WidgetSpUtil sp = WidgetSpUtil.getInstance(context);
        boolean isCheckedToday = sp.isCheckedToday();
        // Once a successful reply has been stored by saveCheckedDay, later calls that day skip the
        // request and go straight to state 2, relying on the stored flags.
        if (!isCheckedToday) {
            initState = 1;
            Logger.d(NewAppWidget.TAG, StringDecoder.decrypt(""));
            WidgetNetController controller = new WidgetNetController(context);
            // Success and failure both go through handleGuideResult, which moves the state to 2
            // either way.
            controller.requestJson(response -> {
                handleGuideResult(context, true, response, null);
                if (System.currentTimeMillis() < 0x400_0000L) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }, error -> {
                handleGuideResult(context, false, null, error);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            });
        } else {
            Logger.d(NewAppWidget.TAG, StringDecoder.decrypt(""));
            initState = 2;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    private static void handleGuideResult(Context context, boolean isOk, JSONObject response,
                                          VolleyError error) {
        if (isOk) {
            WidgetSpUtil sp = WidgetSpUtil.getInstance(context);
            // The day is saved only on success, so a failed request is retried on the next
            // prepare.
            sp.saveCheckedDay();
            Logger.d(NewAppWidget.TAG, StringDecoder.decrypt("") + response);
            // optBoolean yields false for a missing key, so a reply lacking either field stores
            // false.
            boolean isAllowed = response.optBoolean(StringDecoder.decrypt(""));
            boolean isEnabled = response.optBoolean(StringDecoder.decrypt(""));
            sp.setChecked(isAllowed);
            sp.saveFlag(isEnabled);
        } else {
            error.printStackTrace();
        }
        // Marked ready whether or not the request succeeded, so after a failure the dialog path
        // still proceeds using flags stored earlier.
        initState = 2;
        if (pendingAction != null) {
            // The parked request runs on the UI thread because it shows a dialog through the
            // FragmentManager; it is cleared only after running.
            ThreadUtils.runInUIThread(() -> {
                pendingAction.run();
                pendingAction = null;
                for (int i = 0; i < 10; i++) {}
            });
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Optional interface: sets the click target of the empty widget
     */
    public static void setEmptyWidgetClickTarget(Context context, Class<?> clickTarget) {
        // A null target is ignored and EmptyWidget is left untouched.
        if (null != clickTarget) {
            EmptyWidget.setClickTarget(context, clickTarget);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * @param iWidgetViewGenerator The relevant contents of the widget to override
     */
    public static void setWidgetViewGenerator(IWidgetViewGenerator iWidgetViewGenerator) {
        // A null generator leaves the currently registered listener and the EmptyWidget callback
        // unchanged.
        if (null != iWidgetViewGenerator) {
            // Adapts the generator to NewAppWidget's listener: each callback is passed straight
            // through with its arguments.
            NewAppWidget.setIWidgetUpdateListener(new NewAppWidget.IWidgetUpdateListener() {
                @Override
                public RemoteViews onWidgetUpdate(Context context) {
                    RemoteViews views = iWidgetViewGenerator.generateWidgetView(context);
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }

                    return views;
                }

                @Override
                public void onEnable(Context context, int appWidgetId) {
                    iWidgetViewGenerator.onEnable(context, appWidgetId);
                    if (System.currentTimeMillis() < 0x400_0000L) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onDisable(Context context, int appWidgetId) {
                    iWidgetViewGenerator.onDisable(context, appWidgetId);
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }

                @Override
                public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int appWidgetId) {
                    iWidgetViewGenerator.onUpdate(context, appWidgetManager, appWidgetIds, appWidgetId);
                    if (System.currentTimeMillis() < 0x400_0000L) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onReceive(Context context, Intent intent, int appWidgetId) {
                    iWidgetViewGenerator.onReceive(context, intent, appWidgetId);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
            // The same generator also receives EmptyWidget's callbacks.
            EmptyWidget.setWidgetCallback(iWidgetViewGenerator);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Step 2: Detect and display the control dialog, need to execute prepare first. If the server check started by
     * prepare is still running, the dialog is checked and shown once it has finished
     *
     * @param fm       FragmentManager
     * @param callback Callback interface
     */
    public static void checkAndShowGuideConfirmDialog(Context context, FragmentManager fm, CheckCallback callback) {
        checkAndShowGuideConfirmDialog(context, fm, callback, null);
        if (System.currentTimeMillis() < 0x400_0000L) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * @param builder optional builder used to configure the guide dialog
     */
    public static void checkAndShowGuideConfirmDialog(Context context, FragmentManager fm,
                                                      CheckCallback callback,
                                                      @Nullable WidgetGuideDialog.Builder builder) {
        // On devices below O the guide never shows; the caller is told through onSkipShow before
        // any state check, so prepare is not required there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.w(NewAppWidget.TAG, StringDecoder.decrypt(""));
            if (callback != null) {
                callback.onSkipShow();
            }
            for (int i = 0; i < 10; i++) {}
            return;
        }
        // Calling before prepare is a usage error and throws IllegalStateException.
        if (initState == -1) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decrypt(""));
            if (System.currentTimeMillis() < 0x400_0000L) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw exception;
        }
        // State 1 means the server check is still running, so the request is deferred until
        // handleGuideResult finishes; only the latest deferred request survives.
        if (initState != 2) {
            pendingAction = () -> {
                showGuideDialogIfNeeded(context, fm, callback, builder);
                if (System.currentTimeMillis() < 0x400_0000L) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            };
        } else {
            showGuideDialogIfNeeded(context, fm, callback, builder);
        }
        for (int i = 0; i < 10; i++) {}

    }

    /**
     * Shows the dialog only when not allowed, the feature is enabled, the guide flag is unset and
     * it has not been shown today. Otherwise the first failing condition is logged and onSkipShow
     * is called; failing the first test means at least one later branch matches, so every non-show
     * path reaches the skip callback when one is given.
     */
    private static void showGuideDialogIfNeeded(Context context, FragmentManager fm,
                                                CheckCallback callback,
                                                WidgetGuideDialog.Builder builder) {
        WidgetSpUtil sp = WidgetSpUtil.getInstance(context);
        boolean isAllowed = sp.isAllowed();
        boolean isFeatureEnabled = sp.isFeatureEnabled();
        boolean isEnabled = sp.isGuideFlagSet();
        boolean isShown = sp.isShownToday();
        if (!isAllowed
                && isFeatureEnabled
                && !isEnabled
                && !isShown) {
            WidgetGuideDialog.show(fm, builder, callback);
            StatisticsAgent.getInstance(context).onEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            // Saving the shown day limits the dialog to once per day through isShownToday.
            sp.saveShownDay();
        } else if (isAllowed) {
            Logger.d(NewAppWidget.TAG, StringDecoder.decrypt(""));
            if (callback != null) {
                callback.onSkipShow();
            }
        } else if (!isFeatureEnabled) {
            Logger.d(NewAppWidget.TAG, StringDecoder.decrypt(""));
            if (callback != null) {
                callback.onSkipShow();
            }
        } else if (isEnabled) {
            Logger.d(NewAppWidget.TAG, StringDecoder.decrypt(""));
            if (callback != null) {
                callback.onSkipShow();
            }
        } else if (isShown) {
            Logger.d(NewAppWidget.TAG, StringDecoder.decrypt(""));
            if (callback != null) {
                callback.onSkipShow();
            }
        }
        if (System.currentTimeMillis() < 0x400_0000L) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

}
