/*
 * A circle stored as a center vector and a radius, both changeable in place.
 */
package com.pelrano.games.framework.math;

public class Circle {
    public final Vector2 center;
    public float radius;

    public Circle(float x, float y, float radius) {
        this.center = new Vector2(x, y);
        this.radius = radius;
    }
}
