/*
 * Shows a modal panel of twelve level add-ons in a three-by-four grid, with a shop button, a close
 * button and the player's diamond count. The owner calls reset() to open it, then calls update()
 * and present() each frame. Both hand off entirely to the nested BuyPanel while that panel is
 * shown, and otherwise do nothing unless addonShown is set. update() turns touch-down/touch-up
 * pairs into clicks through the pressed flags and checks the add-on's diamond cost against
 * Settings.playerDiamonds; when the add-on is affordable, it asks for confirmation in a dialog. On
 * OK the purchase is applied on the GL thread, and present() slides everything down from above
 * using signY before drawing sprites and text.
 */
package com.pelrano.games.vegezio;

import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.vegezio.levels.WorldLevel;

import java.util.List;

/**
 * Holds all layout, hit boxes and press state for the panel; every position and size is in the GUI
 * camera's units.
 */
public class AddonPanel {
    VegezioGame glGame;
    /**
     * Visibility switch read by update() and present(); reset() sets it, and the back key, the
     * close button or a confirmed purchase clears it.
     */
    boolean addonShown = false;
    public World world;

    SpriteBatcher batcher;
    Camera2D guiCam;
    /**
     * Pressed flag for the close button, following the same down/up protocol as the
     * buttonNNPressed flags.
     */
    boolean close;
    /**
     * Reused scratch vector: each touch is copied in and converted in place to camera coordinates
     * before hit-testing.
     */
    Vector2  touchPoint;

    Input.TouchEvent event;
    Input.KeyEvent keyEvent;
    List<Input.TouchEvent> touchEvents;
    List<Input.KeyEvent> keyEvents;

    /**
     * Panel size and centre; like every Pos below, these are sprite centres, so the bounds built
     * in the constructor subtract half the size.
     */
    Vector2 panelSize  = new Vector2( 510, 281);
    Vector2 panelPos   = new Vector2( 260, 170);

    /**
     * Grid layout: columns at x = 80, 200, 320, 440 and rows at y = 240, 182, 124, each a button
     * centre; the first digit of a button name is its row and the second its column.
     */
    float startX = 80;
    float startY = 240;
    float deltaX = 120;
    float deltaY = 58;

    Vector2 buttonsSize = new Vector2(100, 41);
    Vector2 button11Pos = new Vector2( startX, startY);
    Vector2 button12Pos = new Vector2( startX + deltaX, startY);
    Vector2 button13Pos = new Vector2( startX + deltaX * 2, startY);
    Vector2 button14Pos = new Vector2( startX + deltaX * 3, startY);
    Vector2 button21Pos = new Vector2( startX, startY - deltaY);
    Vector2 button22Pos = new Vector2( startX + deltaX, startY - deltaY);
    Vector2 button23Pos = new Vector2( startX + deltaX * 2, startY - deltaY);
    Vector2 button24Pos = new Vector2( startX + deltaX * 3, startY - deltaY);
    Vector2 button31Pos = new Vector2( startX, startY - deltaY * 2);
    Vector2 button32Pos = new Vector2( startX + deltaX, startY - deltaY * 2);
    Vector2 button33Pos = new Vector2( startX + deltaX * 2, startY - deltaY * 2);
    Vector2 button34Pos = new Vector2( startX + deltaX * 3, startY - deltaY * 2);

    /**
     * Shop button centre and size; the button is drawn only when VegezioGame.inAppBill is set, and
     * its release acts only then.
     */
    Vector2 buttonShopPos  = new Vector2( 468, 58);
    Vector2 buttonShopSize = new Vector2( 50,  30);

    /**
     * Each flag is set on touch-down over its button and consumed on the next touch-up; present()
     * draws a pressed button smaller, without the slide offset and with a smaller caption.
     */
    boolean button11Pressed = false;
    boolean button12Pressed = false;
    boolean button13Pressed = false;
    boolean button14Pressed = false;
    boolean button21Pressed = false;
    boolean button22Pressed = false;
    boolean button23Pressed = false;
    boolean button24Pressed = false;
    boolean button31Pressed = false;
    boolean button32Pressed = false;
    boolean button33Pressed = false;
    boolean button34Pressed = false;
    boolean buttonShopPressed = false;

    /**
     * Close button centre and size, giving a hit box from (454.5, 269.5) to (499.5, 314.5).
     */
    Vector2 closeSize  = new Vector2(45, 45);
    Vector2 closePos   = new Vector2(477, 292);


    /**
     * Hit boxes are built once in the constructor from the centres and sizes above; they don't
     * follow the slide-in offset that present() adds.
     */
    Rectangle panelBounds;
    Rectangle button11Bounds;
    Rectangle button12Bounds;
    Rectangle button13Bounds;
    Rectangle button14Bounds;
    Rectangle button21Bounds;
    Rectangle button22Bounds;
    Rectangle button23Bounds;
    Rectangle button24Bounds;
    Rectangle button31Bounds;
    Rectangle button32Bounds;
    Rectangle button33Bounds;
    Rectangle button34Bounds;
    Rectangle buttonShopBounds;
    Rectangle closeBounds;

