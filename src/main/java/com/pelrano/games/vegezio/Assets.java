/*
 * Loads, holds and frees the game's textures, texture regions, animations, fonts, sounds and
 * music, all kept in static fields that other code reads directly. Each load...Atlas method
 * creates one Texture from an image file through the GLGame, cuts it into named regions and
 * multi-frame animations, and sets a per-atlas flag so later calls return the same texture without
 * rebuilding it. The matching dispose method frees the texture, nulls the fields it clears and
 * resets the flag, so the next load starts over. reload asks the held textures to reload
 * themselves and rebuilds fonts and sounds.
 */
package com.pelrano.games.vegezio;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.pelrano.games.framework.Music;
import com.pelrano.games.framework.Sound;
import com.pelrano.games.framework.gl.Animation;
import com.pelrano.games.framework.gl.GLText;
import com.pelrano.games.framework.gl.Texture;
import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.framework.impl.GLGame;

/**
 * Every member is static, so one set of assets is shared by the whole process; a field stays null
 * until the method that fills it has run.
 */
public class Assets  {
    /**
     * Reloaded by reload together with menuAtlas.
     */
    public static Texture backgroundAtlas;

    public static TextureRegion background;
    public static TextureRegion mainBackground;
    public static TextureRegion parchment;
    public static TextureRegion resultPanel;
    public static TextureRegion vegetablesParchment;
    public static TextureRegion vegezio;
    public static TextureRegion rope;
    public static TextureRegion title;

    /**
     * Texture cut up by loadMenuAtlas. Most regions declared from here through stomachIcon come
     * from it, as do resultPanel, parchment and vegetablesParchment above; addonPanel and range
     * are filled by other loaders.
     */
    public static Texture menuAtlas;

    /**
     * Set true only at the end of loadMenuAtlas, after all its regions exist; no method in this
     * class sets it back to false.
     */
    static boolean menuAtlasOn = false;

    public static TextureRegion soundOff;
    public static TextureRegion soundOn;
    public static TextureRegion redSemaphore;
    public static TextureRegion greenSemaphore;
    public static TextureRegion levelsIcon;
    public static TextureRegion reloadIcon;
    public static TextureRegion arrow;
    public static TextureRegion arrowYellow;
    public static TextureRegion noStars;
    public static TextureRegion oneStar;
    public static TextureRegion twoStars;
    public static TextureRegion threeStars;
    public static TextureRegion ball;
    public static TextureRegion playButton;
    public static TextureRegion nextButton;
    public static TextureRegion editButton;
    public static TextureRegion shopButton;
    public static TextureRegion quitButton;
    public static TextureRegion pause;
    public static TextureRegion bound;
    public static TextureRegion slideArrow;
    public static TextureRegion swarm;
    public static TextureRegion swarmBig;
    public static TextureRegion helpIcon;
    public static TextureRegion profileIcon;
    public static TextureRegion shareIcon;
    public static TextureRegion newShareIcon;
    public static TextureRegion homeIcon;
    public static TextureRegion sign2;
    public static TextureRegion sign4;
    public static TextureRegion gateIcon;
    public static TextureRegion waveIcon;
    public static TextureRegion upButton;
    public static TextureRegion rightButton;
    public static TextureRegion progressBar;
    public static TextureRegion progressCursor;
    public static TextureRegion progressCursor2;
    public static TextureRegion range;
    public static TextureRegion multiShotIcon;
    public static TextureRegion snailIcon;
    public static TextureRegion frequencyIcon;
    public static TextureRegion resourcesIcon;
    public static TextureRegion feedingIcon;
    public static TextureRegion rangeIcon;
    public static TextureRegion powerUpIcon;
    public static TextureRegion powerUpBar;
    public static TextureRegion wavesBar;
    public static TextureRegion resourcesBar;
    public static TextureRegion textBackground;
    public static TextureRegion scoreBar;
    public static TextureRegion timeBar;
    public static TextureRegion gateBar;
    public static TextureRegion tipsButton;
    public static TextureRegion upDownButton;

    /**
     * Four 77-by-77 frames taken from the menu atlas by loadMenuAtlas.
     */
    public static Animation flameAnimation;

    // Seeds icons

    public static TextureRegion lockedPlantIcon;
    public static TextureRegion pearTreeIcon;
    public static TextureRegion appleTreeIcon;
    public static TextureRegion carrotIcon;
    public static TextureRegion waterMelonIcon;
    public static TextureRegion lettuceIcon;
    public static TextureRegion bellPepperIcon;
    public static TextureRegion zucchiniIcon;
    public static TextureRegion cherryIcon;
    public static TextureRegion tomatoIcon;
    public static TextureRegion costPlaceHolder;
    public static TextureRegion deniedPlantIcon;

    public static TextureRegion sellIcon;
    public static TextureRegion maxIcon;
    public static TextureRegion okIcon;
    public static TextureRegion okLabel;
    public static TextureRegion cancelIcon;

    // Carnivores icons

    public static TextureRegion butcherIcon;
    public static TextureRegion meatEaterIcon;
    public static TextureRegion fatMeatEaterIcon;
    public static TextureRegion corporationMyrmidonIcon;
    public static TextureRegion destroyerIcon;

    public static TextureRegion januaryIcon;
    public static TextureRegion februaryIcon;
    public static TextureRegion marchIcon;
    public static TextureRegion aprilIcon;
    public static TextureRegion mayIcon;
    public static TextureRegion juneIcon;
    public static TextureRegion julyIcon;
    public static TextureRegion augustIcon;
    public static TextureRegion septemberIcon;
    public static TextureRegion octoberIcon;
    public static TextureRegion novemberIcon;
    public static TextureRegion decemberIcon;

    public static TextureRegion newPlayButton;
    public static TextureRegion newNormalSpeedButton;
    public static TextureRegion newPauseButton;
    public static TextureRegion newDoubleSpeedButton;
    public static TextureRegion sheepDogButton;
    public static TextureRegion rainButton;

    /**
     * Declared with the menu regions but filled by loadAddonPanelAtlas and set back to null by
     * disposeAddonPanelAtlas.
     */
    public static TextureRegion addonPanel;

    public static TextureRegion facebook;

    // Carnivores
    public static TextureRegion meatEaterFront;
    public static TextureRegion fatMeatEaterFront;
    public static TextureRegion butcherFront;
    public static TextureRegion corporationMyrmidonFront;
    public static TextureRegion destroyerFront;

    // Sheep dog
    public static TextureRegion sheepDogFront;

    public static TextureRegion rainFront;

    public static TextureRegion carnivoreIcons;

    public static TextureRegion fbShareIcon;
    public static TextureRegion fbLikeIcon;
    public static TextureRegion fbInviteIcon;
    public static TextureRegion mailInviteIcon;

    public static TextureRegion stopAdsIcon;

    public static TextureRegion specialShotsIcon;

    public static TextureRegion stomachIcon;

    /**
     * The background and menu textures are reloaded without a check, so both must have been
     * assigned before this is called. The seasons and splash textures are reloaded only when they
     * are held, and then fonts and sounds are created again. The Texture objects themselves are
     * kept, so the regions that refer to them are not recreated here.
     */
    public static void reload(GLGame game) {
        backgroundAtlas.reload();
        menuAtlas.reload();

        // These two checks are needed because these atlases are loaded on demand and their dispose
        // methods set the field back to null.
        if (seasonsAtlas != null)
            seasonsAtlas.reload();

        if (splashScreenAtlas != null)
            splashScreenAtlas.reload();

        // Fonts and sounds are loaded again rather than reloaded; loadSounds replaces each sound
        // and music field with a new object.
        loadFonts();

        loadSounds(game);
    }

