package com.pelrano.games.framework.math;

/**
 * A 2D vector. The operations change this vector in place and return it, so they can be chained.
 */
public class Vector2 {
    private static final float TO_DEGREES = (float) (180 / Math.PI);
    public float x, y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2 cpy() {
        return new Vector2(x, y);
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2 set(Vector2 other) {
        return set(other.x, other.y);
    }

    public Vector2 add(float x, float y) {
        this.x += x;
        this.y += y;
        return this;
    }

    public Vector2 sub(float x, float y) {
        this.x -= x;
        this.y -= y;
        return this;
    }

    public Vector2 mul(float scalar) {
        this.x *= scalar;
        this.y *= scalar;
        return this;
    }

    public float dist(Vector2 other) {
        return dist(other.x, other.y);
    }

    public float dist(float x, float y) {
        float distX = this.x - x;
        float distY = this.y - y;
        return (float) Math.sqrt(distX * distX + distY * distY);
    }

    /** Direction in degrees, from +x and 0 to 360, of the line from this point to (x, y). */
    public float angle(float x, float y) {
        float angle = (float) Math.atan2(y - this.y, x - this.x) * TO_DEGREES;
        if (angle < 0)
            angle += 360;
        return angle;
    }
}
