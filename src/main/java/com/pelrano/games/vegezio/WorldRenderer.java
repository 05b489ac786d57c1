/*
 * Draws one frame of the game scene through a single Camera2D and a shared SpriteBatcher. render()
 * first sets the camera's viewport and matrices, then paints the seasonal field, then
 * renderObjects() stacks the level background, planting spots, vegetables, carnivorouses and their
 * flames, bullets, the farm animals, the gate, rain and the two quick panels, so each later call
 * draws over the earlier ones. Every draw method opens and closes its own batch with the atlas it
 * needs, and text goes through Assets.glText with one reusable StringBuilder. Besides reading the
 * world, it keeps small timers of its own (bullet spin, animal animation clocks) that advance only
 * when the matching method runs.
 */
package com.pelrano.games.vegezio;

import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.impl.GLGraphics;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.vegezio.gameobjects.bullets.VegeBullet;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;
import com.pelrano.games.vegezio.gameobjects.vegetables.Vegetable;
import com.pelrano.games.vegezio.levels.VegetablePlaceHolder;

import java.util.Collections;
import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds only per-frame drawing state; game data is read from world and from the static
 * VegezioGame.gameScreen, and a few of their fields (world.gateHitLevelTime,
 * quickPowerUpPanel.deltaPressed) are written here as well.
 */
public class WorldRenderer {

	/**
	 * Scratch reference set to each placeholder in turn by renderVegetablePlaceHolders; between
	 * frames it still points at the last one visited.
	 */
	VegetablePlaceHolder vphTmp = null;
	/**
	 * Scratch reference for the bullet being drawn in renderVegeBullets.
	 */
	VegeBullet vBTemp = null;
	Vector2 pathPointTmp = null;
	/**
	 * Scratch reference shared by both passes of renderCarnivorouses; it always holds an element
	 * of carnSortedList, not of carnivorouses.
	 */
	Carnivorous carnTmp = null;
	/**
	 * Scratch reference for the vegetable being drawn; renderVegetables also points it at the
	 * quick shop's preview vegetable.
	 */
	Vegetable vegetableTmp = null;
	/**
	 * Spin angle in degrees applied to every active bullet alike; it advances in renderVegeBullets
	 * and stays within 0..360.
	 */
	int rotation = 0;
	/**
	 * Animation time chosen for the carnivorous currently drawn; set back to 0 for each one before
	 * it may take the creature's stateTime.
	 */
	float tempTime = 0;
	/**
	 * True once any carnivorous is drawn burning its target in the current frame, and it decides
	 * whether the flame music plays. It is only reset inside the running/paused branch, so in
	 * other world states it keeps its last value, though the music is paused there anyway because
	 * the world is not running.
	 */
	boolean flameActive = false;
	/**
	 * Seconds since the first animal group's animation clock restarted; fed to getKeyFrame for the
	 * first cow, the first chicken and the pig.
	 */
	float lastCowEat = 0;
	/**
	 * The same clock for the second group: second cow, second chicken and sheep. Two clocks let
	 * the groups move out of step.
	 */
	float lastCowEat2 = 0;
	
	/**
	 * Seconds after which lastCowEat restarts; starts at 2 and is then redrawn from [2, 7) on each
	 * restart.
	 */
	float cowPause1 = 2;
	/**
	 * Restart threshold for lastCowEat2; starting at 3 instead of 2 puts the two groups out of
	 * step from the first restart, after which it is also redrawn from [2, 7).
	 */
	float cowPause2 = 3;
	
	GLGraphics glGraphics;
	World world;
	Camera2D cam;
	SpriteBatcher batcher;
	/**
	 * Reused for every piece of text drawn; each use starts with setLength(0) so nothing carries
	 * over from the previous label.
	 */
	StringBuilder sb;

	/**
	 * Builds a camera sized by Settings.CAMERA_WIDTH and CAMERA_HEIGHT; the batcher passed in is
	 * used for every draw call in this class.
	 */
	public WorldRenderer(GLGraphics glGraphics, SpriteBatcher batcher,
			World world) {
		this.glGraphics = glGraphics;
		this.world = world;
		this.cam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
		this.batcher = batcher;
		this.sb = new StringBuilder();
	}

	/**
	 * Call once per frame. The camera matrices must be set before any batch is drawn, and the
	 * field is drawn before the objects so they appear on top of it.
	 */
	public void render(float deltaTime) {
		cam.setViewportAndMatrices();
		renderPath(deltaTime);
		renderObjects(deltaTime);
	}

	/**
	 * Picks the field texture from the level's season; any value other than the four named seasons
	 * falls back to the summer field.
	 */
	public void renderPath(float deltaTime) {
		batcher.beginBatch(Assets.loadFieldsAtlas(world.glGame));

		switch (world.currentLevel.season) {
		case WINTER:
			// A 520 by 320 sprite centred at (260, 160) has its lower-left corner at the origin,
			// so it fills the area from (0, 0) to (520, 320); the level backgrounds in
			// renderObjects use the same centring.
			batcher.drawSprite(520 / 2, 320 / 2, 520, 320, Assets.winterField);
			break;
		case SPRING:
			batcher.drawSprite(520 / 2, 320 / 2, 520, 320, Assets.springField);
			break;
		case SUMMER:
			batcher.drawSprite(520 / 2, 320 / 2, 520, 320, Assets.summerField);
			break;
		case AUTUMN:
			batcher.drawSprite(520 / 2, 320 / 2, 520, 320, Assets.autumnField);
			break;
		default:
			batcher.drawSprite(520 / 2, 320 / 2, 520, 320, Assets.summerField);
			break;
		}

		batcher.endBatch();
	}

