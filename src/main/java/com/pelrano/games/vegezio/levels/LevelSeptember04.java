/*
 * Sets up level 36, an eight-wave level on path 12 with the sheepdog special defense. It fills
 * fields inherited from WorldLevel and overrides its background, text and wave hooks.
 * startNextWave either defers to nextLoadedWave when carnLoaded is set, or builds the fixed enemy
 * batch for currentWave. In the second case it places every enemy in both carnivorouses and
 * carnSortedList, then moves currentWave on and sets currentWaveStartTimeMillis. The two text
 * methods share the inherited sb and the static Assets.glText object.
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

public class LevelSeptember04 extends WorldLevel {

    /**
     * Configures inherited fields only; currentWave starting at 0 makes the first startNextWave
     * call build wave 0.
     */
    public LevelSeptember04(World world) {
        super(world);

        this.season = Season.SUMMER;

        this.storyShowed = true;
        this.signShowed = true;

        this.levelNr = 36;
        this.name = Settings.levelLabelArr[levelNr-1]; //if 1 then position 0
        // Same 1000 resources as level 35.
        this.resources = 1000;

        this.nrOfWaves = 8;
        this.currentWave = 0;

        this.levelPathInfo = getPath12Info();
        
        this.levelIcon = Assets.septemberIcon;


        Assets.loadObjectsAtlas(world.glGame);

        // Ten flags in each array: only the last vegetable slot is off and only the first five
        // carnivorous slots are on, with five enemy classes used below.
        this.vegetablesAllowed = new boolean[]{true, true, true, true, true, true, true, true, true, false};
        this.carnivorousPresent = new boolean[]{true, true, true, true, true, false, false, false, false, false};
        this.gate = new Gate(456, 252, 14, 79, 4);
        
        this.specialDefense = SpecialDefense.SHEEPDOG;
        this.specialDefenseShots = 1;
        this.specialDefenseIcon = getSpecialTexture();
        
    }

    /**
     * Loads the atlas shared with the September 02 and 03 levels and takes this level's path12
     * screens from Assets.
     */
    @Override
    public void loadBackground() {
        this.backgroundAtlas = Assets.loadPath10_12Atlas(world.glGame);
        this.backgroundScreen = Assets.path12;
        this.backgroundInfoScreen = Assets.path12Info;
    }
    
    @Override
    public void disposeBackground() {
        Assets.disposePath10_12Atlas();
    }
    
    /**
     * Two begin/end passes with different begin arguments draw the same sign text. The later one
     * sits on top, offset two units in each of the first two drawCentered coordinates and two
     * units smaller in the third.
     */
    @Override
    public void drawSignText() {
        // The builder is reused, so clearing it stops the text from trailing earlier contents.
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
        // Leaves padding at 7 for later text on the shared Assets.glText instead of the 12 set
        // above.
        Assets.glText.fontPadY = 7;
    }

    /**
     * Draws the story like drawSignText does, with padding 10 and a second drawCentered coordinate
     * of 140.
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
        // No setScale or fontPadY call before this pass, so fontPadY is still 10 from the first.
        Assets.glText.begin(250, 200, 75, 1);
        Assets.glText.drawCentered(sb, 138, 202, 388);
        Assets.glText.end();
        Assets.glText.fontPadY = 7;
    }
    
    /**
     * Runs once per wave. A non-null carnLoaded sends every wave to nextLoadedWave. Otherwise the
     * matching branch spawns its batch and increments currentWave, so at 8 no branch matches and
     * nothing more is added.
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
                    // The second argument is 4 + i, 4 to 11 here. Both lists receive each enemy,
                    // so they hold the same objects.
                    CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 4 + i * 1, world.glGame);
                    carnivorouses.add(myrmidon);
                    carnSortedList.add(myrmidon);
                }
                this.currentWave++;
                // Next wave start is four seconds, 4000 ms, from now.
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
                    // Myrmidons at 15, 16.2 and 17.4 fall inside the meat-eaters' 4 to about 29.3.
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
                    CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 15 + i * 1.2f, world.glGame);
                    carnivorouses.add(myrmidon);
                    carnSortedList.add(myrmidon);
                }
                this.currentWave++;
                this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
            } else if (currentWave == 4) {
                for (int i = 0; i < 2; i++) {
                    // Two destroyers, at 4 and 4.65, fewer than wave 1's three.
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
                for (int i = 0; i < 11; i++) {
                    // Eleven butchers at 4 to 10.5 (4 + 10 × 0.65), then four myrmidons at 10,
                    // 11.2, 12.4 and 13.6.
                    Butcher butcher = new Butcher(levelPathInfo.pathPoints, 4 + i * 0.65f, world.glGame);
                    carnivorouses.add(butcher);
                    carnSortedList.add(butcher);
                }
                for (int i = 0; i < 4; i++) {
                    CorporationMyrmidon myrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 10 + i * 1.2f, world.glGame);
                    carnivorouses.add(myrmidon);
                    carnSortedList.add(myrmidon);
                }
                this.currentWave++;
                this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
            } else if (currentWave == 7) {
                for (int i = 0; i < 16; i++) {
                    // Last wave: sixteen myrmidons at 4 to 13 (4 + 15 × 0.6); currentWave then
                    // reaches nrOfWaves, 8.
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
