/*
 * Defines autumn level 39 in the same shape as level 38: the constructor sets a larger resource
 * budget of 1475, path 12 and its own gate, and loads the objects atlas. loadBackground takes the
 * path 12 screens from the atlas that disposeBackground frees. The sign and story captions are
 * drawn in two passes on the shared glText object. Each startNextWave call either defers to loaded
 * wave data or spawns the hard-coded group for currentWave, advances currentWave and schedules the
 * next start 4000 ms ahead, with heavier waves than level 38.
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

public class LevelOctober03 extends WorldLevel {

	public LevelOctober03(World world) {
		super(world);
		season = Season.AUTUMN;
		storyShowed = true;
		signShowed = true;
		levelNr = 39; //1-based number
		// levelNr counts from 1, so level 39 takes its label from index 38 of levelLabelArr.
		name = Settings.levelLabelArr[levelNr - 1];
		resources = 1475;
		nrOfWaves = 8;
		currentWave = 0;
		levelPathInfo = getPath12Info();
		levelIcon = Assets.octoberIcon;
		Assets.loadObjectsAtlas(world.glGame);
		// Ten flags, of which only the last is false.
		vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, true, true, false};
		carnivorousPresent = new boolean[] {true, true, true, true, true, false, false, false, false, false};
		gate = new Gate(456, 252, 14, 79, 4);
		specialDefense = SpecialDefense.SHEEPDOG;
		specialDefenseShots = 1;
		specialDefenseIcon = getSpecialTexture();
	}

	@Override
	public void loadBackground() {
		// The atlas loaded here is the one disposePath10_12Atlas releases in disposeBackground, so
		// the two methods must stay paired.
		backgroundAtlas = Assets.loadPath10_12Atlas(world.glGame);
		backgroundScreen = Assets.path12;
		backgroundInfoScreen = Assets.path12Info;
	}
	
	@Override
	public void disposeBackground() {
		Assets.disposePath10_12Atlas();
	}

	@Override
	public void drawSignText() {
		// sb is shared between draw calls and is emptied first so that earlier text is not drawn
		// again.
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
		// Two passes with different begin arguments; the second drawCentered call passes 128, 202,
		// 388 instead of 130, 200, 390, offsetting the layers slightly.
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
		// fontPadY is reset from 12 back to 7 because glText lives in Assets and later text drawn
		// through it would otherwise keep this padding.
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
		
		// No scale or padding is set for this pass; it inherits the 0.325 scale and padding of 10
		// from the first pass, so reordering the passes would change how it is drawn.
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.drawCentered(sb, 138, 202, 388);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void startNextWave() {
		// A non-null carnLoaded means wave data was loaded, and nextLoadedWave then replaces all
		// hard-coded waves.
		if (carnLoaded != null)
			super.nextLoadedWave();
		else if (this.currentWave == 0) {
			// 43 MeatEaters are spaced by 0.4, from 4 to 4 + 42 × 0.4 = 20.8; the ten myrmidons
			// after them take 15 to 24, interleaving with the MeatEaters' upper range.
			for (int i = 0; i < 43; i++) {
				MeatEater carnivorous = new MeatEater(levelPathInfo.pathPoints, i * 0.4f + 4, world.glGame);
				// Each enemy is added to both carnivorouses and carnSortedList; a new spawn loop
				// must do the same.
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			for (int i = 0; i < 10; i++) {
				CorporationMyrmidon carnivorous = new CorporationMyrmidon(levelPathInfo.pathPoints, i * 1f + 15, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			this.currentWave += 1;
			// currentWave is advanced first and the next start is placed 4000 ms after now.
			this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (this.currentWave == 1) {
			for (int i = 0; i < 43; i++) {
				// Wave 1 repeats wave 0's spacing of 4 to 20.8 and 15 to 24, with FatMeatEaters in
				// place of MeatEaters.
				FatMeatEater carnivorous = new FatMeatEater(levelPathInfo.pathPoints, i * 0.4f + 4, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			for (int i = 0; i < 10; i++) {
				CorporationMyrmidon carnivorous = new CorporationMyrmidon(levelPathInfo.pathPoints, i * 1f + 15, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			this.currentWave += 1;
			this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (this.currentWave == 2) {
			// Three Destroyers spawn at 4, 4.65 and 5.3.
			for (int i = 0; i < 3; i++) {
				Destroyer carnivorous = new Destroyer(levelPathInfo.pathPoints, i * 0.65f + 4, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			this.currentWave += 1;
			this.currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (this.currentWave == 3) {
			// 18 Butchers run from 4 to 4 + 17 × 0.7 = 15.9, and the five myrmidons below take 15,
			// 16.1, 17.2, 18.3 and 19.4.
			for (int i = 0; i < 18; i++) {
				Butcher carnivorous = new Butcher(levelPathInfo.pathPoints, i * 0.7f + 4, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			for (int i = 0; i < 5; i++) {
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
			// The final branch, for currentWave 7, spawns 43 MeatEaters from 4 to 20.8; after it
			// currentWave is 8, no branch matches and later calls add no enemies.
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
