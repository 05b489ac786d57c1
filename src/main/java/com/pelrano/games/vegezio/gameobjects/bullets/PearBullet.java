/*
 * Pear tree bullet: a VegeBullet whose hit lowers an active target's hunger and speed by the
 * tree's bullet powers. It flags fedTarget if the target ends up fed, then ends through the base
 * hit.
 */
package com.pelrano.games.vegezio.gameobjects.bullets;

import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;
import com.pelrano.games.vegezio.gameobjects.vegetables.PearTree;

public class PearBullet extends VegeBullet {
    
    static final float PEARTREE_BULLET_HEIGHT = 11.285714f;
    static final float PEARTREE_BULLET_WIDTH = 7.0f;
    
    /**
     * Static, so the region is taken from Assets once at class initialization and shared by all
     * pear bullets.
     */
    static final TextureRegion PEARTREE_BULLET_TEXTURE = Assets.pearTreeBullet;

    public PearBullet(PearTree pearTree, Carnivorous target) {
        super(pearTree, target, PEARTREE_BULLET_WIDTH, PEARTREE_BULLET_HEIGHT, PEARTREE_BULLET_TEXTURE);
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
