/*
 * Sets up level 32, a summer level, on the path-11 layout, and spawns its five waves of carnivores
 * on request. The constructor fills in the inherited level state: season, label, starting
 * resources, wave counter, path, allowed unit flags, gate and a single sheepdog special defense.
 * loadBackground and disposeBackground load and release the shared path 10–12 background atlas as
 * a pair. Each startNextWave call either hands off to the inherited loaded-wave logic or builds
 * the wave named by currentWave, puts every enemy into both enemy lists, advances the counter and
 * stamps the next wave start time.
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

public class LevelAugust04 extends WorldLevel 
{

	public LevelAugust04(World world)
	{
		super(world);
		
		season = Season.SUMMER;
		storyShowed = true;
		signShowed = true;
		
		levelNr = 32;
		// Level numbers start at 1 and the label array starts at 0, so level 32 reads index 31.
		name = Settings.levelLabelArr[levelNr - 1];
		resources = 800;
		nrOfWaves = 5;
		currentWave = 0;
		
		levelPathInfo = getPath11Info();
		levelIcon = Assets.augustIcon;
		
		Assets.loadObjectsAtlas(world.glGame);
		
		// Both arrays have ten entries: the first nine vegetable flags are true and the last is
		// false, and only the first five carnivore flags are true.
		vegetablesAllowed = new boolean[] {true,true,true,true,true,true,true,true,true,false};
		carnivorousPresent = new boolean[] {true,true,true,true,true,false,false,false,false,false};
		
		gate = new Gate(456f, 146f, 14f, 79f, 4);
		
		specialDefense = SpecialDefense.SHEEPDOG;
		specialDefenseShots = 1;
		specialDefenseIcon = getSpecialTexture();
	}
	
	@Override
	public void loadBackground() {
		// The atlas loaded here must be released through disposeBackground, which frees the same
		// path 10–12 atlas.
		backgroundAtlas = Assets.loadPath10_12Atlas(world.glGame);
		backgroundScreen = Assets.path11;
		backgroundInfoScreen = Assets.path11Info;
	}

	@Override
	public void disposeBackground()
	{
		Assets.disposePath10_12Atlas();		
	}
	
	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
		// The text is drawn twice, and the second pass is shifted two units in x and y with a
		// two-unit narrower width, which layers one copy over the other.
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 130, 200f, 390f);
		Assets.glText.end();
		Assets.glText.begin(250f, 200f, 75f, 1f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 128, 202f, 388f);
		Assets.glText.end();
		// Resets the vertical padding to 7 after the sign and story passes raise it, so later
		// glText users get the usual spacing.
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append("With the last clashes of the summer, the frogs thought to have solved the bug issue. ");
		sb.append("But even the defeat of the Queen Bee brought peace to the Croak Valley. Leaves start to fall, but the war isn't over, yet.");
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 140, 200f, 390f);
		Assets.glText.end();
		Assets.glText.begin(250f, 200f, 75f, 1f);
		// No setScale here: the 0.325 scale set in the first pass is still in effect.
		Assets.glText.drawCentered(sb, 138, 202f, 388f);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void startNextWave() {
		// When a saved wave list exists it takes precedence, and none of the hard-coded waves
		// below runs.
		if (carnLoaded != null)
		{
			super.nextLoadedWave();
			return;
		}
		if (currentWave == 0) // 6 Corporation myrmidons
		{
			for (int i = 0; i < 6; i++)
			{
				// The float argument grows by 1.1 per myrmidon, from 4.0 at i = 0 up to 9.5 at i =
				// 5.
				CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 4f + i*1.1f, world.glGame);
				carnivorouses.add(corporationMyrmidon);
				carnSortedList.add(corporationMyrmidon);
			}
			currentWave = currentWave + 1;
			// The next wave start is set to 4000 ms from now, and every branch uses the same
			// delay.
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 1) // 2 destroyers
		{
			for (int i = 0; i < 2; i++)
			{
				Destroyer destroyer = new Destroyer(levelPathInfo.pathPoints, 4f + i*0.65f, world.glGame);
				carnivorouses.add(destroyer);
				carnSortedList.add(destroyer);
			}
			currentWave = currentWave + 1;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 2) // 12 MeatEaters initally and then 3 Corporation Myrmidons
		{
			for (int i = 0; i < 12; i++)
			{
				MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 4f + i*0.9f, world.glGame);
				carnivorouses.add(meatEater);
				carnSortedList.add(meatEater);
			}
			for (int i = 0; i < 3; i++)
			{
				// The myrmidon values 10.0, 11.2 and 12.4 fall inside the meat eaters' range of
				// 4.0 to 13.9, so the two groups mix rather than follow one another.
				CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 10f + i*1.2f, world.glGame);
				carnivorouses.add(corporationMyrmidon);
				carnSortedList.add(corporationMyrmidon);
			}
			currentWave = currentWave + 1;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 3) // 10 FatMeatEaters initially and then 3 Corporation Myrmidons
		{
			for (int i = 0; i < 10; i++)
			{
				FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, 4f + i*1.1f, world.glGame);
				carnivorouses.add(fatMeatEater);
				carnSortedList.add(fatMeatEater);
			}
			for (int i = 0; i < 3; i++)
			{
				CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 9f + i*1.2f, world.glGame);
				carnivorouses.add(corporationMyrmidon);
				carnSortedList.add(corporationMyrmidon);
			}
			currentWave = currentWave + 1;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 4) // 12 Butchers initally and then 5 Corporation Myrmidons
		{
			for (int i = 0; i < 12; i++)
			{
				Butcher butcher = new Butcher(levelPathInfo.pathPoints, 4f + i*0.65f, world.glGame);
				carnivorouses.add(butcher);
				carnSortedList.add(butcher);
			}
			for (int i = 0; i < 5; i++)
			{
				// The myrmidon values run from 10.0 to 14.8, overlapping the butchers' 4.0 to
				// 11.15 at the low end.
				CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 10f + i*1.2f, world.glGame);
				carnivorouses.add(corporationMyrmidon);
				carnSortedList.add(corporationMyrmidon);
			}
			// Once currentWave reaches 5, which equals nrOfWaves, no branch matches and later
			// calls add nothing.
			currentWave = currentWave + 1;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
	}
}
