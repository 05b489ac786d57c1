/*
 * Apple tree bullet: a homing VegeBullet sized by the constants below. On a hit it feeds and slows
 * an active target with the tree's bullet powers, and it flags fedTarget if that leaves the target
 * fed.
 */
package com.pelrano.games.vegezio.gameobjects.bullets;

import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;
import com.pelrano.games.vegezio.gameobjects.vegetables.AppleTree;

public class AppleBullet  extends VegeBullet {
    
    static final float APPLE_BULLET_HEIGHT = 7.6275864f;
    static final float APPLE_BULLET_WIDTH = 7.0f;
    
    /**
     * Taken from Assets once, when the class is initialized, and shared by every apple bullet.
     */
    static final TextureRegion APPLE_BULLET_TEXTURE = Assets.appleBullet;

    public AppleBullet(AppleTree appleTree, Carnivorous target) {
        super(appleTree, target, APPLE_BULLET_WIDTH, APPLE_BULLET_HEIGHT, APPLE_BULLET_TEXTURE);
    }

    @Override
    public void hitTarget() {
        if (target.active) {
            
            target.decreaseHunger(vegetable.bulletsFeedingPower);
            target.decreaseVelocity(vegetable.bulletsSlowingPower, vegetable.bulletsSlowingPeriodMillis);
        
            if (target.fed) {
                fedTarget = true;
            }
            
        }
        
        super.hitTarget();
    }

}