    /**
     * Shared scratch builder for label text, cleared with setLength(0) before each use so one
     * builder serves every label.
     */
    StringBuilder sb;
    /**
     * Nested shop panel; while its buyPanelShown flag is set, it receives all of this panel's
     * update and present calls.
     */
    BuyPanel buyPanel;

    /**
     * Builds the camera and all hit boxes; the panel stays hidden until reset() sets addonShown.
     */
    public AddonPanel(VegezioGame glGame, World world) {
        this.glGame = glGame;
        this.world = world;

        // Uses the game-wide sprite batcher rather than a private one.
        this.batcher = VegezioGame.SPRITE_BATCHER;

        // GUI camera of the fixed settings size, used here only to map touch coordinates into the
        // layout space of the positions above.
        this.guiCam = new Camera2D(glGame.getGLGraphics(), Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);

        touchPoint = new Vector2();

        // Centre-to-corner conversion: (260 - 255, 170 - 140.5) gives a lower-left corner of (5,
        // 29.5) for a 510 by 281 box.
        panelBounds = new Rectangle(panelPos.x - panelSize.x / 2, panelPos.y - panelSize.y / 2, panelSize.x, panelSize.y);

        // Button 11 example: centre (80, 240) minus half of (100, 41) gives a box from (30, 219.5)
        // to (130, 260.5).
        button11Bounds = new Rectangle(button11Pos.x - buttonsSize.x / 2, button11Pos.y - buttonsSize.y / 2, buttonsSize.x, buttonsSize.y);
        button12Bounds = new Rectangle(button12Pos.x - buttonsSize.x / 2, button12Pos.y - buttonsSize.y / 2, buttonsSize.x, buttonsSize.y);
        button13Bounds = new Rectangle(button13Pos.x - buttonsSize.x / 2, button13Pos.y - buttonsSize.y / 2, buttonsSize.x, buttonsSize.y);
        button14Bounds = new Rectangle(button14Pos.x - buttonsSize.x / 2, button14Pos.y - buttonsSize.y / 2, buttonsSize.x, buttonsSize.y);
        button21Bounds = new Rectangle(button21Pos.x - buttonsSize.x / 2, button21Pos.y - buttonsSize.y / 2, buttonsSize.x, buttonsSize.y);
        button22Bounds = new Rectangle(button22Pos.x - buttonsSize.x / 2, button22Pos.y - buttonsSize.y / 2, buttonsSize.x, buttonsSize.y);
        button23Bounds = new Rectangle(button23Pos.x - buttonsSize.x / 2, button23Pos.y - buttonsSize.y / 2, buttonsSize.x, buttonsSize.y);
        button24Bounds = new Rectangle(button24Pos.x - buttonsSize.x / 2, button24Pos.y - buttonsSize.y / 2, buttonsSize.x, buttonsSize.y);
        button31Bounds = new Rectangle(button31Pos.x - buttonsSize.x / 2, button31Pos.y - buttonsSize.y / 2, buttonsSize.x, buttonsSize.y);
        button32Bounds = new Rectangle(button32Pos.x - buttonsSize.x / 2, button32Pos.y - buttonsSize.y / 2, buttonsSize.x, buttonsSize.y);
        button33Bounds = new Rectangle(button33Pos.x - buttonsSize.x / 2, button33Pos.y - buttonsSize.y / 2, buttonsSize.x, buttonsSize.y);
        button34Bounds = new Rectangle(button34Pos.x - buttonsSize.x / 2, button34Pos.y - buttonsSize.y / 2, buttonsSize.x, buttonsSize.y);

        // Shop box: (468 - 25, 58 - 15) = (443, 43), 50 wide and 30 high.
        buttonShopBounds = new Rectangle(buttonShopPos.x - buttonShopSize.x/2, buttonShopPos.y - buttonShopSize.y/2, buttonShopSize.x, buttonShopSize.y);
        closeBounds = new Rectangle(closePos.x - closeSize.x/2, closePos.y - closeSize.y/2, closeSize.x, closeSize.y);

        close = false;

        sb = new StringBuilder();

        buyPanel = new BuyPanel(glGame, world);
    }

    /**
     * Turns this frame's key and touch events into panel actions; a button fires only when the
     * same button sees both the touch-down and the touch-up.
     */
    public void update() {
        // While the shop panel is open, it gets the update instead, and this panel's flags are
        // left as they are until it closes.
        if (buyPanel.buyPanelShown) {
            buyPanel.update();
            return;
        }
        // Nothing is read while the panel is hidden.
        if (!addonShown) {
            return;
        }

        touchEvents = glGame.getInput().getTouchEvents();
        keyEvents   = glGame.getInput().getKeyEvents();

        // Releasing the back key hides the panel, but there is no return, so the touch loop below
        // still runs for the same call.
        for (int i=0; i<keyEvents.size(); i++){
            keyEvent = keyEvents.get(i);
            if (keyEvent.type == Input.KeyEvent.KEY_UP){
                if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK){
                    addonShown = false;
                }
            }
        }

