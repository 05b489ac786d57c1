/*
 * Shows a level-selection map of 48 level signs spread over four side-by-side background panels,
 * which the player drags horizontally, with a sound toggle and a home button that move with the
 * camera. The constructor computes every level's position and hit rectangle once, and reset(level)
 * points the camera at a level and restarts the slide-in animation. update reads key and touch
 * events. It records which level or button a touch-down landed on and acts only if the touch-up is
 * still inside that same target; otherwise a drag scrolls the camera and the release becomes
 * scroll velocity. present advances the slide-in and the scroll inertia, then draws the
 * backgrounds, buttons, signs, level numbers, best scores, stars and the totals line. The two
 * methods share the pressed flags, the camera position and velocity, so a level that update marks
 * as pressed is drawn smaller by present until touch-up clears it.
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

/**
 * Level layout lives in three parallel 48-slot arrays indexed by level number minus one:
 * positions, hit rectangles and pressed flags. Index i maps to group i / 12, column (i % 12) / 4
 * and row i % 4. For example, level 18 is index 17, which is group 1, column 1, row 1, so its
 * label sits at x 1055 + 550 = 1605, y 232.
 */
public class LevelsScreen extends GLScreen {
    /**
     * The event being handled in the current loop pass of update; it is overwritten on every pass
     * and means nothing between calls.
     */
    Input.TouchEvent event;
    Input.KeyEvent keyEvent;
    /**
     * Both lists are fetched fresh at the start of every update and read only within that call.
     */
    List<Input.KeyEvent> keyEvents;
    /**
     * Built in reset(level) from the saved-animals and fed-carnivorous totals in Settings, then
     * drawn along the top by present.
     */
    String resultString;
    List<Input.TouchEvent> touchEvents;
    /**
     * The 1-based level last passed to reset; it is used only to choose where the camera starts.
     */
    int level = 1;
    /**
     * World-space touch rectangles, 125 wide and 35 tall, reaching 60 units left and 65 right of
     * the label centre, and 23 below to 12 above it.
     */
    Rectangle[] levelBoundsArr;
    Vector2 levelSize;
    /**
     * The world-space centre of each level label before the slide-in offset is added; scores,
     * stars and sign columns are placed relative to it.
     */
    Vector2[] levelPosArr;
    /**
     * Set on construction and on either resume path, and cleared by the next present call.
     */
    boolean firstTimeCreate;
    /**
     * At most one entry is true at a time. Touch-down clears all 48 and then sets only the first
     * unlocked hit, and touch-up clears them all again.
     */
    boolean[] levelPressedArr;
    /**
     * Text scales before present multiplies them by 520 / 320: 0.18 becomes 0.2925 for normal
     * labels and 0.16 becomes 0.26 for pressed ones and the totals line.
     */
    float fontSize, fontSizePressed;
    // Кнопки
    float velocity; // Скорость прокрутки
    /**
     * Button centres are in screen coordinates, not world coordinates: update hit-tests them
     * against touchToScreen results, and present draws them shifted by the camera x.
     */
    Vector2 homeSize, homePos;
    Vector2 soundSize, soundPos;
    /**
     * Built once in the constructor from centre and size. A 45-unit button centred at (492, 23)
     * spans x 469.5 to 514.5 and y 0.5 to 45.5, and the home rectangle spans x 413.5 to 458.5, so
     * the two do not overlap.
     */
    Rectangle soundBounds, homeBounds;
    /**
     * Set on touch-down when the finger lands on that button. While set they block drag scrolling
     * and fling, and present draws the icon smaller without the slide-in offset.
     */
    boolean sound, home;
    // Плавное появление объектов на сцене
    float signY;
    VegezioGame glGame;
    /**
     * The camera's x position is the scroll offset. reset puts y at 160, and scrolling only ever
     * changes x.
     */
    Camera2D guiCam;
    /**
     * Shared batcher taken from VegezioGame. present opens and closes one batch per atlas in turn.
     */
    SpriteBatcher batcher;
    /**
     * Scratch vectors reused for every event: touchPoint holds world coordinates and touchScreen
     * holds screen coordinates of the same touch.
     */
    Vector2 touchPoint;
    /**
     * The world point where the current drag started. It is not updated while dragging, because
     * moving the camera by the finger's offset from it keeps that world point under the finger.
     */
    Vector2 touchScroll;
    /**
     * The world point from the latest drag step that passed the dead zone; touch-up compares the
     * release with it to size the fling.
     */
    Vector2 prevTouchScroll;
    Vector2 touchScreen;

