/*
 * Opening a page needs only a Context. The dialog call takes the bean to show and a SceneAdPath,
 * with no Context or listener, so it reports nothing back to the caller.
 */
package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.base.IModuleService;

/**
 * The support module's service (agreement, policy and reward pages).
 */
public interface ISupportService extends IModuleService {

    void launchAgreementPage(Context context);

    void launchPolicyPage(Context context);

    void showGeneralWinningDialog(GeneralWinningDialogBean bean, SceneAdPath path);
}
