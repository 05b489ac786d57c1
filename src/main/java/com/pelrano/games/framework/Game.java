package com.pelrano.games.framework;

/**
 * What a screen can ask of the game that runs it.
 */
public interface Game {
    Input getInput();

    /** Pauses and disposes the current screen and resumes the given one. */
    void setScreen(Screen screen);
}
