package com.pelrano.games.framework;

import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;

/**
 * An object of the world: position is its centre, bounds the rectangle of its size around it.
 */
public class GameObject {
    public final Vector2 position;
    public final Rectangle bounds;
    public boolean active = true;

    public GameObject(float x, float y, float width, float height) {
        this.position = new Vector2(x, y);
        this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
    }

    public void enable() {
        active = true;
    }

    public void disable() {
        active = false;
    }
}
