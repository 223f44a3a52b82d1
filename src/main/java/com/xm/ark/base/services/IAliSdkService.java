package com.xm.ark.base.services;

import com.xm.ark.base.services.base.IModuleService;

/**
 * The Alipay module's service (sign-in and pay through Alipay).
 */
public interface IAliSdkService extends IModuleService {
}
