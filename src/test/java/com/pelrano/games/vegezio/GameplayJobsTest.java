/*
 * Plays the launched game only through the inherited driver's taps, drags, pinches and Back
 * presses, given in world units. After each gesture has run for some frames, it asserts on the
 * fields of the shared game screen, its world and level, Settings and the saved database rows.
 * Helpers at the top bring a level to the running state and buy plants. Each test then walks one
 * job: starting and holding waves, planting, upgrading and selling, special defenses, camera and
 * panels, pausing, winning, losing, add-ons and sound.
 */
package com.pelrano.games.vegezio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;
import com.pelrano.games.vegezio.gameobjects.vegetables.CherryTree;
import com.pelrano.games.vegezio.gameobjects.vegetables.Vegetable;
import com.pelrano.games.vegezio.gameobjects.vegetables.Zucchini;
import com.pelrano.games.vegezio.levels.WorldLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The gameplay jobs, driven by touch and keys on the started game. */
@RunWith(RobolectricTestRunner.class)
public class GameplayJobsTest extends LaunchedGame {
    /**
     * The screen is a static of VegezioGame, so the assertions read the same instance that the
     * frames update.
     */
    GameScreen game;

    @Before
    public void takeTheGameScreen() {
        game = VegezioGame.gameScreen;
    }

    /** Quick play on the next playable level, then Play; level 1's tip is closed. */
    void play() {
        // The briefing shows GAME_READY, and the tap at (395, 294) starts the level.
        driver.tap(430, 222);
        assertEquals(GameScreen.GAME_READY, game.gameState);
        driver.tap(395, 294);
        assertEquals(GameScreen.GAME_RUNNING, game.gameState);
        // Only a level that opens a tip needs the tap at (260, 60), which closes it.
        if (game.tipsPanelShown)
            driver.tap(260, 60);
    }

    /** Opens the shop on a free placeholder, previews the plant of a block and buys it there. */
    void plant(float x, float y, float blockX, float blockY) {
        // With too few resources the second tap on the block buys nothing and the shop stays open,
        // as the planting test shows.
        driver.tap(x, y);
        driver.tap(blockX, blockY);
        driver.tap(blockX, blockY);
    }

    void plantCherry(float x, float y) {
        // Each cherry tree costs 180. Three of them take the resources from 590 to 50: 590 - 3 ×
        // 180 = 50.
        plant(x, y, 421.5f, 98);
    }

    int resources() {
        return game.world.currentLevel.resources;
    }

    /** Marks levels 1 to last as passed, as winning them does. */
    void passLevels(int last) {
        // The lock is the one the driver holds around each main-looper pass, so the scores change
        // between frames and not within one.
        synchronized (driver.game) {
            for (int level = 1; level <= last; level++)
                Settings.updateLevelScore(level, 1000, 1, 10, 5, 60, 100, 500);
        }
    }

    @Test
    public void briefingPlayThenStartHoldAndContinueTheWaves() {
        driver.tap(430, 222);
        assertSame(game, driver.game.getCurrentScreen());
        assertEquals(GameScreen.GAME_READY, game.gameState);
        assertEquals(1, game.world.currentLevel.levelNr);

        // Play leaves the waves unstarted (gameStarted false) until the button at (436, 23) is
        // tapped.
        driver.tap(395, 294);
        assertEquals(GameScreen.GAME_RUNNING, game.gameState);
        assertFalse(game.gameStarted);
        assertTrue(game.music.isPlaying());
        assertTrue("level 1 opens its tip", game.tipsPanelShown);
        driver.tap(260, 60);
        assertFalse(game.tipsPanelShown);

        driver.tap(436, 23);
        assertTrue(game.gameStarted);
        assertEquals(1, game.world.currentLevel.currentWave);
        assertTrue(game.world.currentLevel.currentWaveStartCountDownMillis() > 0);

        // A second tap on the same button holds the game, and levelTime then stays exactly where
        // it was.
        driver.tap(436, 23);
        assertFalse(game.gameStarted);
        float heldAt = game.world.levelTime;
        driver.run(300);
        assertEquals(heldAt, game.world.levelTime, 0);

        driver.tap(436, 23);
        assertTrue(game.gameStarted);
        driver.run(300);
        assertTrue(game.world.levelTime > heldAt);
        assertEquals(1, game.world.currentLevel.currentWave);
    }

