package com.pelrano.games.vegezio;

import org.junit.After;
import org.junit.Before;

/** Launches the game to the main menu before each test and stops its frames after it. */
public abstract class LaunchedGame {
    GameDriver driver;

    @Before
    public void launch() {
        driver = GameDriver.launched();
    }

    @After
    public void stop() throws InterruptedException {
        driver.stopRendering();
    }
}
