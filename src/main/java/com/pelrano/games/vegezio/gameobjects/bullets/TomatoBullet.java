/*
 * Tomato bullet: a VegeBullet with tomato size and texture. Its hit feeds and slows an active
 * target with the tomato's powers before the base class marks it hit and disables it.
 */
package com.pelrano.games.vegezio.gameobjects.bullets;

import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;
import com.pelrano.games.vegezio.gameobjects.vegetables.Tomato;

public class TomatoBullet extends VegeBullet {
    
    static final float TOMATO_BULLET_HEIGHT = 6.5833335f;
    static final float TOMATO_BULLET_WIDTH = 7.0f;
    
    static final TextureRegion TOMATO_BULLET_TEXTURE = Assets.tomatoBullet;

    public TomatoBullet(Tomato tomato, Carnivorous target) {
        super(tomato, target, TOMATO_BULLET_WIDTH, TOMATO_BULLET_HEIGHT, TOMATO_BULLET_TEXTURE);
    }

    @Override
    public void hitTarget() {
        if (target.active) {
            
            target.decreaseHunger(vegetable.bulletsFeedingPower);
            target.decreaseVelocity(vegetable.bulletsSlowingPower, vegetable.bulletsSlowingPeriodMillis);
            
            // Set only here, so fedTarget stays false for a hit that does not leave the target
            // fed.
            if (target.fed) {
                fedTarget = true;
            }
            
        }
        
        super.hitTarget();
    }
}
