/*
 * Homing projectile launched from a vegetable's position: each update it re-aims at the target's
 * current position and moves, calling hitTarget once within half the target's width. Subclasses
 * add effects in hitTarget and then call this version to set hit and disable the bullet.
 */
package com.pelrano.games.vegezio.gameobjects.bullets;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;
import com.pelrano.games.vegezio.gameobjects.vegetables.Vegetable;

public abstract class VegeBullet extends DynamicGameObject {
    
    public static final float DEFAULT_VELOCITY = 180f;

    Vegetable vegetable;
    public Carnivorous target;
    public TextureRegion textureRegion;
    
    public boolean hit;
    public boolean fedTarget;

    public VegeBullet(Vegetable vegetable, Carnivorous target, float width, float height, TextureRegion textureRegion) {
        super(vegetable.position.x, vegetable.position.y, width, height);
        
        this.vegetable = vegetable;
        this.target = target;
        
        this.textureRegion = textureRegion;
        
        hit = false;
        fedTarget = false;
    }

    @Override
    public void update(float deltaTime) {
        if (!active) {
            return;
        }
        
        // A target that went inactive ends the bullet without a hit, so hit stays false.
        if (!target.active) {
            disable();
            return;
        }
        
        // Home in on the target's current position
        tempDist = position.dist(target.position);
        // Scales the direction to length 180; a target 30 right and 40 up gives tempDist 50 and a
        // velocity of (108, 144).
        velocity.set((target.position.x - position.x) * DEFAULT_VELOCITY / tempDist,
                (target.position.y - position.y) * DEFAULT_VELOCITY / tempDist);
        
        // Checked before moving, so on the hitting frame the bullet stops without taking its step.
        if (tempDist <= target.bounds.width / 2) {
            hitTarget();
            return;
        }
        
        //Actual bullet movement
        position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }
    
    public void hitTarget() {
        hit = true;
        
        disable();
    }
}
