/*
 * Builds the game's fortieth level. The constructor sets the level's season, resources, path,
 * allowed units, gate and special defense. loadBackground and disposeBackground load and free the
 * shared path 7–9 atlas, and the two draw methods render the sign and story text. Each
 * startNextWave call either replays a saved wave through nextLoadedWave or, when none is loaded,
 * runs the branch for currentWave. That branch adds every new enemy to both carnivorouses and
 * carnSortedList, then advances currentWave and sets the next start time.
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

public class LevelOctober04 extends WorldLevel {

	public LevelOctober04(World world) {
		super(world);
		season = Season.AUTUMN;
		storyShowed = true;
		signShowed = true;
		levelNr = 40;
		// The label array is zero-based, so level 40 reads entry 39.
		name = Settings.levelLabelArr[levelNr - 1];
		resources = 1475;
		// This matches the eight branches, 0 to 7, in startNextWave.
		nrOfWaves = 8;
		currentWave = 0;
		levelPathInfo = getPath7Info();
		levelIcon = Assets.octoberIcon;
		Assets.loadObjectsAtlas(world.glGame);

		// Of the ten flags, only the last is false.
		vegetablesAllowed = new boolean[] { true, true, true, true, true, true, true, true, true, false };
		carnivorousPresent = new boolean[] { true, true, true, true, true, false, false, false, false, false };

		gate = new Gate(456, 83, 14, 79, 6);
		specialDefense = SpecialDefense.SHEEPDOG;
		specialDefenseShots = 1;
		specialDefenseIcon = getSpecialTexture();
	}

	@Override
	public void loadBackground() {
		// Paths 7 to 9 share one atlas, so this level and LevelSeptember01 load the same atlas;
		// this one takes the path7 screens from it.
		backgroundAtlas = Assets.loadPath7_9Atlas(world.glGame);
		backgroundScreen = Assets.path7;
		backgroundInfoScreen = Assets.path7Info;
	}

	@Override
	public void disposeBackground() {
		// This frees the atlas loaded in loadBackground, so the two calls stay paired.
		Assets.disposePath7_9Atlas();
	}

	@Override
	public void drawSignText() {
		// Clearing the shared builder keeps the sign text from being appended to whatever it last
		// held.
		sb.setLength(0);

		// Two leading line breaks push the single sign line down inside the centered block.
		sb.append("\n\nBe careful: thorny branches!");

		// The same text is drawn twice with different begin arguments; the second pass is shifted
		// by 2 in each position argument and is 2 narrower, so it is layered over the first.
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

		// Restoring the padding to 7 keeps text drawn after this method from inheriting the 12
		// used here.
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
		// There is no setScale or fontPadY call here, so the second pass reuses the padding of 10
		// set for the first.
		Assets.glText.drawCentered(sb, 138, 202, 388);
		Assets.glText.end();
		// The padding goes back to 7 for later drawing.
		Assets.glText.fontPadY = 7;
	}
	
	
	
	@Override
	public void startNextWave() {
		// check if we have a wave loaded from the saved level
		if (carnLoaded != null) {
			// A saved wave takes priority; when one is loaded, none of the scripted branches below
			// run on this call.
			super.nextLoadedWave();
		} else {

			// start next wave for this level

			if (currentWave == 0) {
				// add first wave

				for (int i = 0; i < 43; i++) {
					// The second argument staggers the enemies by 0.4 each: i = 0 gives 4, and i =
					// 42 gives 4 + 42 × 0.4 = 20.8.
					MeatEater meatEater1 = new MeatEater(levelPathInfo.pathPoints, i * 0.4f + 4, world.glGame);
					this.carnivorouses.add(meatEater1);
					this.carnSortedList.add(meatEater1);
				}

				for (int i = 0; i < 5; i++) {
					// The myrmidons take offsets 15 to 19, inside the meat eaters' 4 to 20.8
					// range, so the two groups overlap rather than follow each other.
					CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(this.levelPathInfo.pathPoints, i * 1.0f + 15, this.world.glGame);
					this.carnivorouses.add(corporationMyrmidon);
					this.carnSortedList.add(corporationMyrmidon);
				}

				// Advancing currentWave makes the next call take the next branch; after wave 7 it
				// reaches 8, no branch matches, and further calls add nothing.
				currentWave++;
				// The next wave starts four seconds (4000 ms) from now.
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			} else if (currentWave == 1) {
				// add second wave

				for (int i = 0; i < 43; i++) {
					// This uses the same 43-strong spread of 4 to 20.8 as the first wave, with
					// FatMeatEater instead.
					FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, i * 0.4f + 4, world.glGame);
					this.carnivorouses.add(fatMeatEater);
					this.carnSortedList.add(fatMeatEater);
				}

				for (int i = 0; i < 4; i++) {
					// Four myrmidons come at 15, 16, 17 and 18.
					CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(this.levelPathInfo.pathPoints, i * 1.0f + 15, this.world.glGame);
					this.carnivorouses.add(corporationMyrmidon);
					this.carnSortedList.add(corporationMyrmidon);
				}

				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			} else if (currentWave == 2) {
				// add third wave

				for (int i = 0; i < 3; i++) {
					// Only three destroyers come, at 4, 4.65 and 5.3.
					Destroyer destroyer = new Destroyer(levelPathInfo.pathPoints, i * 0.65f + 4, world.glGame);
					this.carnivorouses.add(destroyer);
					this.carnSortedList.add(destroyer);
				}

				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			} else if (currentWave == 3) {
				// add fourth wave

				for (int i = 0; i < 16; i++) {
					// Sixteen butchers span 4 to 4 + 15 × 0.7 = 14.5, and the myrmidons below
					// start just after them at 15 and 16.1.
					Butcher butcher = new Butcher(levelPathInfo.pathPoints, i * 0.7f + 4, world.glGame);
					this.carnivorouses.add(butcher);
					this.carnSortedList.add(butcher);
				}

				for (int i = 0; i < 2; i++) {
					CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(this.levelPathInfo.pathPoints, i * 1.1f + 15, this.world.glGame);
					this.carnivorouses.add(corporationMyrmidon);
					this.carnSortedList.add(corporationMyrmidon);
				}

				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			} else if (currentWave == 4) {
				// add fifth wave

				for (int i = 0; i < 3; i++) {
					// This repeats the third wave's three destroyers.
					Destroyer destroyer = new Destroyer(levelPathInfo.pathPoints, i * 0.65f + 4, world.glGame);
					this.carnivorouses.add(destroyer);
					this.carnSortedList.add(destroyer);
				}

				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			} else if (currentWave == 5) {
				// add sixth wave

				for (int i = 0; i < 15; i++) {
					// A wider 1.0 step makes the 15 meat eaters span 4 to 18, while the butchers
					// below span 10 to 14.8.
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

				for (int i = 0; i < 10; i++) {
					// Ten butchers span 4 to 4 + 9 × 0.65 = 9.85, ending just before the myrmidons
					// start at 10.
					Butcher butcher = new Butcher(levelPathInfo.pathPoints, i * 0.65f + 4, world.glGame);
					this.carnivorouses.add(butcher);
					this.carnSortedList.add(butcher);
				}

				for (int i = 0; i < 4; i++) {
					// The myrmidons come at 10, 11.2, 12.4 and 13.6.
					CorporationMyrmidon corporationMyrmidon = new CorporationMyrmidon(this.levelPathInfo.pathPoints, i * 1.2f + 10, this.world.glGame);
					this.carnivorouses.add(corporationMyrmidon);
					this.carnSortedList.add(corporationMyrmidon);
				}

				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			} else if (currentWave == 7) {
				// add eigth wave

				for (int i = 0; i < 40; i++) {
					// The final wave is 40 meat eaters spanning 4 to 19.6, with no other type.
					MeatEater meatEater1 = new MeatEater(levelPathInfo.pathPoints, i * 0.4f + 4, world.glGame);
					this.carnivorouses.add(meatEater1);
					this.carnSortedList.add(meatEater1);
				}

				currentWave++;
				// currentWave becomes 8 here, equal to nrOfWaves.
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			}
		}
	}
}
