/*
 * Sets up level 21, a spring level on path 6 with 1000 resources and a rain special defense. The
 * constructor fills the inherited level fields. loadBackground and disposeBackground manage the
 * path 4–6 atlas as a pair. Sign and story text are drawn twice each through the shared
 * Assets.glText. startNextWave either defers to nextLoadedWave when carnLoaded is set, or adds the
 * hard-coded enemies for currentWave 0 to 4 to both carnivorouses and carnSortedList, advancing
 * the counter each time; once the counter reaches 5, calls add nothing.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.CorporationMyrmidon;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelJune01 extends WorldLevel {

	// Creates a new June path. SPRING
	public LevelJune01(World world) {
		super(world);
		season = Season.SPRING;
		storyShowed = true;
		signShowed = true;
		levelNr = 21;
		// The label array is zero-based, so level 21 reads its name from index 20.
		name = Settings.levelLabelArr[levelNr - 1];
		resources = 1000;
		nrOfWaves = 5;
		currentWave = 0;
		levelPathInfo = getPath6Info();
		levelIcon = Assets.juneIcon;
		// The objects atlas loads in the constructor, while the background atlas waits for
		// loadBackground.
		Assets.loadObjectsAtlas(world.glGame);
		vegetablesAllowed = new boolean[] { true, true, true, true, true, true, true, true, true, false }; // All vegetables allowed, except 10th
		carnivorousPresent = new boolean[] { true, true, true, true, false, false, false, false, false, false };
		gate = new Gate(456, 146, 14, 79, 8);
		specialDefense = SpecialDefense.RAIN;
		specialDefenseShots = 1;
		specialDefenseIcon = getSpecialTexture();
	}

	// Loads the Background
	@Override
	public void loadBackground() {
		backgroundAtlas = Assets.loadPath4_6Atlas(world.glGame);
		backgroundScreen = Assets.path6;
		backgroundInfoScreen = Assets.path6Info;
	}

	// Dispose the Background
	@Override
	public void disposeBackground() {
		// This frees the atlas that loadBackground loaded; calling it without a prior load pairs
		// with nothing.
		Assets.disposePath4_6Atlas();
	}
	
	@Override
	public void drawSignText() {
		// The shared builder is cleared first so that earlier text is not drawn again.
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 130, 200, 390);
		Assets.glText.end();
		// The second pass repeats the same text 2 units left and 2 up, with a different begin
		// call.
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 128, 202, 388);
		Assets.glText.end();
		// This restores the padding of 7 for whatever text is drawn after this method.
		Assets.glText.fontPadY = 7;

	}	
	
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
		Assets.glText.begin(250, 200, 75, 1);
		// This pass keeps the scale and padding set for the first pass, since neither is set again
		// here.
		Assets.glText.drawCentered(sb, 138, 202, 388);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}
	
	// Decides the starting of the wave;
	@Override
	public void startNextWave() {
		// A non-null carnLoaded routes every call to nextLoadedWave instead of the waves below.
		if (carnLoaded != null) {
			super.nextLoadedWave();
			return;
		}
		if (currentWave == 0) { // 8 Myrmidons
			for (int i = 0; i < 8 ; i++) {
				// Values step by 1.2 per myrmidon: 4.0, 5.2, and so on up to 12.4.
				CorporationMyrmidon cMyrmi = new CorporationMyrmidon(levelPathInfo.pathPoints, 4.0f + i*1.2f, world.glGame);
				// Both collections receive each enemy, so they stay in step.
				carnivorouses.add(cMyrmi); carnSortedList.add(cMyrmi);
			}
			++currentWave;
			// The next wave's start time is 4000 ms from now.
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 1) { // 8 Butchers
			for (int i = 0; i < 8 ; i++) {
				// Eight butchers step by 0.65, from 4.0 to 8.55.
				Butcher butcher = new Butcher(levelPathInfo.pathPoints, 4.0f + i*0.65f, world.glGame);
				carnivorouses.add(butcher); carnSortedList.add(butcher);
			}
			++currentWave;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 2) { // 12 Meat eaters + 4 Myrmidon
			for (int i = 0; i < 12 ; i++) {
				// Twelve meat eaters step by 0.9, from 4.0 to 13.9.
				MeatEater eater = new MeatEater(levelPathInfo.pathPoints, 4.0f + i*0.9f, world.glGame);
				carnivorouses.add(eater); carnSortedList.add(eater);
			}
			for (int i = 0; i < 4 ; i++) {
				// The four myrmidons get 7.0, 8.2, 9.4 and 10.6.
				CorporationMyrmidon cMyrmi = new CorporationMyrmidon(levelPathInfo.pathPoints, 7.0f + i*1.2f, world.glGame);
				carnivorouses.add(cMyrmi); carnSortedList.add(cMyrmi);
			}
			++currentWave;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 3) { // 12 Fat Meats + 3 Myrmidon
			for (int i = 0; i < 12 ; i++) {
				// Twelve fat meat eaters step by 1.2, from 4.0 to 17.2.
				FatMeatEater fmEater = new FatMeatEater(levelPathInfo.pathPoints, 4.0f + i*1.2f, world.glGame);
				carnivorouses.add(fmEater); carnSortedList.add(fmEater);
			}
			for (int i = 0; i < 3; i++) {
				// The three myrmidons get 10.0, 11.2 and 12.4.
				CorporationMyrmidon cMyrmi = new CorporationMyrmidon(levelPathInfo.pathPoints, 10.0f + i*1.2f, world.glGame);
				carnivorouses.add(cMyrmi); carnSortedList.add(cMyrmi);
			}
			++currentWave;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 4) { // 14 Butchers + 3 Myrmidon
			for (int i = 0; i < 14 ; i++) {
				// Fourteen butchers step by 0.65, from 4.0 to 12.45.
				Butcher butcher = new Butcher(levelPathInfo.pathPoints, 4.0f + i*0.65f, world.glGame);
				carnivorouses.add(butcher); carnSortedList.add(butcher);
			}
			for (int i = 0; i < 3; i++) {
				// The three myrmidons get 8.0, 9.2 and 10.4.
				CorporationMyrmidon cMyrmi = new CorporationMyrmidon(levelPathInfo.pathPoints, 8.0f + i*1.2f, world.glGame);
				carnivorouses.add(cMyrmi); carnSortedList.add(cMyrmi);
			}
			// After this increment currentWave is 5, which no branch handles, so later calls spawn
			// nothing.
			++currentWave;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
	}
	
}
