/*
 * Sets up level 41, an autumn level on path 11 with eight scripted waves. Most of its waves
 * combine two or three enemy types, each type placed as its own group. The constructor fills the
 * inherited level fields and loads the objects atlas, and loadBackground and disposeBackground
 * handle the path 10–12 atlas. Each startNextWave call appends the enemies of the current wave to
 * both shared lists, one group after another. It then bumps currentWave and stamps a start time
 * 4000 ms ahead. When carnLoaded is set, the call defers to the inherited nextLoadedWave.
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

public class LevelNovember01 extends WorldLevel {

    public LevelNovember01(World world) {
        super(world);

        this.season = Season.AUTUMN;
        this.storyShowed = true;
        this.signShowed = true;
        this.levelNr = 41;
        // The one-based level 41 reads label index 40.
        this.name = Settings.levelLabelArr[this.levelNr - 1];
        this.resources = 900;
        this.nrOfWaves = 8;
        this.currentWave = 0;
        this.levelPathInfo = getPath11Info();
        this.levelIcon = Assets.novemberIcon;

        Assets.loadObjectsAtlas(world.glGame);

        // Here nine of the ten vegetable flags and five of the ten carnivorous flags are true.
        this.vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, true, true, false};
        this.carnivorousPresent = new boolean[] {true, true, true, true, true, false, false, false, false, false};

        this.gate = new Gate(456, 146, 14, 79, 4);

        this.specialDefense = SpecialDefense.SHEEPDOG;
        this.specialDefenseShots = 1;
        this.specialDefenseIcon = getSpecialTexture();
    }

    public void loadBackground() {
        // The path11 screens are read after this atlas is loaded, and disposeBackground frees the
        // same atlas.
        this.backgroundAtlas = Assets.loadPath10_12Atlas(world.glGame);
        this.backgroundScreen = Assets.path11;
        this.backgroundInfoScreen = Assets.path11Info;
    }

    public void disposeBackground() {
        Assets.disposePath10_12Atlas();
    }

    public void drawSignText() {
        sb.setLength(0);
        sb.append("\n\nBe careful: thorny branches!");

        Assets.glText.begin(71, 40, 3, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 12;

        // The sign text is drawn in two passes with different begin arguments and drawCentered
        // arguments offset by two.
        Assets.glText.drawCentered(sb, 130, 200, 390);

        Assets.glText.end();

        Assets.glText.begin(250, 200, 75, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 12;

        Assets.glText.drawCentered(sb, 128, 202, 388);

        Assets.glText.end();

        // This puts the shared padding back to 7.
        Assets.glText.fontPadY = 7;
    }

    public void drawStoryText() {
        sb.setLength(0);
        sb.append("With the last clashes of the summer, the frogs thought to have solved the bug issue. ");
        sb.append("But even the defeat of the Queen Bee brought peace to the Croak Valley. Leaves start to ");
        sb.append("fall, but the war isn't over, yet.");

        Assets.glText.begin(71, 40, 3, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 10;

        Assets.glText.drawCentered(sb, 140, 200, 390);

        Assets.glText.end();

        Assets.glText.begin(250, 200, 75, 1);

        Assets.glText.drawCentered(sb, 138, 202, 388);

        Assets.glText.end();

        // The same reset to 7 applies after the story text's padding of 10.
        Assets.glText.fontPadY = 7;
    }

    @Override
    public void startNextWave() {
        // A set carnLoaded means nextLoadedWave runs, and the scripted groups below are skipped.
        if (carnLoaded != null) {
            super.nextLoadedWave();
            return;
        }

        if (this.currentWave == 0) {
            // Wave 0 has three groups of five, each started at a higher base value. Myrmidons run
            // from 4 to 8, MeatEaters from 10 to 12.8 and Butchers from 15 to 17.8.
            for (int i = 0; i < 5; i ++) {
                CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 4 + i * 1f, world.glGame);
                // Each enemy goes into both carnivorouses and carnSortedList, in group order,
                // whatever its float value.
                carnivorouses.add(myrmidon);
                carnSortedList.add(myrmidon);
            }

            for (int i = 0; i < 5; i ++) {
                MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 10 + i * 0.7f, world.glGame);
                carnivorouses.add(meatEater);
                carnSortedList.add(meatEater);
            }

            for (int i = 0; i < 5; i ++) {
                Butcher butcher = new Butcher(levelPathInfo.pathPoints, 15 + i * 0.7f, world.glGame);
                carnivorouses.add(butcher);
                carnSortedList.add(butcher);
            }

            // currentWave advances only after all groups of the wave have been added.
            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        } else if (this.currentWave == 1) {
            // Wave 1 has 7 enemies: four Myrmidons from 4 to 6.4, then three Destroyers from 8 to
            // 9.7.
            for (int i = 0; i < 4; i ++) {
                CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 4 + i * 0.8f, world.glGame);
                carnivorouses.add(myrmidon);
                carnSortedList.add(myrmidon);
            }

            for (int i = 0; i < 3; i ++) {
                Destroyer destroyer = new Destroyer(levelPathInfo.pathPoints, 8 + i * 0.85f, world.glGame);
                carnivorouses.add(destroyer);
                carnSortedList.add(destroyer);
            }

            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        } else if (this.currentWave == 2) {
            // Wave 2 has 20 enemies: twelve FatMeatEaters from 4 to 12.8, then eight Myrmidons
            // from 15 to 22.
            for (int i = 0; i < 12; i ++) {
                FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, 4 + i * 0.8f, world.glGame);
                carnivorouses.add(fatMeatEater);
                carnSortedList.add(fatMeatEater);
            }

            for (int i = 0; i < 8; i ++) {
                CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 15 + i * 1f, world.glGame);
                carnivorouses.add(myrmidon);
                carnSortedList.add(myrmidon);
            }

            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        } else if (this.currentWave == 3) {
            // In wave 3 the ranges overlap. FatMeatEaters run from 4 to 18, and the three
            // Myrmidons fall inside that span, from 15 to 17.2.
            for (int i = 0; i < 15; i ++) {
                FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, 4 + i * 1f, world.glGame);
                carnivorouses.add(fatMeatEater);
                carnSortedList.add(fatMeatEater);
            }

            for (int i = 0; i < 3; i ++) {
                CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 15 + i * 1.1f, world.glGame);
                carnivorouses.add(myrmidon);
                carnSortedList.add(myrmidon);
            }

            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        } else if (this.currentWave == 4) {
            // Wave 4 is the smallest, with only three Destroyers at 4, 4.65 and 5.3.
            for (int i = 0; i < 3; i ++) {
                Destroyer destroyer = new Destroyer(levelPathInfo.pathPoints, 4 + i * 0.65f, world.glGame);
                carnivorouses.add(destroyer);
                carnSortedList.add(destroyer);
            }

            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        } else if (this.currentWave == 5) {
            // The ranges overlap here too. MeatEaters run from 4 to 18, while Butchers run from 10
            // to 14.8.
            for (int i = 0; i < 15; i ++) {
                MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 4 + i * 1f, world.glGame);
                carnivorouses.add(meatEater);
                carnSortedList.add(meatEater);
            }

            for (int i = 0; i < 5; i ++) {
                Butcher carnivorous = new Butcher(levelPathInfo.pathPoints, 10 + i * 1.2f, world.glGame);
                carnivorouses.add(carnivorous);
                carnSortedList.add(carnivorous);
            }

            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        } else if (this.currentWave == 6) {
            // Wave 6 has ten Butchers from 4 to 9.85, then four Myrmidons from 10 to 13.6.
            for (int i = 0; i < 10; i ++) {
                Butcher butcher = new Butcher(levelPathInfo.pathPoints, 4 + i * 0.65f, world.glGame);
                carnivorouses.add(butcher);
                carnSortedList.add(butcher);
            }

            for (int i = 0; i < 4; i ++) {
                CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 10 + i * 1.2f, world.glGame);
                carnivorouses.add(myrmidon);
                carnSortedList.add(myrmidon);
            }

            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        } else if (this.currentWave == 7) {
            // The final wave is one dense group of 43 MeatEaters with a step of 0.4, spanning 4 to
            // 20.8.
            for (int i = 0; i < 43; i ++) {
                MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 4 + i * 0.4f, world.glGame);
                carnivorouses.add(meatEater);
                carnSortedList.add(meatEater);
            }

            // After this wave currentWave equals nrOfWaves (8), so later calls match no branch and
            // spawn nothing.
            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        }
    }
}
