/*
 * Lettuce bullet: it homes on a carnivore like every VegeBullet. On a hit it applies the lettuce's
 * feeding and slowing powers to the target if the target is still active.
 */
package com.pelrano.games.vegezio.gameobjects.bullets;

import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;
import com.pelrano.games.vegezio.gameobjects.vegetables.Lettuce;

public class LettuceBullet  extends VegeBullet {

    static final float LETTUCE_BULLET_HEIGHT = 7.40625f;
    static final float LETTUCE_BULLET_WIDTH = 9.0f;
    
    static final TextureRegion LETTUCE_BULLET_TEXTURE = Assets.lettuceBullet;

    public LettuceBullet(Lettuce lettuce, Carnivorous target) {
        super(lettuce, target, LETTUCE_BULLET_WIDTH, LETTUCE_BULLET_HEIGHT, LETTUCE_BULLET_TEXTURE);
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
        
        // The base call sets hit and disables the bullet, even when the target was already
        // inactive and got no effects.
        super.hitTarget();
    }
}
