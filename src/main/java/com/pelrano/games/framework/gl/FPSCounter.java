package com.pelrano.games.framework.gl;

/**
 * Frame counter of a screen; the game only creates it.
 */
public class FPSCounter {
}
