/*
 * Shows a seven-page illustrated story one page at a time, with arrow buttons that cycle through
 * the pages and icons for home, sound and help. Each frame, update turns touches and the back key
 * into button presses or screen changes, and present draws the current page and the buttons,
 * shrinking whichever one is held. next and previous are the only places that load a page: they
 * set the title, picture, body text and text spacing together from the current page number. reset
 * must be called before the screen is shown, since it loads the story atlas and fills page 1.
 */
package com.pelrano.games.vegezio;

import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.framework.impl.GLScreen;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class StoryScreen extends GLScreen{
	/**
	 * Hold the event being handled and the lists fetched from the input at the start of each
	 * update call; they are overwritten every frame.
	 */
	Input.TouchEvent event;
	Input.KeyEvent keyEvent;
	List<Input.TouchEvent> touchEvents;
	List<Input.KeyEvent> keyEvents;
	
	/**
	 * Button positions are centres in camera units, and each bounds rectangle below starts at
	 * centre minus half size, so the left arrow at (50, 292) with size 42 covers x 29 to 71 and y
	 * 271 to 313.
	 */
	Vector2 leftArrowPos = new Vector2(50, 292);
	Vector2 leftArrowSize = new Vector2(42, 42);
	Vector2 rightArrowPos = new Vector2(470, 292);
	Vector2 rightArrowSize = new Vector2(42, 42);
	Rectangle leftArrowBounds =  new Rectangle(leftArrowPos.x - leftArrowSize.x/2, leftArrowPos.y - leftArrowSize.y/2, leftArrowSize.x, leftArrowSize.y);
	Rectangle rightArrowBounds =  new Rectangle(rightArrowPos.x - rightArrowSize.x/2, rightArrowPos.y - rightArrowSize.y/2, rightArrowSize.x, rightArrowSize.y);
	
	/**
	 * The home, sound and help icons sit on one row at y 23, with centres at x 436, 492 and 380;
	 * their bounds use the same centre-minus-half-size rule as the arrows.
	 */
	Vector2 homeSize = new Vector2(45, 45);
	Vector2 homePos = new Vector2(480 - 44, 23);
	Vector2 soundSize = new Vector2(45, 45);
	Vector2 soundPos = new Vector2(480 + 12, 23);
	Vector2 helpIconSize = new Vector2(45, 45);
	Vector2 helpIconPos = new Vector2(380, 23);
	Rectangle helpIconBounds = new Rectangle(helpIconPos.x - helpIconSize.x/2, helpIconPos.y - helpIconSize.y/2, helpIconSize.x, helpIconSize.y);
	Rectangle soundBounds = new Rectangle(soundPos.x - soundSize.x/2, soundPos.y - soundSize.y/2, soundSize.x, soundSize.y);
	Rectangle homeBounds = new Rectangle(homePos.x - homeSize.x/2, homePos.y - homeSize.y/2, homeSize.x, homeSize.y);
	boolean firstTimeCreate = true;
	/**
	 * Pressed-state flags: a touch down sets exactly one of them, a touch up acts on the one set
	 * and then clears them all, and present draws the matching button smaller while its flag is
	 * true. screen marks a press that hit none of the buttons.
	 */
	boolean leftArrow = false;
	boolean rightArrow = false;
	boolean sound = false;
	boolean home = false;
	boolean help = false;
	boolean screen = false;
	
	/**
	 * Text layout for the story body; fontPadY changes per page in next and previous and is copied
	 * into the shared glText object on every frame.
	 */
	float fontSize  = 0.3f;
	int fontPadY = 26;
	/**
	 * Current page, from 1 to 7; any other value would make next and previous leave everything
	 * unchanged.
	 */
	int storyPageNr = 1;
	
	/**
	 * Picture for the current page, drawn centred at picturePos; it stays null until reset or a
	 * page change assigns it.
	 */
	TextureRegion pictureTexture = null;
	Vector2 picturePos = new Vector2(138, 163);
	Vector2 pictureSize = new Vector2(214, 174);
	
	VegezioGame glGame;
	Camera2D guiCam;
	SpriteBatcher batcher;
	StringBuilder sb;
	String titleLabel;
	Vector2 touchPoint;
	/**
	 * Screen that the back key and a tap outside the buttons return to; reset(GLScreen) replaces
	 * it.
	 */
	GLScreen returnScreen;
	
	public StoryScreen (VegezioGame glGame) {
		super(glGame);
		this.glGame = glGame;
		
		guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
		batcher = VegezioGame.SPRITE_BATCHER;
		sb = new StringBuilder();
		pictureTexture = null;
		titleLabel = "";
		touchPoint = new Vector2();
		returnScreen = VegezioGame.helpScreen;
	}
	
	/**
	 * Loads the story atlas, shows page 1 and records where to go back to. Setting the page to 2
	 * and stepping back is what fills the title, picture and text, because previous on page 2
	 * loads page 1.
	 */
	public StoryScreen reset(GLScreen returnScreen){
		Assets.loadStoryAtlas(glGame);
		storyPageNr = 2;
		previous();
		this.returnScreen = returnScreen;
		return this;
	}
	
	@Override
	public StoryScreen reset() {
		// Uses the help screen as the return target.
		return reset(VegezioGame.helpScreen);
	}

	@Override
	public void update(float deltaTime) {
		touchEvents = game.getInput().getTouchEvents();
		keyEvents = game.getInput().getKeyEvents();
		
		// The back key acts on release; it resets and shows the return screen.
		for(int i = 0; i < keyEvents.size(); i++) {
			keyEvent = keyEvents.get(i);
			if (keyEvent.type == Input.KeyEvent.KEY_UP && keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK){
				game.setScreen(returnScreen.reset());
			}
		}
		
		// Touch events are handled in order, and the flags outlive a single event, so a down and
		// its up can arrive in the same frame or in different frames.
		for (int i = 0; i < touchEvents.size(); i++) {
			event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				// Clearing first leaves only the button under the newest touch down marked.
				leftArrow = false;
				rightArrow = false;
				sound = false;
				home = false;
				help = false;
				screen = false;
				
				// The checks run in this order, so if rectangles overlapped the earlier one would
				// win; a point inside none of them marks the screen itself.
				if (OverlapTester.pointInRectangle(homeBounds, touchPoint)){
					home = true;
				}else if (OverlapTester.pointInRectangle(leftArrowBounds, touchPoint)){
					leftArrow = true;
				}else if (OverlapTester.pointInRectangle(rightArrowBounds, touchPoint)){
					rightArrow = true;
				}else if (OverlapTester.pointInRectangle(soundBounds, touchPoint)){
					sound = true;
				}else if (OverlapTester.pointInRectangle(helpIconBounds, touchPoint)){
					help = true;
				}else{
					screen = true;
				}
			}
			
			// A release triggers a button only if it was pressed on that button and the release
			// point is still inside its bounds, so sliding off a button cancels it.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				if (home){
					if (OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						game.setScreen(VegezioGame.mainScreen.reset());
					}
				}
				
				if (leftArrow){
					if (OverlapTester.pointInRectangle(leftArrowBounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						previous();
					}
				}
				
				if (rightArrow){
					if (OverlapTester.pointInRectangle(rightArrowBounds, touchPoint)) {
						Assets.playSound(Assets.clickSound);
						next();
					}
				}
				
				if (sound){	
					if (OverlapTester.pointInRectangle(soundBounds, touchPoint)){
						// The setting is flipped before the click and music calls, so they see the
						// new value; music resumes only when both sound and music are enabled and
						// is paused otherwise.
						Settings.soundEnabled = !Settings.soundEnabled;
						Assets.playSound(Assets.clickSound);
						if (Settings.soundEnabled && Settings.musicEnabled)
							Assets.playMusic(Assets.menuBackgroundMusic);
						else 
							Assets.pauseMusic(Assets.menuBackgroundMusic);
					}
				}
				
				if (help){
					if (OverlapTester.pointInRectangle(helpIconBounds, touchPoint)){
						Assets.playSound(Assets.clickSound);
						game.setScreen(VegezioGame.helpScreen.reset());
					}
				}
				
				// Unlike the buttons, a press on empty screen returns no matter where the finger
				// is lifted.
				if (screen){
					Assets.playSound(Assets.clickSound);
					game.setScreen(returnScreen.reset());
				}
				
				// Clearing after every release means a further release without a new press does
				// nothing.
				home = false;
				leftArrow = false;
				rightArrow = false;
				sound = false;
				help = false;
				screen = false;
			}
		}
	}

	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		// The background is drawn before blending is enabled, covering 520 by 320 centred at (260,
		// 160). The atlas texture is obtained from Assets.loadStoryAtlas for each batch rather
		// than kept in a field.
		batcher.beginBatch(Assets.loadStoryAtlas(glGame));
		batcher.drawSprite(520/2, 320/2, 520, 320, Assets.storyBackground);
		batcher.endBatch();
		
		// Blending stays on for the picture, text and buttons, and is switched off at the end of
		// present.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(Assets.loadStoryAtlas(glGame));
		batcher.drawSprite(picturePos.x, picturePos.y, pictureSize.x, pictureSize.y, pictureTexture);
		batcher.endBatch();		
		
		// glText is shared, so scale and fontPadY are set again before each block of text; the
		// body uses the page's fontPadY, the title a fixed scale 0.6 and pad 12, centred
		// horizontally at x 260 and y 280.
		Assets.glText.begin(140f, 72f, 22f, 1f);
		Assets.glText.setScale(fontSize);
		Assets.glText.fontPadY = fontPadY;
		Assets.glText.drawCentered(sb, 288, 235, 485);
		Assets.glText.end();
		
		Assets.glText.begin();
		Assets.glText.setScale(0.6f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCX(titleLabel, 520/2, 320 - 40);
		Assets.glText.end();

		// Both arrows use the right-arrow sprite; the left one is drawn rotated by 180 degrees.
		batcher.beginBatch(Assets.loadMenuAtlas(glGame));		
		if (!leftArrow){
			batcher.drawSprite(leftArrowPos.x, leftArrowPos.y, leftArrowSize.x, leftArrowSize.y, 180.0f, Assets.rightButton);
		}
		if (!rightArrow){
			batcher.drawSprite(rightArrowPos.x, rightArrowPos.y, rightArrowSize.x, rightArrowSize.y, Assets.rightButton);
		}
		
		// A held arrow is drawn 5 units smaller, 37 by 37; the other held icons below shrink by 3,
		// to 42 by 42.
		if (leftArrow){
			batcher.drawSprite(leftArrowPos.x, leftArrowPos.y, leftArrowSize.x - 5f, leftArrowSize.y - 5f, 180.0f, Assets.rightButton);
		}
		if (rightArrow){
			batcher.drawSprite(rightArrowPos.x, rightArrowPos.y, rightArrowSize.x - 5f, rightArrowSize.y - 5f, Assets.rightButton);
		}
		
		// The sound icon shows the soundOff region while sound is enabled and soundOn while it is
		// disabled.
		if (!sound) {
			batcher.drawSprite(soundPos.x, soundPos.y, soundSize.x, soundSize.y, (Settings.soundEnabled ? Assets.soundOff : Assets.soundOn));
		}else{
			batcher.drawSprite(soundPos.x, soundPos.y, soundSize.x-3f, soundSize.y-3f, (Settings.soundEnabled ? Assets.soundOff : Assets.soundOn));
		}
		
		if (!home){
			batcher.drawSprite(homePos.x, homePos.y, homeSize.x, homeSize.y, Assets.homeIcon);
		}else{
			batcher.drawSprite(homePos.x, homePos.y, homeSize.x-3f, homeSize.y-3f, Assets.homeIcon);
		}
		
		if (!help) {
			batcher.drawSprite(helpIconPos.x, helpIconPos.y, helpIconSize.x, helpIconSize.y, Assets.helpIcon);
		}else{
			batcher.drawSprite(helpIconPos.x, helpIconPos.y, helpIconSize.x-3f, helpIconSize.y-3f, Assets.helpIcon);
		}
		
		batcher.endBatch();
		
		gl.glDisable(GL10.GL_BLEND);
		
	}

	@Override
	public void pause() {
		// The story atlas is released on pause and dispose; resumeAfterSplash loads it again and
		// restarts the menu music.
		Assets.disposeStoryAtlas();
	}

	@Override
	public void dispose() {
		Assets.disposeStoryAtlas();
	}
	
	@Override
	public void resumeAfterSplash(){
		firstTimeCreate = true;
		Assets.playMusic(Assets.menuBackgroundMusic);
		Assets.loadStoryAtlas(glGame);
	}

	@Override
	public void resume() { 
		firstTimeCreate = true;
	}
	
	/**
	 * Advances one page, wrapping from 7 back to 1. Each branch sets the page number, title,
	 * picture, a fixed 214 by 174 picture size, the body text (after emptying sb) and fontPadY,
	 * then returns so no later branch also runs.
	 */
	public void next(){
		if (storyPageNr == 1){
			storyPageNr = 2;
			titleLabel = glGame.getResources().getString(R.string.story_2_title);
			pictureTexture = Assets.storyPicture2;
			pictureSize.set(214, 174);
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.story_2));
			fontPadY = 26;
			return;
		}
		if (storyPageNr == 2){
			storyPageNr = 3;
			titleLabel = glGame.getResources().getString(R.string.story_3_title);
			pictureTexture = Assets.storyPicture3;
			pictureSize.set(214, 174);
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.story_3));
			fontPadY = 26;
			return;
		}if (storyPageNr == 3){
			storyPageNr = 4;
			titleLabel = glGame.getResources().getString(R.string.story_4_title);
			pictureTexture = Assets.storyPicture4;
			pictureSize.set(214, 174);
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.story_4));
			fontPadY = 26;
			return;
		}if (storyPageNr == 4){
			storyPageNr = 5;
			titleLabel = glGame.getResources().getString(R.string.story_5_title);
			pictureTexture = Assets.storyPicture5;
			pictureSize.set(214, 174);
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.story_5));
			// Pages 5 to 7 use tighter line spacing: 22 on page 5 and 18 on pages 6 and 7, against
			// 26 on pages 1 to 4.
			fontPadY = 22;
			return;
		}if (storyPageNr == 5){
			storyPageNr = 6;
			titleLabel = glGame.getResources().getString(R.string.story_6_title);
			pictureTexture = Assets.storyPicture6;
			pictureSize.set(214, 174);
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.story_6));
			fontPadY = 18;
			return;
		}if (storyPageNr == 6){
			storyPageNr = 7;
			titleLabel = glGame.getResources().getString(R.string.story_7_title);
			pictureTexture = Assets.storyPicture7;
			pictureSize.set(214, 174);
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.story_7));
			fontPadY = 18;
			return;
		}if (storyPageNr == 7){
			storyPageNr = 1;
			titleLabel = glGame.getResources().getString(R.string.story_1_title);
			pictureTexture = Assets.storyPicture1;
			pictureSize.set(214, 174);
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.story_1));
			fontPadY = 26;
			return;
		}
	}
	
	/**
	 * Steps back one page, wrapping from 1 to 7, and loads each page with the same values next
	 * uses, so both directions show identical pages.
	 */
	public void previous(){
		if (storyPageNr == 1){
			storyPageNr = 7;
			titleLabel = glGame.getResources().getString(R.string.story_7_title);
			pictureTexture = Assets.storyPicture7;
			pictureSize.set(214, 174);
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.story_7));
			fontPadY = 18;
			return;
		}
		if (storyPageNr == 2){
			storyPageNr = 1;
			titleLabel = glGame.getResources().getString(R.string.story_1_title);
			pictureTexture = Assets.storyPicture1;
			pictureSize.set(214, 174);
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.story_1));
			fontPadY = 26;
			return;
		}
		if (storyPageNr == 3){
			storyPageNr = 2;
			titleLabel = glGame.getResources().getString(R.string.story_2_title);
			pictureTexture = Assets.storyPicture2;
			pictureSize.set(214, 174);
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.story_2));
			fontPadY = 26;
			return;
		}
		if (storyPageNr == 4){
			storyPageNr = 3;
			titleLabel = glGame.getResources().getString(R.string.story_3_title);
			pictureTexture = Assets.storyPicture3;
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.story_3));
			pictureSize.set(214, 174);
			fontPadY = 26;
			return;
		}if (storyPageNr == 5){
			storyPageNr = 4;
			titleLabel = glGame.getResources().getString(R.string.story_4_title);
			pictureTexture = Assets.storyPicture4;
			pictureSize.set(214, 174);
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.story_4));
			fontPadY = 26;
			return;
		}if (storyPageNr == 6){
			storyPageNr = 5;
			titleLabel = glGame.getResources().getString(R.string.story_5_title);
			pictureTexture = Assets.storyPicture5;
			pictureSize.set(214, 174);
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.story_5));
			fontPadY = 22;
			return;
		}if (storyPageNr == 7){
			storyPageNr = 6;
			titleLabel = glGame.getResources().getString(R.string.story_6_title);
			pictureTexture = Assets.storyPicture6;
			pictureSize.set(214, 174);
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.story_6));
			fontPadY = 18;
			return;
		}
	}
}
