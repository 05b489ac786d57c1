/*
 * Defines the winter level numbered 8 with five waves of enemies that follow the path5 route. The
 * constructor fills inherited WorldLevel fields and loads the objects atlas. loadBackground takes
 * the path5 screens from the path4_6 atlas, which disposeBackground releases. Each startNextWave
 * call adds one wave to both the carnivorouses and carnSortedList lists and then bumps
 * currentWave. When currentWave reaches 5, further calls spawn nothing.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelFebruary04 extends WorldLevel {

	public LevelFebruary04(World world) {
		super(world);
		
		season = Season.WINTER;
		storyShowed = true;
		signShowed = true;
		
		levelNr = 8;
		// Level 8 maps to index 7 of the label array because levelNr is one-based.
		name = Settings.levelLabelArr[levelNr-1];
		resources = 790;
		nrOfWaves = 5;
		currentWave = 0;
		
		levelPathInfo = getPath5Info();
		levelIcon = Assets.februaryIcon;
		
		Assets.loadObjectsAtlas(world.glGame);
		
		vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, false, false, false};
		carnivorousPresent = new boolean[] {true, true, true, false, false, false, false, false, false, false};
		
		// Gate values differ from level 7 only in the second argument, 146 instead of 252.
		gate = new Gate(456f, 146f, 14f, 79f, 4);
	}

	@Override
	public void loadBackground() {
		backgroundAtlas =  Assets.loadPath4_6Atlas(world.glGame);
		backgroundScreen = Assets.path5;
		backgroundInfoScreen = Assets.path5Info;
		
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
		Assets.glText.drawCentered(sb, 130f, 200, 390);
		Assets.glText.end();
		
		Assets.glText.begin(250, 200f, 75f, 1);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		// The second drawing sits at 128/202/388 against 130/200/390 for the first, so the two
		// copies overlap with a two-unit shift.
		Assets.glText.drawCentered(sb, 128f, 202f, 388);
		Assets.glText.end();
		
		// Restores the shared glText padding to 7 after this method raised it to 12.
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
		// Draws a second copy using whatever scale and padding the previous begin block set.
		Assets.glText.drawCentered(sb, 138f, 202f, 388);
		Assets.glText.end();
		
		Assets.glText.fontPadY = 7;
		
	}

	@Override
	public void startNextWave() {
		// A non-null carnLoaded hands wave creation to nextLoadedWave, bypassing the fixed
		// schedule below.
		if(carnLoaded != null) {
			super.nextLoadedWave();
		} else if(currentWave == 0) {
			for(int i = 0; i < 10; i++) {
				MeatEater spawn = new MeatEater(levelPathInfo.pathPoints, 4f + (i*2f), world.glGame);
				carnivorouses.add(spawn);
				carnSortedList.add(spawn);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if(currentWave == 1) {
			for(int i = 0; i < 8; i++) {
				// FatMeatEater values step by 3.2: 4, 7.2, 10.4, ... up to 4 + 7 × 3.2 = 26.4 for
				// the eighth.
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
				// Twelve FatMeatEaters with a 2.15 step, ending at 4 + 11 × 2.15 = 27.65.
				FatMeatEater spawn = new FatMeatEater(levelPathInfo.pathPoints, 4f + (i*2.15f), world.glGame);
				carnivorouses.add(spawn);
				carnSortedList.add(spawn);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if(currentWave == 4) {
			for(int i = 0; i < 12; i++) {
				Butcher spawn = new Butcher(levelPathInfo.pathPoints, 4f + (i*1.7f), world.glGame);
				carnivorouses.add(spawn);
				carnSortedList.add(spawn);
			}
			currentWave++;
			// Every branch ends the same way: the next wave start time is set to now plus 4000 ms.
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		
	}

}
