/*
 * Sets up level 24 on the path-9 layout and its five hand-built enemy waves. The constructor
 * stores the level's settings in WorldLevel fields, with 800 starting resources and a single
 * sheepdog special defense. The background uses the same path 7–9 atlas as path 8, loaded in
 * loadBackground and released in disposeBackground. The sign and story text are drawn with the
 * shared Assets.glText. startNextWave adds one wave per call to both enemy collections and
 * advances currentWave.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.CorporationMyrmidon;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelJune04 extends WorldLevel {
	
	public LevelJune04(World world) {
		super(world);
		
		season = Season.SPRING;
		
		storyShowed = true;
		signShowed = true;
		
		levelNr = 24;
		// With levelNr 24, the zero-based label array is read at index 22 + 1 = 23.
		name = Settings.levelLabelArr[levelNr -1];
		resources = 800;
		// Five waves, one for each currentWave value from 0 to 4 handled in startNextWave.
		nrOfWaves = 5;
		currentWave = 0;
		
		levelPathInfo = getPath9Info();
		levelIcon = Assets.juneIcon;
		
		Assets.loadObjectsAtlas(world.glGame);
		
		// Nine of the ten vegetable flags are on; only the last is off.
		vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, true, true, false};
		// Four enemy flags are on, the same count as the enemy classes used in the waves below.
		carnivorousPresent = new boolean[] {true, true, true, true, false, false, false, false, false, false};
		
		gate = new Gate(456.0f, 75.0f, 14, 79, 8);
		
		specialDefense = SpecialDefense.SHEEPDOG;
		specialDefenseShots = 1;		
		specialDefenseIcon = getSpecialTexture();
		
	}

	@Override
	public void loadBackground() {
		// Only path9 and path9Info differ from the path-8 level; the atlas and its dispose call
		// are the same.
		backgroundAtlas = Assets.loadPath7_9Atlas(world.glGame);
		backgroundScreen = Assets.path9;
		backgroundInfoScreen = Assets.path9Info;
	}

	@Override
	public void disposeBackground() {
		Assets.disposePath7_9Atlas();
	}

	@Override
	public void drawSignText() {
		
		// The shared builder is emptied first so the sign text does not follow earlier contents.
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
		
		// Drawn in two passes with different begin arguments, the second box shifted by 2 units to
		// layer the text.
		Assets.glText.begin(71.0f, 40.0f, 3.0f, 1.0f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 130.0f, 200.0f, 390.0f);
		Assets.glText.end();
		
		Assets.glText.begin(250.0f, 200.0f, 75.0f, 1.0f);		
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 128.0f, 202.0f, 388.0f);
		Assets.glText.end();
		
		// Padding is set back to 7 because glText is shared with other drawing code.
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		
		// Same two-sentence story as the path-8 level; sb is cleared before it is filled.
		sb.setLength(0);
		sb.append("With the last clashes of the summer, the frogs thought to have solved the bug issue. ");
		sb.append("But even the defeat of the Queen Bee brought peace to the Croak Valley. Leaves start to fall, but the war isn't over, yet.");
		
		Assets.glText.begin(71.0f, 40.0f, 3.0f, 1.0f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 140.0f, 200.0f, 390.0f);
		Assets.glText.end();
		
		Assets.glText.begin(250.0f, 200.0f, 75.0f, 1.0f);		
		Assets.glText.drawCentered(sb, 138.0f, 202.0f, 388.0f);
		Assets.glText.end();
		
		Assets.glText.fontPadY = 7;		
	}

	@Override
	public void startNextWave() {
		// A loaded wave set in carnLoaded takes priority over the built-in waves.
		if(carnLoaded != null){
			super.nextLoadedWave();
		} else {
			// Each branch adds its enemies, increments currentWave and sets the start time to 4000
			// ms from now; a call after wave 4 matches no branch and does nothing.
			if (currentWave==0) {
	
				for (int i = 0; i < 8; i++) {
	
					// Values i*1.2+4 run from 4.0 up to 12.4 across the eight myrmidons.
					CorporationMyrmidon cpman = new CorporationMyrmidon(levelPathInfo.pathPoints, i*1.2f+4f, world.glGame);
					// The same object is added to both lists, so both collections must stay in
					// step.
					carnivorouses.add(cpman);
					carnSortedList.add(cpman);
				}
	
				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis()+4000;
	
			} else if (currentWave==1) {
	
				for (int i = 0; i < 8; i++) {
	
					// Eight butchers in steps of 0.65, from 4.0 to 8.55.
					Butcher butcher = new Butcher(levelPathInfo.pathPoints, i*0.65f+4f, world.glGame);
					carnivorouses.add(butcher);
					carnSortedList.add(butcher);
				}
	
				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis()+4000;
	
			} else if (currentWave==2) {

				for (int i = 0; i < 12; i++) {
	
					// Twelve meat eaters, from 4.0 to 13.9.
					MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, i*0.9f+4f, world.glGame);
					carnivorouses.add(meatEater);
					carnSortedList.add(meatEater);
				}
	
				for (int i = 0; i < 4; i++) {
	
					// Four myrmidons at 7.0, 8.2, 9.4 and 10.6.
					CorporationMyrmidon cpman = new CorporationMyrmidon(levelPathInfo.pathPoints, i*1.2f+7f, world.glGame);
					carnivorouses.add(cpman);
					carnSortedList.add(cpman);
				}
	
				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis()+4000;
	
			} else if (currentWave==3) {
	
				for (int i = 0; i < 12; i++) {
	
					// Twelve fat meat eaters, from 4.0 to 17.2.
					FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, i*1.2f+4f, world.glGame);
					carnivorouses.add(fatMeatEater);
					carnSortedList.add(fatMeatEater);
				}
	
				for (int i = 0; i < 3; i++) {
	
					// Three myrmidons at 10.0, 11.2 and 12.4.
					CorporationMyrmidon cpman = new CorporationMyrmidon(levelPathInfo.pathPoints, i*1.2f+10f, world.glGame);
					carnivorouses.add(cpman);
					carnSortedList.add(cpman);
				}
	
				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis()+4000;
	
			} else if (currentWave==4) {
	
				for (int i = 0; i < 14; i++) {
	
					// Fourteen butchers, from 4.0 to 12.45.
					Butcher b = new Butcher(levelPathInfo.pathPoints, i*0.65f+4f, world.glGame);
					carnivorouses.add(b);
					carnSortedList.add(b);
				}
	
				for (int i = 0; i < 6; i++) {
	
					// Six myrmidons here, from 8.0 to 14.0, against three on the path-8 level;
					// this is the only wave difference between the two.
					CorporationMyrmidon cpman = new CorporationMyrmidon(levelPathInfo.pathPoints, i*1.2f+8f, world.glGame);
					carnivorouses.add(cpman);
					carnSortedList.add(cpman);
				}
	
				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis()+4000;
			}
		}
	}
}
