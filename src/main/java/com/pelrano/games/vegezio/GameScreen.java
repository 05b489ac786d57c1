/*
 * Runs one level of play as a GL screen. update() and present() each switch on gameState, which
 * moves through five states: READY, RUNNING, PAUSED, LEVEL_END and GAME_OVER. READY steps through
 * the story, sign and level-info panels, and can open the add-on panel. RUNNING handles buttons,
 * pan and pinch-zoom of the world camera, taps on planting spots, and advances the world. Every
 * button works as press then release: touch down arms one flag, and touch up acts only if that
 * flag is armed and the release is still inside the same bounds. reset() must run before each
 * attempt, and pause() and resumeAfterSplash() release and reload the textures and level music.
 */
package com.pelrano.games.vegezio;

import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.Music;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.FPSCounter;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.impl.GLScreen;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.vegezio.levels.VegetablePlaceHolder;
import com.pelrano.games.vegezio.levels.WorldLevel;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Extends GLScreen, which supplies glGraphics and game. The screen is built once and reused across
 * levels, so each level's setup lives in reset() and not in the constructor.
 */
public class GameScreen extends GLScreen {

    static final String TAG = "GameScreen";

    /**
     * These are the only values gameState takes. Play moves READY to RUNNING, and the back key or
     * pause() moves RUNNING to PAUSED. The world's own state moves RUNNING to LEVEL_END or
     * GAME_OVER, and replay or next goes back to READY through reset().
     */
    static final int GAME_READY = 0;
    static final int GAME_RUNNING = 1;
    static final int GAME_PAUSED = 2;
    static final int GAME_LEVEL_END = 3;
    static final int GAME_OVER = 4;
    
    VegezioGame glGame;
    /**
     * Scratch references reused by every event loop, so each frame's handling allocates no locals.
     */
    Input.TouchEvent event;
    Input.KeyEvent keyEvent;
    /**
     * Both lists are fetched once per update from game.getInput(), so only the handler for the
     * current state sees that frame's events.
     */
    List<Input.TouchEvent> touchEvents;
    List<Input.KeyEvent> keyEvents;
    
    int gameState;
    Camera2D guiCam;
    SpriteBatcher batcher;
    public World world;
    World.WorldListener worldListener;
    WorldRenderer worldRenderer;

    /**
     * resumeLabel, quitLabel and restartLabel are read once here. soundLabel is re-chosen on every
     * paused frame, so it follows the current sound setting.
     */
    String resumeLabel;
    String quitLabel;
    String restartLabel;
    String soundLabel;

    /**
     * These overlays share the world with the screen. While one is shown it gets updated and drawn
     * ahead of, or on top of, the screen's own controls.
     */
    QuickShopPanel quickShopPanel;
    QuickPowerUpPanel quickPowerUpPanel;
    AddonPanel addonPanel;
    HelpPanel helpPanel;

    /**
     * While true, a touch down in RUNNING first goes to the tips panel's previous and next
     * buttons, and a touch anywhere else closes the panel.
     */
    public boolean tipsPanelShown = false;

    /**
     * Finger distances for pinch zoom, in GUI units. The zoom moves one zoomIncrement step only
     * when distNew moves more than 1 unit from dist. For example, dist 100 and distNew 101.5
     * spreads past 101, so dist becomes 101.5 and cam.zoom drops from 1 to 0.99.
     */
    float dist = 0;
    float distNew = 0;
    /**
     * Spreading the fingers lowers cam.zoom toward zoomInLimit (0.5), which shows the field
     * closer. Pinching raises it back to zoomOutLimit (1), the full field that reset() starts
     * with.
     */
    final float zoomIncrement = 0.01f;
    final float zoomInLimit = 0.5f;
    final float zoomOutLimit = 1f;

    /**
     * Touch areas in guiCam coordinates, given as lower-left corner, width and height. They are
     * compared against touchPoint after guiCam.touchToWorld().
     */
    Rectangle resumeBounds;
    Rectangle quitBounds;
    Rectangle restartBounds;
    Rectangle soundPauseBounds;
    Rectangle readyNextBounds;
    Rectangle readyPlayBounds;
    Rectangle readyQuitBounds;
    Rectangle readyPowerUpBounds;
    Rectangle soundBounds;
    Rectangle reloadFailed;
    Rectangle startBounds;
    Rectangle pauseBounds;
    Rectangle specialBounds;
    Rectangle speedBounds;
    Rectangle upDownBounds;
    Rectangle infoBounds;

    /**
     * touchPoint holds a touch in GUI space and touchPointWorld the same touch in the world
     * camera's space. touchScroll is the drag anchor, and touchDrag1 and touchDrag2 are the two
     * finger positions during a pinch.
     */
    Vector2 touchPoint;
    Vector2 touchPointWorld;
    Vector2 touchScroll;
    Vector2 touchDrag1;
    Vector2 touchDrag2;

    /**
     * The shown tip, from 1 to 9. Update handling may push it to 0 or 10, and drawTipsPanel()
     * wraps it back before use.
     */
    int tipsNr;
    StringBuilder sb;

    /**
     * Unscaled seconds since reset(), growing in every state.
     */
    float timePassed = 0;

    FPSCounter fpsCounter = new FPSCounter();

    /**
     * Press flags, one per button. Touch down clears the flags of its state and sets at most one;
     * touch up checks that flag before acting.
     */
    boolean resume = false;
    boolean quit = false;
    boolean restart = false;
    boolean sound = false;
    boolean pause = false;
    boolean readyNext = false;
    boolean readyPlay = false;
    boolean readyQuit = false;
    boolean readyPowerUp = false;
    boolean scroll = false;
    boolean start = false;
    boolean special = false;
    boolean speed = false;
    boolean zoom = false;
    boolean upDown = false;
    /**
     * barShown is the wanted state of the top info bar. barY is its animated offset in the range 0
     * to 16, moved toward 16 while shown and toward 0 while hidden.
     */
    boolean barShown = true;
    boolean info = false;
    Vector2 fbShareButtonSize = new Vector2(109.54412f, 39f);
    Vector2 fbShareButtonPos = new Vector2(155f, 76f);
    /**
     * Bounds centred on the same point the sprite is drawn at. For example, centre (155, 76) and
     * size 109.54 by 39 give a lower-left corner near (100.23, 56.5), so the touch area matches
     * the drawn icon.
     */
    Rectangle fbShareButtonBounds = new Rectangle(fbShareButtonPos.x - fbShareButtonSize.x / 2, fbShareButtonPos.y -
            fbShareButtonSize.y / 2, fbShareButtonSize.x, fbShareButtonSize.y);
    boolean fbShare = false;
    Vector2 levelsButtonSize = new Vector2(45, 45);
    Vector2 levelsButtonPos = new Vector2(260, 78);
    /**
     * The levels, replay and next buttons are shared by the level-end and game-over screens. They
     * are 45 by 45, centred at x 260, 320 and 380 on y 78, so levels covers x 237.5 to 282.5.
     */
    Rectangle levelsButtonBounds = new Rectangle(levelsButtonPos.x - levelsButtonSize.x / 2, levelsButtonPos.y -
            levelsButtonSize.y / 2, levelsButtonSize.x, levelsButtonSize.y);
    boolean levels = false;
    Vector2 replayButtonSize = new Vector2(45, 45);
    Vector2 replayButtonPos = new Vector2(320, 78);
    Rectangle replayButtonBounds = new Rectangle(replayButtonPos.x - replayButtonSize.x / 2, replayButtonPos.y -
            replayButtonSize.y / 2, replayButtonSize.x, replayButtonSize.y);
    boolean replay = false;
    Vector2 nextButtonSize = new Vector2(45, 45);
    Vector2 nextButtonPos = new Vector2(380, 78);
    Rectangle nextButtonBounds = new Rectangle(nextButtonPos.x - nextButtonSize.x / 2, nextButtonPos.y -
            nextButtonSize.y / 2, nextButtonSize.x, nextButtonSize.y);
    boolean next = false;
    /**
     * Separate from gameState. Inside RUNNING the world advances only while this is true. The
     * start button sets it, and the pause button, tips button and info button clear it.
     */
    boolean gameStarted = false;
    /**
     * Reset to 0 when the level ends or fails and by reset(). It counts unscaled seconds in the
     * current phase.
     */
    float stateTime = 0;
    float tempFloat = 1;
    int step = 1;
    /**
     * Set by reset() and cleared on the first paused frame drawn.
     */
    boolean firstTimeCreate = true;
    /**
     * Scratch placeholder used by the tap loop in updateRunning().
     */
    VegetablePlaceHolder vphTemp = null;
    /**
     * All four running icons are 45 by 45. startPauseIconsPos serves both start and pause, so
     * startBounds and pauseBounds are the same rectangle, and gameStarted decides which meaning a
     * touch has.
     */
    Vector2 runningIconsSize = new Vector2(45f, 45f);
    Vector2 infoIconPos = new Vector2(386f, 23f);
    Vector2 specialIconPos = new Vector2(336f, 23f);
    Vector2 startPauseIconsPos = new Vector2(436f, 23f);
    Vector2 speedIconPos = new Vector2(486f, 23f);
    /**
     * The tips button sits in the top bar at (492, 311). Its bounds are centred the same way as
     * the other buttons.
     */
    Vector2 tipsButtonSize = new Vector2(43.783783f, 18f);
    Vector2 tipsButtonPos = new Vector2(492f, 311f);
    boolean tipsPressed = false;
    Rectangle tipsBounds = new Rectangle(tipsButtonPos.x - tipsButtonSize.x / 2, tipsButtonPos.y -
            tipsButtonSize.y / 2, tipsButtonSize.x, tipsButtonSize.y);
    /**
     * The previous and next buttons inside the tips panel, 210 units apart on y 275. They are
     * drawn with the same right-arrow sprite, the previous one rotated 180 degrees.
     */
    Vector2 prevNextTipsButtonSize = new Vector2(45f, 45f);
    Vector2 prevTipsButtonPos = new Vector2(155f, 275f);
    Vector2 nextTipsButtonPos = new Vector2(365f, 275f);
    Rectangle prevTipsButtonBounds = new Rectangle(prevTipsButtonPos.x - prevNextTipsButtonSize.x / 2,
            prevTipsButtonPos.y - prevNextTipsButtonSize.y / 2,
            prevNextTipsButtonSize.x, prevNextTipsButtonSize.y);
    Rectangle nextTipsButtonBounds = new Rectangle(nextTipsButtonPos.x - prevNextTipsButtonSize.x / 2,
            nextTipsButtonPos.y - prevNextTipsButtonSize.y / 2,
            prevNextTipsButtonSize.x, prevNextTipsButtonSize.y);
    boolean prevTipsButtonPressed = false;
    boolean nextTipsButtonPressed = false;
    /** The touch down closed the tips panel, so its release reaches nothing. */
    boolean tipsClosed = false;
    /**
     * The small toggle for the info bar, drawn rotated 180 degrees while the bar is hidden.
     */
    Vector2 upDownButtonSize = new Vector2(18f, 18f);
    Vector2 upDownButtonPos = new Vector2(428f, 311f);
    /**
     * Offset subtracted from the info bar's y of 328, so 0 puts the bar at 328 and 16 puts it at
     * 312.
     */
    float barY = 0f;
    /**
     * The current level's looping track from getLevelMusic(). It is disposed and set to null in
     * reset(), pause(), dispose() and the ready-state back key, and fetched again by reset() and
     * resumeAfterSplash().
     */
    Music music = null;
    /**
     * Shifts every info bar sprite and its number text right by the same 55 units, which keeps
     * each label over its sprite.
     */
    float topBarOffset = 55f;
    /**
     * Slide-in positions for the pause menu, running buttons and ready panels. Each starts at 480
     * and drops 15 per frame until it is clamped at 160; drawing adds (y - 160) to x or y. From
     * 480 this takes 22 frames: 165 becomes 150, which is clamped back to 160.
     */
    float pauseY = 480f;
    float signY = 480f;
    float readyY = 480f;
    /**
     * The home and sound buttons are only live in READY. homePos equals startPauseIconsPos, so the
     * two states reuse the same spot.
     */
    Vector2 homeSize = new Vector2(45f, 45f);
    Vector2 homePos = new Vector2(436f, 23f);
    Vector2 soundButtonSize = new Vector2(45f, 45f);
    Vector2 soundButtonPos = new Vector2(492f, 23f);
    Rectangle soundButtonBounds = new Rectangle(soundButtonPos.x - soundButtonSize.x / 2,
            soundButtonPos.y - soundButtonSize.y / 2, soundButtonSize.x, soundButtonSize.y);
    Rectangle homeBounds = new Rectangle(homePos.x - homeSize.x / 2,
            homePos.y - homeSize.y / 2, homeSize.x, homeSize.y);
    boolean soundButton = false;
    boolean home = false;

