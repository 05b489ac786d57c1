/*
 * Bell pepper bullet: a VegeBullet with its own size and texture whose hit feeds and slows the
 * target using the firing pepper's bullet powers.
 */
package com.pelrano.games.vegezio.gameobjects.bullets;

import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;
import com.pelrano.games.vegezio.gameobjects.vegetables.BellPepper;

public class BellPepperBullet extends VegeBullet {
    
    static final float BELLPEPPER_BULLET_HEIGHT = 9.875f;
    static final float BELLPEPPER_BULLET_WIDTH = 7.0f;
    
    static final TextureRegion BELLPEPPER_BULLET_TEXTURE = Assets.bellPepperBullet;

    public BellPepperBullet(BellPepper bellPepper, Carnivorous target) {
        super(bellPepper, target, BELLPEPPER_BULLET_WIDTH, BELLPEPPER_BULLET_HEIGHT, BELLPEPPER_BULLET_TEXTURE);
    }

    @Override
    public void hitTarget() {
        // Effects apply only to a still-active target; the base hit handling below runs either
        // way.
        if (target.active) {
            
            target.decreaseHunger(vegetable.bulletsFeedingPower);
            target.decreaseVelocity(vegetable.bulletsSlowingPower, vegetable.bulletsSlowingPeriodMillis);
            
            if (target.fed) {
                fedTarget = true;
            }
            
        }
        
        // Called last, so hit is set and the bullet disabled only after the effects and fedTarget
        // are recorded.
        super.hitTarget();
    }

}
