/*
 * Sets up level 9, a winter level on the path-3 layout with five waves of a single enemy kind
 * each. The constructor fills the inherited fields and assigns no special defense. loadBackground
 * and disposeBackground load and release the shared path 1–3 atlas. The sign and story text are
 * drawn with the shared Assets.glText. startNextWave adds twelve enemies per call to both enemy
 * collections and advances currentWave.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelMarch01 extends WorldLevel {
	
	public LevelMarch01(World world) {
		super(world);
		
		season = Season.WINTER;
		
		storyShowed = true;
		signShowed = true;
		
		levelNr = 9;
		// The label array is zero-based, so level 9 uses entry 8.
		name = Settings.levelLabelArr[levelNr -1];
		resources = 810;
		nrOfWaves = 5;
		currentWave = 0;
		
		levelPathInfo = getPath3Info();
		levelIcon = Assets.marchIcon;
		
		Assets.loadObjectsAtlas(world.glGame);
		
		// Seven of the ten vegetable flags are true; the last three kinds cannot be used here.
		vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, false, false, false};
		// Three flags are true, the same as the three enemy classes spawned below.
		carnivorousPresent = new boolean[] {true, true, true, false, false, false, false, false, false, false};
		
		gate = new Gate(456.0f, 83.0f, 14, 79, 4);
	}

	@Override
	public void loadBackground() {
		// The path 1–3 atlas loaded here must be the one disposeBackground releases.
		backgroundAtlas = Assets.loadPath1_3Atlas(world.glGame);
		backgroundScreen = Assets.path3;
		backgroundInfoScreen = Assets.path3Info;
	}

	@Override
	public void disposeBackground() {
		Assets.disposePath1_3Atlas();
	}

	@Override
	public void drawSignText() {
		
		// The shared builder is cleared before the sign line is added.
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
		
		// The text is drawn twice, with different begin arguments and a box offset by 2 units, to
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
		
		// Padding is set back to 7 so other users of the shared glText do not keep 12.
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		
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
		// A non-null carnLoaded hands wave creation to nextLoadedWave, and the fixed waves are
		// skipped.
		if(carnLoaded != null){
			super.nextLoadedWave();
		} else {
			// Every branch adds twelve enemies of one class, increments currentWave and sets the
			// start time 4000 ms ahead; there is no branch for currentWave 5 or above.
			if (currentWave==0) {
	
				for (int i = 0; i < 12; i++) {
	
					// Step 1.9 spreads twelve meat eaters from 4.0 to 24.9.
					MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, i*1.9f+4f, world.glGame);
					// Each enemy is added to both carnivorouses and carnSortedList.
					carnivorouses.add(meatEater);
					carnSortedList.add(meatEater);
				}
	
				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis()+4000;
	
			} else if (currentWave==1) {
	
				for (int i = 0; i < 12; i++) {
	
					// The widest step here: 3 per enemy gives 4.0 to 37.0.
					FatMeatEater fmeatEater = new FatMeatEater(levelPathInfo.pathPoints, i*3f+4f, world.glGame);
					carnivorouses.add(fmeatEater);
					carnSortedList.add(fmeatEater);
				}
	
				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis()+4000;
	
			} else if (currentWave==2) {
				
				for (int i = 0; i < 12; i++) {
					
					// Step 1.8 gives 4.0 to 23.8.
					MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, i*1.8f+4f, world.glGame);
					carnivorouses.add(meatEater);
					carnSortedList.add(meatEater);
				}
				
				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis()+4000;	
	
			} else if (currentWave==3) {
				
				for (int i = 0; i < 12; i++) {
	
					// Step 2 gives 4.0 to 26.0.
					FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, i*2f+4f, world.glGame);
					carnivorouses.add(fatMeatEater);
					carnSortedList.add(fatMeatEater);
				}
				
				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis()+4000;	
	
			} else if (currentWave==4) {
				
				for (int i = 0; i < 12; i++) {
	
					// Step 1.6 gives twelve butchers from 4.0 to 21.6.
					Butcher b = new Butcher(levelPathInfo.pathPoints, i*1.6f+4f, world.glGame);
					carnivorouses.add(b);
					carnSortedList.add(b);
				}
				
				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis()+4000;	
			}
		}
	}
}