    /**
     * Builds the fixed layout for all 48 levels. Each array is filled in four groups of 12, one
     * group per background panel, and later code relies on that group-of-12, column-of-4 ordering.
     */
    public LevelsScreen(VegezioGame glGame) {
        super(glGame);

        levelBoundsArr = new Rectangle[48];
        levelSize = new Vector2(48f, 45f);
        levelPosArr = new Vector2[48];
        firstTimeCreate = true;
        levelPressedArr = new boolean[48];
        fontSize = 0.18f;
        fontSizePressed = 0.16f;
        // Кнопки
        velocity = 0.0f; // Скорость прокрутки
        homeSize = new Vector2(45f, 45f);
        homePos = new Vector2(436f, 23f);
        soundSize = new Vector2(45f, 45f);
        soundPos = new Vector2(492f, 23f);
        // The rectangles copy the centre and size values as they are at this point, so changing
        // soundPos or homePos later would move the drawn icons but not their hit areas.
        soundBounds = new Rectangle(soundPos.x - soundSize.x / 2, soundPos.y - soundSize.y / 2, soundSize.x, soundSize.y);
        homeBounds = new Rectangle(homePos.x - homeSize.x / 2, homePos.y - homeSize.y / 2, homeSize.x, homeSize.y);
        sound = false;
        home = false;
        // Плавное появление объектов на сцене
        signY = 480f;

        this.glGame = glGame;
        // Its world mapping is used for level hit tests and its screen mapping for button hit
        // tests.
        guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
        batcher = VegezioGame.SPRITE_BATCHER;
        touchPoint = new Vector2();
        touchScroll = new Vector2();
        prevTouchScroll = new Vector2();
        touchScreen = new Vector2();

        // Four passes with x = 0, 3, 6, 9 start at i = x * 4 = 0, 12, 24, 36, and each covers 12
        // consecutive flags, so all 48 begin unpressed.
        for (int x = 0; x < 12; x += 3) {
            int i = x * 4;

            levelPressedArr[i++] = false;
            levelPressedArr[i++] = false;
            levelPressedArr[i++] = false;
            levelPressedArr[i++] = false;

            levelPressedArr[i++] = false;
            levelPressedArr[i++] = false;
            levelPressedArr[i++] = false;
            levelPressedArr[i++] = false;

            levelPressedArr[i++] = false;
            levelPressedArr[i++] = false;
            levelPressedArr[i++] = false;
            levelPressedArr[i] = false;
        }

        // Позиции уровней: по три столбца на каждый сезон
        for (int x = 0; x < 12; x += 3) {
            // curX is the left offset of the group's panel: 0, 1055, 2110 and 3165 for the four
            // groups.
            float curX = x * 1055f / 3;

            int i = x * 4;

            // The first column of the group holds four rows from y 282 down to 130. Indices run
            // down a column before moving right, so levels 1 to 4 share x 300.
            levelPosArr[i++] = new Vector2(curX + 300f, 282f);
            levelPosArr[i++] = new Vector2(curX + 300f, 232f);
            levelPosArr[i++] = new Vector2(curX + 300f, 182f);
            levelPosArr[i++] = new Vector2(curX + 300f, 130f);

            // The second column is at +550 and the third at +800. In the last group this puts
            // levels 41 to 44 at x 3715 and levels 45 to 48 at x 3965.
            levelPosArr[i++] = new Vector2(curX + 550f, 282f);
            levelPosArr[i++] = new Vector2(curX + 550f, 232f);
            levelPosArr[i++] = new Vector2(curX + 550f, 182f);
            levelPosArr[i++] = new Vector2(curX + 550f, 130f);

            levelPosArr[i++] = new Vector2(curX + 800f, 282f);
            levelPosArr[i++] = new Vector2(curX + 800f, 232f);
            levelPosArr[i++] = new Vector2(curX + 800f, 182f);
            levelPosArr[i] = new Vector2(curX + 800f, 130f);
        }

        // Смотрим границы каждого уровня
        for (int x = 0; x < 12; x += 3) {
            // i and j start at the group base and advance together. On each pre-increment line the
            // left index ++j is evaluated before the right side, and levelPosArr[++i].x increments
            // i before levelPosArr[i].y reads that same slot, so every rectangle pairs with its
            // own position.
            int i = x * 4;

            // Level 1 at (300, 282) gets a rectangle starting at (240, 259) of size 125 x 35,
            // which covers x 240 to 365 and y 259 to 294.
            levelBoundsArr[i] = new Rectangle(levelPosArr[i].x - 60f, levelPosArr[i].y - 23f, 125f, 35f);
            int j = i;
            levelBoundsArr[++j] = new Rectangle(levelPosArr[++i].x - 60f, levelPosArr[i].y - 23f, 125f, 35f);
            levelBoundsArr[++j] = new Rectangle(levelPosArr[++i].x - 60f, levelPosArr[i].y - 23f, 125f, 35f);
            levelBoundsArr[++j] = new Rectangle(levelPosArr[++i].x - 60f, levelPosArr[i].y - 23f, 125f, 35f);

            levelBoundsArr[++j] = new Rectangle(levelPosArr[++i].x - 60f, levelPosArr[i].y - 23f, 125f, 35f);
            levelBoundsArr[++j] = new Rectangle(levelPosArr[++i].x - 60f, levelPosArr[i].y - 23f, 125f, 35f);
            levelBoundsArr[++j] = new Rectangle(levelPosArr[++i].x - 60f, levelPosArr[i].y - 23f, 125f, 35f);
            levelBoundsArr[++j] = new Rectangle(levelPosArr[++i].x - 60f, levelPosArr[i].y - 23f, 125f, 35f);

            levelBoundsArr[++j] = new Rectangle(levelPosArr[++i].x - 60f, levelPosArr[i].y - 23f, 125f, 35f);
            levelBoundsArr[++j] = new Rectangle(levelPosArr[++i].x - 60f, levelPosArr[i].y - 23f, 125f, 35f);
            levelBoundsArr[++j] = new Rectangle(levelPosArr[++i].x - 60f, levelPosArr[i].y - 23f, 125f, 35f);
            levelBoundsArr[++j] = new Rectangle(levelPosArr[++i].x - 60f, levelPosArr[i].y - 23f, 125f, 35f);
        }
    }

    /**
     * level must be 1 to 48; any other value indexes outside levelPosArr and throws. Returns this
     * so the caller can pass the result straight to setScreen.
     */
    public LevelsScreen reset(int level) {
        this.level = level;
        // Centres the camera on the level's column, so level 18 gives x 1605. Every stored x lies
        // between 300 and 3965, inside the 260 to 3980 range that scrolling keeps to.
        guiCam.position.set(levelPosArr[this.level-1].x, 160);

        // Плавное появление объектов на сцене
        signY = 480;

        // The totals are read from Settings only here, so the line keeps the values from the last
        // reset while the screen stays open.
        resultString =
                glGame.getResources().getString(
                        R.string.result_msg,
                        Settings.getTotalAnimalsSavedCount(),
                        Settings.getTotalCarnivorousFedCount()
                );

        return this;
    }

    /**
     * The default entry puts the camera on level 1, at x 300.
     */
    @Override
    public LevelsScreen reset() {
        return reset(1);
    }

    // Обработка ввода на сцене выбора уровней

