/*
 * Shows one of nine tips on a panel and lets the player page through them with two arrows, plus
 * home, sound and help icons. update turns touch and key events into press flags and actions, and
 * present reads the same flags to draw pressed buttons smaller, so the flags carry state between
 * the two calls of a frame. A button acts only when the touch goes down and comes up inside its
 * bounds. update may push tipsNr outside 1 to 9, and present wraps it before drawing. Back, the
 * help icon or a tap outside every button returns to the help screen, and home returns to the main
 * screen.
 */
package com.pelrano.games.vegezio;

import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.impl.GLScreen;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class TipsScreen extends GLScreen {
	Vector2 leftArrowPos = new Vector2(155, 275);
	Vector2 leftArrowSize = new Vector2(45, 45);
	Vector2 rightArrowPos = new Vector2(365, 275);
	Vector2 rightArrowSize = new Vector2(45, 45);
	
	/**
	 * Bounds are centred on the position: for the left arrow at (155, 275) with size 45 the
	 * rectangle starts at (132.5, 252.5) and spans 45 by 45. Fields initialise in declaration
	 * order, so each position and size must be declared above the rectangle built from it.
	 */
	Rectangle leftArrowBounds = new Rectangle(leftArrowPos.x - leftArrowSize.x / 2, leftArrowPos.y - leftArrowSize.y / 2, leftArrowSize.x, leftArrowSize.y);
	Rectangle rightArrowBounds = new Rectangle(rightArrowPos.x - rightArrowSize.x / 2, rightArrowPos.y - rightArrowSize.y / 2, rightArrowSize.x, rightArrowSize.y);
	Vector2 homeSize = new Vector2(45,45); 
	Vector2 homePos = new Vector2(436, 23);
	Vector2 soundSize = new Vector2(45,45); 
	Vector2 soundPos = new Vector2(492, 23);
	Vector2 helpIconSize = new Vector2(45,45); 
	Vector2 helpIconPos = new Vector2(380, 23);
	 
	Rectangle helpIconBounds = new Rectangle(helpIconPos.x - helpIconSize.x / 2, helpIconPos.y - helpIconSize.y / 2, helpIconSize.x, helpIconSize.y);
	Rectangle soundBounds = new Rectangle(soundPos.x - soundSize.x / 2, soundPos.y - soundSize.y / 2, soundSize.x, soundSize.y);
	Rectangle homeBounds = new Rectangle(homePos.x - homeSize.x / 2, homePos.y - homeSize.y / 2, homeSize.x, homeSize.y);


	
	boolean firstTimeCreate = true;
	/**
	 * Press flags: touch-down sets exactly one of these, and touch-up reads and then clears all of
	 * them. While a flag is set, present draws the matching button shrunk. screen marks a
	 * touch-down that hit no button.
	 */
	boolean leftArrow = false;
	boolean rightArrow = false;
	boolean sound = false;
	boolean home = false;
	boolean help = false;
	boolean screen = false;
	
	String titleLabel;
	
	float fontSize = 0.3f;
	float fontSizePressed = 0.25f;
	float currentTime = 0;
	/**
	 * Current tip number, brought back into 1 to 9 by present before each draw.
	 */
	int tipsNr = 1;
	
	VegezioGame glGame;
	Camera2D guiCam;
	SpriteBatcher batcher;
	Input.TouchEvent event;
	StringBuilder sb;
	List<Input.TouchEvent> touchEvents;
	List<Input.KeyEvent> keyEvents;
	Input.KeyEvent keyEvent;
	Vector2 touchPoint;
	
	public TipsScreen(VegezioGame glGame) {
		super(glGame);
		this.glGame = glGame;

		guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
		// The sprite batcher is the game's shared static one, so this screen does not create its
		// own.
		batcher = VegezioGame.SPRITE_BATCHER;
		
		sb = new StringBuilder();
		tipsNr = 1;
		touchPoint = new Vector2();

	}

	@Override
	public void update(float deltaTime) {
		touchEvents = game.getInput().getTouchEvents();
		keyEvents = game.getInput().getKeyEvents();

		int len = keyEvents.size();

		for (int i = 0; i < len; i++) {
			keyEvent = keyEvents.get(i);
			if (keyEvent.type == Input.KeyEvent.KEY_UP) {
				if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
					// Reacting on key release, not press, means one back press switches screens
					// once, to the help screen after resetting it.
					game.setScreen(VegezioGame.helpScreen.reset());
				}

			}
		}

		len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			event = touchEvents.get(i);

			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				// Screen coordinates are converted to camera space so they can be tested against
				// the bounds above.
				guiCam.touchToWorld(touchPoint);
				leftArrow = false;
				rightArrow = false;
				sound = false;
				home = false;
				help = false;
				screen = false;

				// Hit tests run in a fixed order and the first match wins; a point inside no
				// button sets screen instead.
				if (OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
					home = true;
				} else {
					if (OverlapTester.pointInRectangle(leftArrowBounds, touchPoint)) {
						leftArrow = true;
					} else {
						if (OverlapTester.pointInRectangle(rightArrowBounds, touchPoint)) {
							rightArrow = true;
						} else {
							if (OverlapTester.pointInRectangle(soundBounds, touchPoint)) {
								sound = true;
							} else {
								if (OverlapTester.pointInRectangle(helpIconBounds, touchPoint)) {
									help = true;
								} else {
									screen = true;
								}
							}
						}
					}
				}

			} else if (event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				// Each action needs both the flag from touch-down and a release inside the same
				// bounds, so sliding off a button cancels it.
				if (home == true && OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(VegezioGame.mainScreen.reset());
				}

				if (leftArrow == true && OverlapTester.pointInRectangle(leftArrowBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					// No range check here; present turns 0 into 9 and 10 into 1 before the tip is
					// drawn.
					tipsNr--;
				}

				if (rightArrow == true && OverlapTester.pointInRectangle(rightArrowBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					tipsNr++;
				}

				if (sound == true && OverlapTester.pointInRectangle(soundBounds, touchPoint)) {
					Settings.soundEnabled = !Settings.soundEnabled;
					Assets.playSound(Assets.clickSound);
					// The menu music plays only when both sound and music are enabled; otherwise
					// it is paused.
					if (Settings.soundEnabled && Settings.musicEnabled)
						Assets.playMusic(Assets.menuBackgroundMusic);
					else
						Assets.pauseMusic(Assets.menuBackgroundMusic);
				}

				if (help == true && OverlapTester.pointInRectangle(helpIconBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(VegezioGame.helpScreen.reset());
				}

				// A touch that began outside every button leaves for the help screen on release,
				// wherever the finger lifts.
				if (screen == true) {
					Assets.playSound(Assets.clickSound);
					game.setScreen(VegezioGame.helpScreen.reset());
				}

				// Clearing every flag ends the gesture, so present draws all buttons at full size
				// again.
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

		currentTime += deltaTime;
		
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// The background goes down before blending is switched on.
		batcher.beginBatch(Assets.backgroundAtlas);
		batcher.drawSprite(260, 160, 520, 320, Assets.background);
		batcher.endBatch();

		// ===== blend on =====
		gl.glEnable(GL10.GL_BLEND);
		// Standard alpha blending for the panel, text, arrows and icons; it is switched off again
		// at the end of present.
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(Assets.loadMenuAtlas(glGame));
		batcher.drawSprite(260, 180, 290, 250, Assets.resultPanel);
		batcher.drawSprite(260, 155, 280, 180, Assets.parchment);

		batcher.endBatch();
		
		
		// Wraps the number update may have moved out of range: from tip 9, pressing right gives
		// 10, which becomes 1; from tip 1, pressing left gives 0, which becomes 9.
		if(tipsNr > 9) {
			tipsNr = 1;
		}
		if(tipsNr < 1) {
			tipsNr = 9;
		}
		
		// sb is reused for the tip body and then for the heading, so it is cleared before each
		// fill.
		sb.setLength(0);
		switch(tipsNr) {
		case 1:
			sb.append(glGame.getResources().getString(R.string.tip_1));
			break;
		case 2:
			sb.append(glGame.getResources().getString(R.string.tip_2));
			break;
		case 3:
			sb.append(glGame.getResources().getString(R.string.tip_3));
			break;
		case 4:
			sb.append(glGame.getResources().getString(R.string.tip_4));
			break;
		case 5:
			sb.append(glGame.getResources().getString(R.string.tip_5));
			break;
		case 6:
			sb.append(glGame.getResources().getString(R.string.tip_6));
			break;
		case 7:
			sb.append(glGame.getResources().getString(R.string.tip_7));
			break;
		case 8:
			sb.append(glGame.getResources().getString(R.string.tip_8));
			break;
		case 9:
			sb.append(glGame.getResources().getString(R.string.tip_9));
			break;	
		}
		
		Assets.glText.begin(140f, 72f, 22f, 1f);
		Assets.glText.setScale(0.26f);
		Assets.glText.fontPadY = 18;
		Assets.glText.drawCentered(sb, 155, 210, 370);
		Assets.glText.end();
		
		Assets.glText.begin();
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 18;
		sb.setLength(0);
		// The heading is the localised tip label with tipsNr appended, so tip 3 shows the label
		// followed by 3.
		sb.append(glGame.getResources().getString(R.string.tip)).append(tipsNr);
		Assets.glText.drawC(sb, 255, 280);
		Assets.glText.end();
		// Both text passes set fontPadY to 18, and it is left at 7 once they finish.
		Assets.glText.fontPadY = 7;
		
		// ARROW
		batcher.beginBatch(Assets.loadMenuAtlas(glGame));
		// The left arrow reuses the right-button sprite rotated by 180.
		if (!leftArrow)
			batcher.drawSprite(leftArrowPos.x, leftArrowPos.y, leftArrowSize.x, leftArrowSize.y, 180, Assets.rightButton);
		if (!rightArrow)
			batcher.drawSprite(rightArrowPos.x, rightArrowPos.y, rightArrowSize.x, rightArrowSize.y, Assets.rightButton);

		if (leftArrow) {
			// A pressed arrow is drawn 5 units smaller, 40 by 40, as feedback while the finger is
			// down.
			batcher.drawSprite(leftArrowPos.x, leftArrowPos.y, leftArrowSize.x - 5, leftArrowSize.y - 5, 180, Assets.rightButton );
		}
		if (rightArrow) {
			batcher.drawSprite(rightArrowPos.x, rightArrowPos.y, rightArrowSize.x - 5, rightArrowSize.y - 5, Assets.rightButton );
		}

		batcher.endBatch();

		batcher.beginBatch(Assets.loadMenuAtlas(glGame));
		// ICONS
		if (!sound) {
			batcher.drawSprite(soundPos.x, soundPos.y, soundSize.x, soundSize.y, Settings.soundEnabled ? Assets.soundOff : Assets.soundOn);
		} else {
			// Pressed icons shrink by 3 units, to 42 by 42.
			batcher.drawSprite(soundPos.x, soundPos.y, soundSize.x - 3, soundSize.y - 3, Settings.soundEnabled ? Assets.soundOff : Assets.soundOn);
		}
		if (!home) {
			batcher.drawSprite(homePos.x, homePos.y, homeSize.x, homeSize.y, Assets.homeIcon);
		} else {
			batcher.drawSprite(homePos.x, homePos.y, homeSize.x - 3, homeSize.y - 3, Assets.homeIcon);
		}
		if (!help) {
			batcher.drawSprite(helpIconPos.x, helpIconPos.y, helpIconSize.x, helpIconSize.y, Assets.helpIcon);
		} else {
			batcher.drawSprite(helpIconPos.x, helpIconPos.y, helpIconSize.x - 3, helpIconSize.y - 3, Assets.helpIcon);
		}

		batcher.endBatch();

		// ===== blend OFF ======
		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void resume() {
		firstTimeCreate = true;
	}

	@Override
	public void resumeAfterSplash() {
		
		firstTimeCreate = true;
		// Music starts only on return from the splash; resume merely sets the flag.
		Assets.playMusic(Assets.menuBackgroundMusic);
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void dispose() {
		
	}
	
	@Override
	public TipsScreen reset() {
		// Returns this so callers can pass reset() straight to setScreen, starting again at tip 1.
		currentTime = 0;
		tipsNr = 1;
		return this;
	}
	
}
