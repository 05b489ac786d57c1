/*
 * Stand-in for Google's User Messaging Platform (consent), which is not served here: only the
 * members the game calls. Consent information always updates, with privacy options not required;
 * its callbacks arrive on the main thread, as the platform's do.
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