    @Override
    public void update(float deltaTime) {
        // Both lists are consumed in full every frame, with keys handled before touches.
        touchEvents = game.getInput().getTouchEvents();
        keyEvents = game.getInput().getKeyEvents();

        // Назатие кнопки Back
        int listSize = keyEvents.size();
        // Any Back release switches to the main menu. The loop does not stop there, and the touch
        // events from the same frame are still handled afterwards.
        for (int i = 0; i < listSize; i++) {
            keyEvent = keyEvents.get(i);
            if (keyEvent.type == Input.KeyEvent.KEY_UP && keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                game.setScreen(VegezioGame.mainScreen.reset());
            }
        }

        // Обработка нажатий
        listSize = touchEvents.size();
        // Events are handled in arrival order, so a down, drag and up delivered in one frame are
        // all applied within this call.
        for (int i = 0; i < listSize; i++) {
            event = touchEvents.get(i);

            // Нажатие пальца
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                // Перевод координат нажатия в координаты камеры
                touchPoint.set(event.x, event.y);
                // World coordinates include the camera scroll, which matches the world-space level
                // rectangles.
                guiCam.touchToWorld(touchPoint);
                // Сброс флагов нажатия
                for (int x = 0; x < 48; x++) {
                    // Every new touch-down starts from a clean state, clearing the level flags
                    // here and the button flags just below, so a press left unfinished by an
                    // earlier touch cannot carry over.
                    levelPressedArr[x] = false;
                }

                sound = false;
                home = false;

                // Наетх нажатие на уровень
                for (int x = 0; x < 48; x++) {
                    // Only unlocked levels can be pressed: index x is level x + 1, which is
                    // compared against nextPlayableLevel. With nextPlayableLevel 5, indices 0 to 4
                    // qualify. The break keeps at most one flag set.
                    if (x + 1 <= Settings.nextPlayableLevel && OverlapTester.pointInRectangle(levelBoundsArr[x], touchPoint)) {
                        levelPressedArr[x] = true;
                        break;
                    }
                }

                // Наетх нажатие на кнопку
                touchScreen.set(event.x, event.y);
                // Buttons are tested in screen coordinates because their rectangles do not move
                // with the camera. Home is tested only when sound missed.
                guiCam.touchToScreen(touchScreen);
                if (OverlapTester.pointInRectangle(soundBounds, touchScreen))
                    sound = true;
                else if (OverlapTester.pointInRectangle(homeBounds, touchScreen))
                    home = true;
                else {
                    //Scroll levels
                    touchScroll.set(touchPoint.x, touchPoint.y);
                    // A touch that misses both buttons becomes a scroll anchor, even if it also
                    // pressed a level. Zeroing velocity stops any fling that was still running.
                    prevTouchScroll.set(touchPoint.x, touchPoint.y);
                    velocity = 0.0f;
                }
            }

            // Перемещение пальца по экрану
            if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
                // Перевод координат нажатия в координаты камеры
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                // A held or moving finger cancels inertia; velocity is rebuilt only at touch-up.
                velocity = 0;

                // Scroll sign
                if (touchPoint.dist(touchScroll) > 8 && (!sound && !home)) {
                    // The 8-unit dead zone keeps the small jitter of a tap from scrolling. The
                    // camera moves opposite to the finger's offset from the anchor: with the
                    // anchor at x 500 and the finger at 520, the camera goes from 800 to 780. A
                    // step that would leave the open range 260 to 3980 is skipped entirely, not
                    // clamped.
                    if (guiCam.position.x - (touchPoint.x - touchScroll.x) > 260
                            && guiCam.position.x - (touchPoint.x - touchScroll.x) < 3980)
                        guiCam.position.sub(touchPoint.x - touchScroll.x, 0);
                    // Stored in world coordinates taken before this step shifted the camera; the
                    // release point is later compared with it to size the fling.
                    prevTouchScroll.set(touchPoint);
                }
            }

            // Поднятие пальца
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                // Перевод координат нажатия в координаты камеры
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                // Перевод координат нажатия в координаты экрана
                touchScreen.set(event.x, event.y);
                guiCam.touchToScreen(touchScreen);

                // Velocity starts at zero here and is set further down only when the release ends
                // a scroll.
                velocity = 0;

                // Вкл./ выкл. звука
                if (sound && OverlapTester.pointInRectangle(soundBounds, touchScreen)) {
                    // Toggles only when the finger both pressed and released on the sound button.
                    // The click plays after the flag flips. Music resumes only when sound and
                    // music are both enabled; otherwise it is paused.
                    Settings.soundEnabled = !Settings.soundEnabled;
                    Assets.playSound(Assets.clickSound);
                    if (Settings.soundEnabled && Settings.musicEnabled) {
                        Assets.playMusic(Assets.menuBackgroundMusic);
                    } else
                        Assets.pauseMusic(Assets.menuBackgroundMusic);
                }
                // Возврат в главное меню
                if (home && OverlapTester.pointInRectangle(homeBounds, touchScreen)) {
                    // Fires only when press and release both fall inside the home rectangle, so
                    // sliding off the button before lifting cancels it.
                    Assets.playSound(Assets.clickSound);
                    game.setScreen(VegezioGame.mainScreen.reset());
                }

                // A level is chosen only if it was pressed on touch-down and the release is still
                // inside its world-space rectangle, so sliding off the sign before lifting cancels
                // the choice.
                boolean levelSelected = false;
                for (int x = 0; x < 48; x++) {
                    if (levelPressedArr[x] && OverlapTester.pointInRectangle(levelBoundsArr[x], touchPoint)) {
                        Assets.playSound(Assets.clickSound);

                        // currentGameLevel is 1-based, hence x + 1, and it is set before
                        // gameScreen.reset() is called.
                        Settings.currentGameLevel = x + 1;
                        game.setScreen(VegezioGame.gameScreen.reset());

                        levelSelected = true;
                        break;
                    }
                }

                // Инерция прокрутки, если уровень не выбран
                if (!levelSelected && !sound && !home) {
                    // The fling speed is the last x difference per second, multiplied by 4: a
                    // difference of 6 over deltaTime 0.016 gives 1500 units per second. dist
                    // measures both axes, so a release can pass the 3-unit test with a small x
                    // part, while a total distance of 3 or less leaves velocity at zero.
                    if (touchPoint.dist(prevTouchScroll) > 3) {
                        velocity = (touchPoint.x - prevTouchScroll.x) / deltaTime * 4.0f;
                    }
                }

