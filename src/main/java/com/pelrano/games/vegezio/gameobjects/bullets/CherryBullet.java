/*
 * Cherry tree bullet: a VegeBullet sized by the constants below. Its hit passes the tree's feeding
 * and slowing values to an active target and records whether that shot left the target fed.
 */
package com.pelrano.games.vegezio.gameobjects.bullets;

import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;
import com.pelrano.games.vegezio.gameobjects.vegetables.CherryTree;

public class CherryBullet extends VegeBullet {

    static final float CHERRY_BULLET_HEIGHT = 11.402061f;
    static final float CHERRY_BULLET_WIDTH = 7.0f;
    
    /**
     * Read once when the class is initialized, so Assets.cherryBullet must already be loaded by
     * then.
     */
    static final TextureRegion CHERRY_BULLET_TEXTURE = Assets.cherryBullet;

    public CherryBullet(CherryTree vegetable, Carnivorous target) {
        super(vegetable, target, CHERRY_BULLET_WIDTH, CHERRY_BULLET_HEIGHT, CHERRY_BULLET_TEXTURE);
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
