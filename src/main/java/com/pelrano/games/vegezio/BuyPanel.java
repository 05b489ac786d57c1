/*
 * Shows a store panel that slides down over the screen, with four buy buttons and a close area; a
 * caller opens it through reset() and then calls update() and present() each frame. update() reads
 * key and touch events and sets the per-button pressed flags, which present() reads to draw a
 * pressed button smaller and without the slide offset. A release on the same button that got the
 * touch down calls glGame.buyRequest with that button's number, 1 to 4. The back key or the close
 * area hides the panel and resets addonPanel.signY on the game screen.
 */
package com.pelrano.games.vegezio;

import com.pelrano.games.framework.Input.KeyEvent;
import com.pelrano.games.framework.Input.TouchEvent;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;

import java.util.List;

public class BuyPanel {
	VegezioGame glGame;
	public World world;
	SpriteBatcher batcher;
	Camera2D guiCam;
	Vector2 touchPoint;
	List<TouchEvent> touchEvents; 
	List<KeyEvent> keyEvents;
	TouchEvent event;
	KeyEvent keyEvent;
	boolean buyPanelShown = false; 
	
	Vector2 panelSize = new Vector2 (510, 281);
	Vector2 panelPos = new Vector2 (260, 170);
	
	/**
	 * The four buttons sit in one row at y 180, 120 apart, giving centres at x 80, 200, 320 and
	 * 440.
	 */
	float startX = 80, startY = 180;
	float deltaX = 120, deltaY = 58;
	Vector2 buttonsSize = new Vector2 (100, 41);
	Vector2 button11Pos = new Vector2 (startX, startY);
	Vector2 button12Pos = new Vector2 (startX + deltaX, startY);
	Vector2 button13Pos = new Vector2 (startX + deltaX*2, startY);
	Vector2 button14Pos = new Vector2 (startX + deltaX*3, startY);

	/**
	 * Set on touch down and read on touch up, so a purchase needs both the down and the up inside
	 * the same button; present() also reads them to draw the pressed look.
	 */
	boolean button11Pressed = false, button12Pressed = false, button13Pressed = false, button14Pressed = false;
	
	Vector2 closeSize = new Vector2 (45, 45);
	Vector2 closePos = new Vector2 (477, 292);
	/**
	 * Centred on closePos, so it spans x 454.5 to 499.5 and y 269.5 to 314.5.
	 */
	Rectangle closeBounds = new Rectangle (closePos.x - closeSize.x/2, 
										   closePos.y - closeSize.y/2,
										   closeSize.x,
										   closeSize.y);
	boolean close = false;
	
	/**
	 * Vertical slide position: 480 is the start above the rest position and 160 is the rest, so
	 * each drawn y is offset by signY - 160.
	 */
	float signY = 480;
	
	Rectangle panelBounds;
	Rectangle button11Bounds, button12Bounds, button13Bounds, button14Bounds;

	StringBuilder sb;
	
