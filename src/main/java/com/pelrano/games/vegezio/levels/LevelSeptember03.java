/*
 * Sets up level 35, an eight-wave level on path 11 with the sheepdog special defense, by assigning
 * fields inherited from WorldLevel and overriding its background, text and wave hooks. Each
 * startNextWave call runs one of two routes. With carnLoaded set, it defers to nextLoadedWave.
 * Otherwise it builds the fixed batch for currentWave, adds each enemy to both carnivorouses and
 * carnSortedList, then increments currentWave and schedules currentWaveStartTimeMillis. The sign
 * and story methods write into the shared sb and static Assets.glText.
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

public class LevelSeptember03 extends WorldLevel {

    /**
     * Fills inherited configuration only; with currentWave at 0 the first startNextWave call
     * builds wave 0.
     */
    public LevelSeptember03(World world) {
        super(world);

        this.season = Season.SUMMER;

        this.storyShowed = true;
        this.signShowed = true;

        this.levelNr = 35;
        this.name = Settings.levelLabelArr[levelNr-1]; //if 1 then position 0
        // Starts with 1000 resources, against 1200 on level 34.
        this.resources = 1000;

        this.nrOfWaves = 8;
        this.currentWave = 0;

        this.levelPathInfo = getPath11Info();
        
        this.levelIcon = Assets.septemberIcon;


        Assets.loadObjectsAtlas(world.glGame);

        // Ten flags per array: the last vegetable slot is off, the first five carnivorous slots
        // are on, and the waves below spawn five enemy classes.
        this.vegetablesAllowed = new boolean[]{true, true, true, true, true, true, true, true, true, false};
        this.carnivorousPresent = new boolean[]{true, true, true, true, true, false, false, false, false, false};
        this.gate = new Gate(456, 146, 14, 79, 4);
        
        this.specialDefense = SpecialDefense.SHEEPDOG;
        this.specialDefenseShots = 1;
        this.specialDefenseIcon = getSpecialTexture();
        
    }

    /**
     * Loads the same atlas as the September 02 and 04 levels and picks the path11 screens from
     * Assets.
     */
    @Override
    public void loadBackground() {
        this.backgroundAtlas = Assets.loadPath10_12Atlas(world.glGame);
        this.backgroundScreen = Assets.path11;
        this.backgroundInfoScreen = Assets.path11Info;
    }
    
    @Override
    public void disposeBackground() {
        Assets.disposePath10_12Atlas();
    }
    
    /**
     * Renders the sign text in two begin/end passes with different begin arguments. The second,
     * drawn on top, is shifted two units in each of the first two drawCentered coordinates and is
     * two units smaller in the third.
     */
    @Override
    public void drawSignText() {
        // Empties the reused builder so the text does not follow leftovers from an earlier draw.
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
        Assets.glText.drawCentered(sb, 128, 202, 388);
        Assets.glText.end();
        // Padding goes back to 7 for later users of the shared Assets.glText; the 12 set above
        // would otherwise stay.
        Assets.glText.fontPadY = 7;
    }

    /**
     * Two-pass drawing like drawSignText, with padding 10 and a second drawCentered coordinate of
     * 140.
     */
    @Override
    public void drawStoryText() {
        sb.setLength(0);
        sb.append("With the last clashes of the summer, the frogs thought to have solved the bug issue. ");
        sb.append("But even the defeat of the Queen Bee brought peace to the Croak Valley. Leaves start to fall, but the war isn't over, yet.");
        Assets.glText.begin(71, 40, 3, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 10;
        Assets.glText.drawCentered(sb, 140, 200, 390);
        Assets.glText.end();
        // Neither setScale nor fontPadY is repeated, so this pass keeps fontPadY at 10 from the
        // first.
        Assets.glText.begin(250, 200, 75, 1);
        Assets.glText.drawCentered(sb, 138, 202, 388);
        Assets.glText.end();
        Assets.glText.fontPadY = 7;
    }
    
    /**
     * One call per wave. With carnLoaded set, nextLoadedWave replaces every hard-coded batch.
     * Otherwise the branch for currentWave runs and increments it, so after wave 7 currentWave is
     * 8 and later calls spawn nothing.
     */
    @Override
    public void startNextWave() {

        // if there are loaded carnivorous, use these
        // instead of the hardcoded ones
        if (carnLoaded != null) {
            super.nextLoadedWave();
        } else {

            if (currentWave == 0) {
                for (int i = 0; i < 8; i++) {
                    // The second argument grows with i, from 4 to 11 for these eight. Adding every
                    // enemy to both lists keeps them holding the same objects.
                    CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 4 + i * 1, world.glGame);
                    carnivorouses.add(myrmidon);
                    carnSortedList.add(myrmidon);
                }
                this.currentWave++;
                // The start time is set 4000 ms after this call.
                this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
            } else if (currentWave == 1) {
                for (int i = 0; i < 3; i++) {
                    Destroyer destroyer = new Destroyer(levelPathInfo.pathPoints, 4 + i * 0.65f, world.glGame);
                    carnivorouses.add(destroyer);
                    carnSortedList.add(destroyer);
                }
                this.currentWave++;
                this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
            } else if (currentWave == 2) {
                for (int i = 0; i < 24; i++) {
                    MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 4 + i * 1.1f, world.glGame);
                    carnivorouses.add(meatEater);
                    carnSortedList.add(meatEater);
                }
                for (int i = 0; i < 3; i++) {
                    // Myrmidons at 15, 16.2 and 17.4 fall inside the meat-eaters' 4 to about 29.3
                    // (4 + 23 × 1.1).
                    CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 15 + i * 1.2f, world.glGame);
                    carnivorouses.add(myrmidon);
                    carnSortedList.add(myrmidon);
                }
                this.currentWave++;
                this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
            } else if (currentWave == 3) {
                for (int i = 0; i < 15; i++) {
                    FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, 4 + i * 1, world.glGame);
                    carnivorouses.add(fatMeatEater);
                    carnSortedList.add(fatMeatEater);
                }
                for (int i = 0; i < 3; i++) {
                    // Myrmidons at 15 to 17.4 are in the range of the fat meat-eaters, whose
                    // values run from 4 to 18.
                    CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 15 + i * 1.2f, world.glGame);
                    carnivorouses.add(myrmidon);
                    carnSortedList.add(myrmidon);
                }
                this.currentWave++;
                this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
            } else if (currentWave == 4) {
                for (int i = 0; i < 4; i++) {
                    // Four destroyers at 4 to 5.95 (4 + 3 × 0.65).
                    Destroyer destroyer = new Destroyer(levelPathInfo.pathPoints, 4 + i * 0.65f, world.glGame);
                    carnivorouses.add(destroyer);
                    carnSortedList.add(destroyer);
                }
                this.currentWave++;
                this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
            } else if (currentWave == 5) {
                for (int i = 0; i < 15; i++) {
                    MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 4 + i * 1, world.glGame);
                    carnivorouses.add(meatEater);
                    carnSortedList.add(meatEater);
                }
                for (int i = 0; i < 5; i++) {
                    Butcher butcher = new Butcher(levelPathInfo.pathPoints, 10 + i * 1.2f, world.glGame);
                    carnivorouses.add(butcher);
                    carnSortedList.add(butcher);
                }
                this.currentWave++;
                this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
            } else if (currentWave == 6) {
                for (int i = 0; i < 15; i++) {
                    // Butchers span 4 to 13.1 (4 + 14 × 0.65); the myrmidons at 10 to 14.8 overlap
                    // them.
                    Butcher butcher = new Butcher(levelPathInfo.pathPoints, 4 + i * 0.65f, world.glGame);
                    carnivorouses.add(butcher);
                    carnSortedList.add(butcher);
                }
                for (int i = 0; i < 5; i++) {
                    CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 10 + i * 1.2f, world.glGame);
                    carnivorouses.add(myrmidon);
                    carnSortedList.add(myrmidon);
                }
                this.currentWave++;
                this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
            } else if (currentWave == 7) {
                for (int i = 0; i < 20; i++) {
                    // Last wave: twenty myrmidons at 4 to 15.4 (4 + 19 × 0.6); afterwards
                    // currentWave equals nrOfWaves, 8.
                    CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 4 + i * 0.6f, world.glGame);
                    carnivorouses.add(myrmidon);
                    carnSortedList.add(myrmidon);
                }
                this.currentWave++;
                this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
            }
        }
    }    
    
}