    /**
     * Builds the parts that outlive a single level: cameras, world, renderer, panels, labels and
     * fixed bounds. Level-specific values are left to reset().
     */
    public GameScreen(VegezioGame glGame) {
        super(glGame);

        this.glGame = glGame;

        sb = new StringBuilder();

        gameState = GAME_READY;

        // The GUI camera spans Settings.CAMERA_WIDTH by CAMERA_HEIGHT. Every bounds and draw
        // position in this class is in its units.
        guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
        // The batcher is the shared static instance, so batches here must be ended before other
        // code begins its own.
        batcher = VegezioGame.SPRITE_BATCHER;

        // Every callback is empty, so world events such as hits or falls cause no reaction in this
        // screen.
        worldListener = new World.WorldListener() {

            @Override
            public void hit() {
            }

            @Override
            public void fall() {
            }

            @Override
            public void ouch() {
            }

            @Override
            public void slurp() {
            }

            @Override
            public void ratHit() {

            }
        };

        // The world is created first because the renderer and all three world panels take this
        // same instance.
        world = new World(worldListener, glGame);

        worldRenderer = new WorldRenderer(glGraphics, batcher, world);

        quickShopPanel = new QuickShopPanel(glGame, world);
        quickPowerUpPanel = new QuickPowerUpPanel(glGame, world);
        addonPanel = new AddonPanel(glGame, world);
        helpPanel = new HelpPanel(glGame);

        // Labels come from the app's string resources through glGame.
        resumeLabel = this.glGame.getResources().getString(R.string.game_resume);
        quitLabel = this.glGame.getResources().getString(R.string.game_quit);
        restartLabel = this.glGame.getResources().getString(R.string.game_restart);
        soundLabel = this.glGame.getResources().getString(R.string.game_sound_off);

        // The pause menu rows are all 145 by 48 at x 188 to 333. Their bottoms sit at 267, 202,
        // 132 and 66, one row per label drawn in presentPaused().
        resumeBounds = new Rectangle(188, 267f, 145, 48f);
        quitBounds = new Rectangle(188, 202f, 145, 48f);
        restartBounds = new Rectangle(188, 132f, 145, 48f);
        soundPauseBounds = new Rectangle(188, 66f, 145, 48f);
        // readyNextBounds overlaps both readyPlayBounds and readyQuitBounds. It is only tested
        // while the story or sign panel is up, and the other two only on the level-info panel, so
        // they never compete.
        readyNextBounds = new Rectangle(343, 271f, 74f, 46f);
        readyPlayBounds = new Rectangle(358, 271f, 74f, 46f);
        readyQuitBounds = new Rectangle(278, 271f, 74f, 46f);
        // Lower-left (159.5, 111.99) with size 53 by 32.01 gives a centre of (186, 128), the spot
        // where presentLevelInfo() draws the edit button.
        readyPowerUpBounds = new Rectangle(159.5f, 111.993286f, 53f, 32.013424f);
        soundBounds = new Rectangle(0, 0, 55, 75);
        reloadFailed = new Rectangle(228f, 93f, 50f, 50f);
        // Centred bounds: 436 - 22.5 = 413.5 and 23 - 22.5 = 0.5, giving a 45 by 45 box.
        startBounds = new Rectangle(startPauseIconsPos.x - runningIconsSize.x / 2, startPauseIconsPos.y -
                runningIconsSize.y / 2, runningIconsSize.x, runningIconsSize.y);
        pauseBounds = new Rectangle(startPauseIconsPos.x - runningIconsSize.x / 2, startPauseIconsPos.y -
                runningIconsSize.y / 2, runningIconsSize.x, runningIconsSize.y);
        specialBounds = new Rectangle(specialIconPos.x - runningIconsSize.x / 2, specialIconPos.y -
                runningIconsSize.y / 2, runningIconsSize.x, runningIconsSize.y);
        speedBounds = new Rectangle(speedIconPos.x - runningIconsSize.x / 2, speedIconPos.y -
                runningIconsSize.y / 2, runningIconsSize.x, runningIconsSize.y);
        upDownBounds = new Rectangle(upDownButtonPos.x - upDownButtonSize.x / 2, upDownButtonPos.y -
                upDownButtonSize.y / 2, upDownButtonSize.x, upDownButtonSize.y);
        infoBounds = new Rectangle(infoIconPos.x - runningIconsSize.x / 2, infoIconPos.y -
                runningIconsSize.y / 2, runningIconsSize.x, runningIconsSize.y);

        touchPoint = new Vector2();
        touchPointWorld = new Vector2();
        touchScroll = new Vector2();
        touchDrag1 = new Vector2();
        touchDrag2 = new Vector2();
        tipsPanelShown = false;
    }

    @Override
    public GameScreen reset() {//refresh game state
        gameStarted = false;
        tempFloat = 1f;
        step = 1;
        stateTime = 0;

        // Double speed would otherwise carry over from the last attempt, because update() scales
        // the running delta by this value.
        Settings.timeAcceleration = 1;

        // The add-on changes below are added on top of the values world.reset() leaves in
        // currentLevel, so they must come after it.
        world.reset();

        // To apply the add-ons
        if (Settings.openedLevel == Settings.currentGameLevel && Settings.openedLevelPowerUp != null) { //just in this level
            // the add-on just for this level
            world.currentLevel.levelAddOn = Settings.openedLevelPowerUp;
            // change the gate resistance
            if (world.currentLevel.levelAddOn == WorldLevel.LevelAddOn.GATE_1) {
            	// The current and default resistance both rise, so the gate starts full and the
            	// level-end "current/default" line includes the bonus. For example, GATE_4 on a
            	// gate of 10 makes both 14.
            	world.currentLevel.gate.currentResistance++;
            	world.currentLevel.gate.defaultResistance++;
            } else if (world.currentLevel.levelAddOn == WorldLevel.LevelAddOn.GATE_4) {
            	world.currentLevel.gate.currentResistance = world.currentLevel.gate.currentResistance + 4;
            	world.currentLevel.gate.defaultResistance = world.currentLevel.gate.defaultResistance + 4;
            } else if (world.currentLevel.levelAddOn == WorldLevel.LevelAddOn.GATE_8) {
            	world.currentLevel.gate.currentResistance = world.currentLevel.gate.currentResistance + 8;
            	world.currentLevel.gate.defaultResistance = world.currentLevel.gate.defaultResistance + 8;
            }

            // change the starting resources
            if (world.currentLevel.levelAddOn == WorldLevel.LevelAddOn.RESOURCE_100) {
            	// The add-on adds to starting resources. For example, RESOURCE_400 on 250 gives
            	// 650.
            	world.currentLevel.resources = world.currentLevel.resources + 100;
            } else if (world.currentLevel.levelAddOn == WorldLevel.LevelAddOn.RESOURCE_400) {
            	world.currentLevel.resources = world.currentLevel.resources + 400;
            } else if (world.currentLevel.levelAddOn == WorldLevel.LevelAddOn.RESOURCE_800) {
            	world.currentLevel.resources = world.currentLevel.resources + 800;
            }

            // change the special defense
            if (world.currentLevel.levelAddOn == WorldLevel.LevelAddOn.SPECIAL_1) {
            	// The add-on adds special defense shots, by 1, 4 or 8 for SPECIAL_1, SPECIAL_4 or
            	// SPECIAL_8.
            	world.currentLevel.specialDefenseShots ++;
            } else if (world.currentLevel.levelAddOn == WorldLevel.LevelAddOn.SPECIAL_4) {
            	world.currentLevel.specialDefenseShots = world.currentLevel.specialDefenseShots + 4;
            } else if (world.currentLevel.levelAddOn == WorldLevel.LevelAddOn.SPECIAL_8) {
            	world.currentLevel.specialDefenseShots = world.currentLevel.specialDefenseShots + 8;
            }
        }
        // Marks a fresh attempt, cleared again on the first paused frame.
        firstTimeCreate = true;

        timePassed = 0;

        gameState = GAME_READY;

        // Zoom 1 centred at (260, 160) shows the whole 520 by 320 field. These are the limits the
        // pan and zoom clamps in updateRunning() hold the camera to.
        worldRenderer.cam.zoom = 1;
        worldRenderer.cam.position.set(260, 160);

        // A previous track is released before the level's track is fetched, so a replay or next
        // level does not keep two tracks.
        if (music != null) {
            music.dispose();
            music = null;
        }

        music = world.currentLevel.getLevelMusic();
        // The track is only prepared here. It starts when play or start is pressed.
        music.setLooping(true);

        // Loads the atlases that pause() and dispose() release.
        Assets.loadObjectsAtlas(glGame);
        Assets.loadFieldsAtlas(glGame);
        // Closes every overlay so a replay never opens with a stale panel or chosen vegetable.
        quickShopPanel.quickShopShown = false;
        quickShopPanel.vegetable = null;
        quickPowerUpPanel.quickPowerUpShown = false;
        addonPanel.addonShown = false;
        helpPanel.helpPanelShown = false;

        // Restarts the slide-ins of the ready panels and running buttons.
        signY = 480f;
        readyY = 480f;

        // A level with a positive levelTip opens the tips panel on that tip, and RUNNING then
        // routes touches to it first.
        if (world.currentLevel.levelTip > 0) {
            tipsPanelShown = true;
            tipsNr = world.currentLevel.levelTip;
        } else {
            tipsPanelShown = false;
        }

        return this;
    }

    @Override
    public void present(float deltaTime) {//draw what you need

        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glEnable(GL10.GL_TEXTURE_2D);

        //draw world
        worldRenderer.render(deltaTime);

        //draw GUI elements (buttons,pause overlay,etc)
        guiCam.setViewportAndMatrices();
        // Standard alpha blending, so the translucent edges of overlay sprites and text mix with
        // the world behind them.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        switch (gameState) {
            case GAME_READY:
                presentReady();
                break;
            case GAME_RUNNING:
                presentRunning(deltaTime);
                break;
            case GAME_PAUSED:
                presentPaused();
                break;
            case GAME_LEVEL_END:
                presentLevelEnd(deltaTime);
                break;
            case GAME_OVER:
                presentGameOver(deltaTime);
        }

        // Blending is turned off again, so the next frame's world pass starts without it.
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void update(float deltaTime) {//game logic
        // Both counters take the raw frame time, not the scaled one.
        timePassed += deltaTime;
        stateTime += deltaTime;

        switch (gameState) {
            case GAME_READY:
                updateReady();
                break;
            case GAME_RUNNING:
                updateRunning(deltaTime * Settings.timeAcceleration);
                break;
            case GAME_PAUSED:
                updatePaused();
                break;
            case GAME_LEVEL_END:
                updateLevelEnd();
                break;
            case GAME_OVER:
                updateGameOver();
                break;
        }
    }

