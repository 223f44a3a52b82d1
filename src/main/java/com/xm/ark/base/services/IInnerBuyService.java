package com.xm.ark.base.services;

import com.xm.ark.base.services.base.IModuleService;

/**
 * The in-app purchase module's service.
 */
public interface IInnerBuyService extends IModuleService {
}
