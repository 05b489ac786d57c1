/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the game
 * calls. It serves no ads; its callbacks arrive on the main thread, as the SDK's do.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
