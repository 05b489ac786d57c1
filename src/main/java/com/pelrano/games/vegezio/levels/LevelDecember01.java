/*
 * Sets up level 45, an autumn level on the path-6 layout, and spawns its eight waves of
 * carnivores. The constructor writes the inherited level fields, including 1200 starting
 * resources, the wave count, allowed unit flags, the gate and one rain special-defense shot.
 * Background loading and disposal work as a pair on the path 4–6 atlas, and the sign and story
 * texts reuse the two-pass offset drawing. startNextWave either defers to the inherited
 * loaded-wave path or builds wave currentWave from several enemy types. It adds each enemy to both
 * lists, advances the counter and delays the next wave by four seconds, 137 enemies across all
 * eight waves.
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

public class LevelDecember01 extends WorldLevel 
{

	public LevelDecember01(World world)
	{
		super(world);
		
		season = Season.AUTUMN;
		storyShowed = true;
		signShowed = true;
		
		levelNr = 45;
		// With 1-based level numbers, level 45 takes label index 44.
		name = Settings.levelLabelArr[levelNr - 1];
		resources = 1200;
		nrOfWaves = 8;
		currentWave = 0;
		
		levelPathInfo = getPath6Info();
		levelIcon = Assets.decemberIcon;
		
		Assets.loadObjectsAtlas(world.glGame);
		
		vegetablesAllowed = new boolean[] {true,true,true,true,true,true,true,true,true,false};
		carnivorousPresent = new boolean[] {true,true,true,true,true,false,false,false,false,false};
		
		gate = new Gate(456f, 146f, 14f, 79f, 4);
		
		// Only one rain shot is granted, and getSpecialTexture is called after specialDefense is
		// set so the icon matches that defense.
		specialDefense = SpecialDefense.RAIN;
		specialDefenseShots = 1;
		specialDefenseIcon = getSpecialTexture();
	}
	
	@Override
	public void loadBackground() {
		// Every atlas loaded here is released by the matching disposePath4_6Atlas call in
		// disposeBackground.
		backgroundAtlas = Assets.loadPath4_6Atlas(world.glGame);
		backgroundScreen = Assets.path6;
		backgroundInfoScreen = Assets.path6Info;
	}

	@Override
	public void disposeBackground()
	{
		Assets.disposePath4_6Atlas();		
	}
	
	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		// First pass, drawn 130 wide at (200, 390); the second pass below is drawn 128 wide at
		// (202, 388) with different begin values, so the two copies overlap with a two-unit
		// offset.
		Assets.glText.drawCentered(sb, 130, 200f, 390f);
		Assets.glText.end();
		Assets.glText.begin(250f, 200f, 75f, 1f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 128, 202f, 388f);
		Assets.glText.end();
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
		// This pass uses a padding of 10 rather than the sign's 12, and the second pass keeps both
		// that padding and the 0.325 scale because neither is reset in between.
		Assets.glText.drawCentered(sb, 140, 200f, 390f);
		Assets.glText.end();
		Assets.glText.begin(250f, 200f, 75f, 1f);
		Assets.glText.drawCentered(sb, 138, 202f, 388f);
		Assets.glText.end();
		// Puts the padding back to 7 for whatever draws text next.
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void startNextWave() {
		// A non-null saved wave list overrides everything below, and currentWave is not touched
		// here.
		if (carnLoaded != null)
		{
			super.nextLoadedWave();
			return;
		}
		if (currentWave == 0) // 5 Corporation myrmidons, 5 MeatEaters, 5 Butchers
		{
			for (int i = 0; i < 5; i++)
			{
				// The three groups start at 4, 10 and 15, so with steps of 1.0 and 0.7 their
				// values stay apart: 4–8, 10–12.8 and 15–17.8.
				CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 4f + i*1f, world.glGame);
				carnivorouses.add(corporationMyrmidon);
				carnSortedList.add(corporationMyrmidon);
			}
			for (int i = 0; i < 5; i++)
			{
				MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 10f + i*0.7f, world.glGame);
				carnivorouses.add(meatEater);
				carnSortedList.add(meatEater);
			}
			for (int i = 0; i < 5; i++)
			{
				Butcher butcher = new Butcher(levelPathInfo.pathPoints, 15f + i*0.7f, world.glGame);
				carnivorouses.add(butcher);
				carnSortedList.add(butcher);
			}
			currentWave = currentWave + 1;
			// Every branch sets the same 4000 ms delay after incrementing the wave counter.
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 1) // 5 Corporation myrmidons, 5 MeatEaters, 5 Butchers
		{
			for (int i = 0; i < 5; i++)
			{
				// This wave repeats wave 0's mix with smaller steps (0.8 and 0.4), giving 4–7.2,
				// 10–11.6 and 15–16.6.
				CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 4f + i*0.8f, world.glGame);
				carnivorouses.add(corporationMyrmidon);
				carnSortedList.add(corporationMyrmidon);
			}
			for (int i = 0; i < 5; i++)
			{
				MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 10f + i*0.4f, world.glGame);
				carnivorouses.add(meatEater);
				carnSortedList.add(meatEater);
			}
			for (int i = 0; i < 5; i++)
			{
				Butcher butcher = new Butcher(levelPathInfo.pathPoints, 15f + i*0.4f, world.glGame);
				carnivorouses.add(butcher);
				carnSortedList.add(butcher);
			}
			currentWave = currentWave + 1;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 2) // 6 Corporation Myrmidons, 6 MeatEaters, 6 Butchers and 6 FatMeatEaters
		{
			for (int i = 0; i < 6; i++)
			{
				CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 4f + i*0.4f, world.glGame);
				carnivorouses.add(corporationMyrmidon);
				carnSortedList.add(corporationMyrmidon);
			}
			for (int i = 0; i < 6; i++)
			{
				MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 10f + i*0.3f, world.glGame);
				carnivorouses.add(meatEater);
				carnSortedList.add(meatEater);
			}
			for (int i = 0; i < 6; i++)
			{
				Butcher butcher = new Butcher(levelPathInfo.pathPoints, 15f + i*0.3f, world.glGame);
				carnivorouses.add(butcher);
				carnSortedList.add(butcher);
			}
			for (int i = 0; i < 6; i++)
			{
				// The fat meat eaters start at 17.0 and reach 19.0, while the butchers run from
				// 15.0 to 16.5, so the two groups sit next to each other. Insertion order follows
				// the loops and not these values.
				FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, 17f + i*0.4f, world.glGame);
				carnivorouses.add(fatMeatEater);
				carnSortedList.add(fatMeatEater);
			}
			currentWave = currentWave + 1;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 3) // 15 FatMeatEaters, 3 Corporation Myrmidons
		{
			for (int i = 0; i < 15; i++)
			{
				// Fifteen values from 4.0 to 18.0 in steps of 1.0, and the myrmidons below at
				// 15.0, 16.1 and 17.2 fall among the last of them.
				FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, 4f + i*1f, world.glGame);
				carnivorouses.add(fatMeatEater);
				carnSortedList.add(fatMeatEater);
			}
			for (int i = 0; i < 3; i++)
			{
				CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 15f + i*1.1f, world.glGame);
				carnivorouses.add(corporationMyrmidon);
				carnSortedList.add(corporationMyrmidon);
			}
			currentWave = currentWave + 1;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 4) // 3 Destroyers
		{
			for (int i = 0; i < 3; i++)
			{
				// Three destroyers with values 4.0, 4.65 and 5.3.
				Destroyer destroyer = new Destroyer(levelPathInfo.pathPoints, 4f + i*0.65f, world.glGame);
				carnivorouses.add(destroyer);
				carnSortedList.add(destroyer);
			}
			currentWave = currentWave + 1;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 5) // 8 MeatEaters, 2 Butchers
		{
			for (int i = 0; i < 8; i++)
			{
				MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 4f + i*1f, world.glGame);
				carnivorouses.add(meatEater);
				carnSortedList.add(meatEater);
			}
			for (int i = 0; i < 2; i++)
			{
				// The two butchers at 10.0 and 11.2 overlap the meat eaters, which run from 4.0 to
				// 11.0.
				Butcher butcher = new Butcher(levelPathInfo.pathPoints, 10f + i*1.2f, world.glGame);
				carnivorouses.add(butcher);
				carnSortedList.add(butcher);
			}
			currentWave = currentWave + 1;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 6) // 8 Butchers, 4 Corporation Myrmidons, 8 MeatEaters
		{
			for (int i = 0; i < 8; i++)
			{
				Butcher butcher = new Butcher(levelPathInfo.pathPoints, 4f + i*0.65f, world.glGame);
				carnivorouses.add(butcher);
				carnSortedList.add(butcher);
			}
			for (int i = 0; i < 4; i++)
			{
				CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(levelPathInfo.pathPoints, 10f + i*1.2f, world.glGame);
				carnivorouses.add(corporationMyrmidon);
				carnSortedList.add(corporationMyrmidon);
			}
			for (int i = 0; i < 8; i++)
			{
				// The last meat eater group runs from 14.0 to 21.0, after the myrmidons at 10.0 to
				// 13.6 and the butchers at 4.0 to 8.55.
				MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 14f + i*1f, world.glGame);
				carnivorouses.add(meatEater);
				carnSortedList.add(meatEater);
			}
			currentWave = currentWave + 1;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 7) // 32 MeatEaters
		{
			for (int i = 0; i < 32; i++)
			{
				// Thirty-two values spaced 0.4 apart, from 4.0 up to 4.0 + 31 × 0.4 = 16.4.
				MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, 4f + i*0.4f, world.glGame);
				carnivorouses.add(meatEater);
				carnSortedList.add(meatEater);
			}
			// After this the counter equals 8, the value of nrOfWaves, so no branch matches and
			// later calls spawn nothing.
			currentWave = currentWave + 1;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
	}
}
