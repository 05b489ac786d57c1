/*
 * Builds level 33 with the same structure as LevelOctober04 but its own data: path 9 from the
 * shared 7–9 atlas, rain as the special defense, 1200 resources and a different enemy mix across
 * its eight waves. startNextWave replays a saved wave when carnLoaded is set and otherwise runs
 * the branch for currentWave. That branch fills carnivorouses and carnSortedList together, then
 * advances currentWave and schedules the next start four seconds ahead. The sign and story text
 * are each drawn in two layered passes that set and then restore fontPadY.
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

public class LevelSeptember01 extends WorldLevel {

	public LevelSeptember01(World world) {
		super(world);
		season = Season.SUMMER;
		storyShowed = true;
		signShowed = true;
		levelNr = 33;
		// Level 33 reads label entry 32.
		name = Settings.levelLabelArr[levelNr - 1];
		resources = 1200;
		// There is one wave per branch, 0 to 7, below.
		nrOfWaves = 8;
		currentWave = 0;
		levelPathInfo = getPath9Info();
		levelIcon = Assets.septemberIcon;
		Assets.loadObjectsAtlas(world.glGame);

		vegetablesAllowed = new boolean[] { true, true, true, true, true, true, true, true, true, false };
		carnivorousPresent = new boolean[] { true, true, true, true, true, false, false, false, false, false };

		// The gate arguments match the October level's except the second (75 vs 83).
		gate = new Gate(456, 75, 14, 79, 6);
		specialDefense = SpecialDefense.RAIN;
		specialDefenseShots = 1;
		specialDefenseIcon = getSpecialTexture();
	}

	@Override
	public void loadBackground() {
		// This loads the same atlas as the October level but takes the path 9 screens from it,
		// matching getPath9Info in the constructor.
		backgroundAtlas = Assets.loadPath7_9Atlas(world.glGame);
		backgroundScreen = Assets.path9;
		backgroundInfoScreen = Assets.path9Info;
	}

	@Override
	public void disposeBackground() {
		// This frees the atlas from loadBackground.
		Assets.disposePath7_9Atlas();
	}

	@Override
	public void drawSignText() {
		// The shared builder is emptied before reuse.
		sb.setLength(0);

		sb.append("\n\nBe careful: thorny branches!");

		// In this first pass, the text is drawn with one set of begin arguments; the second pass
		// is shifted by 2 in each position argument, is 2 narrower and is drawn over it.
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

		// The padding goes back to 7 for later text.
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
		// The scale and the padding of 10 carry over from the first pass.
		Assets.glText.drawCentered(sb, 138, 202, 388);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}
	
	
	@Override
	public void startNextWave() {
		// check if we have a wave loaded from the saved level
		if (carnLoaded != null) {
			// When a saved wave exists, it is used instead of the scripted ones.
			super.nextLoadedWave();
		} else {

			// start next wave for this level

			if (currentWave == 0) {
				// add first wave

				for (int i = 0; i < 8; i++) {
					// Eight myrmidons come one step apart, at offsets 4 through 11.
					CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(this.levelPathInfo.pathPoints, i * 1.0f + 4, this.world.glGame);
					this.carnivorouses.add(corporationMyrmidon);
					this.carnSortedList.add(corporationMyrmidon);
				}

				// This moves the following call on to the next branch.
				currentWave++;
				// The next wave time is 4000 ms after now.
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			} else if (currentWave == 1) {
				// add second wave

				for (int i = 0; i < 3; i++) {
					// The destroyers come at 4, 4.65 and 5.3.
					Destroyer destroyer = new Destroyer(levelPathInfo.pathPoints, i * 0.65f + 4, world.glGame);
					this.carnivorouses.add(destroyer);
					this.carnSortedList.add(destroyer);
				}

				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			} else if (currentWave == 2) {
				// add third wave

				for (int i = 0; i < 24; i++) {
					// A step of 1.1 spreads the 24 meat eaters from 4 to 4 + 23 × 1.1 = 29.3, so
					// the myrmidons at 10, 11.2 and 12.4 fall among them.
					MeatEater meatEater1 = new MeatEater(levelPathInfo.pathPoints, i * 1.1f + 4, world.glGame);
					this.carnivorouses.add(meatEater1);
					this.carnSortedList.add(meatEater1);
				}

				for (int i = 0; i < 3; i++) {
					CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(this.levelPathInfo.pathPoints, i * 1.2f + 10, this.world.glGame);
					this.carnivorouses.add(corporationMyrmidon);
					this.carnSortedList.add(corporationMyrmidon);
				}

				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			} else if (currentWave == 3) {
				// add fourth wave

				for (int i = 0; i < 15; i++) {
					FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, i * 1.0f + 4, world.glGame);
					this.carnivorouses.add(fatMeatEater);
					this.carnSortedList.add(fatMeatEater);
				}

				for (int i = 0; i < 3; i++) {
					// The myrmidons start at 9 here (9, 10.2, 11.4) rather than 10, overlapping
					// the fat meat eaters' 4 to 18.
					CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(this.levelPathInfo.pathPoints, i * 1.2f + 9, this.world.glGame);
					this.carnivorouses.add(corporationMyrmidon);
					this.carnSortedList.add(corporationMyrmidon);
				}

				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			} else if (currentWave == 4) {
				// add fifth wave

				for (int i = 0; i < 15; i++) {
					// The 15 butchers span 4 to 13.1 (14 × 0.65 + 4).
					Butcher butcher = new Butcher(levelPathInfo.pathPoints, i * 0.65f + 4, world.glGame);
					this.carnivorouses.add(butcher);
					this.carnSortedList.add(butcher);
				}

				for (int i = 0; i < 5; i++) {
					// Five myrmidons span 10 to 14.8.
					CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(this.levelPathInfo.pathPoints, i * 1.2f + 10, this.world.glGame);
					this.carnivorouses.add(corporationMyrmidon);
					this.carnSortedList.add(corporationMyrmidon);
				}

				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			} else if (currentWave == 5) {
				// add sixth wave

				for (int i = 0; i < 15; i++) {
					// This sixth wave is the same as the October level's: 15 meat eaters over 4 to
					// 18 and five butchers over 10 to 14.8.
					MeatEater meatEater1 = new MeatEater(levelPathInfo.pathPoints, i * 1.0f + 4, world.glGame);
					this.carnivorouses.add(meatEater1);
					this.carnSortedList.add(meatEater1);
				}

				for (int i = 0; i < 5; i++) {
					Butcher butcher = new Butcher(levelPathInfo.pathPoints, i * 1.2f + 10, world.glGame);
					this.carnivorouses.add(butcher);
					this.carnSortedList.add(butcher);
				}

				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			} else if (currentWave == 6) {
				// add seventh wave

				for (int i = 0; i < 4; i++) {
					// Four destroyers come, one more than in wave 2, ending at 5.95.
					Destroyer destroyer = new Destroyer(levelPathInfo.pathPoints, i * 0.65f + 4, world.glGame);
					this.carnivorouses.add(destroyer);
					this.carnSortedList.add(destroyer);
				}

				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			} else if (currentWave == 7) {
				// add eigth wave

				for (int i = 0; i < 12; i++) {
					// The final wave is 12 myrmidons at 4 through 15.
					CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(this.levelPathInfo.pathPoints, i * 1.0f + 4, this.world.glGame);
					this.carnivorouses.add(corporationMyrmidon);
					this.carnSortedList.add(corporationMyrmidon);
				}

				currentWave++;
				// After this, currentWave is 8 and later calls match no branch, so nothing more is
				// added.
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			}
		}
	}
}
