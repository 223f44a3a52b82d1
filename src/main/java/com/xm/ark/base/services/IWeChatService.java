package com.xm.ark.base.services;

import com.xm.ark.base.services.base.IModuleService;

/**
 * The WeChat module's service (sign-in and pay through WeChat).
 */
public interface IWeChatService extends IModuleService {
}
