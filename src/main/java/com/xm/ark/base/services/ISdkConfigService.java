package com.xm.ark.base.services;

import com.xm.ark.base.services.base.IModuleService;

/**
 * The SDK config module's service.
 */
public interface ISdkConfigService extends IModuleService {
}
