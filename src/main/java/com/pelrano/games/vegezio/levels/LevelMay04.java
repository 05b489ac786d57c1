/*
 * Sets up level 20, a spring level on path 8 with five waves of 18 enemies each and a starting
 * resource value of 550. The constructor fills the inherited level fields and loads the objects
 * atlas, and loadBackground and disposeBackground load and release the path 7–9 atlas.
 * startNextWave either delegates to the inherited loaded-wave logic or spawns the next scripted
 * wave. It then moves currentWave forward and records the wave's start time.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelMay04 extends WorldLevel {

    public LevelMay04(World world) {
        super(world);

        this.season = Season.SPRING;
        this.storyShowed = true;
        this.signShowed = true;
        this.levelNr = 20;
        // levelNr is one-based, so this reads label index 19.
        this.name = Settings.levelLabelArr[this.levelNr - 1];
        this.resources = 550;
        this.nrOfWaves = 5;
        this.currentWave = 0;
        this.levelPathInfo = getPath8Info();
        this.levelIcon = Assets.mayIcon;

        Assets.loadObjectsAtlas(world.glGame);

        // These flags match level 19. Of the ten entries in each array, eight vegetables and three
        // carnivorous entries are true.
        this.vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, true, false, false};
        this.carnivorousPresent = new boolean[] {true, true, true, false, false, false, false, false, false, false};

        this.gate = new Gate(456, 83, 14, 79, 8);

        this.specialDefense = SpecialDefense.SHEEPDOG;
        this.specialDefenseShots = 1;
        this.specialDefenseIcon = getSpecialTexture();
    }

    public void loadBackground() {
        // This is the same atlas as level 19, but here path8 and path8Info are picked from it
        // after loading.
        this.backgroundAtlas = Assets.loadPath7_9Atlas(world.glGame);
        this.backgroundScreen = Assets.path8;
        this.backgroundInfoScreen = Assets.path8Info;
    }

    public void disposeBackground() {
        // This releases the atlas loaded by loadBackground.
        Assets.disposePath7_9Atlas();
    }

    public void drawSignText() {
        // The builder is shared, so it is reset before the sign text is appended.
        sb.setLength(0);
        sb.append("\n\nBe careful: thorny branches!");

        Assets.glText.begin(71, 40, 3, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 12;

        Assets.glText.drawCentered(sb, 130, 200, 390);

        Assets.glText.end();

        Assets.glText.begin(250, 200, 75, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 12;

        // The second pass shifts each drawCentered argument by two relative to the first.
        Assets.glText.drawCentered(sb, 128, 202, 388);

        Assets.glText.end();

        // This restores the shared glText padding to 7 after the sign's value of 12.
        Assets.glText.fontPadY = 7;
    }

    public void drawStoryText() {
        // The same reset happens before the three sentences are appended into one run of text.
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

        // Padding returns from 10 to 7 because glText is shared.
        Assets.glText.fontPadY = 7;
    }

    @Override
    public void startNextWave() {
        // A non-null carnLoaded sends the call to nextLoadedWave, which bypasses the scripted
        // waves and the counter update below.
        if (carnLoaded != null) {
            super.nextLoadedWave();
            return;
        }

        if (this.currentWave == 0) {
            for (int i = 0; i < 18; i ++) {
                // The steps differ from level 19. Wave 0 uses 1, so its MeatEaters run from 4 to
                // 21.
                MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 4 + i * 1f, world.glGame);
                carnivorouses.add(meatEater);
                carnSortedList.add(meatEater);
            }

            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        } else if (this.currentWave == 1) {
            for (int i = 0; i < 18; i ++) {
                // Step 1.9 spreads the FatMeatEaters from 4 to 36.3.
                FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, 4 + i * 1.9f, world.glGame);
                carnivorouses.add(fatMeatEater);
                carnSortedList.add(fatMeatEater);
            }

            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        } else if (this.currentWave == 2) {
            for (int i = 0; i < 18; i ++) {
                // The smaller step of 0.8 packs this wave into 4 to 17.6.
                MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 4 + i * 0.8f, world.glGame);
                carnivorouses.add(meatEater);
                carnSortedList.add(meatEater);
            }

            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        } else if (this.currentWave == 3) {
            for (int i = 0; i < 18; i ++) {
                FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, 4 + i * 1f, world.glGame);
                carnivorouses.add(fatMeatEater);
                carnSortedList.add(fatMeatEater);
            }

            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        } else if (this.currentWave == 4) {
            for (int i = 0; i < 18; i ++) {
                // The last wave's Butchers span 4 to 17.6.
                Butcher carnivorous = new Butcher(levelPathInfo.pathPoints, 4 + i * 0.8f, world.glGame);
                carnivorouses.add(carnivorous);
                carnSortedList.add(carnivorous);
            }

            // Once currentWave reaches 5, no branch matches, so further calls do nothing.
            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        }
    }
}
