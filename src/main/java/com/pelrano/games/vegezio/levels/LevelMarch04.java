/*
 * Sets up level 12, a five-wave winter level on path 6 with the same resources and flags as level
 * 11 but shorter spawn steps. The constructor fills the inherited WorldLevel fields. The
 * background methods load and release the shared path 4–6 atlas, and the draw methods render sign
 * and story text through the shared Assets.glText. startNextWave defers to nextLoadedWave when
 * carnLoaded is set. Otherwise it spawns the wave selected by currentWave, increments the counter
 * and sets the next start time 4000 ms ahead.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelMarch04 extends WorldLevel {
	
	public LevelMarch04(World world) {
		super(world);
		
		season = Season.WINTER;
		
		storyShowed = true;
		signShowed = true;
		
		levelNr = 12;
		// Index 11 is read because the label array starts at 0 while levelNr starts at 1.
		name = Settings.levelLabelArr[levelNr - 1];
		
		resources = 810;
		nrOfWaves = 5;
		
		currentWave = 0;
		
		levelPathInfo = getPath6Info();
		levelIcon = Assets.marchIcon;
		
		Assets.loadObjectsAtlas(world.glGame);
		
		// Indices 0 to 6 of the ten vegetable flags are enabled.
		vegetablesAllowed = new boolean[] { 
				true, true, true, true, true, 
				true, true, false, false, false
		};
		carnivorousPresent = new boolean[] { 
				true, true, true, false, false, 
				false, false, false, false, false 
		};
		
		gate = new Gate(456, 146, 14, 79, 4);
	}

	@Override
	public void loadBackground() {
		// The path 6 screens are taken from Assets after the shared atlas is loaded.
		// disposeBackground frees that same atlas.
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
		// The shared builder is reset so text from an earlier draw does not pile up.
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
		
		// Two passes draw the same text: one at 130,200 with width 390, then one at 128,202 with
		// width 388 and other colour arguments, layering the second over the first.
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
		
		// Puts fontPadY back to 7 after the value of 12 used for this sign.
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
		// Loaded waves take priority, and this method then neither spawns nor changes currentWave.
		if(carnLoaded != null) {
			super.nextLoadedWave();
			return;
		}
		
		// Wave 0 spaces its 15 MeatEaters by 1.2, so the second argument runs from 4 to 4 + 14 ×
		// 1.2 = 20.8.
		if(currentWave == 0) {
			for(int i = 0; i < 15; i++) {
				MeatEater loopEater = new MeatEater(levelPathInfo.pathPoints, 4f + i * 1.2f, world.glGame);
				carnivorouses.add(loopEater);
				carnSortedList.add(loopEater);
			}
			
			// Without this increment the same wave would spawn again on every call. After the
			// fifth wave, currentWave is 5 and matches no branch.
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
		else if(currentWave == 1) {
			for(int i = 0; i < 15; i++) {
				FatMeatEater loopEater = new FatMeatEater(levelPathInfo.pathPoints, 4f + i * 2f, world.glGame);
				carnivorouses.add(loopEater);
				carnSortedList.add(loopEater);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
		else if(currentWave == 2) {
			for(int i = 0; i < 15; i++) {
				// The step of 1 is the smallest of this level: 15 MeatEaters span 4 to 18.
				MeatEater loopEater = new MeatEater(levelPathInfo.pathPoints, 4f + i * 1f, world.glGame);
				carnivorouses.add(loopEater);
				carnSortedList.add(loopEater);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
		else if(currentWave == 3) {
			for(int i = 0; i < 15; i++) {
				FatMeatEater loopEater = new FatMeatEater(levelPathInfo.pathPoints, 4f + i * 1.7f, world.glGame);
				carnivorouses.add(loopEater);
				carnSortedList.add(loopEater);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
		else if(currentWave == 4) {
			for(int i = 0; i < 15; i++) {
				// The final wave is 15 Butchers with a step of 1.3, ending at 4 + 14 × 1.3 = 22.2.
				Butcher loopEater = new Butcher(levelPathInfo.pathPoints, 4f + i * 1.3f, world.glGame);
				carnivorouses.add(loopEater);
				carnSortedList.add(loopEater);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
	}
	
}