    @Test
    public void plantingCostsResourcesAndThePlantFeedsCarnivoresInRange() {
        play();
        // The first placeholder opens the shop with a zucchini chosen. Buying it at (10, 218)
        // takes the level's 630 down to 590, so a zucchini costs 40.
        driver.tap(60, 218);
        assertTrue(game.quickShopPanel.quickShopShown);
        assertTrue(game.quickShopPanel.vegetable instanceof Zucchini);
        driver.tap(10, 218);
        assertFalse(game.quickShopPanel.quickShopShown);
        assertEquals(590, resources());
        assertEquals(1, game.world.vegetables.size());
        // An occupied placeholder is marked inactive.
        assertFalse(game.world.currentLevel.levelPathInfo.vegetablesPlaceHolders.get(0).active);

        plantCherry(207, 141);
        plantCherry(305, 141);
        plantCherry(403, 141);
        assertEquals(50, resources());

        // Too few resources: OK leaves the shop open and buys nothing.
        driver.tap(109, 218);
        // Now the chosen plant costs 180 while only 50 are left.
        driver.tap(421.5f, 98);
        assertTrue(game.quickShopPanel.vegetable instanceof CherryTree);
        driver.tap(59, 218);
        assertTrue(game.quickShopPanel.quickShopShown);
        assertEquals(50, resources());
        assertEquals(4, game.world.vegetables.size());
        // A pinch keeps the shop open when its fingers lift one after the other.
        driver.pinch(260, 60, 40, 240);
        // With the shop still open after the pinch, the tap at (260, 60) closes it.
        assertTrue(game.quickShopPanel.quickShopShown);
        driver.tap(260, 60);

        // Doubles the speed (timeAcceleration 2) before the waves start, so the feeding comes
        // sooner.
        driver.tap(486, 23);
        driver.tap(436, 23);
        Carnivorous first = game.world.currentLevel.carnivorouses.get(0);
        // runUntil fails after a minute if no plant lowers the first carnivore's hunger.
        driver.runUntil("the first carnivore fed by the plants", () -> first.hunger < first.startingHunger);
    }

    @Test
    public void upgradesAreRefusedWhenShortOrAtMaximumAndSellingFreesThePlaceholder() {
        play();
        driver.tap(60, 218);
        driver.tap(10, 218);
        plantCherry(207, 141);
        plantCherry(305, 141);
        plantCherry(403, 141);
        assertEquals(50, resources());
        Vegetable zucchini = game.world.vegetables.stream().filter(v -> v instanceof Zucchini).findFirst().get();

        // A tap on an occupied placeholder opens the power-up panel instead of the shop.
        driver.tap(60, 218);
        assertTrue(game.quickPowerUpPanel.quickPowerUpShown);
        // A release that hides the panel ends its touches in that frame: a tap on the power-up
        // place after it buys nothing.
        synchronized (driver.game) {
            // All four touches are queued back to back inside the driver's lock, with no run call
            // between them.
            driver.touch(MotionEvent.ACTION_DOWN, 260, 60);
            driver.touch(MotionEvent.ACTION_UP, 260, 60);
            driver.touch(MotionEvent.ACTION_DOWN, 10, 218);
            driver.touch(MotionEvent.ACTION_UP, 10, 218);
        }
        driver.run(100);
        assertFalse(game.quickPowerUpPanel.quickPowerUpShown);
        assertEquals(50, resources());
        driver.tap(60, 218);
        driver.tap(10, 218);
        // The first zucchini upgrade costs 20 (50 - 20 = 30) and widens its range circle to 60.
        assertEquals(30, resources());
        assertTrue(zucchini.powerUp1);
        assertEquals(60, zucchini.rangeCircle.radius, 0);

        driver.tap(207, 141);
        driver.tap(157, 141);
        // The cherry upgrade costs 35 and only 30 are left, so the panel stays open and nothing is
        // spent.
        assertTrue("a cherry upgrade costs 35", game.quickPowerUpPanel.quickPowerUpShown);
        assertEquals(30, resources());
        driver.tap(260, 60);

        driver.tap(60, 218);
        driver.tap(10, 218);
        // The second zucchini upgrade costs the remaining 30.
        assertEquals(0, resources());
        assertTrue(zucchini.powerUp2);
        driver.tap(60, 218);
        driver.tap(10, 218);
        assertTrue("no upgrade is left", game.quickPowerUpPanel.quickPowerUpShown);
        assertEquals(0, resources());

        // Selling the zucchini at (60, 176) gives back 68 and frees its placeholder.
        driver.tap(60, 176);
        assertEquals(68, resources());
        assertFalse(game.world.vegetables.contains(zucchini));
        assertTrue(game.world.currentLevel.levelPathInfo.vegetablesPlaceHolders.get(0).active);
    }

