/*
 * Configures level 44, an autumn level on the path 5 layout, and scripts its eight enemy waves.
 * The constructor fills the inherited WorldLevel fields (resources, wave count, allowed
 * vegetables, gate, sheepdog special defense) and loads the shared object atlas. loadBackground
 * and disposeBackground load and release the path 4–6 background atlas as a pair, and the two draw
 * methods render sign and story text through the shared Assets.glText. Each startNextWave call
 * either hands off to the inherited loaded-wave routine or adds the enemies for currentWave to
 * both carnivorouses and carnSortedList, then advances the counter.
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

public class LevelNovember04 extends WorldLevel {

	public LevelNovember04 (World world) {
		super(world);

		season = Season.AUTUMN;
		storyShowed = true;
		signShowed = true;

		levelNr = 44;
		// levelNr is one-based, so level 44 reads label index 43.
		name = Settings.levelLabelArr[levelNr-1];
		resources = 1450;
		nrOfWaves = 8;
		// The wave counter starts at 0, and startNextWave advances it once per scripted wave.
		currentWave = 0;

		levelPathInfo = getPath5Info();
		levelIcon = Assets.novemberIcon;

		// The objects atlas is loaded here in the constructor, separately from the background
		// atlas that loadBackground handles.
		Assets.loadObjectsAtlas(world.glGame);

		// Ten flags with only the last one false. carnivorousPresent below marks its first five
		// true, and startNextWave spawns five distinct enemy classes.
		vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, true, true, false};
		carnivorousPresent = new boolean[] {true, true, true, true, true, false, false, false, false, false};

		gate = new Gate(456, 146, 14, 79, 6);

		specialDefense = SpecialDefense.SHEEPDOG;
		specialDefenseShots = 1;
		// getSpecialTexture is called only after specialDefense has been set to SHEEPDOG.
		specialDefenseIcon = getSpecialTexture();

	}

	@Override
	public void loadBackground () {
		backgroundAtlas = Assets.loadPath4_6Atlas(world.glGame);
		backgroundScreen = Assets.path5;
		backgroundInfoScreen = Assets.path5Info;
	}

	@Override
	public void disposeBackground() {
		// Releases the same path 4–6 atlas that loadBackground loads.
		Assets.disposePath4_6Atlas();
	}

	@Override
	public void drawSignText() {
		// Clears the shared builder so that text from an earlier call is not drawn again.
		sb.setLength(0);
		// The two leading newlines push the warning two lines down inside the centered block.
		sb.append("\n\nBe careful: thorny branches!");
		Assets.glText.begin(71, 40, 3, 1f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 130, 200, 390);
		Assets.glText.end();

		// The second pass repeats the text with other begin arguments, shifted 2 left and 2 up and
		// made 2 narrower (128, 202, 388 instead of 130, 200, 390), so it is layered over the
		// first pass.
		Assets.glText.begin(250, 200, 75, 1f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 128, 202, 388);
		Assets.glText.end();
		// glText is shared through Assets, so the padding goes back to 7; otherwise later text
		// would keep the 12 set here.
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append("With the last clashes of the summer, the frogs thought to have solved the bug issue. ");
		sb.append("But even the defeat of the Queen Bee brought peace to the Croak Valley. Leaves start to fall, but the war isn't over, yet.");
		Assets.glText.begin(71, 40, 3, 1f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 140, 200, 390);
		Assets.glText.end();

		// This pass sets neither scale nor padding, so it reuses the 0.325 scale and padding of 10
		// from the first pass.
		Assets.glText.begin(250, 200, 75, 1f);
		Assets.glText.drawCentered(sb, 138, 202, 388);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void startNextWave () {
		// When waves have been loaded into carnLoaded, the inherited routine spawns them and all
		// the scripted waves below are skipped.
		if (carnLoaded != null) {
			super.nextLoadedWave();
			return;
		}

		// Each branch adds every unit to both carnivorouses and carnSortedList, increments
		// currentWave, and sets the next start time 4000 ms ahead. Once currentWave reaches 8, no
		// branch matches and the call does nothing.
		if (currentWave == 0) {
			for (int i=0; i<5; i++) {
				// The float argument grows by a fixed step per unit: here it is 4, 5, 6, 7, 8. The
				// MeatEaters run 10, 10.7 … 12.8 and the Butchers start at 15, so each group's
				// values lie above the previous group's.
				CorporationMyrmidon c = new CorporationMyrmidon(levelPathInfo.pathPoints, i*1.0f+4f, world.glGame);
				carnivorouses.add(c);
				carnSortedList.add(c);
			}
			for (int i=0; i<5; i++) {
				MeatEater m = new MeatEater(levelPathInfo.pathPoints, i*0.7f+10f, world.glGame);
				carnivorouses.add(m);
				carnSortedList.add(m);
			}
			for (int i=0; i<5; i++) {
				Butcher b = new Butcher(levelPathInfo.pathPoints, i*0.7f+15f, world.glGame);
				carnivorouses.add(b);
				carnSortedList.add(b);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if (currentWave == 1) {
			for (int i=0; i<4; i++) {
				CorporationMyrmidon c = new CorporationMyrmidon(levelPathInfo.pathPoints, i*0.8f+4f, world.glGame);
				carnivorouses.add(c);
				carnSortedList.add(c);
			}
			for (int i=0; i<2; i++) {
				Destroyer d = new Destroyer(levelPathInfo.pathPoints, i*0.85f+8f, world.glGame);
				carnivorouses.add(d);
				carnSortedList.add(d);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if (currentWave == 2) {
			for (int i=0; i<5; i++) {
				FatMeatEater f = new FatMeatEater(levelPathInfo.pathPoints, i*0.8f+4f, world.glGame);
				carnivorouses.add(f);
				carnSortedList.add(f);
			}
			for (int i=0; i<4; i++) {
				CorporationMyrmidon c = new CorporationMyrmidon(levelPathInfo.pathPoints, i*1f+15f, world.glGame);
				carnivorouses.add(c);
				carnSortedList.add(c);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if (currentWave == 3) {
			// This is the level's largest wave: ten FatMeatEaters at 4 through 13, then three
			// myrmidons at 15, 16.1 and 17.2.
			for (int i=0; i<10; i++) {
				FatMeatEater f = new FatMeatEater(levelPathInfo.pathPoints, i*1f+4f, world.glGame);
				carnivorouses.add(f);
				carnSortedList.add(f);
			}
			for (int i=0; i<3; i++) {
				CorporationMyrmidon c = new CorporationMyrmidon(levelPathInfo.pathPoints, i*1.1f+15f, world.glGame);
				carnivorouses.add(c);
				carnSortedList.add(c);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if (currentWave == 4) {
			for (int i=0; i<3; i++) {
				Destroyer d = new Destroyer(levelPathInfo.pathPoints, i*0.65f+4f, world.glGame);
				carnivorouses.add(d);
				carnSortedList.add(d);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if (currentWave == 5) {
			for (int i=0; i<6; i++) {
				MeatEater m = new MeatEater(levelPathInfo.pathPoints, i*1f+4f, world.glGame);
				carnivorouses.add(m);
				carnSortedList.add(m);
			}
			for (int i=0; i<3; i++) {
				Butcher b = new Butcher(levelPathInfo.pathPoints, i*1.2f+10f, world.glGame);
				carnivorouses.add(b);
				carnSortedList.add(b);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if (currentWave == 6) {
			for (int i=0; i<6; i++) {
				Butcher b = new Butcher(levelPathInfo.pathPoints, i*0.65f+4f, world.glGame);
				carnivorouses.add(b);
				carnSortedList.add(b);
			}
			for (int i=0; i<2; i++) {
				CorporationMyrmidon c = new CorporationMyrmidon(levelPathInfo.pathPoints, i*1.2f+10f, world.glGame);
				carnivorouses.add(c);
				carnSortedList.add(c);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}  else if (currentWave == 7) {
			// The final scripted wave is eleven MeatEaters spaced 0.6 apart, from 4 to 10.
			for (int i=0; i<11; i++) {
				MeatEater m = new MeatEater(levelPathInfo.pathPoints, i*0.6f+4f, world.glGame);
				carnivorouses.add(m);
				carnSortedList.add(m);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}

	}

}
