/*
 * Shows actions for the vegetable on one placeholder and lets the player scroll and zoom the world
 * while it is open. reset(n) selects placeholder n and its vegetable, places the power-up and sell
 * hit boxes around it in world coordinates, and caches the next power-up cost and values. While
 * the panel is shown, each update call reads the frame's input. The back key pauses the game.
 * Touch-down, drag and release events form taps on the two buttons, single-finger scrolls or
 * two-finger pinches. Both gestures move the camera held by VegezioGame.gameScreen.worldRenderer,
 * and a tap may instead switch to another vegetable or hand off to gameScreen.quickShopPanel.
 */
package com.pelrano.games.vegezio;

import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.vegezio.gameobjects.vegetables.Vegetable;
import com.pelrano.games.vegezio.levels.VegetablePlaceHolder;

import java.util.List;

public class QuickPowerUpPanel {
    /**
     * Index into the level's placeholder list; -1 until reset is first called.
     */
    public int placeHolderNr = -1;

    VegetablePlaceHolder placeHolder = null;
    Vegetable vegetable = null;
    public int[] powerUpValues;
    /**
     * Cost of the next power-up, or -1 before reset; update only applies a power-up when this is
     * zero or more.
     */
    int powerUpResourceCost = -1;

    boolean quickPowerUpShown = false;
    Vector2 blocksSize = new Vector2(53, 45);
    Vector2 infoPos = new Vector2(520 - blocksSize.x, 160);
    Vector2 powerUpPos = new Vector2(380, 23);
    Vector2 sellPos = new Vector2(436, 23);
    Vector2 cancelPos = new Vector2(492, 23);

    boolean powerUpPressed = false;
    boolean sellPressed = false;

    int deltaPressed = 5;

    /**
     * Finger distance at which the zoom last changed; distNew is the latest measured distance,
     * both in GUI camera units.
     */
    float dist = 0;
    float distNew = 0;

    /**
     * Camera zoom is a view scale, so subtracting a step zooms in; cam.zoom is clamped between
     * zoomInLimit and zoomOutLimit.
     */
    final float zoomIncrement = 0.01f;
    final float zoomInLimit = 0.5f;
    final float zoomOutLimit = 1f;

    /**
     * Set once a drag has scrolled or pinched, so the following release is not taken as a tap.
     */
    boolean scroll = false;
    boolean zoom = false;

    VegetablePlaceHolder vphTemp = null;

    VegezioGame glGame;
    public World world;
    SpriteBatcher batcher;

    Camera2D guiCam;
    /**
     * touchPoint holds GUI camera coordinates and is used for gesture distances;
     * touchPointRenderer holds world renderer coordinates and is used for hit tests, because the
     * bounds below are set from placeholder positions in the world.
     */
    Vector2 touchPoint;
    Vector2 touchPointRenderer;
    StringBuilder sb;
    List<Input.TouchEvent> touchEvents;
    List<Input.KeyEvent> keyEvents;
    Input.TouchEvent event;
    Input.KeyEvent keyEvent;

    Rectangle powerUpBounds;
    Rectangle sellBounds;

    /**
     * Anchor of a single-finger scroll; (-1, -1) marks that no scroll can start, because update
     * only scrolls when x is positive.
     */
    Vector2 touchScroll;
    Vector2 touchDrag1;
    Vector2 touchDrag2;

