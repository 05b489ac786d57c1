/*
 * Sets up level 10, a winter level on the path-4 layout with five single-class enemy waves. The
 * constructor sets the inherited fields and gives this level no special defense. Its background
 * comes from the shared path 4–6 atlas, which loadBackground loads and disposeBackground releases.
 * The sign and story text are drawn with the shared Assets.glText. startNextWave adds fifteen
 * enemies per call to both enemy collections and advances currentWave.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelMarch02 extends WorldLevel {
	
	public LevelMarch02(World world) {
		super(world);
		
		season = Season.WINTER;
		
		storyShowed = true;
		signShowed = true;
		
		levelNr = 10;
		// levelNr 10 reads index 9 of the zero-based label array.
		name = Settings.levelLabelArr[levelNr -1];
		resources = 810;
		nrOfWaves = 5;
		currentWave = 0;
		
		levelPathInfo = getPath4Info();
		levelIcon = Assets.marchIcon;
		
		Assets.loadObjectsAtlas(world.glGame);
		
		// As on level 9, seven vegetable kinds are allowed and the last three are not.
		vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, false, false, false};
		// Three enemy flags match the three enemy classes used in the waves.
		carnivorousPresent = new boolean[] {true, true, true, false, false, false, false, false, false, false};
		
		gate = new Gate(456.0f, 252.0f, 14, 79, 4);
	}

	@Override
	public void loadBackground() {
		// This atlas is the one disposeBackground releases; the two must change together.
		backgroundAtlas = Assets.loadPath4_6Atlas(world.glGame);
		backgroundScreen = Assets.path4;
		backgroundInfoScreen = Assets.path4Info;
	}

	@Override
	public void disposeBackground() {
		Assets.disposePath4_6Atlas();
	}

	@Override
	public void drawSignText() {
		
		// The builder is cleared so the sign text starts from empty.
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
		
		// Two passes with different begin arguments and a 2-unit offset box layer the text.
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
		
		// The shared glText padding goes back to 7 after the 12 used above.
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
		// A loaded wave set in carnLoaded is used instead of the built-in ones.
		if(carnLoaded != null){
			super.nextLoadedWave();
		} else {
			// Each branch adds fifteen enemies, increments currentWave and sets the start time
			// 4000 ms ahead; after wave 4 a call finds no branch.
			if (currentWave==0) {
	
				for (int i = 0; i < 15; i++) {
					
					// Step 1.8 spreads fifteen meat eaters from 4.0 to 29.2.
					MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, i*1.8f+4f, world.glGame);
					// Each enemy is added to both carnivorouses and carnSortedList so that the two
					// stay in step.
					carnivorouses.add(meatEater);
					carnSortedList.add(meatEater);
				}
				
				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis()+4000;	
	
			} else if (currentWave==1) {
	
				for (int i = 0; i < 15; i++) {
	
					// Step 2.8 gives the longest spread, from 4.0 to 43.2.
					FatMeatEater fmeatEater = new FatMeatEater(levelPathInfo.pathPoints, i*2.8f+4f, world.glGame);
					carnivorouses.add(fmeatEater);
					carnSortedList.add(fmeatEater);
				}
	
				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis()+4000;	
	
			} else if (currentWave==2) {
				
				for (int i = 0; i < 15; i++) {
					
					// Step 1.7 gives 4.0 to 27.8.
					MeatEater meatEater = new MeatEater(levelPathInfo.pathPoints, i*1.7f+4f, world.glGame);
					carnivorouses.add(meatEater);
					carnSortedList.add(meatEater);
				}
				
				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis()+4000;	
	
			} else if (currentWave==3) {
				
				for (int i = 0; i < 15; i++) {
	
					// Step 1.9 gives 4.0 to 30.6.
					FatMeatEater fatMeatEater = new FatMeatEater(levelPathInfo.pathPoints, i*1.9f+4f, world.glGame);
					carnivorouses.add(fatMeatEater);
					carnSortedList.add(fatMeatEater);
				}
				
				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis()+4000;	
	
			} else if (currentWave==4) {
				
				for (int i = 0; i < 15; i++) {
	
					// Step 1.5 gives fifteen butchers from 4.0 to 25.0.
					Butcher b = new Butcher(levelPathInfo.pathPoints, i*1.5f+4f, world.glGame);
					carnivorouses.add(b);
					carnSortedList.add(b);
				}
				
				currentWave++;
				currentWaveStartTimeMillis = System.currentTimeMillis()+4000;	
			}
		}
	}
}
