/*
 * Defines one playable level as a WorldLevel subclass by filling inherited fields and overriding
 * its hooks. The constructor sets the season, the level number and its label, the starting
 * resources, the wave count, the path, the allowed-unit and present-enemy flags, a gate and a
 * sheepdog special defense. loadBackground and disposeBackground acquire and release one
 * background atlas as a pair. The two draw methods render fixed sign and story text. startNextWave
 * is called once per wave: unless carnLoaded holds a loaded wave set, it uses currentWave to pick
 * one of eight hard-coded enemy groups, then advances currentWave and sets the next start time
 * 4000 ms ahead.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.CorporationMyrmidon;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Destroyer;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelDecember02 extends WorldLevel {
    public LevelDecember02(World world) {
        super(world);

        season = Season.AUTUMN;

        storyShowed = true;
        signShowed = true;

        levelNr = 46;
        // levelNr counts from 1 but the label array is zero-based, so level 46 reads entry 45.
        name = Settings.levelLabelArr[levelNr - 1];
        resources = 1250; // Starting number
        // This count matches the eight branches in startNextWave, which cover currentWave 0 to 7;
        // keep the two in step when a wave is added or removed.
        nrOfWaves = 8;
        currentWave = 0;

        // The path info supplies the pathPoints that every enemy built in startNextWave receives,
        // so it is set here before any wave can start.
        levelPathInfo = getPath3Info();
        levelIcon = Assets.decemberIcon;


        // The shared objects atlas is loaded as soon as the level is constructed, separately from
        // the background atlas that loadBackground handles.
        Assets.loadObjectsAtlas(world.glGame);

        // Both arrays hold ten flags. Here the first nine vegetable entries are true and the last
        // is false, and the first five carnivorous entries are true, while startNextWave spawns
        // five enemy classes.
        vegetablesAllowed = new boolean[]{
                true, true, true, true, true, true, true, true, true, false};
        carnivorousPresent = new boolean[]{
                true, true, true, true, true, false, false, false, false, false};

        gate = new Gate(456,83,14,79,4);

        // Grants a single use of the sheepdog special defense; the icon comes from
        // getSpecialTexture, which is called after the kind and shot count are set.
        specialDefense = SpecialDefense.SHEEPDOG;
        specialDefenseShots = 1;
        specialDefenseIcon = getSpecialTexture();
    }

    /**
     * Loads the path 1–3 atlas and picks the path 3 screens, matching getPath3Info in the
     * constructor; disposeBackground releases that same atlas, so the two calls belong together.
     */
    @Override
    public void loadBackground() {
        backgroundAtlas = Assets.loadPath1_3Atlas(world.glGame);
        backgroundScreen = Assets.path3;
        backgroundInfoScreen = Assets.path3Info;
    }

    @Override
    public void disposeBackground() {
        Assets.disposePath1_3Atlas();
    }

    /**
     * sb is a shared builder, so setLength(0) clears any text left over from earlier draws. The
     * same text is drawn twice with different begin settings, the second pass shifted two units (x
     * 128 instead of 130, y 202 instead of 200, width 388 instead of 390). fontPadY is set back to
     * 7 at the end so that text drawn later does not keep the padding of 12.
     */
    @Override
    public void drawSignText() {
        sb.setLength(0);
        // The two leading line breaks push the single sentence down two lines inside the centered
        // block.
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
     * Uses the same two-pass layout as the sign, with fontPadY 10. The second pass sets no scale,
     * so it draws at the 0.325 left over from the first pass.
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
        // When carnLoaded holds a loaded wave set, the inherited nextLoadedWave handles the wave
        // and none of the hard-coded groups below is used.
        if (carnLoaded != null) {
            super.nextLoadedWave();
        } else {
            // Wave 0
            if (currentWave == 0){
                // Each branch starts from the value 4 and adds per-group offsets. The resulting
                // float is passed to each enemy constructor after the path points.
                float frontOfWaveSpawnPoint = 4;

                // Wave 0 spawns 15 enemies: myrmidons at 4, 5, 6, 7 and 8, meat eaters at 10,
                // 10.7, 11.4, 12.1 and 12.8, and butchers at 15, 15.7, 16.4, 17.1 and 17.8.
                for (int i = 0; i < 5; i++) {
                    CorporationMyrmidon currentEntity =
                            new CorporationMyrmidon(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + i * 1,
                                    world.glGame);
                    // Every enemy is added to both carnivorouses and carnSortedList, here and in
                    // all branches below.
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                for (int i = 0; i < 5; i++) {
                    MeatEater currentEntity =
                            new MeatEater(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + 6 + i * 0.7f,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                for (int i = 0; i < 5; i++) {
                    Butcher currentEntity =
                            new Butcher(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + 11 + i * 0.7f,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                // Advancing currentWave makes the next call build the following group. The next
                // start is set 4000 ms after the current clock.
                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            } else if (currentWave == 1){
                float frontOfWaveSpawnPoint = 4;

                // Wave 1 uses the same three groups packed tighter. Step 0.8 places myrmidons from
                // 4 to 7.2, and step 0.4 places meat eaters from 10 to 11.6 and butchers from 15
                // to 16.6.
                for (int i = 0; i < 5; i++) {
                    CorporationMyrmidon currentEntity =
                            new CorporationMyrmidon(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + i * 0.8f,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                for (int i = 0; i < 5; i++) {
                    MeatEater currentEntity =
                            new MeatEater(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + 6 + i * 0.4f,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                for (int i = 0; i < 5; i++) {
                    Butcher currentEntity =
                            new Butcher(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + 11 + i * 0.4f,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            } else if (currentWave == 2){
                float frontOfWaveSpawnPoint = 4;

                // Wave 2 spawns 23 enemies: myrmidons from 4 to 5.6, six meat eaters from 10 to
                // 11.5, and six butchers from 15 to 16.5, all in steps of 0.4 or 0.3.
                for (int i = 0; i < 5; i++) {
                    CorporationMyrmidon currentEntity =
                            new CorporationMyrmidon(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + i * 0.4f,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                for (int i = 0; i < 6; i++) {
                    MeatEater currentEntity =
                            new MeatEater(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + 6 + i * 0.3f,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                for (int i = 0; i < 6; i++) {
                    Butcher currentEntity =
                            new Butcher(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + 11 + i * 0.3f,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                // A fourth group of six fat meat eaters follows at 17, 17.4 and so on up to 19.
                for (int i = 0; i < 6; i++) {
                    FatMeatEater currentEntity =
                            new FatMeatEater(levelPathInfo.pathPoints,
                                    frontOfWaveSpawnPoint + 13 + i * 0.4f, world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            } else if (currentWave == 3){
                float frontOfWaveSpawnPoint = 4;

                // Wave 3 spawns fifteen fat meat eaters at 4 through 18. Three myrmidons at 15,
                // 16.1 and 17.2 fall inside that same span.
                for (int i = 0; i < 15; i++) {
                    FatMeatEater currentEntity =
                            new FatMeatEater(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + i * 1,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                for (int i = 0; i < 3; i++) {
                    CorporationMyrmidon currentEntity =
                            new CorporationMyrmidon(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + 11 + i * 1.1f,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            } else if (currentWave == 4){
                float frontOfWaveSpawnPoint = 4;

                // Wave 4 is only three destroyers, at 4, 4.65 and 5.3, and it is the only wave
                // that uses this class.
                for (int i = 0; i < 3; i++) {
                    Destroyer currentEntity =
                            new Destroyer(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + i * 0.65f,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            } else if (currentWave == 5){
                float frontOfWaveSpawnPoint = 4;

                // Wave 5 spawns eight meat eaters at 4 to 11. Two butchers at 10 and 11.2 overlap
                // the tail of that line.
                for (int i = 0; i < 8; i++) {
                    MeatEater currentEntity =
                            new MeatEater(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + i * 1,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                for (int i = 0; i < 2; i++) {
                    Butcher currentEntity =
                            new Butcher(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + 6 + i * 1.2f,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            } else if (currentWave == 6){
                float frontOfWaveSpawnPoint = 4;

                // Wave 6 spawns 20 enemies: eight butchers from 4 to 8.55, four myrmidons from 10
                // to 13.6, and eight meat eaters from 14 to 21.
                for (int i = 0; i < 8; i++) {
                    Butcher currentEntity =
                            new Butcher(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + i * 0.65f,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                for (int i = 0; i < 4; i++) {
                    CorporationMyrmidon currentEntity =
                            new CorporationMyrmidon(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + 6 + i * 1.2f,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                for (int i = 0; i < 8; i++) {
                    MeatEater currentEntity =
                            new MeatEater(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + 10 + i * 1,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            } else if (currentWave == 7){
                float frontOfWaveSpawnPoint = 4;

                // Wave 7 is the last hard-coded group: fourteen meat eaters from 4 to 9.2 in steps
                // of 0.4. After it currentWave is 8, so later calls without carnLoaded match no
                // branch and spawn nothing.
                for (int i = 0; i < 14; i++) {
                    MeatEater currentEntity =
                            new MeatEater(levelPathInfo.pathPoints, frontOfWaveSpawnPoint + i * 0.4f,
                                    world.glGame);
                    carnivorouses.add(currentEntity);
                    carnSortedList.add(currentEntity);
                }

                currentWave++;
                currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

            }
        }
    }
}
