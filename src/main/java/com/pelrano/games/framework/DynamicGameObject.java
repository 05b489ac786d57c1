package com.pelrano.games.framework;

import com.pelrano.games.framework.math.Vector2;

/**
 * A moving object: velocity is in units per second. The subclass advances stateTime and moves
 * itself in update.
 */
public abstract class DynamicGameObject extends GameObject {
    public final Vector2 velocity;
    public float stateTime = 0;
    /** Scratch distance for the subclass. */
    public float tempDist;

    public DynamicGameObject(float x, float y, float width, float height) {
        super(x, y, width, height);
        velocity = new Vector2();
    }

    public abstract void update(float deltaTime);
}
