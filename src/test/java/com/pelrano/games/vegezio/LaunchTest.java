package com.pelrano.games.vegezio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void freshInstallRunsTheSplashToTheMainMenuSeedsTheDatabaseAndStartsAds() throws InterruptedException {
        GameDriver driver = GameDriver.launched();
        SplashScreen splash = VegezioGame.splashScreen;
        assertTrue(splash.step1 && splash.step2 && splash.step3 && splash.step4 && splash.finishLoadAssets);
        assertEquals(VegezioGame.Store.GOOGLE, VegezioGame.currentStore);

        assertEquals("ON", Settings.db.loadGameSetting("SOUND"));
        assertEquals("ON", Settings.db.loadGameSetting("MUSIC"));
        assertEquals("2000", Settings.db.loadGameSetting("DIAMONDS"));
        assertEquals("-1", Settings.db.loadGameSetting("OPENED_LEVEL"));
        assertEquals("", Settings.db.loadGameSetting("LEVEL_POWERUP"));
        int[][] levels = Settings.db.loadLevelsScore();
        assertEquals(48, levels.length);
        for (int[] level : levels)
            assertEquals(0, level[1]);

        // Without the Play Store the billing setup fails, so consent is asked and the ads start.
        ViewGroup adContainer = driver.game.findViewById(R.id.intRelLayout);
        assertEquals(1, adContainer.getChildCount());
        assertTrue(adContainer.getChildAt(0) == driver.game.adMobView);
        assertNotNull(driver.game.interstitialAd);
        driver.finish();
    }
}