    /**
     * Neither GLText object is created in this class; both must be assigned before loadFonts or
     * reload runs, because loadFonts calls load on them directly.
     */
    public static GLText glText;
    public static GLText glTextStroke;

    /**
     * Both calls use the same font file and the same first three numeric arguments, so the last
     * argument (0 versus 4) is the only difference between glText and glTextStroke.
     */
    public static void loadFonts() {
        glText.load("RedStateBlueStateBB_reg.ttf", 64, 7, 7, 0);

        glTextStroke.load("RedStateBlueStateBB_reg.ttf", 64, 7, 7, 4);
    }

    public static Sound clickSound;

    public static Sound shotSound;
    public static Sound burpSound;
    public static Sound gateImpactSound;
    public static Sound crunchSound;

    /**
     * Created and set to loop by loadSounds; disposed and nulled by unloadSounds.
     */
    public static Music menuBackgroundMusic;

    /**
     * Created by loadSounds without a looping call; rainMusic and barkMusic below are the looping
     * ones.
     */
    public static Music flameMusic;
    public static Music rainMusic;
    public static Music barkMusic;

    public static Music failMusic;
    public static Music successMusic;

    /**
     * Gets every sound and music object from the game's audio service by asset file name. Each
     * call builds new objects and overwrites the fields, so a second call, such as the one from
     * reload, replaces the references held before.
     */
    public static void loadSounds(GLGame game) {
        menuBackgroundMusic = game.getAudio().newMusic("forest.ogg");
        // Only the menu, rain and bark tracks are set to loop here; the other music objects keep
        // whatever looping default the audio layer gives them.
        menuBackgroundMusic.setLooping(true);

        clickSound = game.getAudio().newSound("click.ogg");
        shotSound = game.getAudio().newSound("shot.ogg");
        burpSound = game.getAudio().newSound("burp.ogg");
        gateImpactSound = game.getAudio().newSound("gateImpact.ogg");
        crunchSound = game.getAudio().newSound("crunch.ogg");

        flameMusic = game.getAudio().newMusic("flame.ogg");
        rainMusic = game.getAudio().newMusic("rain.ogg");
        rainMusic.setLooping(true);
        barkMusic = game.getAudio().newMusic("bark.ogg");
        barkMusic.setLooping(true);

        failMusic = game.getAudio().newMusic("fail.ogg");
        successMusic = game.getAudio().newMusic("success.ogg");
    }

    /**
     * Each Music field is disposed if present and then nulled, and the Sound fields are nulled
     * too. Because every field ends as null, a second call does nothing further, and the play,
     * pause and stop helpers below do nothing for these fields until loadSounds runs again.
     */
    public static void unloadSounds() {
        if (menuBackgroundMusic != null)
            menuBackgroundMusic.dispose();

        menuBackgroundMusic = null;
        clickSound = null;
        shotSound = null;
        burpSound = null;
        gateImpactSound = null;
        crunchSound = null;

        if (flameMusic != null)
            flameMusic.dispose();

        flameMusic = null;

        if (rainMusic != null)
            rainMusic.dispose();

        rainMusic = null;

        if (failMusic != null)
            failMusic.dispose();

        failMusic = null;

        if (successMusic != null)
            successMusic.dispose();

        successMusic = null;

        if (barkMusic != null)
            barkMusic.dispose();

        barkMusic = null;
    }

    /**
     * Plays only when sound is enabled in Settings and the sound is loaded, so callers may pass a
     * field that unloadSounds has cleared.
     */
    public static void playSound(Sound sound) {
        if (Settings.soundEnabled && sound != null)
            sound.play(1.0f);
    }

    /**
     * Music needs both Settings.soundEnabled and Settings.musicEnabled, so turning sound off also
     * silences music even when musicEnabled is true.
     */
    public static void playMusic(Music music) {
        if (Settings.soundEnabled && Settings.musicEnabled && music != null)
            music.play();
    }

    /**
     * The pause and stop helpers ignore the Settings flags, so a track can still be paused or
     * stopped after sound has been switched off; they only skip null.
     */
    public static void pauseSound(Sound sound) {
        if (sound != null)
            sound.pause();
    }

    public static void pauseMusic(Music music) {
        if (music != null)
            music.pause();
    }

    public static void stopMusic(Music music) {
        if (music != null)
            music.stop();
    }

