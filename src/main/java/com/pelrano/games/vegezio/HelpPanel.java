/*
 * Shows a paged help panel with 17 pages: nine vegetables (index 0–8), five carnivores (9–13), the
 * farm's gate (14) and two specials (15–16). reset() opens it at page 0 and has to run before
 * present(), because it creates the carnivore that pages 14–16 reuse and calls choose() to build
 * the first vegetable. update() turns back-key and touch events into page moves or closing the
 * panel. present() draws the page that index selects, and choose() rebuilds the shown objects and
 * labels whenever next() or previous() changes index. The helpPanelShown flag is raised by reset()
 * and cleared by update().
 */
package com.pelrano.games.vegezio;

import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.vegezio.gameobjects.bullets.VegeBullet;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Butcher;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;
import com.pelrano.games.vegezio.gameobjects.carnivorous.CorporationMyrmidon;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Destroyer;
import com.pelrano.games.vegezio.gameobjects.carnivorous.FatMeatEater;
import com.pelrano.games.vegezio.gameobjects.carnivorous.MeatEater;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Page state lives in fields that are reused frame after frame: sb is cleared and refilled for
 * every drawn value, text holds the description for pages 14–16, and vegetableTmp, vBTemp, carnTmp
 * and carnFront hold what the current page draws.
 */
public class HelpPanel {
    VegezioGame glGame;
    Camera2D guiCam;
    SpriteBatcher batcher;
    StringBuilder sb;
    StringBuilder text;
    Input.TouchEvent event;
    Input.KeyEvent keyEvent;
    List<Input.TouchEvent> touchEvents;
    List<Input.KeyEvent> keyEvents;
    Vegetable vegetableTmp;
    Carnivorous carnTmp;
    String titleLabel;
    String subTitleLabel;
    /**
     * Reused for every touch event; touchToWorld overwrites it in place with GUI coordinates.
     */
    Vector2 touchPoint;
    public final ArrayList<Vector2> pathPoints;
    Vector2 leftArrowPos = new Vector2(70, 280);
    Vector2 leftArrowSize = new Vector2(45, 45);
    Vector2 rightArrowPos = new Vector2(450, 280);
    Vector2 rightArrowSize = new Vector2(45, 45);
    /**
     * Hit box centred on the arrow position: 70 − 45/2 = 47.5 and 280 − 45/2 = 257.5, so the left
     * arrow covers x 47.5–92.5 and y 257.5–302.5 in GUI coordinates.
     */
    Rectangle leftArrowBounds = new Rectangle(leftArrowPos.x - leftArrowSize.x / 2,
            leftArrowPos.y - leftArrowSize.y / 2, leftArrowSize.x, leftArrowSize.y);
    /**
     * Same centring for the right arrow, giving x 427.5–472.5 and y 257.5–302.5.
     */
    Rectangle rightArrowBounds = new Rectangle(rightArrowPos.x - rightArrowSize.x / 2,
            rightArrowPos.y - rightArrowSize.y / 2, rightArrowSize.x, rightArrowSize.y);
    Vector2 textPos = new Vector2(270, 225);
    float textDelta = 24;
    boolean firstTimeCreate = true;
    /**
     * Set from a touch down on that arrow until the next touch up; while set, present() draws that
     * arrow 5 units smaller as a pressed state.
     */
    boolean leftArrow = false;
    boolean rightArrow = false;
    float fontSize = 0.3f;
    float fontSizePressed = 0.25f;

    VegeBullet vBTemp;
    TextureRegion carnFront;

    float currentTime = 0;

    /**
     * Multiplier for the vegetable icon's bounds on vegetable pages.
     */
    float scale = 2.5f;

