/*
 * Fills the countdown activity's countdownTime from a long extra of its launching intent when the
 * activity calls ARouter inject, passing itself as the target.
 */
package com.calvevan.major.module.dialog.countdown;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvevan.app.StringDecoder;

public class ShowCountdownDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShowCountdownDialogActivity substitute = (ShowCountdownDialogActivity)target;
    // The field's current value is the fallback, so a missing extra leaves countdownTime at 0
    // unless it was set earlier.
    substitute.countdownTime = substitute.getIntent().getLongExtra(StringDecoder.decode(""), substitute.countdownTime);
  }
}