	/**
	 * The level background comes from the level's own atlas, while the objects use the objects
	 * atlas and the panels the menu atlas, each loaded in its own batch.
	 */
	private void renderObjects(float deltaTime) {

		// Blending stays enabled for the whole object pass. The background is drawn with GL_ONE as
		// source factor, so its colour is added without being scaled by its own alpha, which suits
		// textures whose colour is already multiplied by alpha.
		GL10 gl = glGraphics.getGL();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(world.currentLevel.backgroundAtlas);
		// In GAME_READY, the level's info background is shown when it has one. Otherwise the
		// normal background is used.
		if(VegezioGame.gameScreen.gameState == GameScreen.GAME_READY && world.currentLevel.backgroundInfoScreen != null)
			batcher.drawSprite(520 / 2, 320 / 2, 520, 320, world.currentLevel.backgroundInfoScreen);
		else
			batcher.drawSprite(520 / 2, 320 / 2, 520, 320, world.currentLevel.backgroundScreen);
		
		batcher.endBatch();
		
		
		// Every sprite after the background uses ordinary alpha blending, where each colour is
		// scaled by its own alpha.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		// The call order below is the draw order: placeholders lie under vegetables, carnivorouses
		// over both, and the panels come last so they cover everything else.
		renderVegetablePlaceHolders();
		renderVegetables();
		// Sorts carnSortedList in place with world.parallaxComp every frame, so carnivorouses that
		// moved since the last frame take their new place before they are drawn.
		Collections.sort(world.currentLevel.carnSortedList,
				world.parallaxComp);
		renderCarnivorouses();
		renderVegeBullets();
		renderAnimals(deltaTime);
		renderGate();
		renderRainAndSnow();
		renderShopPanel();
		renderPowerUpPanel();
		
		// Blending is switched off again once every object and panel has been drawn.
		gl.glDisable(GL10.GL_BLEND);
	}
	
	/**
	 * Shows the gate playing its animation with its current resistance for a quarter second after
	 * a hit, and a still frame otherwise. gateHitLevelTime above 0 marks a recent hit; once
	 * levelTime reaches the hit time plus 0.25 the renderer writes it back to 0, which ends the
	 * hit display. For example, a hit at levelTime 10.0 is shown until 10.25.
	 */
	public void renderGate()
	{
		
		batcher.beginBatch(Assets.loadObjectsAtlas(world.glGame));
		// The text pass is begun inside the sprite batch and ended before it, so both are open
		// while the gate is drawn.
		Assets.glText.begin();
		Assets.glText.setScale(0.32f);
		
		if(world.gateHitLevelTime > 0)
		{
			if(world.levelTime < world.gateHitLevelTime + 0.25f)
			{
				// The animation is indexed by the level clock, so the frame shown depends on
				// levelTime, not on the time since the hit.
				batcher.drawSprite(world.currentLevel.gate.position.x, world.currentLevel.gate.position.y, 25, 85.29412f, Assets.gateAnimation.getKeyFrame(world.levelTime, 0));
		
				sb.setLength(0);
				sb.append(world.currentLevel.gate.currentResistance);
				// The resistance number is drawn 15 right of and 20 above the gate's centre.
				Assets.glText.drawC(sb, world.currentLevel.gate.position.x+15, world.currentLevel.gate.position.y + 20);
			}
			else
				world.gateHitLevelTime = 0;
				
		}
		else
		{
			// Without a recent hit, frame 1 of the gate animation is used as the resting image.
			batcher.drawSprite(world.currentLevel.gate.position.x, world.currentLevel.gate.position.y, 25, 85.29412f, Assets.gateAnimation.keyFrames[1]);
		}
		
		Assets.glText.end();
		batcher.endBatch();

	}


	/**
	 * Draws the earth patch for each active planting spot, and none at all in GAME_READY. A patch
	 * is normally 10 units smaller than the spot's bounds; the spot under the open quick shop
	 * panel is drawn at full size instead, or not at all while a vegetable is previewed there,
	 * since renderVegetables draws that preview.
	 */
	private void renderVegetablePlaceHolders() {
		
		if (VegezioGame.gameScreen.gameState == GameScreen.GAME_READY)
			return;
		
		batcher.beginBatch(Assets.loadObjectsAtlas(world.glGame));

		// The loop index is compared with quickShopPanel.placeHolderNr, so that number is a
		// position in vegetablesPlaceHolders.
		for (int i = 0; i < world.currentLevel.levelPathInfo.vegetablesPlaceHolders
				.size(); i++) {

			vphTmp = world.currentLevel.levelPathInfo.vegetablesPlaceHolders
					.get(i);

			// Inactive placeholders draw nothing, even when the quick shop panel points at them.
			if (!vphTmp.active)
				continue;
			
			// If the quick shop panel is open on this placeholder, draw the full-size background
			// only while no vegetable is previewed on it
			if(VegezioGame.gameScreen.quickShopPanel.placeHolderNr == i && VegezioGame.gameScreen.quickShopPanel.quickShopShown)
			{
				if(VegezioGame.gameScreen.quickShopPanel.vegetable == null)
					batcher.drawSprite(vphTmp.position.x, vphTmp.position.y,
							vphTmp.bounds.width, vphTmp.bounds.height, Assets.earth);
			}
			else
				batcher.drawSprite(vphTmp.position.x, vphTmp.position.y,
						vphTmp.bounds.width-10, vphTmp.bounds.height-10, Assets.earth);
			
		}

		batcher.endBatch();
	}

	/**
	 * Draws every active bullet with its own texture and size but with the one shared spin angle.
	 */
	private void renderVegeBullets() {
		batcher.beginBatch(Assets.loadObjectsAtlas(world.glGame));

		// The rotation advances 15 degrees per rendered frame, not per second, and only while the
		// game runs in WORLD_STATE_RUNNING.
		if(VegezioGame.gameScreen.gameStarted && world.worldState == World.WORLD_STATE_RUNNING)
			rotation += 15;
		
		// The angle grows before this check, so the drawn sequence is 0, 15, ..., 345, 360, then
		// 375 is replaced by 0; a full cycle takes 25 rendered frames of running play.
		if(rotation > 360)
			rotation = 0;
				
		// Inactive bullets stay in the list and are only skipped here.
		for (int i = 0; i < world.vegeBullets.size(); i++) {

			vBTemp = world.vegeBullets.get(i);

			if (vBTemp.active) {
				batcher.drawSprite(vBTemp.position.x,
						vBTemp.position.y, vBTemp.bounds.width,
						vBTemp.bounds.height, rotation, vBTemp.textureRegion);
			}

		}

		batcher.endBatch();
	}

