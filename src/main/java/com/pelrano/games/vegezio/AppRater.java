package com.pelrano.games.vegezio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts the launches and, past a few launches and days, asks the player to rate the game. Rating
 * opens the game's store page and ends the asking; Later asks again after as many launches and
 * days.
 */
public class AppRater {
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 7;

    public static void appLaunched(final VegezioGame game) {
        final SharedPreferences prefs = game.getSharedPreferences("apprater", VegezioGame.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false))
            return;

        long launchCount = prefs.getLong("launch_count", 0) + 1;
        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (firstLaunch == 0)
            firstLaunch = System.currentTimeMillis();
        prefs.edit().putLong("launch_count", launchCount).putLong("date_firstlaunch", firstLaunch).apply();

        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L) {
            new VegezioDialog(game, game.getString(R.string.rate_msg),
                    game.getString(R.string.rate_ok), game.getString(R.string.rate_later), true) {
                @Override
                public void onOkClicked() {
                    prefs.edit().putBoolean("dontshowagain", true).apply();
                    try {
                        game.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage())));
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onCancelClicked() {
                    prefs.edit().putLong("launch_count", 0).putLong("date_firstlaunch", System.currentTimeMillis()).apply();
                }
            }.show();
        }
    }

    /** The game's page in the store it was built for, as the share message gives it. */
    private static String storePage() {
        switch (VegezioGame.currentStore) {
            case AMAZON:
                return "http://www.amazon.com/gp/mas/dl/android?p=" + VegezioGame.APP_PACKAGE_NAME;
            case SAMSUNG:
                return "samsungapps://ProductDetail/" + VegezioGame.APP_PACKAGE_NAME;
            case OPERA:
                return "http://apps.opera.com/badge.php?a=c&v=dark_v2&did=56709";
            default:
                return "https://play.google.com/store/apps/details?id=" + VegezioGame.APP_PACKAGE_NAME;
        }
    }
}
