package com.xm.ark.base.services.base;

import android.app.Application;

/**
 * A module service that {@link com.xm.ark.base.services.ModuleService} creates and starts with the Application.
 */
public interface IModuleService {

    void init(Application app);

    Application getApplication();
}