	public BuyPanel(VegezioGame glGame, World world) {
		this.glGame = glGame;
		this.world = world;
		batcher = VegezioGame.SPRITE_BATCHER;
		guiCam = new Camera2D(glGame.getGLGraphics(), Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
		touchPoint = new Vector2();
		panelBounds = new Rectangle (panelPos.x - panelSize.x/2, 
									 panelPos.y - panelSize.y/2,
				 					 panelSize.x,
				 					 panelSize.y);
		// The button bounds use the rest positions, so hit tests ignore the slide offset; for
		// example, button 1 covers x 30 to 130 and y 159.5 to 200.5.
		button11Bounds = new Rectangle (button11Pos.x - buttonsSize.x/2, 
										button11Pos.y - buttonsSize.y/2,
										buttonsSize.x,
										buttonsSize.y);
		button12Bounds = new Rectangle (button12Pos.x - buttonsSize.x/2, 
										button12Pos.y - buttonsSize.y/2,
										buttonsSize.x,
										buttonsSize.y);
		button13Bounds = new Rectangle (button13Pos.x - buttonsSize.x/2, 
										button13Pos.y - buttonsSize.y/2,
										buttonsSize.x,
										buttonsSize.y);
		button14Bounds = new Rectangle (button14Pos.x - buttonsSize.x/2, 
										button14Pos.y - buttonsSize.y/2,
										buttonsSize.x,
										buttonsSize.y);	
		sb = new StringBuilder();
	}
	
	public void update () {
		// While the panel is hidden, no events are read here.
		if (!buyPanelShown) {
			return;
		} else {
			touchEvents = glGame.getInput().getTouchEvents(); 
			keyEvents = glGame.getInput().getKeyEvents();
			
			for (int i = 0; i < keyEvents.size(); i++) {
				keyEvent = keyEvents.get(i);
				// Releasing the back key hides the panel. It also sets addonPanel.signY back to 480,
				// the same start value reset() gives this panel.
				if ( (keyEvent.type == KeyEvent.KEY_UP)&&(keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) ) {
					buyPanelShown = false;
					VegezioGame.gameScreen.addonPanel.signY = 480;
				}
			}
			
			for (int i = 0; i < touchEvents.size(); i++) {
				event = touchEvents.get(i);
				
				if (event.type == TouchEvent.TOUCH_DOWN) {
					touchPoint.set(event.x, event.y);
					guiCam.touchToWorld(touchPoint);

					// Each touch down clears every flag first, so only the latest down counts.
					button11Pressed = false; 
					button12Pressed = false; 
					button13Pressed = false; 
					button14Pressed = false; 
					close = false;
					
					// The close area is tested first and the chain is else-if, so at most one flag
					// is set by a single touch.
					if (OverlapTester.pointInRectangle(closeBounds, touchPoint)) { 
						close = true;
					} else if (OverlapTester.pointInRectangle(button11Bounds, touchPoint)) { 
						button11Pressed = true;
					} else if (OverlapTester.pointInRectangle(button12Bounds, touchPoint)) { 
						button12Pressed = true;
					} else if (OverlapTester.pointInRectangle(button13Bounds, touchPoint)) { 
						button13Pressed = true;
					} else if (OverlapTester.pointInRectangle(button14Bounds, touchPoint)) { 
						button14Pressed = true;
					}
				} 
			
				if (event.type == TouchEvent.TOUCH_UP) {
					touchPoint.set(event.x, event.y);
					guiCam.touchToWorld(touchPoint);
				
					if (button11Pressed && OverlapTester.pointInRectangle(button11Bounds, touchPoint)) {
						glGame.buyRequest(1);

					}
					if (button12Pressed && OverlapTester.pointInRectangle(button12Bounds, touchPoint)) {
						glGame.buyRequest(2);
					}
					if (button13Pressed && OverlapTester.pointInRectangle(button13Bounds, touchPoint)) {						
						glGame.buyRequest(3);
					}
					if (button14Pressed && OverlapTester.pointInRectangle(button14Bounds, touchPoint)) {
						glGame.buyRequest(4);
					}
					if (close && OverlapTester.pointInRectangle(closeBounds, touchPoint)) {
						buyPanelShown = false;
						VegezioGame.gameScreen.addonPanel.signY = 480;
					}
					// All flags are cleared on every touch up, whether or not a release landed on
					// a button.
					close = false;
					button11Pressed = false; 
					button12Pressed = false; 
					button13Pressed = false; 
					button14Pressed = false; 
				}
			}
		}
	}
	
	public void present () {
		if(!buyPanelShown) {
			return;
		} else {
			batcher.beginBatch(Assets.loadAddonPanelAtlas(glGame));
			
			//slide the panel down until it rests at 160
			if (signY > 160) {
				signY -= 15;
			}
			if (signY < 160) signY = 160;

			batcher.drawSprite(panelPos.x, panelPos.y + signY  - 160 , panelSize.x, panelSize.y, Assets.addonPanel);
			
			if (!button11Pressed) {
				batcher.drawSprite(button11Pos.x, button11Pos.y + signY  - 160 , buttonsSize.x, buttonsSize.y, Assets.buyPack1);
			} else {
				// A pressed button is drawn 5 units smaller at its rest position, without the
				// slide offset.
				batcher.drawSprite(button11Pos.x, button11Pos.y, buttonsSize.x - 5, buttonsSize.y - 5, Assets.buyPack1);
			}
			if (!button12Pressed) {
				batcher.drawSprite(button12Pos.x, button12Pos.y + signY  - 160 , buttonsSize.x, buttonsSize.y, Assets.buyPack2);
			} else {
				batcher.drawSprite(button12Pos.x, button12Pos.y, buttonsSize.x - 5, buttonsSize.y - 5, Assets.buyPack2);
			}
			if (!button13Pressed) {
				batcher.drawSprite(button13Pos.x, button13Pos.y + signY  - 160  , buttonsSize.x, buttonsSize.y, Assets.buyPack3);
			} else {
				batcher.drawSprite(button13Pos.x, button13Pos.y, buttonsSize.x - 5, buttonsSize.y - 5, Assets.buyPack3);
			}

			if (!button14Pressed) {
				batcher.drawSprite(button14Pos.x, button14Pos.y + signY  - 160 , buttonsSize.x, buttonsSize.y, Assets.buyPack4);
			} else {
				batcher.drawSprite(button14Pos.x, button14Pos.y, buttonsSize.x - 5, buttonsSize.y - 5, Assets.buyPack4);
			}
			
			batcher.endBatch();
			
			// The text uses the same signY - 160 offset, so it slides together with the panel
			// sprite.
			Assets.glText.begin(162, 91, 38, 1);
			Assets.glText.setScale(0.32f);
			Assets.glText.drawC(glGame.getResources().getString(R.string.buy_title), 260, 288  + signY  - 160);
			Assets.glText.end();
				
			Assets.glText.begin(31, 41, 181, 1);
			Assets.glText.setScale(0.35f);
			Assets.glText.drawC(Settings.playerDiamonds +"", 405, 58 + signY  - 160);
			
			Assets.glText.setScale(0.2f);
			Assets.glText.drawC(glGame.getResources().getString(R.string.buy_currency), 260, button11Pos.y - 45 + signY  - 160);	
			Assets.glText.end();
			
		}
	}
	
	/**
	 * Returns this so that opening the panel and using it can be chained in one expression.
	 */
	public BuyPanel reset () {
		button11Pressed = false; 
		button12Pressed = false; 
		button13Pressed = false; 
		button14Pressed = false; 
		buyPanelShown = true;
		// Restarts the slide from the top, so the panel slides in again each time it is opened.
		signY = 480;
		return this;
	}
}
