package com.pelrano.games.framework;

public interface Music {
    /** Starts, or goes on from a pause or a stop; does nothing while playing. */
    void play();

    void pause();

    void stop();

    void setLooping(boolean looping);

    boolean isPlaying();

    void dispose();
}
