/*
 * Sets up level 15, a spring level on path 6, with a smaller starting budget of 810. It also
 * defines the background, sign and story text, and five waves of fifteen enemies. The constructor
 * loads the objects atlas, sets the unit flags and places a gate of resistance 4. startNextWave
 * defers to nextLoadedWave when carnLoaded is set. Otherwise it spawns by currentWave and
 * increments it, so successive calls run waves 0 to 4 in order.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.World;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;

public class LevelApril03 extends WorldLevel{
	
//----------------------------------------------------------------------
// Constructors
//----------------------------------------------------------------------
	
	public LevelApril03(World world) {
		super(world);
		this.season = Season.SPRING;
		this.storyShowed = true;
		this.signShowed = true;
		this.levelNr = 15;
		// Zero-based lookup: level 15 reads entry 14, which needs levelNr assigned first.
		this.name = Settings.levelLabelArr[levelNr - 1];
		// Starting resources are 810 here.
		this.resources = 810;
		this.nrOfWaves = 5;
		this.currentWave = 0;
		this.levelPathInfo = getPath6Info();
		this.levelIcon = Assets.aprilIcon;
		
		Assets.loadObjectsAtlas(world.glGame);
		
		// Ten flags, the last two false.
		this.vegetablesAllowed      = new boolean[]{true, true, true, true, true, true, true, true, false, false};
		this.carnivorousPresent     = new boolean[]{ true, true, true, false, false, false, false, false, false, false};
		
		// Gate centred at (456, 146), 14 wide and 79 high. Resistance 4 means hit returns true
		// once damage totals 4 or more, with the resistance floored at 0.
		this.gate = new Gate(456, 146, 14, 79, 4);
	}
	
//----------------------------------------------------------------------
// Logic
//----------------------------------------------------------------------	
	

	

	@Override public void loadBackground() { 
		// Loads the path 4–6 atlas and selects the path 6 screens. disposeBackground must later
		// free the same atlas.
		this.backgroundAtlas = Assets.loadPath4_6Atlas(world.glGame);
		this.backgroundScreen = Assets.path6;
		this.backgroundInfoScreen = Assets.path6Info;
	}
	
	@Override public void disposeBackground() { 
		Assets.disposePath4_6Atlas();
	}
	
	@Override public void drawSignText() { 
        // Empties the reused builder first.
        sb.setLength(0);
        sb.append("\n\nBe careful: thorny branches!");       
        Assets.glText.begin(71, 40, 3, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 130, 200, 390);
        Assets.glText.end();
        
        // A second draw with changed begin arguments, moved 2 left and 2 up and 2 narrower, over
        // the first.
        Assets.glText.begin(250, 200, 75, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 128, 202, 388);
        Assets.glText.end();
        // The padding on the shared renderer goes back to 7 after its use here.
        Assets.glText.fontPadY = 7;       
	}
	
	@Override public void drawStoryText() {
        sb.setLength(0);
        sb.append("With the last clashes of the summer, the frogs thought to have solved the bug issue. ");
        sb.append("But even the defeat of the Queen Bee brought peace to the Croak Valley. Leaves start to fall, but the war isn't over, yet.");
        
        Assets.glText.begin(71, 40, 3, 1);
        Assets.glText.setScale(0.325f);
        Assets.glText.fontPadY = 10;
        Assets.glText.drawCentered(sb, 140, 200, 390);
        Assets.glText.end();
        
        Assets.glText.begin(250, 200, 75, 1);
        // Neither scale nor padding is set for this pass, so it inherits 0.325 and 10 from the
        // first.
        Assets.glText.drawCentered(sb, 138, 202, 388);
        Assets.glText.end();
        Assets.glText.fontPadY = 7;        
	}

	
	@Override public void startNextWave() {
		// When carnLoaded holds data, nextLoadedWave supplies the wave and the switch below is
		// bypassed.
		if(carnLoaded != null) {
			super.nextLoadedWave();
			return;
		}
		
		if(currentWave == 0) {
			for(int i = 0; i < 15; i++) {
				// Second argument 4 + i * 1.2, ranging 4 to 20.8 across fifteen MeatEaters.
				MeatEater carnivorous = new MeatEater(levelPathInfo.pathPoints, 4 + i * 1.2f, world.glGame);
				// Each new enemy is held in both lists.
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			// currentWave picks the branch on the next call. At 5 nothing matches.
			currentWave ++;
			// Stamps the current time plus 4000 ms.
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
			
		}
		else if(currentWave == 1) {
			for(int i = 0; i < 15; i++) {
				FatMeatEater carnivorous = new FatMeatEater(levelPathInfo.pathPoints, 4 + i * 2.0f, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			currentWave ++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
			else if(currentWave == 2) {
				for(int i = 0; i < 15; i++) {
					// Spacing 1.0, from 4 to 18.
					MeatEater carnivorous = new MeatEater(levelPathInfo.pathPoints, 4 + i * 1.0f, world.glGame);
					carnivorouses.add(carnivorous);
					carnSortedList.add(carnivorous);
				}
				currentWave ++;
				currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
		else if(currentWave == 3) {
			for(int i = 0; i < 15; i++) {
				FatMeatEater carnivorous = new FatMeatEater(levelPathInfo.pathPoints, 4 + i * 1.7f, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			currentWave ++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
		else if(currentWave == 4) {
			for(int i = 0; i < 15; i++) {
				// Butchers close the level, spaced 1.3, from 4 to 22.2.
				Butcher carnivorous = new Butcher(levelPathInfo.pathPoints, 4 + i * 1.3f, world.glGame);
				carnivorouses.add(carnivorous);
				carnSortedList.add(carnivorous);
			}
			currentWave ++;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000L;
		}
	}


}
