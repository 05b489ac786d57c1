/*
 * Exercises the game rules directly on static Settings state, on a database helper and on a World
 * that is stepped by hand, with no taps. Settings fields are static and shared by every test in
 * the process, so tests overwrite levelsScore themselves and reset nextPlayableLevel. The World
 * tests first launch a GameDriver and stop its rendering, then build a World with a null first
 * argument and call its update methods directly.
 */
package com.pelrano.games.vegezio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;
import com.pelrano.games.vegezio.gameobjects.vegetables.Zucchini;
import com.pelrano.games.vegezio.levels.WorldLevel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: scores and unlocking, the saved rows, stars, feeding, the gate and the end of a level. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Marks a 1-based level as passed: column 0 gets the score, column 1 the passed flag and
     * column 2 the fed count, and the other columns keep their values.
     */
    static void pass(int level, int score, int fed) {
        Settings.levelsScore[level - 1][0] = score;
        Settings.levelsScore[level - 1][1] = 1;
        Settings.levelsScore[level - 1][2] = fed;
    }

    @Test
    public void totalsCountPassedLevelsAndTheNextPlayableLevelIsTheFirstUnpassedOne() {
        // A fresh 48 by 7 array has no passed level, so the total is 0 and the next playable level
        // stays 1.
        Settings.levelsScore = new int[48][7];
        Settings.nextPlayableLevel = 1;
        assertEquals(0, Settings.calculateTotalScore());
        assertEquals(1, Settings.nextPlayableLevel);

        pass(1, 100, 5);
        pass(2, 200, 7);
        pass(3, 300, 10);
        pass(5, 500, 9);
        // Level 4 stays unpassed but has a fed count of 20, which the fed total must leave out.
        Settings.levelsScore[3][2] = 20;
        // The total stops at the first unpassed level; the counts take every passed level.
        assertEquals(600, Settings.calculateTotalScore());
        // calculateTotalScore also sets nextPlayableLevel: levels 1 to 3 sum to 100 + 200 + 300 =
        // 600, and level 4 is the first unpassed one.
        assertEquals(4, Settings.nextPlayableLevel);
        assertEquals(5 + 7 + 10 + 9, Settings.getTotalCarnivorousFedCount());
        assertEquals(2 + 3 + 5 + 4, Settings.getTotalAnimalsSavedCount());

        // With all 48 levels passed, the total is 48 × 10 = 480 and the next playable level stays
        // at 48 rather than 49.
        try {
            for (int level = 1; level <= 48; level++)
                pass(level, 10, 0);
            assertEquals(480, Settings.calculateTotalScore());
            assertEquals(48, Settings.nextPlayableLevel);
        } finally {
            // Settings never lowers it from 48, and the tests share one process.
            Settings.nextPlayableLevel = 1;
        }
    }

    @Test
    public void theDatabaseKeepsEachLevelRowAndEachSetting() {
        VegezioDatabaseHelper db = new VegezioDatabaseHelper(RuntimeEnvironment.getApplication());
        // The seven values after the level number are stored in order in row 6, the 0-based row of
        // level 7, while row 5 stays all zero.
        db.updateLevelScore(7, 1234, 1, 12, 3, 95, 40, 600);
        int[][] rows = db.loadLevelsScore();
        assertEquals(48, rows.length);
        assertArrayEquals(new int[]{1234, 1, 12, 3, 95, 40, 600}, rows[6]);
        assertArrayEquals(new int[7], rows[5]);
        assertArrayEquals(rows[6], db.loadLevelScore(7));
        // Level 49 has no row, and reading it gives seven -1 values instead of an exception.
        assertArrayEquals(new int[]{-1, -1, -1, -1, -1, -1, -1}, db.loadLevelScore(49));

        db.updateGameSetting("LEVEL_POWERUP", "GATE_4");
        assertEquals("GATE_4", db.loadGameSetting("LEVEL_POWERUP"));
        // Updating a key that has no stored row creates nothing, so reading it back gives null.
        db.updateGameSetting("NO_SUCH_SETTING", "1");
        assertNull(db.loadGameSetting("NO_SUCH_SETTING"));
    }

    @Test
    public void everyLevelHasThreeRisingStarThresholds() {
        // Each level has three thresholds in strictly rising order, so every further star needs a
        // higher score.
        assertEquals(48, Settings.starsScoreLevel.length);
        for (int[] thresholds : Settings.starsScoreLevel) {
            assertEquals(3, thresholds.length);
            assertTrue(thresholds[0] < thresholds[1] && thresholds[1] < thresholds[2]);
        }
    }

    @Test
    public void eachLevelIsBuiltWithItsNumberNameAndMonthIcon() throws InterruptedException {
        GameDriver driver = GameDriver.launched();
        driver.stopRendering();
        World world = new World(null, driver.game);
        Object[] monthIcons = {Assets.januaryIcon, Assets.februaryIcon, Assets.marchIcon, Assets.aprilIcon,
                Assets.mayIcon, Assets.juneIcon, Assets.julyIcon, Assets.augustIcon, Assets.septemberIcon,
                Assets.octoberIcon, Assets.novemberIcon, Assets.decemberIcon};
        // Each level is built by setting currentGameLevel and then calling reset. Levels go four
        // to a month, so level 5 takes index (5 - 1) / 4 = 1, the February icon.
        for (int level = 1; level <= 48; level++) {
            Settings.currentGameLevel = level;
            world.reset();
            assertEquals(level, world.currentLevel.levelNr);
            assertEquals(Settings.levelLabelArr[level - 1], world.currentLevel.name);
            assertSame("level " + level, monthIcons[(level - 1) / 4], world.currentLevel.levelIcon);
        }
    }

    @Test
    public void feedingPaysTheGateTakesDamageAndTheLastWaveEndsTheLevel() throws InterruptedException {
        GameDriver driver = GameDriver.launched();
        driver.stopRendering();
        World world = new World(null, driver.game);
        Settings.currentGameLevel = 1;
        world.reset();
        WorldLevel level = world.currentLevel;

        // The eater goes into both of the level's lists before any bullet is fired at it.
        MeatEater eater = new MeatEater(level.levelPathInfo.pathPoints, 0, driver.game);
        level.carnivorouses.add(eater);
        level.carnSortedList.add(eater);
        Zucchini zucchini = new Zucchini(eater.position.x, eater.position.y, 0, driver.game);
        // At hunger 2 the first bullet only drops it to 1, leaving resources at 630. The second
        // makes it fed and inactive, adds resourcesValue to resources and adds startingHunger to
        // the score.
        eater.hunger = 2;
        world.vegeBullets.add(zucchini.getVegeBullet(eater));
        world.updateBullets(0.016f);
        assertEquals("a shot that leaves it hungry pays nothing", 630, level.resources);
        assertEquals(1, eater.hunger);
        world.vegeBullets.add(zucchini.getVegeBullet(eater));
        world.updateBullets(0.016f);
        assertTrue(eater.fed);
        assertFalse(eater.active);
        assertEquals(630 + eater.resourcesValue, level.resources);
        assertEquals(eater.startingHunger, level.levelScore);
        // A third bullet at the now fed carnivore must change neither the score nor anything else
        // checked.
        world.vegeBullets.add(zucchini.getVegeBullet(eater));
        world.updateBullets(0.016f);
        assertEquals("a shot at a fed carnivore pays nothing", eater.startingHunger, level.levelScore);

        FatMeatEater fat = new FatMeatEater(level.levelPathInfo.pathPoints, 0, driver.game);
        // Putting the fat eater's lower-left corner on the gate makes checkGateCollisions count a
        // hit. The gate's resistance drops from 5 by fenceDamage and the eater ends inactive at
        // hunger 0, but the world keeps running.
        fat.bounds.lowerLeft.set(level.gate.position);
        level.carnivorouses.add(fat);
        world.checkGateCollisions();
        assertEquals(5 - fat.fenceDamage, level.gate.currentResistance);
        assertFalse(fat.active);
        assertEquals(0, fat.hunger);
        assertEquals(World.WORLD_STATE_RUNNING, world.worldState);

        // With both carnivores at hunger 0, wave 1 moves on to 2. After the rest are zeroed from
        // index 2 on, being on the last wave ends the level instead.
        level.currentWave = 1;
        world.updateCarinivorous(0.016f);
        assertEquals("the next wave starts when every carnivore is fed", 2, level.currentWave);
        assertEquals(World.WORLD_STATE_RUNNING, world.worldState);
        for (int i = 2; i < level.carnivorouses.size(); i++)
            level.carnivorouses.get(i).hunger = 0;
        level.currentWave = level.nrOfWaves;
        world.updateCarinivorous(0.016f);
        assertEquals(World.WORLD_STATE_NEXT_LEVEL, world.worldState);

        // The expected time term divides by 50, the whole seconds of 50.7, giving 10000 / 50 =
        // 200; 3 × 20 = 60, the score and the leftover resources are added on top.
        world.levelTime = 50.7f;
        assertEquals(level.levelScore + 3 * 20 + 10000 / 50 + level.resources, world.calculateTotalScore());

        // Two more fat eaters at the gate bring its resistance to 0, and that ends the game rather
        // than the level.
        world.worldState = World.WORLD_STATE_RUNNING;
        for (int hit = 0; hit < 2; hit++) {
            FatMeatEater next = new FatMeatEater(level.levelPathInfo.pathPoints, 0, driver.game);
            next.bounds.lowerLeft.set(level.gate.position);
            level.carnivorouses.add(next);
        }
        world.checkGateCollisions();
        assertEquals(0, level.gate.currentResistance);
        assertEquals(World.WORLD_STATE_GAME_OVER, world.worldState);
    }
}