    /**
     * Raised by reset(); update() clears it on the back key or on any release that does not
     * complete an arrow press.
     */
    boolean helpPanelShown = false;
    // Positions
    float vegeX = 130;
    float vegeY = 160;
    /**
     * Current page, kept within 0–16 by next() and previous(); present() and choose() both branch
     * on it.
     */
    int index = 0;
    /**
     * X of the base-value column on vegetable pages; the two power-up columns sit at 355 + 40 =
     * 395 and 355 + 80 = 435, and the row labels start at 355 − 107 = 248.
     */
    float vegePropX = 355;
    float vegePropXDelta = 40;

    /**
     * Only sets up the camera, buffers and carnivore path; no page is selected until reset() runs.
     */
    public HelpPanel(VegezioGame glGame) {
        this.glGame = glGame;
        // In this class the camera only maps touch positions into GUI coordinates for the arrow
        // hit tests.
        guiCam = new Camera2D(this.glGame.getGLGraphics(), Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
        batcher = VegezioGame.SPRITE_BATCHER;
        sb = new StringBuilder();
        text = new StringBuilder();
        titleLabel = "";
        touchPoint = new Vector2();
        pathPoints = new ArrayList<Vector2>(2);
        // Two-point path handed to every carnivore built here; with vegeX 130 and vegeY 160 the
        // points are (130, 140) and (131, 160).
        pathPoints.add(0, new Vector2(vegeX, vegeY - 20));
        pathPoints.add(1, new Vector2(vegeX + 1, vegeY));
    }

    /**
     * Opens the panel at the first page and returns this so the call can be chained.
     */
    public HelpPanel reset() {
        // Called only for its loading effect here; present() passes the same call's result to
        // beginBatch.
        Assets.loadMenuAtlas(glGame);
        // Gives carnTmp a value before any carnivore page is visited, because pages 14–16 draw at
        // carnTmp's position and 15–16 resize its bounds; previous() from page 0 jumps straight to
        // page 16.
        carnTmp = new MeatEater(pathPoints, 0, glGame);
        carnFront = Assets.meatEaterFront;
        carnTmp.bounds.width = 100;
        carnTmp.bounds.height = 176.82927f;
        // These labels are overwritten at once by choose() for page 0; only the carnivore object,
        // image and bounds set above last.
        titleLabel = carnTmp.name;
        subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_carnivorous) + ')';
        currentTime = 0;
        index = 0;
        // With index 0 this builds the Zucchini page.
        choose();
        helpPanelShown = true;
        return this;
    }

