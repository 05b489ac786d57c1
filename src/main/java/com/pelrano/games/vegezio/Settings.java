/*
 * Keeps game-wide settings and progress in static fields backed by a VegezioDatabaseHelper, so db
 * must be assigned before any load or update call. loadLevelsScore and updateLevelScore keep the
 * in-memory score rows in step with the database and recompute the total score and the next
 * playable level. loadGameSettings builds localized labels, then reads each key-value setting,
 * inserting a default row when the key is missing. updateGameSettings writes the same keys back in
 * the encodings that loadGameSettings parses.
 */
package com.pelrano.games.vegezio;

import com.pelrano.games.vegezio.levels.WorldLevel;

public class Settings {
    public static VegezioDatabaseHelper db;
    public static final int CAMERA_WIDTH = 520;
    public static final int CAMERA_HEIGHT = 320;

    public static boolean soundEnabled = true;
    public static boolean musicEnabled = true;

    public static int openedLevel = -1;
    public static WorldLevel.LevelAddOn openedLevelPowerUp = null;

    /**
     * Row levelNr-1 holds: total score, passed flag (counts as passed when above 0), carnivorous
     * fed, gate resistance left, time elapsed, resources left and level points, in the order
     * updateLevelScore writes them.
     */
    public static int[][] levelsScore;
    /**
     * -1 until loadGameSettings runs; the default on a first run is 2000.
     */
    public static int playerDiamonds = -1;

    public static final float wRatio = 1.0f;
    public static final float hRatio = 1.0f;

    public static int timeAcceleration = 1;

    /**
     * Holds 12 add-on labels and 48 level labels, four levels per month for twelve months, filled
     * by loadGameSettings.
     */
    public static String[] LevelAddOnLabelArr = new String[12];
    public static String[] levelLabelArr = new String[4 * 12];

    public static int currentGameLevel = 1;
    public static int nextPlayableLevel = 1;

    public static int currentTotalScore = 0;

    /**
     * Holds one row of three ascending scores for each of the 48 levels, in the same order as
     * levelLabelArr.
     */
    public static int[][] starsScoreLevel = {{600, 700, 900}, {600, 700, 800}, {600, 700, 800},
            {600, 700, 900}, {900, 1100, 1400}, {1300, 1500, 1700}, {1300, 1500, 1700}, {1500, 1600, 1800}, {1600, 1800, 2000},
            {1900, 2000, 2300}, {2000, 2200, 2400}, {1900, 2200, 2300}, {1900, 2100, 2300}, {1900, 2100, 2300},
            {1900, 2100, 2300}, {1900, 2200, 2400}, {1900, 2100, 2600}, {1900, 2100, 2600}, {1900, 2100, 2600},
            {1900, 2100, 2300}, {1900, 2100, 2300}, {1500, 1600, 1800}, {1900, 2200, 2400}, {2200, 2500, 2700},
            {700, 800, 1000}, {700, 800, 900}, {700, 850, 1100}, {1800, 2000, 2300}, {1000, 1100, 1300},
            {1400, 1600, 1800}, {1300, 1500, 1700}, {1500, 1700, 1900}, {3200, 3400, 3900}, {3200, 3400, 3700},
            {3200, 3400, 3600}, {3100, 3400, 3600}, {3000, 3200, 3500}, {3400, 3800, 4000}, {5600, 6000, 6500},
            {4800, 5200, 5700}, {2000, 3000, 3900}, {3500, 4500, 5500}, {1600, 2200, 3000}, {1900, 2100, 2500},
            {2700, 3000, 3400}, {600, 900, 1200}, {850, 990, 1100}, {3200, 3800, 4100}};

    public static int MAX_FEEDING_POWER = 9;
    public static int MAX_SLOWING_POWER = 3;
    public static int MAX_FREQUENCY = 1;
    public static int MAX_RANGE = 90;

    public static void loadLevelsScore() {
        levelsScore = db.loadLevelsScore();
        currentTotalScore = calculateTotalScore();
    }