	/**
	 * Draws every active carnivorous in parallax order with its facing animation and hunger bar,
	 * then, in a second pass, draws flames and the short fed display on top of everything in the
	 * first batch.
	 */
	private void renderCarnivorouses() {
		batcher.beginBatch(Assets.loadObjectsAtlas(world.glGame));

		// Render carnivorouses from the sorted list to fake a parallax
		// effect. The list is sorted in renderObjects() before this call.
		for (int i = 0; i < world.currentLevel.carnivorouses.size(); i++) {

				// The loop count comes from carnivorouses while entries are read from
				// carnSortedList, so the two lists must hold the same number of entries.
				carnTmp = world.currentLevel.carnSortedList.get(i);

				if (!carnTmp.active)
					continue;
	
				// tempTime stays 0 while the carnivorous is stopped (stopTime > 0) or destroyTime
				// is at least RECHARGE_TIME, so its animation freezes on the first frame.
				tempTime = 0;
				// Boundary case: when destroyTime equals RECHARGE_TIME the animation is frozen
				// here, yet the flame pass below needs destroyTime strictly above RECHARGE_TIME,
				// so no flame is drawn either.
				if (carnTmp.stopTime <= 0
						&& carnTmp.destroyTime < Carnivorous.RECHARGE_TIME)
					tempTime = carnTmp.stateTime;
	
				// Directions 4 and 1 both use the side animation, 1 with a negative width so the
				// frames are mirrored; 3 uses the front and 2 the back animation. Any other value
				// draws no body this frame, though the hunger bar is still drawn. Bodies sit 5
				// units below position.y, and the flame and burp below use the same offset so they
				// line up.
				int direction = carnTmp.getDirection();
				
				if (direction == 4)
					batcher.drawSprite(carnTmp.position.x, carnTmp.position.y - 5, carnTmp.bounds.width,
							carnTmp.bounds.height, carnTmp.animationSide
									.getKeyFrame(tempTime, 0));
				else if (direction == 3)
					batcher.drawSprite(carnTmp.position.x, carnTmp.position.y - 5, carnTmp.bounds.width,
							carnTmp.bounds.height, carnTmp.animationFront
									.getKeyFrame(tempTime, 0));
				else if (direction == 2)
					batcher.drawSprite(carnTmp.position.x, carnTmp.position.y - 5, carnTmp.bounds.width,
							carnTmp.bounds.height, carnTmp.animationBack
									.getKeyFrame(tempTime, 0));
					else if (direction == 1)
						batcher.drawSprite(carnTmp.position.x, carnTmp.position.y - 5, -carnTmp.bounds.width,
								carnTmp.bounds.height, carnTmp.animationSide
										.getKeyFrame(tempTime, 0));
				
	
		
				// Hunger bar
				if(carnTmp.hunger < carnTmp.startingHunger)
				{
					// The red bar is the full 12-unit track. The green bar is
					// hunger/startingHunger times 12 wide and shifted left by half the missing
					// width, so its left edge stays on the track's left edge: for hunger 30 of 60
					// it is 6 wide, centred at x - 3, spanning x - 6 to x. The float cast makes
					// the ratio fractional even for whole-number values.
					batcher.drawSprite(carnTmp.position.x, carnTmp.position.y + 17, 12, 2, Assets.redBar);
					batcher.drawSprite(carnTmp.position.x - (12-(((float)carnTmp.hunger/carnTmp.startingHunger)*12))/2, carnTmp.position.y + 17, ((float)carnTmp.hunger/carnTmp.startingHunger)*12, 2, Assets.greenCursor);
				}
			
		}

		batcher.endBatch();

		// We have to draw the flames over target vegetable and over carnivorous
		// to make the fire effect working. Otherwise if this is drawn in the
		// method before, when the flame is between vegetable and carnivorous
		// even if carnivorous is over the vegetable, its sprite would be drawn
		// over the flame
		if (world.worldState == World.WORLD_STATE_RUNNING || world.worldState == World.WORLD_STATE_PAUSED) {
			// Reset before the scan so only burning seen in this frame counts.
			flameActive = false;
			for (int i = 0; i < world.currentLevel.carnivorouses.size(); i++) {

				carnTmp = world.currentLevel.carnSortedList.get(i);

				// If the carnivorous is burning its target vegetable, draw a fire between him and his target
				// vegetable
				if (carnTmp.active && carnTmp.herbicide && carnTmp.destroyTime > Carnivorous.RECHARGE_TIME && carnTmp.targetVegetable != null) {
					// Each flame gets its own batch. The sprite is centred halfway between the
					// body (5 below position) and the target, is as long as the distance between
					// them and 20 high, and is turned by the angle targetVegetable.position.angle
					// returns for the carnivorous's position so it lies along the gap. Its frame
					// follows levelTime.
					batcher.beginBatch(Assets.loadObjectsAtlas(world.glGame));
					batcher.drawSprite(carnTmp.position.x
							+ ((carnTmp.targetVegetable.position.x - carnTmp.position.x) / 2),
							carnTmp.position.y - 5 + ((carnTmp.targetVegetable.position.y - carnTmp.position.y) / 2),
							carnTmp.position.dist(carnTmp.targetVegetable.position), 20, carnTmp.targetVegetable.position
									.angle(carnTmp.position.x, carnTmp.position.y),
							Assets.flameAnimation2.getKeyFrame(world.levelTime, 0));
					batcher.endBatch();
	
					flameActive = true;
				}
				
				// A carnivorous just fed: keep showing it with a fading burp for a second
				if(!carnTmp.active && carnTmp.fed && carnTmp.fedLevelTime+1 > world.levelTime)
				{
					// Fed carnivorouses are inactive, so the first pass skipped them; here they
					// are drawn frozen on frame 0 of their facing animation with the burp sprite
					// on top, both fading out over the second after fedLevelTime.
					int direction = carnTmp.getDirection();
					
					batcher.beginBatch(Assets.loadObjectsAtlas(world.glGame));
					if (direction == 4)
					{
						batcher.drawSprite(carnTmp.position.x, carnTmp.position.y - 5, carnTmp.bounds.width,
								carnTmp.bounds.height, carnTmp.animationSide.getKeyFrame(0, 0));
					}
					else if (direction == 3)
					{
						batcher.drawSprite(carnTmp.position.x, carnTmp.position.y - 5, carnTmp.bounds.width,
								carnTmp.bounds.height, carnTmp.animationFront.getKeyFrame(0, 0));
					}
					else if (direction == 2)
					{
						batcher.drawSprite(carnTmp.position.x, carnTmp.position.y - 5, carnTmp.bounds.width,
								carnTmp.bounds.height, carnTmp.animationBack.getKeyFrame(0, 0));
					}
					else if (direction == 1)
					{
						batcher.drawSprite(carnTmp.position.x, carnTmp.position.y - 5, -carnTmp.bounds.width,
								carnTmp.bounds.height, carnTmp.animationSide.getKeyFrame(0, 0));
					}
					
					
					batcher.drawSprite(carnTmp.position.x, carnTmp.position.y - 5, 28, 12.181818f, Assets.burp);
					
					// The colour is set before endBatch, which is where this batch's sprites are
					// drawn, so body and burp both take the fade. Alpha is 1 minus the seconds
					// since feeding: 0.25 s after feeding it is 0.75, and it reaches 0 at one
					// second, when the condition above stops drawing.
					glGraphics.getGL().glColor4f(1, 1, 1, 1-(world.levelTime - carnTmp.fedLevelTime));
					
					batcher.endBatch();
					
					// Restored to opaque white so later batches are not faded.
					glGraphics.getGL().glColor4f(1, 1, 1, 1);
				}
			}
		}

		// The flame music plays only while a flame is active, the world is running and the game
		// has started. In any other case it is paused, including in WORLD_STATE_PAUSED.
		if (Assets.flameMusic != null) {
			// playMusic is only called while the track is not already playing, so a flame lasting
			// many frames does not restart it each frame.
			if (flameActive && !Assets.flameMusic.isPlaying() && world.worldState == World.WORLD_STATE_RUNNING && VegezioGame.gameScreen.gameStarted)
				Assets.playMusic(Assets.flameMusic);

			// This runs after the play check, and a single frame never both starts and pauses the
			// track, because pausing needs one of the conditions the play call required to be
			// false.
			if (Assets.flameMusic.isPlaying()
					&& (!VegezioGame.gameScreen.gameStarted || world.worldState != World.WORLD_STATE_RUNNING || !flameActive))
				Assets.pauseMusic(Assets.flameMusic);
		}
	}

