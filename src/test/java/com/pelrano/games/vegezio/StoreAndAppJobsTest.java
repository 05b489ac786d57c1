/*
 * Drives the launched game through purchases, ads, consent, the rating prompt, outgoing intents
 * and a pause and resume. It checks the dialogs, toasts, started activities, preferences and saved
 * settings that result. Purchases go straight to the game's billing listener, and calls into the
 * game from the test thread hold the game's monitor. driver.run then lets frames handle what the
 * call queued.
 */
package com.pelrano.games.vegezio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.Purchase;
import com.pelrano.games.billingmodule.BillingManager;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Store, ads, rating, sharing and leaving and coming back, on the started game. */
@RunWith(RobolectricTestRunner.class)
public class StoreAndAppJobsTest extends LaunchedGame {
    /**
     * Assumes the latest dialog is a VegezioDialog; if another dialog type came last, the cast
     * fails.
     */
    String latestDialogText() {
        return ((VegezioDialog) ShadowDialog.getLatestDialog()).text;
    }

    /** Hands a bought product to the game's billing listener, as Play Billing would. */
    void deliver(String product, String token) throws JSONException {
        // Builds a Purchase in the purchased state from JSON with an empty signature; the game
        // records the token so each grant happens only once.
        Purchase purchase = new Purchase("{\"productId\":\"" + product + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":1}", "");
        BillingManager.BillingUpdatesListener listener = driver.game.vegezioBilling;
        // Calls the listener while holding the game's lock, then runs frames so that the grant and
        // its dialog take effect.
        synchronized (driver.game) {
            listener.onPurchasesUpdated(Collections.singletonList(purchase));
        }
        driver.run(100);
    }

    @Test
    public void withoutThePlayStoreBuyingNoAdsOrDiamondsShowsTheSetupError() {
        String setupError = driver.game.getString(R.string.billing_setup_err);
        // With no billing connection, the stop-ads icon at (388, 23) shows the setup-error dialog,
        // which clickDialog(true) closes.
        driver.tap(388, 23);
        assertEquals(setupError, latestDialogText());
        driver.clickDialog(true);

        // Quick play and two in-game taps open the buy panel, where buying diamonds meets the same
        // error and leaves the seeded 2000.
        driver.tap(430, 222);
        driver.tap(186, 128);
        driver.tap(468, 58);
        assertTrue(VegezioGame.gameScreen.addonPanel.buyPanel.buyPanelShown);
        driver.tap(80, 180);
        assertEquals(setupError, latestDialogText());
        assertEquals(2000, Settings.playerDiamonds);
    }