    /**
     * Builds the menu atlas from Menu.png, cuts every menu region and the flame animation out of
     * it, and then sets menuAtlasOn. While the flag is true, later calls return the existing
     * texture at once without touching any region. The return value is the same object stored in
     * menuAtlas.
     */
    public static Texture loadMenuAtlas(GLGame game) {
        if (menuAtlasOn)
            return menuAtlas;

        // Start time for the load-duration log message near the end.
        long time = System.currentTimeMillis();

        // The texture must exist before any region below, since every region is built against it.
        menuAtlas = new Texture(game, "Menu.png");

        // Each region takes the atlas followed by x, y, width and height in atlas pixels; for
        // example resultPanel spans x 1274 to 1274 + 774 = 2048 and y 1478 to 1478 + 570 = 2048.
        resultPanel = new TextureRegion(menuAtlas, 1274, 1478, 774, 570);
        parchment = new TextureRegion(menuAtlas, 600, 930, 722, 522);
        vegetablesParchment = new TextureRegion(menuAtlas, 1326, 926, 722, 529);

        redSemaphore = new TextureRegion(menuAtlas, 428, 858, 30, 64);
        greenSemaphore = new TextureRegion(menuAtlas, 389, 858, 30, 64);
        levelsIcon = new TextureRegion(menuAtlas, 254, 1066, 120, 120);
        reloadIcon = new TextureRegion(menuAtlas, 368, 944, 120, 120);
        arrow = new TextureRegion(menuAtlas, 777, 3, 118, 112);
        arrowYellow = new TextureRegion(menuAtlas, 1134, 11, 90, 145);
        noStars = new TextureRegion(menuAtlas, 376, 1, 162, 52);
        oneStar = new TextureRegion(menuAtlas, 376, 54, 162, 52);
        twoStars = new TextureRegion(menuAtlas, 376, 107, 162, 52);
        threeStars = new TextureRegion(menuAtlas, 376, 160, 162, 52);
        ball = new TextureRegion(menuAtlas, 330, 82, 32, 32);
        playButton = new TextureRegion(menuAtlas, 287, 512, 149, 90);
        nextButton = new TextureRegion(menuAtlas, 211, 652, 149, 90);
        editButton = new TextureRegion(menuAtlas, 366, 652, 149, 90);
        shopButton = new TextureRegion(menuAtlas, 367, 751, 149, 90);
        quitButton = new TextureRegion(menuAtlas, 121, 408, 149, 90);
        swarm = new TextureRegion(menuAtlas, 390, 1092, 120, 120);
        swarmBig = new TextureRegion(menuAtlas, 758, 1532, 512, 512);
        facebook = new TextureRegion(menuAtlas, 344, 1636, 412, 412);
        pause = new TextureRegion(menuAtlas, 461, 376, 88, 93);
        bound = new TextureRegion(menuAtlas, 293, 0, 66, 66);
        soundOff = new TextureRegion(menuAtlas, 0, 823, 120, 120);
        soundOn = new TextureRegion(menuAtlas, 244, 944, 120, 120);
        slideArrow = new TextureRegion(menuAtlas, 1262, 3, 90, 145);
        helpIcon = new TextureRegion(menuAtlas, 0, 622, 120, 120);
        profileIcon = new TextureRegion(menuAtlas, 0, 501, 120, 120);
        shareIcon = new TextureRegion(menuAtlas, 121, 501, 120, 120);
        newShareIcon = new TextureRegion(menuAtlas, 470, 1219, 120, 120);
        homeIcon = new TextureRegion(menuAtlas, 0, 380, 120, 120);

        gateIcon = new TextureRegion(menuAtlas, 548, 0, 490, 439);
        waveIcon = new TextureRegion(menuAtlas, 831, 443, 149, 126);
        upButton = new TextureRegion(menuAtlas, 376, 1171, 121, 105);
        rightButton = new TextureRegion(menuAtlas, 0, 0, 120, 120);
        progressBar = new TextureRegion(menuAtlas, 2, 1390, 304, 50);
        progressCursor = new TextureRegion(menuAtlas, 4, 1444, 171, 20);
        progressCursor2 = new TextureRegion(menuAtlas, 178, 1444, 171, 20);
        multiShotIcon = new TextureRegion(menuAtlas, 4, 1472, 120, 120);
        snailIcon = new TextureRegion(menuAtlas, 129, 1473, 120, 120);
        frequencyIcon = new TextureRegion(menuAtlas, 379, 1473, 120, 120);
        resourcesIcon = new TextureRegion(menuAtlas, 0, 1662, 276, 278);
        feedingIcon = new TextureRegion(menuAtlas, 254, 1472, 120, 120);
        rangeIcon = new TextureRegion(menuAtlas, 508, 1473, 120, 120);
        powerUpIcon = new TextureRegion(menuAtlas, 1610, 122, 120, 120);
        wavesBar = new TextureRegion(menuAtlas, 553, 718, 179, 37);
        resourcesBar = new TextureRegion(menuAtlas, 553, 769, 179, 37);
        textBackground = new TextureRegion(menuAtlas, 1135, 161, 234, 41);
        scoreBar = new TextureRegion(menuAtlas, 553, 613, 179, 37);
        timeBar = new TextureRegion(menuAtlas, 553, 561, 122, 37);
        gateBar = new TextureRegion(menuAtlas, 553, 665, 122, 37);
        tipsButton = new TextureRegion(menuAtlas, 553, 511, 90, 37);
        powerUpBar = new TextureRegion(menuAtlas, 307, 1390, 131, 50);
        upDownButton = new TextureRegion(menuAtlas, 750, 719, 37, 37);

        // The four frames sit in one row at x 477, 554, 631 and 708, each 77 pixels after the
        // last, which equals the frame width, so the frames lie edge to edge.
        flameAnimation = new Animation(0.18f,
                new TextureRegion(menuAtlas, 477, 854, 77, 77),
                new TextureRegion(menuAtlas, 554, 854, 77, 77),
                new TextureRegion(menuAtlas, 631, 854, 77, 77),
                new TextureRegion(menuAtlas, 708, 854, 77, 77)
        );

        // Seeds icons

        lockedPlantIcon = new TextureRegion(menuAtlas, 1510, 9, 110, 110);
        pearTreeIcon = new TextureRegion(menuAtlas, 1375, 129, 110, 110);
        appleTreeIcon = new TextureRegion(menuAtlas, 1112, 244, 110, 110);
        carrotIcon = new TextureRegion(menuAtlas, 1112, 358, 110, 110);
        waterMelonIcon = new TextureRegion(menuAtlas, 1645, 8, 110, 110);
        lettuceIcon = new TextureRegion(menuAtlas, 1780, 9, 110, 110);
        bellPepperIcon = new TextureRegion(menuAtlas, 1914, 8, 110, 110);
        zucchiniIcon = new TextureRegion(menuAtlas, 1242, 358, 110, 110);
        cherryIcon = new TextureRegion(menuAtlas, 1112, 473, 110, 110);
        tomatoIcon = new TextureRegion(menuAtlas, 1242, 244, 110, 110);
        costPlaceHolder = new TextureRegion(menuAtlas, 1512, 129, 90, 28);
        deniedPlantIcon = new TextureRegion(menuAtlas, 1376, 6, 110, 110);

        sellIcon = new TextureRegion(menuAtlas, 1883, 122, 120, 120);
        maxIcon = new TextureRegion(menuAtlas, 1748, 120, 120, 120);
        okIcon = new TextureRegion(menuAtlas, 1771, 240, 120, 120);
        okLabel = new TextureRegion(menuAtlas, 1518, 175, 58, 48);
        cancelIcon = new TextureRegion(menuAtlas, 1896, 242, 120, 120);

        // Carnivores icons

        butcherIcon = new TextureRegion(menuAtlas, 1373, 243, 120, 120);
        meatEaterIcon = new TextureRegion(menuAtlas, 1503, 243, 120, 120);
        fatMeatEaterIcon = new TextureRegion(menuAtlas, 1633, 243, 120, 120);
        corporationMyrmidonIcon = new TextureRegion(menuAtlas, 985, 449, 120, 120);
        destroyerIcon = new TextureRegion(menuAtlas, 1235, 473, 120, 120);

        januaryIcon = new TextureRegion(menuAtlas, 1374, 364, 102, 102);
        februaryIcon = new TextureRegion(menuAtlas, 1478, 364, 102, 102);
        marchIcon = new TextureRegion(menuAtlas, 1583, 364, 102, 102);
        aprilIcon = new TextureRegion(menuAtlas, 1688, 364, 102, 102);
        mayIcon = new TextureRegion(menuAtlas, 1792, 364, 102, 102);
        juneIcon = new TextureRegion(menuAtlas, 1896, 364, 102, 102);
        julyIcon = new TextureRegion(menuAtlas, 1374, 468, 102, 102);
        augustIcon = new TextureRegion(menuAtlas, 1478, 468, 102, 102);
        septemberIcon = new TextureRegion(menuAtlas, 1583, 468, 102, 102);
        octoberIcon = new TextureRegion(menuAtlas, 1688, 468, 102, 102);
        novemberIcon = new TextureRegion(menuAtlas, 1792, 468, 102, 102);
        decemberIcon = new TextureRegion(menuAtlas, 1896, 468, 102, 102);

        newNormalSpeedButton = new TextureRegion(menuAtlas, 244, 822, 120, 120);
        newPauseButton = new TextureRegion(menuAtlas, 122, 944, 120, 120);
        newDoubleSpeedButton = new TextureRegion(menuAtlas, 122, 822, 120, 120);
        newPlayButton = new TextureRegion(menuAtlas, 0, 944, 120, 120);
        sheepDogButton = new TextureRegion(menuAtlas, 121, 0, 120, 120);
        rainButton = new TextureRegion(menuAtlas, 124, 1066, 120, 120);

        // Carnivores
        meatEaterFront = new TextureRegion(menuAtlas, 894, 595, 164, 290);
        fatMeatEaterFront = new TextureRegion(menuAtlas, 1059, 595, 158, 290);
        butcherFront = new TextureRegion(menuAtlas, 1219, 595, 237, 290);
        corporationMyrmidonFront = new TextureRegion(menuAtlas, 1458, 595, 176, 290);
        destroyerFront = new TextureRegion(menuAtlas, 1635, 595, 153, 290);

        // Sheep dog
        sheepDogFront = new TextureRegion(menuAtlas, 234, 214, 192, 189);

        rainFront = new TextureRegion(menuAtlas, 0, 121, 230, 203);

        carnivoreIcons = new TextureRegion(menuAtlas, 441, 217, 106, 384);

        fbShareIcon = new TextureRegion(menuAtlas, 0, 1941, 191, 68);
        fbLikeIcon = new TextureRegion(menuAtlas, 192, 1941, 163, 69);
        fbInviteIcon = new TextureRegion(menuAtlas, 467, 856, 191, 68);
        mailInviteIcon = new TextureRegion(menuAtlas, 660, 856, 191, 68);

        stopAdsIcon = new TextureRegion(menuAtlas, 467, 1233, 120, 120);

        specialShotsIcon = new TextureRegion(menuAtlas, 694, 441, 117, 141);

        stomachIcon = new TextureRegion(menuAtlas, 781, 585, 110, 121);

        // Logs elapsed seconds: dividing the millisecond difference by 1000f turns, for example,
        // 350 ms into 0.35.
        Log.d("Assets", "load() menuAtlas time=" + (System.currentTimeMillis() - time) / 1000f);

        // Set only after every region has been assigned; if creating the texture throws, the flag
        // stays false and the next call tries the whole load again.
        menuAtlasOn = true;

        return menuAtlas;
    }

