/*
 * Checks that the launch the base class runs before each test has finished every splash step and
 * left the first-run settings in the database. It also checks that there are 48 level rows and
 * none of them counts as passed.
 */
package com.pelrano.games.vegezio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends LaunchedGame {
    @Test
    public void freshInstallRunsTheSplashToTheMainMenuAndSeedsTheDatabase() {
        SplashScreen splash = VegezioGame.splashScreen;
        // All four step flags and the asset-load flag must be set, but a failure here does not say
        // which one was false.
        assertTrue(splash.step1 && splash.step2 && splash.step3 && splash.step4 && splash.finishLoadAssets);
        assertEquals(VegezioGame.Store.GOOGLE, VegezioGame.currentStore);

        assertEquals("ON", Settings.db.loadGameSetting("SOUND"));
        assertEquals("ON", Settings.db.loadGameSetting("MUSIC"));
        assertEquals("2000", Settings.db.loadGameSetting("DIAMONDS"));
        assertEquals("-1", Settings.db.loadGameSetting("OPENED_LEVEL"));
        assertEquals("", Settings.db.loadGameSetting("LEVEL_POWERUP"));
        int[][] levels = Settings.db.loadLevelsScore();
        assertEquals(48, levels.length);
        // Column 1 of a row is the passed flag, the one RulesTest.pass sets to 1, so a fresh
        // install has no passed level.
        for (int[] level : levels)
            assertEquals(0, level[1]);
    }
}
