/*
 * Stand-in for Google's User Messaging Platform (consent), which is not served here: only the
 * members the game calls. Consent information always updates, with privacy options not required;
 * its callbacks arrive on the main thread, as the platform's do.
 */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