    @Test
    public void specialDefensesStopOrSlowTheCarnivoresUntilTheShotsRunOut() {
        // Passing levels 1 to 16 makes 17 the next playable level, and that level has the sheepdog
        // defense.
        passLevels(16);
        play();
        assertEquals(17, game.world.currentLevel.levelNr);
        assertEquals(WorldLevel.SpecialDefense.SHEEPDOG, game.world.currentLevel.specialDefense);
        driver.tap(486, 23);
        driver.tap(436, 23);
        Carnivorous first = game.world.currentLevel.carnivorouses.get(0);
        // The test waits until the carnivore walks past x = 20, so that the stop can be seen.
        driver.runUntil("a carnivore walking", () -> first.active && first.position.x > 20);
        // The level has one shot. Firing it sets bark, and the carnivore's x then stays exactly
        // the same for 500 ms.
        driver.tap(336, 23);
        assertEquals(0, game.world.currentLevel.specialDefenseShots);
        assertTrue(game.world.bark);
        float stoppedAt = first.position.x;
        driver.run(500);
        assertEquals(stoppedAt, first.position.x, 0);
        // With no shots left, a second tap changes nothing.
        driver.tap(336, 23);
        assertEquals(0, game.world.currentLevel.specialDefenseShots);

        driver.back();
        // Back pauses the game and (260, 226) quits to the levels screen. Tapping (436, 23) there
        // goes back to the main menu, from which play() opens level 21.
        driver.tap(260, 226);
        passLevels(20);
        driver.tap(436, 23);
        play();
        assertEquals(21, game.world.currentLevel.levelNr);
        assertEquals(WorldLevel.SpecialDefense.RAIN, game.world.currentLevel.specialDefense);
        driver.tap(436, 23);
        // A carnivore faster than SLOW_VELOCITY is chosen so that the rain's slowing can be seen
        // in its velocity.
        Carnivorous walker = game.world.currentLevel.carnivorouses.stream()
                .filter(carnivore -> carnivore.defaultVelocity > Carnivorous.SLOW_VELOCITY).findFirst().get();
        driver.runUntil("a carnivore walking", () -> walker.active);
        driver.tap(336, 23);
        assertTrue(game.world.rain);
        assertEquals(Carnivorous.SLOW_VELOCITY, walker.currentVelocity, 0);
        assertEquals(0, game.world.currentLevel.specialDefenseShots);
        assertTrue(Assets.rainMusic.isPlaying());

        // Back with the shop open pauses the game and its rain.
        driver.tap(105, 294);
        assertTrue(game.quickShopPanel.quickShopShown);
        driver.back();
        assertEquals(GameScreen.GAME_PAUSED, game.gameState);
        assertFalse(Assets.rainMusic.isPlaying());
    }

    @Test
    public void speedPanPinchTipsHelpAndTheInfoBar() {
        play();
        driver.tap(486, 23);
        // The speed button toggles timeAcceleration between 2 and 1.
        assertEquals(2, Settings.timeAcceleration);
        driver.tap(486, 23);
        assertEquals(1, Settings.timeAcceleration);

        // Spreading the fingers from 40 to 240 zooms in: the zoom falls below 1 but not below 0.5.
        driver.pinch(260, 60, 40, 240);
        float zoom = game.worldRenderer.cam.zoom;
        assertTrue(zoom < 1 && zoom >= 0.5f);
        // Dragging to the right moves the camera left of the center (260). Its left view edge,
        // position minus zoom × 260, stays at or above 0.
        driver.drag(200, 60, 350, 60);
        assertTrue(game.worldRenderer.cam.position.x < 260);
        assertTrue(game.worldRenderer.cam.position.x - zoom * 260 >= 0);

        // The tip button opens tip 1, and the tap at (155, 275) leads to tip 9.
        driver.tap(492, 311);
        assertTrue(game.tipsPanelShown);
        assertEquals(1, game.tipsNr);
        driver.tap(155, 275);
        driver.run(50);
        assertEquals(9, game.tipsNr);
        driver.tap(260, 60);
        assertFalse(game.tipsPanelShown);

        // In the help panel, (450, 280) turns to page 1. Back closes the panel and leaves the game
        // running.
        driver.tap(386, 23);
        assertTrue(game.helpPanel.helpPanelShown);
        driver.tap(450, 280);
        assertEquals(1, game.helpPanel.index);
        driver.back();
        assertFalse(game.helpPanel.helpPanelShown);
        assertEquals(GameScreen.GAME_RUNNING, game.gameState);

        // Each tap on (428, 311) toggles the info bar.
        driver.tap(428, 311);
        assertFalse(game.barShown);
        driver.tap(428, 311);
        assertTrue(game.barShown);
    }

