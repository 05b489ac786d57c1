/*
 * Sets up level 34, an eight-wave level on path 10, by filling fields inherited from WorldLevel
 * and overriding its hooks for the background, the sign and story panels, and wave spawning. Each
 * startNextWave call either hands off to nextLoadedWave when carnLoaded is set, or builds the
 * hard-coded enemy batch for currentWave. In that case it puts every enemy into both carnivorouses
 * and carnSortedList, then advances currentWave and sets currentWaveStartTimeMillis. Both text
 * methods share the inherited sb builder and the static Assets.glText object.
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

public class LevelSeptember02 extends WorldLevel {

    /**
     * Only configures inherited fields; currentWave starts at 0 so the first startNextWave call
     * builds wave 0.
     */
    public LevelSeptember02(World world) {
        super(world);

        this.season = Season.SUMMER;

        this.storyShowed = true;
        this.signShowed = true;

        this.levelNr = 34;
        this.name = Settings.levelLabelArr[levelNr-1]; //if 1 then position 0
        this.resources = 1200;

        this.nrOfWaves = 8;
        this.currentWave = 0;

        this.levelPathInfo = getPath10Info();
        
        this.levelIcon = Assets.septemberIcon;


        Assets.loadObjectsAtlas(world.glGame);

        // Each array holds ten flags: only the last vegetable slot is off and only the first five
        // carnivorous slots are on, while the waves below use five enemy classes.
        this.vegetablesAllowed = new boolean[]{true, true, true, true, true, true, true, true, true, false};
        this.carnivorousPresent = new boolean[]{true, true, true, true, true, false, false, false, false, false};
        this.gate = new Gate(456, 252, 14, 79, 6);
        
        this.specialDefense = SpecialDefense.RAIN;
        this.specialDefenseShots = 1;
        this.specialDefenseIcon = getSpecialTexture();
        
    }

    /**
     * Loads the same atlas as the September 03 and 04 levels, then takes this level's path10
     * screens from Assets.
     */
    @Override
    public void loadBackground() {
        this.backgroundAtlas = Assets.loadPath10_12Atlas(world.glGame);
        this.backgroundScreen = Assets.path10;
        this.backgroundInfoScreen = Assets.path10Info;
    }
    
    @Override
    public void disposeBackground() {
        Assets.disposePath10_12Atlas();
    }
    
    /**
     * Draws the sign message twice, each pass in its own begin/end block with different begin
     * arguments. The later pass lands on top, moved two units in each of the first two
     * drawCentered coordinates, with the third two units smaller.
     */
    @Override
    public void drawSignText() {
        // sb is reused across draws, so it is emptied first; otherwise the text would follow
        // whatever an earlier draw left in it.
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
        // Puts padding back to 7 for any later text drawn with the shared Assets.glText, so the 12
        // set above does not carry over.
        Assets.glText.fontPadY = 7;
    }

    /**
     * Same two-pass layout as drawSignText, with padding 10 and a second drawCentered coordinate
     * of 140 instead of 130.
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
        // The second pass repeats neither setScale nor fontPadY, so fontPadY is still 10 from the
        // first pass.
        Assets.glText.begin(250, 200, 75, 1);
        Assets.glText.drawCentered(sb, 138, 202, 388);
        Assets.glText.end();
        Assets.glText.fontPadY = 7;
    }
    
    /**
     * Called once per wave. With carnLoaded set, no hard-coded enemy is built and nextLoadedWave
     * takes over. Otherwise exactly one branch runs and increments currentWave, so once it reaches
     * 8 further calls add nothing.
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
                    // The second argument rises with i, giving 4, 5, ... 11 for these eight. Each
                    // enemy goes into both lists, so the two hold the same objects.
                    CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 4 + i * 1, world.glGame);
                    carnivorouses.add(myrmidon);
                    carnSortedList.add(myrmidon);
                }
                this.currentWave++;
                // The wave start time is 4000 ms, four seconds, after this call.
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
                    // Values run from 4 to about 29.3 (4 + 23 × 1.1), so the three myrmidons
                    // below, at 10, 11.2 and 12.4, fall inside that range rather than after it.
                    MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 4 + i * 1.1f, world.glGame);
                    carnivorouses.add(meatEater);
                    carnSortedList.add(meatEater);
                }
                for (int i = 0; i < 3; i++) {
                    CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 10 + i * 1.2f, world.glGame);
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
                    CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 9 + i * 1.2f, world.glGame);
                    carnivorouses.add(myrmidon);
                    carnSortedList.add(myrmidon);
                }
                this.currentWave++;
                this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
            } else if (currentWave == 4) {
                for (int i = 0; i < 15; i++) {
                    // Fifteen butchers span 4 to 13.1 (4 + 14 × 0.65); the five myrmidons take 10
                    // to 14.8, overlapping the tail.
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
                for (int i = 0; i < 4; i++) {
                    Destroyer destroyer = new Destroyer(levelPathInfo.pathPoints, 4 + i * 0.65f, world.glGame);
                    carnivorouses.add(destroyer);
                    carnSortedList.add(destroyer);
                }
                this.currentWave++;
                this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
            } else if (currentWave == 7) {
                for (int i = 0; i < 14; i++) {
                    // Last wave: fourteen myrmidons at 4 to 17; afterwards currentWave is 8, equal
                    // to nrOfWaves.
                    CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 4 + i * 1, world.glGame);
                    carnivorouses.add(myrmidon);
                    carnSortedList.add(myrmidon);
                }
                this.currentWave++;
                this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
            }
        }
    }
}