    /**
     * levelNr is 1-based. The database is written first and then the cached row, so the recomputed
     * total sees the new values.
     */
    public static void updateLevelScore(int levelNr, int scoreTotal, int passedOrNot,
                                        int carnivorousFedNr, int gateResistanceLeft, int timeElapsedNr,
                                        int resourcesLeftNr, int levelPointsNr) {
        db.updateLevelScore(levelNr, scoreTotal, passedOrNot, carnivorousFedNr, gateResistanceLeft,
                timeElapsedNr, resourcesLeftNr, levelPointsNr);
        levelsScore[levelNr - 1][0] = scoreTotal;
        levelsScore[levelNr - 1][1] = passedOrNot;
        levelsScore[levelNr - 1][2] = carnivorousFedNr;
        levelsScore[levelNr - 1][3] = gateResistanceLeft;
        levelsScore[levelNr - 1][4] = timeElapsedNr;
        levelsScore[levelNr - 1][5] = resourcesLeftNr;
        levelsScore[levelNr - 1][6] = levelPointsNr;

        currentTotalScore = calculateTotalScore();
    }

    public static void resetLevelsScore() {
        db.resetLevelsScore();
        loadLevelsScore();
    }

    public static int getTotalCarnivorousFedCount() {
        int sum = 0;
        for (int[] aLevelsScore : levelsScore) {
            // Only passed levels count, so a failed attempt's fed count is left out.
            if (aLevelsScore[1] > 0) {
                sum += aLevelsScore[2];
            }
        }
        return sum;
    }

    public static int getTotalAnimalsSavedCount() {
        int sum = 0;
        for (int[] aLevelsScore : levelsScore) {
            if (aLevelsScore[1] > 0) {
                // Halving happens per level with integer division, so levels with 5 and 3 fed give
                // 2 + 1 = 3, not 4.
                sum += aLevelsScore[2] / 2;
            }
        }
        return sum;
    }

    /**
     * Adds scores only for the leading run of passed levels and stops at the first unpassed one,
     * which also becomes nextPlayableLevel, 1-based. If rows 0 and 1 are passed and row 2 is not,
     * the result is their sum and nextPlayableLevel is 3. Once it reaches 48, it is never lowered
     * here.
     */
    public static int calculateTotalScore() {
        int sum = 0;
        for (int i = 0; i < levelsScore.length; i++) {
            if (levelsScore[i][1] > 0) {
                sum += levelsScore[i][0];
                // All rows passed leaves the last level, 48, as the next playable one.
                if (i == levelsScore.length - 1)
                    nextPlayableLevel = 48;
            } else {
                if (nextPlayableLevel < 48)
                    nextPlayableLevel = i + 1;
                break;
            }
        }

        return sum;
    }

