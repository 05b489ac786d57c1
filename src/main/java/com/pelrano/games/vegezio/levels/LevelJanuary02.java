/*
 * Defines winter level 2, which has the lowest starting resources of these levels (470), three
 * waves and path2. The constructor writes inherited WorldLevel fields and loads the objects atlas.
 * The background hooks share the path1_3 atlas with levels 1 and 3. The text hooks draw each
 * message twice through the shared glText renderer and restore its padding afterwards.
 * startNextWave either defers to loaded waves or runs one of three fixed waves per call.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelJanuary02 extends WorldLevel {

	public LevelJanuary02(World world) {
		super(world);
		
		season = Season.WINTER;
		
		levelNr = 2;
		// Uses label index 1 for level number 2.
		name = Settings.levelLabelArr[levelNr-1];
		resources = 470;
		nrOfWaves = 3;
		currentWave = 0;
		
		levelPathInfo = getPath2Info();
		levelIcon = Assets.januaryIcon;
		
		Assets.loadObjectsAtlas(world.glGame);
		
		vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, false, false, false};
		carnivorousPresent = new boolean[] {true, true, false, false, false, false, false, false, false, false};
		
		// The gate arguments are identical to those in LevelJanuary03.
		gate = new Gate(456f, 83f, 14f, 79f, 5);
	}

	@Override
	public void loadBackground() {
		backgroundAtlas =  Assets.loadPath1_3Atlas(world.glGame);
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
		// The two leading newlines push the one-line warning down inside the centered block.
		sb.append("\n\nBe careful: thorny branches!");
		Assets.glText.begin(71f, 40f, 3f, 1);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 130f, 200, 390);
		Assets.glText.end();
		
		Assets.glText.begin(250, 200f, 75f, 1);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 128f, 202f, 388);
		Assets.glText.end();
		
		// Padding is reset to 7 because glText is shared with other drawing code.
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
		// The second pass reuses the scale and padding from the first block.
		Assets.glText.drawCentered(sb, 138f, 202f, 388);
		Assets.glText.end();
		
		Assets.glText.fontPadY = 7;
		
	}

	@Override
	public void startNextWave() {
		if(carnLoaded != null) {
			// Loaded wave data takes precedence over the fixed waves.
			super.nextLoadedWave();
		}else if(currentWave == 0) {
			for(int i = 0; i < 5; i++) {
				// Five MeatEaters get the values 4, 7, 10, 13 and 16.
				MeatEater spawn = new MeatEater(levelPathInfo.pathPoints, 4f + (i*3f), world.glGame);
				carnivorouses.add(spawn);
				carnSortedList.add(spawn);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if(currentWave == 1) {
			for(int i = 0; i < 5; i++) {
				// FatMeatEaters get 4, 9, 14, 19 and 24.
				FatMeatEater spawn = new FatMeatEater(levelPathInfo.pathPoints, 4f + (i*5f), world.glGame);
				carnivorouses.add(spawn);
				carnSortedList.add(spawn);
			}
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		} else if(currentWave == 2) {
			for(int i = 0; i < 5; i++) {
				MeatEater spawn = new MeatEater(levelPathInfo.pathPoints, 4f + (i*2.5f), world.glGame);
				carnivorouses.add(spawn);
				carnSortedList.add(spawn);
			}
			currentWave++;
			// Sets the next wave to start 4000 ms after now; a fourth call would match no branch.
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		
	}

}
