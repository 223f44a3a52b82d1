package com.calvevan.major.base.utils;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Hands out the application context, which the application sets when it starts.
 */
public final class CommonApp {

    private static final CommonApp INSTANCE = new CommonApp();

    private Context context;

    public static CommonApp getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
    }

    public Context getContext() {
        return context;
    }

    /** The activity on top, for what needs an activity's context; the application's if none. */
    public Context getActivityContext() {
        Context top = ActivityUtils.getTopActivity();
        return top != null ? top : context;
    }
}