	/**
	 * Draws each active vegetable with its power-up badge, its range when the quick power-up panel
	 * is open on it, and smoke when it burns, then the quick shop's preview vegetable, all in one
	 * batch.
	 */
	private void renderVegetables() {
		batcher.beginBatch(Assets.loadObjectsAtlas(world.glGame));

		for (int i = 0; i < world.vegetables.size(); i++) {

			vegetableTmp = world.vegetables.get(i);

			if (vegetableTmp.active) {
				batcher.drawSprite(vegetableTmp.position.x, vegetableTmp.position.y,
						vegetableTmp.bounds.width, vegetableTmp.bounds.height,
						vegetableTmp.textureRegion);

				// powerUp2 takes precedence: a vegetable with both flags shows only the second
				// badge, 20 right of and 15 below its centre.
				if(vegetableTmp.powerUp2)
					batcher.drawSprite(vegetableTmp.position.x + 20, vegetableTmp.position.y-15, 18, 15.6f, Assets.powerUp2Symbol);	
				else if(vegetableTmp.powerUp1)
					batcher.drawSprite(vegetableTmp.position.x + 20, vegetableTmp.position.y-15, 18, 15.6f, Assets.powerUp1Symbol);	
				
				// Display the range of the vegetable if the quick power up panel is open on it
				if(VegezioGame.gameScreen.quickPowerUpPanel.quickPowerUpShown  && VegezioGame.gameScreen.quickPowerUpPanel.placeHolderNr == vegetableTmp.placeHolderPos)
					batcher.drawSprite(vegetableTmp.position.x, vegetableTmp.position.y, vegetableTmp.rangeCircle.radius*2,vegetableTmp.rangeCircle.radius*2, Assets.range); 
				
				// This vegetable is burning
				if (vegetableTmp.burnt)
					batcher.drawSprite(vegetableTmp.position.x, 35 + vegetableTmp.position.y, 23.829786f, 70,
							Assets.smokeAnimation.getKeyFrame(world.levelTime, 0));
			}

		}
		
		// The preview is drawn whenever the shop holds a vegetable, without checking
		// quickShopShown or active, and always with its range; the range sprite's side is twice
		// the radius so it spans the whole circle.
		if(VegezioGame.gameScreen.quickShopPanel.vegetable != null)
		{
			vegetableTmp = VegezioGame.gameScreen.quickShopPanel.vegetable;

			batcher.drawSprite(vegetableTmp.position.x, vegetableTmp.position.y,
					vegetableTmp.bounds.width, vegetableTmp.bounds.height,
					vegetableTmp.textureRegion);
			
			batcher.drawSprite(vegetableTmp.position.x, vegetableTmp.position.y, vegetableTmp.rangeCircle.radius*2,vegetableTmp.rangeCircle.radius*2, Assets.range);
	
		}
		
		batcher.endBatch();
	}
	
