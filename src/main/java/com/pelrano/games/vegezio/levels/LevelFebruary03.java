/*
 * Sets up a five-wave winter level numbered 7 by filling fields inherited from WorldLevel in the
 * constructor and overriding its hooks for background loading, sign and story text, and wave
 * spawning. loadBackground and disposeBackground load and release the same path4_6 atlas, so they
 * work as a pair. Each startNextWave call spawns one wave into both carnivorouses and
 * carnSortedList and advances currentWave by one. Once all five hard-coded waves are used up, the
 * call does nothing.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelFebruary03 extends WorldLevel {

	public LevelFebruary03(World world) {
		super(world);
		
		season = Season.WINTER;
		storyShowed = true;
		signShowed = true;
		
		levelNr = 7;
		// levelNr counts from one while levelLabelArr is indexed from zero, so level 7 reads entry
		// 6.
		name = Settings.levelLabelArr[levelNr-1];
		resources = 790;
		nrOfWaves = 5;
		currentWave = 0;
		
		levelPathInfo = getPath4Info();
		levelIcon = Assets.februaryIcon;
		
		Assets.loadObjectsAtlas(world.glGame);
		
		// Each array holds ten flags: the first seven vegetable entries and the first three
		// carnivorous entries are true.
		vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, false, false, false};
		carnivorousPresent = new boolean[] {true, true, true, false, false, false, false, false, false, false};
		
		gate = new Gate(456f, 252f, 14f, 79f, 4);
	}

	@Override
	public void loadBackground() {
		backgroundAtlas =  Assets.loadPath4_6Atlas(world.glGame);
		backgroundScreen = Assets.path4;
		backgroundInfoScreen = Assets.path4Info;
		
	}

	@Override
	public void disposeBackground() {
		Assets.disposePath4_6Atlas();
	}

	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
		Assets.glText.begin(71f, 40f, 3f, 1);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		// The same text is drawn twice with different begin arguments. The second pass is moved
		// two units on each axis and is two units narrower.
		Assets.glText.drawCentered(sb, 130f, 200, 390);
		Assets.glText.end();
		
		Assets.glText.begin(250, 200f, 75f, 1);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 128f, 202f, 388);
		Assets.glText.end();
		
		// glText is shared, so its padding goes back to 7; otherwise text drawn later would keep
		// the 12 set above.
		Assets.glText.fontPadY = 7;
		
	}
	
	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append("With the last clashes of the summer, the frogs thought to have solved the bug issue. ");
		sb.append("But even the defeat of the Queen Bee brought peace to the Croak Valley. Leaves start to fall, but the war isn't over, yet.");
		Assets.glText.begin(71f, 40f, 3f, 1);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 140f, 200, 390);
		Assets.glText.end();
		
		Assets.glText.begin(250, 200f, 75f, 1);
		// This pass does not set the scale or padding again and relies on the values the first
		// pass left on glText.
		Assets.glText.drawCentered(sb, 138f, 202f, 388);
		Assets.glText.end();
		
		Assets.glText.fontPadY = 7;
		
	}

	@Override
	public void startNextWave() {
		// When carnLoaded is set, the base class supplies the waves and none of the hard-coded
		// waves below run.
		if(carnLoaded != null) {
			super.nextLoadedWave();
		} else if(currentWave == 0) {
			for(int i = 0; i < 10; i++) {
				// The second argument starts at 4 and grows by 2 per spawn, so the ten MeatEaters
				// get 4, 6, ..., 22.
				MeatEater spawn = new MeatEater(levelPathInfo.pathPoints, 4f + (i*2f), world.glGame);
				carnivorouses.add(spawn);
				carnSortedList.add(spawn);
			}
			currentWave++;
			// Stamps the next wave's start time four seconds past the current clock.
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if(currentWave == 1) {
			for(int i = 0; i < 8; i++) {
				FatMeatEater spawn = new FatMeatEater(levelPathInfo.pathPoints, 4f + (i*3.2f), world.glGame);
				carnivorouses.add(spawn);
				carnSortedList.add(spawn);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if(currentWave == 2) {
			for(int i = 0; i < 8; i++) {
				MeatEater spawn = new MeatEater(levelPathInfo.pathPoints, 4f + (i*2f), world.glGame);
				carnivorouses.add(spawn);
				carnSortedList.add(spawn);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if(currentWave == 3) {
			for(int i = 0; i < 12; i++) {
				FatMeatEater spawn = new FatMeatEater(levelPathInfo.pathPoints, 4f + (i*2.15f), world.glGame);
				carnivorouses.add(spawn);
				carnSortedList.add(spawn);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if(currentWave == 4) {
			for(int i = 0; i < 12; i++) {
				// Final wave of twelve Butchers with values from 4 to 4 + 11 × 1.7 = 22.7. After
				// it, currentWave is 5 and no branch matches on later calls.
				Butcher spawn = new Butcher(levelPathInfo.pathPoints, 4f + (i*1.7f), world.glGame);
				carnivorouses.add(spawn);
				carnSortedList.add(spawn);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		
	}

}
