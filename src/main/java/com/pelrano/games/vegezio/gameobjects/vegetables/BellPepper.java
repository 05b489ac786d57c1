/*
 * Describes the bell pepper plant, whose two upgrade steps only widen its range. Its base stats,
 * upgrade arrays, costs and resale values live in static fields read by every instance. The
 * constructor forwards the base stats and sprite to the superclass and sets a localized name, and
 * getVegeBullet returns a BellPepperBullet for a target. powerUp applies the steps in order
 * through the inherited flags, and the getters report the next step, or a fixed step, from those
 * same flags and constants.
 */
package com.pelrano.games.vegezio.gameobjects.vegetables;

import android.content.Context;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.R;
import com.pelrano.games.vegezio.gameobjects.bullets.BellPepperBullet;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;

public class BellPepper extends Vegetable {
    public static float BELLPEPPER_RANGE = 65;
    public static long BELLPEPPER_FREQUENCY = 1500;
    public static int BELLPEPPER_POWER = 3;
    public static boolean BELLPEPPER_MULTISHOT = false;
    public static int BELLPEPPER_COST = 130;
    public static int BELLPEPPER_SLOWING_POWER = 0;
    public static int BELLPEPPER_SLOWING_PERIOD = 0;
    /**
     * Fixed at class load from the cost at that moment: (int)(0.6 * 130) = 78.
     */
    public static int BELLPEPPER_SELL_VALUE = (int) (0.6 * BELLPEPPER_COST);

    //PowerUp1: {range, frequency, multishot, power, slowing power}
    public static int[] POWERUP1 = {5, 0, 0, 0, 0};
    public static int POWERUP1_COST = 10;
    /**
     * The 60% rate applies to the base cost plus the first upgrade: (int)(0.6 * 140) = 84.
     */
    public static int POWERUP1_SELL_VALUE = (int) (0.6 * (BELLPEPPER_COST + POWERUP1_COST));

    //PowerUp2: {range, frequency, multishot, power, slowing power}
    public static int[] POWERUP2 = {20, 0, 0, 0, 0};
    public static int POWERUP2_COST = 30;
    /**
     * (int)(0.6 * (130 + 10 + 30)) = 102.
     */
    public static int POWERUP2_SELL_VALUE = (int) (0.6 * (BELLPEPPER_COST + POWERUP1_COST + POWERUP2_COST));


    public BellPepper(float x, float y, int placeHolderPos, Context context) {
        super(x, y, placeHolderPos, 50, 43.97394f, BELLPEPPER_RANGE, BELLPEPPER_FREQUENCY,
                BELLPEPPER_POWER, BELLPEPPER_MULTISHOT, BELLPEPPER_SLOWING_POWER, BELLPEPPER_SLOWING_PERIOD,
                BELLPEPPER_COST, BELLPEPPER_SELL_VALUE, Assets.bellPepper);
        this.name = context.getResources().getString(R.string.gen_bellpepper);
    }

    @Override
    public BellPepperBullet getVegeBullet(Carnivorous carnivorousTarget) {
        return new BellPepperBullet(this, carnivorousTarget);
    }

    @Override
    public void powerUp() {
        // The else keeps the second upgrade from running in the same call as the first.
        if(!powerUp1) powerUp1();
        else if (!powerUp2) powerUp2();
    }

    private void powerUp1(){
        // Range upgrades grow the range circle radius directly, from 65 to 70 after the first step
        // and to 90 after the second.
        if (POWERUP1[0] > 0) rangeCircle.radius += POWERUP1[0];
        // Skipped here because both arrays hold 0 for frequency; a positive entry would add
        // 1000/entry to the current rate and convert the sum back to an interval.
        if (POWERUP1[1] > 0) frequency = (long)(1000f / ((1000f/frequency) + (1000f/POWERUP1[1])));
        if (POWERUP1[2] > 0) multiShoot = true;
        if (POWERUP1[3] > 0) bulletsFeedingPower += POWERUP1[3];
        if (POWERUP1[4] > 0) {
            bulletsSlowingPower +=POWERUP1[4];
            bulletsSlowingPeriodMillis = 8000;
        }
        powerUp1 = true;
        // Overwrites the sell value, since the constant already includes the base cost and this
        // upgrade.
        sellValue = POWERUP1_SELL_VALUE;
    }

    private void powerUp2(){
        if (POWERUP2[0] > 0) rangeCircle.radius += POWERUP2[0];
        if (POWERUP2[1] > 0) frequency = (long)(1000f / ((1000f/frequency) + (1000f/POWERUP2[1])));
        if (POWERUP2[2] > 0) multiShoot = true;
        if (POWERUP2[3] > 0) bulletsFeedingPower += POWERUP2[3];
        if (POWERUP2[4] > 0) {
            bulletsSlowingPower += POWERUP2[4];
            bulletsSlowingPeriodMillis = 8000;
        }
        powerUp2 = true;
        sellValue = POWERUP2_SELL_VALUE;
    }

    @Override
    public int getNextPowerUpResourceCost() {
        if (!powerUp1) return POWERUP1_COST;
        if (!powerUp2) return POWERUP2_COST;
        return -1;
    }

    @Override
    public int[] getNextPowerUpValues() {
        if (!powerUp1) return POWERUP1;
        if (!powerUp2) return POWERUP2;
        // A new all-zero array is built on each call once both upgrades are done, unlike the
        // shared static arrays returned above.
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
        return POWERUP2;
    }
}
