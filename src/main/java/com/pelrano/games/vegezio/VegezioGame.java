/*
 * Runs the game's main activity. On create it reads the store flavor from resources, builds the
 * sprite batcher and the screens, then either sets up Play billing or goes straight to the ad
 * consent flow. Billing results come back through the inner billing listener, which grants
 * diamonds or marks premium, then either tears ads down or starts the consent flow. Consent
 * handling ends in initializeMobileAdsSdk, which runs at most once and creates the banner and the
 * first interstitial request. All ad view work and purchase launches are queued as messages on a
 * main-looper Handler, and the static premium flag decides which messages get sent.
 */
package com.pelrano.games.vegezio;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.pelrano.games.billingmodule.BillingManager;
import com.pelrano.games.framework.Screen;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.impl.GLGame;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VegezioGame extends GLGame {
    static final String TAG = "VegezioGame";
    /**
     * Static, assigned in onCreate and null before it, so screens read it only after the activity
     * has been created.
     */
    public static SpriteBatcher SPRITE_BATCHER;
    /**
     * Static screen instances, rebuilt on each onCreate; getStartScreen and onSurfaceCreated read
     * splashScreen and mainScreen.
     */
    public static MainMenuScreen mainScreen;
    public static GameScreen gameScreen;
    public static HelpScreen helpScreen;
    public static TipsScreen tipsScreen;
    public static CreditsScreen creditsScreen;
    public static CastingScreen castingScreen;
    public static SplashScreen splashScreen;
    /**
     * Parsed from the store string resource in onCreate; only GOOGLE turns on inAppBill and the
     * billing helper.
     */
    public static Store currentStore;
    public static LevelsScreen levelsScreen;
    public static StoryScreen storyScreen;
    public static String APP_NAME;
    public static String APP_DEVELOPER_NAME;
    /**
     * Version and package names stay null if the package lookup in onCreate throws.
     */
    public static String APP_VERSION_NAME;
    public static String APP_PACKAGE_NAME;
    public static final Random rand = new Random();
    /* True when the in-app billing of the Google store is used */
    public static boolean inAppBill = false;
    /* Num di retry id ReqAdMobService */
    int intAdReqFailedCounter = 0;

    // PlayBilling Manager
    VegezioBilling vegezioBilling;

    /**
     * Static premium flag. Only a PURCHASED noad purchase sets it to true, and onCreate or a
     * failed billing setup force it to false. showIntAds and showAds check it before sending
     * messages.
     */
    public static boolean mIsPremium = false;

    // Views and such
    public RelativeLayout adContainer;
    /**
     * Banner view, created in initializeMobileAdsSdk and possibly replaced by MyAdListener's
     * fallback; null until ads start, which each handler case checks.
     */
    public AdView adMobView;
    /**
     * Non-null only between a successful load and the ad being shown; requestIntAds asks for a new
     * load only while this is null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Stays null until initializeMobileAdsSdk runs, and both request cases in handlerAds do
     * nothing while it is null, so no ad is requested before consent handling has finished.
     */
    public AdRequest.Builder adReqBuilder = null;

    // UMP Consent
    ConsentInformation consentInformation;
    /**
     * Several paths reach initializeMobileAdsSdk: consent success, consent error, billing setup
     * failure and each non-premium purchase update. This flag makes only the first of them create
     * the SDK setup and banner.
     */
    private boolean isMobileAdsInitializeCalled = false;

    /* Messages handled by HandlerAds */
    private static final int HIDE_ADS = 0;
    /**
     * Message codes switched on by handlerAds; each must be distinct, and BUY_REQUEST and
     * APPRATER_DIALOG carry data in arg1 and obj.
     */
    private static final int SHOW_ADS = 1;
    private static final int REQUEST_ADS = 2;
    private static final int STOP_ADS = 3;
    private static final int SHOW_INT_ADS = 4;
    private static final int REQUEST_INT_ADS = 5;
    private static final int APPRATER_DIALOG = 6;
    private static final int BUY_REQUEST = 7;

    /* delegate requestInt->loadAd to the callback actions */
    InterstitialAdLoadCallback interstitialAdLoadCallback = new InterstitialAdLoadCallback() {
        // Keeps the loaded ad and attaches the content callback that clears it once shown. Resets
        // the retry count so a later run of failures again gets retries.
        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            // The interstitialAd reference will be null until
            // an ad is loaded.
            VegezioGame.this.interstitialAd = interstitialAd;
            VegezioGame.this.interstitialAd.setFullScreenContentCallback(interstitialContentCallback);
            intAdReqFailedCounter = 0;
        }

        // The counter is raised by each REQUEST_INT_ADS that is handled, so a run of failures
        // makes three load attempts: counts 1 and 2 retry, and count 3 stops.
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Handle the error
            Log.e(TAG, loadAdError.getMessage());
            // Clearing the reference is what lets requestIntAds post a new request.
            VegezioGame.this.interstitialAd = null;
            if (intAdReqFailedCounter < 3)
                requestIntAds();
        }
    };
    /**
     * Once the ad is shown the reference is cleared, so showIntAds posts nothing until a later
     * requestIntAds load succeeds; this callback itself requests nothing.
     */
    FullScreenContentCallback interstitialContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            // Called when fullscreen content is shown.
            // Make sure to set your reference to null so you don't
            // show it a second time.
            VegezioGame.this.interstitialAd = null;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            // Called when fullscreen content failed to show.
            Log.e(TAG, "The intAd failed to show: " + adError.toString());
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // Called when fullscreen content is dismissed.
        }
    };
    /* delegate request->loadAd to the callback actions */
    private final Handler handlerAds = new Handler(Looper.getMainLooper()) {
        // The Handler is bound to the main looper, so the view and ad SDK calls below run on the
        // main thread whichever thread sent the message.
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case HIDE_ADS:
                    if (adMobView != null)
                        adMobView.setVisibility(View.INVISIBLE);
                    break;
                case SHOW_ADS:
                    if (adMobView != null)
                        adMobView.setVisibility(View.VISIBLE);
                    break;
                case REQUEST_ADS:
                    // Needs both the banner and the request builder, which exist only after
                    // initializeMobileAdsSdk.
                    if (adMobView != null && adReqBuilder != null) {
                        adMobView.loadAd(adReqBuilder.build());
                    }
                    break;
                case STOP_ADS:
                    // Removes the banner from its container before destroying it; sent after a
                    // premium purchase is seen.
                    if (adMobView != null) {
                        if (adContainer != null)
                            adContainer.removeView(adMobView);
                        adMobView.removeAllViews();
                        adMobView.destroy();
                    }
                    break;
                case SHOW_INT_ADS:
                    // Checked again here because the ad may have been shown or cleared between
                    // posting and handling.
                    if (interstitialAd != null) {
                        interstitialAd.show(VegezioGame.this);
                    }
                    break;
                case REQUEST_INT_ADS:
                    if (adReqBuilder != null) {
                        // The load result arrives in interstitialAdLoadCallback, and the counter
                        // raised here is the one its failure branch compares against 3.
                        InterstitialAd.load(VegezioGame.this, "ca-app-pub-0000000000000000/1111111111", adReqBuilder.build(), interstitialAdLoadCallback);
                        intAdReqFailedCounter++;
                    }
                    break;
                case APPRATER_DIALOG:
                    // msg.obj carries the activity put there by appRater.
                    AppRater.appLaunched((VegezioGame) msg.obj);
                    break;
                case BUY_REQUEST:
                    // arg1 is the product index from buyRequest; initiatePurchaseFlow checks its
                    // range again.
                    vegezioBilling.initiatePurchaseFlow(msg.arg1);
                    break;
                default:
            }

        }
    };

    boolean firstTimeCreate = true;

    public Screen getStartScreen() {
        // Returns the splash screen with the freshly reset main menu as the screen it leads to.
        return splashScreen.reset(mainScreen.reset());
    }

    /**
     * productId indexes VEGEZIO_SKUS (0 is noad, 1 to 4 are the diamond packs). Only an index
     * accepted by isPurchasable is posted, and anything else shows the setup error dialog. For
     * example, 5, or any index before billing setup succeeds, gets the dialog.
     */
    public void buyRequest(int productId) {
        if (vegezioBilling != null && vegezioBilling.isPurchasable(productId)) {
            Message msg = Message.obtain(handlerAds, BUY_REQUEST, productId, 0);
            handlerAds.sendMessage(msg);
        } else {
            infoDialog(getResources().getString(R.string.billing_setup_err));
        }
    }

    /**
     * Posts a show only when an interstitial is loaded and the player is not premium.
     */
    public void showIntAds() {
        /* No interstitial dialog if PREMIUM user */
        if (mIsPremium) return;
        if (interstitialAd != null)
            handlerAds.sendEmptyMessage(SHOW_INT_ADS);
    }

    /**
     * Posting only while no ad is held keeps at most one interstitial load result stored at a
     * time.
     */
    public void requestIntAds() {
        if (interstitialAd == null)
            handlerAds.sendEmptyMessage(REQUEST_INT_ADS);
    }

    /**
     * A premium player always gets HIDE_ADS, whatever the argument; for example, showAds(true)
     * after noad is bought hides the banner.
     */
    public void showAds(boolean show) {
        if (!mIsPremium)
            handlerAds.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
        else
            handlerAds.sendEmptyMessage(HIDE_ADS);
    }

    public void requestAds() {
        handlerAds.sendEmptyMessage(REQUEST_ADS);
    }

    public void stopAds() {
        handlerAds.sendEmptyMessage(STOP_ADS);
    }

    public void appRater() {
        // Passes this activity as msg.obj for the APPRATER_DIALOG case.
        Message msg = Message.obtain(handlerAds, APPRATER_DIALOG, 0, 0, this);
        handlerAds.sendMessage(msg);
    }

    /**
     * The dialog is built on the UI thread through runOnUiThread; its OK handler is empty.
     */
    public void infoDialog(String message) {
        runOnUiThread(() -> new VegezioDialog(VegezioGame.this, message,
                getResources().getString(android.R.string.ok), "", false) {
            @Override
            public void onOkClicked() {
                // empty
            }
        }.show());
    }

    /**
     * Constant names must match the store string resource exactly, since onCreate uses
     * Store.valueOf and any other text throws IllegalArgumentException.
     */
    public enum Store {
        GOOGLE, AMAZON, OPERA, SAMSUNG
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentStore = Store.valueOf(getResources().getString(R.string.store));
        inAppBill = currentStore == Store.GOOGLE;
        // Created after super.onCreate because it is built from getGLGraphics().
        SPRITE_BATCHER = new SpriteBatcher(getGLGraphics(), 180);

        APP_NAME = getResources().getString(R.string.app_name);
        APP_DEVELOPER_NAME = getResources().getString(R.string.desc);
        // Both branches read the same package info; the PackageInfoFlags overload is used on
        // TIRAMISU and newer and the int overload below that. Any exception is swallowed and
        // leaves the fields unchanged.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                APP_VERSION_NAME = getPackageManager().getPackageInfo(getPackageName(), PackageManager.PackageInfoFlags.of(0)).versionName;
                APP_PACKAGE_NAME = getPackageManager().getPackageInfo(getPackageName(), PackageManager.PackageInfoFlags.of(0)).packageName;
            } else {
                APP_VERSION_NAME = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                APP_PACKAGE_NAME = getPackageManager().getPackageInfo(getPackageName(), 0).packageName;
            }
        } catch (Exception e) {
            /* Mai dovrebbe succedere */
        }

        // Screens are constructed only after the static names, store and batcher above have been
        // assigned.
        mainScreen = new MainMenuScreen(this);
        gameScreen = new GameScreen(this);
        helpScreen = new HelpScreen(this);
        tipsScreen = new TipsScreen(this);
        creditsScreen = new CreditsScreen(this);
        castingScreen = new CastingScreen(this);
        splashScreen = new SplashScreen(this);
        levelsScreen = new LevelsScreen(this);
        storyScreen = new StoryScreen(this);

        // On the Google store the billing helper's setup and purchase callbacks later decide
        // whether ads start. Other stores skip billing and start the consent flow at once with
        // premium off.
        if (inAppBill) {
            vegezioBilling = new VegezioBilling();
        } else {
            // no IAP service from Google Play
            // perform startAds asking for Consent -> ask for consent and then show/not show ads
            mIsPremium = false;
            askConsentAndStartAds();
        }
    }

    public boolean isRevokeEnabled() {
        // True only when consent info exists, privacy options are REQUIRED, and the consent status
        // equals 3.
        return consentInformation != null &&
                consentInformation.getPrivacyOptionsRequirementStatus() ==
                        ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED &&
                consentInformation.getConsentStatus() == 3;
    }

    /**
     * Resets stored consent, posts a toast on the main thread and runs the consent flow again.
     * Because of isMobileAdsInitializeCalled, an SDK that was already set up is not created a
     * second time.
     */
    public void revokeConsentAndReask() {
        if (consentInformation != null)
            consentInformation.reset();
        handlerAds.post(() -> Toast.makeText(this, getString(R.string.consent_revoked), Toast.LENGTH_LONG).show());
        askConsentAndStartAds();
    }

    // Consent and Start Ads if Consent allow
    private void askConsentAndStartAds() {
        // Consent is requested without the under-age-of-consent tag.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // Stored in the field so the callbacks below, isRevokeEnabled and revokeConsentAndReask
        // all use the same instance.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    /* Privacy options required -> show the consent form if needed */
                    if (consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                        // The form is loaded and shown only if the platform decides it is
                        // required; the callback runs afterwards either way, with a null error on
                        // success.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                this,
                                loadAndShowError -> {
                                    if (loadAndShowError != null) {
                                        // Consent gathering failed.
                                        Log.w(
                                                TAG,
                                                String.format(
                                                        "askConsentAndStartAds Consent gathering failed. loadAndShowError %s: %s",
                                                        loadAndShowError.getErrorCode(), loadAndShowError.getMessage()));
                                    }
                                    // Verify full consent "1111111111"
                                    if (checkConsentAcceptAll()) {
                                        // call initAds
                                        Log.d(TAG, "askConsentAndStartAds AcceptAll -> call initAds after consent");
                                        // Ads start only when checkConsentAcceptAll finds full
                                        // consent in the stored preferences, even if the form
                                        // reported an error.
                                        initializeMobileAdsSdk();
                                    } else {
                                        // user has not accepted all consents
                                        Log.d(TAG, "askConsentAndStartAds Partial or no Consent: " + consentInformation.getConsentStatus());
                                        // Without full consent the dialog cannot be cancelled, so
                                        // the player must either quit or go through the form
                                        // again.
                                        new AlertDialog.Builder(this)
                                                .setCancelable(false)
                                                .setIcon(R.mipmap.ic_launcher_round)
                                                .setTitle(R.string.app_name)
                                                .setMessage(getString(R.string.consent_needed) + getString(R.string.consent_abandon))
                                                .setNegativeButton(R.string.abandon, (dialog, which) -> {
                                                    Log.d(TAG, "askConsentAndStartAds Reset and Abandon Consent");
                                                    // Abandon clears stored consent and finishes the
                                                    // activity, so the next launch asks again.
                                                    consentInformation.reset();
                                                    finish();
                                                })
                                                .setPositiveButton(R.string.go_on, (dialog, which) -> {
                                                    Log.d(TAG, "askConsentAndStartAds Reset and re ask Consent");
                                                    // Go on clears stored consent and restarts the whole
                                                    // flow, which shows the form again and repeats until
                                                    // full consent or abandon.
                                                    consentInformation.reset();
                                                    askConsentAndStartAds();
                                                }).show();

                                    }
                                }
                        );
                    } else {
                        // PrivacyOptionsRequirementStatus not required or unknown
                        Log.d(TAG, "askConsentAndStartAds -> PrivacyOptionsRequirementStatus not required or unknown, call initAds ");
                        initializeMobileAdsSdk();
                    }
                },
                requestConsentError -> {
                    // Consent info update failed -> reset and start ads anyway
                    Log.w(TAG, String.format("askConsentAndStartAds Failure %s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                    Log.w(TAG, "askConsentAndStartAds -> reset and enable ads without consent after error " + consentInformation.getConsentStatus());
                    // When the info update fails, stored consent is reset and ads are started
                    // anyway.
                    consentInformation.reset();
                    initializeMobileAdsSdk();
                });
    }

    /**
     * Reads the consent strings kept in the default shared preferences. When a key is absent the
     * default empty string gives length 0 or fails the prefix test, so the result is false.
     */
    private boolean checkConsentAcceptAll() {
        // Verify full consent "1111111111"
        SharedPreferences shPref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean acceptall = false;
        String vc = shPref.getString("IABTCF_VendorConsents", "");
        String pc = shPref.getString("IABTCF_PurposeConsents", "");
        Log.d(TAG, "checkConsentAcceptAll IABTCF_VendorConsents.length=" + vc.length() + " IABTCF_PurposeConsents=" + pc);
        // Needs both conditions. For example, a vendor string of 1050 characters with purpose
        // string "1111111111…" returns true, while a vendor string of 1049 characters returns
        // false.
        if (vc.length() >= 1050 && pc.startsWith("1111111111")) {
            acceptall = true;
        }
        return acceptall;
    }

    private void initializeMobileAdsSdk() {
        // Later calls return here, so the banner and its container view are added only once.
        if (isMobileAdsInitializeCalled) {
            return;
        }
        isMobileAdsInitializeCalled = true;

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {
            // The initialization callback only logs each adapter's state and latency, as an error
            // when it is not READY; failures inside are swallowed.
            try {
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                for (Map.Entry<String, AdapterStatus> entry : adapterStatusMap.entrySet()) {
                    if (entry.getValue().getInitializationState().equals(AdapterStatus.State.READY)) {
                        Log.d(TAG, entry.getKey() + ": Latency=" + entry.getValue().getLatency() +
                                " - State=" + entry.getValue().getInitializationState());
                    } else {
                        Log.e(TAG, entry.getKey() + ": Latency=" + entry.getValue().getLatency() +
                                " - State=" + entry.getValue().getInitializationState());
                    }
                }
            } catch (Exception e) {
                /* Mai dovrebbe succedere */
            }
        });

        // The banner goes into the intRelLayout view of the current layout, which must already be
        // set by the time consent finishes.
        adContainer = findViewById(R.id.intRelLayout);
        // Main Advertising system
        // Create the adView
        adMobView = new AdView(this);
        // Starts with the SMART_BANNER size; MyAdListener may later swap in a view with the BANNER
        // size.
        adMobView.setAdSize(AdSize.SMART_BANNER);
        adMobView.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        adMobView.setAdListener(new MyAdListener());

        // The AdView will render into the layout now
        LinearLayout.LayoutParams adViewLayoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        adContainer.addView(adMobView, adViewLayoutParams);

        // The builder is assigned before the three calls below because handlerAds ignores both
        // request messages while it is null.
        adReqBuilder = new AdRequest.Builder();
        showAds(true);
        requestAds();
        requestIntAds();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        // When the surface is created again after the first time, play resumes through the splash
        // screen. If the splash is current it keeps its existing target; otherwise the screen in
        // use becomes the target. The check compares the class's simple name.
        if (!firstTimeCreate) {
            if (getCurrentScreen().getClass().getSimpleName().equals("SplashScreen"))
                setScreen(splashScreen.reset(splashScreen.targetScreen));
            else
                setScreen(splashScreen.reset(getCurrentScreen()));
        }
    }

    public void facebookPage() {
        // Opens the page URL from resources with an ACTION_VIEW intent; any failure, such as no
        // activity able to handle it, is swallowed.
        try {
            Uri uri = Uri.parse(getResources().getString(R.string.fb_page_url));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner and re-queries purchases on each resume; the query only runs once the
        // billing client reports OK.
        if (adMobView != null)
            adMobView.resume();
        if (vegezioBilling != null)
            vegezioBilling.queryPurchases();
    }

    @Override
    public void onPause() {
        // Pauses the banner, unloads sounds and releases audio before the framework pause runs.
        if (adMobView != null)
            adMobView.pause();
        Assets.unloadSounds();
        if (getAudio() != null)
            getAudio().release();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Tears down the banner the same way as STOP_ADS, drops the interstitial and ends billing
        // before super.onDestroy.
        if (adMobView != null) {
            if (adContainer != null)
                adContainer.removeView(adMobView);
            adMobView.removeAllViews();
            adMobView.destroy();
        }
        if (interstitialAd != null)
            interstitialAd = null;
        if (vegezioBilling != null)
            vegezioBilling.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not run the default back handling and only returns
        // focus to the game view.
        glView.requestFocus();
    }

    /**
     * One listener instance stays attached across the BANNER fallback, so its failure counter
     * counts failures from both banner views.
     */
    private class MyAdListener extends AdListener {
        int adReqFailedCounter = 0;

        @Override
        public void onAdClosed() {
            /* give the focus back to the game view */
            glView.requestFocus();
        }

        /**
         * Counts 1 and 2 retry with the same view. At counts 3 to 5, a failure with code 3
         * rebuilds the view as BANNER and requests again. At 6, or with any other code from 3 on,
         * nothing more is requested.
         */
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.e(TAG, "Ad failed to load with error code " + loadAdError.getCode() + " - " + loadAdError);
            adReqFailedCounter++;
            if (adReqFailedCounter < 3)
                requestAds();
            else if (loadAdError.getCode() == 3 && adReqFailedCounter < 6) {
                // error code 3 = no ad to show
                // try with smaller Size size
                Log.e(TAG, "Switching to AdSize.BANNER");
                // The old view is detached and destroyed before the field is replaced.
                if (adMobView != null) {
                    if (adContainer != null)
                        adContainer.removeView(adMobView);
                    adMobView.removeAllViews();
                    adMobView.destroy();
                }
                adMobView = new AdView(VegezioGame.this);
                adMobView.setAdSize(AdSize.BANNER);
                adMobView.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
                // Reattaching this same listener keeps adReqFailedCounter, so the limit of 6
                // covers both banner views.
                adMobView.setAdListener(this);

                adContainer.addView(adMobView, new androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(
                        androidx.appcompat.widget.LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        androidx.appcompat.widget.LinearLayoutCompat.LayoutParams.WRAP_CONTENT));

                requestAds();
            }
        }

        @Override
        public void onAdLoaded() {
            /* re-Hide and re-Show to prevent ad to not appear */
            if (adMobView.getVisibility() == View.VISIBLE) {
                adMobView.setVisibility(View.GONE);
                adMobView.setVisibility(View.VISIBLE);
            }
            /* an ad has been received: reset the failure counter */
            adReqFailedCounter = 0;
        }

        @Override
        public void onAdOpened() {
        }

    }

    /**
     * Connects BillingManager to the game. Setup success enables purchases, while setup failure
     * starts ads. Purchase updates grant diamonds once per token, or set premium, and then decide
     * on ads.
     */
    private class VegezioBilling implements BillingManager.BillingUpdatesListener {
        /*
            Handling purchases in two different ways:
            - new Purchase with AckPurchase
            - consume old purchases and add Diamonds if a token is not already used (less reliable)
         */

        final String[] VEGEZIO_SKUS = {NOAD_SKU, DIAMOND_PACK1_SKU, DIAMOND_PACK2_SKU, DIAMOND_PACK3_SKU, DIAMOND_PACK4_SKU};

        private final String BILLING_TAG = "BillingManager";
        private final BillingManager mBillingManager;
        /**
         * Set only in onBillingClientSetupFinished; until then isPurchasable and
         * initiatePurchaseFlow refuse every index.
         */
        private boolean inAppBillingSetup = false;

        /**
         * Seven encoded parts. getPubKey passes each one through xor_decrypt with key and joins
         * them in order into the key string given to BillingManager.
         */
        String epk1 = "Jy8iJiEPNnt2VAlCDFgDIVITWCc2ZHF1I3IrcCs3UyUlLD53d1QpcCViLycfATILMlBzQSNhFFleVA==";
        String epk2 = "KA4xVjEENAd3Sy8cHXQ5Pj8CCSw4eUdXLHsRQgsgLREsLwVyQ0EPCxZ2HwQoUTAwEkINW1BVPVZZMA==";
        String epk3 = "HxQ9Jw4rFQNXWQBbAVgTVy4TLCRBHkwDM2kIXigoMS87CEBHXXJWWTxGBzMmHRpKPnlwdChxUkI/Mg==";
        String epk4 = "WS0OPhoyQFdCawUKE0NcUgwWIy45Z1l+AFsAZAwHUjIqDQRkREVWXCtwKB4MHjEhGHR8WklRD2YrNg==";
        String epk5 = "JyktD1kiG38CXC57XXpdDj8xKw0lbVsLA3EcUA8/GzMBDxJNXgsUGFN7IB4xNwUcEw1EQ1B/EhwgNQ==";
        String epk6 = "Xxc9VQ1VNVt/RTYEFnQ+Dw0GXSgyd0cGUXAuelklWyMcXBRdUVouXBNWMlMbEBgKR0FhcTp6EFcsLQ==";
        String epk7 = "Uy47BQEmAhoMSSB5K2dBL10IJjICQE5FAV4HSUUNXxIwJgEMd2IrdyViKyQ=";
        String key = "jfkdhew543b3d3";

        /**
         * Product ids; the VEGEZIO_SKUS array fixes their index order, which buyRequest indexes
         * with productId.
         */
        final static String NOAD_SKU = "noad";
        final static String DIAMOND_PACK1_SKU = "diamonds_pack1";
        final static String DIAMOND_PACK2_SKU = "diamonds_pack2";
        final static String DIAMOND_PACK3_SKU = "diamonds_pack3";
        final static String DIAMOND_PACK4_SKU = "diamonds_pack4";

        /**
         * Registers the five product ids as INAPP products, in the same order as VEGEZIO_SKUS.
         */
        public VegezioBilling() {
            List<QueryProductDetailsParams.Product> gSkuList = new ArrayList<>();
            gSkuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(NOAD_SKU).setProductType(BillingClient.ProductType.INAPP).build());
            gSkuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(DIAMOND_PACK1_SKU).setProductType(BillingClient.ProductType.INAPP).build());
            gSkuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(DIAMOND_PACK2_SKU).setProductType(BillingClient.ProductType.INAPP).build());
            gSkuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(DIAMOND_PACK3_SKU).setProductType(BillingClient.ProductType.INAPP).build());
            gSkuList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(DIAMOND_PACK4_SKU).setProductType(BillingClient.ProductType.INAPP).build());
            mBillingManager = new BillingManager(VegezioGame.this, this, gSkuList, getPubKey(epk1, epk2, epk3, epk4, epk5, epk6, epk7));

            Log.d(BILLING_TAG, "onCreate: new BillingManager called");
        }

        /**
         * Valid indexes are 0 to 4 and need billing setup to have succeeded; for example,
         * isPurchasable(4) maps to diamonds_pack4.
         */
        public boolean isPurchasable(int productId) {
            return inAppBillingSetup && mBillingManager != null && productId >= 0 && productId < VEGEZIO_SKUS.length;
        }

        public void initiatePurchaseFlow(int productId) {
            if (inAppBillingSetup && mBillingManager != null && productId >= 0 && productId < VEGEZIO_SKUS.length)
                mBillingManager.initiatePurchaseFlow(VEGEZIO_SKUS[productId]);
        }

        @Override
        public void onBillingClientSetupFinished() {
            if (mBillingManager != null && mBillingManager.getBillingClientResponseCode() == BillingClient.BillingResponseCode.OK) {
                inAppBillingSetup = true;
                Log.d(BILLING_TAG, "onBillingClientSetupFinished: setup completed");
            } else {
                inAppBillingSetup = false;
                mIsPremium = false;
                // start AD anyway
                askConsentAndStartAds();
                Log.w(BILLING_TAG, "onBillingClientSetupFinished: setup failed, starting Ad");
            }
        }

        /**
         * Handler to billing updates
         */
        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            Log.d(BILLING_TAG, "onPurchasesUpdated called");
            // Only the first product id of each purchase picks the branch; purchases in any other
            // state than PURCHASED are skipped.
            for (Purchase purchase : purchases) {
                Log.d(BILLING_TAG, "onPurchasesUpdated processing purchase: " + purchase.toString());
                switch ((String) purchase.getProducts().get(0)) {
                    case (DIAMOND_PACK1_SKU):
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            // Diamonds are added and saved only the first time a token is seen.
                            // For example, a pack1 purchase whose token is new adds 1000, and the
                            // same token again adds nothing. The info dialog below is still shown
                            // both times.
                            if (consumePurchase(purchase)) {
                                Settings.playerDiamonds += 1000;
                                Settings.updateGameSettings();
                                Log.d(BILLING_TAG, "onPurchasesUpdated You bought " + (String) purchase.getProducts().get(0) + ". Congratulations!!!");
                            }
                            infoDialog(getResources().getString(R.string.infodialog_1000));
                        }
                        break;
                    case (DIAMOND_PACK2_SKU):
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            if (consumePurchase(purchase)) {
                                Settings.playerDiamonds += 3000;
                                Settings.updateGameSettings();
                                Log.d(BILLING_TAG, "onPurchasesUpdated You bought " + (String) purchase.getProducts().get(0) + ". Congratulations!!!");
                            }
                            infoDialog(getResources().getString(R.string.infodialog_3000));
                        }
                        break;
                    case (DIAMOND_PACK3_SKU):
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            if (consumePurchase(purchase)) {
                                Settings.playerDiamonds += 5000;
                                Settings.updateGameSettings();
                                Log.d(BILLING_TAG, "onPurchasesUpdated You bought " + (String) purchase.getProducts().get(0) + ". Congratulations!!!");
                            }
                            infoDialog(getResources().getString(R.string.infodialog_5000));
                        }
                        break;
                    case (DIAMOND_PACK4_SKU):
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            if (consumePurchase(purchase)) {
                                Settings.playerDiamonds += 10000;
                                Settings.updateGameSettings();
                                Log.d(BILLING_TAG, "onPurchasesUpdated You bought " + (String) purchase.getProducts().get(0) + ". Congratulations!!!");
                            }
                            infoDialog(getResources().getString(R.string.infodialog_10000));
                        }
                        break;
                    case (NOAD_SKU):
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            // The flag is only ever set here, never cleared, so one noad purchase
                            // in the list makes the player premium whatever the other purchases
                            // are.
                            mIsPremium = true;
                            Log.d(BILLING_TAG, "onPurchasesUpdated You are Premium! Congratulations!!! " + purchase.getPurchaseState());
                        }
                        break;
                    default:
                        Log.w(BILLING_TAG, "onPurchasesUpdated Unknown product purchased: " + purchase.getProducts().get(0));
                }
            }
            // Runs after every update, even for an empty list: premium tears down and hides the
            // banner, and otherwise the consent flow runs, which starts ads at most once.
            if (mIsPremium) {
                stopAds();
                showAds(false);
            } else
                /* No Premium Purchase. Start Ads asking for Consent */
                askConsentAndStartAds();
        }

        @Override
        public void onPurchaseAknowledged(Purchase purchase) {
            // Only logs the acknowledged purchase.
            Log.d(TAG, "Purchase Aknowledged: " + purchase.toString());
        }

        /**
         * consume only if the token has not already consumed from the app
         * WARNING: vulnerable to shared preferences attack (clean shared pref and use again app without paying again)
         *
         * @param purchase the purchase to consume
         * @return true if consume action has been made, false otherwise
         */
        boolean consumePurchase(Purchase purchase) {
            // Marks each token in the "tokens" preferences as handled, storing the token as key
            // and the product id as value. Consumption is sent for every call, so a repeated token
            // is consumed again but still returns false. The apply write is asynchronous.
            boolean okConsumed = false;
            SharedPreferences sharedPref = VegezioGame.this.getSharedPreferences("tokens", MODE_PRIVATE);

            if (sharedPref.getString(purchase.getPurchaseToken(), null) == null) {
                // managing a non-managed token
                // add to shared preferences
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString(purchase.getPurchaseToken(), purchase.getProducts().get(0));
                editor.apply();
                okConsumed = true;
                Log.d(BILLING_TAG, "consumePurchase called on purchase=" + purchase);
            } else
                Log.w(BILLING_TAG, "consumePurchase called on purchase already managed: " + purchase);
            // consume to prompt back new purchases
            mBillingManager.consumeAsync(purchase.getPurchaseToken());
            // True only when the token was new, which is what gates the diamond grant in
            // onPurchasesUpdated.
            return okConsumed;
        }

        /**
         * Logs the consume result and whether the token is known to the app
         */
        @Override
        public void onConsumeFinished(String token, int result) {
            // Only logs the result and whether consumePurchase had recorded the token; it changes
            // no state.
            if (result == BillingClient.BillingResponseCode.OK)
                Log.d(BILLING_TAG, "onConsumeFinished called with google success: token=" + token + " result=" + result);
            else
                Log.w(BILLING_TAG, "onConsumeFinished called with google error: token=" + token + " result=" + result);

            SharedPreferences sharedPref = VegezioGame.this.getSharedPreferences("tokens", MODE_PRIVATE);
            String sku = sharedPref.getString(token, null);
            if (sku != null) {
                Log.d(BILLING_TAG, "onConsumeFinished product consumed correctly by the App sku=" + sku);
            } else
                Log.w(BILLING_TAG, "onConsumeFinished token not present in app: " + token);
        }

        /**
         * Base64-decodes the input into a String and XORs each char with the key char at position
         * i modulo key length. For example, with a 14-char key, index 15 uses keys[1]. A null
         * argument returns null, and an empty key makes the modulo throw, which is caught and also
         * returns null.
         */
        public String xor_decrypt(String inputBase64, String key) {
            if (inputBase64 == null || key == null)
                return null;
            try {
                char[] keys = key.toCharArray();
                String decoded_input = new String(Base64.decode(inputBase64, Base64.DEFAULT));
                char[] input = decoded_input.toCharArray();
                int input_length = input.length;
                int key_length = keys.length;
                char[] output = new char[input_length];
                for (int i = 0; i < input_length; i++) {
                    output[i] = (char) (input[i] ^ keys[i % key_length]);
                }
                return new String(output);
            } catch (Exception ignored) {
            }
            return null;
        }

        private String getPubKey(String k1, String k2, String k3, String k4, String k5, String k6, String k7) {
            // Joins the decoded parts in argument order, k1 first.
            return xor_decrypt(k1, key) + xor_decrypt(k2, key) + xor_decrypt(k3, key) + xor_decrypt(k4, key) + xor_decrypt(k5, key) + xor_decrypt(k6, key) + xor_decrypt(k7, key);
        }

        public void queryPurchases() {
            // Runs the query only when the client reports OK.
            if (mBillingManager != null && mBillingManager.getBillingClientResponseCode() == BillingClient.BillingResponseCode.OK) {
                /* Note: queryPurchases() call is CPU/memory consuming, it might block the UI,
                 *  so this method should be called only when necessary and not frequently.
                 *  Currently called on Resume only
                 */
                mBillingManager.queryPurchases();
            }
        }

        /**
         * Releases the billing manager when the activity is destroyed.
         */
        public void destroy() {
            if (mBillingManager != null)
                mBillingManager.destroy();
        }
    }
}
