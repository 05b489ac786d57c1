/*
 * Base for the screens of a GLGame, holding the game's GLGraphics for drawing.
 */
package com.pelrano.games.framework.impl;

import com.pelrano.games.framework.Screen;

public abstract class GLScreen extends Screen {
    protected final GLGraphics glGraphics;

    public GLScreen(GLGame game) {
        super(game);
        glGraphics = game.getGLGraphics();
    }
}
