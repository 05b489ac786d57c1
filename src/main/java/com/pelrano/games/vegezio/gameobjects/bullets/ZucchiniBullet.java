/*
 * Zucchini bullet: a VegeBullet with zucchini size and texture. Its hit applies the zucchini's
 * feeding and slowing powers to the target when the target is still active, then defers to the
 * base hit handling.
 */
package com.pelrano.games.vegezio.gameobjects.bullets;

import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;
import com.pelrano.games.vegezio.gameobjects.vegetables.Zucchini;

public class ZucchiniBullet extends VegeBullet {
    
    static final float ZUCCHINI_BULLET_HEIGHT = 10.7378645f;
    static final float ZUCCHINI_BULLET_WIDTH = 7.0f;
    
    static final TextureRegion ZUCCHINI_BULLET_TEXTURE = Assets.zucchiniBullet;

    public ZucchiniBullet(Zucchini zucchini, Carnivorous target) {
        super(zucchini, target, ZUCCHINI_BULLET_WIDTH, ZUCCHINI_BULLET_HEIGHT, ZUCCHINI_BULLET_TEXTURE);
    }
    
    @Override
    public void hitTarget() {
        // An inactive target gets no effects, yet the bullet is still marked hit and disabled.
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
