/*
 * Runs an in-level planting shop that opens beside one vegetable placeholder. reset(n) opens the
 * shop for placeholder n and makes the lowest-numbered allowed plant the candidate. update turns
 * the back key and touches into plant choices, purchases, camera pans and pinch zooms. present
 * draws ten block slots in two columns, sliding in from the right, with prices and an ok mark. The
 * candidate vegetable, its purchasable flag and the per-control pressed flags are shared by all
 * three methods. A control acts only when a touch goes down and comes up inside the same bounds.
 * present recomputes vegetablePurchasable each frame, and purchaseVegetable buys only when that
 * flag is set.
 */
package com.pelrano.games.vegezio;

import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.vegezio.gameobjects.vegetables.AppleTree;
import com.pelrano.games.vegezio.gameobjects.vegetables.BellPepper;
import com.pelrano.games.vegezio.gameobjects.vegetables.Carrot;
import com.pelrano.games.vegezio.gameobjects.vegetables.CherryTree;
import com.pelrano.games.vegezio.gameobjects.vegetables.Lettuce;
import com.pelrano.games.vegezio.gameobjects.vegetables.PearTree;
import com.pelrano.games.vegezio.gameobjects.vegetables.Tomato;
import com.pelrano.games.vegezio.gameobjects.vegetables.Vegetable;
import com.pelrano.games.vegezio.gameobjects.vegetables.WaterMelon;
import com.pelrano.games.vegezio.gameobjects.vegetables.Zucchini;
import com.pelrano.games.vegezio.levels.VegetablePlaceHolder;
import com.pelrano.games.vegezio.levels.WorldLevel;

import java.util.Collections;
import java.util.List;

/**
 * Reopened through reset rather than rebuilt. Fields that reset does not touch, such as dist,
 * distNew and vphTemp, keep their values from the previous opening.
 */
public class QuickShopPanel {
	
	/**
	 * Supplies input, the GL graphics and the game reference passed to every vegetable constructor
	 * here.
	 */
	VegezioGame glGame;
	/**
	 * Read for currentLevel (resources, vegetablesAllowed, levelAddOn, placeholders) and written
	 * by purchaseVegetable, which adds to world.vegetables.
	 */
	public World world;		
		
	/**
	 * Taken from VegezioGame.SPRITE_BATCHER rather than created, so the batcher is shared with the
	 * rest of the game.
	 */
	SpriteBatcher batcher;
	/**
	 * Fixed camera for the side blocks; its position and zoom are never changed here, unlike the
	 * world renderer camera.
	 */
	Camera2D guiCam;
	/**
	 * Last touch converted through guiCam; used for the ten blocks, for pan anchors and for pinch
	 * finger positions.
	 */
	Vector2 touchPoint;
	/**
	 * Same raw touch converted through the world renderer camera; used for ok/next/prev and for
	 * placeholder and vegetable bounds, which live in world space.
	 */
	Vector2 touchPointRenderer;
	StringBuilder sb;
	
	/**
	 * The current call's event lists and the event being handled are kept in fields, reassigned on
	 * every update.
	 */
	List<Input.TouchEvent> touchEvents;
	List<Input.KeyEvent> keyEvents;
	Input.TouchEvent event;
	Input.KeyEvent keyEvent;
	
	/**
	 * Built at the origin in the constructor and moved by vegetableChosen to sit around the
	 * current placeholder, so they are hit-tested with touchPointRenderer.
	 */
	Rectangle okBounds;
	Rectangle nextBounds;
	Rectangle prevBounds;
	/**
	 * Each block rectangle is the 60x60 square centred on the matching blockNPos and is built once
	 * in the constructor.
	 */
	Rectangle block1Bounds;
	Rectangle block2Bounds;
	Rectangle block3Bounds;
	Rectangle block4Bounds;
	Rectangle block5Bounds;
	Rectangle block6Bounds;
	Rectangle block7Bounds;
	Rectangle block8Bounds;
	Rectangle block9Bounds;
	Rectangle block10Bounds;
	
	/**
	 * Index into currentLevel.levelPathInfo.vegetablesPlaceHolders; stays -1 until the first
	 * reset.
	 */
	public int placeHolderNr = -1;
	
	/**
	 * Candidate plant built at the placeholder position. It is not in world.vegetables until
	 * purchaseVegetable adds it.
	 */
	Vegetable vegetable = null;
	/**
	 * Written by present from resources versus vegetable.cost and read by purchaseVegetable;
	 * reset, purchase and closing clear it.
	 */
	boolean vegetablePurchasable = false;
	VegetablePlaceHolder placeHolder;
	/**
	 * Gates both update and present. reset sets it; purchasing or tapping away clears it.
	 */
	boolean quickShopShown = false;
	
	/**
	 * The columns sit at x 421.5 and 484.5, 63 apart, so 60-wide blocks leave a 3-unit gap. Rows
	 * step down by 62 from y 284 to y 36.
	 */
	Vector2 blocksSize = new Vector2(60f, 60f);
	Vector2 block1Pos = new Vector2(421.5f, 284f);
	Vector2 block2Pos = new Vector2(484.5f, 284f);
	Vector2 block3Pos = new Vector2(421.5f, 222f);
	Vector2 block4Pos = new Vector2(484.5f, 222f);
	Vector2 block5Pos = new Vector2(421.5f, 160f);
	Vector2 block6Pos = new Vector2(484.5f, 160f);
	Vector2 block7Pos = new Vector2(421.5f, 98f);
	Vector2 block8Pos = new Vector2(484.5f, 98f);
	Vector2 block9Pos = new Vector2(421.5f, 36f);
	Vector2 block10Pos = new Vector2(484.5f, 36f);
	
	/**
	 * Each flag is set on touch down over its control and cleared on the next touch down or any
	 * touch up. It selects the action only if the release lands in the same bounds.
	 */
	boolean 
	block1Pressed=false, 
	block2Pressed=false, 
	block3Pressed=false, 
	block4Pressed=false, 
	block5Pressed=false, 
	block6Pressed=false, 
	block7Pressed=false,
	block8Pressed=false,
	block9Pressed=false,
	block10Pressed=false,
	okPressed=false,
	nextPressed=false,
	prevPressed=false;
	
	/**
	 * Scratch reference used while walking the placeholders when a tap falls outside every
	 * control.
	 */
	VegetablePlaceHolder vphTemp = null;
	
	/**
	 * dist is the finger distance at the last zoom step, and distNew is the current one. A step
	 * fires only when they differ by more than 1 unit.
	 */
	float dist=0;
	float distNew=0;
	/**
	 * Spreading fingers lowers cam.zoom by 0.01 per step down to 0.5, and pinching raises it by
	 * 0.01 up to 1.
	 */
	final float zoomIncrement=0.01f;
	final float zoomInLimit=0.5f;
	final float zoomOutLimit=1f;
	
	/**
	 * scroll marks that the current touch has panned the camera. zoom marks a two-finger gesture,
	 * so the release does not count as a tap.
	 */
	boolean scroll=false;
	boolean zoom=false;
	
