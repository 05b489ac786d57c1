/*
 * Shows the credits panel. Each frame it draws the background, a panel with parchment, the credits
 * text and a heading taken from string resources, and sound, home and help icons along the bottom.
 * update turns a touch down into a press flag and acts on the touch up only when the release lands
 * in that same icon, while present reads the same flags to draw pressed icons smaller. Home leads
 * to the main screen. Help, the back key or a tap anywhere off the icons leads to the help screen,
 * each reached through reset() so the target starts fresh.
 */
package com.pelrano.games.vegezio;

import com.pelrano.games.framework.Input.KeyEvent;
import com.pelrano.games.framework.Input.TouchEvent;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.impl.GLScreen;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class CreditsScreen extends GLScreen {
	
	// fields
	Camera2D guiCam;
	SpriteBatcher batcher;
	Vector2 touchPoint;
	String titleLabel;
	List<TouchEvent> touchEvents;
	List<KeyEvent> keyEvents;
	TouchEvent event;
	KeyEvent keyEvent;
	VegezioGame glGame;
	
	// position and size	
	Vector2 homeSize = new Vector2 (45,45);
	Vector2 homePos = new Vector2(436, 23);
	Vector2 soundSize = new Vector2(45,45);
	Vector2 soundPos = new Vector2(492, 23);
	Vector2 helpIconSize = new Vector2 (45,45);
	Vector2 helpIconPos = new Vector2(380, 23);
	/**
	 * Each bounds rectangle is built from a center position and a size, so its lower-left corner
	 * is the center minus half the size; for help that is (380 - 22.5, 23 - 22.5) = (357.5, 0.5),
	 * with width and height 45. These initializers read the position and size fields, so those
	 * must stay declared above them.
	 */
	Rectangle helpIconBounds = new Rectangle(helpIconPos.x - helpIconSize.x/2 , helpIconPos.y - helpIconSize.y/2, helpIconSize.x, helpIconSize.y);
	Rectangle soundBounds = new Rectangle(soundPos.x - soundSize.x/2 , soundPos.y - soundSize.y/2, soundSize.x, soundSize.y);
	Rectangle homeBounds = new Rectangle(homePos.x - homeSize.x/2 , homePos.y - homeSize.y/2, homeSize.x, homeSize.y);
	
	// flags
	boolean firstTimeCreate = true;
	boolean sound = false;
	boolean home = false;
	boolean help = false;
	/**
	 * Set by a touch down that misses all three icons; the next touch up then opens the help
	 * screen wherever it lands.
	 */
	boolean screen = false;
	float fontSize = 0.3f;
	float fontSizePressed = 0.25f;
	
	/**
	 * Reused text buffer that present clears with setLength(0) and refills, so one builder serves
	 * every frame.
	 */
	StringBuilder sb;
	float currentTime = 0;
	
	public CreditsScreen(VegezioGame game){
		super(game);
		this.glGame = game;
		
		// Initialize the Camera with the screen parameters
		guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
		
		// Reference to the sprite batcher
		batcher = VegezioGame.SPRITE_BATCHER;
		
		sb = new StringBuilder();
		
		touchPoint = new Vector2();
		
	}
	
	@Override
	public void update(float deltaTime){

		touchEvents = game.getInput().getTouchEvents();
		keyEvents = game.getInput().getKeyEvents();

		// The back key acts on release (KEY_UP) and returns to the help screen, whose reset
		// restarts its sliding signs.
		for (int i = 0; i < keyEvents.size(); i++) {
			keyEvent = keyEvents.get(i);
			// back key
			if (keyEvent.type == KeyEvent.KEY_UP)
				if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
						game.setScreen(VegezioGame.helpScreen.reset());
				}
		}
		
		for (int i = 0; i < touchEvents.size(); i++) {			
			event = touchEvents.get(i);
			// touch down
			if (event.type == TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				// Converts screen pixels into camera world units so the hit tests use the same
				// coordinates the icons are drawn at.
				guiCam.touchToWorld(touchPoint);
				// All flags are cleared first so only one press is active; the else-if chain then
				// marks the first icon hit, in the order home, sound, help, and anything else
				// counts as a screen tap.
				sound = false;
				home = false;
				help= false;
				screen = false;
				if(OverlapTester.pointInRectangle(homeBounds, touchPoint))
					home = true; 
				else if(OverlapTester.pointInRectangle(soundBounds, touchPoint))
					sound = true;				
				else if(OverlapTester.pointInRectangle(helpIconBounds, touchPoint))	
					help = true;
				else 
					screen = true;				
			}			
			// touch up
			else if (event.type == TouchEvent.TOUCH_UP) {				
				touchPoint.set(event.x, event.y);				
				guiCam.touchToWorld(touchPoint);				
				// Acting only when the release is inside the bounds and the matching flag was set
				// on touch down means a press that slides off the icon before lifting does
				// nothing.
				if (OverlapTester.pointInRectangle(homeBounds, touchPoint) && home){
					Assets.playSound(Assets.clickSound);
					game.setScreen(VegezioGame.mainScreen.reset());
				}
				
				if (OverlapTester.pointInRectangle(soundBounds, touchPoint) && sound){
					// Toggles the global sound setting; menu music then plays only when both sound
					// and music are enabled, and otherwise it is paused.
					Settings.soundEnabled = !Settings.soundEnabled;
					Assets.playSound(Assets.clickSound);
					if (Settings.soundEnabled && Settings.musicEnabled)
						Assets.playMusic(Assets.menuBackgroundMusic);
					else
						Assets.pauseMusic(Assets.menuBackgroundMusic);
				}						
				
				if (OverlapTester.pointInRectangle(helpIconBounds, touchPoint) && help) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(VegezioGame.helpScreen.reset());
				}
				// No bounds test is needed here because screen was set on touch down only when no
				// icon was hit, so the release position does not matter.
				if (screen){
					Assets.playSound(Assets.clickSound);
					game.setScreen(VegezioGame.helpScreen.reset());
				}				
				
				// Clearing every flag after a release ends the press, so present draws all icons
				// at full size again.
				home = false;
				sound = false;	
				help = false;
				screen = false;
			}
		}
	}
	
	@Override
	public void present(float deltaTime){

		currentTime += deltaTime;
		
		GL10 gl = glGraphics.getGL();
		// Clears the color buffer and loads the camera viewport and matrices; the 520 by 320
		// background centered at (260,160) then covers the area from (0,0) to (520,320).
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();	
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		// Draw the background
		batcher.beginBatch(Assets.backgroundAtlas);
		batcher.drawSprite(260f, 160f, 
				520f, 320f, Assets.background);
		batcher.endBatch();

		// Enable blending for the panel and icons
		gl.glEnable(GL10.GL_BLEND);
		// Alpha blending stays on for the panel, text and icons drawn over the background and is
		// switched off again at the end of present.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);		

		batcher.beginBatch(Assets.loadMenuAtlas(glGame));		
		/********
		 * Draw the PANEL
		 ********/
		batcher.drawSprite(260f, 180f, 290f, 250f, Assets.resultPanel);
		batcher.drawSprite(260f, 155f, 280f, 180f, Assets.parchment);		
		batcher.endBatch();
		
		sb.setLength(0);
		sb.append(glGame.getResources().getString(R.string.credits_text));
		Assets.glText.begin(140f, 72f, 22, 1);
		Assets.glText.setScale(0.26f);
		Assets.glText.fontPadY = 18;
		
		Assets.glText.drawCentered(sb, 155f, 210f, 370);
		
		Assets.glText.end();
		Assets.glText.begin();
		Assets.glText.setScale(.5f);
		Assets.glText.fontPadY = 18;
		sb.setLength(0);
		sb.append(glGame.getResources().getString(R.string.help_credits));
		Assets.glText.drawC(sb, 255f, 280f);
		Assets.glText.end();
		// Leaves the shared glText with a vertical padding of 7 after the 18 used for the two text
		// blocks above.
		Assets.glText.fontPadY = 7;
		
		batcher.beginBatch(Assets.loadMenuAtlas(glGame));
		// A pressed icon is drawn 3 units smaller than its 45 by 45 size, driven by the flags that
		// update sets on touch down.
		if (!sound)	
			batcher.drawSprite(soundPos.x, soundPos.y, soundSize.x, soundSize.y,
					Settings.soundEnabled?Assets.soundOff:Assets.soundOn);
		else
			batcher.drawSprite(soundPos.x, soundPos.y, soundSize.x-3f, soundSize.y-3f,
					Settings.soundEnabled?Assets.soundOff:Assets.soundOn);

		if (!home)	
			batcher.drawSprite(homePos.x, homePos.y, homeSize.x, homeSize.y, Assets.homeIcon);
		else
			batcher.drawSprite(homePos.x, homePos.y, homeSize.x-3f, homeSize.y-3f, Assets.homeIcon);

		if (!help)
			batcher.drawSprite(helpIconPos.x, helpIconPos.y, helpIconSize.x, helpIconSize.y, Assets.helpIcon);
		else
			batcher.drawSprite(helpIconPos.x, helpIconPos.y, helpIconSize.x-3f, helpIconSize.y-3f, Assets.helpIcon);
		batcher.endBatch();	
		gl.glDisable(GL10.GL_BLEND);

	}
	

	@Override
	public void resumeAfterSplash() {		
		firstTimeCreate = true;
		Assets.playMusic(Assets.menuBackgroundMusic);
	}

	@Override
	public void pause(){
	}

	@Override
	public void resume(){
		firstTimeCreate = true;
	}

	@Override
	public void dispose(){
	}
	
	/**
	 * Returns this so callers can pass the reset screen straight to setScreen.
	 */
	@Override
	public CreditsScreen reset(){
		currentTime = 0;
		return this;
	}

}
