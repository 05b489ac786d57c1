/*
 * Sets up level 4, a winter level on path 4 with 630 resources and three waves. It supplies the
 * background, sign text, story text and wave spawns that WorldLevel asks for. The constructor
 * fills the inherited fields and loads the objects atlas, while loadBackground and
 * disposeBackground take and free the path 4–6 atlas. Both text methods reuse the inherited
 * builder sb and the shared Assets.glText. Each startNextWave call either hands off to loaded wave
 * data or adds one hard-coded wave to the carnivore lists and advances currentWave.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelJanuary04 extends WorldLevel
{

    public LevelJanuary04 (World world)
    {
        super(world);
        season = Season.WINTER;
        levelNr = 4;
        // levelNr is 1-based, so level 4 reads index 3 of Settings.levelLabelArr.
        name = Settings.levelLabelArr[levelNr-1];
        resources = 630;
        nrOfWaves = 3;
        currentWave = 0;
        levelPathInfo = getPath4Info();
        levelIcon = Assets.januaryIcon;
        Assets.loadObjectsAtlas(world.glGame);

        // Each array holds ten flags; here the first seven vegetables are allowed and the first
        // two carnivore entries are marked present.
        vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, false, false, false};
        carnivorousPresent = new boolean[] {true, true, false, false, false, false, false, false, false, false};
        // gate
        gate = new Gate(456, 252, 14, 79, 5);
    }

    @Override
    public void loadBackground ()
    {
        // The path 4–6 atlas loaded here is the one disposeBackground releases.
        backgroundAtlas = Assets.loadPath4_6Atlas(world.glGame);
        backgroundScreen = Assets.path4;
        backgroundInfoScreen = Assets.path4Info;
    }

    @Override
    public void disposeBackground ()
    {
        Assets.disposePath4_6Atlas();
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
        // The text is drawn twice with different begin arguments. The second pass is 2 units
        // further left, 2 higher in y and 2 narrower, and is drawn over the first.
        Assets.glText.drawCentered(sb, 130.0f, 200.0f, 390f);
        Assets.glText.end();
        Assets.glText.begin(250, 200, 75, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 128.0f, 202.0f, 388f);
        Assets.glText.end();
        // Assets.glText is shared, so the padding goes back to 7; otherwise the 12 set above would
        // carry into later text.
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
        // This uses the same two-pass draw as the sign, here with padding 10.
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
            // Loaded wave data, when present, takes precedence over the hard-coded waves below,
            // and currentWave is not changed in this class.
            super.nextLoadedWave();
        } else if (currentWave == 0)
        {
            for (int i=0; i<5; i++)
            {
                // The second argument grows by 2.5 per creature: 4.0, 6.5, 9.0, 11.5, 14.0.
                MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 4.0f + i*2.5f, world.glGame);
                // Every creature goes into both carnivorouses and carnSortedList, which keeps the
                // two collections in step.
                carnivorouses.add(meatEater);
                carnSortedList.add(meatEater);
            }
            currentWave++;
            // The next wave's start time is set 4000 ms after now.
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        }
        else if (currentWave == 1)
        {
            for (int i=0; i<8; i++)
            {
                // With a step of 4.0, the eight values run from 4.0 up to 4.0 + 7*4.0 = 32.0.
                FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, 4.0f + i*4.0f, world.glGame);
                carnivorouses.add(fatMeatEater);
                carnSortedList.add(fatMeatEater);
            }
            currentWave++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        }
        else if (currentWave == 2)
        {
            for (int i=0; i<8; i++)
            {
                // With a step of 2.0, the eight values run from 4.0 to 18.0.
                MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 4.0f + i*2.0f, world.glGame);
                carnivorouses.add(meatEater);
                carnSortedList.add(meatEater);
            }
            currentWave++;
            currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
        }
    }
}
