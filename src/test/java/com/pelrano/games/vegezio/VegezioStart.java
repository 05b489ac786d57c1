package com.pelrano.games.vegezio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the game on the Robolectric host and prints each screen it shows until the
 * main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class VegezioStart {
    @Test
    public void start() throws InterruptedException {
        GameDriver driver = new GameDriver();
        Object[] shown = {null};
        driver.runUntil("the main menu", () -> {
            Object screen = driver.game.getCurrentScreen();
            if (screen != shown[0]) {
                shown[0] = screen;
                System.out.println("Vegezio shows " + screen.getClass().getSimpleName());
            }
            return screen == VegezioGame.mainScreen;
        });
        driver.stopRendering();
    }
}
