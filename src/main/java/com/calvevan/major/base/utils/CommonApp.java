package com.calvevan.major.base.utils;

import android.app.Application;
import android.content.Context;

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
}
