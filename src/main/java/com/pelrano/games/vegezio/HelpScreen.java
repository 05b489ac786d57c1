/*
 * Help menu linking to the story, casting, tips and credits screens, with home and sound icons.
 * After each reset two signs slide down from above, and the four labels, the title and the icons
 * move with them until signY settles at 160. update records which box a touch down hits and acts
 * on the touch up only if the release lands in that same box. present uses the same flags to draw
 * a pressed label smaller and at its resting place. Each label is drawn twice with the shared
 * fonts, a glTextStroke pass first and then a glText pass offset one unit right and one down.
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

public class HelpScreen extends GLScreen {
	
	// fields
	Camera2D guiCam;
	SpriteBatcher batcher;
	String titleLabel;
	String storyLabel;
	String tipsLabel;
	String castingLabel;
	String creditsLabel;
	List<TouchEvent> touchEvents;
	List<KeyEvent> keyEvents;
	TouchEvent event;
	KeyEvent keyEvent;
	Vector2 touchPoint;
	VegezioGame glGame;
	
	// boxes
	Rectangle storyBounds = new Rectangle(74, 216, 113, 37);
	/**
	 * The four box rectangles are given directly as lower-left corner and size; storyBounds spans
	 * x 74 to 187 and y 216 to 253, which covers the story label centered at (132,230).
	 */
	Rectangle castingBounds = new Rectangle(336, 216, 113, 37);
	Rectangle tipsBounds = new Rectangle(74, 140, 113, 37);
	Rectangle creditsBounds = new Rectangle(336, 140, 113, 37);
	
	// position and size	
	Vector2 storyPos = new Vector2(132, 230);
	Vector2 storySize = new Vector2 (48, 45);	
	Vector2 castingPos = new Vector2(390, 230);
	Vector2 castingSize = new Vector2 (48, 45);	
	Vector2 tipsPos = new Vector2(132, 154);
	Vector2 tipsSize = new Vector2(48, 45);		
	Vector2 creditsPos = new Vector2(390, 154);
	Vector2 creditsSize = new Vector2(48, 45);	
	Vector2 homeSize = new Vector2 (45, 45);
	Vector2 homePos = new Vector2(436, 23);
	Vector2 soundSize = new Vector2(45, 45);
	Vector2 soundPos = new Vector2(492, 23);
	/**
	 * Sound and home bounds are derived from center and size; home, centered at (436,23) with size
	 * 45, starts at (413.5,0.5). The position and size fields must stay declared above these
	 * initializers.
	 */
	Rectangle soundBounds = new Rectangle(soundPos.x - soundSize.x/2 , soundPos.y - soundSize.y/2, soundSize.x, soundSize.y);
	Rectangle homeBounds = new Rectangle(homePos.x - homeSize.x/2 , homePos.y - homeSize.y/2, homeSize.x, homeSize.y);
	
	// flags	
	boolean sound = false;
	boolean home = false;
	boolean firstTimeCreate = true;
	boolean story = false;
	boolean tips = false;
	boolean casting = false;
	boolean credits = false;
	/**
	 * Label scales before the aspect factor: 0.23 normally and 0.20 while pressed. present
	 * multiplies both by 520/320, giving about 0.374 and 0.325.
	 */
	float fontSize = 0.23f;
	float fontSizePressed = 0.20f;
	/**
	 * Vertical position of the signs, starting at 480 (reset sets it back). present lowers it to
	 * 160, where the offset signY - 160 applied to labels, title and icons becomes 0.
	 */
	float signY = 480;
	
	public HelpScreen(VegezioGame game){
		super(game);
		this.glGame = game;
		
		// Initialize the Camera with the screen parameters
		guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
		
		// Reference to the Sprite Batcher
		batcher = VegezioGame.SPRITE_BATCHER;
		
		// Labels are read from string resources once here rather than every frame.
		titleLabel = glGame.getResources().getString(R.string.help_title);
		storyLabel = glGame.getResources().getString(R.string.help_story);
		tipsLabel = glGame.getResources().getString(R.string.help_tips);
		castingLabel = glGame.getResources().getString(R.string.help_casting);
		creditsLabel = glGame.getResources().getString(R.string.help_credits);
		
		touchPoint = new Vector2();
	}
	
	@Override
	public void update(float deltaTime){		
		touchEvents = game.getInput().getTouchEvents();
		keyEvents = game.getInput().getKeyEvents();
		
		// The back key acts on release and returns to the main screen.
		for (int i = 0; i < keyEvents.size(); i++) {
			keyEvent = keyEvents.get(i);			
			// back key
			if (keyEvent.type == KeyEvent.KEY_UP)
				if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK)
					game.setScreen(
							VegezioGame.mainScreen.reset());
		}		

		for (int i = 0; i < touchEvents.size(); i++) {			
			event = touchEvents.get(i);
			// touch down
			if (event.type == TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);				
				// Flags are cleared first, then the else-if chain marks the first hit among tips,
				// home, story, casting, sound and credits. A touch that misses all of them leaves
				// every flag false, so its release does nothing.
				story = false;
				casting = false;
				sound = false;
				credits = false;
				home = false;
				tips = false;
								
				if (OverlapTester.pointInRectangle(tipsBounds, touchPoint)) 
					tips = true;	
				else if (OverlapTester.pointInRectangle(homeBounds, touchPoint)) 
					home = true;
				else if (OverlapTester.pointInRectangle(storyBounds, touchPoint)) 
					story = true;	
				else if (OverlapTester.pointInRectangle(castingBounds, touchPoint)) 
					casting = true;	
				else if (OverlapTester.pointInRectangle(soundBounds, touchPoint)) 
					sound = true; 
				else if (OverlapTester.pointInRectangle(creditsBounds, touchPoint))
					credits = true;
				
			}			
			// touch up
			else if (event.type == TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				// Each action requires the release to fall inside the same bounds whose flag the
				// touch down set, so sliding off a box before lifting cancels it.
				if (OverlapTester.pointInRectangle(homeBounds, touchPoint) && home) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(
							VegezioGame.mainScreen.reset());
				}
				
				if (OverlapTester.pointInRectangle(storyBounds, touchPoint) && story) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(
							VegezioGame.storyScreen.reset(this));
				}
				
				if (OverlapTester.pointInRectangle(castingBounds, touchPoint) && casting) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(
							VegezioGame.castingScreen.reset());
				}
				
				if (OverlapTester.pointInRectangle(tipsBounds, touchPoint) && tips) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(
							VegezioGame.tipsScreen.reset());
				}
				
				if (OverlapTester.pointInRectangle(soundBounds, touchPoint) && sound) {
					// Flips the global sound setting; menu music plays only when sound and music
					// are both enabled, and otherwise it is paused.
					Settings.soundEnabled = !Settings.soundEnabled;
					Assets.playSound(Assets.clickSound);

					if (Settings.soundEnabled && Settings.musicEnabled)
						Assets.playMusic(Assets.menuBackgroundMusic);
					else
						Assets.pauseMusic(Assets.menuBackgroundMusic);
				}		
				if (OverlapTester.pointInRectangle(creditsBounds, touchPoint) && credits) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(
							VegezioGame.creditsScreen.reset());
				}				
				
				
				// All flags are cleared after every release so present draws everything unpressed
				// again.
				home = false;
				story = false;
				casting = false;
				sound = false;
				credits = false;
				tips = false;
			}
		}
	}
	
	@Override
	public void present(float deltaTime){
		
		// slide the signs down until they settle at 160
		if (signY>160)
			signY -= 15;
		// signY moves 15 units per present call, not scaled by deltaTime. From 480 it reaches 165
		// after 21 frames, drops to 150 on the 22nd and is clamped back to 160.
		if (signY<160)
			signY = 160;
		
		GL10 gl = glGraphics.getGL();		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();	
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Blending is enabled before the background batch, so the signs drawn in that batch are
		// alpha-blended; it is disabled at the end of present.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		batcher.beginBatch(Assets.backgroundAtlas);
		batcher.drawSprite(
				260f, 160f, 
				520f, 320f, Assets.background);
		// At rest the sign centers sit at y 218.8961. While sliding they are raised by signY -
		// 160, which is 320 units on the first frame after reset.
		batcher.drawSprite(130, signY - 160+218.8961f, 180, 202.2078f, Assets.sign2);
		batcher.drawSprite(390, signY - 160+218.8961f, 180, 202.2078f, Assets.sign2);
		batcher.endBatch();

		// The unpressed label pass draws the stroke font at each label position plus the sign
		// offset; the glText pass below redraws the same labels one unit right and one unit down.
		Assets.glTextStroke.begin(82f, 34f, 0, 1);		
		Assets.glTextStroke.setScale(fontSize * 520f / 320f);	
		Assets.glTextStroke.fontPadY = 7;		

		if (firstTimeCreate) firstTimeCreate = false;
		if (!story)
			Assets.glTextStroke.drawC(storyLabel, storyPos.x, storyPos.y+(signY-160));
		if (!tips)
			Assets.glTextStroke.drawC(tipsLabel, tipsPos.x, tipsPos.y+(signY-160));
		if (!credits)
			Assets.glTextStroke.drawC(creditsLabel, creditsPos.x, creditsPos.y+(signY-160));
		if (!casting)
			Assets.glTextStroke.drawC(castingLabel, castingPos.x, castingPos.y+(signY-160));
		
		Assets.glTextStroke.end();		
		Assets.glText.begin(255f, 223f, 90f, 1);
		Assets.glText.setScale(fontSize * 520f / 320f); 
		Assets.glText.fontPadY = 7;	
		
		if (!story)
			Assets.glText.drawC(storyLabel, storyPos.x+1, storyPos.y-1+(signY-160));
		if (!tips)
			Assets.glText.drawC(tipsLabel, tipsPos.x+1, tipsPos.y-1+(signY-160));
		if (!credits)
			Assets.glText.drawC(creditsLabel, creditsPos.x+1, creditsPos.y-1+(signY-160));
		if (!casting)
			Assets.glText.drawC(castingLabel, castingPos.x+1, castingPos.y-1+(signY-160));

		Assets.glText.end();
		Assets.glTextStroke.begin(82f, 34f, 0, 1);		
		Assets.glTextStroke.setScale(fontSizePressed * 520f / 320f);	
		Assets.glTextStroke.fontPadY = 7;		
		
		// Pressed labels use the smaller scale and ignore the sign offset, so they are drawn at
		// their resting position.
		if (story)
			Assets.glTextStroke.drawC(storyLabel, storyPos.x, storyPos.y);
		if (tips)
			Assets.glTextStroke.drawC(tipsLabel, tipsPos.x, tipsPos.y);
		if (credits)
			Assets.glTextStroke.drawC(creditsLabel, creditsPos.x, creditsPos.y);
		if (casting)
			Assets.glTextStroke.drawC(castingLabel, castingPos.x, castingPos.y);
		
		Assets.glTextStroke.end();		
		Assets.glText.begin(255f, 223f, 90f, 1);
		Assets.glText.setScale(fontSizePressed * 520f / 320f); 
		Assets.glText.fontPadY = 7;	
		
		if (story)
			Assets.glText.drawC(storyLabel, storyPos.x+1, storyPos.y-1);
		if (tips)
			Assets.glText.drawC(tipsLabel, tipsPos.x+1, tipsPos.y-1);
		if (credits)
			Assets.glText.drawC(creditsLabel, creditsPos.x+1, creditsPos.y-1);
		if (casting)
			Assets.glText.drawC(castingLabel, castingPos.x+1, castingPos.y-1);
		
		Assets.glText.end();
		Assets.glText.begin(82f, 34f, 0, 1);	
		// 0.8125 is 0.5 times 520/320, the same aspect factor the labels use. The title is
		// centered at x 260 and placed one char height plus 4 below y 320, shifted up by the sign
		// offset.
		Assets.glText.setScale(0.8125f); 
		Assets.glText.fontPadY = 7;	
		Assets.glText.drawCX(titleLabel, 260f,
				320f - Assets.glText.getCharHeight() - 4+(signY-160));		
		Assets.glText.end();	
		
		batcher.beginBatch(Assets.loadMenuAtlas(glGame));
		// Unpressed icons slide in horizontally by signY - 160, starting 320 units right of their
		// place (sound at x 812 instead of 492). Pressed icons are drawn at their resting place
		// and 3 units smaller.
		if (!sound)	
			batcher.drawSprite(soundPos.x + (signY-160), soundPos.y, soundSize.x, soundSize.y,
					Settings.soundEnabled?Assets.soundOff:Assets.soundOn);
		else
			batcher.drawSprite(soundPos.x, soundPos.y, soundSize.x-3f, soundSize.y-3f,
					Settings.soundEnabled?Assets.soundOff:Assets.soundOn);
		batcher.endBatch();		
		
		batcher.beginBatch(Assets.loadMenuAtlas(glGame));

		if (!home)	
			batcher.drawSprite(homePos.x + (signY-160), homePos.y, homeSize.x, homeSize.y, Assets.homeIcon);
		else
			batcher.drawSprite(homePos.x, homePos.y, homeSize.x-3f, homeSize.y-3f, Assets.homeIcon);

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
	
	@Override
	public HelpScreen reset(){
		// Restarting signY at 480 makes the signs slide in again each time the screen is entered
		// through reset.
		signY = 480;
		return this;
	}

}
