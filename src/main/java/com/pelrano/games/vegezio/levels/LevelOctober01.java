/*
 * Sets up level 37, an autumn level on the path 10 layout with rain as its special defense, and
 * scripts its eight enemy waves. The constructor assigns the inherited WorldLevel fields and loads
 * the shared object atlas, while loadBackground and disposeBackground manage the path 10–12 atlas
 * as a pair. The draw methods put sign and story text on screen through the shared Assets.glText.
 * startNextWave either defers to loaded waves or spawns the enemies for currentWave into
 * carnivorouses and carnSortedList before advancing the counter.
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

public class LevelOctober01 extends WorldLevel {

	public LevelOctober01 (World world) {
		super(world);

		season = Season.AUTUMN;
		storyShowed = true;
		signShowed = true;

		levelNr = 37;
		// The level number is one-based, so label index 36 is read.
		name = Settings.levelLabelArr[levelNr-1];
		resources = 1200;
		nrOfWaves = 8;
		currentWave = 0;

		// The pathPoints of this path info are handed to every enemy that startNextWave creates.
		levelPathInfo = getPath10Info();
		levelIcon = Assets.octoberIcon;

		Assets.loadObjectsAtlas(world.glGame);

		vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, true, true, false};
		carnivorousPresent = new boolean[] {true, true, true, true, true, false, false, false, false, false};

		gate = new Gate(456, 252, 14, 79, 4);

		specialDefense = SpecialDefense.RAIN;
		specialDefenseShots = 1;
		// getSpecialTexture runs after specialDefense has been set to RAIN.
		specialDefenseIcon = getSpecialTexture();

	}

	@Override
	public void loadBackground () {
		backgroundAtlas = Assets.loadPath10_12Atlas(world.glGame);
		backgroundScreen = Assets.path10;
		backgroundInfoScreen = Assets.path10Info;
	}

	@Override
	public void disposeBackground() {
		// Counterpart of loadBackground; it releases the path 10–12 atlas.
		Assets.disposePath10_12Atlas();
	}

	@Override
	public void drawSignText() {
		sb.setLength(0);
		// The blank lines come first, so the warning sits two lines lower in its centered box.
		sb.append("\n\nBe careful: thorny branches!");
		Assets.glText.begin(71, 40, 3, 1f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 130, 200, 390);
		Assets.glText.end();

		// Repeats the text at x 128, y 202 and width 388 instead of 130, 200, 390, with different
		// begin arguments.
		Assets.glText.begin(250, 200, 75, 1f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 128, 202, 388);
		Assets.glText.end();
		// Puts the padding back to 7 on the shared glText after the 12 used for the sign.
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

		// There is no setScale or fontPadY call here; the 0.325 scale and padding of 10 from the
		// first pass carry over.
		Assets.glText.begin(250, 200, 75, 1f);
		Assets.glText.drawCentered(sb, 138, 202, 388);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void startNextWave () {
		// Loaded wave data takes priority; the hard-coded branches below run only when carnLoaded
		// is null.
		if (carnLoaded != null) {
			super.nextLoadedWave();
			return;
		}

		// Every branch appends each new unit to both lists, bumps currentWave, and schedules the
		// next start 4000 ms out. With currentWave at 8 or more, nothing matches.
		if (currentWave == 0) {
			for (int i=0; i<12; i++) {
				// Twelve myrmidons whose float argument runs 4, 4.8, 5.6 … 12.8 (4 + 0.8 × 11).
				CorporationMyrmidon c = new CorporationMyrmidon(levelPathInfo.pathPoints, i*0.8f+4f, world.glGame);
				carnivorouses.add(c);
				carnSortedList.add(c);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if (currentWave == 1) {
			for (int i=0; i<3; i++) {
				Destroyer d = new Destroyer(levelPathInfo.pathPoints, i*0.65f+4f, world.glGame);
				carnivorouses.add(d);
				carnSortedList.add(d);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if (currentWave == 2) {
			// The biggest wave: 22 MeatEaters from 4 to 20.8, then four myrmidons at 15, 16.2,
			// 17.4 and 18.6, so the values of the two groups overlap.
			for (int i=0; i<22; i++) {
				MeatEater m = new MeatEater(levelPathInfo.pathPoints, i*0.8f+4f, world.glGame);
				carnivorouses.add(m);
				carnSortedList.add(m);
			}
			for (int i=0; i<4; i++) {
				CorporationMyrmidon c = new CorporationMyrmidon(levelPathInfo.pathPoints, i*1.2f+15f, world.glGame);
				carnivorouses.add(c);
				carnSortedList.add(c);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if (currentWave == 3) {
			for (int i=0; i<15; i++) {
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
				// The same three Destroyers at 4, 4.65 and 5.3 as in wave 1.
				Destroyer d = new Destroyer(levelPathInfo.pathPoints, i*0.65f+4f, world.glGame);
				carnivorouses.add(d);
				carnSortedList.add(d);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if (currentWave == 5) {
			for (int i=0; i<15; i++) {
				MeatEater m = new MeatEater(levelPathInfo.pathPoints, i*1f+4f, world.glGame);
				carnivorouses.add(m);
				carnSortedList.add(m);
			}
			for (int i=0; i<5; i++) {
				Butcher b = new Butcher(levelPathInfo.pathPoints, i*1.2f+10f, world.glGame);
				carnivorouses.add(b);
				carnSortedList.add(b);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if (currentWave == 6) {
			for (int i=0; i<10; i++) {
				// Ten Butchers from 4 to 9.85, followed by four myrmidons at 10, 11.2, 12.4 and
				// 13.6.
				Butcher b = new Butcher(levelPathInfo.pathPoints, i*0.65f+4f, world.glGame);
				carnivorouses.add(b);
				carnSortedList.add(b);
			}
			for (int i=0; i<4; i++) {
				CorporationMyrmidon c = new CorporationMyrmidon(levelPathInfo.pathPoints, i*1.2f+10f, world.glGame);
				carnivorouses.add(c);
				carnSortedList.add(c);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}  else if (currentWave == 7) {
			for (int i=0; i<13; i++) {
				// The last scripted wave: thirteen myrmidons spaced 0.6 apart, from 4 to 11.2.
				CorporationMyrmidon c = new CorporationMyrmidon(levelPathInfo.pathPoints, i*0.6f+4f, world.glGame);
				carnivorouses.add(c);
				carnSortedList.add(c);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}

	}

}