    /**
     * While the add-on panel is open it gets the whole frame, and this screen polls no input.
     * Otherwise the back key is handled first, then touches arm and fire the home, sound and panel
     * buttons. The panels step from story to sign to level info, and play starts RUNNING.
     */
    private void updateReady() {
    	if (addonPanel.addonShown) {
    		addonPanel.update();
    	} else {
	    	touchEvents = game.getInput().getTouchEvents();
	        keyEvents = game.getInput().getKeyEvents();
	        
	        // Key events come before touches, and the back key returns at once, so touches from
	        // the same frame are dropped once the screen changes.
	        for (int i = 0; i < keyEvents.size(); i++) {
	        	keyEvent = keyEvents.get(i);
	        	if (keyEvent.type == Input.KeyEvent.KEY_UP) {
	        		if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {// back button
	        			Assets.playSound(Assets.clickSound);
	        			// The level track is released before menu music starts, because this
	        			// screen is being left.
	        			if (music != null) {
	        	            music.dispose();
	        	            music = null;
	        	        }
	        			Assets.playMusic(Assets.menuBackgroundMusic);
	        			// With an add-on in use (openedLevel at least 0 and a power-up set) the
	        			// back key goes to the main screen; otherwise it goes to the levels screen
	        			// on the current level.
	        			if (Settings.openedLevel >= 0 && Settings.openedLevelPowerUp != null) {//add-on used
	        				game.setScreen(VegezioGame.mainScreen.reset());
	        			} else { //no add-on used. back to levels screen
	        				game.setScreen(VegezioGame.levelsScreen.reset(Settings.currentGameLevel));
	        			}
	        			
	        			return;
	        		}
	        	}
	        }
	    	
	        for (int i = 0; i < touchEvents.size(); i++) {
	            event = touchEvents.get(i);
	
	            // Home and sound are checked first. Then only the buttons of the first panel not
	            // yet shown can be armed: next for story or sign, and play, quit or edit for level
	            // info.
	            if (event.type == Input.TouchEvent.TOUCH_DOWN) { // touch down
	            	readyNext = false;
	                readyPlay = false;
	                readyQuit = false;
	                readyPowerUp = false;
	                home = false;
	                soundButton = false;
	                
	                touchPoint.set(event.x, event.y);
	                guiCam.touchToWorld(touchPoint);
	            	
	            	if (OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
	                    home = true;
	                }
	                else if (OverlapTester.pointInRectangle(soundButtonBounds, touchPoint)) {
	                	soundButton = true;
	                }
	                else if (world.currentLevel.storyShowed == false) {
	                    if (OverlapTester.pointInRectangle(readyNextBounds, touchPoint)) {
	                    	readyNext = true;
	                    }
	                } else if (world.currentLevel.signShowed == false) {
	                    if (OverlapTester.pointInRectangle(readyNextBounds, touchPoint)) {
	                    	readyNext = true;
	                    }
	                } else if (world.currentLevel.levelInfoShowed == false) {
	                    if (OverlapTester.pointInRectangle(readyPlayBounds, touchPoint)) {
	                    	readyPlay = true;
	                    } else if (world.currentLevel.levelAddOn != null && OverlapTester.pointInRectangle(readyQuitBounds, touchPoint)) {
	                    	readyQuit = true;
	                    } else if (world.currentLevel.levelAddOn == null && OverlapTester.pointInRectangle(readyPowerUpBounds, touchPoint)) {
	                    	readyPowerUp = true;
	                    }
	                }
	            }
	            
	            // Each action needs its flag from touch down and a release inside the same bounds,
	            // so sliding off a button cancels it.
	            if (event.type == Input.TouchEvent.TOUCH_UP) { // touch up
	            	touchPoint.set(event.x, event.y);
	            	guiCam.touchToWorld(touchPoint);
	            	
	            	if (home && OverlapTester.pointInRectangle(homeBounds, touchPoint)) {
                        Assets.playSound(Assets.clickSound);
                        if (music != null) {
                            music.dispose();
                            music = null;
                        }
                        Assets.playMusic(Assets.menuBackgroundMusic);
                        game.setScreen(VegezioGame.mainScreen.reset());
                        
                        return;
                    }
	            	
	            	if (soundButton && OverlapTester.pointInRectangle(soundButtonBounds, touchPoint)) {
                        // Flips the global sound setting, then starts the menu music only when
                        // both sound and music are enabled and pauses it otherwise.
                        Settings.soundEnabled = !Settings.soundEnabled;
	                	Assets.playSound(Assets.clickSound);
	                	if (Settings.soundEnabled == true && Settings.musicEnabled == true) {
	                		Assets.playMusic(Assets.menuBackgroundMusic);
	                	} else {
	                		Assets.pauseMusic(Assets.menuBackgroundMusic);
	                	}
                    }

	            	// Only the first unshown panel reacts. Marking it shown moves presentReady()
	            	// to the next panel, and readyY = 480 makes that panel slide in from the top.
	            	if (!world.currentLevel.storyShowed) {
                		if (readyNext && OverlapTester.pointInRectangle(readyNextBounds, touchPoint)) {
                    		Assets.playSound(Assets.clickSound);
                    		world.currentLevel.storyShowed = true;
                    		readyY = 480f;
                		}
                	} else if (!world.currentLevel.signShowed) {
                		if (readyNext && OverlapTester.pointInRectangle(readyNextBounds, touchPoint)) {
                    		Assets.playSound(Assets.clickSound);
                    		world.currentLevel.signShowed = true;
                    		readyY = 480f;
                		}
                	} else if (!world.currentLevel.levelInfoShowed) {
                    	// Play swaps menu music for the level track, provided music and sound are
                    	// both enabled. It then switches both the screen and the world to running.
                    	if (readyPlay && OverlapTester.pointInRectangle(readyPlayBounds, touchPoint)) {
                    		Assets.playSound(Assets.clickSound);
                        	Assets.pauseMusic(Assets.menuBackgroundMusic);
                        	if (Settings.musicEnabled == true && Settings.soundEnabled == true) {
                        		music.play();
                        	}
                        	gameState = GAME_RUNNING;
                        	world.worldState = World.WORLD_STATE_RUNNING;
                        	// barY starts at the far end of its travel from where presentRunning()
                        	// drives it, so the bar slides into place: shown starts at 0 and moves
                        	// to 16, hidden starts at 16 and moves to 0.
                        	if (barShown == true) {
                        		barY = 0f;
                        	} else {
                        		barY = 16f;
                        	}
                        	signY = 480f;
                        	readyY = 480f;
                    	}
                    	// Android dialogs must be built on the UI thread, so the confirmation is
                    	// posted there, and OK posts its changes back to the GL thread.
                    	if (readyQuit && world.currentLevel.levelAddOn != null && OverlapTester.pointInRectangle(readyQuitBounds, touchPoint)) {
                        	Assets.playSound(Assets.clickSound);
                        	glGame.runOnUiThread(new Runnable() {
                        		@Override
                                public void run() {
                        			String quitAddonMessage = glGame.getResources().getString(R.string.game_quit_addon);
                        			new VegezioDialog(glGame, quitAddonMessage,
                        					glGame.getResources().getString(android.R.string.ok),
                        					glGame.getResources().getString(android.R.string.cancel), true) {//is cancelable
			                        	
			                            @Override
			                            public void onOkClicked() {
			                            	// The dialog answers on the UI thread, and the level belongs to the
			                            	// render thread.
			                            	glGame.runOnGLThread(new Runnable() {
			                            		@Override
			                            		public void run() {
			                            			// Clearing the add-on in both the level and
			                            			// Settings, and setting openedLevel to -1, makes
			                            			// later add-on checks fail. The result is saved
			                            			// before the screen changes to the levels list.
			                            			world.currentLevel.levelAddOn = null;
			                            			Settings.openedLevelPowerUp = null;
			                            			Settings.openedLevel = -1;
                        				
			                            			Settings.updateGameSettings();

			                            			game.setScreen(VegezioGame.levelsScreen.reset(Settings.currentGameLevel));
			                            		}
			                            	});
			                            }

			                            // Cancel leaves everything as is. The dialog is
			                            // cancelable, so dismissing it has the same effect.
			                            @Override
			                            public void onCancelClicked() {
			                            }
			                        }.show();
                        		}
                        	});
                    	}
                    	// addonPanel.reset() hands the screen to the add-on panel. While
                    	// addonPanel.addonShown is true, updateReady() and presentReady() defer to
                    	// it.
                    	if (readyPowerUp && world.currentLevel.levelAddOn == null && OverlapTester.pointInRectangle(readyPowerUpBounds, touchPoint)) {
                        	Assets.playSound(Assets.clickSound);
                        	readyPowerUp = false;
                        	signY = 480f;
                        	addonPanel.reset();
                    	}
                	}
	            	// Every release clears all ready-state flags, whether or not a button fired.
	            	readyNext = false;
	                readyPlay = false;
	                readyQuit = false;
	                readyPowerUp = false;
	                home = false;
	                soundButton = false;
	            }
	        }
        }
    }

