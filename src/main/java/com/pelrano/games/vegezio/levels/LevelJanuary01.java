/*
 * Sets up the first winter level as three waves of five enemies each on path1. levelTip is set to
 * 1, and drawSignText is overridden to draw nothing. startNextWave spawns into carnivorouses and
 * carnSortedList and advances currentWave until three waves have run.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelJanuary01 extends WorldLevel {

	public LevelJanuary01(World world) {
		super(world);
		
		season = Season.WINTER;
		// Only this level sets levelTip.
		levelTip = 1;
		
		levelNr = 1;
		name = Settings.levelLabelArr[levelNr-1];
		resources = 630;
		nrOfWaves = 3;
		currentWave = 0;
		
		levelPathInfo = getPath1Info();
		levelIcon = Assets.januaryIcon;
		
		Assets.loadObjectsAtlas(world.glGame);
		
		vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, false, false, false};
		// Only the first two carnivorous flags are true here, against three in the February
		// levels.
		carnivorousPresent = new boolean[] {true, true, false, false, false, false, false, false, false, false};
		
		gate = new Gate(456f, 202f, 14f, 79f, 5);
	}

	@Override
	public void loadBackground() {
		backgroundAtlas =  Assets.loadPath1_3Atlas(world.glGame);
		backgroundScreen = Assets.path1;
		backgroundInfoScreen = Assets.path1Info;
		
	}

	@Override
	public void disposeBackground() {
		Assets.disposePath1_3Atlas();
	}

	@Override
	public void drawSignText() {
	}

	@Override
	public void startNextWave() {
		if(carnLoaded != null) {
			super.nextLoadedWave();
		} else if(currentWave == 0) {
			for(int i = 0; i < 5; i++) {
				// Values step by 3 from 4, giving 4, 7, 10, 13, 16.
				MeatEater spawn = new MeatEater(levelPathInfo.pathPoints, 4f + (i*3f), world.glGame);
				carnivorouses.add(spawn);
				carnSortedList.add(spawn);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if(currentWave == 1) {
			for(int i = 0; i < 5; i++) {
				// A wider step of 5 gives 4 to 24 across five FatMeatEaters.
				FatMeatEater spawn = new FatMeatEater(levelPathInfo.pathPoints, 4f + (i*5f), world.glGame);
				carnivorouses.add(spawn);
				carnSortedList.add(spawn);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if(currentWave == 2) {
			for(int i = 0; i < 5; i++) {
				// A step of 2.5 gives 4 to 14.
				MeatEater spawn = new MeatEater(levelPathInfo.pathPoints, 4f + (i*2.5f), world.glGame);
				carnivorouses.add(spawn);
				carnSortedList.add(spawn);
			}
			currentWave++;
			// After this branch currentWave equals nrOfWaves (3), and later calls find no matching
			// branch.
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		
	}

}
