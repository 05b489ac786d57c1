/*
 * Shows a logo and a progress bar while game resources load in timed stages, then hands control to
 * a target screen. The update method runs at most one stage per call, and only once more than 0.1
 * seconds have passed since the previous stage; the flags step1 to step4 record progress, and
 * present reads them to pick the bar image. On first creation the stages build the database,
 * settings, vibrator, sounds, fonts, background regions and menu atlas; otherwise only audio and
 * Assets are reloaded. After all four stages and one more delay, it resumes and shows
 * targetScreen, requests ads unless inAppBill is set, and disposes the splash atlas.
 */
package com.pelrano.games.vegezio;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.Screen;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.GLText;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.gl.Texture;
import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.framework.impl.GLScreen;
import com.pelrano.games.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class SplashScreen extends GLScreen {
    Camera2D guiCam;
    SpriteBatcher batcher;
    VegezioGame glGame;
    List<Input.KeyEvent> keyEvents;
    List<Input.TouchEvent> touchEvents;
    Vector2 touchPoint;
    Input.KeyEvent keyEvent;
    Input.TouchEvent event;
    float stateTime = 0;
    float waitTime = 0;
    boolean finishLoadAssets = false;
    Screen targetScreen = null;

    /**
     * Set strictly in order 1 to 4; present maps the highest one set to the 25, 50, 75 or 100 bar.
     */
    boolean step1 = false, step2 = false, step3 = false, step4 = false;

    public SplashScreen(VegezioGame game) {
        super(game);

        glGame = game;

        guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
        batcher = new SpriteBatcher(glGame.getGLGraphics(), 10);

        touchPoint = new Vector2();

        stateTime = 0;
        waitTime = 0;

        // By default the splash leads to the main screen, after that screen has been reset.
        targetScreen = VegezioGame.mainScreen.reset();
    }

    /**
     * Disposes and reloads the splash atlas, then clears all stage flags and the finish flag so
     * the load sequence starts again toward the given screen. It returns this so the call can be
     * chained.
     */
    public SplashScreen reset(Screen targetScreen) {
        this.targetScreen = targetScreen;

        finishLoadAssets = false;

        Assets.disposeSplashScreenAtlas();
        Assets.loadSplashScreenAtlas(glGame);

        stateTime = 0;
        waitTime = 0;

        step1 = false;
        step2 = false;
        step3 = false;
        step4 = false;

        return this;
    }

    @Override
    public SplashScreen reset() {
        return reset(VegezioGame.mainScreen);
    }

    @Override
    public void update(float deltaTime) {
        stateTime += deltaTime;

        // Loading waits until stateTime passes 0.1 s, and once finishLoadAssets is set no stage
        // runs again.
        if (!finishLoadAssets && stateTime > 0.1f) {
            if (glGame.firstTimeCreate) {
                // waitTime holds stateTime at the end of the last stage, so each later stage needs
                // more than 0.1 s on top of it. For example, stage 1 at stateTime 0.12 sets
                // waitTime to 0.12, and stage 2 runs on the first frame after stateTime passes
                // 0.22.
                if (!step1) {
                    // Settings.db is assigned before the game settings and level scores are
                    // loaded.
                    Settings.db = new VegezioDatabaseHelper(glGame);

                    Settings.loadGameSettings(glGame);
                    Settings.loadLevelsScore();

                    // VibratorManager exists only from API level S on, so older devices use the
                    // deprecated vibrator service.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        VibratorManager vibratorManager = (VibratorManager) glGame.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                        Assets.vibrator = vibratorManager.getDefaultVibrator();
                    } else {
                        //noinspection deprecation
                        Assets.vibrator = (Vibrator) glGame.getSystemService(Context.VIBRATOR_SERVICE);
                    }

                    glGame.getAudio().reload(glGame);
                    Assets.loadSounds(glGame);

                    waitTime = stateTime;
                    step1 = true;

                } else if (!step2 && stateTime > waitTime + 0.1f) {
                    Assets.glText = new GLText(glGame.getGLGraphics(), glGame.getAssets());
                    Assets.glTextStroke = new GLText(glGame.getGLGraphics(), glGame.getAssets());
                    Assets.loadFonts();

                    waitTime = stateTime;
                    step2 = true;

                } else if (!step3 && stateTime > waitTime + 0.1f) {
                    Assets.backgroundAtlas = new Texture(glGame, "background.png");
                    // All regions come from one texture: the main background spans 1820 by 1024
                    // from the origin, and the other regions lie from row 1024 down.
                    Assets.mainBackground = new TextureRegion(Assets.backgroundAtlas, 0, 0, 1820, 1024);

                    Assets.background = Assets.mainBackground;

                    Assets.vegezio = new TextureRegion(Assets.backgroundAtlas, 0, 1024, 666, 1024);

                    Assets.sign4 = new TextureRegion(Assets.backgroundAtlas, 666, 1025, 765, 950);
                    Assets.sign2 = new TextureRegion(Assets.backgroundAtlas, 1432, 1024, 616, 692);
                    // The rope starts at the same point as sign2 but uses only its top 234 rows.
                    Assets.rope = new TextureRegion(Assets.backgroundAtlas, 1432, 1024, 616, 234);
                    Assets.title = new TextureRegion(Assets.backgroundAtlas, 1433, 1718, 460, 89);

                    waitTime = stateTime;
                    step3 = true;

                } else if (!step4 && stateTime > waitTime + 0.1f) {
                    Assets.menuAtlasOn = false;
                    Assets.loadMenuAtlas(glGame);

                    waitTime = stateTime;
                    step4 = true;

                } else if (step1 && step2 && step3 && step4 && stateTime > waitTime + 0.1f) {
                    // Clearing this flag makes any later splash run take the lighter reload branch
                    // below.
                    glGame.firstTimeCreate = false;

                    finishLoadAssets = true;

                    // The target is resumed before it becomes the current screen.
                    targetScreen.resumeAfterSplash();
                    glGame.setScreen(targetScreen);

                    glGame.appRater();

                    if (!VegezioGame.inAppBill) {
                        glGame.requestAds();
                        glGame.requestIntAds();
                        glGame.showAds(true);
                    }

                    Assets.disposeSplashScreenAtlas();
                }
            } else {
                // Stages 3 and 4 of this path do no work but still add their delays, so the bar
                // advances through every image.
                if (!step1) {
                    glGame.getAudio().reload(glGame);

                    waitTime = stateTime;
                    step1 = true;

                } else if (!step2 && stateTime > waitTime + 0.1f) {
                    Assets.reload(glGame);

                    waitTime = stateTime;
                    step2 = true;

                } else if (!step3 && stateTime > waitTime + 0.1f) {
                    waitTime = stateTime;
                    step3 = true;

                } else if (!step4 && stateTime > waitTime + 0.1f) {
                    waitTime = stateTime;
                    step4 = true;

                } else if (step1 && step2 && step3 && step4 && stateTime > waitTime + 0.1f) {
                    finishLoadAssets = true;

                    targetScreen.resumeAfterSplash();
                    glGame.setScreen(targetScreen);

                    if (!VegezioGame.inAppBill) {
                        glGame.requestAds();
                        glGame.requestIntAds();
                        glGame.showAds(true);
                    }

                    Assets.disposeSplashScreenAtlas();
                }
            }
        }

        // Input is read on every frame, even while stages are still loading.
        touchEvents = game.getInput().getTouchEvents();
        keyEvents = game.getInput().getKeyEvents();

        for (int i = 0; i < keyEvents.size(); i++) {
            keyEvent = keyEvents.get(i);

            // Only the release of the back key acts; it disposes the splash atlas, finishes the
            // activity and returns at once, so any remaining key events are skipped.
            if (keyEvent.type == Input.KeyEvent.KEY_UP && keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                Assets.disposeSplashScreenAtlas();

                glGame.finish();

                return;
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.setViewportAndMatrices();
        gl.glClearColor(0, 0, 0, 1);

        gl.glEnable(GL10.GL_TEXTURE_2D);

        // The texture passed to the batch is the one returned by loadSplashScreenAtlas on every
        // frame.
        batcher.beginBatch(Assets.loadSplashScreenAtlas(glGame));

        batcher.drawSprite(260, 192, 246, 129, Assets.splashScreenLogo);

        if (step4) {
            batcher.drawSprite(260, 90, 240, 18, Assets.splashScreenBar100);
        } else if (step3) {
            batcher.drawSprite(260, 90, 240, 18, Assets.splashScreenBar75);
        } else if (step2) {
            batcher.drawSprite(260, 90, 240, 18, Assets.splashScreenBar50);
        } else if (step1) {
            batcher.drawSprite(260, 90, 240, 18, Assets.splashScreenBar25);
        } else {
            batcher.drawSprite(260, 90, 240, 18, Assets.splashScreenBar0);
        }

        batcher.endBatch();
    }

    @Override
    public void resume() {
        // Resuming restarts the whole sequence toward the same target and reloads the splash
        // atlas.
        reset(targetScreen);
    }

    @Override
    public void resumeAfterSplash() {}

    @Override
    public void pause() {}

    @Override
    public void dispose() {}
}