                // Обнуляем flag кнопок
                touchScroll.set(touchPoint);
                // The anchors move to the release point and all press state is cleared, so the
                // next touch-down starts fresh.
                prevTouchScroll.set(touchPoint);
                for (int x = 0; x < 48; x++) {
                    levelPressedArr[x] = false;
                }
                sound = false;
                home = false;
            }
        }
    }

    // Отрисовка сцены выбора уровней

    @Override
    public void present(float deltaTime) {
        // Проверка перемещения вывесок
        if (signY > 160)
            signY -= 15;
        // The clamp catches the overshoot: from 480 in steps of 15 the value reaches 165 after 21
        // frames, then 150, which is raised to 160 on the 22nd. The step is per frame, not scaled
        // by deltaTime.
        if (signY < 160)
            signY = 160;

        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        // The projection is set from the camera position before this frame's inertia step further
        // down, so that step only shows from the next frame on.
        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        // Blending stays on for every batch and text pass below and is switched off at the end of
        // this method.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // Four panels, each 1061.875 wide and 320 tall, sit edge to edge with centres at k *
        // 1061.875 + 530.9375 for k = 0 to 3, covering x 0 to 4247.5.
        batcher.beginBatch(Assets.loadSeasonsAtlas(glGame));
        // Зимний фон
        batcher.drawSprite(1061.875f / 2, 320 / 2, 1061.875f, 320f, Assets.winterBackground);
        // Весенний фон
        batcher.drawSprite(1061.875f + (1061.875f / 2), 320 / 2, 1061.875f, 320f, Assets.springBackground);
        // Летний фон
        batcher.drawSprite(1061.875f * 2 + (1061.875f / 2), 320 / 2, 1061.875f, 320f, Assets.summerBackground);
        // Осенний фон
        batcher.drawSprite(1061.875f * 3 + (1061.875f / 2), 320 / 2, 1061.875f, 320f, Assets.autumnBackground);
        batcher.endBatch();

        // Звук и домик
        batcher.beginBatch(Assets.loadMenuAtlas(glGame));
        // An unpressed icon slides in horizontally by signY - 160, starting 320 units to the right
        // and ending at zero. It sits at camera x - 260 + 492, so it keeps its place on screen
        // while scrolling. A pressed icon skips the slide and shrinks by 3. Assets.soundOff is
        // shown while sound is enabled and Assets.soundOn while it is disabled.
        if (!sound)
            batcher.drawSprite(signY - 160 + (guiCam.position.x + soundPos.x - 260), soundPos.y,
                    soundSize.x, soundSize.y, Settings.soundEnabled ? Assets.soundOff : Assets.soundOn);
        else
            batcher.drawSprite(guiCam.position.x + soundPos.x - 260, soundPos.y,
                    soundSize.x - 3, soundSize.y - 3, Settings.soundEnabled ? Assets.soundOff : Assets.soundOn);
        // The home icon follows the same placement rule, using homePos.x 436.
        if (!home)
            batcher.drawSprite(signY - 160 + (guiCam.position.x + homePos.x - 260), homePos.y,
                    homeSize.x, homeSize.y, Assets.homeIcon);
        else
            batcher.drawSprite(guiCam.position.x + homePos.x - 260, homePos.y,
                    homeSize.x - 3, homeSize.y - 3, Assets.homeIcon);
        batcher.endBatch();

        // Scroll levels
        if (guiCam.position.x + velocity * deltaTime > 260
                && guiCam.position.x + velocity * deltaTime < 3980) {
            // The inertia step moves the camera by velocity * deltaTime only when the result stays
            // strictly inside 260 to 3980; otherwise this frame's step is dropped.
            guiCam.position.add(velocity * deltaTime, 0);
        }
        // Velocity decays by 10% every frame whether or not the step was taken, so 1500 falls to
        // about 523 after ten frames.
        velocity *= 0.9f;

        // Вывески и веревки
        batcher.beginBatch(Assets.backgroundAtlas);
        // Draws one sign and rope per column at the x of the column's first level (i, i + 4, i +
        // 8), 12 of each in all. After the slide-in the sign centre is at y 195 and the rope at
        // 327.
        for (int x = 0; x < 12; x += 3) {
            int i = x * 4;

            // Первая вывеска
            batcher.drawSprite(levelPosArr[i].x, signY - 160 + 195, 177.1579f, 220f, Assets.sign4);
            batcher.drawSprite(levelPosArr[i].x, signY - 160 + 327, 172.42735f, 65.5f, Assets.rope);

            // Вторая вывеска
            batcher.drawSprite(levelPosArr[i + 4].x, signY - 160 + 195, 177.1579f, 220f, Assets.sign4);
            batcher.drawSprite(levelPosArr[i + 4].x, signY - 160 + 327, 172.42735f, 65.5f, Assets.rope);

            // Третья вывеска
            batcher.drawSprite(levelPosArr[i + 8].x, signY - 160 + 195, 177.1579f, 220f, Assets.sign4);
            batcher.drawSprite(levelPosArr[i + 8].x, signY - 160 + 327, 172.42735f, 65.5f, Assets.rope);
        }
        batcher.endBatch();

        // Номер уровня
        Assets.glTextStroke.begin(0x52, 0x22, 0x00, 1f);
        // Dark brown outline pass for unlocked, unpressed labels only, at scale 0.18 * 520 / 320 =
        // 0.2925. The fill passes below draw over it shifted by (+1, -1).
        Assets.glTextStroke.setScale(fontSize * 520f / 320f);

        // Cleared on the first frame after construction or after either resume path.
        if (firstTimeCreate)
            firstTimeCreate = false;

        for (int x = 0; x < 12; x += 3) {
            int i = x * 4;

            // Label i is level i + 1, so the test i + 1 <= nextPlayableLevel is the same unlock
            // rule used in update. Pressed labels are left out here and drawn later at the smaller
            // scale.
            if (!levelPressedArr[i] && i + 1 <= Settings.nextPlayableLevel)
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i], levelPosArr[i].x, levelPosArr[i].y + (signY - 160));

            if (!levelPressedArr[i + 1] && i + 2 <= Settings.nextPlayableLevel)
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 1], levelPosArr[i + 1].x, levelPosArr[i + 1].y + (signY - 160));
            if (!levelPressedArr[i + 2] && i + 3 <= Settings.nextPlayableLevel)
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 2], levelPosArr[i + 2].x, levelPosArr[i + 2].y + (signY - 160));
            if (!levelPressedArr[i + 3] && i + 4 <= Settings.nextPlayableLevel)
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 3], levelPosArr[i + 3].x, levelPosArr[i + 3].y + (signY - 160));

            if (!levelPressedArr[i + 4] && i + 5 <= Settings.nextPlayableLevel)
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 4], levelPosArr[i + 4].x, levelPosArr[i + 4].y + (signY - 160));
            if (!levelPressedArr[i + 5] && i + 6 <= Settings.nextPlayableLevel)
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 5], levelPosArr[i + 5].x, levelPosArr[i + 5].y + (signY - 160));
            if (!levelPressedArr[i + 6] && i + 7 <= Settings.nextPlayableLevel)
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 6], levelPosArr[i + 6].x, levelPosArr[i + 6].y + (signY - 160));
            if (!levelPressedArr[i + 7] && i + 8 <= Settings.nextPlayableLevel)
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 7], levelPosArr[i + 7].x, levelPosArr[i + 7].y + (signY - 160));

            if (!levelPressedArr[i + 8] && i + 9 <= Settings.nextPlayableLevel)
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 8], levelPosArr[i + 8].x, levelPosArr[i + 8].y + (signY - 160));
            if (!levelPressedArr[i + 9] && i + 10 <= Settings.nextPlayableLevel)
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 9], levelPosArr[i + 9].x, levelPosArr[i + 9].y + (signY - 160));
            if (!levelPressedArr[i + 10] && i + 11 <= Settings.nextPlayableLevel)
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 10], levelPosArr[i + 10].x, levelPosArr[i + 10].y + (signY - 160));
            if (!levelPressedArr[i + 11] && i + 12 <= Settings.nextPlayableLevel)
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 11], levelPosArr[i + 11].x, levelPosArr[i + 11].y + (signY - 160));
        }

        Assets.glTextStroke.end();

        // Yellow fill for unlocked, unpressed labels, one unit right and one down from the
        // outline.
        Assets.glText.begin(0xff, 0xdf, 0x5a, 1f);
        Assets.glText.setScale(fontSize * 520f / 320f);
        for (int x = 0; x < 12; x += 3) {
            int i = x * 4;

            if (!levelPressedArr[i] && i + 1 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i], levelPosArr[i].x + 1f, levelPosArr[i].y - 1f
                        + (signY - 160));

            if (!levelPressedArr[i + 1] && i + 2 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 1], levelPosArr[i + 1].x + 1f, levelPosArr[i + 1].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 2] && i + 3 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 2], levelPosArr[i + 2].x + 1f, levelPosArr[i + 2].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 3] && i + 4 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 3], levelPosArr[i + 3].x + 1f, levelPosArr[i + 3].y
                        - 1f + (signY - 160));

            if (!levelPressedArr[i + 4] && i + 5 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 4], levelPosArr[i + 4].x + 1f, levelPosArr[i + 4].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 5] && i + 6 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 5], levelPosArr[i + 5].x + 1f, levelPosArr[i + 5].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 6] && i + 7 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 6], levelPosArr[i + 6].x + 1f, levelPosArr[i + 6].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 7] && i + 8 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 7], levelPosArr[i + 7].x + 1f, levelPosArr[i + 7].y
                        - 1f + (signY - 160));

            if (!levelPressedArr[i + 8] && i + 9 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 8], levelPosArr[i + 8].x + 1f, levelPosArr[i + 8].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 9] && i + 10 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 9], levelPosArr[i + 9].x + 1f, levelPosArr[i + 9].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 10] && i + 11 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 10], levelPosArr[i + 10].x + 1f, levelPosArr[i + 10].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 11] && i + 12 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 11], levelPosArr[i + 11].x + 1f, levelPosArr[i + 11].y
                        - 1f + (signY - 160));
        }
        Assets.glText.end();

        // Grey fill for locked labels, the exact complement of the yellow test; locked labels get
        // no outline. With nextPlayableLevel 5, labels 1 to 5 are yellow and 6 to 48 grey.
        Assets.glText.begin(0xb4, 0xb4, 0xb4, 1f);
        Assets.glText.setScale(fontSize * 520f / 320f);
        for (int x = 0; x < 12; x += 3) {
            int i = x * 4;

            if (!levelPressedArr[i] && i + 1 > Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i], levelPosArr[i].x + 1f, levelPosArr[i].y - 1f
                        + (signY - 160));

            if (!levelPressedArr[i + 1] && i + 2 > Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 1], levelPosArr[i + 1].x + 1f, levelPosArr[i + 1].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 2] && i + 3 > Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 2], levelPosArr[i + 2].x + 1f, levelPosArr[i + 2].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 3] && i + 4 > Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 3], levelPosArr[i + 3].x + 1f, levelPosArr[i + 3].y
                        - 1f + (signY - 160));

            if (!levelPressedArr[i + 4] && i + 5 > Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 4], levelPosArr[i + 4].x + 1f, levelPosArr[i + 4].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 5] && i + 6 > Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 5], levelPosArr[i + 5].x + 1f, levelPosArr[i + 5].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 6] && i + 7 > Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 6], levelPosArr[i + 6].x + 1f, levelPosArr[i + 6].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 7] && i + 8 > Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 7], levelPosArr[i + 7].x + 1f, levelPosArr[i + 7].y
                        - 1f + (signY - 160));

            if (!levelPressedArr[i + 8] && i + 9 > Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 8], levelPosArr[i + 8].x + 1f, levelPosArr[i + 8].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 9] && i + 10 > Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 9], levelPosArr[i + 9].x + 1f, levelPosArr[i + 9].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 10] && i + 11 > Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 10], levelPosArr[i + 10].x + 1f, levelPosArr[i + 10].y
                        - 1f + (signY - 160));
            if (!levelPressedArr[i + 11] && i + 12 > Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 11], levelPosArr[i + 11].x + 1f, levelPosArr[i + 11].y
                        - 1f + (signY - 160));
        }
        Assets.glText.end();

        // Отрисовка лучшего результата
        Assets.glText.begin();
        // The best score is column 0 of each levelsScore row. It is drawn only when positive, at
        // scale 0.26, 10 right of and 15 below the label centre, in whatever color the no-argument
        // begin applies.
        Assets.glText.setScale(0.26f);
        for (int x = 0; x < 12; x += 3) {
            int i = x * 4;

            if (Settings.levelsScore[i][0] > 0)
                Assets.glText.drawCY("" + Settings.levelsScore[i][0], levelPosArr[i].x + 10f, levelPosArr[i].y - 15f
                        + (signY - 160));
            if (Settings.levelsScore[i + 1][0] > 0)
                Assets.glText.drawCY("" + Settings.levelsScore[i + 1][0], levelPosArr[i + 1].x + 10f, levelPosArr[i + 1].y
                        - 15f + (signY - 160));
            if (Settings.levelsScore[i + 2][0] > 0)
                Assets.glText.drawCY("" + Settings.levelsScore[i + 2][0], levelPosArr[i + 2].x + 10f, levelPosArr[i + 2].y
                        - 15f + (signY - 160));
            if (Settings.levelsScore[i + 3][0] > 0)
                Assets.glText.drawCY("" + Settings.levelsScore[i + 3][0], levelPosArr[i + 3].x + 10f, levelPosArr[i + 3].y
                        - 15f + (signY - 160));

            if (Settings.levelsScore[i + 4][0] > 0)
                Assets.glText.drawCY("" + Settings.levelsScore[i + 4][0], levelPosArr[i + 4].x + 10f, levelPosArr[i + 4].y
                        - 15f + (signY - 160));
            if (Settings.levelsScore[i + 5][0] > 0)
                Assets.glText.drawCY("" + Settings.levelsScore[i + 5][0], levelPosArr[i + 5].x + 10f, levelPosArr[i + 5].y
                        - 15f + (signY - 160));
            if (Settings.levelsScore[i + 6][0] > 0)
                Assets.glText.drawCY("" + Settings.levelsScore[i + 6][0], levelPosArr[i + 6].x + 10f, levelPosArr[i + 6].y
                        - 15f + (signY - 160));
            if (Settings.levelsScore[i + 7][0] > 0)
                Assets.glText.drawCY("" + Settings.levelsScore[i + 7][0], levelPosArr[i + 7].x + 10f, levelPosArr[i + 7].y
                        - 15f + (signY - 160));

            if (Settings.levelsScore[i + 8][0] > 0)
                Assets.glText.drawCY("" + Settings.levelsScore[i + 8][0], levelPosArr[i + 8].x + 10f, levelPosArr[i + 8].y
                        - 15f + (signY - 160));
            if (Settings.levelsScore[i + 9][0] > 0)
                Assets.glText.drawCY("" + Settings.levelsScore[i + 9][0], levelPosArr[i + 9].x + 10f, levelPosArr[i + 9].y
                        - 15f + (signY - 160));
            if (Settings.levelsScore[i + 10][0] > 0)
                Assets.glText.drawCY("" + Settings.levelsScore[i + 10][0], levelPosArr[i + 10].x + 10f, levelPosArr[i + 10].y
                        - 15f + (signY - 160));
            if (Settings.levelsScore[i + 11][0] > 0)
                Assets.glText.drawCY("" + Settings.levelsScore[i + 11][0], levelPosArr[i + 11].x + 10f, levelPosArr[i + 11].y
                        - 15f + (signY - 160));
        }
        Assets.glText.end();

        // Вывод звезд
        batcher.beginBatch(Assets.loadMenuAtlas(glGame));
        for (int x = 0; x < 12; x += 3) {
            int i = x * 4;

            // The rating tests threshold column 2, then 1, then 0, each with a strict
            // greater-than. With thresholds 100, 200 and 300, a score of 250 earns two stars, and
            // a score of exactly 300 still earns two. Every level gets a star sprite, locked ones
            // included.
            if (Settings.levelsScore[i][0] > Settings.starsScoreLevel[i][2])
                batcher.drawSprite(levelPosArr[i].x - 18f, levelPosArr[i].y - 15f + (signY - 160),
                        39.735847f, 13f, Assets.threeStars);
            else if (Settings.levelsScore[i][0] > Settings.starsScoreLevel[i][1])
                batcher.drawSprite(levelPosArr[i].x - 18f, levelPosArr[i].y - 15f + (signY - 160),
                        39.735847f, 13f, Assets.twoStars);
            else if (Settings.levelsScore[i][0] > Settings.starsScoreLevel[i][0])
                batcher.drawSprite(levelPosArr[i].x - 18f, levelPosArr[i].y - 15f + (signY - 160),
                        39.735847f, 13f, Assets.oneStar);
            else
                batcher.drawSprite(levelPosArr[i].x - 18f, levelPosArr[i].y - 15f + (signY - 160),
                        39.735847f, 13f, Assets.noStars);

            if (Settings.levelsScore[i + 1][0] > Settings.starsScoreLevel[i + 1][2])
                batcher.drawSprite(levelPosArr[i + 1].x - 18f, levelPosArr[i + 1].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.threeStars);
            else if (Settings.levelsScore[i + 1][0] > Settings.starsScoreLevel[i + 1][1])
                batcher.drawSprite(levelPosArr[i + 1].x - 18f, levelPosArr[i + 1].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.twoStars);
            else if (Settings.levelsScore[i + 1][0] > Settings.starsScoreLevel[i + 1][0])
                batcher.drawSprite(levelPosArr[i + 1].x - 18f, levelPosArr[i + 1].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.oneStar);
            else
                batcher.drawSprite(levelPosArr[i + 1].x - 18f, levelPosArr[i + 1].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.noStars);

            if (Settings.levelsScore[i + 2][0] > Settings.starsScoreLevel[i + 2][2])
                batcher.drawSprite(levelPosArr[i + 2].x - 18f, levelPosArr[i + 2].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.threeStars);
            else if (Settings.levelsScore[i + 2][0] > Settings.starsScoreLevel[i + 2][1])
                batcher.drawSprite(levelPosArr[i + 2].x - 18f, levelPosArr[i + 2].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.twoStars);
            else if (Settings.levelsScore[i + 2][0] > Settings.starsScoreLevel[i + 2][0])
                batcher.drawSprite(levelPosArr[i + 2].x - 18f, levelPosArr[i + 2].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.oneStar);
            else
                batcher.drawSprite(levelPosArr[i + 2].x - 18f, levelPosArr[i + 2].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.noStars);

            if (Settings.levelsScore[i + 3][0] > Settings.starsScoreLevel[i + 3][2])
                batcher.drawSprite(levelPosArr[i + 3].x - 18f, levelPosArr[i + 3].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.threeStars);
            else if (Settings.levelsScore[i + 3][0] > Settings.starsScoreLevel[i + 3][1])
                batcher.drawSprite(levelPosArr[i + 3].x - 18f, levelPosArr[i + 3].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.twoStars);
            else if (Settings.levelsScore[i + 3][0] > Settings.starsScoreLevel[i + 3][0])
                batcher.drawSprite(levelPosArr[i + 3].x - 18f, levelPosArr[i + 3].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.oneStar);
            else
                batcher.drawSprite(levelPosArr[i + 3].x - 18f, levelPosArr[i + 3].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.noStars);

            if (Settings.levelsScore[i + 4][0] > Settings.starsScoreLevel[i + 4][2])
                batcher.drawSprite(levelPosArr[i + 4].x - 18f, levelPosArr[i + 4].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.threeStars);
            else if (Settings.levelsScore[i + 4][0] > Settings.starsScoreLevel[i + 4][1])
                batcher.drawSprite(levelPosArr[i + 4].x - 18f, levelPosArr[i + 4].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.twoStars);
            else if (Settings.levelsScore[i + 4][0] > Settings.starsScoreLevel[i + 4][0])
                batcher.drawSprite(levelPosArr[i + 4].x - 18f, levelPosArr[i + 4].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.oneStar);
            else
                batcher.drawSprite(levelPosArr[i + 4].x - 18f, levelPosArr[i + 4].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.noStars);

            if (Settings.levelsScore[i + 5][0] > Settings.starsScoreLevel[i + 5][2])
                batcher.drawSprite(levelPosArr[i + 5].x - 18f, levelPosArr[i + 5].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.threeStars);
            else if (Settings.levelsScore[i + 5][0] > Settings.starsScoreLevel[i + 5][1])
                batcher.drawSprite(levelPosArr[i + 5].x - 18f, levelPosArr[i + 5].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.twoStars);
            else if (Settings.levelsScore[i + 5][0] > Settings.starsScoreLevel[i + 5][0])
                batcher.drawSprite(levelPosArr[i + 5].x - 18f, levelPosArr[i + 5].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.oneStar);
            else
                batcher.drawSprite(levelPosArr[i + 5].x - 18f, levelPosArr[i + 5].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.noStars);

            if (Settings.levelsScore[i + 6][0] > Settings.starsScoreLevel[i + 6][2])
                batcher.drawSprite(levelPosArr[i + 6].x - 18f, levelPosArr[i + 6].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.threeStars);
            else if (Settings.levelsScore[i + 6][0] > Settings.starsScoreLevel[i + 6][1])
                batcher.drawSprite(levelPosArr[i + 6].x - 18f, levelPosArr[i + 6].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.twoStars);
            else if (Settings.levelsScore[i + 6][0] > Settings.starsScoreLevel[i + 6][0])
                batcher.drawSprite(levelPosArr[i + 6].x - 18f, levelPosArr[i + 6].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.oneStar);
            else
                batcher.drawSprite(levelPosArr[i + 6].x - 18f, levelPosArr[i + 6].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.noStars);

            if (Settings.levelsScore[i + 7][0] > Settings.starsScoreLevel[i + 7][2])
                batcher.drawSprite(levelPosArr[i + 7].x - 18f, levelPosArr[i + 7].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.threeStars);
            else if (Settings.levelsScore[i + 7][0] > Settings.starsScoreLevel[i + 7][1])
                batcher.drawSprite(levelPosArr[i + 7].x - 18f, levelPosArr[i + 7].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.twoStars);
            else if (Settings.levelsScore[i + 7][0] > Settings.starsScoreLevel[i + 7][0])
                batcher.drawSprite(levelPosArr[i + 7].x - 18f, levelPosArr[i + 7].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.oneStar);
            else
                batcher.drawSprite(levelPosArr[i + 7].x - 18f, levelPosArr[i + 7].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.noStars);

            if (Settings.levelsScore[i + 8][0] > Settings.starsScoreLevel[i + 8][2])
                batcher.drawSprite(levelPosArr[i + 8].x - 18f, levelPosArr[i + 8].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.threeStars);
            else if (Settings.levelsScore[i + 8][0] > Settings.starsScoreLevel[i + 8][1])
                batcher.drawSprite(levelPosArr[i + 8].x - 18f, levelPosArr[i + 8].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.twoStars);
            else if (Settings.levelsScore[i + 8][0] > Settings.starsScoreLevel[i + 8][0])
                batcher.drawSprite(levelPosArr[i + 8].x - 18f, levelPosArr[i + 8].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.oneStar);
            else
                batcher.drawSprite(levelPosArr[i + 8].x - 18f, levelPosArr[i + 8].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.noStars);

            if (Settings.levelsScore[i + 9][0] > Settings.starsScoreLevel[i + 9][2])
                batcher.drawSprite(levelPosArr[i + 9].x - 18f, levelPosArr[i + 9].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.threeStars);
            else if (Settings.levelsScore[i + 9][0] > Settings.starsScoreLevel[i + 9][1])
                batcher.drawSprite(levelPosArr[i + 9].x - 18f, levelPosArr[i + 9].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.twoStars);
            else if (Settings.levelsScore[i + 9][0] > Settings.starsScoreLevel[i + 9][0])
                batcher.drawSprite(levelPosArr[i + 9].x - 18f, levelPosArr[i + 9].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.oneStar);
            else
                batcher.drawSprite(levelPosArr[i + 9].x - 18f, levelPosArr[i + 9].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.noStars);

            if (Settings.levelsScore[i + 10][0] > Settings.starsScoreLevel[i + 10][2])
                batcher.drawSprite(levelPosArr[i + 10].x - 18f, levelPosArr[i + 10].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.threeStars);
            else if (Settings.levelsScore[i + 10][0] > Settings.starsScoreLevel[i + 10][1])
                batcher.drawSprite(levelPosArr[i + 10].x - 18f, levelPosArr[i + 10].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.twoStars);
            else if (Settings.levelsScore[i + 10][0] > Settings.starsScoreLevel[i + 10][0])
                batcher.drawSprite(levelPosArr[i + 10].x - 18f, levelPosArr[i + 10].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.oneStar);
            else
                batcher.drawSprite(levelPosArr[i + 10].x - 18f, levelPosArr[i + 10].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.noStars);

            if (Settings.levelsScore[i + 11][0] > Settings.starsScoreLevel[i + 11][2])
                batcher.drawSprite(levelPosArr[i + 11].x - 18f, levelPosArr[i + 11].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.threeStars);
            else if (Settings.levelsScore[i + 11][0] > Settings.starsScoreLevel[i + 11][1])
                batcher.drawSprite(levelPosArr[i + 11].x - 18f, levelPosArr[i + 11].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.twoStars);
            else if (Settings.levelsScore[i + 11][0] > Settings.starsScoreLevel[i + 11][0])
                batcher.drawSprite(levelPosArr[i + 11].x - 18f, levelPosArr[i + 11].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.oneStar);
            else
                batcher.drawSprite(levelPosArr[i + 11].x - 18f, levelPosArr[i + 11].y - 15f
                                + (signY - 160), 39.735847f, 13f, Assets.noStars);
        }
        batcher.endBatch();

        // The pressed label is drawn last so it sits on top, at scale 0.26 and without the
        // slide-in offset. The outline has no unlock test because update only presses unlocked
        // levels.
        Assets.glTextStroke.begin(0x52, 0x22, 0x00, 1f);
        Assets.glTextStroke.setScale(fontSizePressed * 520f / 320f);
        for (int x = 0; x < 12; x += 3) {
            int i = x * 4;

            if (levelPressedArr[i])
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i], levelPosArr[i].x, levelPosArr[i].y);

            if (levelPressedArr[i + 1])
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 1], levelPosArr[i + 1].x, levelPosArr[i + 1].y);
            if (levelPressedArr[i + 2])
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 2], levelPosArr[i + 2].x, levelPosArr[i + 2].y);
            if (levelPressedArr[i + 3])
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 3], levelPosArr[i + 3].x, levelPosArr[i + 3].y);

            if (levelPressedArr[i + 4])
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 4], levelPosArr[i + 4].x, levelPosArr[i + 4].y);
            if (levelPressedArr[i + 5])
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 5], levelPosArr[i + 5].x, levelPosArr[i + 5].y);
            if (levelPressedArr[i + 6])
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 6], levelPosArr[i + 6].x, levelPosArr[i + 6].y);
            if (levelPressedArr[i + 7])
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 7], levelPosArr[i + 7].x, levelPosArr[i + 7].y);

            if (levelPressedArr[i + 8])
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 8], levelPosArr[i + 8].x, levelPosArr[i + 8].y);
            if (levelPressedArr[i + 9])
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 9], levelPosArr[i + 9].x, levelPosArr[i + 9].y);
            if (levelPressedArr[i + 10])
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 10], levelPosArr[i + 10].x, levelPosArr[i + 10].y);
            if (levelPressedArr[i + 11])
                Assets.glTextStroke.drawC(Settings.levelLabelArr[i + 11], levelPosArr[i + 11].x, levelPosArr[i + 11].y);
        }
        Assets.glTextStroke.end();

        // Yellow fill for the pressed label, again shifted by (+1, -1) from its outline.
        Assets.glText.begin(0xff, 0xdf, 0x5a, 1f);
        Assets.glText.setScale(fontSizePressed * 520f / 320f);
        for (int x = 0; x < 12; x += 3) {
            int i = x * 4;

            if (levelPressedArr[i] && i + 1 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i], levelPosArr[i].x + 1f, levelPosArr[i].y - 1f);

            if (levelPressedArr[i + 1] && i + 2 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 1], levelPosArr[i + 1].x + 1f, levelPosArr[i + 1].y
                        - 1f);
            if (levelPressedArr[i + 2] && i + 3 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 2], levelPosArr[i + 2].x + 1f, levelPosArr[i + 2].y
                        - 1f);
            if (levelPressedArr[i + 3] && i + 4 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 3], levelPosArr[i + 3].x + 1f, levelPosArr[i + 3].y
                        - 1f);

            if (levelPressedArr[i + 4] && i + 5 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 4], levelPosArr[i + 4].x + 1f, levelPosArr[i + 4].y
                        - 1f);
            if (levelPressedArr[i + 5] && i + 6 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 5], levelPosArr[i + 5].x + 1f, levelPosArr[i + 5].y
                        - 1f);
            if (levelPressedArr[i + 6] && i + 7 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 6], levelPosArr[i + 6].x + 1f, levelPosArr[i + 6].y
                        - 1f);
            if (levelPressedArr[i + 7] && i + 8 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 7], levelPosArr[i + 7].x + 1f, levelPosArr[i + 7].y
                        - 1f);

            if (levelPressedArr[i + 8] && i + 9 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 8], levelPosArr[i + 8].x + 1f, levelPosArr[i + 8].y
                        - 1f);
            if (levelPressedArr[i + 9] && i + 10 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 9], levelPosArr[i + 9].x + 1f, levelPosArr[i + 9].y
                        - 1f);
            if (levelPressedArr[i + 10] && i + 11 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 10], levelPosArr[i + 10].x + 1f, levelPosArr[i + 10].y
                        - 1f);
            if (levelPressedArr[i + 11] && i + 12 <= Settings.nextPlayableLevel)
                Assets.glText.drawC(Settings.levelLabelArr[i + 11], levelPosArr[i + 11].x + 1f, levelPosArr[i + 11].y
                        - 1f);
        }
        Assets.glText.end();

        // The totals line is centred on the camera x so it stays in place while scrolling, and
        // sits one character height plus one unit below y 320. A yellow outline pass comes first,
        // then a fill pass offset by (+1, -1).
        Assets.glTextStroke.begin(0xff, 0xdf, 0x5a, 1f);
        Assets.glTextStroke.setScale(fontSizePressed * 520f / 320f);
        Assets.glTextStroke.drawCX(resultString, guiCam.position.x, 320 - Assets.glText.getCharHeight() - 1f);
        Assets.glTextStroke.end();

        Assets.glText.begin();
        Assets.glText.setScale(fontSizePressed * 520f / 320f);
        Assets.glText.drawCX(resultString, guiCam.position.x + 1f, 320 - Assets.glText.getCharHeight() - 1f - 1f);
        Assets.glText.end();

        // Only blending is switched off here; texturing stays enabled.
        gl.glDisable(GL10.GL_BLEND);
    }

    /**
     * Nothing is saved or stopped when the screen pauses.
     */
    @Override
    public void pause() {
    }

    /**
     * Only re-arms firstTimeCreate; music and scroll state are left as they were.
     */
    @Override
    public void resume() {
        firstTimeCreate = true;
    }

    /**
     * Used after the splash screen; besides re-arming the flag it starts the menu background music
     * through Assets.playMusic.
     */
    @Override
    public void resumeAfterSplash() {
        firstTimeCreate = true;
        Assets.playMusic(Assets.menuBackgroundMusic);
    }

    /**
     * Nothing is released here; the batcher comes from VegezioGame and the atlases and fonts from
     * Assets.
     */
    @Override
    public void dispose() {
    }
}
