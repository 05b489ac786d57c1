/*
 * Sets up level 19, a spring level on path 7 with five scripted enemy waves, and draws its sign
 * and story text. The constructor fills the inherited WorldLevel fields and loads the objects
 * atlas, while loadBackground and disposeBackground bracket the path 7–9 atlas that the background
 * screens come from. Each startNextWave call spawns one wave into the shared enemy lists, advances
 * currentWave and stamps the wave's start time. When carnLoaded is set, that call hands over to
 * the inherited loaded-wave logic instead.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelMay03 extends WorldLevel {

    public LevelMay03(World world) {
        super(world);

        this.season = Season.SPRING;
        this.storyShowed = true;
        this.signShowed = true;
        this.levelNr = 19;
        // levelNr counts from one and the label array from zero, so level 19 reads index 18.
        this.name = Settings.levelLabelArr[this.levelNr - 1];
        this.resources = 1000;
        this.nrOfWaves = 5;
        this.currentWave = 0;
        this.levelPathInfo = getPath7Info();
        this.levelIcon = Assets.mayIcon;

        Assets.loadObjectsAtlas(world.glGame);

        // Both arrays hold ten flags. Only the first eight vegetable flags and the first three
        // carnivorous flags are true here.
        this.vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, true, false, false};
        this.carnivorousPresent = new boolean[] {true, true, true, false, false, false, false, false, false, false};

        this.gate = new Gate(456, 83, 14, 79, 8);

        this.specialDefense = SpecialDefense.SHEEPDOG;
        this.specialDefenseShots = 1;
        this.specialDefenseIcon = getSpecialTexture();
    }

    public void loadBackground() {
        // The screen fields below are read from Assets after this load call. disposeBackground
        // releases this same atlas, so the two calls are meant to be used as a pair.
        this.backgroundAtlas = Assets.loadPath7_9Atlas(world.glGame);
        this.backgroundScreen = Assets.path7;
        this.backgroundInfoScreen = Assets.path7Info;
    }

    public void disposeBackground() {
        Assets.disposePath7_9Atlas();
    }

    public void drawSignText() {
        // Clearing the shared builder first keeps text left over from an earlier draw out of this
        // one.
        sb.setLength(0);
        sb.append("\n\nBe careful: thorny branches!");

        Assets.glText.begin(71, 40, 3, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 12;

        // The sign is drawn twice. The second pass uses different begin arguments, and each
        // drawCentered argument is shifted by two.
        Assets.glText.drawCentered(sb, 130, 200, 390);

        Assets.glText.end();

        Assets.glText.begin(250, 200, 75, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 12;

        Assets.glText.drawCentered(sb, 128, 202, 388);

        Assets.glText.end();

        // glText is a shared Assets object, so the padding goes back to 7 for whatever draws next.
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

        // This pass sets neither scale nor padding, so it draws with the values glText holds after
        // the first pass.
        Assets.glText.begin(250, 200, 75, 1);

        Assets.glText.drawCentered(sb, 138, 202, 388);

        Assets.glText.end();

        Assets.glText.fontPadY = 7;
    }

    @Override
    public void startNextWave() {
        // With carnLoaded set, nextLoadedWave supplies the wave, and none of the scripted branches
        // below run.
        if (carnLoaded != null) {
            super.nextLoadedWave();
            return;
        }

        // Each branch spawns 18 enemies of one type, and their float argument grows linearly with
        // the index. Wave 0 uses 4 + i * 1.12, which runs from 4 at i = 0 to 23.04 at i = 17.
        if (this.currentWave == 0) {
            for (int i = 0; i < 18; i ++) {
                MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 4 + i * 1.12f, world.glGame);
                // Every enemy is added to both carnivorouses and carnSortedList, which keeps the
                // two lists holding the same enemies.
                carnivorouses.add(meatEater);
                carnSortedList.add(meatEater);
            }

            this.currentWave ++;
            // The start stamp is set 4000 ms after the current clock time.
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        } else if (this.currentWave == 1) {
            for (int i = 0; i < 18; i ++) {
                FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, 4 + i * 1.9f, world.glGame);
                carnivorouses.add(fatMeatEater);
                carnSortedList.add(fatMeatEater);
            }

            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        } else if (this.currentWave == 2) {
            for (int i = 0; i < 18; i ++) {
                MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 4 + i * 0.9f, world.glGame);
                carnivorouses.add(meatEater);
                carnSortedList.add(meatEater);
            }

            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        } else if (this.currentWave == 3) {
            for (int i = 0; i < 18; i ++) {
                FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, 4 + i * 1.2f, world.glGame);
                carnivorouses.add(fatMeatEater);
                carnSortedList.add(fatMeatEater);
            }

            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        } else if (this.currentWave == 4) {
            for (int i = 0; i < 18; i ++) {
                // This final wave spaces its Butchers by exactly 1, so they run from 4 to 21.
                Butcher carnivorous = new Butcher(levelPathInfo.pathPoints, 4 + i * 1f, world.glGame);
                carnivorouses.add(carnivorous);
                carnSortedList.add(carnivorous);
            }

            // After wave 4, currentWave equals nrOfWaves (5). No branch matches 5, so any further
            // call adds nothing.
            this.currentWave ++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        }
    }
}
