package com.xm.ark.base.services.base;

import android.app.Application;

/**
 * Base of the module services: keeps the Application it was started with.
 */
public abstract class BaseModuleService implements IModuleService {

    protected Application mApplication;

    @Override
    public void init(Application app) {
        this.mApplication = app;
    }

    @Override
    public Application getApplication() {
        return mApplication;
    }
}
