/*
 * Sets up one autumn level and spawns its nine scripted enemy waves. The constructor fixes the
 * level's number, label, resources, path, gate, allowed vegetables and a single sheepdog
 * special-defense shot. The overrides load and release the path-10 background and draw the sign
 * and story text. Each startNextWave call either hands over to the inherited loaded-wave logic or
 * builds the batch for currentWave. That batch goes into both carnivorouses and carnSortedList,
 * then currentWave advances and the next start time is stamped.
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

public class LevelDecember04 extends WorldLevel {

	public LevelDecember04(World world) {
		super(world);
		
		// Basic level
		season = Season.AUTUMN;
		storyShowed = true;
		signShowed = true;
		levelNr = 48;
		// levelNr counts from one while the label array is indexed from zero, so level 48 reads
		// Settings.levelLabelArr[47]; this line must stay after levelNr is assigned.
		name = Settings.levelLabelArr[levelNr-1];
		resources = 1450;
		nrOfWaves = 9;
		currentWave = 0;

		// Paths
		levelPathInfo = getPath10Info();

		// Vegetables
		levelIcon = Assets.decemberIcon;
		// The shared objects atlas is loaded here in the constructor, ahead of any wave that
		// builds enemies with world.glGame.
		Assets.loadObjectsAtlas(world.glGame);

		// Both flag arrays hold ten entries; here nine vegetables are allowed and the first five
		// carnivorous flags are set.
		vegetablesAllowed = new boolean[] { true, true, true, true, true,
				true, true, true, true, false };
		carnivorousPresent = new boolean[] { true, true, true, true, true, false,
				false, false, false, false };
		
		// Gate
		gate = new Gate(456, 252, 14, 79, 4);
		
		// Special defense
		specialDefense = SpecialDefense.SHEEPDOG;
		// Only one special-defense shot is granted on this level.
		specialDefenseShots = 1;
		specialDefenseIcon = getSpecialTexture();
	}

	@Override
	public void loadBackground() {
		// This loads the path 10–12 atlas group, which disposeBackground releases; both methods
		// must name the same group.
		backgroundAtlas = Assets.loadPath10_12Atlas(world.glGame);
		backgroundScreen = Assets.path10;
		backgroundInfoScreen = Assets.path10Info;
	}

	@Override
	public void disposeBackground() {
		Assets.disposePath10_12Atlas();
	}

	@Override
	public void drawSignText() {
		// The shared builder sb is cleared first so the sentence is not appended to text left from
		// an earlier draw.
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
		// The text is drawn in two passes with different begin arguments; the second sits two
		// units over on each axis and is two units narrower (128, 202, 388 against 130, 200, 390).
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
		// fontPadY is a field on the shared Assets.glText, so it is set back to 7 after drawing;
		// leaving 12 would carry over to later text.
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append("With the last clashes of the summer, the frogs thought to have solved the bug issue. ");
		sb.append("But even the defeat of the Queen Bee brought peace to the Croak Valley. ");
		sb.append("Leaves start to fall, but the war isn't over, yet.");
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 140, 200, 390);
		Assets.glText.end();
		Assets.glText.begin(250, 200, 75, 1);
		// This second pass sets no scale or padding, so it relies on the 0.325 scale and padding
		// of 10 set before the first pass.
		Assets.glText.drawCentered(sb, 138, 202, 388);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void startNextWave() {

		// When carnLoaded is set, the inherited nextLoadedWave supplies the wave and none of the
		// scripted batches below run.
		if (carnLoaded != null){
			super.nextLoadedWave();
			return;
		}

		// Wave 0 trace: five CorporationMyrmidons get 4, 5, 6, 7 and 8, five MeatEaters 10 to 12.8
		// in steps of 0.7, and five Butchers 15 to 17.8, fifteen enemies in all.
		if (currentWave == 0) {
			for (int i = 0; i < 5; i++) {
				CorporationMyrmidon enem = new CorporationMyrmidon(levelPathInfo.pathPoints, 4f + i*1f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}
			for (int i = 0; i < 5; i++) {
				MeatEater enem = new MeatEater(levelPathInfo.pathPoints, 10f + i*0.7f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}
			for (int i = 0; i < 5; i++) {
				Butcher enem = new Butcher(levelPathInfo.pathPoints, 15f + i*0.7f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}

			currentWave++;
			// Every branch ends the same way, advancing currentWave and setting
			// currentWaveStartTimeMillis 4000 ms past the current clock.
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

		} else if (currentWave == 1) {
			for (int i = 0; i < 4; i++) {
				CorporationMyrmidon enem = new CorporationMyrmidon(levelPathInfo.pathPoints, 4f + i*0.8f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}
			for (int i = 0; i < 3; i++) {
				Destroyer enem = new Destroyer(levelPathInfo.pathPoints, 8f + i*0.85f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}

			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

		} else if (currentWave == 2) {
			for (int i = 0; i < 7; i++) {
				FatMeatEater enem = new FatMeatEater(levelPathInfo.pathPoints, 4f + i*0.8f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}
			for (int i = 0; i < 4; i++) {
				CorporationMyrmidon enem = new CorporationMyrmidon(levelPathInfo.pathPoints, 15f + i*1f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}

			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

		} else if (currentWave == 3) {
			for (int i = 0; i < 15; i++) {
				FatMeatEater enem = new FatMeatEater(levelPathInfo.pathPoints, 4f + i*1f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}
			for (int i = 0; i < 3; i++) {
				CorporationMyrmidon enem = new CorporationMyrmidon(levelPathInfo.pathPoints, 15f + i*1.1f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}

			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

		} else if (currentWave == 4) {
			for (int i = 0; i < 3; i++) {
				Destroyer enem = new Destroyer(levelPathInfo.pathPoints, 4f + i*0.65f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

		} else if (currentWave == 5) {
			for (int i = 0; i < 12; i++) {
				MeatEater enem = new MeatEater(levelPathInfo.pathPoints, 4f + i*1f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}
			for (int i = 0; i < 3; i++) {
				Butcher enem = new Butcher(levelPathInfo.pathPoints, 10f + i*1.2f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}

			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

		} else if (currentWave == 6) {
			for (int i = 0; i < 8; i++) {
				Butcher enem = new Butcher(levelPathInfo.pathPoints, 4f + i*0.65f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}
			for (int i = 0; i < 2; i++) {
				CorporationMyrmidon enem = new CorporationMyrmidon(levelPathInfo.pathPoints, 10f + i*1.2f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}

			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

		} else if (currentWave == 7) {
			// Wave 7 is the largest: forty MeatEaters with values from 4 up to 4 + 39 × 0.4 =
			// 19.6, plus one Destroyer.
			for (int i = 0; i < 40; i++) {
				MeatEater enem = new MeatEater(levelPathInfo.pathPoints, 4f + i*0.4f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}
			// With a single iteration i is always 0, so the 2.65 step never applies and the
			// Destroyer gets 12.
			for (int i = 0; i < 1; i++) {
				Destroyer enem = new Destroyer(levelPathInfo.pathPoints, 12f + i*2.65f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

		} else if (currentWave == 8) {
			// Wave 8 trace: 22 Butchers from 4 to 17.65, five CorporationMyrmidons from 20 to
			// 24.8, and one Destroyer at 18 because its loop runs only for i = 0.
			for (int i = 0; i < 22; i++) {
				Butcher enem = new Butcher(levelPathInfo.pathPoints, 4f + i*0.65f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}
			for (int i = 0; i < 5; i++) {
				CorporationMyrmidon enem = new CorporationMyrmidon(levelPathInfo.pathPoints, 20f + i*1.2f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}
			for (int i = 0; i < 1; i++) {
				Destroyer enem = new Destroyer(levelPathInfo.pathPoints, 18f + i*3.65f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}

			// After this branch currentWave equals nrOfWaves (9), so later calls with carnLoaded
			// null match no branch and add no enemies or timer change.
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

		}

	}
}
