/*
 * Runs the game's main menu: update reads the queued key and touch input, maps touches to menu
 * controls, and on release switches screens, opens an external activity or starts a purchase,
 * while present draws the background, sign, text labels and icons with a slide-in animation. The
 * two methods share the per-control pressed flags. A touch-down sets at most one flag, and a
 * touch-up acts only when that flag is set and the release is still inside the same rectangle,
 * after which all flags are cleared. reset, resumeAfterSplash and pause prepare the screen to be
 * shown again by choosing the Start or Resume label and restarting the slide-in through signY.
 * Game-wide state is read from Settings, Assets and static VegezioGame fields.
 */
package com.pelrano.games.vegezio;

import android.content.Intent;
import android.net.Uri;

import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.impl.GLScreen;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class MainMenuScreen extends GLScreen {
	/**
	 * guiCam converts raw touch coordinates into menu world coordinates in update, and sets the
	 * projection that present draws with.
	 */
	Camera2D guiCam;
	SpriteBatcher batcher;
	VegezioGame glGame;
	
	List<Input.TouchEvent> touchEvents;
	List<Input.KeyEvent> keyEvents;
	/**
	 * Reused holders for the event currently being handled, so the loops in update allocate
	 * nothing per event.
	 */
	Input.TouchEvent event;
	Input.KeyEvent keyEvent;
	
	/**
	 * The hit rectangles are fixed at the controls' resting positions, so during the slide-in a
	 * touch hits where a control will settle rather than where it is drawn.
	 */
	Rectangle startBounds, profileBounds, quickPlayBounds, otherGamesBounds, shareBounds, helpIconBounds, stopAdsIconBounds;
	
	/**
	 * Centre positions used for drawing; the three icon rectangles are derived from these together
	 * with the sizes.
	 */
	Vector2 startPos, quickPlayPos, profilePos, otherGamesPos, sharePos, helpIconPos, stopAdsIconPos;
	Vector2 startSize, quickPlaySize, profileSize, otherGamesSize, soundSize, shareSize, helpIconSize, stopAdsIconSize;
	
	boolean firstTimeCreate = true;
	/**
	 * Pressed flags are set on touch-down in update and read by present to draw the pressed
	 * variant. A touch-down clears all of them first, so at most one is true at a time.
	 */
	boolean start = false;
	boolean profile = false;
	boolean quickPlay = false;
	boolean otherGames = false;
	boolean help = false;
	boolean stopAds = false;
	boolean share = false;
	
	/**
	 * startResumeLabel is an alias that points at either startLabel or resumeLabel, not a copy;
	 * present draws whichever one it currently refers to.
	 */
	StringBuilder startLabel, resumeLabel, startResumeLabel, profileLabel, quickPlayLabel, otherGamesLabel;	
	/**
	 * Text scale is fontSize*520/320: 0.25 gives 0.40625 and the pressed 0.23 gives 0.37375, so a
	 * pressed label shrinks slightly.
	 */
	float fontSize = 0.25f;
	float fontSizePressed = 0.23f;
	/**
	 * The slide offset is signY-160: 480 gives an offset of 320 (fully off-screen), and 160 means
	 * everything is at rest.
	 */
	float signY = 480;
	
	public MainMenuScreen(VegezioGame game) {
		super(game);	
		this.glGame = game;
		startBounds     = new Rectangle(381, 267,100,48);
		profileBounds   = new Rectangle(381, 130,100,48);
		otherGamesBounds    = new Rectangle(381, 61,100,48);
		quickPlayBounds = new Rectangle(381, 199,100,48);
		
		
		startPos     = new Vector2(366,276);
		startSize    = new Vector2(48 ,45);		
		profilePos   = new Vector2(366,141);
		profileSize  = new Vector2(48 ,45);
		quickPlayPos = new Vector2(366,221);
		quickPlaySize= new Vector2(48 ,45);
		otherGamesPos   = new Vector2(366,82);
		otherGamesSize    = new Vector2(48 ,45);
		sharePos     = new Vector2(492,23);
		helpIconPos  = new Vector2(440,23);
		stopAdsIconPos = new Vector2(388,23);
		soundSize    = new Vector2(45 ,45);
		helpIconSize = new Vector2(45,45);
		stopAdsIconSize = new Vector2(45,45);
		shareSize    = new Vector2(45,45);

		// Each icon rectangle is centred on its position. For share, (492-22.5, 23-22.5, 45, 45)
		// gives (469.5, 0.5, 45, 45).
		shareBounds     = new Rectangle(sharePos.x-shareSize.x/2, sharePos.y-shareSize.y/2, shareSize.x, shareSize.y);
		helpIconBounds  = new Rectangle(helpIconPos.x-helpIconSize.x/2, helpIconPos.y-helpIconSize.y/2, helpIconSize.x, helpIconSize.y);
		stopAdsIconBounds = new Rectangle(stopAdsIconPos.x-stopAdsIconSize.x/2, stopAdsIconPos.y-stopAdsIconSize.y/2, stopAdsIconSize.x, stopAdsIconSize.y);
		
		guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);		
		// The sprite batcher is the static instance shared through VegezioGame; this screen only
		// uses it.
		batcher = VegezioGame.SPRITE_BATCHER;
		
		// Labels are read from string resources once, at construction.
		startLabel = new StringBuilder(this.glGame.getResources().getString(R.string.menu_start));
		resumeLabel = new StringBuilder(this.glGame.getResources().getString(R.string.menu_resume));
		startResumeLabel = startLabel;
		profileLabel = new StringBuilder(this.glGame.getResources().getString(R.string.menu_profile));
		quickPlayLabel = new StringBuilder(this.glGame.getResources().getString(R.string.menu_quick));
		otherGamesLabel = new StringBuilder(this.glGame.getResources().getString(R.string.menu_othergames));
		touchPoint = new Vector2();
	}
	
	@Override
	public MainMenuScreen reset(){
		// Resume is shown when openedLevel >= 0 and openedLevelPowerUp is non-null, which is the
		// same test the Start handler uses to reopen a level. The method returns this so the
		// caller can pass the result straight to setScreen.
		if(Settings.openedLevel >= 0 && Settings.openedLevelPowerUp != null) 
			startResumeLabel = resumeLabel;
		else
			startResumeLabel = startLabel;
		signY = 480;
		return this;
	}
	
	/**
	 * One vector is reused for every touch event and converted to world coordinates in place.
	 */
	Vector2 touchPoint;
	@Override
	public void update(float deltaTime) {
		touchEvents = game.getInput().getTouchEvents();		
		keyEvents = game.getInput().getKeyEvents();
	
		for(int i = 0; i < keyEvents.size(); i++) {
			keyEvent = keyEvents.get(i);
			// Only key releases count. Releasing back clears Assets.seasonsAtlasOn before
			// finishing the activity, and the loop still walks any remaining key events.
			if (keyEvent.type != Input.KeyEvent.KEY_UP)
				continue;
			else if(keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				Assets.seasonsAtlasOn = false;
				glGame.finish();
			}
		}
		
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) {
			event = touchEvents.get(i);
			// If rectangles overlap, the order of these tests decides which control wins: profile,
			// share, start, quick play, other games, help, then stop ads.
			if(event.type == Input.TouchEvent.TOUCH_DOWN) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				start = false;
				quickPlay = false;
				otherGames = false;
				share = false;
				profile = false;
				help = false;
				stopAds = false;
				if(OverlapTester.pointInRectangle(profileBounds, touchPoint)) {
					profile = true; 
				}else if(OverlapTester.pointInRectangle(shareBounds, touchPoint)) {
					share = true;
				}else if(OverlapTester.pointInRectangle(startBounds, touchPoint)) {
					start = true;
				}else if(OverlapTester.pointInRectangle(quickPlayBounds, touchPoint)) {
					quickPlay = true;
				}else if(OverlapTester.pointInRectangle(otherGamesBounds, touchPoint)) {
					otherGames = true;
				}else if(OverlapTester.pointInRectangle(helpIconBounds, touchPoint)) {
					help = true;
				}else if(OverlapTester.pointInRectangle(stopAdsIconBounds, touchPoint)) {
					stopAds = true;
				} 
			}
			// A release fires a control only if the same control was pressed and the release point
			// is still inside its rectangle, so dragging off a control cancels it.
			if(event.type == Input.TouchEvent.TOUCH_UP) {
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);
				
				// With an unfinished level recorded, Start jumps straight back into it; otherwise
				// it opens the levels screen at Settings.nextPlayableLevel.
				if(start && OverlapTester.pointInRectangle(startBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					//if the last played level is incomplete, open it to be replayed
					if(Settings.openedLevel >= 0 && Settings.openedLevelPowerUp != null) {
						Settings.currentGameLevel = Settings.openedLevel;
						game.setScreen(VegezioGame.gameScreen.reset());					
					} //otherwise open the levels screen
					else {
						game.setScreen(VegezioGame.levelsScreen.reset(Settings.nextPlayableLevel));
					}
				}
				if(profile && OverlapTester.pointInRectangle(profileBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
			        game.setScreen(VegezioGame.storyScreen.reset(this));
				}
				// Quick Play picks the level the same way as Start but skips the levels screen: it
				// sets currentGameLevel to the unfinished level or to nextPlayableLevel, then
				// resets gameScreen.
				if(quickPlay && OverlapTester.pointInRectangle(quickPlayBounds, touchPoint)) {
					if(Settings.openedLevel >= 0 && Settings.openedLevelPowerUp != null) {
						Settings.currentGameLevel = Settings.openedLevel;
						game.setScreen(VegezioGame.gameScreen.reset()); 					
					}
					else{
						Settings.currentGameLevel = Settings.nextPlayableLevel;
						game.setScreen(VegezioGame.gameScreen.reset());
					}
				}
				if(otherGames && OverlapTester.pointInRectangle(otherGamesBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);					
			        Intent intent = new Intent(Intent.ACTION_VIEW);
			        intent.setData(Uri.parse("https://www.youtube.com/embed/23jwXxp_4dY"));
			        // Any exception from startActivity is swallowed, so if no app can open the
			        // view intent the menu simply stays as it is.
			        try{ glGame.startActivity(intent); } catch(Exception ex){}
				}
				if(share && OverlapTester.pointInRectangle(shareBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					
					// message stays empty unless currentStore matches one of the four branches; in
					// that case the share intent is still sent, with empty text.
					String message = "";
					
					if (VegezioGame.currentStore == VegezioGame.Store.GOOGLE)
						message = glGame.getResources().getString(R.string.social_sharemsg1)+" \""+VegezioGame.APP_NAME+"\"\n\n"
						+glGame.getResources().getString(R.string.social_sharemsg2)+" Google Play:\n"
						+"https://play.google.com/store/apps/details?id="+VegezioGame.APP_PACKAGE_NAME+"\n\n";
					
					if (VegezioGame.currentStore == VegezioGame.Store.AMAZON)
						message = glGame.getResources().getString(R.string.social_sharemsg1)+" \""+VegezioGame.APP_NAME+"\"\n\n"
								+glGame.getResources().getString(R.string.social_sharemsg2)+" Amazon:\n"
								+"http://www.amazon.com/gp/mas/dl/android?p="+VegezioGame.APP_PACKAGE_NAME+"\n\n";
					
					if (VegezioGame.currentStore == VegezioGame.Store.SAMSUNG)
						message = glGame.getResources().getString(R.string.social_sharemsg1)+" \""+VegezioGame.APP_NAME+"\"\n\n"
								+glGame.getResources().getString(R.string.social_sharemsg2)+" Samsung Apps:\n"
								+"samsungapps://ProductDetail/"+VegezioGame.APP_PACKAGE_NAME+"\n\n";
					
					if (VegezioGame.currentStore == VegezioGame.Store.OPERA)
						message = glGame.getResources().getString(R.string.social_sharemsg1)+" \""+VegezioGame.APP_NAME+"\"\n\n"
								+glGame.getResources().getString(R.string.social_sharemsg2)+" Opera:\n"
								+"http://apps.opera.com/badge.php?a=c&v=dark_v2&did=56709\n\n";
					
					// The text is sent as a plain-text ACTION_SEND with the app name as subject,
					// wrapped in a chooser so the user picks the target app.
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, VegezioGame.APP_NAME);
					sendIntent.putExtra(Intent.EXTRA_TEXT, message);
					glGame.startActivity(Intent.createChooser(sendIntent, "Share \""+VegezioGame.APP_NAME+"\""));
				}
				if(help && OverlapTester.pointInRectangle(helpIconBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);					
			        game.setScreen(VegezioGame.helpScreen.reset());
				}
				
				
				// Stop-ads needs billing to be available and the user not to be premium, the same
				// condition under which present draws the icon.
				if(stopAds && VegezioGame.inAppBill && !VegezioGame.mIsPremium && OverlapTester.pointInRectangle(stopAdsIconBounds, touchPoint)) {
					Assets.playSound(Assets.clickSound);
					
					glGame.buyRequest(0);
				
				}
				// Every touch-up clears all flags, whether or not an action fired.
				share = false;
				start = false;
				quickPlay = false;
				otherGames = false;
				profile = false;
				help = false;
				stopAds = false;
			}
		}
	}
	
	@Override
	public void present(float deltaTime) {
		// The slide advances 15 units per present call, not scaled by deltaTime. From 480 it
		// reaches 165 after 21 calls, and the next step to 150 is clamped to 160.
		if(signY>160) 
			signY -= 15;
		if(signY<160) 
			signY = 160;
		GL10 gl = glGraphics.getGL();
		// Clears the frame, applies the camera, and enables texturing plus standard alpha blending
		// for both the sprites and the text.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);		
		guiCam.setViewportAndMatrices();
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
		
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	
		batcher.beginBatch(Assets.backgroundAtlas);
		batcher.drawSprite(260, 160, 520, 320, Assets.mainBackground);
		// The character sprite's x is 104.0625 minus the offset, so it starts at -215.9375 and
		// slides in from the left. The sign and title start 320 units higher and drop into place.
		batcher.drawSprite(104.0625f-(signY-160), 160, 208.125f, 320, Assets.vegezio);
		batcher.drawSprite(430, 180+(signY-160), 160,296.875f, Assets.sign4);
		batcher.drawSprite(250, 300+(signY-160), 180.89888f, 35, Assets.title);
		batcher.endBatch();
		
		// Outlined text is built from a dark stroke pass followed by a light fill pass shifted by
		// (+1, -1). Unpressed labels include the slide offset.
		Assets.glTextStroke.begin(82f,34f,0f,1);
		Assets.glTextStroke.setScale(fontSize*520/320);
		Assets.glTextStroke.fontPadY = 15;
		if(!start) Assets.glTextStroke.drawCentered(startResumeLabel, startPos.x,  startPos.y+(signY-160), startPos.x+130);
		if(!profile) Assets.glTextStroke.drawCentered(profileLabel, profilePos.x,  profilePos.y+(signY-160), startPos.x+130);
		if(!otherGames) Assets.glTextStroke.drawCentered(otherGamesLabel, otherGamesPos.x,  otherGamesPos.y+(signY-160), otherGamesPos.x+130);
		if(!quickPlay) Assets.glTextStroke.drawCentered(quickPlayLabel, quickPlayPos.x,  quickPlayPos.y+(signY-160), startPos.x+130);
		
		Assets.glTextStroke.end();
		Assets.glText.begin(255f,223f,90f,1);
		Assets.glText.setScale(fontSize*520/320);
		Assets.glText.fontPadY = 15;
		if(!start) Assets.glText.drawCentered(startResumeLabel, startPos.x+1,  startPos.y-1+(signY-160), startPos.x+130);
		if(!profile) Assets.glText.drawCentered(profileLabel, profilePos.x+1,  profilePos.y-1+(signY-160), startPos.x+130);
		if(!otherGames) Assets.glText.drawCentered(otherGamesLabel, otherGamesPos.x+1,  otherGamesPos.y-1+(signY-160), otherGamesPos.x+130);
		if(!quickPlay) Assets.glText.drawCentered(quickPlayLabel, quickPlayPos.x+1,  quickPlayPos.y-1+(signY-160), startPos.x+130);
		Assets.glText.end();
		
		// Pressed labels are drawn at their resting positions with no slide offset, at the smaller
		// pressed scale.
		Assets.glTextStroke.begin(82f,34f,0f,1);
		Assets.glTextStroke.setScale(fontSizePressed*520/320);
		Assets.glText.fontPadY = 15;
		if(start) Assets.glTextStroke.drawCentered(startResumeLabel, startPos.x,  startPos.y, startPos.x+130);
		if(profile) Assets.glTextStroke.drawCentered(profileLabel, profilePos.x,  profilePos.y, startPos.x+130);
		if(otherGames) Assets.glTextStroke.drawCentered(otherGamesLabel, otherGamesPos.x,  otherGamesPos.y, startPos.x+130);
		if(quickPlay) Assets.glTextStroke.drawCentered(quickPlayLabel, quickPlayPos.x,  quickPlayPos.y, startPos.x+130);
		Assets.glTextStroke.end();
		
		Assets.glText.begin(255f,223f,90f,1);
		Assets.glText.setScale(fontSizePressed*520/320);
		Assets.glText.fontPadY = 15;
		if(start) Assets.glText.drawCentered(startResumeLabel, startPos.x+1,  startPos.y-1, startPos.x+130);
		if(profile) Assets.glText.drawCentered(profileLabel, profilePos.x+1,  profilePos.y-1, startPos.x+130);
		if(otherGames) Assets.glText.drawCentered(otherGamesLabel, otherGamesPos.x+1,  otherGamesPos.y-1, startPos.x+130);
		if(quickPlay) Assets.glText.drawCentered(quickPlayLabel, quickPlayPos.x+1,  quickPlayPos.y-1, startPos.x+130);
		Assets.glText.end();
		
		// Unpressed icons slide in from the right by the offset. A pressed icon is drawn at its
		// resting position and 3 units smaller on each side.
		batcher.beginBatch(Assets.loadMenuAtlas(glGame));
		if(!share) batcher.drawSprite(sharePos.x+(signY-160), sharePos.y, shareSize.x, shareSize.y, Assets.shareIcon);
		else batcher.drawSprite(sharePos.x, sharePos.y, shareSize.x-3, shareSize.y-3, Assets.shareIcon);
		if(!help) batcher.drawSprite(helpIconPos.x+(signY-160), helpIconPos.y, helpIconSize.x, helpIconSize.y, Assets.helpIcon);
		else batcher.drawSprite(helpIconPos.x, helpIconPos.y, helpIconSize.x-3, helpIconSize.y-3, Assets.helpIcon);
		if(!VegezioGame.mIsPremium && VegezioGame.inAppBill) {
			if(!stopAds) batcher.drawSprite(stopAdsIconPos.x+(signY-160), stopAdsIconPos.y, stopAdsIconSize.x, stopAdsIconSize.y, Assets.stopAdsIcon);
			else batcher.drawSprite(stopAdsIconPos.x, stopAdsIconPos.y, stopAdsIconSize.x-3, stopAdsIconSize.y-3, Assets.stopAdsIcon);
		}
		batcher.endBatch();
		// Blending is turned off at the end of the frame; texturing is left enabled.
		gl.glDisable(GL10.GL_BLEND);
	}
	
	@Override
	public void resumeAfterSplash() {
		// After the splash screen, menu music starts and the Start/Resume label is chosen with the
		// same test as reset; signY is not touched here.
		firstTimeCreate = true;
		Assets.playMusic(Assets.menuBackgroundMusic);
	
		if(Settings.openedLevel >= 0 && Settings.openedLevelPowerUp != null) 
			startResumeLabel = resumeLabel;
		else
			startResumeLabel = startLabel;
	}
	
	@Override
	public void dispose() {	}

	@Override
	public void pause() {
		// Pausing sets signY back to 480, so the slide-in plays again when the menu is next drawn.
		signY=480;
	}

	@Override
	public void resume() {
		firstTimeCreate = true;
	}
}