    public QuickPowerUpPanel(VegezioGame glGame, World world) {
        this.glGame = glGame;
        this.world = world;
        batcher = VegezioGame.SPRITE_BATCHER;
        // Fixed 520x320 view, the same extents used as literals when the world camera is clamped
        // below.
        guiCam = new Camera2D(glGame.getGLGraphics(), Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
        touchPoint = new Vector2();
        touchPointRenderer = new Vector2();
        sb = new StringBuilder();

        // Only the 53x45 sizes are set here; reset moves the lower-left corners next to the
        // selected placeholder.
        powerUpBounds = new Rectangle(0, 0, 53, 45);
        sellBounds = new Rectangle(0, 0, 53, 45);

        touchScroll = new Vector2();
        touchDrag1 = new Vector2();
        touchDrag2 = new Vector2();
    }

    /**
     * Expects a vegetable already standing on placeHolderNr, because its cost and values are read
     * right after the search; returns this so the call can be chained.
     */
    public QuickPowerUpPanel reset(int placeHolderNr) {
        this.placeHolderNr = placeHolderNr;

        placeHolder =
                world.currentLevel.levelPathInfo.vegetablesPlaceHolders.get(placeHolderNr);

        vegetable = null;
        // Takes the first vegetable whose placeHolderPos matches; it stays null if there is none.
        for (int i = 0; i < world.vegetables.size(); i++) {
            if (world.vegetables.get(i).placeHolderPos == placeHolderNr) {
                vegetable = world.vegetables.get(i);
                break;
            }
        }

        // Both boxes are 53x45. The power-up box is centred 50 units left of the placeholder and
        // the sell box 42 units below it. For a placeholder at (200, 100), the power-up box starts
        // at (123.5, 77.5) and the sell box at (173.5, 35.5).
        powerUpBounds.lowerLeft.set(placeHolder.position.x - 50 - 53/2f, placeHolder.position.y - 45/2f);
        sellBounds.lowerLeft.set(placeHolder.position.x - 53/2f, placeHolder.position.y - 42 - 45/2f);

        powerUpResourceCost = vegetable.getNextPowerUpResourceCost();
        powerUpValues = vegetable.getNextPowerUpValues();

        // Clears any press or gesture left from the previous selection, so that an old press
        // cannot fire on the new vegetable.
        powerUpPressed = false;
        sellPressed = false;
        quickPowerUpShown = true;

        scroll = false;
        zoom = false;

        return this;
    }

    public void update(float deltaTime) {
        // The event lists are not read at all while the panel is hidden.
        if(!quickPowerUpShown) return;

        touchEvents = glGame.getInput().getTouchEvents();
        keyEvents = glGame.getInput().getKeyEvents();

        /* Check key events. */
        for(int i = 0; i < keyEvents.size(); i++) {
            keyEvent = keyEvents.get(i);
            // Acts on the key release. The return skips this frame's touch events, so nothing is
            // bought or sold once the game is paused.
            if(keyEvent.type == Input.KeyEvent.KEY_UP) {
                if(keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    /* Back button pressed. */
                    VegezioGame.gameScreen.music.pause();
                    Assets.pauseMusic(Assets.rainMusic);
                    Assets.pauseMusic(Assets.barkMusic);
                    VegezioGame.gameScreen.gameState = GameScreen.GAME_PAUSED;
                    world.worldState = World.WORLD_STATE_PAUSED;
                    return;
                }
            }
        }

        /* Check touch events. Once a release hides the panel, the rest are not its own. */
        for (int i = 0; i < touchEvents.size() && quickPowerUpShown; i++) {
            event = touchEvents.get(i);
            // Each new touch clears the previous press and gesture state, so a release only acts
            // on the gesture that this touch starts.
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                touchPoint.set(event.x, event.y);
                touchPointRenderer.set(touchPoint);
                guiCam.touchToWorld(touchPoint);
                VegezioGame.gameScreen.worldRenderer.cam.touchToWorld(touchPointRenderer);

                powerUpPressed = false;
                sellPressed = false;

                scroll = false;
                zoom = false;
                touchScroll.set(-1, -1);

                // The power-up box is tested first, so it wins where the two boxes overlap. A
                // touch outside both boxes starts a pinch when two pointers are down, or records a
                // scroll anchor otherwise.
                if(OverlapTester.pointInRectangle(powerUpBounds, touchPointRenderer)) {
                    powerUpPressed = true;
                }else if(OverlapTester.pointInRectangle(sellBounds, touchPointRenderer)) {
                    sellPressed = true;
                }else {
                    if(event.pointerCount == 2) {
                        touchDrag2.set(touchPoint.x, touchPoint.y);
                        zoom = true;
                    }else {
                         touchDrag1.set(touchPoint.x, touchPoint.y);
                         // dist is reset only on the first finger, so the first two-finger drag
                         // with a distance above 1 counts as spreading and zooms in one step.
                         dist = 0;
                         distNew = 0;

                         /* Set the scroll start position. */
                         touchScroll.set(touchPoint.x, touchPoint.y);
                    }
                }
            }

            // Drags are converted with the GUI camera only, so scroll deltas and pinch distances
            // do not change with the current world zoom.
            if(event.type == Input.TouchEvent.TOUCH_DRAGGED) {
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                if(event.pointerCount == 2) {
                    /* Two point touched, used for zooming. */
                    if(event.pointer == 0) {
                        touchDrag1.set(touchPoint.x, touchPoint.y);
                    }if(event.pointer == 1) {
                        touchDrag2.set(touchPoint.x, touchPoint.y);
                    }

                    // Uses 1-unit hysteresis. With dist 100, a distNew of 101.5 zooms in and sets
                    // dist to 101.5, while a later 100.8 changes nothing because it is not below
                    // 100.5.
                    distNew = (touchDrag1.dist(touchDrag2));

                    if (distNew > dist + 1) {
                        dist = distNew;

                        /* Zoom in. */
                        VegezioGame.gameScreen.worldRenderer.cam.zoom -= zoomIncrement;
                        // Shrinking the view around the same centre keeps it inside the world, so
                        // zooming in needs no position clamp.
                        if(VegezioGame.gameScreen.worldRenderer.cam.zoom < zoomInLimit)
                            VegezioGame.gameScreen.worldRenderer.cam.zoom = zoomInLimit;
                    } else {
                        if (distNew < dist - 1) {
                            dist = distNew;

                            /* Zoom out. */
                            VegezioGame.gameScreen.worldRenderer.cam.zoom += zoomIncrement;
                            if(VegezioGame.gameScreen.worldRenderer.cam.zoom > zoomOutLimit)
                                VegezioGame.gameScreen.worldRenderer.cam.zoom = zoomOutLimit;

                            // After zooming out, the view is pushed back inside the 520x320 world,
                            // using half-extents zoom*260 and zoom*160. At zoom 1 with x at 300,
                            // the right edge would be 560, so x becomes 260.
                            if(VegezioGame.gameScreen.worldRenderer.cam.position.x +
                                    VegezioGame.gameScreen.worldRenderer.cam.zoom * 260 > 520)
                                VegezioGame.gameScreen.worldRenderer.cam.position.x =
                                        520 -  VegezioGame.gameScreen.worldRenderer.cam.zoom * 260;

                            if(VegezioGame.gameScreen.worldRenderer.cam.position.x -
                                    VegezioGame.gameScreen.worldRenderer.cam.zoom * 260 < 0)
                                VegezioGame.gameScreen.worldRenderer.cam.position.x =
                                        VegezioGame.gameScreen.worldRenderer.cam.zoom * 260;

                            if(VegezioGame.gameScreen.worldRenderer.cam.position.y +
                                    VegezioGame.gameScreen.worldRenderer.cam.zoom * 160 > 320)
                                VegezioGame.gameScreen.worldRenderer.cam.position.y =
                                        320 -  VegezioGame.gameScreen.worldRenderer.cam.zoom * 160;

                            if(VegezioGame.gameScreen.worldRenderer.cam.position.y -
                                    VegezioGame.gameScreen.worldRenderer.cam.zoom * 160 < 0)
                                VegezioGame.gameScreen.worldRenderer.cam.position.y =
                                        VegezioGame.gameScreen.worldRenderer.cam.zoom * 160;
                        }
                    }

                    // Marks the gesture as a pinch; the flag is cleared by the next touch-down,
                    // not by the release.
                    zoom = true;
                }else {
                    // Scrolling needs an anchor and a move of more than 20 GUI units, so small
                    // finger jitter still ends as a tap.
                    if((touchScroll.x > 0) && (touchPoint.dist(touchScroll) > 20)) {
                        /* Scrolling */
                        if(VegezioGame.gameScreen.worldRenderer.cam.position.x - (touchPoint.x - touchScroll.x) +
                                VegezioGame.gameScreen.worldRenderer.cam.zoom * 260 <= 520 + 100 &&
                                VegezioGame.gameScreen.worldRenderer.cam.position.x - (touchPoint.x - touchScroll.x) -
                                        VegezioGame.gameScreen.worldRenderer.cam.zoom * 260 >= -100)
                            VegezioGame.gameScreen.worldRenderer.cam.position.sub((touchPoint.x - touchScroll.x) * VegezioGame.gameScreen.worldRenderer.cam.zoom, 0);

                        if(VegezioGame.gameScreen.worldRenderer.cam.position.y - (touchPoint.y - touchScroll.y) +
                                VegezioGame.gameScreen.worldRenderer.cam.zoom * 160 <= 320 + 100 &&
                                VegezioGame.gameScreen.worldRenderer.cam.position.y - (touchPoint.y - touchScroll.y) -
                                        VegezioGame.gameScreen.worldRenderer.cam.zoom * 160 >= -100)
                            VegezioGame.gameScreen.worldRenderer.cam.position.sub(0, (touchPoint.y - touchScroll.y) * VegezioGame.gameScreen.worldRenderer.cam.zoom);

                        // Moving the anchor makes the next delta relative to this drag event
                        // rather than to the touch start.
                        touchScroll.set(touchPoint.x, touchPoint.y);
                        scroll = true;
                    }
                }
            }

            if (event.type == Input.TouchEvent.TOUCH_UP) {
                // Only releases with a single pointer count; a finger lifted during a pinch does
                // nothing.
                if(event.pointerCount == 1) {
                    if(!zoom) {
                        // Snaps back the overscroll allowed while dragging, using the same edge
                        // limits as the zoom-out clamp.
                        if (scroll) {
                            /* Correct camera position after scrolling. */
                            if (VegezioGame.gameScreen.worldRenderer.cam.position.x +
                                    VegezioGame.gameScreen.worldRenderer.cam.zoom * 260 > 520)
                                VegezioGame.gameScreen.worldRenderer.cam.position.x =
                                        520 - VegezioGame.gameScreen.worldRenderer.cam.zoom * 260;

                            if (VegezioGame.gameScreen.worldRenderer.cam.position.x -
                                    VegezioGame.gameScreen.worldRenderer.cam.zoom * 260 < 0)
                                VegezioGame.gameScreen.worldRenderer.cam.position.x =
                                        VegezioGame.gameScreen.worldRenderer.cam.zoom * 260;

                            if (VegezioGame.gameScreen.worldRenderer.cam.position.y +
                                    VegezioGame.gameScreen.worldRenderer.cam.zoom * 160 > 320)
                                VegezioGame.gameScreen.worldRenderer.cam.position.y =
                                        320 - VegezioGame.gameScreen.worldRenderer.cam.zoom * 160;

                            if (VegezioGame.gameScreen.worldRenderer.cam.position.y -
                                    VegezioGame.gameScreen.worldRenderer.cam.zoom * 160 < 0)
                                VegezioGame.gameScreen.worldRenderer.cam.position.y =
                                        VegezioGame.gameScreen.worldRenderer.cam.zoom * 160;
                        } else {
                            // The release position is hit-tested again, so a button fires only
                            // when it is both pressed and released inside its box.
                            touchPoint.set(event.x, event.y);
                            touchPointRenderer.set(touchPoint);
                            guiCam.touchToWorld(touchPoint);
                            VegezioGame.gameScreen.worldRenderer.cam.touchToWorld(touchPointRenderer);

                            if (powerUpPressed && OverlapTester.pointInRectangle(powerUpBounds, touchPointRenderer)) {
                                // Without enough resources the panel stays open and only the press
                                // is cleared.
                                if (powerUpResourceCost >= 0 && world.currentLevel.resources >= powerUpResourceCost) {
                                    /* Make a power up. */
                                    Assets.playSound(Assets.clickSound);
                                    world.currentLevel.resources -= powerUpResourceCost;
                                    vegetable.powerUp();
                                    powerUpResourceCost = vegetable.getNextPowerUpResourceCost();

                                    /* Hide. */
                                    quickPowerUpShown = false;
                                    vegetable = null;
                                }

                                powerUpPressed = false;
                                // Skips the reset of flags at the end of the handler; the panel is
                                // hidden at this point unless the purchase failed.
                                continue;
                            }

                            if (sellPressed && OverlapTester.pointInRectangle(sellBounds, touchPointRenderer)) {
                                if (vegetable != null && placeHolder != null) {
                                    Assets.playSound(Assets.clickSound);

                                    /* Add the sell value. */
                                    world.currentLevel.resources += vegetable.sellValue;

                                    /* Free the place holder. */
                                    placeHolder.enable();

                                    /* Remove vegetable from the world. */
                                    world.vegetables.remove(vegetable);

                                    /* Hide. */
                                    quickPowerUpShown = false;
                                    powerUpPressed = false;
                                    vegetable = null;
                                }

                                continue;
                            }

                            // A plain tap on neither button selects whatever was hit. A vegetable
                            // on another inactive placeholder reuses this panel through reset,
                            // while a tap on this panel's own vegetable closes it. An active
                            // placeholder closes this panel and opens the quick shop for that
                            // placeholder. The returns skip this frame's remaining events.
                            if(!powerUpPressed && !sellPressed && !scroll && !zoom) {
                                /* Check if new place holder has been touched. */
                                for(int j = 0; j < world.currentLevel.levelPathInfo.vegetablesPlaceHolders.size(); j++) {
                                    vphTemp = world.currentLevel.levelPathInfo.vegetablesPlaceHolders.get(j);
                                    if (!vphTemp.active) {
                                        for(int k = 0; k < world.vegetables.size(); k++) {
                                            if(world.vegetables.get(k).placeHolderPos == j) {
                                                if(OverlapTester.pointInRectangle(world.vegetables.get(k).bounds, touchPointRenderer)) {
                                                    if(j == placeHolderNr) {
                                                        /* Hide. */
                                                        quickPowerUpShown = false;
                                                        vegetable = null;
                                                        return;
                                                    }

                                                    Assets.playSound(Assets.clickSound);
                                                    reset(j);
                                                    return;
                                                }

                                                // Only the first vegetable found on placeholder j is
                                                // hit-tested, whether or not the touch hit it.
                                                break;
                                            }
                                        }
                                    } else {
                                        if (OverlapTester.pointInRectangle(vphTemp.bounds, touchPointRenderer)) {
                                            /* Hide. */
                                            quickPowerUpShown = false;
                                            vegetable = null;

                                            Assets.playSound(Assets.clickSound);
                                            VegezioGame.gameScreen.quickShopPanel.reset(j);
                                            return;
                                        }
                                    }
                                }

                                /* hide the quick power up panel. */
                                quickPowerUpShown = false;
                                vegetable = null;
                                continue;
                            }
                        }

                        // Reached when a pressed button is released outside its box, which cancels
                        // the press and keeps the panel open.
                        powerUpPressed = false;
                        sellPressed = false;
                        scroll = false;
                        zoom = false;
                    }
                }
            }
        }
    }

    /**
     * Draws nothing; all of this panel's per-frame work happens in update.
     */
    public void present() {
    }
}