    /**
     * Texture for in-game sprites, filled by loadObjectsAtlas and freed by disposeObjectsAtlas.
     */
    public static Texture objectsAtlas;

    /**
     * Guard flag for loadObjectsAtlas; disposeObjectsAtlas resets it.
     */
    static boolean objectsAtlasOn = false;

    public static Animation flameAnimation2;

    // Carnivores
    public static Animation meatEaterBackAnimation;
    public static Animation meatEaterFrontAnimation;
    public static Animation meatEaterSideAnimation;
    public static Animation fatMeatEaterBackAnimation;
    public static Animation fatMeatEaterFrontAnimation;
    public static Animation fatMeatEaterSideAnimation;
    public static Animation butcherBackAnimation;
    public static Animation butcherFrontAnimation;
    public static Animation butcherSideAnimation;
    public static Animation corporationMyrmidonSideAnimation;
    public static Animation corporationMyrmidonFrontAnimation;
    public static Animation corporationMyrmidonBackAnimation;
    public static Animation destroyerSideAnimation;
    public static Animation destroyerFrontAnimation;
    public static Animation destroyerBackAnimation;

    public static TextureRegion cherryTree;
    public static TextureRegion appleTree;
    public static TextureRegion pearTree;
    public static TextureRegion lettuce;
    public static TextureRegion waterMelon;
    public static TextureRegion carrot;
    public static TextureRegion bellPepper;
    public static TextureRegion zucchini;
    public static TextureRegion earth;
    public static TextureRegion tomato;

    public static Animation rainAnimation;
    public static Animation gateAnimation;
    public static Animation cowAnimation;
    public static Animation sheepAnimation;
    public static Animation chickenAnimation;
    public static Animation pigAnimation;

    public static TextureRegion redBar;
    public static TextureRegion greenCursor;

    public static Animation smokeAnimation;

    public static TextureRegion bellPepperBullet;
    public static TextureRegion waterMelonBullet;
    public static TextureRegion zucchiniBullet;
    public static TextureRegion cherryBullet;
    public static TextureRegion carrotBullet;
    public static TextureRegion appleBullet;
    public static TextureRegion tomatoBullet;
    public static TextureRegion lettuceBullet;
    public static TextureRegion pearTreeBullet;

    public static TextureRegion powerUp1Symbol;
    public static TextureRegion powerUp2Symbol;

    public static TextureRegion steaks;
    public static TextureRegion capon;
    public static TextureRegion ham;
    public static TextureRegion lambThighs;

    public static TextureRegion burp;