	/**
	 * Pan anchor in GUI coordinates. Touch down sets it to (-1,-1) and only a single-finger start
	 * off every control gives it a real position, and drags pan only while its x is above 0.
	 */
	Vector2 touchScroll;
	/**
	 * Positions of finger 0 and finger 1 during a pinch, both in GUI coordinates.
	 */
	Vector2 touchDrag1;
	Vector2 touchDrag2;
	
	/**
	 * Horizontal slide offset added to every block's x, despite its name. It starts at 150 and
	 * present lowers it by 15 per frame, reaching 0 after 10 frames.
	 */
	float signY=150;

	public QuickShopPanel(VegezioGame glGame, World world) {
		this.glGame = glGame;
		this.world = world;
		
		batcher = VegezioGame.SPRITE_BATCHER;
		// The GUI camera covers Settings.CAMERA_WIDTH by Settings.CAMERA_HEIGHT, the space in
		// which the block positions above are given.
		guiCam = new Camera2D(glGame.getGLGraphics(), Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
		touchPoint = new Vector2();
		touchPointRenderer = new Vector2();
		sb = new StringBuilder();
		
		// ok is 53x45 and next/prev are 34x30; their lowerLeft is set in vegetableChosen.
		okBounds = new Rectangle(0, 0, 53, 45);
		nextBounds = new Rectangle(0, 0, 34, 30);
		prevBounds = new Rectangle(0, 0, 34, 30);
	   	
		// Example: block1 centred at (421.5, 284) gets lowerLeft (391.5, 254) and covers x 391.5
		// to 451.5, y 254 to 314.
		block1Bounds = new Rectangle(block1Pos.x - blocksSize.x/2, block1Pos.y - blocksSize.y/2, blocksSize.x, blocksSize.y);
	   	block2Bounds = new Rectangle(block2Pos.x - blocksSize.x/2, block2Pos.y - blocksSize.y/2, blocksSize.x, blocksSize.y);
	   	block3Bounds = new Rectangle(block3Pos.x - blocksSize.x/2, block3Pos.y - blocksSize.y/2, blocksSize.x, blocksSize.y);
	   	block4Bounds = new Rectangle(block4Pos.x - blocksSize.x/2, block4Pos.y - blocksSize.y/2, blocksSize.x, blocksSize.y);
	   	block5Bounds = new Rectangle(block5Pos.x - blocksSize.x/2, block5Pos.y - blocksSize.y/2, blocksSize.x, blocksSize.y);
	   	block6Bounds = new Rectangle(block6Pos.x - blocksSize.x/2, block6Pos.y - blocksSize.y/2, blocksSize.x, blocksSize.y);
	   	block7Bounds = new Rectangle(block7Pos.x - blocksSize.x/2, block7Pos.y - blocksSize.y/2, blocksSize.x, blocksSize.y);
	   	block8Bounds = new Rectangle(block8Pos.x - blocksSize.x/2, block8Pos.y - blocksSize.y/2, blocksSize.x, blocksSize.y);
	   	block9Bounds = new Rectangle(block9Pos.x - blocksSize.x/2, block9Pos.y - blocksSize.y/2, blocksSize.x, blocksSize.y);
	   	block10Bounds = new Rectangle(block10Pos.x - blocksSize.x/2, block10Pos.y - blocksSize.y/2, blocksSize.x, blocksSize.y);
	   	
	   	vegetable = null;
	   	vegetablePurchasable = false;
	   	
	   	touchScroll = new Vector2();
	   	touchDrag1 = new Vector2();
	   	touchDrag2 = new Vector2();
	}
	
	/**
	 * Opens the panel for one placeholder and returns this so calls can chain. placeHolderNr must
	 * index vegetablesPlaceHolders, otherwise List.get throws.
	 */
	public QuickShopPanel reset (int placeHolderNr) {		
	   	this.placeHolderNr = placeHolderNr;
	   	// The placeholder's position anchors every candidate vegetable and the ok/next/prev
	   	// buttons.
	   	placeHolder = world.currentLevel.levelPathInfo.vegetablesPlaceHolders.get(placeHolderNr);	   	   	   
	   	
	   	// Clears presses left from an earlier opening, so a stale flag cannot fire on the first
	   	// release.
	   	block1Pressed=false;
	   	block2Pressed=false;
	   	block3Pressed=false;
	   	block4Pressed=false;
	   	block5Pressed=false;
	   	block6Pressed=false;
	   	block7Pressed=false;
	   	block8Pressed=false;
	   	block9Pressed=false;
	   	block10Pressed=false;
	   	okPressed=false;
	   	nextPressed=false;
	   	prevPressed=false;
	   	   	
	   	quickShopShown = true;
	   	
	   	scroll=false;
	   	zoom=false;
	   	
	   	this.vegetable = null;
	   	this.vegetablePurchasable = false;
	   	
	   	// Restarting the offset at 150 makes the block column slide in again on every reset.
	   	signY=150;
	   	
	   	// vegetable was just set to null, so scanVegetables starts from index 9 and its forward
	   	// step wraps 10 to 0. The candidate therefore becomes the lowest allowed plant, with the
	   	// buttons placed around the new placeholder.
	   	vegetableChosen(nextVegetable());
	   	
	   	return this;		
	}		
	
	/******************
	 * Game Loop
	 ******************/
	
	public void update (float deltaTime) {
		// Closed panel: touches and keys are left untouched.
		if (!quickShopShown)
			return;
		
		// Lists are fetched on every call; the events are then handled in order within this call.
		touchEvents = glGame.getInput().getTouchEvents();
		keyEvents = glGame.getInput().getKeyEvents();
		
		// Only key-up is handled, so holding back does nothing until it is released.
		for (int i = 0; i < keyEvents.size(); i++) {
			keyEvent = keyEvents.get(i);
			if (keyEvent.type == Input.KeyEvent.KEY_UP) {
				// back key
				if(keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {						
					// The back key pauses music, rain and bark sounds and switches both the screen
					// and world state to paused.
					Assets.playSound(Assets.clickSound);					
					
					// pause the game
					VegezioGame.gameScreen.music.pause();
					Assets.pauseMusic(Assets.rainMusic);
					Assets.pauseMusic(Assets.barkMusic);
					VegezioGame.gameScreen.gameState = GameScreen.GAME_PAUSED;
					world.worldState = World.WORLD_STATE_PAUSED;
					// Returning here skips this call's touch events, so no tap acts in the same
					// frame the game pauses.
					return;
				}
			}
		}
			   	
		// Each event is handled in turn. A down, drag and up arriving in one call are processed in
		// that order.
		for (int i = 0; i < touchEvents.size(); i++) {
			event = touchEvents.get(i);
			
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {												
				// The raw touch is converted twice: into GUI space for the blocks and into
				// world-camera space for the placeholder-side buttons.
				touchPoint.set(event.x, event.y);
				touchPointRenderer.set(touchPoint);
				guiCam.touchToWorld(touchPoint);	
				VegezioGame.gameScreen.worldRenderer.cam.touchToWorld(touchPointRenderer);
				
				// A new touch first clears every press and gesture, so at most one control is
				// pressed at a time.
				block1Pressed=false;
				block2Pressed=false;
				block3Pressed=false;
				block4Pressed=false;
				block5Pressed=false;
				block6Pressed=false;
				block7Pressed=false;
				block8Pressed=false;
				block9Pressed=false;
				block10Pressed=false;
				okPressed=false;
				nextPressed=false;
				prevPressed = false;
				scroll = false;
				zoom = false;
				touchScroll.set(-1,-1);
				
				// Blocks are tested first in GUI space and so win over an overlapping ok/next/prev
				// button. Those buttons count only when a candidate exists.
				if (OverlapTester.pointInRectangle(block1Bounds, touchPoint))
					block1Pressed=true;																			
				else
				if (OverlapTester.pointInRectangle(block2Bounds, touchPoint))
					block2Pressed=true;							
				else
				if (OverlapTester.pointInRectangle(block3Bounds, touchPoint))
					block3Pressed=true;								
				else
				if (OverlapTester.pointInRectangle(block4Bounds, touchPoint))
					block4Pressed=true;								
				else
				if (OverlapTester.pointInRectangle(block5Bounds, touchPoint))
					block5Pressed=true;				
				else
				if (OverlapTester.pointInRectangle(block6Bounds, touchPoint))
					block6Pressed=true;				
				else
				if (OverlapTester.pointInRectangle(block7Bounds, touchPoint))
					block7Pressed=true;				
				else
				if (OverlapTester.pointInRectangle(block8Bounds, touchPoint))
					block8Pressed=true;								
				else
				if (OverlapTester.pointInRectangle(block9Bounds, touchPoint))
					block9Pressed=true;								
				else
				if (OverlapTester.pointInRectangle(block10Bounds, touchPoint))
					block10Pressed=true;												
				else
				if (vegetable!=null && OverlapTester.pointInRectangle(okBounds, touchPointRenderer))
					okPressed=true;						
				else
				if (vegetable!=null && OverlapTester.pointInRectangle(nextBounds, touchPointRenderer))
					nextPressed=true;						
				else
				if (vegetable!=null && OverlapTester.pointInRectangle(prevBounds, touchPointRenderer))
					prevPressed=true;						
				else {
					// A single finger off every control starts a possible pan and zeroes the pinch
					// distances. A second finger starts a pinch instead.
					if (event.pointerCount!=2) {
						// Stored as finger 0's position so a later pinch has both ends.
						touchDrag1.set(touchPoint.x, touchPoint.y);
						dist=0;
						distNew=0;
						touchScroll.set(touchPoint.x, touchPoint.y);
					} else {
						// The second finger's position completes the pinch pair, and zoom stops
						// its release from counting as a tap.
						touchDrag2.set(touchPoint.x, touchPoint.y);
						zoom = true;
					}
				}
								
			}																						
						 
			// Drags are converted only through guiCam, so pan and pinch distances are measured in
			// fixed GUI units whatever the world zoom.
			if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);										
			
				// Each drag event moves only the finger whose pointer id it carries.
				if (event.pointerCount==2) {																						
					if (event.pointer==0) touchDrag1.set(touchPoint.x, touchPoint.y);					
					if (event.pointer==1) touchDrag2.set(touchPoint.x, touchPoint.y);	
					
					// Example: dist 100 and distNew 101.5 lowers zoom from 1.0 to 0.99 and sets
					// dist to 101.5. A distNew of 100.8 changes nothing.
					distNew = touchDrag1.dist(touchDrag2);
					
					// Spreading fingers lowers cam.zoom, clamped at zoomInLimit.
					if (distNew > dist+1f) {
						dist=distNew;
						VegezioGame.gameScreen.worldRenderer.cam.zoom = VegezioGame.gameScreen.worldRenderer.cam.zoom - zoomIncrement;
						if (VegezioGame.gameScreen.worldRenderer.cam.zoom < zoomInLimit)
							VegezioGame.gameScreen.worldRenderer.cam.zoom = zoomInLimit;
	
					} else if (distNew < dist-1f) {
						// Pinching raises cam.zoom, clamped at zoomOutLimit, and then re-clamps
						// the camera.
						dist=distNew;
						VegezioGame.gameScreen.worldRenderer.cam.zoom = VegezioGame.gameScreen.worldRenderer.cam.zoom + zoomIncrement;
						if (VegezioGame.gameScreen.worldRenderer.cam.zoom > zoomOutLimit)
							VegezioGame.gameScreen.worldRenderer.cam.zoom = zoomOutLimit;
						
						// The camera position is clamped so the view, half-width zoom*260 and
						// half-height zoom*160, stays inside 0..520 by 0..320. Example: at zoom 1
						// x is forced to exactly 260 and y to 160.
						if (VegezioGame.gameScreen.worldRenderer.cam.position.x + VegezioGame.gameScreen.worldRenderer.cam.zoom * 260f > 520f) {
							VegezioGame.gameScreen.worldRenderer.cam.position.x = 520f - VegezioGame.gameScreen.worldRenderer.cam.zoom * 260f;
						}			
				
						if (VegezioGame.gameScreen.worldRenderer.cam.position.x - VegezioGame.gameScreen.worldRenderer.cam.zoom * 260f < 0) {
							VegezioGame.gameScreen.worldRenderer.cam.position.x = VegezioGame.gameScreen.worldRenderer.cam.zoom * 260f;
						}
				
						if (VegezioGame.gameScreen.worldRenderer.cam.position.y + VegezioGame.gameScreen.worldRenderer.cam.zoom * 160f > 320f) {
							VegezioGame.gameScreen.worldRenderer.cam.position.y = 320f - VegezioGame.gameScreen.worldRenderer.cam.zoom * 160f;
						}
				
						if (VegezioGame.gameScreen.worldRenderer.cam.position.y - VegezioGame.gameScreen.worldRenderer.cam.zoom * 160f < 0) {
							VegezioGame.gameScreen.worldRenderer.cam.position.y = VegezioGame.gameScreen.worldRenderer.cam.zoom * 160f;
						}								
					}
					
					// Stays set after the pinch so the finger releases are not treated as taps.
					zoom = true;					
				} else
				if (touchScroll.x > 0) {
					// A 20-unit dead zone: small jitters never pan, and after each pan step the
					// anchor moves so the next step needs another 20 units.
					if (touchPoint.dist(touchScroll) > 20) {
							
				       // The camera moves opposite the finger by the delta times zoom, each axis
				       // only while its view edge stays within 100 units past the world bounds.
				       // Example: zoom 1, x 260, finger +30 gives 490 <= 620 and -30 >= -100, so x
				       // becomes 230.
				       if (VegezioGame.gameScreen.worldRenderer.cam.position.x - (touchPoint.x - touchScroll.x) + VegezioGame.gameScreen.worldRenderer.cam.zoom * 260f <= 520f +100f &&
				    		   VegezioGame.gameScreen.worldRenderer.cam.position.x - (touchPoint.x - touchScroll.x) - VegezioGame.gameScreen.worldRenderer.cam.zoom * 260f >= -100) {
				    	   	   VegezioGame.gameScreen.worldRenderer.cam.position.sub((touchPoint.x - touchScroll.x)*VegezioGame.gameScreen.worldRenderer.cam.zoom,0f);
				       }			
				       
				       if (VegezioGame.gameScreen.worldRenderer.cam.position.y - (touchPoint.y - touchScroll.y) + VegezioGame.gameScreen.worldRenderer.cam.zoom * 160f <= 320f + 100f &&
				    		   VegezioGame.gameScreen.worldRenderer.cam.position.y - (touchPoint.y - touchScroll.y) - VegezioGame.gameScreen.worldRenderer.cam.zoom * 160f >= -100) {
				    	  		 VegezioGame.gameScreen.worldRenderer.cam.position.sub(0f, (touchPoint.y - touchScroll.y)*VegezioGame.gameScreen.worldRenderer.cam.zoom);
				       }
					
					// Re-anchoring makes each pan step relative to the last one. Setting scroll
					// keeps the release from being treated as a tap.
					touchScroll.set(touchPoint.x, touchPoint.y);
					scroll = true;							
					}						
				}																
			}						
			
			// Touch up: a single-finger release that was not part of a pinch either finishes a pan
			// or acts as a tap.
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (event.pointerCount == 1 && !zoom) {
					// A finished pan snaps the camera back inside 0..520 by 0..320, undoing the
					// 100-unit overshoot allowed while dragging. Example: zoom 1 and x 230 gives
					// 230-260 < 0, so x becomes 260.
					if (scroll) {
					       if (VegezioGame.gameScreen.worldRenderer.cam.position.x + VegezioGame.gameScreen.worldRenderer.cam.zoom * 260f > 520f) {
									VegezioGame.gameScreen.worldRenderer.cam.position.x = 520f - VegezioGame.gameScreen.worldRenderer.cam.zoom * 260f;																			
					       }			
				
									if (VegezioGame.gameScreen.worldRenderer.cam.position.x - VegezioGame.gameScreen.worldRenderer.cam.zoom * 260f < 0) {
									VegezioGame.gameScreen.worldRenderer.cam.position.x = VegezioGame.gameScreen.worldRenderer.cam.zoom * 260f;																					     		 
					       }
				
									if (VegezioGame.gameScreen.worldRenderer.cam.position.y + VegezioGame.gameScreen.worldRenderer.cam.zoom * 160f > 320f) {
									VegezioGame.gameScreen.worldRenderer.cam.position.y = 320f - VegezioGame.gameScreen.worldRenderer.cam.zoom * 160f;																				
					       }
				
									if (VegezioGame.gameScreen.worldRenderer.cam.position.y - VegezioGame.gameScreen.worldRenderer.cam.zoom * 160f < 0) {
									VegezioGame.gameScreen.worldRenderer.cam.position.y = VegezioGame.gameScreen.worldRenderer.cam.zoom * 160f;																			
					       }					       																										
					} else {																			
								// The release point is converted again, since actions need the
								// finger over the same control it pressed.
								touchPoint.set(event.x, event.y);
								touchPointRenderer.set(touchPoint);
								guiCam.touchToWorld(touchPoint);		
								VegezioGame.gameScreen.worldRenderer.cam.touchToWorld(touchPointRenderer);
						
					// Tapping the block of the current candidate's type buys it. Tapping another
					// allowed block makes a fresh candidate of that type at the placeholder, and a
					// locked block does nothing.
					if (block1Pressed && OverlapTester.pointInRectangle(block1Bounds, touchPoint)) {			   				
					   if (this.vegetable!=null && this.vegetable instanceof Zucchini) {
						   purchaseVegetable();						   
					   } else
						   if (world.currentLevel.vegetablesAllowed[0])
							   vegetableChosen(new Zucchini(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame));
													   
					   block1Pressed = false;			   
					} else
					if (block2Pressed && OverlapTester.pointInRectangle(block2Bounds, touchPoint)) {			  					   
					   if (this.vegetable!=null && this.vegetable instanceof Lettuce) {
						   purchaseVegetable();						   
					   } else
						   if (world.currentLevel.vegetablesAllowed[1])
							   vegetableChosen(new Lettuce(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame));		   
										   
					   block2Pressed = false;
					} else
					if (block3Pressed && OverlapTester.pointInRectangle(block3Bounds, touchPoint)) {			   
					   if (this.vegetable!=null && this.vegetable instanceof WaterMelon) {
						   purchaseVegetable();						   
					   } else
					   if (world.currentLevel.vegetablesAllowed[2]) 
						   vegetableChosen(new WaterMelon(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame));
					   
					   block3Pressed = false;			   
					} else
					if (block4Pressed && OverlapTester.pointInRectangle(block4Bounds, touchPoint)) {			   
					   if (this.vegetable!=null && this.vegetable instanceof Tomato) {
						   purchaseVegetable();						   
					   } else
						   if (world.currentLevel.vegetablesAllowed[3]) 
							   vegetableChosen(new Tomato(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame));
					   
					   block4Pressed = false;			   
					} else
					if (block5Pressed && OverlapTester.pointInRectangle(block5Bounds, touchPoint)) {			   
					   if (this.vegetable!=null && this.vegetable instanceof BellPepper) {
						   purchaseVegetable();						   
					   } else
						   if (world.currentLevel.vegetablesAllowed[4]) 
								   vegetableChosen(new BellPepper(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame));
					   	
					   block5Pressed = false;			   
					} else
					if (block6Pressed && OverlapTester.pointInRectangle(block6Bounds, touchPoint)) {			   
					   if (this.vegetable!=null && this.vegetable instanceof Carrot) {
						   purchaseVegetable();						   
					   } else
						   if (world.currentLevel.vegetablesAllowed[5]) 
								   vegetableChosen(new Carrot(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame));
					   
					   block6Pressed = false;			   
					} else
					if (block7Pressed && OverlapTester.pointInRectangle(block7Bounds, touchPoint)) {			   
					   if (this.vegetable!=null && this.vegetable instanceof CherryTree) {
						   purchaseVegetable();						   
					   } else
						   if (world.currentLevel.vegetablesAllowed[6])							
							   vegetableChosen(new CherryTree(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame));
					   
					   block7Pressed = false;			   
					} else
					if (block8Pressed && OverlapTester.pointInRectangle(block8Bounds, touchPoint)) {			   
					   if (this.vegetable!=null && this.vegetable instanceof PearTree) {
						   purchaseVegetable();						   
					   } else
						   if (world.currentLevel.vegetablesAllowed[7]) 
							   vegetableChosen(new PearTree(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame));
					   
					   block8Pressed = false;			   
					} else
					if (block9Pressed && OverlapTester.pointInRectangle(block9Bounds, touchPoint)) {			   
					   if (this.vegetable!=null && this.vegetable instanceof AppleTree) {
						   purchaseVegetable();						   
					   } else
						   if (world.currentLevel.vegetablesAllowed[8])							
							   vegetableChosen(new AppleTree(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame));
					   
					   block9Pressed = false;			   
					} else
					if (block10Pressed && OverlapTester.pointInRectangle(block10Bounds, touchPoint)) {
					   // the tenth block has no plant to choose yet
					   block10Pressed = false;
					} else					
					if (okPressed && OverlapTester.pointInRectangle(okBounds, touchPointRenderer)) {
						purchaseVegetable();			   	
										   
						okPressed = false;						
					} else
					if (nextPressed && OverlapTester.pointInRectangle(nextBounds, touchPointRenderer)) {			   
						vegetableChosen(nextVegetable());			
										   
						nextPressed = false;
					} else
					if (prevPressed && OverlapTester.pointInRectangle(prevBounds, touchPointRenderer)) {										   
							vegetableChosen(previousVegetable());	
											   
							prevPressed = false;
					} else	
					if (block1Pressed || block2Pressed || block3Pressed || block4Pressed || block5Pressed || block6Pressed || block7Pressed || block8Pressed || block9Pressed ||
						block10Pressed || okPressed ||	nextPressed || prevPressed || scroll || zoom) {
						block1Pressed=false;
						block2Pressed=false;
						block3Pressed=false;
						block4Pressed=false;
						block5Pressed=false;
						block6Pressed=false;
						block7Pressed=false;
						block8Pressed=false;
						block9Pressed=false;
						block10Pressed=false;
						okPressed=false;
						nextPressed=false;
						prevPressed = false;					
						scroll=false;
						zoom=false;
						   					   
					} else 
					   { //vegetable panel deactivated if player taps outside
						      // A plain tap on no control: tapping a disabled slot's planted
						      // vegetable opens the power-up panel for it, and tapping another
						      // open slot moves the shop there. Otherwise the shop closes below.
						      for (int j=0; j<this.world.currentLevel.levelPathInfo.vegetablesPlaceHolders.size(); j++) {
					   		   vphTemp = world.currentLevel.levelPathInfo.vegetablesPlaceHolders.get(j);		  
					   		   	// purchaseVegetable disables the slot it plants on, so an inactive
					   		   	// placeholder holds a bought vegetable. Only the first vegetable
					   		   	// with this placeHolderPos is checked, and the break comes whether
					   		   	// or not the tap hit it.
					   		   	if (!vphTemp.active) {
					   		   		for (int k=0; k<world.vegetables.size(); k++)		   		   			
					   		   			if (world.vegetables.get(k).placeHolderPos==j) {
					   		   				if (OverlapTester.pointInRectangle(world.vegetables.get(k).bounds, touchPointRenderer)) { 		   								
					   		   					Assets.playSound(Assets.clickSound);
												VegezioGame.gameScreen.quickPowerUpPanel.reset(j);
											}  
					   		   				break;
					   		   			}
					   		   	} else
					   		   		if (OverlapTester.pointInRectangle(vphTemp.bounds, touchPointRenderer)) {		
										// Tapping a different open slot reopens the shop there and
										// returns, skipping the close below.
										if (j!=placeHolderNr) {
										   reset(j);	
										   return;
										}
										// Tapping the shop's own slot with no candidate picks one
										// again. With a candidate it falls through and closes the
										// shop.
										if (vegetable==null) {
										   vegetableChosen(nextVegetable());
										   return;
										}
					   		   		}
					   		   					   		   				   		   			
						      }
		  
						// Reached after a power-up panel opens too, since that branch does not
						// return, so both panels never stay open together.
						quickShopShown = false;
							   
						vegetable=null;
				    	vegetablePurchasable=false;
					   }
					}
					
				   }

				// Every release ends the presses and the pan, whichever branch ran. A pinch ends
				// only when its last finger lifts.
				block1Pressed=false;
				block2Pressed=false;
				block3Pressed=false;
				block4Pressed=false;
				block5Pressed=false;
				block6Pressed=false;
				block7Pressed=false;
				block8Pressed=false;
				block9Pressed=false;
				block10Pressed=false;
				okPressed=false;
				nextPressed=false;
				prevPressed = false;
			
				// A pan ends with any release. A pinch ends only when the release reports one
				// pointer.
				scroll = false;
				if (event.pointerCount == 1)
					zoom = false;
										    																	
				}
			}			
		}	
	
	/**
	 * Buys the candidate only if the last present call found resources >= its cost; otherwise it
	 * does nothing, not even a sound.
	 */
	void purchaseVegetable () {		
		if (vegetablePurchasable) {
			Assets.playSound(Assets.clickSound);
			
			// Resources are deducted before the vegetable joins the world, and the candidate
			// object itself becomes the planted one.
			world.currentLevel.resources-=this.vegetable.cost;
			world.vegetables.add(this.vegetable);
			
			// Re-sorting with world.vegetablesParallaxComp places the new plant in the order the
			// comparator defines.
			Collections.sort(world.vegetables, world.vegetablesParallaxComp);
			
			// Disabling the slot makes the tap-away walk in update treat it as planted, opening
			// power-ups instead of the shop.
			world.currentLevel.levelPathInfo.vegetablesPlaceHolders
	   		.get(this.vegetable.placeHolderPos).disable();
				   
			// Dropping the candidate and hiding the panel ends this opening; a new one needs
			// reset.
			this.vegetable=null;
			vegetablePurchasable=false;
			quickShopShown = false;
		}		
	}
		
		/******************
		 * Drawing
		 ******************/		
	public void present () {												
			// Closed panel: nothing is drawn and signY does not advance.
			if (!quickShopShown)
    	 		return;
	    	
    	    	// Slide step: 150, 135, ... 15, 0. The second check keeps signY from going
    	    	// negative if it was not a multiple of 15.
    	    	if (signY>0) signY-=15;
    	    	if (signY<0) signY=0;
	    	
	    	// Affordability is refreshed every drawn frame from live resources. With no candidate
	    	// the flag keeps its last value, which reset and closing leave false.
	    	if (this.vegetable!=null)
	    		vegetablePurchasable = world.currentLevel.resources >= this.vegetable.cost;
	    	
	    	// Icons come from the menu atlas and the tint is reset to opaque white before any
	    	// block is drawn.
	    	batcher.beginBatch (Assets.loadMenuAtlas(glGame));
	    	glGame.getGLGraphics().getGL().glColor4f(1, 1, 1, 1);
	    	
	    	/*************************
	    	 * zucchini block
	    	 *************************/
	    	if (!world.currentLevel.vegetablesAllowed[0])
				   batcher.drawSprite(block1Pos.x + signY, block1Pos.y, 
						 blocksSize.x, blocksSize.y, 
						 Assets.lockedPlantIcon);
			else {				
	    	
	    	// Each allowed block draws its icon. A slightly larger denied overlay covers it when
	    	// resources are below the plant's cost, and a 52x15 price plate sits at (+9, -21) from
	    	// the block centre.
	    	batcher.drawSprite(block1Pos.x + signY, block1Pos.y, 
	    			blocksSize.x, blocksSize.y, 
	         		  Assets.zucchiniIcon);
	    	
	    	if (world.currentLevel.resources < Zucchini.ZUCCHINI_COST)
	    		batcher.drawSprite(block1Pos.x + signY, block1Pos.y, 
		    			blocksSize.x + 1, blocksSize.y + 1, 
		         		  Assets.deniedPlantIcon);	    	    	
	    	
	    	//draw price placeholder
	    	batcher.drawSprite(block1Pos.x+9+signY, block1Pos.y -21, 
	    			52, 15, 
	         		  Assets.costPlaceHolder);	
	    	
	    	// The ok label marks the candidate's own block when it is affordable, signalling that
	    	// a second tap buys it.
	    	if (vegetable!=null && vegetablePurchasable && vegetable instanceof Zucchini) {	    	
	    	// While the block is held it shrinks to 25 wide in the same proportions and is drawn
	    	// without signY, at the resting position.
	    	if (!block1Pressed)
	    	 batcher.drawSprite(block1Pos.x + signY, block1Pos.y -0, 
   	    			30, 24.827587f, 
   	         		  Assets.okLabel);
	    	else
	    		 batcher.drawSprite(block1Pos.x , block1Pos.y -0, 
	    	    			25, 20.689655f, 
	    	         		  Assets.okLabel);
	    	} 
	    	
			}
	    	/*************************
	    	 * lettuce block
	    	 *************************/
	    	if (!world.currentLevel.vegetablesAllowed[1])
				   batcher.drawSprite(block2Pos.x + signY, block2Pos.y, 
						 blocksSize.x, blocksSize.y, 
						 Assets.lockedPlantIcon);
			else {		    	    	
	    	// Lettuce block, same icon, denied overlay, price plate and ok label rules as the
	    	// first block, against LETTUCE_COST.
	    	batcher.drawSprite(block2Pos.x + signY, block2Pos.y, 
	    			blocksSize.x, blocksSize.y, 
	         		  Assets.lettuceIcon);
	    	
	    	if (world.currentLevel.resources < Lettuce.LETTUCE_COST)
	    		batcher.drawSprite(block2Pos.x + signY, block2Pos.y, 
		    			blocksSize.x + 1, blocksSize.y + 1, 
		         		  Assets.deniedPlantIcon);	    	    	
	    	
	    	//draw price placeholder
	    	batcher.drawSprite(block2Pos.x+9+signY, block2Pos.y -21, 
	    			52, 15, 
	         		  Assets.costPlaceHolder);	
	    	
	    	if (vegetable!=null && vegetablePurchasable && vegetable instanceof Lettuce) {	    	
	    	if (!block2Pressed)
	    	 batcher.drawSprite(block2Pos.x + signY, block2Pos.y -0, 
   	    			30, 24.827587f, 
   	         		  Assets.okLabel);
	    	else
	    		 batcher.drawSprite(block2Pos.x , block2Pos.y -0, 
	    	    			25, 20.689655f, 
	    	         		  Assets.okLabel);
	    	} 
			}
	    	/*************************
	    	 * watermelon block
	    	 *************************/
	    	if (!world.currentLevel.vegetablesAllowed[2])
				   batcher.drawSprite(block3Pos.x + signY, block3Pos.y, 
						 blocksSize.x, blocksSize.y, 
						 Assets.lockedPlantIcon);
			else {		    	    	
	    	// Watermelon block, same rules against WATERMELON_COST.
	    	batcher.drawSprite(block3Pos.x + signY, block3Pos.y, 
	    			blocksSize.x, blocksSize.y, 
	         		  Assets.waterMelonIcon);
	    	
	    	if (world.currentLevel.resources < WaterMelon.WATERMELON_COST)
	    		batcher.drawSprite(block3Pos.x + signY, block3Pos.y, 
		    			blocksSize.x + 1, blocksSize.y + 1, 
		         		  Assets.deniedPlantIcon);	    	    	
	    	
	    	//draw price placeholder
	    	batcher.drawSprite(block3Pos.x+9+signY, block3Pos.y -21, 
	    			52, 15, 
	         		  Assets.costPlaceHolder);	
	    	
	    	if (vegetable!=null && vegetablePurchasable && vegetable instanceof WaterMelon) {	    	
	    	if (!block3Pressed)
	    	 batcher.drawSprite(block3Pos.x + signY, block3Pos.y -0, 
   	    			30, 24.827587f, 
   	         		  Assets.okLabel);
	    	else
	    		 batcher.drawSprite(block3Pos.x , block3Pos.y -0, 
	    	    			25, 20.689655f, 
	    	         		  Assets.okLabel);
	    	} 
			}
	    	/*************************
	    	 * tomato block
	    	 *************************/
	    	if (!world.currentLevel.vegetablesAllowed[3])
				   batcher.drawSprite(block4Pos.x + signY, block4Pos.y, 
						 blocksSize.x, blocksSize.y, 
						 Assets.lockedPlantIcon);
			else {		 
	    	// Tomato block, same rules against TOMATO_COST.
	    	batcher.drawSprite(block4Pos.x + signY, block4Pos.y, 
	    			blocksSize.x, blocksSize.y, 
	         		  Assets.tomatoIcon);
	    	
	    	if (world.currentLevel.resources < Tomato.TOMATO_COST)
	    		batcher.drawSprite(block4Pos.x + signY, block4Pos.y, 
		    			blocksSize.x + 1, blocksSize.y + 1, 
		         		  Assets.deniedPlantIcon);	    	    	
	    	
	    	//draw price placeholder
	    	batcher.drawSprite(block4Pos.x+9+signY, block4Pos.y -21, 
	    			52, 15, 
	         		  Assets.costPlaceHolder);	
	    	
	    	if (vegetable!=null && vegetablePurchasable && vegetable instanceof Tomato) {	    	
	    	if (!block4Pressed)
	    	 batcher.drawSprite(block4Pos.x + signY, block4Pos.y -0, 
   	    			30, 24.827587f, 
   	         		  Assets.okLabel);
	    	else
	    		 batcher.drawSprite(block4Pos.x , block4Pos.y -0, 
	    	    			25, 20.689655f, 
	    	         		  Assets.okLabel);
	    	} 
			}
	    	/*************************
	    	 * bell pepper block
	    	 *************************/
	    	if (!world.currentLevel.vegetablesAllowed[4])
				   batcher.drawSprite(block5Pos.x + signY, block5Pos.y, 
						 blocksSize.x, blocksSize.y, 
						 Assets.lockedPlantIcon);
			else {		
	    	// Bell pepper block, same rules against BELLPEPPER_COST.
	    	batcher.drawSprite(block5Pos.x + signY, block5Pos.y, 
	    			blocksSize.x, blocksSize.y, 
	         		  Assets.bellPepperIcon);
	    	
	    	if (world.currentLevel.resources < BellPepper.BELLPEPPER_COST)
	    		batcher.drawSprite(block5Pos.x + signY, block5Pos.y, 
		    			blocksSize.x + 1, blocksSize.y + 1, 
		         		  Assets.deniedPlantIcon);	    	    	
	    	
	    	//draw price placeholder
	    	batcher.drawSprite(block5Pos.x+9+signY, block5Pos.y -21, 
	    			52, 15, 
	         		  Assets.costPlaceHolder);	
	    	
	    	if (vegetable!=null && vegetablePurchasable && vegetable instanceof BellPepper) {	    	
	    	if (!block5Pressed)
	    	 batcher.drawSprite(block5Pos.x + signY, block5Pos.y -0, 
   	    			30, 24.827587f, 
   	         		  Assets.okLabel);
	    	else
	    		 batcher.drawSprite(block5Pos.x , block5Pos.y -0, 
	    	    			25, 20.689655f, 
	    	         		  Assets.okLabel);
	    	} 
			}
	    	/*************************
	    	 * carrot block
	    	 *************************/
	    	if (!world.currentLevel.vegetablesAllowed[5])
				   batcher.drawSprite(block6Pos.x + signY, block6Pos.y, 
						 blocksSize.x, blocksSize.y, 
						 Assets.lockedPlantIcon);
			else {		   	    	
	    	// Carrot block, same rules against CARROT_COST.
	    	batcher.drawSprite(block6Pos.x + signY, block6Pos.y, 
	    			blocksSize.x, blocksSize.y, 
	         		  Assets.carrotIcon);
	    	
	    	if (world.currentLevel.resources < Carrot.CARROT_COST)
	    		batcher.drawSprite(block6Pos.x + signY, block6Pos.y, 
		    			blocksSize.x + 1, blocksSize.y + 1, 
		         		  Assets.deniedPlantIcon);	    	    	
	    	
	    	//draw price placeholder
	    	batcher.drawSprite(block6Pos.x+9+signY, block6Pos.y -21, 
	    			52, 15, 
	         		  Assets.costPlaceHolder);	
	    	
	    	if (vegetable!=null && vegetablePurchasable && vegetable instanceof Carrot) {	    	
	    	if (!block6Pressed)
	    	 batcher.drawSprite(block6Pos.x + signY, block6Pos.y -0, 
   	    			30, 24.827587f, 
   	         		  Assets.okLabel);
	    	else
	    		 batcher.drawSprite(block6Pos.x , block6Pos.y -0, 
	    	    			25, 20.689655f, 
	    	         		  Assets.okLabel);
	    	} 
			}
	    	/*************************
	    	 * cherry tree block
	    	 *************************/
	    	if (!world.currentLevel.vegetablesAllowed[6])
				   batcher.drawSprite(block7Pos.x + signY, block7Pos.y, 
						 blocksSize.x, blocksSize.y, 
						 Assets.lockedPlantIcon);
			else {		   	    	
	    	// Cherry tree block, same rules against CHERRYTREE_COST.
	    	batcher.drawSprite(block7Pos.x + signY, block7Pos.y, 
	    			blocksSize.x, blocksSize.y, 
	         		  Assets.cherryIcon);
	    	
	    	if (world.currentLevel.resources < CherryTree.CHERRYTREE_COST)
	    		batcher.drawSprite(block7Pos.x + signY, block7Pos.y, 
		    			blocksSize.x + 1, blocksSize.y + 1, 
		         		  Assets.deniedPlantIcon);	    	    	
	    	
	    	//draw price placeholder
	    	batcher.drawSprite(block7Pos.x+9+signY, block7Pos.y -21, 
	    			52, 15, 
	         		  Assets.costPlaceHolder);	
	    	
	    	if (vegetable!=null && vegetablePurchasable && vegetable instanceof CherryTree) {	    	
	    	if (!block7Pressed)
	    	 batcher.drawSprite(block7Pos.x + signY, block7Pos.y -0, 
   	    			30, 24.827587f, 
   	         		  Assets.okLabel);
	    	else
	    		 batcher.drawSprite(block7Pos.x , block7Pos.y -0, 
	    	    			25, 20.689655f, 
	    	         		  Assets.okLabel);
	    	} 
			}
	    	/*************************
	    	 * pear tree block
	    	 *************************/
	    	if (!world.currentLevel.vegetablesAllowed[7])
				   batcher.drawSprite(block8Pos.x + signY, block8Pos.y, 
						 blocksSize.x, blocksSize.y, 
						 Assets.lockedPlantIcon);
			else {		    	    	
	    	// Pear tree block, same rules against PEARTREE_COST.
	    	batcher.drawSprite(block8Pos.x + signY, block8Pos.y, 
	    			blocksSize.x, blocksSize.y, 
	         		  Assets.pearTreeIcon);
	    	
	    	if (world.currentLevel.resources < PearTree.PEARTREE_COST)
	    		batcher.drawSprite(block8Pos.x + signY, block8Pos.y, 
		    			blocksSize.x + 1, blocksSize.y + 1, 
		         		  Assets.deniedPlantIcon);	    	    	
	    	
	    	//draw price placeholder
	    	batcher.drawSprite(block8Pos.x+9+signY, block8Pos.y -21, 
	    			52, 15, 
	         		  Assets.costPlaceHolder);	
	    	
	    	if (vegetable!=null && vegetablePurchasable && vegetable instanceof PearTree) {	    	
	    	if (!block8Pressed)
	    	 batcher.drawSprite(block8Pos.x + signY, block8Pos.y -0, 
   	    			30, 24.827587f, 
   	         		  Assets.okLabel);
	    	else
	    		 batcher.drawSprite(block8Pos.x , block8Pos.y -0, 
	    	    			25, 20.689655f, 
	    	         		  Assets.okLabel);
	    	} 
			}
	    	/*************************
	    	 * apple tree block
	    	 *************************/
	    	if (!world.currentLevel.vegetablesAllowed[8])
				   batcher.drawSprite(block9Pos.x + signY, block9Pos.y, 
						 blocksSize.x, blocksSize.y, 
						 Assets.lockedPlantIcon);
			else {		    	    			
	    	// Apple tree block, same rules against APPLETREE_COST.
	    	batcher.drawSprite(block9Pos.x + signY, block9Pos.y, 
	    			blocksSize.x, blocksSize.y, 
	         		  Assets.appleTreeIcon);
	    	
	    	if (world.currentLevel.resources < AppleTree.APPLETREE_COST)
	    		batcher.drawSprite(block9Pos.x + signY, block9Pos.y, 
		    			blocksSize.x + 1, blocksSize.y + 1, 
		         		  Assets.deniedPlantIcon);	    	    	
	    	
	    	//draw price placeholder
	    	batcher.drawSprite(block9Pos.x+9+signY, block9Pos.y -21, 
	    			52, 15, 
	         		  Assets.costPlaceHolder);	
	    	
	    	if (vegetable!=null && vegetablePurchasable && vegetable instanceof AppleTree) {	    	
	    	if (!block9Pressed)
	    	 batcher.drawSprite(block9Pos.x + signY, block9Pos.y -0, 
   	    			30, 24.827587f, 
   	         		  Assets.okLabel);
	    	else
	    		 batcher.drawSprite(block9Pos.x , block9Pos.y -0, 
	    	    			25, 20.689655f, 
	    	         		  Assets.okLabel);
	    	} 
			}
	    	/*************************
	    	 * tenth block
	    	 *************************/
	    	if (!world.currentLevel.vegetablesAllowed[9])
				   batcher.drawSprite(block10Pos.x + signY, block10Pos.y, 
						 blocksSize.x, blocksSize.y, 
						 Assets.lockedPlantIcon);	   
	    	
	    	// The tenth slot draws only a locked icon when disallowed and nothing otherwise. The
	    	// sprite batch is closed before the text pass starts.
	    	batcher.endBatch ();	    
			    	
	    	// Price text is drawn in a separate text pass after the sprites, so it sits on top of
	    	// the price plates.
	    	Assets.glText.begin ();
    		// Scale and vertical padding are set on the shared text object each frame before any
    		// price is drawn.
    		Assets.glText.setScale(0.26f);
    		Assets.glText.fontPadY=7;
    			    			   
			   // Only allowed blocks get a price. Each is centred at (+19 + signY, -23), on its
			   // plate, so the numbers slide in with the icons.
			   if (world.currentLevel.vegetablesAllowed[0]) {	 
			   // sb is cleared and reused for each price rather than building a new string.
			   sb.setLength(0);
	    	   sb.append(Zucchini.ZUCCHINI_COST);	   
	    	   Assets.glText.drawC(sb, block1Pos.x + 19 + signY, block1Pos.y - 23);
			   }
	    	
			   if (world.currentLevel.vegetablesAllowed[1]) {	 
			   sb.setLength(0);
	    	   sb.append(Lettuce.LETTUCE_COST);	   
	    	   Assets.glText.drawC(sb, block2Pos.x + 19 + signY, block2Pos.y - 23);
			   }
	    	   
			   if (world.currentLevel.vegetablesAllowed[2]) {	 
			   sb.setLength(0);
	    	   sb.append(WaterMelon.WATERMELON_COST);	   
	    	   Assets.glText.drawC(sb, block3Pos.x + 19 + signY, block3Pos.y - 23);
			   }
	    	   
			   if (world.currentLevel.vegetablesAllowed[3]) {	 
			   sb.setLength(0);
	    	   sb.append(Tomato.TOMATO_COST);	   
	    	   Assets.glText.drawC(sb, block4Pos.x + 19 + signY, block4Pos.y - 23);
			   }
	    	   
			   if (world.currentLevel.vegetablesAllowed[4]) {	 
			   sb.setLength(0);
	    	   sb.append(BellPepper.BELLPEPPER_COST);	   
	    	   Assets.glText.drawC(sb, block5Pos.x + 19 + signY, block5Pos.y - 23);
			   }
	    	   
			   if (world.currentLevel.vegetablesAllowed[5]) {	 
			   sb.setLength(0);
	    	   sb.append(Carrot.CARROT_COST);	   
	    	   Assets.glText.drawC(sb, block6Pos.x + 19 + signY, block6Pos.y - 23);
			   }
	    	   
			   if (world.currentLevel.vegetablesAllowed[6]) {	 
			   sb.setLength(0);
	    	   sb.append(CherryTree.CHERRYTREE_COST);	   
	    	   Assets.glText.drawC(sb, block7Pos.x + 19 + signY, block7Pos.y - 23);
			   }
	    	   
			   if (world.currentLevel.vegetablesAllowed[7]) {	 
			   sb.setLength(0);
	    	   sb.append(PearTree.PEARTREE_COST);	   
	    	   Assets.glText.drawC(sb, block8Pos.x + 19 + signY, block8Pos.y - 23);
			   }
	    	   
			   if (world.currentLevel.vegetablesAllowed[8]) {	 
			   sb.setLength(0);
	    	   sb.append(AppleTree.APPLETREE_COST);	   
	    	   Assets.glText.drawC(sb, block9Pos.x + 19 + signY, block9Pos.y - 23);
			   } 
	    	   
	    	   // Ends the text pass begun above.
	    	   Assets.glText.end ();
	    } 			
	 
	/**
	 * Makes the given plant the candidate and moves ok/next/prev beside the placeholder. Identity
	 * comparison detects when scanVegetables handed back the current instance.
	 */
	public void vegetableChosen (Vegetable vegetable) {
		Assets.playSound(Assets.clickSound);
		boolean chosenAgain = this.vegetable == vegetable;
				
		this.vegetable = vegetable;
		
		// Level add-ons raise the new plant's bulletsFeedingPower by 1, 2 or 3; with no add-on it
		// is left as built, and a plant chosen again keeps the raise it has.
		if (world.currentLevel.levelAddOn!=null && !chosenAgain)		
		if (world.currentLevel.levelAddOn==WorldLevel.LevelAddOn.FILL_POWER_1)		
			this.vegetable.bulletsFeedingPower++;
		else
		if (world.currentLevel.levelAddOn==WorldLevel.LevelAddOn.FILL_POWER_2)
			this.vegetable.bulletsFeedingPower+=2;
		else
		if (world.currentLevel.levelAddOn==WorldLevel.LevelAddOn.FILL_POWER_3)
			this.vegetable.bulletsFeedingPower+=3;
						
		
		// Example: placeholder at (200, 100) puts ok at lowerLeft (123.5, 77.5), centred 50 left
		// of it, and next/prev at (203, 35) and (163, 35), centred 50 below it and 20 to either
		// side.
		okBounds.lowerLeft.set(placeHolder.position.x - 50 - 53f/2f, placeHolder.position.y - 45f/2f);
	   	nextBounds.lowerLeft.set(placeHolder.position.x + 20f - 34f/2f, placeHolder.position.y - 50 - 30f/2f);
	   	prevBounds.lowerLeft.set(placeHolder.position.x - 20f - 34f/2f, placeHolder.position.y - 50 - 30f/2f);
	}	
	
	/**
	 * Forward step through the allowed plants, wrapping from apple tree to zucchini.
	 */
	public Vegetable nextVegetable() {
		return scanVegetables(true);	   	
	}	
	
	/**
	 * Backward step, wrapping from zucchini to apple tree.
	 */
	public Vegetable previousVegetable() {
		return scanVegetables(false);
	}
	
	/**
	 * Maps the candidate to index 0..8, or 9 when there is none, then steps with wraparound,
	 * skipping plants the level does not allow. Each result is a new instance at the placeholder.
	 */
	public Vegetable scanVegetables(boolean forward) {		
		// 9 marks no candidate. A forward step wraps it to 0 and a backward step gives 8, so the
		// scan starts at one end of the list.
		int currentVegNr=9;		
		
		if (vegetable instanceof Zucchini)
			currentVegNr=0;
		if (vegetable instanceof Lettuce)
			currentVegNr=1;
		if (vegetable instanceof WaterMelon)
			currentVegNr=2;
		if (vegetable instanceof Tomato)
			currentVegNr=3;
		if (vegetable instanceof BellPepper)
			currentVegNr=4;
		if (vegetable instanceof Carrot)
			currentVegNr=5;
		if (vegetable instanceof CherryTree)
			currentVegNr=6;
		if (vegetable instanceof PearTree)
			currentVegNr=7;
		if (vegetable instanceof AppleTree)
			currentVegNr=8;
		
		// Example: candidate Tomato (3), forward, with 4 disallowed and 5 allowed: 4 is skipped
		// and a new Carrot is returned.
		int nextNr=currentVegNr;
		while (true) {		
		if (forward)
			nextNr++;
		else
			nextNr--;
		
		// Wrap keeps indices in 0..8; the tenth slot is never produced.
		if (nextNr>8) nextNr=0;
		if (nextNr<0) nextNr=8;					
		
		// Coming back around to the starting index means no other plant is allowed, so the current
		// instance is returned and vegetableChosen sees it as chosen again.
		if (nextNr==currentVegNr)
			return this.vegetable;
		
		if (!world.currentLevel.vegetablesAllowed[nextNr]) continue;

		if (nextNr==0) return new Zucchini(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame);							
		else 
		if (nextNr==1) return new Lettuce(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame);				
		else 
		if (nextNr==2) return new WaterMelon(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame);				
		else 				      
		if (nextNr==3) return new Tomato(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame);
		else
		if (nextNr==4) return new BellPepper(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame);
		else 
		if (nextNr==5) return new Carrot(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame);
		else 
		if (nextNr==6) return new CherryTree(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame);
		else 
		if (nextNr==7) return new PearTree(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame);				
		else 
		if (nextNr==8) return new AppleTree(placeHolder.position.x, placeHolder.position.y, placeHolderNr, glGame);				
		}
	}
	
}
