/*
 * Stand-in for Google's User Messaging Platform (consent), which is not served here: only the
 * members the game calls. Consent information always updates, with privacy options not required;
 * its callbacks arrive on the main thread, as the platform's do.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    /** One per app, as the platform's. Consent status: 0 unknown until an update, 1 not required after it. */
    private static final ConsentInformation consentInformation = new ConsentInformation() {
        int consentStatus = 0;
        PrivacyOptionsRequirementStatus requirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(() -> {
                consentStatus = 1;
                requirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return requirementStatus;
        }

        @Override
        public int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public void reset() {
            consentStatus = 0;
            requirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN;
        }
    };

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    /** No form is ever required, so it is dismissed at once with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
