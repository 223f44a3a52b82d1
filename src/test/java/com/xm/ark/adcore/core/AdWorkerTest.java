/*
 * Runs the ad worker's load and show paths with no ad network behind them: a load with no position
 * config, a config whose only source has no platform in the app, and a show before and after a
 * load. Each callback is recorded as a string in heard. runUntilHeard pumps the main looper while
 * real threads run, so the asserts see the failure message the listener got.
 */
package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.controller.BidController;
import com.xm.ark.adcore.core.bean.AdRequestBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.SimpleAdListenerExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdHelper;

/**
 * The ad engine the ad screens rest on: with no config for the position, or no platform in the app
 * for the config's sources, a load ends in the listener's failure; a show needs a loaded ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because callbacks may arrive on a worker thread while the test thread reads the
     * list.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());

    /**
     * Each of the four callbacks adds a tagged entry, so a test can check which one fired and, for
     * failures, the message.
     */
    private final AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded() {
            heard.add("loaded");
        }

        @Override
        public void onAdFailed(String message) {
            heard.add("failed " + message);
        }

        @Override
        public void onAdShowed() {
            heard.add("showed");
        }

        @Override
        public void onAdShowFailed() {
            heard.add("show failed");
        }
    };

    /**
     * Polls at most 200 times: each pass idles the main looper for 10 ms of clock, then sleeps 10
     * ms of real time so off-thread work can progress. That bounds the real wait at about 200 × 10
     * ms = 2 s. It stops at the first entry, then idles once more to run anything already posted.
     */
    private void runUntilHeard() {
        for (int i = 0; i < 200 && heard.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps looping; the loop still ends by its count
                // or by an entry.
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCountdownScreensAdLoadFailsThroughItsListener() {
        // An empty position has no config, so the load ends in FAILED_NO_CONFIG.
        AdWorkerExt worker = AdHelper.createAdWorker(app, "", null);
        worker.setAdListener(new SimpleAdListenerExt() {
            @Override
            public void onAdFailed(String msg) {
                heard.add("failed " + msg);
            }
        });

        AdHelper.load(worker);
        runUntilHeard();

        // singletonList checks both the message and that exactly one callback arrived.
        assertEquals(Collections.singletonList("failed " + BidController.FAILED_NO_CONFIG), heard);
    }

    @Test
    public void aConfigWhosePlatformsAreNotInTheAppGetsNoLoaderAndFails() {
        // SupportNonPublicField lets fastjson fill fields that have no public setter; the config
        // lists a single source.
        PositionConfigBean config = JSON.parseObject(
                "{\"stgId\":\"1\",\"adConfig\":[{\"sourceType\":\"CSJ\",\"adType\":2,\"bestWaiting\":3000}]}",
                PositionConfigBean.class, Feature.SupportNonPublicField);
        AdWorker worker = new AdWorker(app, new SceneAdRequest(""), null, listener);

        // Feeds the config straight to the worker instead of calling a load.
        worker.setAdResult(new AdRequestBean(config));
        runUntilHeard();

        assertEquals(Collections.singletonList("failed " + AdLoader.FAILED_NOT_SOURCE_SDK), heard);
        // No loader was built, so nothing is ready to show.
        assertFalse(worker.isReady());
    }

    @Test
    public void aShowNeedsALoadedAdAndADestroyedWorkerLoadsNoMore() {
        AdWorker worker = new AdWorker(app, new SceneAdRequest(""), null, listener);
        // With nothing loaded, a show reports nothing at all: neither showed nor show failed.
        worker.showAdDefault(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.isEmpty());

        worker.reloadAll();
        runUntilHeard();
        // Even after the failed load, a show stays silent; heard still holds only the load
        // failure.
        worker.showAdDefault(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("failed " + BidController.FAILED_NO_CONFIG), heard);

        worker.destroy();
        assertTrue(worker.isDestroyed());
        // After destroy, reloadAll starts no new load, so the count stays at 1.
        worker.reloadAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
    }
}
