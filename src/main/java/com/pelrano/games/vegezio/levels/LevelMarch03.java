/*
 * Sets up level 11, a five-wave winter level on path 5, and spawns its carnivores wave by wave.
 * The constructor fills the inherited WorldLevel fields. loadBackground loads the shared path 4–6
 * atlas and disposeBackground releases it. The two draw methods write the sign and story text
 * through the shared Assets.glText. Each startNextWave call either hands over to nextLoadedWave
 * when carnLoaded is set, or builds the wave picked by currentWave, advances the counter and sets
 * the start time four seconds ahead.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelMarch03 extends WorldLevel {
	
	public LevelMarch03(World world) {
		super(world);
		
		season = Season.WINTER;
		
		storyShowed = true;
		signShowed = true;
		
		levelNr = 11;
		// levelNr counts from 1 and the label array from 0, so level 11 reads index 10.
		name = Settings.levelLabelArr[levelNr - 1];
		
		resources = 810;
		nrOfWaves = 5;
		
		currentWave = 0;
		
		levelPathInfo = getPath5Info();
		levelIcon = Assets.marchIcon;
		
		Assets.loadObjectsAtlas(world.glGame);
		
		// Only indices 0 to 6 of the ten vegetable flags are true.
		vegetablesAllowed = new boolean[] { 
				true, true, true, true, true, 
				true, true, false, false, false
		};
		// Only the first three carnivore flags are set, and the waves below spawn exactly three
		// carnivore classes.
		carnivorousPresent = new boolean[] { 
				true, true, true, false, false, 
				false, false, false, false, false 
		};
		
		gate = new Gate(456, 146, 14, 79, 4);
	}

	@Override
	public void loadBackground() {
		backgroundAtlas = Assets.loadPath4_6Atlas(world.glGame);
		backgroundScreen = Assets.path5;
		backgroundInfoScreen = Assets.path5Info;
	}

	@Override
	public void disposeBackground() {
		Assets.disposePath4_6Atlas();
	}

	@Override
	public void drawSignText() {
		// sb is emptied first because both draw methods reuse the same builder.
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
		
		// The text is drawn twice with different colour arguments. The first pass sits two units
		// off on each axis and is two wider, so it shows as a layer behind the second.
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
		
		// Restores 7 so the padding of 12 set above does not carry over to other text drawn
		// through the shared glText.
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
		// When loaded waves exist, nextLoadedWave decides what to spawn and currentWave is left
		// untouched here.
		if(carnLoaded != null) {
			super.nextLoadedWave();
			return;
		}
		
		// Each branch creates 15 carnivores whose second argument grows by a fixed step, for
		// example 4 + 14 × 1.8 = 29.2 for the last one here. Every carnivore goes into both
		// carnivorouses and carnSortedList.
		if(currentWave == 0) {
			for(int i = 0; i < 15; i++) {
				MeatEater loopEater = new MeatEater(levelPathInfo.pathPoints, 4f + i * 1.8f, world.glGame);
				carnivorouses.add(loopEater);
				carnSortedList.add(loopEater);
			}
			
			// The counter advances so the next call builds the following wave. Once it reaches 5,
			// no branch matches and further calls add nothing.
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
		else if(currentWave == 1) {
			for(int i = 0; i < 15; i++) {
				FatMeatEater loopEater = new FatMeatEater(levelPathInfo.pathPoints, 4f + i * 2.8f, world.glGame);
				carnivorouses.add(loopEater);
				carnSortedList.add(loopEater);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
		else if(currentWave == 2) {
			for(int i = 0; i < 15; i++) {
				MeatEater loopEater = new MeatEater(levelPathInfo.pathPoints, 4f + i * 1.7f, world.glGame);
				carnivorouses.add(loopEater);
				carnSortedList.add(loopEater);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
		else if(currentWave == 3) {
			for(int i = 0; i < 15; i++) {
				FatMeatEater loopEater = new FatMeatEater(levelPathInfo.pathPoints, 4f + i * 1.9f, world.glGame);
				carnivorouses.add(loopEater);
				carnSortedList.add(loopEater);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
		else if(currentWave == 4) {
			for(int i = 0; i < 15; i++) {
				// The last wave uses Butchers at a step of 1.5, so the final one gets 4 + 14 × 1.5
				// = 25.
				Butcher loopEater = new Butcher(levelPathInfo.pathPoints, 4f + i * 1.5f, world.glGame);
				carnivorouses.add(loopEater);
				carnSortedList.add(loopEater);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
	}
	
}
