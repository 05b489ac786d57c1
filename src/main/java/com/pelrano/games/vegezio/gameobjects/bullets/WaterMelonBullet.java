/*
 * Watermelon bullet: a homing VegeBullet. On reaching an active target it decreases the target's
 * hunger and velocity by the watermelon's bullet powers and records in fedTarget whether the
 * target became fed.
 */
package com.pelrano.games.vegezio.gameobjects.bullets;

import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;
import com.pelrano.games.vegezio.gameobjects.vegetables.WaterMelon;

public class WaterMelonBullet extends VegeBullet {
    
    static final float WATERMELON_BULLET_HEIGHT = 10.085107f;
    static final float WATERMELON_BULLET_WIDTH = 9.0f;
    
    static final TextureRegion WATERMELON_BULLET_TEXTURE = Assets.waterMelonBullet;

    public WaterMelonBullet(WaterMelon waterMelon, Carnivorous target) {
        super(waterMelon, target, WATERMELON_BULLET_WIDTH, WATERMELON_BULLET_HEIGHT, WATERMELON_BULLET_TEXTURE);
    }

    @Override
    public void hitTarget() {
        if (target.active) {
            
            // Feeding is applied before slowing, and fed is checked after both, so fedTarget
            // reflects this shot's hunger decrease.
            target.decreaseHunger(vegetable.bulletsFeedingPower);
            target.decreaseVelocity(vegetable.bulletsSlowingPower, vegetable.bulletsSlowingPeriodMillis);
        
            if (target.fed) {
                fedTarget = true;
            }
            
        }
        
        super.hitTarget();
    }
}
