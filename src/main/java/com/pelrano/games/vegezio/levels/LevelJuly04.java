/*
 * Sets up level 28, a summer level on path 10. The constructor fills the inherited level fields.
 * loadBackground and disposeBackground load and release the path 10–12 background atlas as a pair.
 * The two draw methods render the sign and story text through the shared Assets.glText. Each
 * startNextWave call either hands over to nextLoadedWave when carnLoaded is set, or spawns the
 * enemies for currentWave and advances the counter; once the counter reaches 5, no branch matches
 * and further calls spawn nothing.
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

public class LevelJuly04 extends WorldLevel {

	// Creates a new July path. SUMMER
	public LevelJuly04(World world) {
		super(world);
		season = Season.SUMMER;
		storyShowed = true;
		signShowed = true;
		levelNr = 28;
		// The label array is zero-based, so level 28 reads its name from index 27.
		name = Settings.levelLabelArr[levelNr - 1];
		resources = 800;
		nrOfWaves = 5;
		currentWave = 0;
		levelPathInfo = getPath10Info();
		levelIcon = Assets.julyIcon;
		// The objects atlas is loaded here in the constructor, apart from the background atlas,
		// which only loadBackground loads.
		Assets.loadObjectsAtlas(world.glGame);
		vegetablesAllowed = new boolean[] { true, true, true, true, true, true, true, true, true, false }; // All vegetables allowed, except 10th
		carnivorousPresent = new boolean[] { true, true, true, true, true, false, false, false, false, false };
		gate = new Gate(456, 252, 14, 79, 8);
		specialDefense = SpecialDefense.SHEEPDOG;
		specialDefenseShots = 1;
		// This call comes after specialDefense is assigned above.
		specialDefenseIcon = getSpecialTexture();
	}

	// Loads the Background
	@Override
	public void loadBackground() {
		backgroundAtlas = Assets.loadPath10_12Atlas(world.glGame);
		backgroundScreen = Assets.path10;
		backgroundInfoScreen = Assets.path10Info;
	}

	// Dispose the Background
	@Override
	public void disposeBackground() {
		// This releases the atlas that loadBackground loaded, so the two calls go together.
		Assets.disposePath10_12Atlas();
	}
	
	@Override
	public void drawSignText() {
		// sb is a shared builder, so it is emptied first; otherwise this text would be appended to
		// whatever was drawn before.
		sb.setLength(0);
		sb.append("\n\nBe careful: thorny branches!");
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 130, 200, 390);
		Assets.glText.end();
		// This second pass draws the same text over the first, shifted 2 units left and 2 up with
		// a width 2 smaller (128, 202, 388 against 130, 200, 390), using different begin
		// arguments.
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 128, 202, 388);
		Assets.glText.end();
		// Padding goes back to 7 so that later text drawn through the shared glText does not keep
		// the 12 set above.
		Assets.glText.fontPadY = 7;

	}
	
	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append("With the last clashes of the summer, the frogs thought to have solved the bug issue. ");
		sb.append("But even the defeat of the Queen Bee brought peace to the Croak Valley. Leaves start to fall, but the war isn't over, yet.");
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.325f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 140, 200, 390);
		Assets.glText.end();
		Assets.glText.begin(250, 200, 75, 1);
		// No setScale or fontPadY call comes before this pass, so it reuses the 0.325 scale and
		// padding 10 set for the first pass.
		Assets.glText.drawCentered(sb, 138, 202, 388);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}
	
	// Decides the starting of the wave;
	@Override
	public void startNextWave() {
		// When carnLoaded is set, the waves come from nextLoadedWave, and the return skips every
		// hard-coded wave below.
		if (carnLoaded != null) {
			super.nextLoadedWave();
			return;
		}
		if (currentWave == 0) { // 8 Myrmidons + 1 Destroyer	
			for (int i = 0; i < 8 ; i++) {
				// The float argument steps by 1.2 per myrmidon: 4.0, 5.2, and so on up to 12.4 for
				// i = 7.
				CorporationMyrmidon cMyrmi = new CorporationMyrmidon(levelPathInfo.pathPoints, 4.0f + i * 1.2f, world.glGame);
				// Each enemy goes into both carnivorouses and carnSortedList, so the two
				// collections hold the same spawns.
				carnivorouses.add(cMyrmi); carnSortedList.add(cMyrmi);
			}
			Destroyer destroyer = new Destroyer(levelPathInfo.pathPoints, 7.0f, world.glGame);
			carnivorouses.add(destroyer); carnSortedList.add(destroyer);
			// The counter moves to the next wave only after this wave's enemies are added, so the
			// next call takes the next branch.
			++currentWave;
			// The start time is set 4000 ms ahead of the current clock.
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 1) { // 8 Butchers
			for (int i = 0; i < 8 ; i++) {
				// Butchers step by 0.65, so the eight values run from 4.0 to 8.55.
				Butcher butcher = new Butcher(levelPathInfo.pathPoints, 4.0f + i*0.65f, world.glGame);
				carnivorouses.add(butcher); carnSortedList.add(butcher);
			}
			++currentWave;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 2) { // 12 Meat eaters + 4 Myrmidon
			for (int i = 0; i < 12 ; i++) {
				// With a step of 0.9, the twelve meat eaters get values from 4.0 to 13.9.
				MeatEater eater = new MeatEater(levelPathInfo.pathPoints, 4.0f + i*0.9f, world.glGame);
				carnivorouses.add(eater); carnSortedList.add(eater);
			}
			for (int i = 0; i < 4 ; i++) {
				// These myrmidons start at 7.0 and end at 10.6.
				CorporationMyrmidon cMyrmi = new CorporationMyrmidon(levelPathInfo.pathPoints, 7.0f + i*1.2f, world.glGame);
				carnivorouses.add(cMyrmi); carnSortedList.add(cMyrmi);
			}
			++currentWave;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 3) { // 12 Fat Meats + 3 Myrmidon
			for (int i = 0; i < 12 ; i++) {
				// Twelve fat meat eaters step by 1.2, from 4.0 to 17.2.
				FatMeatEater fmEater = new FatMeatEater(levelPathInfo.pathPoints, 4.0f + i*1.2f, world.glGame);
				carnivorouses.add(fmEater); carnSortedList.add(fmEater);
			}
			for (int i = 0; i < 3; i++) {
				// These start at 10.0, so the three myrmidons get 10.0, 11.2 and 12.4.
				CorporationMyrmidon cMyrmi = new CorporationMyrmidon(levelPathInfo.pathPoints, 10.0f + i*1.2f, world.glGame);
				carnivorouses.add(cMyrmi); carnSortedList.add(cMyrmi);
			}
			++currentWave;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
		else if (currentWave == 4) { // 6 Butchers + 4 Myrmidon
			for (int i = 0; i < 6 ; i++) {
				Butcher butcher = new Butcher(levelPathInfo.pathPoints, 4.0f + i*0.65f, world.glGame);
				carnivorouses.add(butcher); carnSortedList.add(butcher);
			}
			for (int i = 0; i < 4; i++) {
				// These start at 8.0, so the four myrmidons get 8.0, 9.2, 10.4 and 11.6.
				CorporationMyrmidon cMyrmi = new CorporationMyrmidon(levelPathInfo.pathPoints, 8.0f + i*1.2f, world.glGame);
				carnivorouses.add(cMyrmi); carnSortedList.add(cMyrmi);
			}
			++currentWave;
			currentWaveStartTimeMillis = System.currentTimeMillis() + 4000;
		}
	}
	
}
