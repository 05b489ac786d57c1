/*
 * Static hit tests on rectangles, circles and points; the circle test compares squared distances,
 * so no square root is taken.
 */
package com.pelrano.games.framework.math;

/**
 * Hit tests; points on an edge count as inside.
 */
public class OverlapTester {
    public static boolean overlapRectangles(Rectangle r1, Rectangle r2) {
        // The comparisons are strict, so rectangles that only share an edge do not overlap:
        // (0,0,10,10) and (10,0,5,5) fail at 10 > 10.
        return r1.lowerLeft.x < r2.lowerLeft.x + r2.width
                && r1.lowerLeft.x + r1.width > r2.lowerLeft.x
                && r1.lowerLeft.y < r2.lowerLeft.y + r2.height
                && r1.lowerLeft.y + r1.height > r2.lowerLeft.y;
    }

    public static boolean pointInCircle(Circle c, float x, float y) {
        float distX = c.center.x - x;
        float distY = c.center.y - y;
        return distX * distX + distY * distY <= c.radius * c.radius;
    }

    public static boolean pointInRectangle(Rectangle r, Vector2 p) {
        return r.lowerLeft.x <= p.x && r.lowerLeft.x + r.width >= p.x
                && r.lowerLeft.y <= p.y && r.lowerLeft.y + r.height >= p.y;
    }
}
