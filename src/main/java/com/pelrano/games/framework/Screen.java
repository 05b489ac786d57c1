package com.pelrano.games.framework;

/**
 * One screen of the game. The game calls update and present once per frame on the render thread,
 * with deltaTime in seconds.
 */
public abstract class Screen {
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();

    /** Restores the screen's starting state and returns it, so callers can write setScreen(screen.reset()). */
    public abstract Screen reset();

    /** Reloads what the screen needs once the splash has loaded the shared assets again. */
    public abstract void resumeAfterSplash();
}
