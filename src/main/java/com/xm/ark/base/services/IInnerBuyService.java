package com.xm.ark.base.services;

import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.services.function.FunctionInnerBuy;

/**
 * The in-app purchase module's service.
 */
public interface IInnerBuyService extends FunctionInnerBuy, IModuleService {
}