	public void renderAnimals(float deltaTime)
	{
		
		// Skipped in GAME_READY, as are the placeholders. Because the timers stop advancing here,
		// the animations resume where they left off.
		if (VegezioGame.gameScreen.gameState == GameScreen.GAME_READY)
			return;
		
		// Both clocks advance by deltaTime in every state except GAME_READY, including a paused
		// world and game over.
		lastCowEat+=deltaTime;
		lastCowEat2+=deltaTime;
		
		batcher.beginBatch(Assets.loadObjectsAtlas(world.glGame));
		
		// In WORLD_STATE_GAME_OVER the animals are replaced by meat sprites at the same positions.
		if(world.worldState == World.WORLD_STATE_GAME_OVER)
		{
			// Each meat sprite takes the place of one animal from the branch below, at the same
			// centre.
			batcher.drawSprite(490, 280, 38, 30.589212f, Assets.steaks);
			batcher.drawSprite(490, 230, 38, 30.589212f, Assets.steaks);
			batcher.drawSprite(505, 198, 21, 21*0.54117647f, Assets.capon);
			batcher.drawSprite(505, 178, 21, 21*0.54117647f, Assets.capon);
			batcher.drawSprite(490, 150, 28, 28.405798f, Assets.ham);
			batcher.drawSprite(495, 116, 22, 16.567902f, Assets.lambThighs);
				
		}
		else
		{
			
			// The first clock drives the first cow, first chicken and pig; the second drives the
			// second cow and chicken, mirrored through negative widths, and the sheep.
			batcher.drawSprite(490, 280, 48, 38.082645f, Assets.cowAnimation.getKeyFrame(lastCowEat,1));
			batcher.drawSprite(490, 230, -48, 38.082645f, Assets.cowAnimation.getKeyFrame(lastCowEat2,1));
			batcher.drawSprite(505, 198, 20, 26.966291f, Assets.chickenAnimation.getKeyFrame(lastCowEat,1));
			batcher.drawSprite(505, 178, -20, 26.966291f, Assets.chickenAnimation.getKeyFrame(lastCowEat2,1));
			batcher.drawSprite(490, 150, 30, 32.5f, Assets.pigAnimation.getKeyFrame(lastCowEat,1));
			batcher.drawSprite(495, 116, 30, 30*1.1566265060240964f, Assets.sheepAnimation.getKeyFrame(lastCowEat2,1));
	
			
		}
		
		batcher.endBatch();

		// Restarts each clock after its pause and draws a new pause of 2 plus up to 5 seconds. For
		// example, lastCowEat passes 2.0 at the start, is set to 0, and a random 0.6 gives a next
		// pause of 5.0 seconds.
		if(lastCowEat > cowPause1)
		{
			lastCowEat = 0;
			cowPause1 = 2+(VegezioGame.rand.nextFloat()*5);
		}
		if(lastCowEat2 > cowPause2)
		{
			lastCowEat2 = 0;
			cowPause2 = 2+(VegezioGame.rand.nextFloat()*5);
		}
		
	}

	/**
	 * Only rain is drawn; the sprite covers a 520 by 320 area centred on the camera position, with
	 * its frame chosen by levelTime.
	 */
	private void renderRainAndSnow() {

		if(!world.rain) return;
		
		batcher.beginBatch(Assets.loadObjectsAtlas(world.glGame));

		if (world.rain)
			batcher.drawSprite(cam.position.x, cam.position.y, 520, 320,
					Assets.rainAnimation.getKeyFrame(world.levelTime,
							0));

		batcher.endBatch();
	}
	
