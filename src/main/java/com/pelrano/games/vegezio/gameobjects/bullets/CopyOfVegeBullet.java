/*
 * Straight-line projectile: it flies from startPoint toward endPoint at a fixed speed of 200 and
 * disables itself once it has travelled the starting distance between them. It has no target and
 * no hit handling.
 */
package com.pelrano.games.vegezio.gameobjects.bullets;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.framework.math.Vector2;

public class CopyOfVegeBullet extends DynamicGameObject {
    
    public static final float DEFAULT_VELOCITY = 200f;
    
    public static float TO_DEGREES = 57.29577958f;
    
    Vector2 startPoint;
    Vector2 endPoint;
    
    public TextureRegion textureRegion;

    public CopyOfVegeBullet(Vector2 startPoint, Vector2 endPoint, float width, float height, TextureRegion textureRegion) {
        super(startPoint.x, startPoint.y, width, height);
        
        this.startPoint = startPoint.cpy();
        this.endPoint = endPoint.cpy();
        
        this.textureRegion = textureRegion;
        
        // Start-to-end distance, which update compares against the distance travelled; start (0,0)
        // and end (30,40) give 50 and a velocity of (120, 160).
        tempDist = position.dist(endPoint);
        velocity.set((endPoint.x - startPoint.x) * DEFAULT_VELOCITY / this.tempDist,
                (endPoint.y - startPoint.y) * DEFAULT_VELOCITY / this.tempDist);
    }

    @Override
    public void update(float deltaTime) {
        if (!active) {
            return;
        }
        
        // Measured from the stored start point and checked before moving, so the bullet can pass
        // endPoint by up to one frame's step before it stops.
        if (position.dist(startPoint) >= tempDist) {
            disable();
            return;
        }
        
        //Actual bullet movement
        position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }
}
