/*
 * Sets up a level on the path-12 layout: its constructor fills the inherited level fields (number,
 * name, resources, wave count, path, allowed vegetables, present carnivores, gate and one sheepdog
 * special defense). loadBackground and disposeBackground load and free the same path 10–12 atlas,
 * so they are meant to be called as a pair. The two draw methods render fixed text into the shared
 * sb buffer. startNextWave is called once per wave: it builds that wave's enemies on
 * levelPathInfo.pathPoints, adds each to both carnivorouses and carnSortedList, then bumps
 * currentWave.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.CorporationMyrmidon;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Destroyer;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelNovember02 extends WorldLevel {

	public LevelNovember02(World world) {
		super(world);
		season = Season.AUTUMN;
		
		storyShowed = true;
		signShowed = true;
		levelNr = 42;
		// levelNr counts from 1 and the label array from 0, so level 42 reads levelLabelArr[41].
		name = Settings.levelLabelArr[levelNr-1];
		resources = 1750;
		// Eight waves match the startNextWave branches for currentWave 0 through 7.
		nrOfWaves = 8;
		currentWave = 0;
		// Every enemy spawned below follows this path's points, so the path must be set before the
		// first wave.
		levelPathInfo = getPath12Info();
		
		levelIcon = Assets.novemberIcon;
		Assets.loadObjectsAtlas(world.glGame);
		
		// Ten flags each; the last vegetable is disabled, and only the first five carnivore
		// entries are on, one for each of the five enemy classes imported here.
		vegetablesAllowed = new boolean[] {true, true, true, true, true, true, true, true, true, false};
		carnivorousPresent = new boolean[] {true, true, true, true, true, false, false, false, false, false};
		
		gate = new Gate(456f, 252f, 14f, 79f, 4);
		
		specialDefense = SpecialDefense.SHEEPDOG;
		specialDefenseShots = 1;
		specialDefenseIcon = getSpecialTexture();
	}
	
	@Override
	public void loadBackground() {
		// Whatever this loads must be released by disposeBackground, which frees the same path
		// 10–12 atlas.
		backgroundAtlas = Assets.loadPath10_12Atlas(world.glGame);
		backgroundScreen = Assets.path12;
		backgroundInfoScreen = Assets.path12Info;
	}
	
	@Override
	public void disposeBackground() {
		Assets.disposePath10_12Atlas();
	}
	
	@Override
	public void drawSignText() {
		// sb is shared and reused, so it is cleared before the new text is appended.
		sb.setLength(0);
		// The two leading newlines push the single line of sign text down inside the centred
		// block.
		sb.append("\n\nBe careful: thorny branches!");
		
		// The text is drawn twice with different begin arguments, the second pass shifted two
		// units left and up with a two-unit narrower width, so the first pass shows beside it.
		Assets.glText.begin(71f, 40f, 3f, 1.0f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 130f, 200f, 390f);
		Assets.glText.end();
		
		Assets.glText.begin(250f, 200f, 75f, 1.0f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 128f, 202f, 388f);
		Assets.glText.end();
		// fontPadY is put back to 7 after both passes so later text drawing does not keep the
		// padding of 12.
		Assets.glText.fontPadY = 7;
		
	}
	
	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append("With the last clashes of the summer, the frogs thought to have solved the bug issue. ");
		sb.append("But even the defeat of the Queen Bee brought peace to the Croak Valley. Leaves start to fall, but the war isn't over, yet.");
		
		Assets.glText.begin(71f, 40f, 3f, 1.0f);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 140f, 200f, 390f);
		Assets.glText.end();
		
		Assets.glText.begin(250f, 200f, 75f, 1.0f);
		// This pass sets neither scale nor fontPadY, so it reuses the 0.325 and 10 set for the
		// first pass.
		Assets.glText.drawCentered(sb, 138f, 202f, 388f);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}
	
	/**
	Determine which enemies need to be spawned now and spawn these enemies*/
	@Override
	public void startNextWave() {
		// When carnLoaded is set, the superclass's nextLoadedWave supplies the wave instead of the
		// hard-coded lists below.
		if(carnLoaded != null) {super.nextLoadedWave(); return;}
		
		if(currentWave == 0) {
			// The second argument rises by 0.4 per enemy: i=0 gives 4.0, i=42 gives 20.8, while
			// the myrmidons below run from 15 to 24.
			for(int i = 0; i < 43; i++) {
				MeatEater nEnemy = new MeatEater(levelPathInfo.pathPoints, (i*0.4f)+4f, world.glGame);
				carnivorouses.add(nEnemy);
				carnSortedList.add(nEnemy);
			}
			
			for(int i = 0; i < 10; i++) {
				CorporationMyrmidon nEnemy = new CorporationMyrmidon(levelPathInfo.pathPoints, (i*1f)+15f, world.glGame);
				carnivorouses.add(nEnemy);
				carnSortedList.add(nEnemy);
			}

			// Incrementing here selects the next branch on the following call, and
			// currentWaveStartTimeMillis is set 4000 ms ahead.
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			
		} else if(currentWave == 1) {
			for(int i = 0; i < 43; i++) {
				FatMeatEater nEnemy = new FatMeatEater(levelPathInfo.pathPoints, (i*0.4f)+4f, world.glGame);
				carnivorouses.add(nEnemy);
				carnSortedList.add(nEnemy);
			}
			
			for(int i = 0; i < 10; i++) {
				CorporationMyrmidon nEnemy = new CorporationMyrmidon(levelPathInfo.pathPoints, (i*1f)+15f, world.glGame);
				carnivorouses.add(nEnemy);
				carnSortedList.add(nEnemy);
			}

			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			
		} else if(currentWave == 2) {
			// This wave has only four Destroyers, at 4.0, 4.65, 5.3 and 5.95.
			for(int i = 0; i < 4; i++) {
				Destroyer nEnemy = new Destroyer(levelPathInfo.pathPoints, (i*0.65f)+4f, world.glGame);
				carnivorouses.add(nEnemy);
				carnSortedList.add(nEnemy);
			}

			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			
		} else if(currentWave == 3) {
			for(int i = 0; i < 18; i++) {
				Butcher nEnemy = new Butcher(levelPathInfo.pathPoints, (i*0.7f)+4f, world.glGame);
				carnivorouses.add(nEnemy);
				carnSortedList.add(nEnemy);
			}
			
			for(int i = 0; i < 5; i++) {
				CorporationMyrmidon nEnemy = new CorporationMyrmidon(levelPathInfo.pathPoints, (i*1.1f)+15f, world.glGame);
				carnivorouses.add(nEnemy);
				carnSortedList.add(nEnemy);
			}

			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			
		} else if(currentWave == 4) {
			for(int i = 0; i < 4; i++) {
				Destroyer nEnemy = new Destroyer(levelPathInfo.pathPoints, (i*0.65f)+4f, world.glGame);
				carnivorouses.add(nEnemy);
				carnSortedList.add(nEnemy);
			}

			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			
		} else if(currentWave == 5) {
			for(int i = 0; i < 15; i++) {
				MeatEater nEnemy = new MeatEater(levelPathInfo.pathPoints, (i*1.0f)+4f, world.glGame);
				carnivorouses.add(nEnemy);
				carnSortedList.add(nEnemy);
			}
			
			for(int i = 0; i < 5; i++) {
				Butcher nEnemy = new Butcher(levelPathInfo.pathPoints, (i*1.2f)+10f, world.glGame);
				carnivorouses.add(nEnemy);
				carnSortedList.add(nEnemy);
			}

			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			
		} else if(currentWave == 6) {
			for(int i = 0; i < 10; i++) {
				Butcher nEnemy = new Butcher(levelPathInfo.pathPoints, (i*0.65f)+4f, world.glGame);
				carnivorouses.add(nEnemy);
				carnSortedList.add(nEnemy);
			}
			
			for(int i = 0; i < 4; i++) {
				CorporationMyrmidon nEnemy = new CorporationMyrmidon(levelPathInfo.pathPoints, (i*1.2f)+10f, world.glGame);
				carnivorouses.add(nEnemy);
				carnSortedList.add(nEnemy);
			}

			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
			
		} else if(currentWave == 7) {
			// After this wave currentWave becomes 8, no branch matches it, and further calls add
			// nothing.
			for(int i = 0; i < 43; i++) {
				MeatEater nEnemy = new MeatEater(levelPathInfo.pathPoints, (i*0.4f)+4f, world.glGame);
				carnivorouses.add(nEnemy);
				carnSortedList.add(nEnemy);
			}
			
			currentWave++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		
	}
	
}
