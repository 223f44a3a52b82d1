package com.calvevan.major;

import android.app.Application;

import com.blizzard.tool.utils.SpUtils;
import com.calvevan.major.base.utils.CommonApp;

public class MajorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CommonApp.getInstance().init(this);
        SpUtils.init(this);
    }
}
