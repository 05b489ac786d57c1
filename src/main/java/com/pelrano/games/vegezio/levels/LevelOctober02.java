/*
 * Defines autumn level 38: the constructor sets its starting resources, wave count, path, gate and
 * special defense, and loads the objects atlas. loadBackground loads the background atlas and
 * picks the path 11 screens, and disposeBackground frees that same atlas. The two draw methods
 * print captions through the shared Assets.glText object. Each startNextWave call either replays
 * loaded wave data or spawns the hard-coded group for currentWave, then advances currentWave and
 * schedules the next start; its eight branches match nrOfWaves.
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

public class LevelOctober02 extends WorldLevel {

	public LevelOctober02(World world) {
		super(world);
		season = Season.AUTUMN;
		storyShowed = true;
		signShowed = true;
		levelNr = 38; //1-based number
		// levelNr counts from 1 while levelLabelArr is indexed from 0, so level 38 takes its name
		// from index 37.
		name = Settings.levelLabelArr[levelNr - 1];
		resources = 965;
		nrOfWaves = 8;
		currentWave = 0;
		levelPathInfo = getPath11Info();
		levelIcon = Assets.octoberIcon;
		Assets.loadObjectsAtlas(world.glGame);
		// Ten flags, of which only the last is false.
		vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, true, true, false};
		carnivorousPresent = new boolean[] {true, true, true, true, true, false, false, false, false, false};
		gate = new Gate(456, 146, 14, 79, 4);
		specialDefense = SpecialDefense.SHEEPDOG;
		specialDefenseShots = 1;
		specialDefenseIcon = getSpecialTexture();
	}

	@Override
	public void loadBackground() {
		// Keep this paired with disposeBackground, which frees the atlas loaded here through
		// disposePath10_12Atlas.
		backgroundAtlas = Assets.loadPath10_12Atlas(world.glGame);
		backgroundScreen = Assets.path11;
		backgroundInfoScreen = Assets.path11Info;
	}
	
	@Override
	public void disposeBackground() {
		Assets.disposePath10_12Atlas();
	}

	@Override
	public void drawSignText() {
		// sb is reused between draw calls, so it is emptied before the caption is appended.
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
		// The caption is drawn twice with different begin arguments; the second drawCentered call
		// passes 128, 202, 388 instead of 130, 200, 390, so the two layers sit slightly offset.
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
		// glText is shared through Assets, so fontPadY is put back to 7 after being set to 12
		// here; otherwise text drawn later through it would keep the wider padding.
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append("With the last clashes of the summer, the frogs thought to have solved the bug issue. "
				+ "But even the defeat of the Queen Bee brought peace to the Croak Valley. "
				+ "Leaves start to fall, but the war isn't over, yet.");
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 140, 200, 390);
		Assets.glText.end();
		
		// This pass sets no scale or padding of its own and draws with the 0.325 scale and padding
		// of 10 that the first pass left on glText, so the two passes must stay in this order.
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.drawCentered(sb, 138, 202, 388);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void startNextWave() {
		// When wave data has been loaded (carnLoaded non-null), every call goes to nextLoadedWave
		// and the hard-coded waves below are skipped.
		if (carnLoaded != null)
			super.nextLoadedWave();
		else if (this.currentWave == 0) {
			// The second constructor argument rises by a fixed step per enemy: 4, 4.7, 5.4 and so
			// on up to 4 + 21 × 0.7 = 18.7 for the 22nd MeatEater; the myrmidons below take 15 to
			// 22, overlapping the tail of that range.
			for (int i = 0; i < 22; i++) {
				MeatEater carnivorous = new MeatEater(levelPathInfo.pathPoints, i * 0.7f + 4, world.glGame);
				// Every spawned enemy goes into both carnivorouses and carnSortedList, and any new
				// spawn loop has to add to both.
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			for (int i = 0; i < 8; i++) {
				CorporationMyrmidon carnivorous = new CorporationMyrmidon(levelPathInfo.pathPoints, i * 1f + 15, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			this.currentWave += 1;
			// The next wave's start time is set 4000 ms ahead of now, after currentWave has been
			// advanced.
			this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (this.currentWave == 1) {
			for (int i = 0; i < 3; i++) {
				Destroyer carnivorous = new Destroyer(levelPathInfo.pathPoints, i * 0.65f + 4, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			this.currentWave += 1;
			this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (this.currentWave == 2) {
			for (int i = 0; i < 12; i++) {
				CorporationMyrmidon carnivorous = new CorporationMyrmidon(levelPathInfo.pathPoints, i * 0.8f + 4, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			this.currentWave += 1;
			this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (this.currentWave == 3) {
			for (int i = 0; i < 15; i++) {
				FatMeatEater carnivorous = new FatMeatEater(levelPathInfo.pathPoints, i * 1f + 4, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			for (int i = 0; i < 3; i++) {
				CorporationMyrmidon carnivorous = new CorporationMyrmidon(levelPathInfo.pathPoints, i * 1.1f + 15, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			this.currentWave += 1;
			this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (this.currentWave == 4) {
			for (int i = 0; i < 3; i++) {
				Destroyer carnivorous = new Destroyer(levelPathInfo.pathPoints, i * 0.65f + 4, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			this.currentWave += 1;
			this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (this.currentWave == 5) {
			for (int i = 0; i < 15; i++) {
				MeatEater carnivorous = new MeatEater(levelPathInfo.pathPoints, i * 1f + 4, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			for (int i = 0; i < 5; i++) {
				Butcher carnivorous = new Butcher(levelPathInfo.pathPoints, i * 1.2f + 10, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			this.currentWave += 1;
			this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (this.currentWave == 6) {
			for (int i = 0; i < 10; i++) {
				Butcher carnivorous = new Butcher(levelPathInfo.pathPoints, i * 0.65f + 4, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			for (int i = 0; i < 4; i++) {
				CorporationMyrmidon carnivorous = new CorporationMyrmidon(levelPathInfo.pathPoints, i * 1.2f + 10, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			this.currentWave += 1;
			this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (this.currentWave == 7) {
			// The last wave spaces 43 MeatEaters by 0.4, from 4 to 4 + 42 × 0.4 = 20.8; once
			// currentWave reaches 8, no branch matches and further calls spawn nothing.
			for (int i = 0; i < 43; i++) {
				MeatEater carnivorous = new MeatEater(levelPathInfo.pathPoints, i * 0.4f + 4, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			this.currentWave += 1;
			this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
	}
}
