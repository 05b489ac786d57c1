/*
 * Sets up level 22, a spring level on path 7 with 800 resources and a sheepdog special defense.
 * The constructor fills the inherited level fields. loadBackground and disposeBackground load and
 * release the path 7–9 atlas. The text methods render sign and story lines in two offset passes
 * through Assets.glText. startNextWave either hands off to nextLoadedWave when carnLoaded is set,
 * or spawns the enemies for currentWave 0 to 4 into carnivorouses and carnSortedList, then bumps
 * the counter and sets the next start time 4000 ms ahead.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.CorporationMyrmidon;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelJune02 extends WorldLevel {

	// Creates a new June path. SPRING
	public LevelJune02(World world) {
		super(world);
		season = Season.SPRING;
		storyShowed = true;
		signShowed = true;
		levelNr = 22;
		// Index 21 of the zero-based label array holds level 22's name.
		name = Settings.levelLabelArr[levelNr - 1];
		resources = 800;
		nrOfWaves = 5;
		currentWave = 0;
		levelPathInfo = getPath7Info();
		levelIcon = Assets.juneIcon;
		// The objects atlas loads here rather than in loadBackground.
		Assets.loadObjectsAtlas(world.glGame);
		vegetablesAllowed = new boolean[] { true, true, true, true, true, true, true, true, true, false }; // All vegetables allowed, except 10th
		carnivorousPresent = new boolean[] { true, true, true, true, false, false, false, false, false, false };
		gate = new Gate(456, 83, 14, 79, 8);
		specialDefense = SpecialDefense.SHEEPDOG;
		specialDefenseShots = 1;
		specialDefenseIcon = getSpecialTexture();
	}

	// Loads the Background
	@Override
	public void loadBackground() {
		backgroundAtlas = Assets.loadPath7_9Atlas(world.glGame);
		backgroundScreen = Assets.path7;
		backgroundInfoScreen = Assets.path7Info;
	}

	// Dispose the Background
	@Override
	public void disposeBackground() {
		// This releases the atlas that loadBackground loaded.
		Assets.disposePath7_9Atlas();
	}
	
	@Override
	public void drawSignText() {
		// The builder is shared, so it is emptied before this text is appended.
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 130, 200, 390);
		Assets.glText.end();
		// The second pass draws the same text 2 units left and 2 up, with different begin
		// arguments.
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 128, 202, 388);
		Assets.glText.end();
		// Padding is reset to 7 for text drawn later.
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
		Assets.glText.drawCentered(sb, 138, 202, 388);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}
	
	// Decides the starting of the wave;
	@Override
	public void startNextWave() {
		// Loaded waves from carnLoaded take over, and the return skips the fixed waves.
		if (carnLoaded != null) {
			super.nextLoadedWave();
			return;
		}
		if (currentWave == 0) { // 6 Myrmidons
			for (int i = 0; i < 6 ; i++) {
				// The six myrmidons get values from 4.0 to 10.0, stepping by 1.2.
				CorporationMyrmidon cMyrmi = new CorporationMyrmidon(levelPathInfo.pathPoints, 4.0f + i*1.2f, world.glGame);
				carnivorouses.add(cMyrmi); carnSortedList.add(cMyrmi);
			}
			++currentWave;
			// The next start time is 4000 ms after now.
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 1) { // 5 Butchers
			for (int i = 0; i < 5 ; i++) {
				// The five butchers step by 0.65, from 4.0 to 6.6.
				Butcher butcher = new Butcher(levelPathInfo.pathPoints, 4.0f + i*0.65f, world.glGame);
				carnivorouses.add(butcher); carnSortedList.add(butcher);
			}
			++currentWave;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 2) { // 8 Meat eaters
			for (int i = 0; i < 8 ; i++) {
				// The eight meat eaters step by 0.9, from 4.0 to 10.3.
				MeatEater eater = new MeatEater(levelPathInfo.pathPoints, 4.0f + i*0.9f, world.glGame);
				carnivorouses.add(eater); carnSortedList.add(eater);
			}
			++currentWave;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 3) { // 12 Fat Meats
			for (int i = 0; i < 12 ; i++) {
				// Twelve fat meat eaters run from 4.0 to 17.2 in steps of 1.2.
				FatMeatEater fmEater = new FatMeatEater(levelPathInfo.pathPoints, 4.0f + i*1.2f, world.glGame);
				carnivorouses.add(fmEater); carnSortedList.add(fmEater);
			}
			++currentWave;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 4) { // 7 Butchers + 1 Myrmidon
			for (int i = 0; i < 7 ; i++) {
				// The seven butchers run from 4.0 to 7.9.
				Butcher butcher = new Butcher(levelPathInfo.pathPoints, 4.0f + i*0.65f, world.glGame);
				carnivorouses.add(butcher); carnSortedList.add(butcher);
			}
			// The lone myrmidon gets 8.0, since the 0*1.2 term adds nothing.
			CorporationMyrmidon cMyrmi = new CorporationMyrmidon(levelPathInfo.pathPoints, 8.0f + 0*1.2f, world.glGame);
			carnivorouses.add(cMyrmi); carnSortedList.add(cMyrmi);
			// currentWave now reaches 5, which no branch handles, so later calls spawn nothing.
			++currentWave;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
	}
	
}
