/*
 * Sets up level 27, a summer level on path 9 with 700 resources, five waves and one sheepdog
 * special-defense shot. It supplies the background, sign text, story text and wave spawns that
 * WorldLevel asks for. The constructor fills the inherited fields and loads the objects atlas, and
 * loadBackground and disposeBackground take and free the path 7–9 atlas. Both text methods reuse
 * the inherited builder sb and the shared Assets.glText. Each startNextWave call either passes to
 * loaded wave data or adds one hard-coded wave from five carnivore types, and then advances
 * currentWave.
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

public class LevelJuly03 extends WorldLevel
{

    public LevelJuly03 (World world)
    {
        super(world);
        season = Season.SUMMER;
        // Both flags start as true here rather than at their inherited values.
        storyShowed = true;
        signShowed = true;
        levelNr = 27;
        // levelNr is 1-based, so level 27 reads index 26 of the label array.
        name = Settings.levelLabelArr[levelNr-1];
        resources = 700;
        nrOfWaves = 5;
        currentWave = 0;
        levelPathInfo = getPath9Info();
        levelIcon = Assets.julyIcon;
        Assets.loadObjectsAtlas(world.glGame);

        // Nine of the ten vegetables are allowed. Five carnivore flags are set, equal to the
        // number of carnivore types spawned below.
        vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, true, true, false};
        carnivorousPresent = new boolean[] {true, true, true, true, true, false, false, false, false, false};
        gate = new Gate(456, 75, 14, 79, 6);
        specialDefense = SpecialDefense.SHEEPDOG;
        specialDefenseShots = 1;
        // This is called after specialDefense has been assigned SHEEPDOG.
        specialDefenseIcon = getSpecialTexture();
    }

    @Override
    public void loadBackground ()
    {
        // disposeBackground frees this same path 7–9 atlas.
        backgroundAtlas = Assets.loadPath7_9Atlas(world.glGame);
        backgroundScreen = Assets.path9;
        backgroundInfoScreen = Assets.path9Info;
    }

    @Override
    public void disposeBackground ()
    {
        Assets.disposePath7_9Atlas();
    }

    @Override
    public void drawSignText ()
    {
        //empty string builder
        sb.setLength(0);
        sb.append("\n\nBe careful: thorny branches!");

        Assets.glText.begin(71, 40, 3, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 12;
        // The same text is drawn in two passes with different begin arguments. The second is
        // shifted 2 units left, 2 higher in y and narrowed by 2, and covers the first.
        Assets.glText.drawCentered(sb, 130.0f, 200.0f, 390f);
        Assets.glText.end();
        Assets.glText.begin(250, 200, 75, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 128.0f, 202.0f, 388f);
        Assets.glText.end();
        // Assets.glText is shared, so the padding is restored to 7 and the 12 above stays local to
        // this method.
        Assets.glText.fontPadY = 7;
    }

    @Override
    public void drawStoryText ()
    {
        //empty string builder
        sb.setLength(0);
        sb.append("With the last clashes of the summer, the frogs thought to have solved ");
        sb.append("the bug issue. But even the defeat of the Queen Bee brought peace to the ");
        sb.append("Croak Valley. Leaves start to fall, but the war isn't over, yet.");

        Assets.glText.begin(71, 40, 3, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 10;
        // This is the two-pass draw again, with padding 10.
        Assets.glText.drawCentered(sb, 140f, 200f, 390f);
        Assets.glText.end();
        Assets.glText.begin(250, 200, 75, 1);
        Assets.glText.drawCentered(sb, 138f, 202f, 388f);
        Assets.glText.end();
        Assets.glText.fontPadY = 7;
    }

    @Override
    public void startNextWave ()
    {
        //use the loaded waves if present
        if (carnLoaded != null)
        {
            // When loaded wave data exists it takes over, and currentWave is not advanced in this
            // class.
            super.nextLoadedWave();
        } else if (currentWave == 0)
        {
            for (int i=0; i<4; i++)
            {
                // The second argument climbs by 1.2: 4.0, 5.2, 6.4, 7.6.
                CorporationMyrmidon cm = new CorporationMyrmidon(levelPathInfo.pathPoints, 4.0f + i*1.2f, world.glGame);
                // Both carnivorouses and carnSortedList receive every creature so the collections
                // stay aligned.
                carnivorouses.add(cm);
                carnSortedList.add(cm);
            }
            currentWave++;
            // The next wave start is set 4000 ms from the current time.
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        }
        else if (currentWave == 1)
        {
            for (int i=0; i<2; i++)
            {
                // The two destroyers get 4.0 and 4.65.
                Destroyer destroyer = new Destroyer(levelPathInfo.pathPoints, 4.0f + i*0.65f, world.glGame);
                carnivorouses.add(destroyer);
                carnSortedList.add(destroyer);
            }
            currentWave++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        }
        else if (currentWave == 2)
        {
            for (int i=0; i<5; i++)
            {
                // The meat eaters cover 4.0 to 4.0 + 4*0.9 = 7.6.
                MeatEater me = new MeatEater(levelPathInfo.pathPoints, 4.0f + i*0.9f, world.glGame);
                carnivorouses.add(me);
                carnSortedList.add(me);
            }
            // 0*1.2 adds nothing, so the myrmidon gets 10.0, past the final meat eater's 7.6.
            CorporationMyrmidon cm = new CorporationMyrmidon(levelPathInfo.pathPoints, 10.0f + 0*1.2f, world.glGame);
            carnivorouses.add(cm);
            carnSortedList.add(cm);
            currentWave++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        }
        else if (currentWave == 3)
        {
            for (int i=0; i<4; i++)
            {
                FatMeatEater fme = new FatMeatEater(levelPathInfo.pathPoints, 4.0f + i*1.2f, world.glGame);
                carnivorouses.add(fme);
                carnSortedList.add(fme);
            }
            for (int i=0; i<2; i++)
            {
                // These myrmidons take 9.0 and 10.2, after the fat meat eaters' 4.0 to 7.6.
                CorporationMyrmidon cm = new CorporationMyrmidon(levelPathInfo.pathPoints, 9.0f + i*1.2f, world.glGame);
                carnivorouses.add(cm);
                carnSortedList.add(cm);
            }
            currentWave++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        }
        else if (currentWave == 4)
        {
            for (int i=0; i<3; i++)
            {
                Butcher b = new Butcher(levelPathInfo.pathPoints, 4.0f + i*0.65f, world.glGame);
                carnivorouses.add(b);
                carnSortedList.add(b);
            }
            for (int i=0; i<2; i++)
            {
                // These myrmidons take 8.0 and 9.2, after the butchers' 4.0, 4.65 and 5.3.
                CorporationMyrmidon cm = new CorporationMyrmidon(levelPathInfo.pathPoints, 8.0f + i*1.2f, world.glGame);
                carnivorouses.add(cm);
                carnSortedList.add(cm);
            }
            currentWave++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        }
    }
}
