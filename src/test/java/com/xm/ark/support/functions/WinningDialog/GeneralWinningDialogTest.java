package com.xm.ark.support.functions.WinningDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.calvevan.major.Host;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.support.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The general winning dialog shows the reward of the bean it is given, with the buttons the bean asks
 * for; its reward video (the double) finds no ad, so the double button stays hidden and only says so.
 * Its first step loads the figures' font from the assets by a hidden name (""): as on a device, native
 * graphics find no such font and the dialog stops there; Robolectric's legacy graphics, which these
 * tests use otherwise, take "" for the assets folder and give a font, so the rest of the dialog runs.
 */
@RunWith(RobolectricTestRunner.class)
public class GeneralWinningDialogTest {

    private final Host host = new Host();

    @After
    public void finish() {
        host.finishAll();
    }

    private static GeneralWinningDialogBean bean() {
        GeneralWinningDialogBean bean = new GeneralWinningDialogBean();
        bean.setReward(88);
        bean.setRewardUnit("coins");
        bean.setIsShowDoubleBtn(1);
        bean.setPosition("1");
        bean.setMultiple("2");
        bean.setIsShowMoreBtn(1);
        bean.setMoreBtnText("take");
        bean.setMoreBtnJumpType(-1);
        return bean;
    }

    /** The bean goes as JSON under the dialog's extra key, a hidden string ("" at run time). */
    private GeneralWinningDialog show(GeneralWinningDialogBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneralWinningDialog.class);
        if (bean != null) {
            intent.putExtra("", JSON.toJSONString(bean));
        }
        host.start(GeneralWinningDialog.class, intent).run(2000);
        return (GeneralWinningDialog) host.current();
    }

    @Test
    public void aBeanShowsItsRewardAndTheMoreButtonCloses() {
        GeneralWinningDialog dialog = show(bean());

        assertEquals("88", host.text("sceneAdSdk_ticker_view"));
        assertEquals("coins", host.text("general_winning_unit1"));
        assertEquals("take", host.text("sceneAdSd_more_btn"));
        assertEquals(View.VISIBLE, host.view("sceneAdSd_more_btn").getVisibility());
        assertEquals(View.VISIBLE, host.view("sceneAdSdk_close").getVisibility());
        assertEquals(View.GONE, host.view("sceneAdSd_double_btn").getVisibility());

        host.click("sceneAdSd_more_btn");
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void theDoubleButtonWithoutAVideoOnlySaysSo() {
        GeneralWinningDialog dialog = show(bean());

        host.click("sceneAdSd_double_btn");

        assertEquals(dialog.getString(R.string.sceneadsdk_winning_dialog_no_ad_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void theCloseButtonComesAfterItsCountdown() {
        GeneralWinningDialogBean bean = bean();
        bean.setCloseType(1);
        show(bean);
        assertEquals(View.GONE, host.view("sceneAdSdk_close").getVisibility());

        host.run(2500);

        assertEquals(View.VISIBLE, host.view("sceneAdSdk_close").getVisibility());
        assertEquals(View.GONE, host.view("sceneAdSdk_count_down_close").getVisibility());
    }

    @Test
    public void withoutABeanTheDialogCloses() {
        assertTrue(show(null).isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void underNativeGraphicsTheHiddenFontNameStopsTheDialog() {
        try {
            show(bean());
            fail();
        } catch (RuntimeException e) {
            assertEquals("Font asset not found ", e.getMessage());
        }
    }
}
