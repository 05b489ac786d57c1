/*
 * Drives the launched game through its menus with taps, drags and back presses at screen
 * coordinates, then checks the current screen and the shared Settings and screen fields. Each test
 * starts on the main menu that LaunchedGame opens. The same coordinates can mean different buttons
 * on different screens, so the order of taps matters.
 */
package com.pelrano.games.vegezio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelrano.games.vegezio.levels.WorldLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu jobs, driven by touch and keys on the started game. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest extends LaunchedGame {
    @Test
    public void startOpensTheLevelsOrResumesTheAddonLevel() {
        // Pressing Start and lifting far away from it must count as no tap, so the main menu stays
        // current.
        driver.touch(android.view.MotionEvent.ACTION_DOWN, 430, 290);
        driver.run(50);
        driver.touch(android.view.MotionEvent.ACTION_UP, 300, 150);
        driver.run(100);
        assertSame("sliding off Start does nothing", VegezioGame.mainScreen, driver.game.getCurrentScreen());

        driver.tap(430, 290);
        assertSame(VegezioGame.levelsScreen, driver.game.getCurrentScreen());

        // The saved level and its add-on are set directly. Going home from the levels screen with
        // the icon at (436, 23) then makes the main menu show its resume label.
        Settings.openedLevel = 3;
        Settings.openedLevelPowerUp = WorldLevel.LevelAddOn.GATE_1;
        driver.tap(436, 23);
        assertSame(VegezioGame.mainScreen.resumeLabel, VegezioGame.mainScreen.startResumeLabel);
        // With a saved level, Start resumes level 3 with the gate add-on instead of opening the
        // level list.
        driver.tap(430, 290);
        assertSame(VegezioGame.gameScreen, driver.game.getCurrentScreen());
        assertEquals(3, Settings.currentGameLevel);
        assertEquals(WorldLevel.LevelAddOn.GATE_1, VegezioGame.gameScreen.world.currentLevel.levelAddOn);
    }

    @Test
    public void quickPlayOpensTheNextPlayableLevel() {
        // Quick play skips the levels screen and opens Settings.nextPlayableLevel in the ready
        // state.
        driver.tap(430, 222);
        assertSame(VegezioGame.gameScreen, driver.game.getCurrentScreen());
        assertEquals(Settings.nextPlayableLevel, Settings.currentGameLevel);
        assertEquals(GameScreen.GAME_READY, VegezioGame.gameScreen.gameState);
    }

    @Test
    public void dragBrowsesTheMonthsAndOnlyUnlockedLevelsStart() {
        driver.tap(430, 290);
        LevelsScreen levels = VegezioGame.levelsScreen;
        assertEquals(300, levels.guiCam.position.x, 0.01);

        // The camera starts centred at x 300. A 300-pixel drag to the left must move it past 500,
        // toward later months.
        driver.drag(400, 200, 100, 200);
        assertTrue(levels.guiCam.position.x > 500);
        // Dragging back further than the map allows must glide to rest with x above 260, so the
        // left edge at x - 260 stays right of world x 0.
        driver.drag(100, 200, 500, 200);
        driver.runUntil("the glide to stop", () -> Math.abs(levels.velocity) < 1);
        assertTrue("the map stops at its left end", levels.guiCam.position.x > 260);

        // Level 1 is at world x 302, level 2 below it; the camera's left edge is at x - 260.
        float levelX = 302 - (levels.guiCam.position.x - 260);
        // With the camera at 300, for example, levelX is 302 - 40 = 262. At y 226 is level 2,
        // still locked after a fresh launch, and at y 276 is level 1, the one that starts.
        driver.tap(levelX, 226);
        assertSame("level 2 is locked", levels, driver.game.getCurrentScreen());
        driver.tap(levelX, 276);
        assertSame(VegezioGame.gameScreen, driver.game.getCurrentScreen());
        assertEquals(1, Settings.currentGameLevel);
        assertEquals(1, VegezioGame.gameScreen.world.currentLevel.levelNr);
    }

    @Test
    public void soundToggleFlipsTheSoundAndTheMenuMusic() {
        driver.tap(430, 290);
        // The menu music must already be playing so that the toggle's effect on it shows.
        assertTrue(Assets.menuBackgroundMusic.isPlaying());

        // On the levels screen, (492, 23) is the sound icon, and it turns off both
        // Settings.soundEnabled and the menu music.
        driver.tap(492, 23);
        assertFalse(Settings.soundEnabled);
        assertFalse(Assets.menuBackgroundMusic.isPlaying());

        driver.touch(android.view.MotionEvent.ACTION_DOWN, 492, 23);
        driver.run(50);
        driver.touch(android.view.MotionEvent.ACTION_UP, 300, 150);
        driver.run(100);
        assertFalse("sliding off the icon does nothing", Settings.soundEnabled);

        driver.tap(492, 23);
        assertTrue(Settings.soundEnabled);
        assertTrue(Assets.menuBackgroundMusic.isPlaying());
    }

    @Test
    public void storyPagesWrapAndReturnToWhereItWasOpened() {
        driver.tap(430, 154);
        StoryScreen story = VegezioGame.storyScreen;
        assertSame(story, driver.game.getCurrentScreen());
        assertEquals(1, story.storyPageNr);
        // Stepping back from page 1 wraps to page 7, and two forward taps from 7 wrap to 1 and
        // then 2.
        driver.tap(50, 292);
        assertEquals(7, story.storyPageNr);
        driver.tap(470, 292);
        driver.tap(470, 292);
        assertEquals(2, story.storyPageNr);
        // Tapping the page body closes the story to the screen it came from, which is the main
        // menu here.
        driver.tap(260, 100);
        assertSame(VegezioGame.mainScreen, driver.game.getCurrentScreen());

        // This time the story is opened from the help screen, so back must return to help rather
        // than to the main menu.
        driver.tap(440, 23);
        driver.tap(130, 234);
        assertSame(story, driver.game.getCurrentScreen());
        driver.back();
        assertSame(VegezioGame.helpScreen, driver.game.getCurrentScreen());
    }

    @Test
    public void castingTipsAndCreditsPageAndGoBackToHelp() {
        driver.tap(440, 23);
        driver.tap(392, 234);
        HelpPanel panel = VegezioGame.castingScreen.helpPanel;
        assertSame(VegezioGame.castingScreen, driver.game.getCurrentScreen());
        // Stepping back from the first casting page wraps to index 16, and two forward taps come
        // round to index 1.
        driver.tap(70, 280);
        assertEquals(16, panel.index);
        driver.tap(450, 280);
        driver.tap(450, 280);
        assertEquals(1, panel.index);
        driver.tap(260, 100);
        assertSame(VegezioGame.helpScreen, driver.game.getCurrentScreen());

        driver.tap(130, 158);
        TipsScreen tips = VegezioGame.tipsScreen;
        assertEquals(1, tips.tipsNr);
        // Tips run from 1 to 9: back from 1 wraps to 9, and two forward taps give 1 and then 2.
        driver.tap(155, 275);
        assertEquals(9, tips.tipsNr);
        driver.tap(365, 275);
        driver.tap(365, 275);
        assertEquals(2, tips.tipsNr);
        driver.tap(260, 100);
        assertSame(VegezioGame.helpScreen, driver.game.getCurrentScreen());

        driver.tap(392, 158);
        assertSame(VegezioGame.creditsScreen, driver.game.getCurrentScreen());
        // The home icon on credits goes straight to the main menu, skipping help.
        driver.tap(436, 23);
        assertSame(VegezioGame.mainScreen, driver.game.getCurrentScreen());
    }

    @Test
    public void helpHomeAndBackMoveBetweenMenusAndBackOnTheMainMenuLeaves() {
        driver.tap(440, 23);
        assertSame(VegezioGame.helpScreen, driver.game.getCurrentScreen());
        driver.tap(436, 23);
        assertSame(VegezioGame.mainScreen, driver.game.getCurrentScreen());
        // Back on the levels screen returns to the main menu, and only a second back, on the main
        // menu, finishes the activity.
        driver.tap(430, 290);
        driver.back();
        assertSame(VegezioGame.mainScreen, driver.game.getCurrentScreen());
        assertFalse(driver.game.isFinishing());
        driver.back();
        assertTrue(driver.game.isFinishing());
    }
}
