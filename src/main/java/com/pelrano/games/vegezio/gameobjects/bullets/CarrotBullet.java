/*
 * Carrot bullet: a homing VegeBullet. On hitting an active target it lowers the target's hunger by
 * the carrot's feeding power and slows it for the carrot's slowing period, then runs the base hit
 * handling.
 */
package com.pelrano.games.vegezio.gameobjects.bullets;

import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;
import com.pelrano.games.vegezio.gameobjects.vegetables.Carrot;

public class CarrotBullet  extends VegeBullet {

    static final float CARROT_BULLET_HEIGHT = 12.050847f;
    static final float CARROT_BULLET_WIDTH = 9.0f;
    
    static final TextureRegion CARROT_BULLET_TEXTURE = Assets.carrotBullet;

    public CarrotBullet(Carrot carrot, Carnivorous target) {
        super(carrot, target, CARROT_BULLET_WIDTH, CARROT_BULLET_HEIGHT, CARROT_BULLET_TEXTURE);
    }

    @Override
    public void hitTarget() {
        if (target.active) {
            
            target.decreaseHunger(vegetable.bulletsFeedingPower);
            target.decreaseVelocity(vegetable.bulletsSlowingPower, vegetable.bulletsSlowingPeriodMillis);
            
            // fed is read after decreaseHunger, so fedTarget marks the shot that left the target
            // fed.
            if (target.fed) {
                fedTarget = true;
            }
            
        }
        
        super.hitTarget();
    }
}