	/**
	 * Draws the buy panel over the placeholder the quick shop is open on, for the vegetable it
	 * currently previews: buy button with cost, next and previous arrows, five stat rows, and the
	 * name above.
	 */
	public void renderShopPanel()
	{
		// Don't render shop panel if it is not shown or vegetable is not set
		if(!VegezioGame.gameScreen.quickShopPanel.quickShopShown || VegezioGame.gameScreen.quickShopPanel.vegetable == null)
			return;
		
		// Everything below is placed relative to the panel's placeholder position: the buy icon 50
		// left, its cost plate under it, the arrows 50 below and 20 to each side, and five stat
		// rows starting 27 above, 13 apart.
		batcher.beginBatch(Assets.loadMenuAtlas(world.glGame));
		
		// A pressed button is drawn slightly smaller: the ok icon goes from 45 to 40, the arrows
		// from 34 to 30, and the cost plate from 40x14 to 35x9.
		if(!VegezioGame.gameScreen.quickShopPanel.okPressed)
			batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x-50, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y, 45, 45, Assets.okIcon);
		else
			batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x-50, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y, 40, 40, Assets.okIcon);
		
		
		// Cover the ok icon with a denied icon if the vegetable can't be purchased
		if(!VegezioGame.gameScreen.quickShopPanel.vegetablePurchasable)
		{
			if(!VegezioGame.gameScreen.quickShopPanel.okPressed)
				batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x-50, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y, 45, 45, Assets.deniedPlantIcon);
			else
				batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x-50, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y, 40, 40, Assets.deniedPlantIcon);
		}
		
		if(!VegezioGame.gameScreen.quickShopPanel.okPressed)
			batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x-50+9, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y - 15, 40, 14, Assets.costPlaceHolder);
		else
			batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x-50+9, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y - 15, 35, 9, Assets.costPlaceHolder);
		
		if(!VegezioGame.gameScreen.quickShopPanel.nextPressed)
			batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+20, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y - 50, 34, 34, Assets.rightButton);
		else
			batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+20, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y - 50, 30, 30, Assets.rightButton);
		
		// The previous button reuses rightButton turned 180 degrees.
		if(!VegezioGame.gameScreen.quickShopPanel.prevPressed)
			batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x-20, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y - 50, 34, 34, 180, Assets.rightButton);
		else
			batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x-20, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y - 50, 30, 30, 180, Assets.rightButton);
		
		// Each row has a 60-wide bar centred at x + 53 and an icon at x + 30; the rows are
		// feeding, slowing, frequency, multi shot and range.
		batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 27, 60, 12, Assets.progressBar);
		batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+30, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 27, 9, 9, Assets.feedingIcon);
		
		batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 27 - 13, 60, 12, Assets.progressBar);
		batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+30, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 27 - 13, 10, 10, Assets.snailIcon);
		
		batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 27 - 26, 60, 12, Assets.progressBar);
		batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+30, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 27 - 26, 10, 10, Assets.frequencyIcon);
		
		batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 27 - 39, 60, 12, Assets.progressBar);
		batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x + 30, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 27 - 39, 9,
				9, Assets.multiShotIcon);
		
		batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 27 - 52, 60, 12, Assets.progressBar);
		batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x + 30, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 27 - 52, 9,
				9, Assets.rangeIcon);
		
		
		// Each cursor is up to 34 wide and is shifted by half its missing width so it grows from
		// the left end at x + 36. With half the maximum feeding power it is 17 wide, centred at x
		// + 44.5, covering x + 36 to x + 53.
		batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+28+25-(34-((float)VegezioGame.gameScreen.quickShopPanel.vegetable.bulletsFeedingPower/Settings.MAX_FEEDING_POWER)*34)/2, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 27, ((float)VegezioGame.gameScreen.quickShopPanel.vegetable.bulletsFeedingPower/Settings.MAX_FEEDING_POWER)*34, 5, Assets.progressCursor);
		batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+28+25-(34-((float)VegezioGame.gameScreen.quickShopPanel.vegetable.bulletsSlowingPower/Settings.MAX_SLOWING_POWER)*34)/2, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 27 - 13, ((float)VegezioGame.gameScreen.quickShopPanel.vegetable.bulletsSlowingPower/Settings.MAX_SLOWING_POWER)*34, 5, Assets.progressCursor);
		// Frequency is turned into a per-second rate as 1000 / frequency, matching the /sec label
		// below, before being scaled against MAX_FREQUENCY; frequency 500 gives 2.
		batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+28+25-(34-((1000f/VegezioGame.gameScreen.quickShopPanel.vegetable.frequency)/Settings.MAX_FREQUENCY)*34)/2, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 27 - 26, ((1000f/VegezioGame.gameScreen.quickShopPanel.vegetable.frequency)/Settings.MAX_FREQUENCY)*34, 5, Assets.progressCursor);
		
		// Multi shot is on or off, so its cursor is either full width centred on the bar or
		// absent.
		if(VegezioGame.gameScreen.quickShopPanel.vegetable.multiShoot)
			batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x + 28 + 25, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y +27 - 39, 34, 5,
					Assets.progressCursor);
		
		batcher.drawSprite(VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x + 28+25-(34-(VegezioGame.gameScreen.quickShopPanel.vegetable.rangeCircle.radius/Settings.MAX_RANGE)*34)/2, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 27 - 52, (VegezioGame.gameScreen.quickShopPanel.vegetable.rangeCircle.radius/Settings.MAX_RANGE)*34, 5,
				Assets.progressCursor);

		batcher.endBatch();
		
		// Text is drawn after the sprite batch is closed so it lands over the panel.
		Assets.glText.begin();
		// fontPadY is set on the shared text object and stays at 7 for any text drawn after this.
		Assets.glText.fontPadY = 7;
		
		// The cost shrinks with the ok button, from 0.22 to 0.18 scale.
		if(!VegezioGame.gameScreen.quickShopPanel.okPressed)
			Assets.glText.setScale(.22f);
		else
			Assets.glText.setScale(.18f);
		sb.setLength(0);
		sb.append(VegezioGame.gameScreen.quickShopPanel.vegetable.cost);
		// Drawn at x - 35, 15 right of the ok icon's centre, on its cost plate.
		Assets.glText.drawC(sb, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x-50+15, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y - 16);
		
		Assets.glText.setScale(.24f);
		sb.setLength(0);
		sb.append(VegezioGame.gameScreen.quickShopPanel.vegetable.name);
		Assets.glText.drawC(sb, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 40);
		
		sb.setLength(0);
		sb.append(VegezioGame.gameScreen.quickShopPanel.vegetable.bulletsFeedingPower);
		// Stat values use 0.12 scale, centred on each bar 0.9 below the row's centre.
		Assets.glText.setScale(.12f);
		Assets.glText.drawC(sb, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 26.1f);
	
		sb.setLength(0);
		sb.append(VegezioGame.gameScreen.quickShopPanel.vegetable.bulletsSlowingPower);
		Assets.glText.drawC(sb, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 26.1f - 13);
		
		sb.setLength(0);
		// Locale.US fixes the decimal point regardless of the device locale; frequency 300 gives
		// 3.333..., shown as 3.3/sec.
		sb.append(String.format(Locale.US, "%.1f", 1000/(float)VegezioGame.gameScreen.quickShopPanel.vegetable.frequency));
		sb.append("/sec");
		Assets.glText.drawC(sb, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 26.1f - 26);
		
		// The on/off words come from the app's string resources, so they follow the device
		// language.
		sb.setLength(0);
		if(VegezioGame.gameScreen.quickShopPanel.vegetable.multiShoot)
			sb.append(world.glGame.getResources().getString(R.string.gen_on));
		else
			sb.append(world.glGame.getResources().getString(R.string.gen_off));
		Assets.glText.drawC(sb, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x + 28 + 25, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 26.1f - 39);
		
		sb.setLength(0);
		// The radius is divided by 10 and truncated: a radius of 85 shows as 8 m.
		sb.append((int)(VegezioGame.gameScreen.quickShopPanel.vegetable.rangeCircle.radius/10));
		sb.append(" m");
		Assets.glText.drawC(sb, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.x + 28+25, VegezioGame.gameScreen.quickShopPanel.placeHolder.position.y + 26.1f - 52);
		
		Assets.glText.end();
		
	}
	
	/**
	 * Shows the panel for a planted vegetable: a power-up button with its cost, a sell button with
	 * the sell value, the same five stat rows as the shop panel, and a column with the gain each
	 * stat would get. Only the shown flag is checked, so the panel's vegetable and placeholder
	 * must be set whenever it is shown.
	 */
	public void renderPowerUpPanel()
	{
		// Don't render power up panel if it is not shown
		if(!VegezioGame.gameScreen.quickPowerUpPanel.quickPowerUpShown )
			return;
		
		batcher.beginBatch(Assets.loadMenuAtlas(world.glGame));
		
		// The renderer writes deltaPressed into the panel: 5 while the power-up button is pressed,
		// 0 otherwise; the button sprites below subtract it, shrinking from 45 to 40.
		if(!VegezioGame.gameScreen.quickPowerUpPanel.powerUpPressed)
			VegezioGame.gameScreen.quickPowerUpPanel.deltaPressed = 0;
		else VegezioGame.gameScreen.quickPowerUpPanel.deltaPressed = 5;
		
		// A cost of -1 means the vegetable is fully powered up: show the max icon. Otherwise show the
		// power up icon with its cost, covered by a denied icon if the player can't afford it
		if(VegezioGame.gameScreen.quickPowerUpPanel.powerUpResourceCost == -1)
			batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x-50, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y,
				45 - VegezioGame.gameScreen.quickPowerUpPanel.deltaPressed, 45 - VegezioGame.gameScreen.quickPowerUpPanel.deltaPressed,
				Assets.maxIcon);
		else
		{
			batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x-50, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y,
					45 - VegezioGame.gameScreen.quickPowerUpPanel.deltaPressed, 45 - VegezioGame.gameScreen.quickPowerUpPanel.deltaPressed,
					Assets.powerUpIcon);
			
			// The denied overlay is one unit larger than the icon so it covers it completely.
			if(world.currentLevel.resources < VegezioGame.gameScreen.quickPowerUpPanel.powerUpResourceCost)
				batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x-50, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y,
						45 - VegezioGame.gameScreen.quickPowerUpPanel.deltaPressed+1, 45 - VegezioGame.gameScreen.quickPowerUpPanel.deltaPressed+1,
						Assets.deniedPlantIcon);
			
			// In the max case this plate is skipped, so no cost plate appears.
			batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x-50+9, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y - 15,
					40 - VegezioGame.gameScreen.quickPowerUpPanel.deltaPressed, 14 - VegezioGame.gameScreen.quickPowerUpPanel.deltaPressed,
					Assets.costPlaceHolder);
		}

		// The sell button sits 42 below the placeholder; when pressed it shrinks from 45 to 40 and
		// its plate from 40x14 to 35x9.
		if(!VegezioGame.gameScreen.quickPowerUpPanel.sellPressed)
		{
			batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y - 42,
					45, 45,
					Assets.sellIcon);
			batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+9, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y - 42 - 15,
					40, 14,
					Assets.costPlaceHolder);
		}
		else
		{
			batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y - 42,
					40, 40,
					Assets.sellIcon);
			batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+9, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y - 42 - 15,
					35, 9,
					Assets.costPlaceHolder);
		}
		
		// The stat rows use the shop panel's layout, so both panels line up the same way on a
		// placeholder.
		batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 27,
				60, 12,
				Assets.progressBar);
		batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+30, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 27,
				10, 10,
				Assets.feedingIcon);
		
		batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 27 - 13,
				60, 12,
				Assets.progressBar);
		batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+30, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 27 - 13,
				10, 10,
				Assets.snailIcon);
		
		batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 27 - 26,
				60, 12,
				Assets.progressBar);
		batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+30, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 27 - 26,
				10, 10,
				Assets.frequencyIcon);
		
		batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 27 - 39,
				60, 12,
				Assets.progressBar);
		
		batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x + 30, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 27 - 39, 10,
				10, Assets.multiShotIcon);
		
		batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 27 - 52,
				60, 12,
				Assets.progressBar);
		batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x + 30, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 27 - 52, 9,
				9, Assets.rangeIcon);
		
		
		// Cursor widths follow the same left-anchored formula as in renderShopPanel.
		batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+28+25-(34-((float)VegezioGame.gameScreen.quickPowerUpPanel.vegetable.bulletsFeedingPower/Settings.MAX_FEEDING_POWER)*34)/2, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 27, ((float)VegezioGame.gameScreen.quickPowerUpPanel.vegetable.bulletsFeedingPower/Settings.MAX_FEEDING_POWER)*34, 5, Assets.progressCursor);
		batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+28+25-(34-((float)VegezioGame.gameScreen.quickPowerUpPanel.vegetable.bulletsSlowingPower/Settings.MAX_SLOWING_POWER)*34)/2, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 27 - 13, ((float)VegezioGame.gameScreen.quickPowerUpPanel.vegetable.bulletsSlowingPower/Settings.MAX_SLOWING_POWER)*34, 5, Assets.progressCursor);
		batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+28+25-(34-((1000f/VegezioGame.gameScreen.quickPowerUpPanel.vegetable.frequency)/Settings.MAX_FREQUENCY)*34)/2, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 27 - 26, ((1000f/VegezioGame.gameScreen.quickPowerUpPanel.vegetable.frequency)/Settings.MAX_FREQUENCY)*34, 5, Assets.progressCursor);
		
		if(VegezioGame.gameScreen.quickPowerUpPanel.vegetable.multiShoot)
			batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x + 28 + 25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y +27 - 39, 34, 5,
					Assets.progressCursor);
		
		batcher.drawSprite(VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x + 28+25-(34-(VegezioGame.gameScreen.quickPowerUpPanel.vegetable.rangeCircle.radius/Settings.MAX_RANGE)*34)/2, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 27 - 52, (VegezioGame.gameScreen.quickPowerUpPanel.vegetable.rangeCircle.radius/Settings.MAX_RANGE)*34, 5,
				Assets.progressCursor);

		batcher.endBatch();
	
		
		Assets.glText.begin();
		Assets.glText.fontPadY = 7;
		
				// The cost text follows the power-up button's pressed state, and the sell text
				// below follows the sell button's.
				if(!VegezioGame.gameScreen.quickPowerUpPanel.powerUpPressed)
					Assets.glText.setScale(.22f);
				else
					Assets.glText.setScale(.18f);
				sb.setLength(0);
				// For a cost of -1 nothing is appended, so an empty string is drawn and the max
				// icon stands alone.
				if(VegezioGame.gameScreen.quickPowerUpPanel.powerUpResourceCost >= 0) sb.append(VegezioGame.gameScreen.quickPowerUpPanel.powerUpResourceCost);
				Assets.glText.drawC(sb, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x-50+15, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y - 17);
			
				if(!VegezioGame.gameScreen.quickPowerUpPanel.sellPressed)
					Assets.glText.setScale(.22f);
				else
					Assets.glText.setScale(.18f);
				
				sb.setLength(0);
				// The sell value sits 15 right of the sell icon's centre, on its plate.
				sb.append(VegezioGame.gameScreen.quickPowerUpPanel.vegetable.sellValue);
				Assets.glText.drawC(sb, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+15, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y - 42 - 17);
	
				Assets.glText.setScale(.24f);
				sb.setLength(0);
				sb.append(VegezioGame.gameScreen.quickPowerUpPanel.vegetable.name);
				Assets.glText.drawC(sb, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 40);
			
				sb.setLength(0);
				sb.append(VegezioGame.gameScreen.quickPowerUpPanel.vegetable.bulletsFeedingPower);
				Assets.glText.setScale(.12f);
				Assets.glText.drawC(sb, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 26);
			
				sb.setLength(0);
				sb.append(VegezioGame.gameScreen.quickPowerUpPanel.vegetable.bulletsSlowingPower);
				Assets.glText.drawC(sb, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 26 - 13);
			
				sb.setLength(0);
				sb.append(String.format(Locale.US, "%.1f", 1000/(float)VegezioGame.gameScreen.quickPowerUpPanel.vegetable.frequency));
				sb.append("/sec");
				Assets.glText.drawC(sb, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+28+25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 26 - 26);
			
				sb.setLength(0);
				if(VegezioGame.gameScreen.quickPowerUpPanel.vegetable.multiShoot)
					sb.append(world.glGame.getResources().getString(R.string.gen_on));
				else
					sb.append(world.glGame.getResources().getString(R.string.gen_off));
				Assets.glText.drawC(sb, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x + 28 + 25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 26 - 39);
			
				sb.setLength(0);
				sb.append((int)(VegezioGame.gameScreen.quickPowerUpPanel.vegetable.rangeCircle.radius/10));
				sb.append(" m");
				Assets.glText.drawC(sb, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x + 28+25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 26 - 52);
			
			// The gain column is drawn at x + 78, 25 right of the stat values, at 0.18 scale; each
			// gain is shown only when above 0.
			Assets.glText.setScale(.18f);

			// Power up increments: 3 feeding power, 4 slowing power, 1 frequency, 2 multi shot, 0 range
			sb.setLength(0);
			if(VegezioGame.gameScreen.quickPowerUpPanel.powerUpValues[3] > 0)
			{
				sb.append("+").append(VegezioGame.gameScreen.quickPowerUpPanel.powerUpValues[3]);
				Assets.glText.drawC(sb, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+28+25+25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 26);
			}
			
			sb.setLength(0);
			if(VegezioGame.gameScreen.quickPowerUpPanel.powerUpValues[4] > 0)
			{
				sb.append("+").append(VegezioGame.gameScreen.quickPowerUpPanel.powerUpValues[4]);
				Assets.glText.drawC(sb, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+28+25+25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 26 - 13);
			}
			
			sb.setLength(0);
			if(VegezioGame.gameScreen.quickPowerUpPanel.powerUpValues[1] > 0)
			{
				// The frequency gain is shown as 1000 / value in the same per-second form as the
				// stat: a value of 250 shows +4.0.
				sb.append("+").append(String.format(Locale.US, "%.1f", 1000/(float)VegezioGame.gameScreen.quickPowerUpPanel.powerUpValues[1]));
				Assets.glText.drawC(sb, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x+28+25+25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 26 - 26);
			}
			
			sb.setLength(0);
			// Multi shot has no amount, so a positive entry shows the on text.
			if(VegezioGame.gameScreen.quickPowerUpPanel.powerUpValues[2] > 0)
			{
				sb.append(world.glGame.getResources().getString(R.string.gen_on));
				Assets.glText.drawC(sb, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x + 28 + 25+25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 26 - 39);
			}
			
			sb.setLength(0);
			if(VegezioGame.gameScreen.quickPowerUpPanel.powerUpValues[0] > 0)
			{
				// The range gain is divided by 10 as a float, the same unit as the range stat but
				// keeping one decimal: 15 shows +1.5.
				sb.append("+").append(((float)VegezioGame.gameScreen.quickPowerUpPanel.powerUpValues[0])/10);
				Assets.glText.drawC(sb, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.x + 28+25+25, VegezioGame.gameScreen.quickPowerUpPanel.placeHolder.position.y + 26 - 52);
			}
		
		// Ends the text pass begun above; nothing else is drawn for this panel.
		Assets.glText.end();
	}
}
