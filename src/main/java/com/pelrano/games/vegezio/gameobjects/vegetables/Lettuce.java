/*
 * Builds the lettuce, a cheap multishot plant whose first upgrade adds range and fire rate and
 * whose second adds range. Its static fields hold the base stats, both upgrade arrays and their
 * costs, with resale values taken as 60% of the total spend. The constructor gives the stats and
 * sprite to the superclass and sets a localized name, and getVegeBullet builds a LettuceBullet for
 * a target. Successive powerUp calls apply the steps in order through inherited flags, which the
 * queries also read.
 */
package com.pelrano.games.vegezio.gameobjects.vegetables;

import android.content.Context;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.R;
import com.pelrano.games.vegezio.gameobjects.bullets.LettuceBullet;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;

public class Lettuce extends Vegetable {
    public static float LETTUCE_RANGE = 50;
    public static long LETTUCE_FREQUENCY = 1900;
    public static int LETTUCE_POWER = 1;
    public static boolean LETTUCE_MULTISHOT = true;
    public static int LETTUCE_COST = 70;
    public static int LETTUCE_SLOWING_POWER = 0;
    public static int LETTUCE_SLOWING_PERIOD = 0;
    /**
     * (int)(0.6 * 70) = 42, fixed when the class loads.
     */
    public static int LETTUCE_SELL_VALUE = (int) (0.6 * LETTUCE_COST);

    //PowerUp1: {range, frequency, multishot, power, slowing power}
    public static int[] POWERUP1 = {5, 10000, 0, 0, 0};
    public static int POWERUP1_COST = 15;
    public static int POWERUP1_SELL_VALUE = (int) (0.6 * (LETTUCE_COST + POWERUP1_COST));


    //PowerUp2: {range, frequency, multishot, power, slowing power}
    public static int[] POWERUP2 = {5, 0, 0, 0, 0};
    public static int POWERUP2_COST = 10;
    /**
     * (int)(0.6 * (70 + 15 + 10)) = 57.
     */
    public static int POWERUP2_SELL_VALUE = (int) (0.6 * (LETTUCE_COST + POWERUP1_COST + POWERUP2_COST));


    public Lettuce(float x, float y, int placeHolderPos, Context context) {
        super(x, y, placeHolderPos, 50, 43.97394f, LETTUCE_RANGE, LETTUCE_FREQUENCY,
                LETTUCE_POWER, LETTUCE_MULTISHOT, LETTUCE_SLOWING_POWER, LETTUCE_SLOWING_PERIOD,
                LETTUCE_COST, LETTUCE_SELL_VALUE, Assets.lettuce);
        this.name = context.getResources().getString(R.string.gen_lettuce);
    }

    @Override
    public LettuceBullet getVegeBullet(Carnivorous carnivorousTarget) {
        return new LettuceBullet(this, carnivorousTarget);
    }

    @Override
    public void powerUp() {
        // One step per call, in fixed order; once both are applied, further calls change nothing.
        if(!powerUp1) powerUp1();
        else if (!powerUp2) powerUp2();
    }

    private void powerUp1(){
        if (POWERUP1[0] > 0) rangeCircle.radius += POWERUP1[0];
        // Rates add: 1900 ms with 10000 gives 1900 * 10000 / 11900 ≈ 1596.64, cut by the cast to
        // 1596 ms.
        if (POWERUP1[1] > 0) frequency = (long)(1000f / ((1000f/frequency) + (1000f/POWERUP1[1])));
        if (POWERUP1[2] > 0) multiShoot = true;
        if (POWERUP1[3] > 0) bulletsFeedingPower += POWERUP1[3];
        if (POWERUP1[4] > 0) {
            bulletsSlowingPower += POWERUP1[4];
            bulletsSlowingPeriodMillis = 8000;
        }
        powerUp1 = true;
        sellValue = POWERUP1_SELL_VALUE;
    }

    private void powerUp2(){
        // With both steps the radius goes from 50 to 55 and then to 60.
        if (POWERUP2[0] > 0) rangeCircle.radius += POWERUP2[0];
        if (POWERUP2[1] > 0) frequency = (long)(1000f / ((1000f/frequency) + (1000f/POWERUP2[1])));
        if (POWERUP2[2] > 0) multiShoot = true;
        if (POWERUP2[3] > 0) bulletsFeedingPower += POWERUP2[3];
        if (POWERUP2[4] > 0) {
            bulletsSlowingPower += POWERUP2[4];
            bulletsSlowingPeriodMillis = 8000;
        }
        powerUp2 = true;
        // The constant already covers the base cost and both upgrades.
        sellValue = POWERUP2_SELL_VALUE;
    }

    @Override
    public int getNextPowerUpResourceCost() {
        if (!powerUp1) return POWERUP1_COST;
        if (!powerUp2) return POWERUP2_COST;
        // -1 means nothing is left to buy.
        return -1;
    }

    @Override
    public int[] getNextPowerUpValues() {
        if (!powerUp1) return POWERUP1;
        if (!powerUp2) return POWERUP2;
        // A fresh zero array per call once fully upgraded; the other branches return the shared
        // static arrays.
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
        // The static array is returned directly, so every lettuce sees the same object.
        return POWERUP2;
    }
}