    @Test
    public void aDiamondPackIsGrantedOnceAndNoAdsMakesThePlayerPremium() throws JSONException {
        // A diamond pack raises 2000 to 3000, saves it, records the token under the tokens
        // preferences and shows the info dialog. Delivering the same token again grants nothing.
        deliver("diamonds_pack1", "token-1");
        assertEquals(3000, Settings.playerDiamonds);
        assertEquals("3000", Settings.db.loadGameSetting("DIAMONDS"));
        SharedPreferences tokens = driver.game.getSharedPreferences("tokens", VegezioGame.MODE_PRIVATE);
        assertEquals("diamonds_pack1", tokens.getString("token-1", null));
        assertEquals(driver.game.getString(R.string.infodialog_1000), latestDialogText());
        deliver("diamonds_pack1", "token-1");
        assertEquals(3000, Settings.playerDiamonds);

        ViewGroup adContainer = driver.game.findViewById(R.id.intRelLayout);
        // Before noad the banner sits in the ad container; afterwards the player is premium, the
        // container is empty and the banner is hidden.
        assertEquals(1, adContainer.getChildCount());
        deliver("noad", "token-2");
        assertTrue(VegezioGame.mIsPremium);
        assertEquals(0, adContainer.getChildCount());
        assertEquals(View.INVISIBLE, driver.game.adMobView.getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        driver.tap(388, 23);
        // The latest dialog is still the same one, which shows that the tap opened nothing.
        assertSame("no stop-ads icon for a premium player", before, ShadowDialog.getLatestDialog());
        assertNotNull(driver.game.interstitialAd);
        // For a premium player showIntAds must leave the loaded interstitial in place; in the next
        // test, showing one clears the field.
        driver.game.showIntAds();
        driver.run(100);
        assertNotNull("no interstitial for a premium player", driver.game.interstitialAd);
    }

    @Test
    public void adsStartAfterConsentAndTheInterstitialShowsAfterAnEvenLevel() {
        ViewGroup adContainer = driver.game.findViewById(R.id.intRelLayout);
        assertSame(driver.game.adMobView, adContainer.getChildAt(0));
        assertEquals(View.VISIBLE, driver.game.adMobView.getVisibility());
        assertEquals(1, driver.game.consentInformation.getConsentStatus());
        assertNotNull(driver.game.interstitialAd);

        synchronized (driver.game) {
            // Passing level 1 under the game lock makes quick play open level 2, an even level.
            Settings.updateLevelScore(1, 1000, 1, 10, 5, 60, 100, 500);
        }
        driver.tap(430, 222);
        assertEquals(2, Settings.currentGameLevel);
        // These in-game taps must leave level 2 to run until it is lost, and the interstitial is
        // still loaded at game over. The tap at (260, 78) leads to the levels screen and shows the
        // interstitial, which clears the field.
        driver.tap(395, 294);
        driver.tap(486, 23);
        driver.tap(436, 23);
        driver.runUntil("level 2 to be lost", () -> VegezioGame.gameScreen.gameState == GameScreen.GAME_OVER);
        assertNotNull(driver.game.interstitialAd);
        driver.tap(260, 78);
        assertSame(VegezioGame.levelsScreen, driver.game.getCurrentScreen());
        assertNull("the interstitial was shown", driver.game.interstitialAd);
    }

    @Test
    public void theRatingDialogComesAfterEnoughLaunchesAndDaysAndLaterAsksAgain() {
        SharedPreferences rater = driver.game.getSharedPreferences("apprater", VegezioGame.MODE_PRIVATE);
        // The launch itself was counted as the first launch in the apprater preferences.
        assertEquals(1, rater.getLong("launch_count", 0));
        String rate = driver.game.getString(R.string.rate_msg);

        Dialog before = ShadowDialog.getLatestDialog();
        // Five launches alone do not bring the dialog while the first-launch date is still recent.
        rater.edit().putLong("launch_count", 5).apply();
        driver.game.appRater();
        driver.run(50);
        assertSame("not enough days yet", before, ShadowDialog.getLatestDialog());

        // Five launches and a first launch four days ago bring the rating dialog. The negative
        // choice resets the launch count to 0 so the dialog asks again later.
        long fourDaysAgo = System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L;
        rater.edit().putLong("date_firstlaunch", fourDaysAgo).apply();
        driver.game.appRater();
        driver.run(50);
        assertEquals(rate, latestDialogText());
        driver.clickDialog(false);
        assertEquals(0, rater.getLong("launch_count", -1));

        // Accepting the dialog opens the store page with ACTION_VIEW and sets dontshowagain.
        rater.edit().putLong("launch_count", 6).putLong("date_firstlaunch", fourDaysAgo).apply();
        driver.game.appRater();
        driver.run(50);
        driver.clickDialog(true);
        Intent store = shadowOf(driver.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.pelrano.games.vegezio", store.getDataString());
        assertTrue(rater.getBoolean("dontshowagain", false));
    }

    @Test
    public void shareAndOtherGamesStartTheirIntents() {
        // On the main menu (492, 23) is share, not the sound toggle it is on the levels screen; it
        // starts a chooser wrapping an ACTION_SEND with the app name and store link.
        driver.tap(492, 23);
        Intent chooser = shadowOf(driver.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(VegezioGame.APP_NAME, share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.pelrano.games.vegezio"));

        // The button at (430, 85) opens a video page with ACTION_VIEW.
        driver.tap(430, 85);
        Intent video = shadowOf(driver.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/embed/23jwXxp_4dY", video.getDataString());
    }

    @Test
    public void leavingReleasesTheSoundsAndComingBackReloadsToTheSameScreen() throws InterruptedException {
        driver.tap(430, 290);
        assertSame(VegezioGame.levelsScreen, driver.game.getCurrentScreen());
        // Pausing releases the click sound and the menu music, leaving those Assets fields null.
        driver.controller.pause();
        assertNull(Assets.clickSound);
        assertNull(Assets.menuBackgroundMusic);
        driver.stopRendering();

        // Resuming first shows the splash again to reload assets, then returns to the levels
        // screen that was current before the pause, with the music playing.
        driver.controller.resume();
        driver.startRendering();
        driver.runUntil("the reload splash", () -> driver.game.getCurrentScreen() == VegezioGame.splashScreen);
        driver.waitForScreen(VegezioGame.levelsScreen);
        assertNotNull(Assets.clickSound);
        assertTrue(Assets.menuBackgroundMusic.isPlaying());
    }

    @Test
    public void revokingConsentShowsTheToastAndAsksAgain() {
        synchronized (driver.game) {
            // Revoking sets the consent status to 0 at once, under the lock. After frames run, the
            // toast appears and consent is asked again, bringing the status back to 1.
            driver.game.revokeConsentAndReask();
            assertEquals(0, driver.game.consentInformation.getConsentStatus());
        }
        driver.run(100);
        assertEquals(driver.game.getString(R.string.consent_revoked), ShadowToast.getTextOfLatestToast());
        assertEquals(1, driver.game.consentInformation.getConsentStatus());
    }
}