    @Test
    public void backPausesThenResumeRestartAndQuitLeaveTheLevel() {
        play();
        driver.tap(60, 218);
        driver.tap(10, 218);
        driver.tap(436, 23);
        // Back while running pauses both the game and the world and stops the music. The button at
        // (260, 291) resumes all three.
        driver.back();
        assertEquals(GameScreen.GAME_PAUSED, game.gameState);
        assertEquals(World.WORLD_STATE_PAUSED, game.world.worldState);
        assertFalse(game.music.isPlaying());
        driver.tap(260, 291);
        assertEquals(GameScreen.GAME_RUNNING, game.gameState);
        assertTrue(game.music.isPlaying());
        // The first Back pauses and the second resumes, so the game ends up running.
        driver.back();
        driver.back();
        assertEquals(GameScreen.GAME_RUNNING, game.gameState);

        driver.back();
        // Restart goes back to the briefing with the starting 630 resources and no plants.
        driver.tap(260, 156);
        assertEquals(GameScreen.GAME_READY, game.gameState);
        assertEquals(630, resources());
        assertTrue(game.world.vegetables.isEmpty());

        driver.tap(395, 294);
        driver.back();
        // Quitting from the pause menu opens the levels screen.
        driver.tap(260, 226);
        assertSame(VegezioGame.levelsScreen, driver.game.getCurrentScreen());

        driver.tap(262, 276);
        driver.tap(436, 23);
        assertSame(VegezioGame.mainScreen, driver.game.getCurrentScreen());
    }

