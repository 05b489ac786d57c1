/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the game
 * calls. It serves no ads; its callbacks arrive on the main thread, as the SDK's do.
 */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
