/*
 * Sets up a five-wave winter level on path 2 and spawns its scripted enemy waves. The constructor
 * sets the level number, label, resources and the allowed vegetable and carnivorous flags. The
 * overrides load and release the path 1–3 background atlas and draw the sign and story text.
 * startNextWave either defers to the loaded-wave logic or builds one batch per call, adding each
 * enemy to both carnivorouses and carnSortedList before currentWave advances.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelFebruary01 extends WorldLevel {

	public LevelFebruary01(World world) {
		super(world);
		
		// Basic level
		season = Season.WINTER;
		storyShowed = true;
		signShowed = true;
		levelNr = 5;
		// Level 5 reads the label at index 4, since the label array is zero-based.
		name = Settings.levelLabelArr[levelNr-1];
		resources = 790;
		nrOfWaves = 5;
		currentWave = 0;

		// Paths
		levelPathInfo = getPath2Info();

		// Vegetables
		levelIcon = Assets.februaryIcon;
		Assets.loadObjectsAtlas(world.glGame);

		vegetablesAllowed = new boolean[] { true, true, true, true, true,
				true, true, false, false, false };

		// Only the first three carnivorous flags are set, and the waves below build only
		// MeatEater, FatMeatEater and Butcher.
		carnivorousPresent = new boolean[] { true, true, true, false, false,
				false, false, false, false, false };
		
		// Gate
		gate = new Gate(456, 83, 14, 79, 4);
	}

	@Override
	public void loadBackground() {
		// Path 2 draws from the path 1–3 atlas, the same group disposeBackground releases.
		backgroundAtlas = Assets.loadPath1_3Atlas(world.glGame);
		backgroundScreen = Assets.path2;
		backgroundInfoScreen = Assets.path2Info;
	}

	@Override
	public void disposeBackground() {
		Assets.disposePath1_3Atlas();
	}

	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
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
		// Padding goes back to 7 on the shared glText so later text is not drawn with 12.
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
		Assets.glText.drawCentered(sb, 138, 202, 388);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void startNextWave() {
		
		// A loaded wave list takes precedence over every scripted wave below.
		if (carnLoaded != null){
			super.nextLoadedWave();
			return;
		}

		if (currentWave == 0) {
			for (int i = 0; i < 10; i++) {
				// Wave 0 trace: ten MeatEaters with values 4, 6, 8 and so on up to 4 + 9 × 2 = 22.
				MeatEater enem = new MeatEater(levelPathInfo.pathPoints, 4f + i * 2f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}

			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

		} else if (currentWave == 1) {
			for (int i = 0; i < 8; i++) {
				// Eight FatMeatEaters spaced 3.2 apart, running from 4 to 4 + 7 × 3.2 = 26.4.
				FatMeatEater enem = new FatMeatEater(levelPathInfo.pathPoints, 4f + i * 3.2f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}

			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

		} else if (currentWave == 2) {
			for (int i = 0; i < 8; i++) {
				MeatEater enem = new MeatEater(levelPathInfo.pathPoints, 4f + i * 2.0f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

		} else if (currentWave == 3) {
			for (int i = 0; i < 8; i++) {
				FatMeatEater enem = new FatMeatEater(levelPathInfo.pathPoints, 4f + i * 2.4f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

		} else if (currentWave == 4) {
			for (int i = 0; i < 8; i++) {
				// Final wave: eight Butchers from 4 to 16.6; once currentWave reaches 5, calls
				// with carnLoaded null match no branch and change nothing.
				Butcher enem = new Butcher(levelPathInfo.pathPoints, 4f + i * 1.8f, world.glGame);
				carnivorouses.add(enem);
				carnSortedList.add(enem);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;

		}

	}
}