    /**
     * Panels update first with the scaled delta and may pause the game. Then come the back key,
     * touches for buttons, camera pan and zoom, and taps on planting spots. The world advances
     * only while gameStarted, and its state afterward decides whether the level ended or failed.
     */
    private void updateRunning(float deltaTime) {
        // Each open panel is updated independently, so more than one can run in the same frame.
        if (quickShopPanel.quickShopShown == true) {
            quickShopPanel.update(deltaTime);
        }
        if (quickPowerUpPanel.quickPowerUpShown == true) {
            quickPowerUpPanel.update(deltaTime);
        }
        if (helpPanel.helpPanelShown == true) {
            helpPanel.update(deltaTime);
        }
        // Back in the shop or power-up panel pauses the game: the world stays still from here on.
        if (gameState != GAME_RUNNING) {
            return;
        }

        //Poll for events since last frame
        touchEvents = game.getInput().getTouchEvents();
        keyEvents = game.getInput().getKeyEvents();

        // The back key pauses the level track and any playing rain or bark loop. It restarts the
        // pause menu slide at 480 and puts both the screen and the world into the paused state.
        for (int i = 0; i < keyEvents.size(); i++) {
            keyEvent = keyEvents.get(i);
            if (keyEvent.type == Input.KeyEvent.KEY_UP) {
                if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {// back button
                    Assets.playSound(Assets.clickSound);
                    music.pause();
                    if (Assets.rainMusic.isPlaying()) {
                        Assets.pauseMusic(Assets.rainMusic);
                    }
                    if (Assets.barkMusic.isPlaying()) {
                        Assets.pauseMusic(Assets.barkMusic);
                    }
                    pauseY = 480f;
                    gameState = GAME_PAUSED;
                    world.worldState = World.WORLD_STATE_PAUSED;

                    return;
                }
            }
        }

        for (int i = 0; i < touchEvents.size(); i++) {
            event = touchEvents.get(i);

            // Clears every running flag and maps the touch to both GUI and world space. It then
            // arms one target in priority order: tips panel, tips button, pause or start, special,
            // info, speed, the bar toggle, a second finger for zoom, and otherwise a scroll
            // anchor.
            if (event.type == Input.TouchEvent.TOUCH_DOWN) { // touch down
                pause = false;
                scroll = false;
                start = false;
                special = false;
                speed = false;
                zoom = false;
                upDown = false;
                info = false;
                tipsPressed = false;
                prevTipsButtonPressed = false;
                nextTipsButtonPressed = false;
                tipsClosed = false;

                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                touchPointWorld.set(event.x, event.y);
                worldRenderer.cam.touchToWorld(touchPointWorld);

                // (-1, -1) marks "no anchor". The drag handler needs touchScroll.x > 0, so a drag
                // that began on a button never pans.
                touchScroll.set(-1, -1);

                if (tipsPanelShown) {
                    if (OverlapTester.pointInRectangle(prevTipsButtonBounds, touchPoint)) {
                        prevTipsButtonPressed = true;
                    } else if (OverlapTester.pointInRectangle(nextTipsButtonBounds, touchPoint)) {
                        nextTipsButtonPressed = true;
                    } else {
                        // A touch outside the tips buttons closes the panel. tipsClosed stops this
                        // gesture's release from also counting as a tap on the field.
                        tipsPanelShown = false;
                        tipsClosed = true;
                    }
                } else {
                    if (OverlapTester.pointInRectangle(tipsBounds, touchPoint)) {
                        tipsPressed = true;
                    } else if (gameStarted && OverlapTester.pointInRectangle(pauseBounds, touchPoint)) {
                        pause = true;
                    } else if (!gameStarted && OverlapTester.pointInRectangle(startBounds, touchPoint)) {
                        start = true;
                    } else if (gameStarted && OverlapTester.pointInRectangle(specialBounds, touchPoint)) {
                        special = true;
                    } else if (OverlapTester.pointInRectangle(infoBounds, touchPoint)) {
                        info = true;
                    } else if (OverlapTester.pointInRectangle(speedBounds, touchPoint)) {
                        speed = true;
                    } else if (OverlapTester.pointInRectangle(upDownBounds, touchPoint)) {
                        upDown = true;
                    } else if (event.pointerCount == 2) {
                        touchDrag2.set(touchPoint.x, touchPoint.y);
                        zoom = true;
                    } else {
                        // A one-finger press on open field sets the pan anchor and clears the
                        // pinch distances.
                        touchDrag1.set(touchPoint.x, touchPoint.y);
                        dist = 0;
                        distNew = 0;
                        touchScroll.set(touchPoint.x, touchPoint.y);
                    }
                }
            }

            // A two-finger drag moves the pinch, and a one-finger drag pans the world camera. Both
            // use GUI coordinates for distances.
            if (event.type == Input.TouchEvent.TOUCH_DRAGGED) { // touch dragged
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                touchPointWorld.set(event.x, event.y);
                worldRenderer.cam.touchToWorld(touchPointWorld);
                if (event.pointerCount == 2) {
                    // Pointer 0 updates touchDrag1 and pointer 1 updates touchDrag2, so each
                    // finger keeps its own end of the distance.
                    if (event.pointer == 0) {
                        touchDrag1.set(touchPoint.x, touchPoint.y);
                    }
                    if (event.pointer == 1) {
                        touchDrag2.set(touchPoint.x, touchPoint.y);
                    }
                    distNew = touchDrag1.dist(touchDrag2);
                    // Fingers moving apart lower the zoom, moving together raise it, and each step
                    // resets dist to the new distance. Only zooming out clamps the camera, because
                    // a wider view can reach past the field edges.
                    if (distNew > dist + 1) {
                        dist = distNew;
                        worldRenderer.cam.zoom -= zoomIncrement;
                        if (worldRenderer.cam.zoom < zoomInLimit) {
                            worldRenderer.cam.zoom = zoomInLimit;
                        }
                    } else if (distNew < dist - 1) {
                        dist = distNew;
                        worldRenderer.cam.zoom += zoomIncrement;
                        if (worldRenderer.cam.zoom > zoomOutLimit) {
                            worldRenderer.cam.zoom = zoomOutLimit;
                        }

                        // to reset the scroll borders when un-zoom
                        if ((worldRenderer.cam.position.x + worldRenderer.cam.zoom * 260) > 520) {
                        	worldRenderer.cam.position.x = 520 - worldRenderer.cam.zoom * 260; //right
                        }
                        if ((worldRenderer.cam.position.x - worldRenderer.cam.zoom * 260) < 0) {
                        	worldRenderer.cam.position.x = worldRenderer.cam.zoom * 260; //left
                        }
                        if ((worldRenderer.cam.position.y + worldRenderer.cam.zoom * 160) > 320) {
                        	worldRenderer.cam.position.y = 320 - worldRenderer.cam.zoom * 160; //TOP
                        }
                        if ((worldRenderer.cam.position.y - worldRenderer.cam.zoom * 160) < 0) {
                        	worldRenderer.cam.position.y = worldRenderer.cam.zoom * 160; //bottom
                        }
                    }
                    // Marks the gesture as a zoom, so its release neither snaps a pan nor counts
                    // as a tap.
                    zoom = true;
                } else {

                    // Panning starts only after the finger moves more than 20 units from the
                    // anchor. The camera moves against the finger and may overshoot the field by
                    // up to 100 units, which the release snaps back. For example, at zoom 1 with
                    // position.x 260, a finger moved 30 right gives 490 ≤ 620 and -30 ≥ -100, so
                    // position.x becomes 230.
                    if (touchScroll.x > 0 && touchPoint.dist(touchScroll) > 20) {
                        if ((worldRenderer.cam.position.x - ((touchPoint.x - touchScroll.x)) + worldRenderer.cam.zoom * 260) <= 620//right
                            && (worldRenderer.cam.position.x - ((touchPoint.x - touchScroll.x)) - worldRenderer.cam.zoom * 260) >= -100) {//left
                            worldRenderer.cam.position.sub((touchPoint.x - touchScroll.x) * worldRenderer.cam.zoom, 0);

                        }
                        if ((worldRenderer.cam.position.y - ((touchPoint.y - touchScroll.y)) + worldRenderer.cam.zoom * 160) <= 420 //top
                            && (worldRenderer.cam.position.y - ((touchPoint.y - touchScroll.y)) - worldRenderer.cam.zoom * 160) >= -100) {//bottom
                            worldRenderer.cam.position.sub(0, (touchPoint.y - touchScroll.y) * worldRenderer.cam.zoom);
                        }

                        // The anchor follows the finger, so each drag event pans only by the
                        // movement since the last event.
                        touchScroll.set(touchPoint.x, touchPoint.y);
                        scroll = true;
                    }
                }
            }

            // Only a single-pointer release that was not a zoom is handled. After a pan the camera
            // is snapped back inside the field; otherwise the release is a tap, checked against
            // the armed button and then against planting spots.
            if (event.type == Input.TouchEvent.TOUCH_UP) { // touch up
                if (event.pointerCount == 1 && !zoom) {
                    if (scroll) {
                        // Undoes the pan overshoot. For example, at zoom 1 with position.x 230,
                        // the left edge 230 - 260 = -30 is below 0, so position.x becomes 260.
                        if ((worldRenderer.cam.position.x + worldRenderer.cam.zoom * 260) > 520) {
                        	worldRenderer.cam.position.x = 520 - worldRenderer.cam.zoom * 260;//right
                        }
                        if ((worldRenderer.cam.position.x - worldRenderer.cam.zoom * 260) < 0) {
                            worldRenderer.cam.position.x = worldRenderer.cam.zoom * 260; //left
                        }
                        if ((worldRenderer.cam.position.y + worldRenderer.cam.zoom * 160) > 320) {
                        	worldRenderer.cam.position.y = 320 - worldRenderer.cam.zoom * 160; //TOP
                        }
                        if ((worldRenderer.cam.position.y - worldRenderer.cam.zoom * 160) < 0) {
                        	worldRenderer.cam.position.y = worldRenderer.cam.zoom * 160; //bottom
                        }
                    } else {
                        touchPoint.set(event.x, event.y);
                        guiCam.touchToWorld(touchPoint);

                        touchPointWorld.set(event.x, event.y);
                        worldRenderer.cam.touchToWorld(touchPointWorld);

                        // The tips number only changes by one here; drawTipsPanel() wraps 0 to 9
                        // and 10 to 1.
                        if (prevTipsButtonPressed && OverlapTester.pointInRectangle(prevTipsButtonBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound);
                            tipsNr--;
                        } else if (nextTipsButtonPressed && OverlapTester.pointInRectangle(nextTipsButtonBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound);
                            tipsNr++;
                        } else if (tipsPressed && OverlapTester.pointInRectangle(tipsBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound);
                            tipsPanelShown = true;
                            gameStarted = false;
                            if (Assets.rainMusic.isPlaying()) {
                                Assets.pauseMusic(Assets.rainMusic);
                            }
                            if (Assets.barkMusic.isPlaying()) {
                                Assets.pauseMusic(Assets.barkMusic);
                            }
                        } else if (gameStarted && pause && OverlapTester.pointInRectangle(pauseBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound);
                            gameStarted = false;
                            if (Assets.rainMusic.isPlaying()) {
                                Assets.pauseMusic(Assets.rainMusic);
                            }
                            if (Assets.barkMusic.isPlaying()) {
                                Assets.pauseMusic(Assets.barkMusic);
                            }
                        } else if (!gameStarted && start && OverlapTester.pointInRectangle(startBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound);
                            gameStarted = true;
                            if (Settings.musicEnabled == true && Settings.soundEnabled == true) {
                                music.play();
                            }
                            if (world.currentLevel.currentWave == 0) {
                                world.currentLevel.startNextWave();
                            }
                        } else if (special && gameStarted && OverlapTester.pointInRectangle(specialBounds, touchPoint)) {
                            // A special shot only fires when the level has a special defense with
                            // shots left. Otherwise the tap does nothing, not even the click.
                            if (world.currentLevel.specialDefense != null && world.currentLevel.specialDefenseShots > 0) {
                                Assets.playSound(Assets.clickSound);
                                world.shootSpecialDefense();
                            }
                        } else if (speed && (OverlapTester.pointInRectangle(speedBounds, touchPoint))) {
                            Assets.playSound(Assets.clickSound);
                            // The speed toggles between 1 and 2: 1 becomes 2, and 2 becomes 3,
                            // which wraps to 1.
                            Settings.timeAcceleration++;
                            if (Settings.timeAcceleration > 2) {
                                Settings.timeAcceleration = 1;
                            }
                        } else if (info && OverlapTester.pointInRectangle(infoBounds, touchPoint)) {
                            // Info stops the world like pause does, then helpPanel.reset() opens
                            // the help panel, which presentRunning() draws on top.
                            Assets.playSound(Assets.clickSound);
                            gameStarted = false;
                            if (Assets.rainMusic.isPlaying()) {
                                Assets.pauseMusic(Assets.rainMusic);
                            }
                            if (Assets.barkMusic.isPlaying()) {
                                Assets.pauseMusic(Assets.barkMusic);
                            }
                            helpPanel.reset();
                        } else if (upDown && OverlapTester.pointInRectangle(upDownBounds, touchPoint)) {
                            Assets.playSound(Assets.clickSound);
                            // Showing the bar sets barY to 0, so it slides down to 16. Hiding
                            // leaves barY where it is, and it slides back to 0.
                            barShown = !barShown;
                            if (barShown) {
                                barY = 0f;
                            }
                        } else if (!tipsClosed && scroll != true && event.pointerCount == 1 && ((gameStarted) || (!gameStarted && world.levelTime <= 0))) {
                            //check vegetables
                            for (int j = 0; j < world.currentLevel.levelPathInfo.vegetablesPlaceHolders.size(); j++) {
                                // An inactive placeholder holds a vegetable. The tap is tested
                                // against that vegetable's bounds and opens the power-up panel for
                                // index j. An active placeholder is tested against its own bounds,
                                // and a hit opens the shop for j and ends the scan.
                                vphTemp = world.currentLevel.levelPathInfo.vegetablesPlaceHolders.get(j);
                                if (vphTemp.active == false) {
                                    //find the vegetable planted on this place holder
                                    for (int k = 0; k < world.vegetables.size(); k++) {
                                        // The first vegetable whose placeHolderPos matches j ends
                                        // the inner search, whether or not the tap hit it.
                                        if (world.vegetables.get(k).placeHolderPos == j) {
                                            if (OverlapTester.pointInRectangle(world.vegetables.get(k).bounds, touchPointWorld)) {
                                                Assets.playSound(Assets.clickSound);
                                                quickPowerUpPanel.reset(j);
                                            }
                                            break;
                                        }
                                    }
                                } else {
                                    if (OverlapTester.pointInRectangle(vphTemp.bounds, touchPointWorld)) {
                                        Assets.playSound(Assets.clickSound);
                                        quickShopPanel.reset(j);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Reached only for a single-pointer release without zoom. After a pinch these
                    // flags stay set until the next touch down clears them.
                    prevTipsButtonPressed = false;
                    nextTipsButtonPressed = false;
                    tipsPressed = false;
                    pause = false;
                    scroll = false;
                    start = false;
                    special = false;
                    speed = false;
                    zoom = false;
                    upDown = false;
                    info = false;
                }
            }
        }

        // Until start is pressed, or while tips, pause or info have cleared gameStarted, input is
        // still handled but the world does not move.
        if (!gameStarted) {
            return;
        }

        // Receives the delta already scaled by timeAcceleration in update().
        world.update(deltaTime);

        // WORLD_STATE_NEXT_LEVEL is success and WORLD_STATE_GAME_OVER is failure, as set by
        // world.update(). The game leaves GAME_RUNNING at most once per update because each branch
        // switches gameState.
        if (world.worldState == World.WORLD_STATE_NEXT_LEVEL) { //level end

            // Success swaps the level track and ambient loops for the success music before the
            // score is settled.
            music.pause();
            if (Assets.rainMusic.isPlaying()) {
                Assets.pauseMusic(Assets.rainMusic);
            }
            if (Assets.barkMusic.isPlaying()) {
                Assets.pauseMusic(Assets.barkMusic);
            }
            Assets.playMusic(Assets.successMusic);

            //set score
            world.currentLevel.totalLevelScore = world.calculateTotalScore();
            // The score is saved only when it beats the stored best. Levels are numbered from 1,
            // so level 3 reads row 2 of Settings.levelsScore.
            if (world.currentLevel.totalLevelScore > Settings.levelsScore[Settings.currentGameLevel - 1][0]) {
                // the current level success
                Settings.updateLevelScore(Settings.currentGameLevel,
                    world.currentLevel.totalLevelScore,
                    1,//success
                    world.currentLevel.getCarnivorousFedCount(),
                    world.currentLevel.gate.currentResistance,
                    (int)world.levelTime,
                    world.currentLevel.resources,
                    world.currentLevel.levelScore);
            }

            // Clearing the add-on stops reset() reapplying it; saving that stops a relaunch restoring it.
            // Replay or next level after a success runs without the bonus.
            gameState = GAME_LEVEL_END;
            // Entering LEVEL_END clears stateTime, so the result screen counts its own time from
            // zero.
            Settings.openedLevel = -1;
            Settings.openedLevelPowerUp = null;
            Settings.updateGameSettings();
            stateTime = 0;
        } else if (world.worldState == World.WORLD_STATE_GAME_OVER) { //level failed

            // Failure also silences the level and ambient audio and plays the fail music. The
            // total score is computed even though the game-over screen shows a fixed total.
            music.pause();
            if (Assets.rainMusic.isPlaying()) {
                Assets.pauseMusic(Assets.rainMusic);
            }
            if (Assets.barkMusic.isPlaying()) {
                Assets.pauseMusic(Assets.barkMusic);
            }
            Assets.playMusic(Assets.failMusic);

            world.currentLevel.totalLevelScore = world.calculateTotalScore();

            gameState = GAME_OVER;
            stateTime = 0;
        }

    }

    /**
     * The back key and resume both return to RUNNING. Quit leaves for the main or levels screen,
     * restart calls reset(), and the sound row flips the sound setting.
     */
    private void updatePaused() {
        touchEvents = game.getInput().getTouchEvents();
        keyEvents = game.getInput().getKeyEvents();

        for (int i = 0; i < keyEvents.size(); i++) {
            keyEvent = keyEvents.get(i);
            if (keyEvent.type == Input.KeyEvent.KEY_UP) {
                if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {// back button
                    Assets.playSound(Assets.clickSound);
                    if (Settings.musicEnabled == true && Settings.soundEnabled == true) {
                        // Resuming restarts the level track only when music and sound are both
                        // enabled.
                        music.play();
                    }
                    gameState = GAME_RUNNING;
                    world.worldState = World.WORLD_STATE_RUNNING;
                    // The same barY setup as the ready screen's play button, so the info bar
                    // slides back in after the pause.
                    if (barShown == true) {
                        barY = 0f;
                    } else {
                        barY = 16f;
                    }
                    signY = 480f;
                    // Puts the shop panel's own slide value back to its rest position for when it
                    // is next drawn.
                    quickShopPanel.signY = 150f;

                    return;
                }
            }
        }

        for (int i = 0; i < touchEvents.size(); i++) {
            event = touchEvents.get(i);

            // Coordinates are converted before the flags are cleared and one of the four menu rows
            // is armed.
            if (event.type == Input.TouchEvent.TOUCH_DOWN) { // touch down
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                resume = false;
                quit = false;
                restart = false;
                sound = false;

                if (OverlapTester.pointInRectangle(resumeBounds, touchPoint)) {
                    resume = true;
                } else if (OverlapTester.pointInRectangle(quitBounds, touchPoint)) {
                    quit = true;
                } else if (OverlapTester.pointInRectangle(restartBounds, touchPoint)) {
                    restart = true;
                } else if (OverlapTester.pointInRectangle(soundPauseBounds, touchPoint)) {
                    sound = true;
                }
            }

            if (event.type == Input.TouchEvent.TOUCH_UP) { // touch up
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                if (resume && OverlapTester.pointInRectangle(resumeBounds, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    if (Settings.musicEnabled == true && Settings.soundEnabled == true) {
                        music.play();
                    }
                    gameState = GAME_RUNNING;
                    world.worldState = World.WORLD_STATE_RUNNING;
                    signY = 480f;
                    if (barShown == true) {
                        barY = 0f;
                    } else {
                        barY = 16f;
                    }
                    quickShopPanel.signY = 150f;
                }

                if (quit && OverlapTester.pointInRectangle(quitBounds, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    Assets.playMusic(Assets.menuBackgroundMusic);
                    // As in the ready state, an active add-on sends the player to the main screen
                    // instead of the levels screen.
                    if (Settings.openedLevel >= 0 && Settings.openedLevelPowerUp != null) {//add-on used
                        game.setScreen(VegezioGame.mainScreen.reset());
                    } else { //no add-on used. back to levels screen
                        game.setScreen(VegezioGame.levelsScreen.reset(Settings.currentGameLevel));
                    }
                }

                if (restart && OverlapTester.pointInRectangle(restartBounds, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    // reset() rebuilds the level and returns to the ready panels, then menu music
                    // restarts for them.
                    this.reset();
                    gameState = GAME_READY;
                    Assets.playMusic(Assets.menuBackgroundMusic);
                }

                // presentPaused() rebuilds soundLabel every frame, so the row's text flips on the
                // next frame.
                if (sound && OverlapTester.pointInRectangle(soundPauseBounds, touchPoint)) {
                    Settings.soundEnabled = !Settings.soundEnabled;
                    Assets.playSound(Assets.clickSound);
                }

                resume = false;
                quit = false;
                restart = false;
                sound = false;
            }
        }
    }

    /**
     * Handles the failure screen. Back and the levels button leave the level, replay restarts it
     * with reset(), and leaving calls glGame.showIntAds() after even-numbered levels.
     */
    private void updateGameOver() {

        touchEvents = game.getInput().getTouchEvents();
        keyEvents = game.getInput().getKeyEvents();

        for (int i = 0; i < keyEvents.size(); i++) {
            keyEvent = keyEvents.get(i);
            if (keyEvent.type == Input.KeyEvent.KEY_UP) {
                if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {// back button
                    Assets.playSound(Assets.clickSound);
                    // The fail music is stopped before menu music starts, so the two do not
                    // overlap.
                    Assets.stopMusic(Assets.failMusic);
                    Assets.playMusic(Assets.menuBackgroundMusic);
                    if (Settings.openedLevel >= 0 && Settings.openedLevelPowerUp != null) {//add-on used
                        game.setScreen(VegezioGame.mainScreen.reset());
                    } else { //no add-on used. back to levels screen
                        game.setScreen(VegezioGame.levelsScreen.reset(Settings.currentGameLevel));
                    }
                    // Only even levels trigger it. Leaving level 4 calls showIntAds(), and leaving
                    // level 5 does not.
                    if (Settings.currentGameLevel % 2 == 0) {
                        glGame.showIntAds();
                    }

                    return;
                }
            }
        }

        for (int i = 0; i < touchEvents.size(); i++) {
            event = touchEvents.get(i);

            // The point is converted before the event type is checked, so both down and up test
            // GUI coordinates.
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            if (event.type == Input.TouchEvent.TOUCH_DOWN) { // touch down
                replay = false;
                levels = false;

                if (OverlapTester.pointInRectangle(replayButtonBounds, touchPoint)) {
                    replay = true;
                } else if (OverlapTester.pointInRectangle(levelsButtonBounds, touchPoint)) {
                    levels = true;
                }
            }
            if (event.type == Input.TouchEvent.TOUCH_UP) { // touch up

                if (replay && OverlapTester.pointInRectangle(replayButtonBounds, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    this.reset();
                    gameState = GAME_READY;
                    Assets.stopMusic(Assets.failMusic);
                    Assets.playMusic(Assets.menuBackgroundMusic);
                }

                if (levels && OverlapTester.pointInRectangle(levelsButtonBounds, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    Assets.stopMusic(Assets.failMusic);
                    Assets.playMusic(Assets.menuBackgroundMusic);
                    if (Settings.openedLevel >= 0 && Settings.openedLevelPowerUp != null) {//add-on used
                        game.setScreen(VegezioGame.mainScreen.reset());
                    } else { //no add-on used. back to levels screen
                        game.setScreen(VegezioGame.levelsScreen.reset(Settings.currentGameLevel));
                    }
                    if (Settings.currentGameLevel % 2 == 0) {
                        glGame.showIntAds();
                    }
                }
                replay = false;
                levels = false;
            }
        }
    }

    /**
     * Handles the success screen. Back and levels go to the levels screen, next moves to the
     * following level, replay restarts, and the share button calls glGame.facebookPage().
     */
    private void updateLevelEnd() {
        touchEvents = game.getInput().getTouchEvents();
        keyEvents = game.getInput().getKeyEvents();

        for (int i = 0; i < keyEvents.size(); i++) {
            keyEvent = keyEvents.get(i);
            if (keyEvent.type == Input.KeyEvent.KEY_UP) {
                if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {// back button
                    Assets.playSound(Assets.clickSound);
                    Assets.stopMusic(Assets.successMusic);
                    Assets.playMusic(Assets.menuBackgroundMusic);
                    // head to levels screen on the current level,
                    // or on the next playable level
                    if (Settings.currentGameLevel < Settings.nextPlayableLevel - 1) {
                        // Levels stay on the current level only when it is more than one below
                        // nextPlayableLevel. For example, current 3 with next 6 stays on 3, while
                        // current 5 with next 6 goes to 6.
                        game.setScreen(VegezioGame.levelsScreen.reset(Settings.currentGameLevel));
                    } else {
                        game.setScreen(VegezioGame.levelsScreen.reset(Settings.nextPlayableLevel));
                    }
                    if (Settings.currentGameLevel % 2 == 0) {
                        glGame.showIntAds();
                    }

                    return;
                }
            }
        }

        for (int i = 0; i < touchEvents.size(); i++) {
            event = touchEvents.get(i);

            // Converted once for the whole event, so the down and up tests both use GUI
            // coordinates.
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            if (event.type == Input.TouchEvent.TOUCH_DOWN) { // touch down
                replay = false;
                levels = false;
                next = false;
                fbShare = false;

                if (OverlapTester.pointInRectangle(fbShareButtonBounds, touchPoint)) {
                    fbShare = true;
                } else if (OverlapTester.pointInRectangle(replayButtonBounds, touchPoint)) {
                    replay = true;
                } else if (OverlapTester.pointInRectangle(levelsButtonBounds, touchPoint)) {
                    levels = true;
                } else if (OverlapTester.pointInRectangle(nextButtonBounds, touchPoint)) {
                    next = true;
                }
            }
            if (event.type == Input.TouchEvent.TOUCH_UP) { // touch up
                if (fbShare && OverlapTester.pointInRectangle(fbShareButtonBounds, touchPoint)) {
                    // The share button plays no click and leaves the state unchanged, so the
                    // result screen stays up.
                    glGame.facebookPage();
                }
                if (replay && OverlapTester.pointInRectangle(replayButtonBounds, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    this.reset();
                    gameState = GAME_READY;
                    Assets.stopMusic(Assets.successMusic);
                    Assets.playMusic(Assets.menuBackgroundMusic);
                }

                if (levels && OverlapTester.pointInRectangle(levelsButtonBounds, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    Assets.stopMusic(Assets.successMusic);
                    Assets.playMusic(Assets.menuBackgroundMusic);
                    // head to levels screen on the current level,
                    // or on the next playable level
                    if (Settings.currentGameLevel < Settings.nextPlayableLevel - 1) {
                        // The same levels-screen choice as the back key above.
                        game.setScreen(VegezioGame.levelsScreen.reset(Settings.currentGameLevel));
                    } else {
                        game.setScreen(VegezioGame.levelsScreen.reset(Settings.nextPlayableLevel));
                    }
                    if (Settings.currentGameLevel % 2 == 0) {
                        glGame.showIntAds();
                    }
                }
                if (next && OverlapTester.pointInRectangle(nextButtonBounds, touchPoint)) {
                    Assets.stopMusic(Assets.successMusic);
                    // The level number only advances while below nextPlayableLevel. At current 5
                    // with next 5 it stays 5, and next replays that level.
                    if (Settings.currentGameLevel < Settings.nextPlayableLevel) {
                        Settings.currentGameLevel++;
                    }
                    //dispose the current level background
                    world.currentLevel.disposeBackground();
                    this.reset();
                    if (Settings.currentGameLevel % 2 == 0) {
                        glGame.showIntAds();
                    }
                }

                replay = false;
                levels = false;
                next = false;
                fbShare = false;
            }
        }
    }

    /**
     * While the add-on panel is open, only that panel is drawn. Otherwise this draws the level
     * name header, the sliding home and sound buttons, then either the story or sign panel with
     * its next button or the level-info page.
     */
    private void presentReady() {
    	if (addonPanel.addonShown == true) {
    		addonPanel.present();	
    	} else {
	    	// The same 15-per-frame slide with a floor at 160 as the other slide-in values.
	    	if (readyY > 160f) {
	    		readyY -= 15f;
	    	}
	    	if (readyY < 160f) {
	    		readyY = 160f;
	    	}
	    	
	    	batcher.beginBatch(Assets.loadMenuAtlas(glGame));
	    	batcher.drawSprite(133, 288, 260, 60, Assets.textBackground);
	    	batcher.drawSprite(32, 288, 50, 50, world.currentLevel.levelIcon);
	    	batcher.endBatch();
	    	
	    	// Text is drawn after the sprite batch has ended, so the level name sits on top of the
	    	// header background.
	    	Assets.glText.begin(255f, 223f, 90f, 1);
	        Assets.glText.setScale(0.56875f);
	    	Assets.glText.drawCY(world.currentLevel.name, 67f, 288);
	    	Assets.glText.end();
	        
	        batcher.beginBatch(Assets.loadMenuAtlas(glGame));
	        if (soundButton == false) {
	        	// A resting button is offset right by (readyY - 160) and slides in. A pressed one
	        	// is drawn 3 smaller at its final spot. The icon shows soundOff while sound is
	        	// enabled and soundOn while it is off.
	        	batcher.drawSprite(soundButtonPos.x + (readyY - 160f), soundButtonPos.y, soundButtonSize.x, soundButtonSize.y, Settings.soundEnabled ? Assets.soundOff : Assets.soundOn);                
	        } else {
	        	batcher.drawSprite(soundButtonPos.x, soundButtonPos.y, soundButtonSize.x - 3, soundButtonSize.y - 3, Settings.soundEnabled ? Assets.soundOff : Assets.soundOn);                
	        }
	        if (home == false) {
	        	batcher.drawSprite(homePos.x + (readyY - 160f), homePos.y, homeSize.x, homeSize.y, Assets.homeIcon);
	        } else {
	        	batcher.drawSprite(homePos.x, homePos.y, homeSize.x - 3, homeSize.y - 3, Assets.homeIcon);
	        }
	        batcher.endBatch();
	    	
	        if (world.currentLevel.storyShowed == false) {
	        	
	        	batcher.beginBatch(Assets.loadMenuAtlas(glGame));
	            
	            batcher.drawSprite(260f, readyY, 260f, 160f, Assets.resultPanel);
	            batcher.endBatch();
	            // The story text appears only once the panel has finished sliding to 160, so it
	            // never draws over a moving panel.
	            if (readyY <= 160f) {
	                world.currentLevel.drawStoryText();
	            }
	            batcher.beginBatch(Assets.loadMenuAtlas(glGame));
	            if (readyNext == false) {
	                batcher.drawSprite(380 + (readyY - 160f), 294f, 74f, 46f, Assets.nextButton);
	            } else {
	                batcher.drawSprite(380f, 294f, 69f, 41f, Assets.nextButton);
	            }
	            batcher.endBatch();
	        } else if (world.currentLevel.signShowed == false) {
	        	
				batcher.beginBatch(Assets.loadMenuAtlas(glGame));
	            
	            batcher.drawSprite(260f, readyY, 260f, 160f, Assets.resultPanel);
	            batcher.endBatch();
	            // As with the story, the sign text waits until the panel is at rest.
	            if (readyY <= 160f) {
	                world.currentLevel.drawSignText();
	            }
	            batcher.beginBatch(Assets.loadMenuAtlas(glGame));
	            if (readyNext == false) {
	                batcher.drawSprite(380f + (readyY - 160f), 294f, 74f, 46f, Assets.nextButton);
	            } else {
	                batcher.drawSprite(380f, 294f, 69f, 41f, Assets.nextButton);
	            }
	            batcher.endBatch();
	            
	        } else if (world.currentLevel.levelInfoShowed == false) {
	            presentLevelInfo();
	        }
    	}
    }

    /**
     * Draws the running controls, which are hidden while any of the three panels is open. Then it
     * draws the animated info bar with its numbers, the tips panel, the shop and power-up panels,
     * the next-wave countdown, and last the help panel on top.
     */
    private void presentRunning(float deltaTime) {
    	
    	batcher.beginBatch(Assets.loadMenuAtlas(glGame));
        if (quickShopPanel.quickShopShown == false && quickPowerUpPanel.quickPowerUpShown == false && helpPanel.helpPanelShown == false) {
            if (signY > 160f) {
                signY -= 15f;
            }
            if (signY < 160f) {
                signY = 160f;
            }

            // Start shows before the world begins and pause after. The special icon appears only
            // with shots left, and a pressed icon is drawn 4 smaller without the slide offset.
            if (gameStarted == false) {
                if (start == false) {
                    batcher.drawSprite(startPauseIconsPos.x + (signY - 160f), startPauseIconsPos.y, runningIconsSize.x, runningIconsSize.y, Assets.newPlayButton);
                } else {
                    batcher.drawSprite(startPauseIconsPos.x, startPauseIconsPos.y, runningIconsSize.x - 4, runningIconsSize.y - 4, Assets.newPlayButton);
                }
            } else {
                if (pause == false) {
                    batcher.drawSprite(startPauseIconsPos.x + (signY - 160f), startPauseIconsPos.y, runningIconsSize.x, runningIconsSize.y, Assets.newPauseButton);
                } else {
                    batcher.drawSprite(startPauseIconsPos.x, startPauseIconsPos.y, runningIconsSize.x - 4, runningIconsSize.y - 4, Assets.newPauseButton);
                }

                if (world.currentLevel.specialDefense != null && world.currentLevel.specialDefenseShots > 0) {
                    if (special == false) {
                        batcher.drawSprite(specialIconPos.x + (signY - 160f), specialIconPos.y, runningIconsSize.x, runningIconsSize.y, world.currentLevel.specialDefenseIcon);
                    } else {
                        batcher.drawSprite(specialIconPos.x, specialIconPos.y, runningIconsSize.x - 4, runningIconsSize.y - 4, world.currentLevel.specialDefenseIcon);
                    }
                }
            }

            // The bar toggle uses one sprite, turned 180 degrees while the bar is hidden.
            if (upDown == false) {
                if (barShown == true) {
                    batcher.drawSprite(upDownButtonPos.x, upDownButtonPos.y, upDownButtonSize.x, upDownButtonSize.y, Assets.upDownButton);
                } else {
                    batcher.drawSprite(upDownButtonPos.x, upDownButtonPos.y, upDownButtonSize.x, upDownButtonSize.y, 180f, Assets.upDownButton);
                }
            } else {
                if (barShown == true) {
                    batcher.drawSprite(upDownButtonPos.x, upDownButtonPos.y, upDownButtonSize.x - 4, upDownButtonSize.y - 4, Assets.upDownButton);
                } else {
                    batcher.drawSprite(upDownButtonPos.x, upDownButtonPos.y, upDownButtonSize.x - 4, upDownButtonSize.y - 4, 180f, Assets.upDownButton);
                }
            }

            if (tipsPressed == false) {
                batcher.drawSprite(tipsButtonPos.x, tipsButtonPos.y, tipsButtonSize.x, tipsButtonSize.y, Assets.tipsButton);
            } else {
                batcher.drawSprite(tipsButtonPos.x, tipsButtonPos.y, tipsButtonSize.x - 4, tipsButtonSize.y - 4, Assets.tipsButton);
            }

            // At normal speed the button shows the double-speed icon, and at double speed the
            // normal-speed icon.
            if (Settings.timeAcceleration == 1) {
                if (speed == false) {
                    batcher.drawSprite(speedIconPos.x + (signY - 160f), speedIconPos.y, runningIconsSize.x, runningIconsSize.y, Assets.newDoubleSpeedButton);
                } else {
                    batcher.drawSprite(speedIconPos.x, speedIconPos.y, runningIconsSize.x - 4, runningIconsSize.y - 4, Assets.newDoubleSpeedButton);
                }
            } else {
                if (speed == false) {
                    batcher.drawSprite(speedIconPos.x + (signY - 160f), speedIconPos.y, runningIconsSize.x, runningIconsSize.y, Assets.newNormalSpeedButton);
                } else {
                    batcher.drawSprite(speedIconPos.x, speedIconPos.y, runningIconsSize.x - 4, runningIconsSize.y - 4, Assets.newNormalSpeedButton);
                }
            }

            if (info == false) {
                batcher.drawSprite(infoIconPos.x + (signY - 160f), infoIconPos.y, runningIconsSize.x, runningIconsSize.y, Assets.helpIcon);
            } else {
                batcher.drawSprite(infoIconPos.x + (signY - 160f), infoIconPos.y, runningIconsSize.x - 4, runningIconsSize.y - 4, Assets.helpIcon);
            }
        }

        // barY moves 20 units per second of raw frame time, so a full 0 to 16 change takes 0.8
        // seconds. It can overshoot 16 or 0 by one frame's step.
        if (barShown == true && barY < 16f) {
            barY += deltaTime * 20;
        }
        if (barShown == false && barY > 0f) {
            barY -= deltaTime * 20;
        }
        // draw the info bar
        batcher.drawSprite(38f + topBarOffset, 328 - barY, 77.4054f, 16f, Assets.wavesBar);
        // The five bar sprites share the y of 328 - barY. Their x values plus topBarOffset line up
        // with the text positions drawn below.
        batcher.drawSprite(120f + topBarOffset, 328 - barY, 77.4054f, 16f, Assets.resourcesBar);
        batcher.drawSprite(202f + topBarOffset, 328 - barY, 77.4054f, 16f, Assets.scoreBar);
        batcher.drawSprite(271f + topBarOffset, 328 - barY, 52.756756f, 16f, Assets.gateBar);
        batcher.drawSprite(328f + topBarOffset, 328 - barY, 52.756756f, 16f, Assets.timeBar);
        batcher.endBatch();

        if (tipsPanelShown) {
            drawTipsPanel();
        }

        if (quickShopPanel.quickShopShown == true) {
            quickShopPanel.present();
        }
        if (quickPowerUpPanel.quickPowerUpShown == true) {
            quickPowerUpPanel.present();
        }

        Assets.glText.begin();
        Assets.glText.fontPadY = 7;
        Assets.glText.setScale(0.29250002f);
        // One StringBuilder is cleared and refilled for each number in the bar. The values are
        // waves done out of total, resources, score, gate resistance and whole seconds of level
        // time.
        sb.setLength(0);
        sb.append(world.currentLevel.currentWave).append("/").append(world.currentLevel.nrOfWaves);
        Assets.glText.drawCX(sb, topBarOffset + 44f, 318f - barY);
        sb.setLength(0);
        sb.append(world.currentLevel.resources);
        Assets.glText.drawCX(sb, topBarOffset + 126f, 318f - barY);
        sb.setLength(0);
        sb.append(world.currentLevel.levelScore);
        Assets.glText.drawCX(sb, topBarOffset + 206f, 318f - barY);
        sb.setLength(0);
        sb.append(world.currentLevel.gate.currentResistance);
        Assets.glText.drawCX(sb, topBarOffset + 280f, 318f - barY);
        sb.setLength(0);
        sb.append((int) world.levelTime);
        Assets.glText.drawCX(sb, topBarOffset + 334f, 318f - barY);
        if (quickShopPanel.quickShopShown == false && quickPowerUpPanel.quickPowerUpShown == false && helpPanel.helpPanelShown == false) {
            // The shot count sits beside the special icon and follows it, so it shows only when
            // the icon does and slides with signY.
            if (gameStarted && world.currentLevel.specialDefense != null && world.currentLevel.specialDefenseShots > 0) {
                sb.setLength(0);
                sb.append(world.currentLevel.specialDefenseShots);
                Assets.glText.drawC(sb, specialIconPos.x + 10 + (signY - 160f), specialIconPos.y - 12f);
            }
        }
        Assets.glText.end();

        // The countdown shows whole seconds divided by the speed, using integer division. For
        // example, 7500 ms at double speed gives 7 / 2 = 3.
        if (gameStarted && world.currentLevel.currentWaveStartCountDownMillis() > 0) {
        	
        	batcher.beginBatch(Assets.loadMenuAtlas(glGame));
        	
        	batcher.drawSprite(260f, 162f, 240f, 30f, Assets.textBackground);
        	
        	batcher.endBatch();
        	
            Assets.glText.begin();
            Assets.glText.setScale(0.40625f);
            sb.setLength(0);
            sb.append(this.glGame.getResources().getString(R.string.game_next_wave)).append((int) (world.currentLevel.currentWaveStartCountDownMillis() / 1000f) / Settings.timeAcceleration);
            Assets.glText.drawC(sb, 260f, 160f);
            Assets.glText.end();
        }

        // Drawn last so help covers every other running element.
        if (helpPanel.helpPanelShown == true) {
            helpPanel.present(deltaTime);
        }
    }

    /**
     * Slides a full-screen overlay and a sign down from the top, then draws the four menu labels.
     * A resting label slides with the sign at scale 0.48. A pressed label is drawn at a fixed spot
     * at scale 0.44, so pressing it appears to shrink it.
     */
    private void presentPaused() {

        if (pauseY > 160f) {
            pauseY -= 15f;
        }
        if (pauseY < 160f) {
            pauseY = 160f;
        }
        batcher.beginBatch(Assets.loadMenuAtlas(glGame));

        // The 520 by 320 overlay is centred on x 260 and follows pauseY as it slides.
        batcher.drawSprite(520f / 2f, pauseY, 520f, 320f, Assets.bound);
        batcher.endBatch();

        batcher.beginBatch(Assets.backgroundAtlas);
        batcher.drawSprite(258f, pauseY - 160f + 181.5625f, 239.0625f, 296.875f, Assets.sign4);
        batcher.endBatch();

        // With sound enabled the row offers "sound off", and otherwise "sound on".
        soundLabel = Settings.soundEnabled ? glGame.getResources().getString(R.string.game_sound_off) : glGame.getResources().getString(R.string.game_sound_on);
        
        Assets.glTextStroke.begin(82f, 34f, 0f, 1);
        Assets.glTextStroke.setScale(0.48f);
        Assets.glTextStroke.fontPadY = 15;
        
        if (firstTimeCreate == true) {
            firstTimeCreate = false;
        }
        // Game status not picked
        if (resume == false) {
            // Each label is drawn first with glTextStroke at x 260, then with glText one unit over
            // at 261 in the fill color, which gives an outlined look.
            Assets.glTextStroke.drawC(resumeLabel, 260, pauseY - 160f + 228f + 60f);
        }
        if (quit == false) {
            Assets.glTextStroke.drawC(quitLabel, 260, pauseY - 160f + 220);
        }
        if (restart == false) {
            Assets.glTextStroke.drawC(restartLabel, 260, pauseY - 160f + 150);
        }
        if (sound == false) {
            Assets.glTextStroke.drawC(soundLabel, 260, pauseY - 160f + 84);
        }
        Assets.glTextStroke.end();

        Assets.glText.begin(255f, 223f, 90f, 1);
        Assets.glText.setScale(0.48f);
        Assets.glText.fontPadY = 15;
        // Game status not picked
        if (resume == false) {
            Assets.glText.drawC(resumeLabel, 261, pauseY - 160f + 228f + 59f);
        }
        if (quit == false) {
            Assets.glText.drawC(quitLabel, 261, pauseY - 160f + 219);
        }
        if (restart == false) {
            Assets.glText.drawC(restartLabel, 261, pauseY - 160f + 149);
        }
        if (sound == false) {
            Assets.glText.drawC(soundLabel, 261, pauseY - 160f + 84 - 1f);
        }
        Assets.glText.end();

        Assets.glTextStroke.begin(82f, 34f, 0f, 1);
        Assets.glTextStroke.setScale(0.44f);
        Assets.glTextStroke.fontPadY = 15;
        // Game status picked
        if (resume == true) {
            // Pressed labels ignore pauseY. A press can only happen after the menu is at rest, at
            // the 160 position these coordinates assume.
            Assets.glTextStroke.drawC(resumeLabel, 260, 288);
        }
        if (quit == true) {
            Assets.glTextStroke.drawC(quitLabel, 260, 220);
        }
        if (restart == true) {
            Assets.glTextStroke.drawC(restartLabel, 260, 150);
        }
        if (sound == true) {
            Assets.glTextStroke.drawC(soundLabel, 260, 84);
        }
        Assets.glTextStroke.end();

        Assets.glText.begin(255f, 223f, 90f, 1);
        Assets.glText.setScale(0.44f);
        Assets.glText.fontPadY = 15;
        if (resume == true) {
            Assets.glText.drawC(resumeLabel, 261, 287);
        }
        if (quit == true) {
            Assets.glText.drawC(quitLabel, 261, 219);
        }
        if (restart == true) {
            Assets.glText.drawC(restartLabel, 261, 149);
        }
        if (sound == true) {
            Assets.glText.drawC(soundLabel, 261, 83);
        }
        Assets.glText.end();
    }

    /**
     * Draws the result panel with the share, levels, replay and next buttons (each 3 smaller while
     * pressed). It also draws a star rating, the score breakdown and the three star thresholds.
     */
    private void presentLevelEnd(float deltaTime) {
    	
    	batcher.beginBatch(Assets.loadMenuAtlas(glGame));
    	
    	batcher.drawSprite(520f / 2f, 370f / 2f, 369.34738f, 272f, Assets.resultPanel);
    	batcher.drawSprite(520f / 2f, 420f / 2f, 369.34738f, 222f, Assets.parchment);
    	
    	if (fbShare == false) {
            batcher.drawSprite(fbShareButtonPos.x, fbShareButtonPos.y, fbShareButtonSize.x, fbShareButtonSize.y, Assets.fbLikeIcon);                
        } else {
            batcher.drawSprite(fbShareButtonPos.x, fbShareButtonPos.y, fbShareButtonSize.x - 3, fbShareButtonSize.y - 3, Assets.fbLikeIcon);                
        }
    	
    	if (levels == false) {
            batcher.drawSprite(levelsButtonPos.x, levelsButtonPos.y, levelsButtonSize.x, levelsButtonSize.y, Assets.levelsIcon);                
        } else {
            batcher.drawSprite(levelsButtonPos.x, levelsButtonPos.y, levelsButtonSize.x - 3, levelsButtonSize.y - 3, Assets.levelsIcon);                
        }
        if (replay == false) {
        	batcher.drawSprite(replayButtonPos.x, replayButtonPos.y, replayButtonSize.x, replayButtonSize.y, Assets.reloadIcon);
        } else {
        	batcher.drawSprite(replayButtonPos.x, replayButtonPos.y, replayButtonSize.x - 3, replayButtonSize.y - 3, Assets.reloadIcon);
        }
        if (next == false) {
            batcher.drawSprite(nextButtonPos.x, nextButtonPos.y, nextButtonSize.x, nextButtonSize.y, Assets.rightButton);
        } else {
            batcher.drawSprite(nextButtonPos.x, nextButtonPos.y, nextButtonSize.x - 3, nextButtonSize.y - 3, Assets.rightButton);
        }
        
        // Thresholds are checked from highest to lowest with strict comparisons. With thresholds
        // 1000, 2000 and 3000, a score of 2500 shows two stars and a score of exactly 2000 shows
        // one.
        if (world.currentLevel.totalLevelScore > Settings.starsScoreLevel[Settings.currentGameLevel - 1][2]) {
        	batcher.drawSprite(260f, 160f, 91.69811f, 30f, Assets.threeStars);
        } else if (world.currentLevel.totalLevelScore > Settings.starsScoreLevel[Settings.currentGameLevel - 1][1]) {
        	batcher.drawSprite(260f, 160f, 91.69811f, 30f, Assets.twoStars);
        } else if (world.currentLevel.totalLevelScore > Settings.starsScoreLevel[Settings.currentGameLevel - 1][0]) {
        	batcher.drawSprite(260f, 160f, 91.69811f, 30f, Assets.oneStar);
        } else {
        	batcher.drawSprite(260f, 160f, 91.69811f, 30f, Assets.noStars);
        }
        
    	batcher.endBatch();
    	
    	Assets.glTextStroke.begin(140f, 72f, 22f, 1);
    	Assets.glTextStroke.setScale(0.48f);
    	Assets.glTextStroke.drawCX(glGame.getResources().getString(R.string.game_level_cleared), 260f, 280f);
    	Assets.glTextStroke.end();
    	
    	Assets.glText.begin(140f, 72f, 22f, 1);
        Assets.glText.setScale(0.35f);        
        Assets.glText.drawCX(glGame.getResources().getString(R.string.game_basic_score) + world.currentLevel.levelScore, 260f, 250f);
        // The gate bonus line shows current/default resistance and current times 20, so 7 of 10
        // shows 140. The time line shows minutes:seconds without padding and 10000 divided by the
        // whole seconds, so 125 s shows 2:5 and 80.
        Assets.glText.drawCX(glGame.getResources().getString(R.string.game_gate_bonus) + world.currentLevel.gate.currentResistance + "/" + world.currentLevel.gate.defaultResistance + "): " + (world.currentLevel.gate.currentResistance * 20), 260f, 225f);
        Assets.glText.drawCX(glGame.getResources().getString(R.string.game_time_bonus) + (int)world.levelTime / 60 + ":" + (int)world.levelTime % 60 + "): " + (10000/ (int)world.levelTime), 260f, 200f);
        Assets.glText.drawCX(glGame.getResources().getString(R.string.game_resources) + world.currentLevel.resources , 260f, 175f);
        
        Assets.glText.setScale(0.48f);
        Assets.glText.drawCX(glGame.getResources().getString(R.string.game_total_score) + world.currentLevel.totalLevelScore, 260f, 104f);
        Assets.glText.setScale(0.22f);
        // The threshold for each star count is printed under its part of the star sprite.
        Assets.glText.drawCX(""+Settings.starsScoreLevel[Settings.currentGameLevel - 1][0], 228f, 132f);
        Assets.glText.drawCX(""+Settings.starsScoreLevel[Settings.currentGameLevel - 1][1], 260f, 132f);
        Assets.glText.drawCX(""+Settings.starsScoreLevel[Settings.currentGameLevel - 1][2], 290f, 132f);
        Assets.glText.end();
    }
    
    /**
     * The failure panel shows only the levels and replay buttons, a wrapped failure message and a
     * total-score line with a literal 0.
     */
    private void presentGameOver(float deltaTime) {
    	
    	batcher.beginBatch(Assets.loadMenuAtlas(glGame));
    	
    	batcher.drawSprite(520f / 2f, 370f / 2f, 369.34738f, 272f, Assets.resultPanel);
    	batcher.drawSprite(520f / 2f, 420f / 2f, 369.34738f, 222f, Assets.parchment);
    	
    	if (levels == false) {
            batcher.drawSprite(levelsButtonPos.x, levelsButtonPos.y, levelsButtonSize.x, levelsButtonSize.y, Assets.levelsIcon);                
        } else {
            batcher.drawSprite(levelsButtonPos.x, levelsButtonPos.y, levelsButtonSize.x - 3, levelsButtonSize.y - 3, Assets.levelsIcon);                
        }
        if (replay == false) {
        	batcher.drawSprite(replayButtonPos.x, replayButtonPos.y, replayButtonSize.x, replayButtonSize.y, Assets.reloadIcon);
        } else {
        	batcher.drawSprite(replayButtonPos.x, replayButtonPos.y, replayButtonSize.x - 3, replayButtonSize.y - 3, Assets.reloadIcon);
        }
        
    	batcher.endBatch();
    	
    	Assets.glTextStroke.begin(140f, 72f, 22f, 1);
    	Assets.glTextStroke.setScale(0.48f);
    	Assets.glTextStroke.drawCX(glGame.getResources().getString(R.string.game_level_failed), 260f, 280f);
    	Assets.glTextStroke.end();
    	
    	Assets.glText.begin(140f, 72f, 22f, 1);
        Assets.glText.setScale(0.35f);
        // The wrapped message uses a larger line padding, and fontPadY is put back to 7 at the end
        // for later text.
        Assets.glText.fontPadY = 26;
        
        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.game_failed));
        Assets.glText.drawCentered(sb, 135f, 230f, 370f);
        
        Assets.glText.setScale(0.48f);
        
        Assets.glText.drawCX(glGame.getResources().getString(R.string.game_total_score) + "0", 260f, 120f);
        Assets.glText.end();
        
        Assets.glText.fontPadY = 7;
    }

    @Override
    public void pause() {
        if (gameState == GAME_RUNNING) {
            gameState = GAME_PAUSED;
            world.worldState = World.WORLD_STATE_PAUSED;
        }

        world.currentLevel.disposeBackground();

        Assets.disposeObjectsAtlas();
        Assets.disposeFieldsAtlas();

        Assets.disposeAddonPanelAtlas();

        if (music != null) {
            music.dispose();
            music = null;
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void resumeAfterSplash() {
        world.currentLevel.loadBackground();
        Assets.loadObjectsAtlas(glGame);
        Assets.loadFieldsAtlas(glGame);

        if (addonPanel.addonShown == true) {
            Assets.loadAddonPanelAtlas(glGame);
        }
        if (quickShopPanel.quickShopShown == true || quickPowerUpPanel.quickPowerUpShown == true
            || helpPanel.helpPanelShown == true) {
            Assets.loadMenuAtlas(glGame);
        }

        // pause() disposed the old track, so a fresh one is fetched. A paused game starts it again
        // through the resume path.
        music = world.currentLevel.getLevelMusic();
        music.setLooping(true);

        if (gameState == GAME_READY) {
            Assets.playMusic(Assets.menuBackgroundMusic);
        }
        if (gameState == GAME_OVER) {
            Assets.playMusic(Assets.failMusic);
        }
        if (gameState == GAME_LEVEL_END) {
            Assets.playMusic(Assets.successMusic);
        }
    }

    @Override
    public void dispose() {//dispose all objects from this screen ( LEVEL )
        world.currentLevel.disposeBackground();
        Assets.disposeObjectsAtlas();
        Assets.disposeFieldsAtlas();
        Assets.disposeAddonPanelAtlas();

        if (music != null) {
            music.dispose();
            music = null;
        }

    }

    /**
     * Draws the last ready panel: text boxes for enemies and vegetables, the add-on, special
     * shots, waves, gate, resources and star thresholds. It also draws play, plus quit when an
     * add-on is applied or edit when none is. Play and quit slide in from the right, and edit from
     * the left.
     */
    private void presentLevelInfo() {

        if (signY > 160f) {
            signY -= 15f;
        }
        if (signY < 160f) {
            signY = 160f;
        }

        batcher.beginBatch(Assets.loadMenuAtlas(glGame));
        
        batcher.drawSprite(112.0f, 202.0f, 212.0f, 92.0f, Assets.textBackground);
        batcher.drawSprite(333.0f, 202.0f, 212.0f, 92.0f, Assets.textBackground); //carnivores / vegetables

        batcher.drawSprite(112.0f, 128.0f, 212.0f, 50.0f, Assets.textBackground); //add-on
        batcher.drawSprite(333.0f, 128.0f, 212.0f, 50.0f, Assets.textBackground); //special shots

        batcher.drawSprite(278.0f, 77.0f, 102.0f, 48.0f, Assets.textBackground);
        batcher.drawSprite(386.0f, 77.0f, 102.0f, 48.0f, Assets.textBackground);

        batcher.drawSprite(56.0f, 77.0f, 102.0f, 48.0f, Assets.textBackground);
        batcher.drawSprite(167.0f, 77.0f, 102.0f, 48.0f, Assets.textBackground);

        // when there is an addon, there are no edit
        if (readyPlay == false) {
            batcher.drawSprite(395f + (signY - 160f), 294f, 74f, 46f, Assets.playButton);
        } else {
            batcher.drawSprite(395, 294f, 69f, 41f, Assets.playButton);
        }

        if (world.currentLevel.levelAddOn != null) {
            if (readyQuit == false) {
                batcher.drawSprite(315f + (signY - 160f), 294f, 74f, 46f, Assets.quitButton);
            } else {
                batcher.drawSprite(315, 294f, 69f, 41f, Assets.quitButton);
            }
        }

        if (world.currentLevel.levelAddOn == null) {
            if (readyPowerUp == false) {
                // Edit is offset by -(signY - 160), so it slides in from the left while the other
                // buttons come from the right.
                batcher.drawSprite(186f - (signY - 160f), 128f, 53f, 32.013424f, Assets.editButton);
            } else {
                batcher.drawSprite(186f, 128f, 48f, 28.993288f, Assets.editButton);
            }
        } else {
            // The add-on icon is picked by ordinal groups: 0 to 2 stomach, 3 to 5 resources, 6 to
            // 8 special shots, 9 to 11 gate. Any other ordinal draws no icon.
            if (world.currentLevel.levelAddOn.ordinal() <= 8 && world.currentLevel.levelAddOn.ordinal() >= 6) {
                batcher.drawSprite(195f, 128f, 25, 30.128204f, Assets.specialShotsIcon);
            } else if (world.currentLevel.levelAddOn.ordinal() <= 2) {
                batcher.drawSprite(195f, 128f, 25, 27.5f, Assets.stomachIcon);
            } else if (world.currentLevel.levelAddOn.ordinal() <= 5 && world.currentLevel.levelAddOn.ordinal() >= 3) {
                batcher.drawSprite(195f, 128f, 25f, 25.18116f, Assets.resourcesIcon);
            } else if (world.currentLevel.levelAddOn.ordinal() <= 11 && world.currentLevel.levelAddOn.ordinal() >= 9) {
                batcher.drawSprite(195f, 128f, 25, 22.397959f, Assets.gateIcon);
            }
        }

        // Each present enemy type fills one slot of a two-row grid, x from 30 to 190 by 40. Slot 0
        // and slots 5 to 9 all use meatEaterIcon.
        if (world.currentLevel.carnivorousPresent[0]) {
            batcher.drawSprite(30, 210f, 34f, 34f, Assets.meatEaterIcon);
        }
        if (world.currentLevel.carnivorousPresent[1]) {
            batcher.drawSprite(30, 175f, 34f, 34f, Assets.fatMeatEaterIcon);
        }
        if (world.currentLevel.carnivorousPresent[2]) {
            batcher.drawSprite(70, 210f, 34f, 34f, Assets.butcherIcon);
        }
        if (world.currentLevel.carnivorousPresent[3]) {
            batcher.drawSprite(70, 175f, 34f, 34f, Assets.corporationMyrmidonIcon);
        }
        if (world.currentLevel.carnivorousPresent[4]) {
            batcher.drawSprite(110, 210f, 34f, 34f, Assets.destroyerIcon);
        }
        if (world.currentLevel.carnivorousPresent[5]) {
            batcher.drawSprite(110, 175f, 34f, 34f, Assets.meatEaterIcon);
        }
        if (world.currentLevel.carnivorousPresent[6]) {
            batcher.drawSprite(150, 210f, 34f, 34f, Assets.meatEaterIcon);
        }
        if (world.currentLevel.carnivorousPresent[7]) {
            batcher.drawSprite(150, 175f, 34f, 34f, Assets.meatEaterIcon);
        }
        if (world.currentLevel.carnivorousPresent[8]) {
            batcher.drawSprite(190, 210f, 34f, 34f, Assets.meatEaterIcon);
        }
        if (world.currentLevel.carnivorousPresent[9]) {
            batcher.drawSprite(190, 175f, 34f, 34f, Assets.meatEaterIcon);
        }

        // Allowed vegetables fill the same two-row layout, x from 250 to 410. Slot 9 uses
        // deniedPlantIcon.
        if (world.currentLevel.vegetablesAllowed[0]) {
            batcher.drawSprite(250, 210f, 34f, 34f, Assets.zucchiniIcon);
        }
        if (world.currentLevel.vegetablesAllowed[1]) {
            batcher.drawSprite(250, 175f, 34f, 34f, Assets.lettuceIcon);
        }
        if (world.currentLevel.vegetablesAllowed[2]) {
            batcher.drawSprite(290, 210f, 34f, 34f, Assets.waterMelonIcon);
        }
        if (world.currentLevel.vegetablesAllowed[3]) {
            batcher.drawSprite(290, 175f, 34f, 34f, Assets.tomatoIcon);
        }
        if (world.currentLevel.vegetablesAllowed[4]) {
            batcher.drawSprite(330, 210f, 34f, 34f, Assets.bellPepperIcon);
        }
        if (world.currentLevel.vegetablesAllowed[5]) {
            batcher.drawSprite(330, 175f, 34f, 34f, Assets.carrotIcon);
        }
        if (world.currentLevel.vegetablesAllowed[6]) {
            batcher.drawSprite(370, 210f, 34f, 34f, Assets.cherryIcon);
        }
        if (world.currentLevel.vegetablesAllowed[7]) {
            batcher.drawSprite(370, 175f, 34f, 34f, Assets.pearTreeIcon);
        }
        if (world.currentLevel.vegetablesAllowed[8]) {
            batcher.drawSprite(410, 210f, 34f, 34f, Assets.appleTreeIcon);
        }
        if (world.currentLevel.vegetablesAllowed[9]) {
            batcher.drawSprite(410, 175f, 34f, 34f, Assets.deniedPlantIcon);
        }

        if (world.currentLevel.specialDefense != null) {
            batcher.drawSprite(414.0f, 128.0f, 35.0f, 35.0f, world.currentLevel.specialDefenseIcon);
        }

        // Fixed icons beside the resources, gate and waves boxes, plus three star strips whose
        // thresholds are printed at x 410.
        batcher.drawSprite(311.0f, 72.0f, 27.0f, 27.0f, Assets.resourcesIcon);
        batcher.drawSprite(198.0f, 70.0f, 30, 26.87755f, Assets.gateIcon);
        batcher.drawSprite(86.0f, 70.0f, 30, 25.369127f, Assets.waveIcon);

        batcher.drawSprite(360f, 91f, 45.849056f, 15f, Assets.oneStar);
        batcher.drawSprite(360f, 77f, 45.849056f, 15f, Assets.twoStars);
        batcher.drawSprite(360f, 63f, 45.849056f, 15f, Assets.threeStars);
        batcher.endBatch();

        Assets.glText.begin(255f, 223f, 90f, 1);
        Assets.glText.setScale(0.29250002f);
        Assets.glText.fontPadY = 15;

        Assets.glText.draw(glGame.getResources().getString(R.string.game_carnivores), 68, 229);
        Assets.glText.draw(glGame.getResources().getString(R.string.game_vegetables), 288, 229);

        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.game_addon));
        Assets.glText.drawCX(sb, 107f, 130f);
        sb.setLength(0);
        if (world.currentLevel.levelAddOn != null) {
            // The add-on's label is looked up in Settings.LevelAddOnLabelArr by its ordinal, and
            // "-" shows when there is none.
            sb.append(Settings.LevelAddOnLabelArr[world.currentLevel.levelAddOn.ordinal()]);
        }
        else {
            sb.append("-");
        }
        Assets.glText.drawCX(sb, 107f, 110f);

        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.game_special));
        Assets.glText.drawCX(sb, 330f, 130f);

        sb.setLength(0);
        // Zero or fewer shots shows "-" instead of a number.
        if (world.currentLevel.specialDefenseShots > 0) {
            sb.append(world.currentLevel.specialDefenseShots);
        } else {
            sb.append("-");
        }
        Assets.glText.drawCX(sb, 330f, 110f);

        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.game_waves));
        Assets.glText.drawCX(sb, 52f, 82f);
        sb.setLength(0);
        sb.append(world.currentLevel.nrOfWaves);
        Assets.glText.drawCX(sb, 52f, 62f);

        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.game_gate));        
        Assets.glText.drawCX(sb, 162f, 82f);
        sb.setLength(0);
        sb.append(world.currentLevel.gate.defaultResistance);
        Assets.glText.drawCX(sb, 162f, 62f);

        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.gen_resources));
        Assets.glText.drawCX(sb, 275f, 82f);
        sb.setLength(0);
        sb.append(world.currentLevel.resources);
        Assets.glText.drawCX(sb, 275f, 62f);

        Assets.glText.drawC(""+Settings.starsScoreLevel[Settings.currentGameLevel-1][0], 410f, 91f);
        Assets.glText.drawC(""+Settings.starsScoreLevel[Settings.currentGameLevel-1][1], 410f, 77f);
        Assets.glText.drawC(""+Settings.starsScoreLevel[Settings.currentGameLevel-1][2], 410f, 63f);
        
        Assets.glText.end();
    }

    /**
     * Draws the tips panel: background, previous and next arrows, the wrapped tip text, and a
     * title made of the tip string and its number. It is called from presentRunning() after the
     * info bar, so the shop and power-up panels can cover it.
     */
    public void drawTipsPanel() {
    	
    	batcher.beginBatch(Assets.loadMenuAtlas(glGame));
    	
    	batcher.drawSprite(260f, 180f, 290f, 250f, Assets.resultPanel);
    	batcher.drawSprite(260f, 155f, 280f, 180f, Assets.parchment);
    	
    	if (prevTipsButtonPressed == false) {
            // The previous button reuses rightButton rotated 180 degrees. Both buttons are drawn 4
            // smaller while pressed.
            batcher.drawSprite(prevTipsButtonPos.x, prevTipsButtonPos.y, prevNextTipsButtonSize.x, prevNextTipsButtonSize.y, 180f, Assets.rightButton);
        } else {
            batcher.drawSprite(prevTipsButtonPos.x, prevTipsButtonPos.y, prevNextTipsButtonSize.x - 4, prevNextTipsButtonSize.y - 4, 180f, Assets.rightButton);
        }
        if (nextTipsButtonPressed == false) {
            batcher.drawSprite(nextTipsButtonPos.x, nextTipsButtonPos.y, prevNextTipsButtonSize.x, prevNextTipsButtonSize.y, Assets.rightButton);
        } else {
            batcher.drawSprite(nextTipsButtonPos.x, nextTipsButtonPos.y, prevNextTipsButtonSize.x - 4, prevNextTipsButtonSize.y - 4, Assets.rightButton);
        }
        
    	batcher.endBatch();

        // Wrapping happens here at draw time. For example, next on tip 9 gives 10, which shows as
        // 1, and previous on tip 1 gives 0, which shows as 9.
        if (tipsNr > 9) {
            tipsNr = 1;
        }
        if (tipsNr < 1) {
            tipsNr = 9;
        }

        sb.setLength(0);
        // Each number from 1 to 9 maps to its own tip string; after the wrap above no other value
        // reaches this switch.
        switch (tipsNr) {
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
        Assets.glText.begin(140f, 72f, 22f, 1);
        Assets.glText.setScale(0.26f);
        Assets.glText.fontPadY = 18;

        // The tip is wrapped to a 370-unit-wide block with padding 18, below the title at y 280.
        Assets.glText.drawCentered(sb, 155f, 210f, 370f);

        Assets.glText.end();

        Assets.glText.begin();
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY = 18;

        sb.setLength(0);
        sb.append(this.glGame.getResources().getString(R.string.tip)).append(tipsNr);
        Assets.glText.drawC(sb, 255f, 280f);

        Assets.glText.end();

        // fontPadY goes back to 7, the value presentRunning() also uses, so later text is not
        // drawn with the tips spacing.
        Assets.glText.fontPadY = 7;
    }
}