    /**
     * Builds the in-game sprite atlas from Objects.png. It cuts carnivore walking animations for
     * three directions, plant and bullet regions, livestock, rain, gate and smoke animations, and
     * meat and power-up symbols. Like the other loaders, it returns the held texture untouched
     * while objectsAtlasOn is true.
     */
    public static Texture loadObjectsAtlas(GLGame game) {
        if (objectsAtlasOn)
            return objectsAtlas;

        objectsAtlas = new Texture(game, "Objects.png");

        // Frames at x 0, 288 and 576 step by the 288-pixel frame width, so they lie side by side
        // on one row.
        flameAnimation2 = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 0, 848, 288, 190),
                new TextureRegion(objectsAtlas, 288, 848, 288, 190),
                new TextureRegion(objectsAtlas, 576, 848, 288, 190)
        );

        // Carnivores
        meatEaterBackAnimation = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 1524, 338, 89, 169),
                new TextureRegion(objectsAtlas, 1613, 338, 89, 169),
                new TextureRegion(objectsAtlas, 1702, 338, 89, 169),
                new TextureRegion(objectsAtlas, 1613, 338, 89, 169)
        );

        // Each carnivore animation has four frames, and the fourth repeats the second, giving the
        // order first, second, third, second. The time value passed first differs: 0.15f for the
        // meat eater, butcher and corporation myrmidon front animations, 0.16f for the fat meat
        // eater front, and 0.15f for the destroyer's back rather than its front.
        meatEaterFrontAnimation = new Animation(0.15f,
                new TextureRegion(objectsAtlas, 1257, 338, 89, 169),
                new TextureRegion(objectsAtlas, 1346, 338, 89, 169),
                new TextureRegion(objectsAtlas, 1435, 338, 89, 169),
                new TextureRegion(objectsAtlas, 1346, 338, 89, 169)
        );

        meatEaterSideAnimation = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 990, 338, 89, 169),
                new TextureRegion(objectsAtlas, 1079, 338, 89, 169),
                new TextureRegion(objectsAtlas, 1168, 338, 89, 169),
                new TextureRegion(objectsAtlas, 1079, 338, 89, 169)
        );

        fatMeatEaterBackAnimation = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 660, 507, 110, 183),
                new TextureRegion(objectsAtlas, 770, 507, 110, 183),
                new TextureRegion(objectsAtlas, 880, 507, 110, 183),
                new TextureRegion(objectsAtlas, 770, 507, 110, 183)
        );

        fatMeatEaterFrontAnimation = new Animation(0.16f,
                new TextureRegion(objectsAtlas, 330, 507, 110, 183),
                new TextureRegion(objectsAtlas, 440, 507, 110, 183),
                new TextureRegion(objectsAtlas, 550, 507, 110, 183),
                new TextureRegion(objectsAtlas, 440, 507, 110, 183)
        );

        fatMeatEaterSideAnimation = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 0, 507, 110, 183),
                new TextureRegion(objectsAtlas, 110, 507, 110, 183),
                new TextureRegion(objectsAtlas, 220, 507, 110, 183),
                new TextureRegion(objectsAtlas, 110, 507, 110, 183)
        );

        // The butcher's back animation breaks the pattern: it starts with the frame at x 110 and
        // repeats the frame at x 0, so the order is 110, 0, 220, 0.
        butcherBackAnimation = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 110, 0, 110, 169),
                new TextureRegion(objectsAtlas, 0, 0, 110, 169),
                new TextureRegion(objectsAtlas, 220, 0, 110, 169),
                new TextureRegion(objectsAtlas, 0, 0, 110, 169)
        );

        butcherFrontAnimation = new Animation(0.15f,
                new TextureRegion(objectsAtlas, 330, 0, 110, 169),
                new TextureRegion(objectsAtlas, 440, 0, 110, 169),
                new TextureRegion(objectsAtlas, 550, 0, 110, 169),
                new TextureRegion(objectsAtlas, 440, 0, 110, 169)
        );

        butcherSideAnimation = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 660, 0, 110, 169),
                new TextureRegion(objectsAtlas, 770, 0, 110, 169),
                new TextureRegion(objectsAtlas, 880, 0, 110, 169),
                new TextureRegion(objectsAtlas, 770, 0, 110, 169)
        );

        // Corporation myrmidon frames are 89 wide and step by 89 from x 999, so x 1088 is the
        // repeated frame.
        corporationMyrmidonSideAnimation = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 999, 690, 89, 180),
                new TextureRegion(objectsAtlas, 1088, 690, 89, 180),
                new TextureRegion(objectsAtlas, 1177, 690, 89, 180),
                new TextureRegion(objectsAtlas, 1088, 690, 89, 180)
        );

        corporationMyrmidonFrontAnimation = new Animation(0.15f,
                new TextureRegion(objectsAtlas, 1266, 690, 89, 180),
                new TextureRegion(objectsAtlas, 1355, 690, 89, 180),
                new TextureRegion(objectsAtlas, 1444, 690, 89, 180),
                new TextureRegion(objectsAtlas, 1355, 690, 89, 180)
        );

        corporationMyrmidonBackAnimation = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 1533, 690, 89, 180),
                new TextureRegion(objectsAtlas, 1622, 690, 89, 180),
                new TextureRegion(objectsAtlas, 1711, 690, 89, 180),
                new TextureRegion(objectsAtlas, 1622, 690, 89, 180)
        );

        destroyerSideAnimation = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 990, 507, 110, 183),
                new TextureRegion(objectsAtlas, 1100, 507, 110, 183),
                new TextureRegion(objectsAtlas, 1210, 507, 110, 183),
                new TextureRegion(objectsAtlas, 1100, 507, 110, 183)
        );

        destroyerFrontAnimation = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 1320, 507, 110, 183),
                new TextureRegion(objectsAtlas, 1430, 507, 110, 183),
                new TextureRegion(objectsAtlas, 1540, 507, 110, 183),
                new TextureRegion(objectsAtlas, 1430, 507, 110, 183)
        );

        destroyerBackAnimation = new Animation(0.15f,
                new TextureRegion(objectsAtlas, 1650, 507, 110, 183),
                new TextureRegion(objectsAtlas, 1760, 507, 110, 183),
                new TextureRegion(objectsAtlas, 1870, 507, 110, 183),
                new TextureRegion(objectsAtlas, 1760, 507, 110, 183)
        );

        // Plant regions mostly step by 307 in x, their width, in two rows at y 1350 and 1620.
        cherryTree = new TextureRegion(objectsAtlas, 0, 1350, 307, 270);
        appleTree = new TextureRegion(objectsAtlas, 307, 1350, 307, 270);
        pearTree = new TextureRegion(objectsAtlas, 614, 1351, 307, 270);
        lettuce = new TextureRegion(objectsAtlas, 921, 1350, 307, 270);
        waterMelon = new TextureRegion(objectsAtlas, 1228, 1350, 305, 270);
        // range is filled here from the objects atlas even though it is declared with the menu
        // regions, so it stays null until this loader has run.
        range = new TextureRegion(objectsAtlas, 1535, 1620, 270, 269);
        carrot = new TextureRegion(objectsAtlas, 0, 1620, 307, 270);
        bellPepper = new TextureRegion(objectsAtlas, 307, 1620, 307, 270);
        zucchini = new TextureRegion(objectsAtlas, 614, 1620, 307, 269);
        earth = new TextureRegion(objectsAtlas, 921, 1620, 307, 270);
        tomato = new TextureRegion(objectsAtlas, 1228, 1620, 307, 270);

        // Three rain frames at x 0, 285 and 570, each one frame width apart.
        rainAnimation = new Animation(0.13f,
                new TextureRegion(objectsAtlas, 0, 1890, 285, 157),
                new TextureRegion(objectsAtlas, 285, 1890, 285, 157),
                new TextureRegion(objectsAtlas, 570, 1890, 285, 157)
        );

        // Three tall gate frames, 170 apart in x; this is the only animation here created with
        // 0.1f.
        gateAnimation = new Animation(0.1f,
                new TextureRegion(objectsAtlas, 1535, 1039, 170, 580),
                new TextureRegion(objectsAtlas, 1705, 1039, 170, 580),
                new TextureRegion(objectsAtlas, 1875, 1039, 170, 580)
        );

        // The cow, sheep, chicken and pig animations each list eleven frames in the order 1, 2, 3,
        // 4, 3, 4, 3, 4, 3, 2, 1, so the sequence runs out to the fourth frame, alternates, and
        // comes back to the first.
        cowAnimation = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 0, 1158, 242, 192),
                new TextureRegion(objectsAtlas, 242, 1158, 242, 192),
                new TextureRegion(objectsAtlas, 484, 1158, 242, 192),
                new TextureRegion(objectsAtlas, 726, 1158, 242, 192),
                new TextureRegion(objectsAtlas, 484, 1158, 242, 192),
                new TextureRegion(objectsAtlas, 726, 1158, 242, 192),
                new TextureRegion(objectsAtlas, 484, 1158, 242, 192),
                new TextureRegion(objectsAtlas, 726, 1158, 242, 192),
                new TextureRegion(objectsAtlas, 484, 1158, 242, 192),
                new TextureRegion(objectsAtlas, 242, 1158, 242, 192),
                new TextureRegion(objectsAtlas, 0, 1158, 242, 192)
        );

        sheepAnimation = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 968, 1211, 120, 139),
                new TextureRegion(objectsAtlas, 1088, 1211, 120, 139),
                new TextureRegion(objectsAtlas, 1208, 1211, 120, 139),
                new TextureRegion(objectsAtlas, 1328, 1211, 120, 139),
                new TextureRegion(objectsAtlas, 1208, 1211, 120, 139),
                new TextureRegion(objectsAtlas, 1328, 1211, 120, 139),
                new TextureRegion(objectsAtlas, 1208, 1211, 120, 139),
                new TextureRegion(objectsAtlas, 1328, 1211, 120, 139),
                new TextureRegion(objectsAtlas, 1208, 1211, 120, 139),
                new TextureRegion(objectsAtlas, 1088, 1211, 120, 139),
                new TextureRegion(objectsAtlas, 968, 1211, 120, 139)
        );

        chickenAnimation = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 480, 1038, 89, 120),
                new TextureRegion(objectsAtlas, 569, 1038, 89, 120),
                new TextureRegion(objectsAtlas, 658, 1038, 89, 120),
                new TextureRegion(objectsAtlas, 747, 1038, 89, 120),
                new TextureRegion(objectsAtlas, 658, 1038, 89, 120),
                new TextureRegion(objectsAtlas, 747, 1038, 89, 120),
                new TextureRegion(objectsAtlas, 658, 1038, 89, 120),
                new TextureRegion(objectsAtlas, 747, 1038, 89, 120),
                new TextureRegion(objectsAtlas, 658, 1038, 89, 120),
                new TextureRegion(objectsAtlas, 569, 1038, 89, 120),
                new TextureRegion(objectsAtlas, 480, 1038, 89, 120)
        );

        pigAnimation = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 0, 1038, 120, 120),
                new TextureRegion(objectsAtlas, 120, 1038, 120, 120),
                new TextureRegion(objectsAtlas, 240, 1038, 120, 120),
                new TextureRegion(objectsAtlas, 360, 1038, 120, 120),
                new TextureRegion(objectsAtlas, 240, 1038, 120, 120),
                new TextureRegion(objectsAtlas, 360, 1038, 120, 120),
                new TextureRegion(objectsAtlas, 240, 1038, 120, 120),
                new TextureRegion(objectsAtlas, 360, 1038, 120, 120),
                new TextureRegion(objectsAtlas, 240, 1038, 120, 120),
                new TextureRegion(objectsAtlas, 120, 1038, 120, 120),
                new TextureRegion(objectsAtlas, 0, 1038, 120, 120)
        );

        // Two 64-by-10 strips stacked 14 pixels apart, at y 1064 and 1078.
        redBar = new TextureRegion(objectsAtlas, 838, 1064, 64, 10);
        greenCursor = new TextureRegion(objectsAtlas, 838, 1078, 64, 10);

        // Smoke uses the same first, second, third, second frame order as the carnivores.
        smokeAnimation = new Animation(0.18f,
                new TextureRegion(objectsAtlas, 1806, 1619, 90, 270),
                new TextureRegion(objectsAtlas, 1881, 1619, 90, 270),
                new TextureRegion(objectsAtlas, 1958, 1619, 90, 270),
                new TextureRegion(objectsAtlas, 1881, 1619, 90, 270)
        );

        // All bullet regions are 158 tall on the row at y 1890, and each starts where the previous
        // one ends; for example bellPepperBullet spans x 855 to 855 + 112 = 967, where
        // waterMelonBullet begins.
        bellPepperBullet = new TextureRegion(objectsAtlas, 855, 1890, 112, 158);
        waterMelonBullet = new TextureRegion(objectsAtlas, 967, 1890, 141, 158);
        zucchiniBullet = new TextureRegion(objectsAtlas, 1108, 1890, 103, 158);
        cherryBullet = new TextureRegion(objectsAtlas, 1211, 1890, 97, 158);
        carrotBullet = new TextureRegion(objectsAtlas, 1308, 1890, 118, 158);
        appleBullet = new TextureRegion(objectsAtlas, 1426, 1890, 145, 158);
        tomatoBullet = new TextureRegion(objectsAtlas, 1571, 1890, 168, 158);
        lettuceBullet = new TextureRegion(objectsAtlas, 1739, 1890, 192, 158);
        pearTreeBullet = new TextureRegion(objectsAtlas, 1931, 1890, 98, 158);

        powerUp1Symbol = new TextureRegion(objectsAtlas, 990, 1080, 150, 130);
        powerUp2Symbol = new TextureRegion(objectsAtlas, 1140, 1080, 150, 130);

        steaks = new TextureRegion(objectsAtlas, 1290, 1013, 241, 194);
        capon = new TextureRegion(objectsAtlas, 864, 968, 170, 92);
        ham = new TextureRegion(objectsAtlas, 1036, 939, 138, 140);
        lambThighs = new TextureRegion(objectsAtlas, 1176, 888, 162, 122);

        burp = new TextureRegion(objectsAtlas, 836, 1091, 154, 67);

        // As in loadMenuAtlas, the flag is set last, so a failed texture load leaves it false.
        objectsAtlasOn = true;

        return objectsAtlas;
    }

    /**
     * Disposes the texture if one is held, then clears the field and the flag so the next
     * loadObjectsAtlas builds everything again; a second call does nothing more because of the
     * null check.
     */
    public static void disposeObjectsAtlas() {
        if (objectsAtlas != null)
            objectsAtlas.dispose();

        objectsAtlas = null;

        objectsAtlasOn = false;
    }

    /**
     * Texture for the four seasonal field images.
     */
    public static Texture fieldsAtlas;

    static boolean fieldsAtlasOn = false;

    public static TextureRegion winterField;
    public static TextureRegion springField;
    public static TextureRegion summerField;
    public static TextureRegion autumnField;

    /**
     * Cuts four 1024-by-629 fields from Fields.png. Winter and spring sit side by side on the top
     * row, and summer and autumn sit in the left column below at y 629 and 1258, one and two field
     * heights down.
     */
    public static Texture loadFieldsAtlas(GLGame game) {
        if (fieldsAtlasOn)
            return fieldsAtlas;

        fieldsAtlas = new Texture(game, "Fields.png");

        winterField = new TextureRegion(fieldsAtlas, 0, 0, 1024, 629);
        springField = new TextureRegion(fieldsAtlas, 1024, 0, 1024, 629);
        summerField = new TextureRegion(fieldsAtlas, 0, 629, 1024, 629);
        autumnField = new TextureRegion(fieldsAtlas, 0, 1258, 1024, 629);

        fieldsAtlasOn = true;

        return fieldsAtlas;
    }

    /**
     * Besides the texture, this nulls the four field regions, so a later reader sees null rather
     * than a region of a disposed texture.
     */
    public static void disposeFieldsAtlas() {
        if (fieldsAtlas != null)
            fieldsAtlas.dispose();

        fieldsAtlas = null;

        winterField = null;
        springField = null;
        summerField = null;
        autumnField = null;

        fieldsAtlasOn = false;
    }

    /**
     * Creates a new Music object on every call and keeps no reference to it, so the caller holds
     * the only reference and must dispose it; no looping or Settings check is applied here.
     */
    public static Music loadJanuaryMusic(GLGame game) {
        return game.getAudio().newMusic("woodland.ogg");
    }

    /**
     * Texture with the four seasonal backgrounds; reload reloads it only while it is held.
     */
    public static Texture seasonsAtlas;

    static boolean seasonsAtlasOn = false;

    /**
     * Cuts four backgrounds stacked 512 apart at y 0, 512, 1024 and 1536. Summer starts at x 4
     * with width 1694, while the others start at x 2 with width 1696, so all four end at x 1698.
     */
    public static Texture loadSeasonsAtlas(GLGame game) {
        if (seasonsAtlasOn)
            return seasonsAtlas;

        seasonsAtlas = new Texture(game, "seasons.png");

        winterBackground = new TextureRegion(seasonsAtlas, 2, 0, 1696, 512);
        autumnBackground = new TextureRegion(seasonsAtlas, 2, 512, 1696, 512);
        summerBackground = new TextureRegion(seasonsAtlas, 4, 1024, 1694, 512);
        springBackground = new TextureRegion(seasonsAtlas, 2, 1536, 1696, 512);

        seasonsAtlasOn = true;

        return seasonsAtlas;
    }

    /**
     * Declared after the method that fills them, which Java allows for static fields used inside
     * method bodies.
     */
    public static TextureRegion winterBackground;
    public static TextureRegion autumnBackground;
    public static TextureRegion summerBackground;
    public static TextureRegion springBackground;

    /**
     * Clears the texture, the four background regions and the flag; because reload checks
     * seasonsAtlas for null, a disposed atlas is skipped there.
     */
    public static void disposeSeasonsAtlas() {
        if (seasonsAtlas != null)
            seasonsAtlas.dispose();

        seasonsAtlas = null;

        winterBackground = null;
        springBackground = null;
        summerBackground = null;
        autumnBackground = null;

        seasonsAtlasOn = false;
    }

    /**
     * Texture and guard flag for paths one to three; the same texture-plus-flag pattern repeats
     * below for paths 4 to 6, 7 to 9 and 10 to 12.
     */
    public static Texture path1_3Atlas;
    static boolean path1_3AtlasOn = false;

    public static TextureRegion path1;
    public static TextureRegion path1Info;
    public static TextureRegion path2;
    public static TextureRegion path2Info;
    public static TextureRegion path3;
    public static TextureRegion path3Info;

    /**
     * Paths1_3.png holds three rows, 629 apart. Each row has a path image at x 0 and its info
     * image at x 1024, so path2 sits at (0, 629) and path2Info at (1024, 629).
     */
    public static Texture loadPath1_3Atlas(GLGame game) {
        if (path1_3AtlasOn)
            return path1_3Atlas;

        path1_3Atlas = new Texture(game, "Paths1_3.png");

        path1 = new TextureRegion(path1_3Atlas, 0, 0, 1024, 629);
        path1Info = new TextureRegion(path1_3Atlas, 1024, 0, 1024, 629);
        path2 = new TextureRegion(path1_3Atlas, 0, 629, 1024, 629);
        path2Info = new TextureRegion(path1_3Atlas, 1024, 629, 1024, 629);
        path3 = new TextureRegion(path1_3Atlas, 0, 1258, 1024, 629);
        path3Info = new TextureRegion(path1_3Atlas, 1024, 1258, 1024, 629);

        path1_3AtlasOn = true;

        return path1_3Atlas;
    }

    /**
     * Disposes the texture and nulls all six regions and the flag, so the next loadPath1_3Atlas
     * rebuilds them.
     */
    public static void disposePath1_3Atlas() {
        if (path1_3Atlas != null)
            path1_3Atlas.dispose();

        path1_3Atlas = null;

        path1 = null;
        path1Info = null;
        path2 = null;
        path2Info = null;
        path3 = null;
        path3Info = null;

        path1_3AtlasOn = false;
    }

    public static Texture path4_6Atlas;
    static boolean path4_6AtlasOn = false;

    public static TextureRegion path4;
    public static TextureRegion path4Info;
    public static TextureRegion path5;
    public static TextureRegion path5Info;
    public static TextureRegion path6;
    public static TextureRegion path6Info;

    /**
     * Same three-row layout as loadPath1_3Atlas, read from Paths4_6.png.
     */
    public static Texture loadPath4_6Atlas(GLGame game) {
        if (path4_6AtlasOn)
            return path4_6Atlas;

        path4_6Atlas = new Texture(game, "Paths4_6.png");

        path4 = new TextureRegion(path4_6Atlas, 0, 0, 1024, 629);
        path4Info = new TextureRegion(path4_6Atlas, 1024, 0, 1024, 629);
        path5 = new TextureRegion(path4_6Atlas, 0, 629, 1024, 629);
        path5Info = new TextureRegion(path4_6Atlas, 1024, 629, 1024, 629);
        path6 = new TextureRegion(path4_6Atlas, 0, 1258, 1024, 629);
        path6Info = new TextureRegion(path4_6Atlas, 1024, 1258, 1024, 629);

        path4_6AtlasOn = true;

        return path4_6Atlas;
    }

    /**
     * Same clearing steps as disposePath1_3Atlas, for paths four to six.
     */
    public static void disposePath4_6Atlas() {
        if (path4_6Atlas != null)
            path4_6Atlas.dispose();

        path4_6Atlas = null;

        path4 = null;
        path4Info = null;
        path5 = null;
        path5Info = null;
        path6 = null;
        path6Info = null;

        path4_6AtlasOn = false;
    }

    public static Texture path7_9Atlas;
    static boolean path7_9AtlasOn = false;

    public static TextureRegion path7;
    public static TextureRegion path7Info;
    public static TextureRegion path8;
    public static TextureRegion path8Info;
    public static TextureRegion path9;
    public static TextureRegion path9Info;

    /**
     * Same three-row layout, read from Paths7_9.png.
     */
    public static Texture loadPath7_9Atlas(GLGame game) {
        if (path7_9AtlasOn)
            return path7_9Atlas;

        path7_9Atlas = new Texture(game, "Paths7_9.png");

        path7 = new TextureRegion(path7_9Atlas, 0, 0, 1024, 629);
        path7Info = new TextureRegion(path7_9Atlas, 1024, 0, 1024, 629);
        path8 = new TextureRegion(path7_9Atlas, 0, 629, 1024, 629);
        path8Info = new TextureRegion(path7_9Atlas, 1024, 629, 1024, 629);
        path9 = new TextureRegion(path7_9Atlas, 0, 1258, 1024, 629);
        path9Info = new TextureRegion(path7_9Atlas, 1024, 1258, 1024, 629);

        path7_9AtlasOn = true;

        return path7_9Atlas;
    }

    /**
     * Same clearing steps, for paths seven to nine.
     */
    public static void disposePath7_9Atlas() {
        if (path7_9Atlas != null)
            path7_9Atlas.dispose();

        path7_9Atlas = null;

        path7 = null;
        path7Info = null;
        path8 = null;
        path8Info = null;
        path9 = null;
        path9Info = null;

        path7_9AtlasOn = false;
    }

    public static Texture path10_12Atlas;
    static boolean path10_12AtlasOn = false;

    public static TextureRegion path10;
    public static TextureRegion path10Info;
    public static TextureRegion path11;
    public static TextureRegion path11Info;
    public static TextureRegion path12;
    public static TextureRegion path12Info;

    /**
     * Same three-row layout, read from Paths10_12.png.
     */
    public static Texture loadPath10_12Atlas(GLGame game) {
        if (path10_12AtlasOn)
            return path10_12Atlas;

        path10_12Atlas = new Texture(game, "Paths10_12.png");

        path10 = new TextureRegion(path10_12Atlas, 0, 0, 1024, 629);
        path10Info = new TextureRegion(path10_12Atlas, 1024, 0, 1024, 629);
        path11 = new TextureRegion(path10_12Atlas, 0, 629, 1024, 629);
        path11Info = new TextureRegion(path10_12Atlas, 1024, 629, 1024, 629);
        path12 = new TextureRegion(path10_12Atlas, 0, 1258, 1024, 629);
        path12Info = new TextureRegion(path10_12Atlas, 1024, 1258, 1024, 629);

        path10_12AtlasOn = true;

        return path10_12Atlas;
    }

    /**
     * Same clearing steps, for paths ten to twelve.
     */
    public static void disposePath10_12Atlas() {
        if (path10_12Atlas != null)
            path10_12Atlas.dispose();

        path10_12Atlas = null;

        path10 = null;
        path10Info = null;
        path11 = null;
        path11Info = null;
        path12 = null;
        path12Info = null;

        path10_12AtlasOn = false;
    }

    /**
     * Splash texture; reload reloads it only while it is held.
     */
    public static Texture splashScreenAtlas;

    static boolean splashScreenAtlasOn = false;

    public static TextureRegion splashScreenLogo;
    public static TextureRegion splashScreenBar0;
    public static TextureRegion splashScreenBar25;
    public static TextureRegion splashScreenBar50;
    public static TextureRegion splashScreenBar75;
    public static TextureRegion splashScreenBar100;

    /**
     * The five progress-bar strips are 18 tall and spaced 19 apart at y 146, 165, 184, 203 and
     * 222. splashScreenBar0 has the largest y, 222, after splashScreenBar100 at 203, so going down
     * the image the strips run 25, 50, 75, 100 and then 0.
     */
    public static Texture loadSplashScreenAtlas(GLGame game) {
        if (splashScreenAtlasOn)
            return splashScreenAtlas;

        splashScreenAtlas = new Texture(game, "splash_screen.png");

        splashScreenLogo = new TextureRegion(splashScreenAtlas, 5, 15, 246, 129);
        splashScreenBar0 = new TextureRegion(splashScreenAtlas, 7, 222, 240, 18);
        splashScreenBar25 = new TextureRegion(splashScreenAtlas, 7, 146, 240, 18);
        splashScreenBar50 = new TextureRegion(splashScreenAtlas, 7, 165, 240, 18);
        splashScreenBar75 = new TextureRegion(splashScreenAtlas, 7, 184, 240, 18);
        splashScreenBar100 = new TextureRegion(splashScreenAtlas, 7, 203, 240, 18);

        splashScreenAtlasOn = true;

        return splashScreenAtlas;
    }

    /**
     * Once this has run, reload skips the splash atlas because of its null check.
     */
    public static void disposeSplashScreenAtlas() {
        if (splashScreenAtlas != null)
            splashScreenAtlas.dispose();

        splashScreenAtlas = null;

        splashScreenLogo = null;
        splashScreenBar0 = null;
        splashScreenBar25 = null;
        splashScreenBar50 = null;
        splashScreenBar75 = null;
        splashScreenBar100 = null;

        splashScreenAtlasOn = false;
    }

    /**
     * Texture and flag for the add-on shop panel.
     */
    public static Texture addonPanelAtlas;
    static boolean addonPanelAtlasOn = false;

    public static TextureRegion addonButton;
    public static TextureRegion addonDiamond;
    public static TextureRegion addonAttack1;
    public static TextureRegion addonAttack2;
    public static TextureRegion addonAttack3;
    public static TextureRegion addonResource1;
    public static TextureRegion addonResource2;
    public static TextureRegion addonResource3;
    public static TextureRegion addonSpecial1;
    public static TextureRegion addonSpecial2;
    public static TextureRegion addonSpecial3;
    public static TextureRegion addonGate1;
    public static TextureRegion addonGate2;
    public static TextureRegion addonGate3;
    public static TextureRegion buyPack1;
    public static TextureRegion buyPack2;
    public static TextureRegion buyPack3;
    public static TextureRegion buyPack4;

    /**
     * Cuts the full 1920-by-1180 panel from the top of AddonPanel.png, then the button, the
     * diamond and the 440-by-182 cards below it. The attack, resource, special and gate cards form
     * four columns near x 10, 455, 902 and 1349, with rows near y 1194, 1380 and 1569. The buy
     * packs sit on a further row at y 1758 in reverse order: buyPack1 is at x 1350 and buyPack4 at
     * x 7.
     */
    public static Texture loadAddonPanelAtlas(GLGame game) {
        if (addonPanelAtlasOn)
            return addonPanelAtlas;

        addonPanelAtlas = new Texture(game, "AddonPanel.png");

        addonPanel = new TextureRegion(addonPanelAtlas, 0, 0, 1920, 1180);

        addonButton = new TextureRegion(addonPanelAtlas, 1817, 1284, 202, 111);
        addonDiamond = new TextureRegion(addonPanelAtlas, 1826, 1409, 120, 93);

        addonAttack1 = new TextureRegion(addonPanelAtlas, 10, 1194, 440, 182);
        addonAttack2 = new TextureRegion(addonPanelAtlas, 10, 1380, 440, 182);
        addonAttack3 = new TextureRegion(addonPanelAtlas, 9, 1569, 440, 182);

        addonResource1 = new TextureRegion(addonPanelAtlas, 455, 1194, 440, 182);
        addonResource2 = new TextureRegion(addonPanelAtlas, 455, 1380, 440, 182);
        addonResource3 = new TextureRegion(addonPanelAtlas, 455, 1569, 440, 182);

        addonSpecial1 = new TextureRegion(addonPanelAtlas, 902, 1193, 440, 182);
        addonSpecial2 = new TextureRegion(addonPanelAtlas, 902, 1380, 440, 182);
        addonSpecial3 = new TextureRegion(addonPanelAtlas, 902, 1569, 440, 182);

        addonGate1 = new TextureRegion(addonPanelAtlas, 1349, 1193, 440, 182);
        addonGate2 = new TextureRegion(addonPanelAtlas, 1349, 1380, 440, 182);
        addonGate3 = new TextureRegion(addonPanelAtlas, 1349, 1569, 440, 182);

        buyPack1 = new TextureRegion(addonPanelAtlas, 1350, 1758, 440, 182);
        buyPack2 = new TextureRegion(addonPanelAtlas, 903, 1758, 440, 182);
        buyPack3 = new TextureRegion(addonPanelAtlas, 454, 1758, 440, 182);
        buyPack4 = new TextureRegion(addonPanelAtlas, 7, 1758, 440, 182);

        addonPanelAtlasOn = true;

        return addonPanelAtlas;
    }

    /**
     * Disposes the texture if held, then nulls the texture, addonPanel and the flag.
     */
    public static void disposeAddonPanelAtlas() {
        if (addonPanelAtlas != null)
            addonPanelAtlas.dispose();

        addonPanelAtlas = null;

        addonPanel = null;

        addonPanelAtlasOn = false;
    }

    /**
     * Texture and flag for the story screens.
     */
    public static Texture storyAtlas;
    static boolean storyAtlasOn = false;

    public static TextureRegion storyBackground;
    public static TextureRegion storyPicture1;
    public static TextureRegion storyPicture2;
    public static TextureRegion storyPicture3;
    public static TextureRegion storyPicture4;
    public static TextureRegion storyPicture5;
    public static TextureRegion storyPicture6;
    public static TextureRegion storyPicture7;

    /**
     * Cuts one 1526-by-938 background and seven pictures from StoryAtlas.png; the pictures range
     * from 502 to 624 wide and from 499 to 505 tall.
     */
    public static Texture loadStoryAtlas(GLGame game) {
        if (storyAtlasOn)
            return storyAtlas;

        storyAtlas = new Texture(game, "StoryAtlas.png");

        storyBackground = new TextureRegion(storyAtlas, 0, 0, 1526, 938);
        storyPicture1 = new TextureRegion(storyAtlas, 624, 1543, 502, 505);
        storyPicture2 = new TextureRegion(storyAtlas, 1526, 499, 502, 499);
        storyPicture3 = new TextureRegion(storyAtlas, 1526, 0, 504, 499);
        storyPicture4 = new TextureRegion(storyAtlas, 0, 1543, 624, 505);
        storyPicture5 = new TextureRegion(storyAtlas, 624, 1038, 624, 505);
        storyPicture6 = new TextureRegion(storyAtlas, 0, 1038, 624, 505);
        storyPicture7 = new TextureRegion(storyAtlas, 1248, 1038, 624, 505);

        storyAtlasOn = true;

        return storyAtlas;
    }

    /**
     * Nulls the texture, the background, all seven pictures and the flag, so the next
     * loadStoryAtlas rebuilds them.
     */
    public static void disposeStoryAtlas() {
        if (storyAtlas != null)
            storyAtlas.dispose();

        storyAtlas = null;

        storyBackground = null;
        storyPicture1 = null;
        storyPicture2 = null;
        storyPicture3 = null;
        storyPicture4 = null;
        storyPicture5 = null;
        storyPicture6 = null;
        storyPicture7 = null;

        storyAtlasOn = false;
    }

    /**
     * Not assigned in this class; while it is null, vibrate does nothing.
     */
    public static Vibrator vibrator;

    /**
     * Vibrates for the given number of milliseconds, and does nothing when no vibrator is set or
     * the device reports that it has none.
     */
    public static void vibrate(int time) {
        if (vibrator != null && vibrator.hasVibrator()) {
            // VibrationEffect exists from API 26 (Android O); older devices fall back to
            // vibrate(long), with the int time widened to a long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                vibrator.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE));
            else
                vibrator.vibrate(time);
        }
    }
}
