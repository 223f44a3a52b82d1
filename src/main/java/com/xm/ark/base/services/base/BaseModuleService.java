package com.xm.ark.base.services.base;

import android.app.Application;

/**
 * Base of the module services: keeps the Application it was started with.
 */
public abstract class BaseModuleService implements IModuleService {

    private Application application;

    @Override
    public void init(Application app) {
        this.application = app;
    }

    @Override
    public Application getApplication() {
        return application;
    }
}
