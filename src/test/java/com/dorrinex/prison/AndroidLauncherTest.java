/*
 * Runs AndroidLauncher under Robolectric through creation, start and resume, then checks the
 * wiring by its results. The game object exists, the launcher is the static action resolver, and
 * the purchase resolver's config holds the full-version offer. It also checks that the window has
 * the sticky immersive flag and that each log tag received its expected lines in order. It then
 * calls the ad, analytics, buy and restore methods and drains the main looper so work posted to
 * the UI thread runs. Last, it checks the new log lines and that the full-version preference is
 * still false.
 */
package com.dorrinex.prison;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The Android start: AndroidLauncher's onCreate/onStart/onResume under Robolectric, and its ad and
 * analytics calls reaching the stand-ins on the UI thread.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    /**
     * Collects only the message text for one tag, in logged order.
     */
    private static List<String> log(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) lines.add(item.msg);
        return lines;
    }

    @Test
    public void launcherWiresGameStoreAdsAndAnalytics() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        assertNotNull(launcher.game);
        assertSame(launcher, EscapeFromPrison.getActionResolver());
        PlatformResolver resolver = launcher.game.getPlatformResolver();
        assertEquals(GooglePlayResolver.class, resolver.getClass());
        assertNotNull(resolver.config.getOffer(EscapeFromPrison.productID_fullVersion));
        assertEquals(List.of("r AndroidLauncher"), log("protocol"));
        assertEquals(List.of("postRequest AndroidLauncher"), log("ProtocolBase"));
        int ui = launcher.getWindow().getDecorView().getSystemUiVisibility();
        // Masking keeps only the sticky-immersive bit, so other UI flags don't affect the check.
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, ui & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        assertEquals(List.of("activate YOUR_YANDEX_API_KEY", "activity auto tracking on"), log("YandexMetrica"));
        // установка покупок прошла: строка после installIAP() задала рекламный блок
        assertEquals(List.of("ad unit YOUR_AD_UNIT_ID"), log("InterstitialAd"));

        launcher.showOrLoadInterstital();
        launcher.yandexEvent("level", "1");
        launcher.buyItem(0);
        launcher.restorePurchase();
        // Runs the tasks posted to the main looper; the log assertions below depend on it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("ad unit YOUR_AD_UNIT_ID", "load requested for YOUR_AD_UNIT_ID: no ad service"),
                log("InterstitialAd"));
        // Index 2 is the line that follows the two activation lines.
        assertEquals("event level 1", log("YandexMetrica").get(2));
        assertFalse(launcher.getSharedPreferences("GAME_SETTINGS", Context.MODE_PRIVATE).getBoolean("full", false));
    }
}