    @Test
    public void winningLevelOneSavesTheScoreDropsTheAddonUnlocksLevelTwoAndNextOpensIt() {
        driver.tap(430, 222);
        // Opens the add-on panel, and (440, 240) asks to buy the gate add-on, which the dialog's
        // OK confirms.
        driver.tap(186, 128);
        driver.tap(440, 240);
        driver.clickDialog(true);
        driver.tap(395, 294);
        driver.tap(260, 60);
        plantCherry(207, 141);
        plantCherry(305, 141);
        plantCherry(403, 141);
        plant(158, 141, 421.5f, 222);
        assertEquals(0, resources());
        driver.tap(486, 23);
        driver.tap(436, 23);
        // This loop runs up to two minutes of 500 ms steps, longer than runUntil's one-minute
        // limit.
        long end = System.currentTimeMillis() + 120000;
        while (game.gameState == GameScreen.GAME_RUNNING && System.currentTimeMillis() < end)
            driver.run(500);

        assertEquals(GameScreen.GAME_LEVEL_END, game.gameState);
        WorldLevel level = game.world.currentLevel;
        // The total is the level score, plus 20 for each point of gate resistance left, plus 10000
        // divided by the whole seconds, plus the resources left. For example, 300 points, gate 6,
        // 50 s and 0 left give 300 + 120 + 200 + 0 = 620.
        assertEquals(level.levelScore + level.gate.currentResistance * 20 + 10000 / (int) game.world.levelTime + level.resources,
                level.totalLevelScore);
        // Score, passed, fed, gate, time, resources left and points, as the database holds them.
        int[] row = Settings.db.loadLevelScore(1);
        assertEquals(level.totalLevelScore, row[0]);
        assertEquals(1, row[1]);
        assertEquals(level.getCarnivorousFedCount(), row[2]);
        assertEquals(level.gate.currentResistance, row[3]);
        assertEquals((int) game.world.levelTime, row[4]);
        assertEquals(level.resources, row[5]);
        assertEquals(level.levelScore, row[6]);
        assertEquals(2, Settings.nextPlayableLevel);
        // A won level clears the bought add-on and the opened level.
        assertEquals("", Settings.db.loadGameSetting("LEVEL_POWERUP"));
        assertEquals("-1", Settings.db.loadGameSetting("OPENED_LEVEL"));

        driver.tap(155, 76);
        // The button at (155, 76) starts a view Intent on the page URL string.
        Intent facebook = shadowOf(driver.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(driver.game.getString(R.string.fb_page_url), facebook.getDataString());

        // Next raises the current level to 2 and opens its briefing.
        driver.tap(380, 78);
        assertEquals(2, Settings.currentGameLevel);
        assertEquals(GameScreen.GAME_READY, game.gameState);
        assertEquals(2, game.world.currentLevel.levelNr);
    }

    @Test
    public void losingLevelOneEndsTheGameAndSavesNothing() {
        play();
        driver.tap(486, 23);
        driver.tap(436, 23);
        // With no plants and double speed, the carnivores break the gate.
        driver.runUntil("the gate to fall", () -> game.gameState != GameScreen.GAME_RUNNING);
        assertEquals(GameScreen.GAME_OVER, game.gameState);
        assertEquals(0, game.world.currentLevel.gate.currentResistance);
        assertEquals(0, Settings.levelsScore[0][1]);
        assertEquals(0, Settings.db.loadLevelScore(1)[0]);

        // Retry opens the briefing with the gate back at 5, while the gate add-on raises it to 6.
        driver.tap(320, 78);
        assertEquals(GameScreen.GAME_READY, game.gameState);
        assertEquals(5, game.world.currentLevel.gate.currentResistance);
    }

    @Test
    public void anAddonBoughtWithDiamondsIsSavedAndAppliedAndQuitDropsIt() {
        driver.tap(430, 222);
        driver.tap(186, 128);
        assertTrue(game.addonPanel.addonShown);
        driver.tap(440, 240);
        // The dialog answers on the UI thread between frames: the level changes on the next frame.
        synchronized (driver.game) {
            ((VegezioDialog) ShadowDialog.getLatestDialog()).buttonLeft.performClick();
            // The click's effect is applied on a later frame, so inside the lock the panel is
            // still shown.
            assertTrue(game.addonPanel.addonShown);
        }
        driver.run(100);
        assertEquals(1900, Settings.playerDiamonds);
        assertEquals("1900", Settings.db.loadGameSetting("DIAMONDS"));
        assertEquals("1", Settings.db.loadGameSetting("OPENED_LEVEL"));
        assertEquals("GATE_1", Settings.db.loadGameSetting("LEVEL_POWERUP"));
        assertEquals(WorldLevel.LevelAddOn.GATE_1, game.world.currentLevel.levelAddOn);
        assertEquals(6, game.world.currentLevel.gate.currentResistance);
        assertFalse(game.addonPanel.addonShown);

        driver.tap(315, 294);
        // Cancel in the quit dialog keeps the level and its add-on.
        driver.clickDialog(false);
        assertEquals(WorldLevel.LevelAddOn.GATE_1, game.world.currentLevel.levelAddOn);
        driver.tap(315, 294);
        synchronized (driver.game) {
            ((VegezioDialog) ShadowDialog.getLatestDialog()).buttonLeft.performClick();
            // Quitting, too, takes effect only on the next frames.
            assertSame(game, driver.game.getCurrentScreen());
        }
        driver.run(100);
        assertSame(VegezioGame.levelsScreen, driver.game.getCurrentScreen());
        assertEquals("", Settings.db.loadGameSetting("LEVEL_POWERUP"));
        assertEquals("-1", Settings.db.loadGameSetting("OPENED_LEVEL"));
        // Quitting drops the add-on settings, but the diamonds already spent stay spent.
        assertEquals(1900, Settings.playerDiamonds);

        // Too few diamonds, or a special on a level without one: only an info dialog.
        driver.tap(262, 276);
        driver.tap(186, 128);
        // The add-on at (80, 124) costs more diamonds than are left, and the special at (320, 240)
        // is refused on level 1. Each only shows an info dialog.
        driver.tap(80, 124);
        VegezioDialog info = (VegezioDialog) ShadowDialog.getLatestDialog();
        assertEquals(driver.game.getString(R.string.addon_no_diamonds), info.text);
        driver.clickDialog(true);
        driver.tap(320, 240);
        assertEquals(driver.game.getString(R.string.addon_no_specials), ((VegezioDialog) ShadowDialog.getLatestDialog()).text);
        driver.clickDialog(true);
        assertNull(game.world.currentLevel.levelAddOn);
        assertEquals(1900, Settings.playerDiamonds);
        // The panel's close button hides it without buying anything.
        driver.tap(477, 292);
        assertFalse(game.addonPanel.addonShown);
    }

    @Test
    public void soundToggleInALevel() {
        driver.tap(430, 222);
        // Turning the sound off on the briefing also stops the menu music.
        driver.tap(492, 23);
        assertFalse(Settings.soundEnabled);
        assertFalse(Assets.menuBackgroundMusic.isPlaying());
        driver.tap(395, 294);
        assertNotNull(game.music);
        // The level's music exists but does not start while the sound is off.
        assertFalse(game.music.isPlaying());
        driver.back();
        // Back pauses, and the pause menu's sound button at (260, 90) turns the sound on again.
        driver.tap(260, 90);
        assertTrue(Settings.soundEnabled);
    }
}