        // Events are handled in order, and the pressed flags persist between calls, so a press and
        // its release may arrive in the same frame or in different ones.
        for(int i=0; i<touchEvents.size(); i++){
            event = touchEvents.get(i);
            if(event.type == Input.TouchEvent.TOUCH_DOWN){
                touchPoint.set(event.x, event.y);
                // Converts screen pixels into camera units so they compare with the hit boxes.
                guiCam.touchToWorld(touchPoint);
                // A new touch-down clears every earlier press, so only the latest press can fire.
                button11Pressed = false;
                button12Pressed = false;
                button13Pressed = false;
                button14Pressed = false;
                button21Pressed = false;
                button22Pressed = false;
                button23Pressed = false;
                button24Pressed = false;
                button31Pressed = false;
                button32Pressed = false;
                button33Pressed = false;
                button34Pressed = false;
                buttonShopPressed = false;
                close = false;
                // Tests run in a fixed order and stop at the first hit, so at most one flag is set
                // per touch-down.
                if(OverlapTester.pointInRectangle(closeBounds, touchPoint)) {
                    close = true;
                    continue;
                }
                if(OverlapTester.pointInRectangle(button11Bounds, touchPoint)) {
                    button11Pressed = true;
                    continue;
                }
                if(OverlapTester.pointInRectangle(button12Bounds, touchPoint)) {
                    button12Pressed = true;
                    continue;
                }
                if(OverlapTester.pointInRectangle(button13Bounds, touchPoint)) {
                    button13Pressed = true;
                    continue;
                }
                if(OverlapTester.pointInRectangle(button14Bounds, touchPoint)) {
                    button14Pressed = true;
                    continue;
                }
                if(OverlapTester.pointInRectangle(button21Bounds, touchPoint)) {
                    button21Pressed = true;
                    continue;
                }
                if(OverlapTester.pointInRectangle(button22Bounds, touchPoint)) {
                    button22Pressed = true;
                    continue;
                }
                if(OverlapTester.pointInRectangle(button23Bounds, touchPoint)) {
                    button23Pressed = true;
                    continue;
                }
                if(OverlapTester.pointInRectangle(button24Bounds, touchPoint)) {
                    button24Pressed = true;
                    continue;
                }
                if(OverlapTester.pointInRectangle(button31Bounds, touchPoint)) {
                    button31Pressed = true;
                    continue;
                }
                if(OverlapTester.pointInRectangle(button32Bounds, touchPoint)) {
                    button32Pressed = true;
                    continue;
                }
                if(OverlapTester.pointInRectangle(button33Bounds, touchPoint)) {
                    button33Pressed = true;
                    continue;
                }
                if(OverlapTester.pointInRectangle(button34Bounds, touchPoint)) {
                    button34Pressed = true;
                    continue;
                }
                if(OverlapTester.pointInRectangle(buttonShopBounds, touchPoint)) {
                    buttonShopPressed = true;
                    continue;
                }
            }
            // On release, an action runs only if the pressed button's box still contains the
            // finger; sliding off a button and lifting elsewhere cancels it.
            if(event.type == Input.TouchEvent.TOUCH_UP){
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                // Each of the twelve grid buttons follows the same chain: flag and box, then any
                // level rule, then the diamond check, then the confirmation dialog.
                if(button11Pressed && OverlapTester.pointInRectangle(button11Bounds, touchPoint)) {
                    // Affordability uses a strict greater-than: with a cost of 5 and exactly 5
                    // diamonds, the purchase is offered and would leave 0.
                    if (WorldLevel.FILL_POWER_1_COST > Settings.playerDiamonds) {
                        notEnoughDiamondsPopUp();
                    } else {
                        // The caption passed here becomes the first line of the confirmation text
                        // built by addOnPopUp.
                        addOnPopUp(WorldLevel.LevelAddOn.FILL_POWER_1, glGame.getResources().getString(R.string.gen_fill_power) + " +1", WorldLevel.FILL_POWER_1_COST);
                    }
                }
                if(button12Pressed && OverlapTester.pointInRectangle(button12Bounds, touchPoint)) {
                    if (WorldLevel.RESOURCE_100_COST > Settings.playerDiamonds) {
                        notEnoughDiamondsPopUp();
                    } else {
                        addOnPopUp(WorldLevel.LevelAddOn.RESOURCE_100, glGame.getResources().getString(R.string.gen_resources) + " +100", WorldLevel.RESOURCE_100_COST);
                    }
                }
                if(button13Pressed && OverlapTester.pointInRectangle(button13Bounds, touchPoint)) {
                    // Special add-ons need a level with a special defense; without one, an info
                    // dialog is shown and the cost is never checked.
                    if (world.currentLevel.specialDefense == null) {
                        glGame.infoDialog(glGame.getResources().getString(R.string.addon_no_specials));
                    } else if (WorldLevel.SPECIAL_1_COST > Settings.playerDiamonds) {
                        notEnoughDiamondsPopUp();
                    } else {
                        addOnPopUp(WorldLevel.LevelAddOn.SPECIAL_1, glGame.getResources().getString(R.string.gen_special) + " +1", WorldLevel.SPECIAL_1_COST);
                    }
                }
                if(button14Pressed && OverlapTester.pointInRectangle(button14Bounds, touchPoint)) {
                    if (WorldLevel.GATE_1_COST > Settings.playerDiamonds) {
                        notEnoughDiamondsPopUp();
                    } else {
                        addOnPopUp(WorldLevel.LevelAddOn.GATE_1, glGame.getResources().getString(R.string.gen_gate_res) + " +1", WorldLevel.GATE_1_COST);
                    }
                }
                if(button21Pressed && OverlapTester.pointInRectangle(button21Bounds, touchPoint)) {
                    if (WorldLevel.FILL_POWER_2_COST > Settings.playerDiamonds) {
                        notEnoughDiamondsPopUp();
                    } else {
                        addOnPopUp(WorldLevel.LevelAddOn.FILL_POWER_2, glGame.getResources().getString(R.string.gen_fill_power) + " +2", WorldLevel.FILL_POWER_2_COST);
                    }
                }
                if(button22Pressed && OverlapTester.pointInRectangle(button22Bounds, touchPoint)) {
                    if (WorldLevel.RESOURCE_400_COST > Settings.playerDiamonds) {
                        notEnoughDiamondsPopUp();
                    } else {
                        addOnPopUp(WorldLevel.LevelAddOn.RESOURCE_400, glGame.getResources().getString(R.string.gen_resources) + " +400", WorldLevel.RESOURCE_400_COST);
                    }
                }
                if(button23Pressed && OverlapTester.pointInRectangle(button23Bounds, touchPoint)) {
                    if (world.currentLevel.specialDefense == null) {
                        glGame.infoDialog(glGame.getResources().getString(R.string.addon_no_specials));
                    } else if (WorldLevel.SPECIAL_4_COST > Settings.playerDiamonds) {
                        notEnoughDiamondsPopUp();
                    } else {
                        addOnPopUp(WorldLevel.LevelAddOn.SPECIAL_4, glGame.getResources().getString(R.string.gen_special) + " +4", WorldLevel.SPECIAL_4_COST);
                    }
                }
                if(button24Pressed && OverlapTester.pointInRectangle(button24Bounds, touchPoint)) {
                    if (WorldLevel.GATE_4_COST > Settings.playerDiamonds) {
                        notEnoughDiamondsPopUp();
                    } else {
                        addOnPopUp(WorldLevel.LevelAddOn.GATE_4, glGame.getResources().getString(R.string.gen_gate_res) + " +4", WorldLevel.GATE_4_COST);
                    }
                }
                if(button31Pressed && OverlapTester.pointInRectangle(button31Bounds, touchPoint)) {
                    if (WorldLevel.FILL_POWER_3_COST > Settings.playerDiamonds) {
                        notEnoughDiamondsPopUp();
                    } else {
                        addOnPopUp(WorldLevel.LevelAddOn.FILL_POWER_3, glGame.getResources().getString(R.string.gen_fill_power) + " +3", WorldLevel.FILL_POWER_3_COST);
                    }
                }
                if(button32Pressed && OverlapTester.pointInRectangle(button32Bounds, touchPoint)) {
                    if (WorldLevel.RESOURCE_800_COST > Settings.playerDiamonds) {
                        notEnoughDiamondsPopUp();
                    } else {
                        addOnPopUp(WorldLevel.LevelAddOn.RESOURCE_800, glGame.getResources().getString(R.string.gen_resources) + " +800", WorldLevel.RESOURCE_800_COST);
                    }
                }
                if(button33Pressed && OverlapTester.pointInRectangle(button33Bounds, touchPoint)) {
                    if (world.currentLevel.specialDefense == null) {
                        glGame.infoDialog(glGame.getResources().getString(R.string.addon_no_specials));
                    } else if (WorldLevel.SPECIAL_8_COST > Settings.playerDiamonds) {
                        notEnoughDiamondsPopUp();
                    } else {
                        addOnPopUp(WorldLevel.LevelAddOn.SPECIAL_8, glGame.getResources().getString(R.string.gen_special) + " +8", WorldLevel.SPECIAL_8_COST);
                    }
                }
                if(button34Pressed && OverlapTester.pointInRectangle(button34Bounds, touchPoint)) {
                    if (WorldLevel.GATE_8_COST > Settings.playerDiamonds) {
                        notEnoughDiamondsPopUp();
                    } else {
                        addOnPopUp(WorldLevel.LevelAddOn.GATE_8, glGame.getResources().getString(R.string.gen_gate_res) + " +8", WorldLevel.GATE_8_COST);
                    }
                }
                // Calls reset() on the nested BuyPanel; once its buyPanelShown is set, the early
                // returns at the top of update() and present() route to it.
                if(buttonShopPressed && VegezioGame.inAppBill && OverlapTester.pointInRectangle(buttonShopBounds, touchPoint)) {
                    buyPanel.reset();
                }
                // The close button only hides the panel; signY keeps its value until the next
                // reset().
                if(close && OverlapTester.pointInRectangle(closeBounds, touchPoint)) {
                    addonShown = false;
                }
                // Every release ends the press whether or not an action fired, so a later touch-up
                // can't trigger a stale button.
                close = false;
                button11Pressed = false;
                button12Pressed = false;
                button13Pressed = false;
                button14Pressed = false;
                button21Pressed = false;
                button22Pressed = false;
                button23Pressed = false;
                button24Pressed = false;
                button31Pressed = false;
                button32Pressed = false;
                button33Pressed = false;
                button34Pressed = false;
                buttonShopPressed = false;
            }
        }
    }

    /**
     * Draws the panel, buttons, price icons and captions for one frame and advances the slide-in;
     * because it changes signY, it must run once per frame for the animation to finish.
     */
    public void present() {
        // When the shop panel is shown, it is drawn in place of this one.
        if (buyPanel.buyPanelShown) {
            buyPanel.present();
            return;
        }
        if (!addonShown) {
            return;
        }
        if (!Assets.addonPanelAtlasOn) {
            batcher.beginBatch(Assets.loadAddonPanelAtlas(glGame));
        } else {
            batcher.beginBatch(Assets.loadAddonPanelAtlas(glGame));
        }
        // signY starts at 480 from reset() and each frame first drops by 15, so the offset signY -
        // 160 is drawn as 305, 290, ... 5; on the 22nd frame, 165 - 15 = 150 is clamped to 160,
        // giving offset 0.
        if (signY > 160) {
            signY-=15;
        }
        if (signY < 160) {
            signY = 160;
        }

        //draw panel
        batcher.drawSprite(panelPos.x, panelPos.y + (signY-160), panelSize.x, panelSize.y,
                Assets.addonPanel);

        //draw add-ons
        if (!button11Pressed) {
            // An unpressed button follows the slide offset, while the pressed branch draws it at
            // its resting position, 5 units smaller in each dimension.
            batcher.drawSprite(button11Pos.x, button11Pos.y + (signY - 160), buttonsSize.x, buttonsSize.y,
                    Assets.addonAttack1);
        } else{
            batcher.drawSprite(button11Pos.x, button11Pos.y, buttonsSize.x - 5, buttonsSize.y - 5,
                    Assets.addonAttack1);
        }
        // The diamond icon sits 25 left of and 28 below each button centre, next to its price
        // label.
        batcher.drawSprite(button11Pos.x - 25, button11Pos.y - 28 + (signY - 160), 18, 14,
                Assets.addonDiamond);

        if (!button12Pressed){
            batcher.drawSprite(button12Pos.x, button12Pos.y + (signY - 160), buttonsSize.x, buttonsSize.y,
                    Assets.addonResource1);
        } else{
            batcher.drawSprite(button12Pos.x, button12Pos.y, buttonsSize.x - 5, buttonsSize.y - 5,
                    Assets.addonResource1);
        }
        batcher.drawSprite(button12Pos.x - 25, button12Pos.y - 28 + (signY - 160), 18, 14,
                Assets.addonDiamond);

        if (!button13Pressed){
            batcher.drawSprite(button13Pos.x, button13Pos.y + (signY - 160), buttonsSize.x, buttonsSize.y,
                    Assets.addonSpecial1);
        } else{
            batcher.drawSprite(button13Pos.x, button13Pos.y, buttonsSize.x - 5, buttonsSize.y - 5,
                    Assets.addonSpecial1);
        }
        batcher.drawSprite(button13Pos.x - 25, button13Pos.y - 28 + (signY - 160), 18, 14,
                Assets.addonDiamond);

        if (!button14Pressed){
            batcher.drawSprite(button14Pos.x, button14Pos.y + (signY - 160), buttonsSize.x, buttonsSize.y,
                    Assets.addonGate1);
        } else{
            batcher.drawSprite(button14Pos.x, button14Pos.y, buttonsSize.x - 5, buttonsSize.y - 5,
                    Assets.addonGate1);
        }
        batcher.drawSprite(button14Pos.x - 25, button14Pos.y - 28 + (signY - 160), 18, 14,
                Assets.addonDiamond);

        if (!button21Pressed){
            batcher.drawSprite(button21Pos.x, button21Pos.y + (signY - 160), buttonsSize.x, buttonsSize.y,
                    Assets.addonAttack2);
        } else{
            batcher.drawSprite(button21Pos.x, button21Pos.y, buttonsSize.x - 5, buttonsSize.y - 5,
                    Assets.addonAttack2);
        }
        batcher.drawSprite(button21Pos.x - 25, button21Pos.y - 28 + (signY - 160), 18, 14,
                Assets.addonDiamond);

        if (!button22Pressed){
            batcher.drawSprite(button22Pos.x, button22Pos.y + (signY - 160), buttonsSize.x, buttonsSize.y,
                    Assets.addonResource2);
        } else{
            batcher.drawSprite(button22Pos.x, button22Pos.y, buttonsSize.x - 5, buttonsSize.y - 5,
                    Assets.addonResource2);
        }
        batcher.drawSprite(button22Pos.x - 25, button22Pos.y - 28 + (signY - 160), 18, 14,
                Assets.addonDiamond);

        if (!button23Pressed){
            batcher.drawSprite(button23Pos.x, button23Pos.y + (signY - 160), buttonsSize.x, buttonsSize.y,
                    Assets.addonSpecial2);
        } else{
            batcher.drawSprite(button23Pos.x, button23Pos.y, buttonsSize.x - 5, buttonsSize.y - 5,
                    Assets.addonSpecial2);
        }
        batcher.drawSprite(button23Pos.x - 25, button23Pos.y - 28 + (signY - 160), 18, 14,
                Assets.addonDiamond);

        if (!button24Pressed){
            batcher.drawSprite(button24Pos.x, button24Pos.y + (signY - 160), buttonsSize.x, buttonsSize.y,
                    Assets.addonGate2);
        } else{
            batcher.drawSprite(button24Pos.x, button24Pos.y, buttonsSize.x - 5, buttonsSize.y - 5,
                    Assets.addonGate2);
        }
        batcher.drawSprite(button24Pos.x - 25, button24Pos.y - 28 + (signY - 160), 18, 14,
                Assets.addonDiamond);

        if (!button31Pressed){
            batcher.drawSprite(button31Pos.x, button31Pos.y + (signY - 160), buttonsSize.x, buttonsSize.y,
                    Assets.addonAttack3);
        } else{
            batcher.drawSprite(button31Pos.x, button31Pos.y, buttonsSize.x - 5, buttonsSize.y - 5,
                    Assets.addonAttack3);
        }
        batcher.drawSprite(button31Pos.x - 25, button31Pos.y - 28 + (signY - 160), 18, 14,
                Assets.addonDiamond);

        if (!button32Pressed){
            batcher.drawSprite(button32Pos.x, button32Pos.y + (signY - 160), buttonsSize.x, buttonsSize.y,
                    Assets.addonResource3);
        } else{
            batcher.drawSprite(button32Pos.x, button32Pos.y, buttonsSize.x - 5, buttonsSize.y - 5,
                    Assets.addonResource3);
        }
        batcher.drawSprite(button32Pos.x - 25, button32Pos.y - 28 + (signY - 160), 18, 14,
                Assets.addonDiamond);

        if (!button33Pressed){
            batcher.drawSprite(button33Pos.x, button33Pos.y + (signY - 160), buttonsSize.x, buttonsSize.y,
                    Assets.addonSpecial3);
        } else{
            batcher.drawSprite(button33Pos.x, button33Pos.y, buttonsSize.x - 5, buttonsSize.y - 5,
                    Assets.addonSpecial3);
        }
        batcher.drawSprite(button33Pos.x - 25, button33Pos.y - 28 + (signY - 160), 18, 14,
                Assets.addonDiamond);

        if (!button34Pressed){
            batcher.drawSprite(button34Pos.x, button34Pos.y + (signY - 160), buttonsSize.x, buttonsSize.y,
                    Assets.addonGate3);
        } else{
            batcher.drawSprite(button34Pos.x, button34Pos.y, buttonsSize.x - 5, buttonsSize.y - 5,
                    Assets.addonGate3);
        }
        batcher.drawSprite(button34Pos.x - 25, button34Pos.y - 28 + (signY - 160), 18, 14,
                Assets.addonDiamond);

        // The sprite batch ends before the text passes start, so the labels are drawn after the
        // panel sprites and land on top of them.
        batcher.endBatch();

        // Title pass with its own colour and scale, centred on the panel at y = 288 plus the slide
        // offset.
        Assets.glText.begin(162f, 91f, 38f, 1f);
        Assets.glText.setScale(0.32f);
        Assets.glText.drawC(glGame.getResources().getString(R.string.addon_title), panelPos.x, 288 + (signY - 160));
        Assets.glText.end();
        // The shop button comes from the menu atlas, so it needs a separate batch, and it is drawn
        // only when in-app billing is available.
        if (VegezioGame.inAppBill) {
            batcher.beginBatch(Assets.loadMenuAtlas(glGame));
            if (!buttonShopPressed) {
                batcher.drawSprite(buttonShopPos.x, buttonShopPos.y + (signY - 160), buttonShopSize.x, buttonShopSize.y,
                        Assets.shopButton);
            } else {
                batcher.drawSprite(buttonShopPos.x, buttonShopPos.y, buttonShopSize.x - 5, buttonShopSize.y - 5,
                        Assets.shopButton);
            }
            batcher.endBatch();
        }
        // One text pass covers the diamond count and all twelve prices, changing only the scale
        // between the two.
        Assets.glText.begin(31f, 41f, 181f, 1f);
        Assets.glText.setScale(0.35f);
        // The diamond total is drawn centred at (405, 58), beside the shop button centred at x =
        // 468.
        Assets.glText.drawC(Settings.playerDiamonds + "", 405, 58 + (signY - 160));
        Assets.glText.setScale(0.24f);
        sb.setLength(0);
        // These price labels show the same WorldLevel costs that update() checks and passes to
        // addOnPopUp. Labels sit at (x - 10, y - 35), next to the diamond icon at (x - 25, y - 28).
        sb.append(WorldLevel.FILL_POWER_1_COST);
        Assets.glText.draw(sb, button11Pos.x - 10, button11Pos.y - 35 + (signY - 160));
        sb.setLength(0);
        sb.append(WorldLevel.RESOURCE_100_COST);
        Assets.glText.draw(sb, button12Pos.x - 10, button12Pos.y - 35 + (signY - 160));
        sb.setLength(0);
        sb.append(WorldLevel.SPECIAL_1_COST);
        Assets.glText.draw(sb, button13Pos.x - 10, button13Pos.y - 35 + (signY - 160));
        sb.setLength(0);
        sb.append(WorldLevel.GATE_1_COST);
        Assets.glText.draw(sb, button14Pos.x - 10, button14Pos.y - 35 + (signY - 160));
        sb.setLength(0);
        sb.append(WorldLevel.FILL_POWER_2_COST);
        Assets.glText.draw(sb, button21Pos.x - 10, button21Pos.y - 35 + (signY - 160));
        sb.setLength(0);
        sb.append(WorldLevel.RESOURCE_400_COST);
        Assets.glText.draw(sb, button22Pos.x - 10, button22Pos.y - 35 + (signY - 160));
        sb.setLength(0);
        sb.append(WorldLevel.SPECIAL_4_COST);
        Assets.glText.draw(sb, button23Pos.x - 10, button23Pos.y - 35 + (signY - 160));
        sb.setLength(0);
        sb.append(WorldLevel.GATE_4_COST);
        Assets.glText.draw(sb, button24Pos.x - 10, button24Pos.y - 35 + (signY - 160));
        sb.setLength(0);
        sb.append(WorldLevel.FILL_POWER_3_COST);
        Assets.glText.draw(sb, button31Pos.x - 10, button31Pos.y - 35 + (signY - 160));
        sb.setLength(0);
        sb.append(WorldLevel.RESOURCE_800_COST);
        Assets.glText.draw(sb, button32Pos.x - 10, button32Pos.y - 35 + (signY - 160));
        sb.setLength(0);
        sb.append(WorldLevel.SPECIAL_8_COST);
        Assets.glText.draw(sb, button33Pos.x - 10, button33Pos.y - 35 + (signY - 160));
        sb.setLength(0);
        sb.append(WorldLevel.GATE_8_COST);
        Assets.glText.draw(sb, button34Pos.x - 10, button34Pos.y - 35 + (signY - 160));
        Assets.glText.end();

        // Caption pass: each caption is the add-on name with its amount on a second line, drawn at
        // 0.23 scale, or 0.2 while its button is pressed.
        Assets.glText.begin();

        if (!button11Pressed){
            Assets.glText.setScale(0.23f);
        } else{
            Assets.glText.setScale(0.2f);
        }
        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.gen_fill_power)).append("\n+1");
        // Captions are centred between the button's left edge plus 4 and its right edge minus 18;
        // for button 11 that span is x = 34 to 112.
        Assets.glText.drawCentered(sb, button11Pos.x - buttonsSize.x / 2 + 4, button11Pos.y + (signY - 160), button11Pos.x + buttonsSize.x / 2 - 18);

        if (!button21Pressed){
            Assets.glText.setScale(0.23f);
        } else{
            Assets.glText.setScale(0.2f);
        }
        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.gen_fill_power)).append("\n+2");
        Assets.glText.drawCentered(sb, button21Pos.x - buttonsSize.x / 2 + 4, button21Pos.y + (signY - 160), button21Pos.x + buttonsSize.x / 2 - 18);

        if (!button31Pressed){
            Assets.glText.setScale(0.23f);
        } else{
            Assets.glText.setScale(0.2f);
        }
        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.gen_fill_power)).append("\n+3");
        Assets.glText.drawCentered(sb, button31Pos.x - buttonsSize.x / 2 + 4, button31Pos.y + (signY - 160), button31Pos.x + buttonsSize.x / 2 - 18);

        if (!button12Pressed){
            Assets.glText.setScale(0.23f);
        } else{
            Assets.glText.setScale(0.2f);
        }
        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.gen_resources)).append("\n+100");
        Assets.glText.drawCentered(sb, button12Pos.x - buttonsSize.x / 2 + 4, button12Pos.y + (signY - 160), button12Pos.x + buttonsSize.x / 2 - 18);

        if (!button22Pressed){
            Assets.glText.setScale(0.23f);
        } else{
            Assets.glText.setScale(0.2f);
        }
        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.gen_resources)).append("\n+400");
        Assets.glText.drawCentered(sb, button22Pos.x - buttonsSize.x / 2 + 4, button22Pos.y + (signY - 160), button22Pos.x + buttonsSize.x / 2 - 18);

        if (!button32Pressed){
            Assets.glText.setScale(0.23f);
        } else{
            Assets.glText.setScale(0.2f);
        }
        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.gen_resources)).append("\n+800");
        Assets.glText.drawCentered(sb, button32Pos.x - buttonsSize.x / 2 + 4, button32Pos.y + (signY - 160), button32Pos.x + buttonsSize.x / 2 - 18);

        if (!button13Pressed){
            Assets.glText.setScale(0.23f);
        } else{
            Assets.glText.setScale(0.2f);
        }
        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.gen_special)).append("\n+1");
        Assets.glText.drawCentered(sb, button13Pos.x - buttonsSize.x / 2 + 4, button13Pos.y + (signY - 160), button13Pos.x + buttonsSize.x / 2 - 18);

        if (!button23Pressed){
            Assets.glText.setScale(0.23f);
        } else{
            Assets.glText.setScale(0.2f);
        }
        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.gen_special)).append("\n+4");
        Assets.glText.drawCentered(sb, button23Pos.x - buttonsSize.x / 2 + 4, button23Pos.y + (signY - 160), button23Pos.x + buttonsSize.x / 2 - 18);

        if (!button33Pressed){
            Assets.glText.setScale(0.23f);
        } else{
            Assets.glText.setScale(0.2f);
        }
        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.gen_special)).append("\n+8");
        Assets.glText.drawCentered(sb, button33Pos.x - buttonsSize.x / 2 + 4, button33Pos.y + (signY - 160), button33Pos.x + buttonsSize.x / 2 - 18);

        if (!button14Pressed){
            Assets.glText.setScale(0.23f);
        } else{
            Assets.glText.setScale(0.2f);
        }
        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.gen_gate)).append("\n+1");
        // Gate captions use a narrower span ending at the right edge minus 30, so for button 14
        // the text is centred between 394 and 460.
        Assets.glText.drawCentered(sb, button14Pos.x - buttonsSize.x / 2 + 4, button14Pos.y + (signY - 160), button14Pos.x + buttonsSize.x / 2 - 30);

        if (!button24Pressed){
            Assets.glText.setScale(0.23f);
        } else{
            Assets.glText.setScale(0.2f);
        }
        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.gen_gate)).append("\n+4");
        Assets.glText.drawCentered(sb, button24Pos.x - buttonsSize.x / 2 + 4, button24Pos.y + (signY - 160), button24Pos.x + buttonsSize.x / 2 - 30);

        if (!button34Pressed){
            Assets.glText.setScale(0.23f);
        } else{
            Assets.glText.setScale(0.2f);
        }
        sb.setLength(0);
        sb.append(glGame.getResources().getString(R.string.gen_gate)).append("\n+8");
        Assets.glText.drawCentered(sb, button34Pos.x - buttonsSize.x / 2 + 4, button34Pos.y + (signY - 160), button34Pos.x + buttonsSize.x / 2 - 30);

        Assets.glText.end();
    }

    /**
     * Picks between two not-enough-diamonds messages depending on whether in-app billing is
     * available.
     */
    private void notEnoughDiamondsPopUp() {
        if (VegezioGame.inAppBill) {
            glGame.infoDialog(glGame.getResources().getString(R.string.addon_no_diamonds));
        } else {
            glGame.infoDialog(glGame.getResources().getString(R.string.addon_no_diamonds2));
        }
    }

    /**
     * Shows a confirmation dialog for one add-on and, on OK, applies the purchase; update() calls
     * it only after the diamond check has passed.
     */
    private void addOnPopUp(final WorldLevel.LevelAddOn addon, String s, final int addOnCost) {
        // The dialog text is the caption s, a newline, then a line built from the localized cost
        // word, the amount and the localized diamonds word.
        final String text = s + "\n" +
                glGame.getResources().getString(R.string.gen_cost) + ": " + addOnCost + " " + glGame.getResources().getString(R.string.gen_diamonds);
        // Android dialogs must be created on the UI thread, so building the dialog is posted there
        // from the render loop.
        glGame.runOnUiThread(new Runnable() {
            public void run() {
                // Built with the platform's own OK and cancel labels; only onOkClicked is
                // overridden here.
                new VegezioDialog(glGame, text,
                        glGame.getResources().getString(android.R.string.ok),
                        glGame.getResources().getString(android.R.string.cancel), true) {
                    public void onOkClicked() {
                        // The dialog answers on the UI thread, and the level belongs to the render
                        // thread.
                        glGame.runOnGLThread(new Runnable() {
                            public void run() {
                                // The add-on is stored both on the running level and in Settings,
                                // together with the level it was bought for.
                                world.currentLevel.levelAddOn = addon;
                                Settings.openedLevelPowerUp = addon;
                                Settings.openedLevel = Settings.currentGameLevel;
                                // The cost is deducted here, when OK is confirmed, from the
                                // balance at that moment, not when the dialog opened.
                                Settings.playerDiamonds = Settings.playerDiamonds - addOnCost;
                                Settings.updateGameSettings();
                                addonShown = false;
                                // world.currentLevel is read again after gameScreen.reset(), so
                                // the sign and story flags land on whatever level is current at
                                // that point.
                                VegezioGame.gameScreen.reset();
                                world.currentLevel.signShowed = true;
                                world.currentLevel.storyShowed = true;
                            }
                        });
                    }
                }.show();

            }
        });

    }

    /**
     * Vertical slide state for present(): 480 means fully raised and 160 means at rest, and the
     * drawn offset is signY - 160.
     */
    float signY = 480;

    /**
     * Opens the panel: clears every grid and shop press, shows the panel and restarts the slide-in
     * from the top; it returns this so the call can be chained.
     */
    public AddonPanel reset() {
        button11Pressed = false;
        button12Pressed = false;
        button13Pressed = false;
        button14Pressed = false;
        button21Pressed = false;
        button22Pressed = false;
        button23Pressed = false;
        button24Pressed = false;
        button31Pressed = false;
        button32Pressed = false;
        button33Pressed = false;
        button34Pressed = false;
        buttonShopPressed = false;

        addonShown = true;
        signY = 480;

        return this;
    }

}
