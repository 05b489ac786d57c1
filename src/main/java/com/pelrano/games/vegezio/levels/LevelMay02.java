/*
 * Sets up level 18, a five-wave spring level on path 6 with 1000 resources and one sheepdog
 * special-defense shot. The constructor fills the inherited WorldLevel fields. The background
 * methods load and release the shared path 4–6 atlas, and the draw methods render sign and story
 * text through the shared Assets.glText. startNextWave defers to nextLoadedWave whenever
 * carnLoaded is set. Otherwise it builds the wave chosen by currentWave, advances the counter and
 * sets the start time 4000 ms ahead. Its first four waves match level 17, but the final wave is
 * larger and denser.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelMay02 extends WorldLevel {
	
	public LevelMay02(World world) {
		super(world);
		
		season = Season.SPRING;
		
		storyShowed = true;
		signShowed = true;
		
		levelNr = 18;
		// The zero-based label array makes level 18 read index 17.
		name = Settings.levelLabelArr[levelNr - 1];
		
		resources = 1000;
		nrOfWaves = 5;
		
		currentWave = 0;
		
		levelPathInfo = getPath6Info();
		levelIcon = Assets.mayIcon;
		
		Assets.loadObjectsAtlas(world.glGame);
		
		vegetablesAllowed = new boolean[] { 
				true, true, true, true, true, 
				true, true, true, false, false
		};
		// Three of ten carnivore flags are true, matching the three carnivore classes the waves
		// create.
		carnivorousPresent = new boolean[] { 
				true, true, true, false, false, 
				false, false, false, false, false 
		};
		
		gate = new Gate(456, 146, 14, 79, 8);
		
		// One SHEEPDOG shot. The icon is fetched after the defense type and shot count are set.
		specialDefense = SpecialDefense.SHEEPDOG;
		specialDefenseShots = 1;
		specialDefenseIcon = getSpecialTexture();
	}

	@Override
	public void loadBackground() {
		backgroundAtlas = Assets.loadPath4_6Atlas(world.glGame);
		backgroundScreen = Assets.path6;
		backgroundInfoScreen = Assets.path6Info;
	}

	@Override
	public void disposeBackground() {
		Assets.disposePath4_6Atlas();
	}

	@Override
	public void drawSignText() {
		// The shared sb is reset so this sign's text replaces whatever was built before.
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
		
		// Drawn twice: first at 130,200 with width 390, then at 128,202 with width 388 under
		// different colour arguments, stacking the second pass on the first.
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 130, 200, 390);
		Assets.glText.end();
		
		Assets.glText.begin(250f, 200f, 75f, 1f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 128, 202, 388);
		Assets.glText.end();
		
		// Leaves glText with a padding of 7 instead of the 12 used for the sign.
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append("With the last clashes of the summer, the frogs thought to have solved the bug issue. ");
		sb.append("But even the defeat of the Queen Bee brought peace to the Croak Valley. Leaves start to fall, but the war isn't over, yet.");
		
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 140, 200, 390);
		Assets.glText.end();
		
		Assets.glText.begin(250f, 200f, 75f, 1f);
		Assets.glText.drawCentered(sb, 138, 202, 388);
		Assets.glText.end();
		
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void startNextWave() {
		// With loaded waves, spawning and counting are left to nextLoadedWave.
		if(carnLoaded != null) {
			super.nextLoadedWave();
			return;
		}
		
		// Waves 0 to 3 each hold 18 carnivores. In wave 0 the last MeatEater gets 4 + 17 × 1.12 =
		// 23.04.
		if(currentWave == 0) {
			for(int i = 0; i < 18; i++) {
				MeatEater loopEater = new MeatEater(levelPathInfo.pathPoints, 4f + i * 1.12f, world.glGame);
				carnivorouses.add(loopEater);
				carnSortedList.add(loopEater);
			}
			
			// The counter moves on so each call builds the next wave once. At 5 nothing matches
			// and later calls add nothing.
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
		else if(currentWave == 1) {
			for(int i = 0; i < 18; i++) {
				FatMeatEater loopEater = new FatMeatEater(levelPathInfo.pathPoints, 4f + i * 1.9f, world.glGame);
				carnivorouses.add(loopEater);
				carnSortedList.add(loopEater);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
		else if(currentWave == 2) {
			for(int i = 0; i < 18; i++) {
				MeatEater loopEater = new MeatEater(levelPathInfo.pathPoints, 4f + i * 0.9f, world.glGame);
				carnivorouses.add(loopEater);
				carnSortedList.add(loopEater);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
		else if(currentWave == 3) {
			for(int i = 0; i < 18; i++) {
				FatMeatEater loopEater = new FatMeatEater(levelPathInfo.pathPoints, 4f + i * 1.2f, world.glGame);
				carnivorouses.add(loopEater);
				carnSortedList.add(loopEater);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
		else if(currentWave == 4) {
			// The final wave has 22 Butchers at a step of 0.65, so the last gets 4 + 21 × 0.65 =
			// 17.65, packing more carnivores into a shorter span than level 17's last wave.
			for(int i = 0; i < 22; i++) {
				Butcher loopEater = new Butcher(levelPathInfo.pathPoints, 4f + i * 0.65f, world.glGame);
				carnivorouses.add(loopEater);
				carnSortedList.add(loopEater);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
	}
	
}
