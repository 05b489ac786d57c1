package com.pelrano.games.vegezio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void freshInstallRunsTheSplashToTheMainMenuSeedsTheDatabaseAndStartsAds() throws InterruptedException {
        GameDriver driver = GameDriver.launched();
        SplashScreen splash = VegezioGame.splashScreen;
        assertTrue(splash.step1 && splash.step2 && splash.step3 && splash.step4 && splash.finishLoadAssets);
        assertEquals(VegezioGame.Store.GOOGLE, VegezioGame.currentStore);

        Map<String, String> settings = new HashMap<>();
        try (Cursor cursor = Settings.db.getReadableDatabase().rawQuery("SELECT SETTING_NAME, SETTING_VALUE FROM GAME_SETTINGS", null)) {
            while (cursor.moveToNext())
                settings.put(cursor.getString(0), cursor.getString(1));
        }
        Map<String, String> seeded = new HashMap<>();
        seeded.put("SOUND", "ON");
        seeded.put("MUSIC", "ON");
        seeded.put("DIAMONDS", "2000");
        seeded.put("OPENED_LEVEL", "-1");
        seeded.put("LEVEL_POWERUP", "");
        assertEquals(seeded, settings);
        try (Cursor cursor = Settings.db.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM GAME_LEVELS_SCORE WHERE PASSED = 0 AND SCORE = 0", null)) {
            cursor.moveToFirst();
            assertEquals(48, cursor.getInt(0));
        }

        // Without the Play Store the billing setup fails, so consent is asked and the ads start.
        ViewGroup adContainer = driver.game.findViewById(R.id.intRelLayout);
        assertEquals(1, adContainer.getChildCount());
        assertTrue(adContainer.getChildAt(0) == driver.game.adMobView);
        assertNotNull(driver.game.interstitialAd);
        driver.finish();
    }
}