    /**
     * Drains this frame's key and touch events; it does not move or redraw anything itself.
     */
    public void update(float deltaTime) {

        // Lets check the touch events.
        touchEvents = glGame.getInput().getTouchEvents();
        keyEvents = glGame.getInput().getKeyEvents();
        // Check for back button and stop the presentation;
        for (int i = 0; i < keyEvents.size(); i++) {
            keyEvent = keyEvents.get(i);
            // Acts on the release of the back key. Touches in the same call are still processed
            // afterwards, so an arrow tap in that frame can still change the page.
            if (keyEvent.type == Input.KeyEvent.KEY_UP && keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                helpPanelShown = false;
            }
        }

        for (int i = 0; i < touchEvents.size(); i++) {
            event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                // Store the position of the touch, translated to the GUI coordinate system
                touchPoint.set(event.x, event.y);
                // Converts the screen position into the GUI camera's coordinates so it can be
                // compared with the arrow rectangles.
                guiCam.touchToWorld(touchPoint);
                // Clears both flags first so only the arrow under this touch down counts as
                // pressed.
                leftArrow = false;
                rightArrow = false;

                if (OverlapTester.pointInRectangle(leftArrowBounds, touchPoint)) {
                    leftArrow = true;
                } else if (OverlapTester.pointInRectangle(rightArrowBounds, touchPoint)) {
                    rightArrow = true;

                }

            } else if (event.type == Input.TouchEvent.TOUCH_UP) {
                // Store the position of the touch, translated to the GUI coordinate system
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);

                // A page turn needs both the press and the release on the same arrow; for example,
                // a press on the left arrow released over the right one matches neither test and
                // closes the panel.
                if (leftArrow && OverlapTester.pointInRectangle(leftArrowBounds, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    previous();
                } else if (rightArrow && OverlapTester.pointInRectangle(rightArrowBounds, touchPoint)) {
                    Assets.playSound(Assets.clickSound);
                    next();
                } else {
                    // Any other release closes the panel, including a tap anywhere on the panel
                    // body.
                    helpPanelShown = false;
                }

                // Cleared after every release so present() draws both arrows at full size again.
                leftArrow = false;
                rightArrow = false;

            }

        }
    }

    /**
     * Draws the current page, then the title, subtitle and both arrows, which appear on every
     * page.
     */
    public void present(float deltaTime) {

        // Only accumulated here; choose() sets it back to 0 on most page changes.
        currentTime += deltaTime;

        // Vegetables
        if (index <= 8) {
            // Vegetable pages use two batches because the panel and parchment come from the menu
            // atlas and the icons come from the objects atlas.
            batcher.beginBatch(Assets.loadMenuAtlas(glGame));
            // Modal Panel
            batcher.drawSprite(260, 180, 430, 258,
                    Assets.resultPanel);
            // Parchment
            batcher.drawSprite(335, 160, 272, 199.29086f,
                    Assets.vegetablesParchment);
            batcher.endBatch();

            // Object Icons;
            batcher.beginBatch(Assets.loadObjectsAtlas(glGame));

            // The vegetable icon is drawn at 2.5 times its bounds, and its bullet is drawn at 5
            // times its own bounds, offset 40 right and 50 down from the vegetable.
            batcher.drawSprite(vegetableTmp.position.x, vegetableTmp.position.y,
                    vegetableTmp.bounds.width * scale,
                    vegetableTmp.bounds.height * scale, vegetableTmp.textureRegion);
            batcher.drawSprite(vegetableTmp.position.x + 40, vegetableTmp.position.y - 50,
                    vBTemp.bounds.width * 5, vBTemp.bounds.height * 5, vBTemp.textureRegion);
            batcher.endBatch();

            // Each row draws its label left-aligned at x 248, then centred values at 355, 395 and
            // 435 for the base value and the two power-ups; rows step down by about 20 units.
            Assets.glText.begin(140, 72, 22, 1);
            Assets.glText.setScale(0.3f);

            // The same builder is cleared before each piece of text, so nothing from the previous
            // value carries over.
            sb.setLength(0);
            sb.append(glGame.getResources().getString(R.string.gen_cost));
            Assets.glText.draw(sb, vegePropX - 107, 202);
            sb.setLength(0);
            sb.append(vegetableTmp.cost);
            Assets.glText.drawC(sb, vegePropX, 212);

            sb.setLength(0);
            // Power-up costs are always shown with a '+', unlike the rows below, which leave a
            // power-up cell empty when its value is not positive.
            Assets.glText.drawC(sb.append('+').append(vegetableTmp.getPowerUp1ResourceCost()),
                    vegePropX + vegePropXDelta, 212);
            sb.setLength(0);
            Assets.glText.drawC(sb.append('+').append(vegetableTmp.getPowerUp2ResourceCost()),
                    vegePropX + vegePropXDelta * 2, 212);

            // Fill power
            sb.setLength(0);
            sb.append(glGame.getResources().getString(R.string.gen_fill_power));
            Assets.glText.draw(sb, vegePropX - 107, 182);
            sb.setLength(0);
            sb.append(vegetableTmp.bulletsFeedingPower);
            Assets.glText.drawC(sb, vegePropX, 190);

            sb.setLength(0);
            // Element 3 of the power-up arrays feeds this row; when it is not positive the empty
            // builder is drawn, which leaves the cell blank.
            if (vegetableTmp.getPowerUp1Values()[3] > 0) {
                sb.append('+').append(vegetableTmp.getPowerUp1Values()[3]);
            }
            Assets.glText.drawC(sb, vegePropX + vegePropXDelta, 190);

            sb.setLength(0);
            if (vegetableTmp.getPowerUp2Values()[3] > 0) {
                sb.append('+').append(vegetableTmp.getPowerUp2Values()[3]);
            }
            Assets.glText.drawC(sb, vegePropX + vegePropXDelta * 2, 190);

            // Range
            sb.setLength(0);
            sb.append(glGame.getResources().getString(R.string.gen_range));
            Assets.glText.draw(sb, vegePropX - 107, 162);
            sb.setLength(0);
            // The base range is the circle radius divided by 10 and truncated to an int; for
            // example, a radius of 125 prints 12.
            sb.append((int) (vegetableTmp.rangeCircle.radius / 10));
            Assets.glText.drawC(sb, vegePropX, 170);

            sb.setLength(0);
            if (vegetableTmp.getPowerUp1Values()[0] > 0) {
                // Power-up range values are divided as floats, so 25 prints "+2.5" instead of
                // being truncated.
                sb.append('+').append((vegetableTmp.getPowerUp1Values()[0]) / 10.0f);
            }
            Assets.glText.drawC(sb, vegePropX + vegePropXDelta, 170);

            sb.setLength(0);
            if (vegetableTmp.getPowerUp2Values()[0] > 0) {
                sb.append('+').append((vegetableTmp.getPowerUp2Values()[0]) / 10.0f);
            }
            Assets.glText.drawC(sb, vegePropX + vegePropXDelta * 2, 170);

            // Frequency
            sb.setLength(0);
            sb.append(glGame.getResources().getString(R.string.gen_frequency));
            Assets.glText.draw(sb, vegePropX - 107, 139);
            sb.setLength(0);
            // Shows shots per second as 1000 divided by the frequency, formatted to one decimal
            // with Locale.US so the separator is always '.'; for example, 400 prints "2.5". A
            // frequency of 0 prints Infinity rather than throwing, because the division is in
            // float.
            sb.append(String.format(Locale.US, "%.1f", (1000f / vegetableTmp.frequency)));
            Assets.glText.drawC(sb, vegePropX, 148);

            sb.setLength(0);
            if (vegetableTmp.getPowerUp1Values()[1] > 0) {
                // Element 1 of the power-up arrays goes through the same conversion; for example,
                // 250 prints "+4.0".
                sb.append('+').append(String.format(Locale.US, "%.1f", (1000f / vegetableTmp.getPowerUp1Values()[1])));
            }
            Assets.glText.drawC(sb, vegePropX + vegePropXDelta, 148);

            sb.setLength(0);
            if (vegetableTmp.getPowerUp2Values()[1] > 0) {
                sb.append('+').append(String.format(Locale.US, "%.1f", (1000f / vegetableTmp.getPowerUp2Values()[1])));
            }
            Assets.glText.drawC(sb, vegePropX + vegePropXDelta * 2, 148);


            // Multishot
            sb.setLength(0);
            sb.append(glGame.getResources().getString(R.string.gen_multishot));
            Assets.glText.draw(sb, vegePropX - 107, 118);
            sb.setLength(0);
            // The base cell shows on or off, while a power-up cell shows on only when its element
            // 2 is positive and is otherwise left blank.
            if (vegetableTmp.multiShoot) {
                sb.append(glGame.getResources().getString(R.string.gen_on));
            } else {
                sb.append(glGame.getResources().getString(R.string.gen_off));
            }
            Assets.glText.drawC(sb, vegePropX, 128);

            sb.setLength(0);
            if (vegetableTmp.getPowerUp1Values()[2] > 0) {
                sb.append(glGame.getResources().getString(R.string.gen_on));
            }
            Assets.glText.drawC(sb, vegePropX + vegePropXDelta, 128);

            sb.setLength(0);
            if (vegetableTmp.getPowerUp2Values()[2] > 0) {
                sb.append(glGame.getResources().getString(R.string.gen_on));
            }
            Assets.glText.drawC(sb, vegePropX + vegePropXDelta * 2, 128);

            // Slowing
            sb.setLength(0);
            sb.append(glGame.getResources().getString(R.string.gen_slowing));
            Assets.glText.draw(sb, vegePropX - 107, 95);
            sb.setLength(0);
            // Element 4 of the power-up arrays holds the slowing bonus.
            sb.append(vegetableTmp.bulletsSlowingPower);
            Assets.glText.drawC(sb, vegePropX, 105);

            sb.setLength(0);
            if (vegetableTmp.getPowerUp1Values()[4] > 0) {
                sb.append('+').append(vegetableTmp.getPowerUp1Values()[4]);
            }
            Assets.glText.drawC(sb, vegePropX + vegePropXDelta, 105);

            sb.setLength(0);
            if (vegetableTmp.getPowerUp2Values()[4] > 0) {
                sb.append('+').append(vegetableTmp.getPowerUp2Values()[4]);
            }
            Assets.glText.drawC(sb, vegePropX + vegePropXDelta * 2, 105);

            // Sell Value
            sb.setLength(0);
            sb.append(glGame.getResources().getString(R.string.gen_sellvalue));
            Assets.glText.draw(sb, vegePropX - 107, 72);
            sb.setLength(0);
            sb.append(vegetableTmp.sellValue);
            Assets.glText.drawC(sb, vegePropX, 82);

            sb.setLength(0);
            // Both power-up sell values are always printed; the last cell is nudged 3 units left
            // of its column.
            sb.append(vegetableTmp.getPowerUp1SellValue());
            Assets.glText.drawC(sb, vegePropX + vegePropXDelta, 82);

            sb.setLength(0);
            sb.append(vegetableTmp.getPowerUp2SellValue());
            Assets.glText.drawC(sb, vegePropX + vegePropXDelta * 2 - 3, 82);

            Assets.glText.end();

            // Carnivorous
        } else if (index > 8 && index < 14) {
            batcher.beginBatch(Assets.loadMenuAtlas(glGame));
            // Modal Panel
            batcher.drawSprite(260, 180, 430, 258,
                    Assets.resultPanel);
            // Parchment
            batcher.drawSprite(335, 160, 272, 199.29086f,
                    Assets.parchment);
            // Fixed strip of carnivore icons placed beside the stats text.
            batcher.drawSprite(255, 160, 32, 115.92453f, Assets.carnivoreIcons);
            batcher.drawSprite(carnTmp.position.x, carnTmp.position.y,
                    carnTmp.bounds.width, carnTmp.bounds.height,
                    carnFront);
            batcher.endBatch();


            Assets.glText.begin(140, 72, 22, 1);
            Assets.glText.setScale(0.3f);


            // The stats form one block, with a blank line between entries, which drawJustified
            // lays out in a single call.
            sb.setLength(0);
            sb.append(glGame.getResources().getString(R.string.gen_hunger)).append(':')
                    .append(' ').append(carnTmp.hunger);
            sb.append('\n').append('\n').append(glGame.getResources().getString(R.string.gen_gatedamage))
                    .append(':').append(' ').append(carnTmp.fenceDamage);

            // Only the four tier velocities of Carnivorous are mapped to a word. Any other
            // velocity leaves out the speed line.
            if (carnTmp.currentVelocity == Carnivorous.SLOW_VELOCITY) {
                sb.append('\n').append('\n').append(glGame.getResources().getString(R.string.gen_speed)).append(':').append(' ').append(glGame.getResources().getString(R.string.gen_slow));
            } else if (carnTmp.currentVelocity == Carnivorous.NORMAL_VELOCITY) {
                sb.append('\n').append('\n').append(glGame.getResources().getString(R.string.gen_speed)).append(':').append(' ').append(glGame.getResources().getString(R.string.gen_normal));
            } else if (carnTmp.currentVelocity == Carnivorous.MEDIUM_VELOCITY) {
                sb.append('\n').append('\n').append(glGame.getResources().getString(R.string.gen_speed)).append(':').append(' ').append(glGame.getResources().getString(R.string.gen_medium));
            } else if (carnTmp.currentVelocity == Carnivorous.FAST_VELOCITY) {
                sb.append('\n').append('\n').append(glGame.getResources().getString(R.string.gen_speed)).append(':').append(' ').append(glGame.getResources().getString(R.string.gen_fast));
            }

            // The value line is always present, whatever the velocity.
            sb.append('\n').append('\n').append(glGame.getResources().getString(R.string.gen_value)).append(':').append(' ').append(carnTmp.resourcesValue);

            // The herbicide flag decides the yes/no answer on the destroyer line.
            if (carnTmp.herbicide) {
                sb.append('\n').append('\n').append(glGame.getResources().getString(R.string.gen_destroyer)).append(':').append(' ').append(glGame.getResources().getString(R.string.gen_yes));
            } else {
                sb.append('\n').append('\n').append(glGame.getResources().getString(R.string.gen_destroyer)).append(':').append(' ').append(glGame.getResources().getString(R.string.gen_no));
            }

            Assets.glText.drawJustified(sb, 285, 197, 490);

            Assets.glText.end();

        } else if (index == 14) {// Gate
            batcher.beginBatch(Assets.loadMenuAtlas(glGame));
            // Modal Panel
            batcher.drawSprite(260, 180, 430, 258,
                    Assets.resultPanel);
            // Parchment
            batcher.drawSprite(335, 160, 272, 199.29086f,
                    Assets.parchment);
            batcher.drawSprite(carnTmp.position.x, carnTmp.position.y,
                    135,
                    120.94898f, Assets.gateIcon);
            batcher.endBatch();
            Assets.glText.begin(140, 72, 22, 1);
            Assets.glText.setScale(0.28f);
            // The description text needs wider line spacing than the stats pages use.
            Assets.glText.fontPadY = 18;
            Assets.glText.drawCentered(text, 235, 220, 435);
            Assets.glText.end();

            // Restores a padding of 7 after the description, so the title drawn below and any
            // later page use the tighter spacing.
            Assets.glText.fontPadY = 7;

        } else if (index > 14 && index <= 16) {// Special, Sheepdog, Rain
            batcher.beginBatch(Assets.loadMenuAtlas(glGame));
            // Modal Panel
            batcher.drawSprite(260, 180, 430, 258,
                    Assets.resultPanel);
            // Parchment
            batcher.drawSprite(335, 160, 272, 199.29086f,
                    Assets.parchment);
            batcher.drawSprite(carnTmp.position.x, carnTmp.position.y,
                    carnTmp.bounds.width,
                    carnTmp.bounds.height, carnFront);
            batcher.endBatch();
            Assets.glText.begin(140, 72, 22, 1);
            Assets.glText.setScale(0.28f);
            Assets.glText.fontPadY = 18;
            Assets.glText.drawCentered(text, 240, 210, 430);
            Assets.glText.end();

            Assets.glText.fontPadY = 7;
        }

        // Drawn on every page; on the gate page the subtitle is empty, so only the title shows.
        Assets.glText.begin();
        // Title Label
        Assets.glText.setScale(0.5f);
        Assets.glText.drawCX(titleLabel, 260, 270);
        Assets.glText.setScale(0.3f);
        Assets.glText.drawCX(subTitleLabel, 260, 255);
        Assets.glText.end();
        // Arrow button
        batcher.beginBatch(Assets.loadMenuAtlas(glGame));

        // The left arrow reuses the right-button image rotated 180 degrees. An unpressed arrow is
        // drawn at 45×45 and a pressed one at 40×40.
        if (!leftArrow) {
            batcher.drawSprite(leftArrowPos.x, leftArrowPos.y, leftArrowSize.x, leftArrowSize.y, 180, Assets.rightButton);
        }

        if (!rightArrow) {
            batcher.drawSprite(rightArrowPos.x, rightArrowPos.y, rightArrowSize.x, rightArrowSize.y, Assets.rightButton);
        }

        if (leftArrow) {
            batcher.drawSprite(leftArrowPos.x, leftArrowPos.y, leftArrowSize.x - 5, leftArrowSize.y - 5, 180, Assets.rightButton);
        }

        if (rightArrow) {
            batcher.drawSprite(rightArrowPos.x, rightArrowPos.y, rightArrowSize.x - 5, rightArrowSize.y - 5, Assets.rightButton);

        }

        batcher.endBatch();

    }

    /**
     * Rebuilds the objects and labels for the page in index. Each vegetable and carnivore case
     * creates a fresh object, while cases 14–16 reuse whatever carnTmp already holds.
     */
    public void choose() {
        switch (index) {
            // Vegetables
            case 0:
                vegetableTmp = new Zucchini(vegeX, vegeY, 0, glGame);
                // The bullet is only used for its texture and bounds when present() draws the icon
                // next to the vegetable.
                vBTemp = vegetableTmp.getVegeBullet(null);
                titleLabel = vegetableTmp.name;
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_vegetable) + ')';
                // Each page change through these cases restarts the timer.
                currentTime = 0;
                break;
            case 1:
                vegetableTmp = new Lettuce(vegeX, vegeY, 0, glGame);
                vBTemp = vegetableTmp.getVegeBullet(null);
                titleLabel = vegetableTmp.name;
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_vegetable) + ')';
                currentTime = 0;
                break;
            case 2:
                vegetableTmp = new WaterMelon(vegeX, vegeY, 0, glGame);
                vBTemp = vegetableTmp.getVegeBullet(null);
                titleLabel = vegetableTmp.name;
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_vegetable) + ')';
                currentTime = 0;
                break;
            case 3:
                vegetableTmp = new Tomato(vegeX, vegeY, 0, glGame);
                vBTemp = vegetableTmp.getVegeBullet(null);
                titleLabel = vegetableTmp.name;
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_vegetable) + ')';
                currentTime = 0;
                break;
            case 4:
                vegetableTmp = new BellPepper(vegeX, vegeY, 0, glGame);
                vBTemp = vegetableTmp.getVegeBullet(null);
                titleLabel = vegetableTmp.name;
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_vegetable) + ')';
                currentTime = 0;
                break;
            case 5:
                vegetableTmp = new Carrot(vegeX, vegeY, 0, glGame);
                vBTemp = vegetableTmp.getVegeBullet(null);
                titleLabel = vegetableTmp.name;
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_vegetable) + ')';
                currentTime = 0;
                break;
            case 6:
                vegetableTmp = new CherryTree(vegeX, vegeY, 0, glGame);
                vBTemp = vegetableTmp.getVegeBullet(null);
                // Same steps as the other vegetables, only setting the subtitle before the title.
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_vegetable) + ')';
                titleLabel = vegetableTmp.name;
                currentTime = 0;
                break;
            case 7:
                vegetableTmp = new PearTree(vegeX, vegeY, 0, glGame);
                vBTemp = vegetableTmp.getVegeBullet(null);
                titleLabel = vegetableTmp.name;
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_vegetable) + ')';
                currentTime = 0;
                break;
            case 8:
                vegetableTmp = new AppleTree(vegeX, vegeY, 0, glGame);
                vBTemp = vegetableTmp.getVegeBullet(null);
                titleLabel = vegetableTmp.name;
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_vegetable) + ')';
                currentTime = 0;
                break;
            // Carnivorous
            case 9:
                // A new carnivore is built on every visit, and its bounds are overwritten with the
                // size at which present() draws its front image.
                carnTmp = new MeatEater(pathPoints, 0, glGame);
                carnFront = Assets.meatEaterFront;
                carnTmp.bounds.width = 100;
                carnTmp.bounds.height = 176.82927f;
                titleLabel = carnTmp.name;
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_carnivorous) + ')';
                currentTime = 0;
                break;
            case 10:
                carnTmp = new FatMeatEater(pathPoints, 0, glGame);
                carnFront = Assets.fatMeatEaterFront;
                carnTmp.bounds.width = 100;
                carnTmp.bounds.height = 183.5443f;
                titleLabel = carnTmp.name;
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_carnivorous) + ')';
                currentTime = 0;
                break;
            case 11:
                carnTmp = new Butcher(pathPoints, 0, glGame);
                carnFront = Assets.butcherFront;
                carnTmp.bounds.width = 130;
                carnTmp.bounds.height = 159.07173f;
                titleLabel = carnTmp.name;
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_carnivorous) + ')';
                currentTime = 0;
                break;
            case 12:
                carnTmp = new CorporationMyrmidon(pathPoints, 0, glGame);
                carnFront = Assets.corporationMyrmidonFront;
                carnTmp.bounds.width = 100;
                carnTmp.bounds.height = 164.77272f;
                titleLabel = carnTmp.name;
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_carnivorous) + ')';
                currentTime = 0;
                break;
            case 13:
                carnTmp = new Destroyer(pathPoints, 0, glGame);
                carnFront = Assets.destroyerFront;
                carnTmp.bounds.width = 100;
                carnTmp.bounds.height = 189.54248f;
                titleLabel = carnTmp.name;
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_carnivorous) + ')';
                currentTime = 0;
                break;
            // Leaves carnTmp, carnFront and currentTime unchanged; present() uses only carnTmp's
            // position and a fixed size for the gate icon.
            case 14:// Farm's gate
                titleLabel = glGame.getResources().getString(R.string.gen_farmsgate);
                subTitleLabel = "";
                text.setLength(0);
                text.append(glGame.getResources().getString(R.string.help_farmsgate_desc));

                break;
            case 15:// Sheepdog
                // Changes the image and resizes the existing carnTmp instead of creating an
                // object, so the page inherits that object's position; arriving from page 14 that
                // is the Destroyer from page 13, and arriving by wrapping back from page 0 it is
                // the MeatEater from reset().
                carnFront = Assets.sheepDogFront;
                carnTmp.bounds.width = 110;
                carnTmp.bounds.height = 108.28125f;
                titleLabel = glGame.getResources().getString(R.string.gen_sheepdog);
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_special) + ')';
                currentTime = 0;
                text.setLength(0);
                text.append(glGame.getResources().getString(R.string.help_sheepdog_desc));
                break;
            case 16:// Rain
                // Same reuse of carnTmp as the sheepdog page, with the rain image and its own
                // display size.
                carnFront = Assets.rainFront;
                carnTmp.bounds.width = 110;
                carnTmp.bounds.height = 97.08696f;
                titleLabel = glGame.getResources().getString(R.string.gen_rain);
                subTitleLabel = '(' + glGame.getResources().getString(R.string.gen_special) + ')';
                currentTime = 0;
                text.setLength(0);
                text.append(glGame.getResources().getString(R.string.help_rain_desc));
                break;
        }
    }

    /**
     * Steps back one page and wraps from 0 to 16, so the panel cycles through all 17 pages.
     */
    public void previous() {
        index--;
        if (index < 0) {
            index = 16;
        }
        choose();
    }

    /**
     * Steps forward one page and wraps from 16 back to 0.
     */
    public void next() {
        index++;
        if (index > 16) {
            index = 0;
        }
        choose();
    }


}
