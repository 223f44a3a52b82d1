package com.xm.ark.base.services;

import com.xm.ark.base.services.base.IModuleService;

/**
 * The support module's service (agreement, policy and reward pages).
 */
public interface ISupportService extends IModuleService {
}
