/*
 * Defines a second WorldLevel subclass built the same way: the constructor fills inherited fields,
 * a matched pair of methods loads and releases the background atlas, and two methods draw fixed
 * sign and story text. This level uses path 2, gives 620 starting resources and sets no special
 * defense. startNextWave either hands off to nextLoadedWave when carnLoaded is set, or spawns the
 * hard-coded group for currentWave, adds each enemy to both enemy lists, increments currentWave
 * and sets the next start 4000 ms ahead. Waves 0 to 4 each spawn one fat meat eater, meat eater,
 * butcher and myrmidon in that order, and waves 5 to 7 spawn small groups of one or two classes.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.CorporationMyrmidon;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelDecember03 extends WorldLevel {
    public LevelDecember03(World world) {
        super(world);

        season = Season.AUTUMN;

        storyShowed = true;
        signShowed = true;

        // The label array is zero-based, so level 47 reads entry 46.
        levelNr = 47;
        name = Settings.levelLabelArr[levelNr - 1];
        resources = 620; // Starting number
        // Eight waves match the branches for currentWave 0 to 7 in startNextWave; keep the two in
        // step when waves change.
        nrOfWaves = 8;
        currentWave = 0;

        // The path 2 info provides the pathPoints handed to every spawned enemy, and it matches
        // the path2 screens chosen in loadBackground.
        levelPathInfo = getPath2Info();
        levelIcon = Assets.decemberIcon;


        // The objects atlas is loaded in the constructor, independent of the background atlas.
        Assets.loadObjectsAtlas(world.glGame);

        vegetablesAllowed = new boolean[]{
                true, true, true, true, true, true, true, true, true, false};
        // The vegetable flags are the same as on level 46, but only the first four carnivorous
        // entries are true, and startNextWave uses four enemy classes.
        carnivorousPresent = new boolean[]{
                true, true, true, true, false, false, false, false, false, false};

        gate = new Gate(456,83,14,79,4);
    }

    /**
     * Uses the same path 1–3 atlas loader as path 3 but picks the path2 screens; disposeBackground
     * releases that atlas.
     */
    @Override
    public void loadBackground() {
        backgroundAtlas = Assets.loadPath1_3Atlas(world.glGame);
        backgroundScreen = Assets.path2;
        backgroundInfoScreen = Assets.path2Info;
    }

    @Override
    public void disposeBackground() {
        Assets.disposePath1_3Atlas();
    }

    /**
     * Clears the shared builder, then draws the sign text in two passes with a two-unit shift, and
     * afterwards resets fontPadY from 12 to 7 for later text.
     */
    @Override
    public void drawSignText() {
        sb.setLength(0);
        sb.append("\n\nBe careful: thorny branches!");
        Assets.glText.begin(71.0f, 40.0f, 3f, 1f);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 130, 200, 390);
        Assets.glText.end();
        Assets.glText.begin(250.0f, 200.0f, 75f, 1f);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 128, 202, 388);
        Assets.glText.end();
        Assets.glText.fontPadY = 7;
    }

    /**
     * Draws the story text in two passes. The second pass relies on the scale of 0.325 set by the
     * first, and fontPadY is reset to 7 at the end.
     */
    @Override
    public void drawStoryText() {
        sb.setLength(0);
        sb.append("With the last clashes of the summer, the frogs thought to have solved the bug issue. " +
                "But even the defeat of the Queen Bee brought peace to the Croak Valley. " +
                "Leaves start to fall, but the war isn't over, yet.");
        Assets.glText.begin(71.0f, 40.0f, 3f, 1f);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 10;
        Assets.glText.drawCentered(sb, 140, 200, 390);
        Assets.glText.end();
        Assets.glText.begin(250.0f, 200.0f, 75f, 1f);
        Assets.glText.drawCentered(sb, 138, 202, 388);
        Assets.glText.end();
        Assets.glText.fontPadY = 7;
    }

    @Override
    public void startNextWave() {
        // A non-null carnLoaded sends the wave to the inherited nextLoadedWave instead of the
        // groups below.
        if (carnLoaded != null) {
            super.nextLoadedWave();
        } else {
            if (currentWave == 0){
                // Each branch counts offsets from the value 4, which is passed to each constructor
                // after the path points.
                float frontOfWaveSpawnPoint = 4;

                // The 0 * 1f terms add zero, so wave 0 places its four single enemies 2 apart, at
                // 4, 6, 8 and 10.
                FatMeatEater currentEntity = new FatMeatEater(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity);
                carnSortedList.add(currentEntity);

                MeatEater currentEntity2 = new MeatEater(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 2f + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity2);
                carnSortedList.add(currentEntity2);

                Butcher currentEntity3 = new Butcher(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 4f + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity3);
                carnSortedList.add(currentEntity3);

                CorporationMyrmidon currentEntity4 = new CorporationMyrmidon(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 6f + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity4);
                carnSortedList.add(currentEntity4);

                // The wave counter moves on for the next call, and the next start is set 4000 ms
                // from now.
                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            } else if (currentWave == 1){
                // Waves 1 to 4 are identical: the same four classes spaced 4 apart, at 4, 8, 12
                // and 16.
                float frontOfWaveSpawnPoint = 4;

                FatMeatEater currentEntity = new FatMeatEater(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity);
                carnSortedList.add(currentEntity);

                MeatEater currentEntity2 = new MeatEater(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 4f + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity2);
                carnSortedList.add(currentEntity2);

                Butcher currentEntity3 = new Butcher(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 8f + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity3);
                carnSortedList.add(currentEntity3);

                CorporationMyrmidon currentEntity4 = new CorporationMyrmidon(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 12f + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity4);
                carnSortedList.add(currentEntity4);

                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            } else if (currentWave == 2){
                float frontOfWaveSpawnPoint = 4;

                FatMeatEater currentEntity = new FatMeatEater(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity);
                carnSortedList.add(currentEntity);

                MeatEater currentEntity2 = new MeatEater(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 4f + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity2);
                carnSortedList.add(currentEntity2);

                Butcher currentEntity3 = new Butcher(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 8f + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity3);
                carnSortedList.add(currentEntity3);

                CorporationMyrmidon currentEntity4 = new CorporationMyrmidon(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 12f + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity4);
                carnSortedList.add(currentEntity4);

                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            } else if (currentWave == 3){
                float frontOfWaveSpawnPoint = 4;

                FatMeatEater currentEntity = new FatMeatEater(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity);
                carnSortedList.add(currentEntity);

                MeatEater currentEntity2 = new MeatEater(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 4f + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity2);
                carnSortedList.add(currentEntity2);

                Butcher currentEntity3 = new Butcher(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 8f + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity3);
                carnSortedList.add(currentEntity3);

                CorporationMyrmidon currentEntity4 = new CorporationMyrmidon(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 12f + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity4);
                carnSortedList.add(currentEntity4);

                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            } else if (currentWave == 4){
                float frontOfWaveSpawnPoint = 4;

                FatMeatEater currentEntity = new FatMeatEater(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity);
                carnSortedList.add(currentEntity);

                MeatEater currentEntity2 = new MeatEater(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 4f + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity2);
                carnSortedList.add(currentEntity2);

                Butcher currentEntity3 = new Butcher(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 8f + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity3);
                carnSortedList.add(currentEntity3);

                CorporationMyrmidon currentEntity4 = new CorporationMyrmidon(levelPathInfo.pathPoints,
                        frontOfWaveSpawnPoint + 12f + 0 * 1f, world.glGame);
                carnivorouses.add(currentEntity4);
                carnSortedList.add(currentEntity4);

                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            } else if (currentWave == 5){
                float frontOfWaveSpawnPoint = 4;

                // Wave 5 spawns four meat eaters at 4, 5, 6 and 7.
                for (int i = 0; i < 4; i++) {
                    MeatEater currentEntity = new MeatEater(levelPathInfo.pathPoints,
                            frontOfWaveSpawnPoint + i * 1f, world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            } else if (currentWave == 6){
                float frontOfWaveSpawnPoint = 4;

                // Wave 6 spawns two butchers at 4 and 4.65, followed by two meat eaters at 7 and
                // 8.
                for (int i = 0; i < 2; i++) {
                    Butcher currentEntity = new Butcher(levelPathInfo.pathPoints,
                            frontOfWaveSpawnPoint + i * 0.65f, world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                for (int i = 0; i < 2; i++) {
                    MeatEater currentEntity = new MeatEater(levelPathInfo.pathPoints,
                            frontOfWaveSpawnPoint + 3f + i * 1f, world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            } else if (currentWave == 7){
                float frontOfWaveSpawnPoint = 4;

                // Wave 7 spawns six fat meat eaters at 4, 5.2, 6.4, 7.6, 8.8 and 10. Afterwards
                // currentWave is 8, and no branch spawns anything without carnLoaded.
                for (int i = 0; i < 6; i++) {
                    FatMeatEater currentEntity = new FatMeatEater(levelPathInfo.pathPoints,
                            frontOfWaveSpawnPoint + i * 1.2f, world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            }
        }
    }
}
