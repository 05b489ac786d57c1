/*
 * Defines the cherry tree plant, whose first upgrade adds range and power and whose second adds
 * more range. All stats, upgrade arrays, prices and resale values are static fields shared across
 * instances. The constructor hands the base stats and sprite to the superclass and reads a
 * localized name, and getVegeBullet creates a CherryBullet for a target. powerUp walks the two
 * steps in order through inherited flags, and the getters answer from those flags and the same
 * constants.
 */
package com.pelrano.games.vegezio.gameobjects.vegetables;

import android.content.Context;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.R;
import com.pelrano.games.vegezio.gameobjects.bullets.CherryBullet;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;

public class CherryTree extends Vegetable {
    public static float CHERRYTREE_RANGE = 70;
    public static long CHERRYTREE_FREQUENCY = 1300;
    public static int CHERRYTREE_POWER = 3;
    public static boolean CHERRYTREE_MULTISHOT = false;
    public static int CHERRYTREE_COST = 180;
    public static int CHERRYTREE_SLOWING_POWER = 0;
    public static int CHERRYTREE_SLOWING_PERIOD = 0;
    /**
     * 60% of the cost at class load: (int)(0.6 * 180) = 108.
     */
    public static int CHERRYTREE_SELL_VALUE = (int) (0.6 * CHERRYTREE_COST);

    //PowerUp1: {range, frequency, multishot, power, slowing power}
    public static int[] POWERUP1 = {10, 0, 0, 1, 0};
    /**
     * For 35 this step moves range from 70 to 80 and power from 3 to 4.
     */
    public static int POWERUP1_COST = 35;
    public static int POWERUP1_SELL_VALUE = (int) (0.6 * (CHERRYTREE_COST + POWERUP1_COST));

    //PowerUp2: {range, frequency, multishot, power, slowing power}
    public static int[] POWERUP2 = {10, 0, 0, 0, 0};
    public static int POWERUP2_COST = 20;
    /**
     * (int)(0.6 * (180 + 35 + 20)) = 141.
     */
    public static int POWERUP2_SELL_VALUE = (int) (0.6 * (CHERRYTREE_COST + POWERUP1_COST + POWERUP2_COST));


    public CherryTree(float x, float y, int placeHolderPos, Context context) {
        super(x, y, placeHolderPos, 65, 57.166122f, CHERRYTREE_RANGE, CHERRYTREE_FREQUENCY,
                CHERRYTREE_POWER, CHERRYTREE_MULTISHOT, CHERRYTREE_SLOWING_POWER, CHERRYTREE_SLOWING_PERIOD,
                CHERRYTREE_COST, CHERRYTREE_SELL_VALUE, Assets.cherryTree);
        this.name = context.getResources().getString(R.string.gen_cherrytree);
    }

    @Override
    public CherryBullet getVegeBullet(Carnivorous carnivorousTarget) {
        return new CherryBullet(this, carnivorousTarget);
    }

    @Override
    public void powerUp() {
        // Does nothing once both flags are set, so extra calls are harmless to the stats.
        if(!powerUp1) powerUp1();
        else if (!powerUp2) powerUp2();
    }

    private void powerUp1(){
        if (POWERUP1[0] > 0) rangeCircle.radius += POWERUP1[0];
        if (POWERUP1[1] > 0) frequency = (long)(1000f / ((1000f/frequency) + (1000f/POWERUP1[1])));
        if (POWERUP1[2] > 0) multiShoot = true;
        // The power entry adds to the bullets' feeding power rather than replacing it.
        if (POWERUP1[3] > 0) bulletsFeedingPower += POWERUP1[3];
        if (POWERUP1[4] > 0) {
            bulletsSlowingPower +=POWERUP1[4];
            bulletsSlowingPeriodMillis = 8000;
        }
        powerUp1 = true;
        // Replaced, not added to: the constant already includes the base cost and the first
        // upgrade.
        sellValue = POWERUP1_SELL_VALUE;
    }

    private void powerUp2(){
        if (POWERUP2[0] > 0) rangeCircle.radius += POWERUP2[0];
        if (POWERUP2[1] > 0) frequency = (long)(1000f / ((1000f/frequency) + (1000f/POWERUP2[1])));
        if (POWERUP2[2] > 0) multiShoot = true;
        if (POWERUP2[3] > 0) bulletsFeedingPower += POWERUP2[3];
        if (POWERUP2[4] > 0) {
            bulletsSlowingPower +=POWERUP2[4];
            bulletsSlowingPeriodMillis = 8000;
        }
        powerUp2 = true;
        sellValue = POWERUP2_SELL_VALUE;
    }

    @Override
    public int getNextPowerUpResourceCost() {
        if (!powerUp1) return POWERUP1_COST;
        if (!powerUp2) return POWERUP2_COST;
        // -1 once fully upgraded; any other value is the price of the next step.
        return -1;
    }

    @Override
    public int[] getNextPowerUpValues() {
        if (!powerUp1) return POWERUP1;
        if (!powerUp2) return POWERUP2;
        // All zeros when no step remains, so every stat shows no further gain.
        return new int[]{0, 0, 0, 0, 0};
    }

    @Override
    public int getPowerUp1ResourceCost() {
        return POWERUP1_COST;
    }

    @Override
    public int getPowerUp1SellValue() {
        return POWERUP1_SELL_VALUE;
    }

    @Override
    public int[] getPowerUp1Values() {
        return POWERUP1;
    }

    @Override
    public int getPowerUp2ResourceCost() {
        return POWERUP2_COST;
    }

    @Override
    public int getPowerUp2SellValue() {
        return POWERUP2_SELL_VALUE;
    }

    @Override
    public int[] getPowerUp2Values() {
        // The shared static array itself.
        return POWERUP2;
    }
}
