/*
 * Sets up one scripted level: the constructor fills the inherited settings such as number, label,
 * resources, path, gate and special defence. loadBackground and disposeBackground pair up loading
 * and releasing the shared path atlas. drawSignText and drawStoryText write through the shared
 * Assets.glText renderer. startNextWave steps through five scripted waves by currentWave, spawning
 * units for the current index, moving the index on and setting the next start time.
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

public class LevelAugust02 extends WorldLevel {
    public LevelAugust02(World world) {
        super(world);

        season = Season.SUMMER;
        storyShowed = true;
        signShowed = true;

        levelNr = 30;
        // With levelNr 30 this reads label entry 29, since the array is indexed from 0.
        name = Settings.levelLabelArr[levelNr - 1];
        // This level starts with 700 resources.
        resources = 700;

        nrOfWaves = 5;
        currentWave = 0;
        levelPathInfo = this.getPath9Info();
        levelIcon = Assets.augustIcon;

        Assets.loadObjectsAtlas(this.world.glGame);

        // Of ten vegetable flags the first nine are on; of ten carnivore flags the first five are
        // on.
        vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, true, true, false};
        carnivorousPresent = new boolean[] {true, true, true, true, true, false, false, false, false, false};

        gate = new Gate(456, 75, 14, 79, 6);

        specialDefense = SpecialDefense.SHEEPDOG;
        specialDefenseShots = 1;
        specialDefenseIcon = this.getSpecialTexture();
    }

    @Override
    public void loadBackground() {
        // The same atlas must be released through disposeBackground; path9 and path9Info are taken
        // from Assets after it loads.
        this.backgroundAtlas = Assets.loadPath7_9Atlas(this.world.glGame);
        this.backgroundScreen = Assets.path9;
        this.backgroundInfoScreen = Assets.path9Info;
    }

    @Override
    public void disposeBackground() {
        Assets.disposePath7_9Atlas();
    }

    @Override
    public void drawSignText() {
        // The shared builder is cleared so no earlier text is drawn again.
        sb.setLength(0);
        sb.append("\n\nBe careful: thorny branches!");

        // First pass in the darker colour, offset two units from the second pass drawn on top,
        // which gives the text a shadow.
        Assets.glText.begin(71, 40, 3, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 130, 200, 390);
        Assets.glText.end();

        Assets.glText.begin(250, 200, 75, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 128, 202, 388);
        Assets.glText.end();

        // Padding is put back to 7 because glText is shared by all drawing code.
        Assets.glText.fontPadY = 7;
    }

    @Override
    public void drawStoryText() {
        sb.setLength(0);
        sb.append("With the last clashes of the summer, the frogs thought to have solved the bug issue. ");
        sb.append("But even the defeat of the Queen Bee brought peace to the Croak Valley. ");
        sb.append("Leaves start to fall, but the war isn't over, yet.");

        Assets.glText.begin(71, 40, 3, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 10;
        Assets.glText.drawCentered(sb, 140, 200, 390);
        Assets.glText.end();

        Assets.glText.begin(250, 200, 75, 1);
        // No scale or padding is set here; the first pass's settings still apply.
        Assets.glText.drawCentered(sb, 138, 202, 388);
        Assets.glText.end();

        Assets.glText.fontPadY = 7;
    }

    @Override
    public void startNextWave() {
        // A set carnLoaded hands wave creation to nextLoadedWave and skips the scripted branches.
        if (this.carnLoaded != null) {
            super.nextLoadedWave();
            return;
        }

        if (this.currentWave == 0) {
            // Six CorporationMyrmidons receive 4, 5.1, 6.2, 7.3, 8.4 and 9.5 as the second
            // argument.
            for (int i = 0; i < 6; i++) {
                CorporationMyrmidon cm = new CorporationMyrmidon(this.levelPathInfo.pathPoints, 4 + i * 1.1f, this.world.glGame);
                this.carnivorouses.add(cm);
                this.carnSortedList.add(cm);
            }
            this.currentWave++;
            // Start time is now plus 4000 ms.
            this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
        }
        else if (this.currentWave == 1) {
            for (int i = 0; i < 2; i++) {
                // The two Destroyers get 4 and 4.65.
                Destroyer d = new Destroyer(this.levelPathInfo.pathPoints, 4 + i * 0.65f, this.world.glGame);
                this.carnivorouses.add(d);
                this.carnSortedList.add(d);
            }
            this.currentWave++;
            this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
        }
        else if (this.currentWave == 2) {
            // Twelve MeatEaters run from 4 to 13.9 in steps of 0.9; the three CorporationMyrmidons
            // get 10, 11.2 and 12.4.
            for (int i = 0; i < 12; i++) {
                MeatEater me = new MeatEater(this.levelPathInfo.pathPoints, 4 + i * 0.9f, this.world.glGame);
                this.carnivorouses.add(me);
                this.carnSortedList.add(me);
            }
            for (int i = 0; i < 3; i++) {
                CorporationMyrmidon cm = new CorporationMyrmidon(this.levelPathInfo.pathPoints, 10 + i * 1.2f, this.world.glGame);
                this.carnivorouses.add(cm);
                this.carnSortedList.add(cm);
            }
            this.currentWave++;
            this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
        }
        else if (this.currentWave == 3) {
            // Ten FatMeatEaters run from 4 to 13.9 in steps of 1.1; the CorporationMyrmidons add
            // 9, 10.2 and 11.4.
            for (int i = 0; i < 10; i++) {
                FatMeatEater fme = new FatMeatEater(this.levelPathInfo.pathPoints, 4 + i * 1.1f, this.world.glGame);
                this.carnivorouses.add(fme);
                this.carnSortedList.add(fme);
            }
            for (int i = 0; i < 3; i++) {
                CorporationMyrmidon cm = new CorporationMyrmidon(this.levelPathInfo.pathPoints, 9 + i * 1.2f, this.world.glGame);
                this.carnivorouses.add(cm);
                this.carnSortedList.add(cm);
            }
            this.currentWave++;
            this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
        }
        else if (this.currentWave == 4) {
            // Twelve Butchers run from 4 to 11.15 in steps of 0.65; five CorporationMyrmidons
            // follow at 10, 11.2, 12.4, 13.6 and 14.8.
            for (int i = 0; i < 12; i++) {
                Butcher b = new Butcher(this.levelPathInfo.pathPoints, 4 + i * 0.65f, this.world.glGame);
                this.carnivorouses.add(b);
                this.carnSortedList.add(b);
            }
            for (int i = 0; i < 5; i++) {
                CorporationMyrmidon cm = new CorporationMyrmidon(this.levelPathInfo.pathPoints, 10 + i * 1.2f, this.world.glGame);
                this.carnivorouses.add(cm);
                this.carnSortedList.add(cm);
            }
            // currentWave ends at 5 here, and later calls fall through every branch without
            // spawning.
            this.currentWave++;
            this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
        }
    }
}