    public static void loadGameSettings(VegezioGame glGame) {
        LevelAddOnLabelArr[0] = "+1 " + glGame.getResources().getString(R.string.gen_fill_power);
        LevelAddOnLabelArr[1] = "+2 " + glGame.getResources().getString(R.string.gen_fill_power);
        LevelAddOnLabelArr[2] = "+3 " + glGame.getResources().getString(R.string.gen_fill_power);
        LevelAddOnLabelArr[3] = "+100 " + glGame.getResources().getString(R.string.gen_resources);
        LevelAddOnLabelArr[4] = "+400 " + glGame.getResources().getString(R.string.gen_resources);
        LevelAddOnLabelArr[5] = "+800 " + glGame.getResources().getString(R.string.gen_resources);
        LevelAddOnLabelArr[6] = "+1 " + glGame.getResources().getString(R.string.gen_special_shots);
        LevelAddOnLabelArr[7] = "+4 " + glGame.getResources().getString(R.string.gen_special_shots);
        LevelAddOnLabelArr[8] = "+8 " + glGame.getResources().getString(R.string.gen_special_shots);
        LevelAddOnLabelArr[9] = "+1 " + glGame.getResources().getString(R.string.gen_gate);
        LevelAddOnLabelArr[10] = "+4 "  + glGame.getResources().getString(R.string.gen_gate);
        LevelAddOnLabelArr[11] = "+8 " + glGame.getResources().getString(R.string.gen_gate);

        // Month m (0 for the first) and level i go to index 4m + i - 1, so the third month's
        // second level is index 9.
        for (int i = 1; i <= 4; i++) {
            levelLabelArr[i - 1] = glGame.getResources().getString(R.string.gen_january) + " " + i;
            levelLabelArr[i + 3] = glGame.getResources().getString(R.string.gen_february) + " " + i;
            levelLabelArr[i + 7] = glGame.getResources().getString(R.string.gen_march) + " " + i;
            levelLabelArr[i + 11] = glGame.getResources().getString(R.string.gen_april) + " " + i;
            levelLabelArr[i + 15] = glGame.getResources().getString(R.string.gen_may) + " " + i;
            levelLabelArr[i + 19] = glGame.getResources().getString(R.string.gen_june) + " " + i;
            levelLabelArr[i + 23] = glGame.getResources().getString(R.string.gen_july) + " " + i;
            levelLabelArr[i + 27] = glGame.getResources().getString(R.string.gen_august) + " " + i;
            levelLabelArr[i + 31] = glGame.getResources().getString(R.string.gen_september) + " " + i;
            levelLabelArr[i + 35] = glGame.getResources().getString(R.string.gen_october) + " " + i;
            levelLabelArr[i + 39] = glGame.getResources().getString(R.string.gen_november) + " " + i;
            levelLabelArr[i + 43] = glGame.getResources().getString(R.string.gen_december) + " " + i;
        }

        /* Load game settings. */
        String option = db.loadGameSetting("SOUND");
        if(option == null) {
            soundEnabled = true;
            db.createGameSettings("SOUND", "ON");
        }else soundEnabled = option.equals("ON");

        option = db.loadGameSetting("MUSIC");
        if(option == null) {
            musicEnabled = true;
            db.createGameSettings("MUSIC", "ON");
        }else musicEnabled = option.equals("ON");

        option = db.loadGameSetting("DIAMONDS");
        if(option == null) {
            playerDiamonds = 2000;
            db.createGameSettings("DIAMONDS", "2000");
        }else {
            try {
                // An unparsable count gives 0 diamonds rather than the first-run default.
                playerDiamonds = Integer.parseInt(option);
            }catch(NumberFormatException ex) {
                playerDiamonds = 0;
            }
        }

        option = db.loadGameSetting("OPENED_LEVEL");
        if(option == null) {
            openedLevel = -1;
            db.createGameSettings("OPENED_LEVEL", "-1");
        }else {
            try {
                openedLevel = Integer.parseInt(option);
            }catch(NumberFormatException ex) {
                openedLevel = -1;
            }
        }

        option = db.loadGameSetting("LEVEL_POWERUP");
        if(option == null) {
            openedLevelPowerUp = null;
            db.createGameSettings("LEVEL_POWERUP", "");
        }else {
            // An empty string stands for no add-on. An unknown name makes valueOf throw, which
            // also gives null.
            if(option.equals("")) openedLevelPowerUp = null;
            else {
                try {
                    openedLevelPowerUp = WorldLevel.LevelAddOn.valueOf(option);
                }catch(Exception ex) {
                    openedLevelPowerUp = null;
                }
            }
        }
    }

    /**
     * Writes the same string encodings that loadGameSettings reads back: "ON" or "OFF", decimal
     * numbers, and the enum name, with "" for none.
     */
    public static void updateGameSettings() {
        /* Update sound and music settings. */
        if(soundEnabled) db.updateGameSetting("SOUND", "ON");
        else db.updateGameSetting("SOUND", "OFF");

        if(musicEnabled) db.updateGameSetting("MUSIC", "ON");
        else db.updateGameSetting("MUSIC", "OFF");

        db.updateGameSetting("DIAMONDS", "" + playerDiamonds);
        db.updateGameSetting("OPENED_LEVEL", "" + openedLevel);

        if(openedLevelPowerUp == null)
            db.updateGameSetting("LEVEL_POWERUP", "");
        else db.updateGameSetting("LEVEL_POWERUP",
                "" + openedLevelPowerUp.name());
    }
}
