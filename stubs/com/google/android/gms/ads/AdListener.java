/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the game
 * calls. It serves no ads; its callbacks arrive on the main thread, as the SDK's do.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
