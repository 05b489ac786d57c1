/*
 * Builds the apple tree plant from its base stats, two fixed upgrade steps, and their prices and
 * resale values, all held in static fields shared by every instance. The constructor passes the
 * base stats and sprite to the superclass and reads a localized name. getVegeBullet makes an
 * AppleBullet aimed at the given target. Each powerUp call folds the next upgrade array into the
 * inherited stat fields and sets that step's flag, and the query methods read the same flags to
 * report what the next upgrade costs and grants.
 */
package com.pelrano.games.vegezio.gameobjects.vegetables;

import android.content.Context;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.R;
import com.pelrano.games.vegezio.gameobjects.bullets.AppleBullet;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;

public class AppleTree extends Vegetable {
    public static float APPLETREE_RANGE = 80;
    public static long APPLETREE_FREQUENCY = 1100;
    public static int APPLETREE_POWER = 5;
    public static boolean APPLETREE_MULTISHOT = false;
    public static int APPLETREE_COST = 250;
    public static int APPLETREE_SLOWING_POWER = 0;
    public static int APPLETREE_SLOWING_PERIOD = 0;
    /**
     * Computed once when the class loads, as 60% of the cost: (int)(0.6 * 250) = 150. A later
     * change to the cost does not update it.
     */
    public static int APPLETREE_SELL_VALUE = (int) (0.6 * APPLETREE_COST);

    //PowerUp1: {range, frequency, multishot, power, slowing power}
    public static int[] POWERUP1 = {0, 10000, 0, 0, 0};
    public static int POWERUP1_COST = 10;
    public static int POWERUP1_SELL_VALUE = (int) (0.6 * (APPLETREE_COST + POWERUP1_COST));

    //PowerUp2: {range, frequency, multishot, power, slowing power}
    public static int[] POWERUP2 = {0, 0, 0, 1, 0};
    public static int POWERUP2_COST = 35;
    /**
     * The resale after both upgrades counts the whole spend: (int)(0.6 * (250 + 10 + 35)) = 177.
     */
    public static int POWERUP2_SELL_VALUE = (int) (0.6 * (APPLETREE_COST + POWERUP1_COST + POWERUP2_COST));


    public AppleTree(float x, float y, int placeHolderPos, Context context) {
        super(x, y, placeHolderPos, 65, 57.166122f, APPLETREE_RANGE, APPLETREE_FREQUENCY,
                APPLETREE_POWER, APPLETREE_MULTISHOT, APPLETREE_SLOWING_POWER, APPLETREE_SLOWING_PERIOD,
                APPLETREE_COST, APPLETREE_SELL_VALUE, Assets.appleTree);
        this.name = context.getResources().getString(R.string.gen_appletree);
    }

    @Override
    public AppleBullet getVegeBullet(Carnivorous carnivorousTarget) {
        return new AppleBullet(this, carnivorousTarget);
    }

    /**
     * Applies at most one upgrade per call, the first before the second; once both flags are set
     * the call does nothing.
     */
    @Override
    public void powerUp() {
        if(!powerUp1) powerUp1();
        else if (!powerUp2) powerUp2();
    }

    private void powerUp1(){
        if (POWERUP1[0] > 0) rangeCircle.radius += POWERUP1[0];
        // Adds shot rates rather than intervals: 1100 ms with 10000 gives 1100 * 10000 / 11100 ≈
        // 990.99, which the cast cuts to 990 ms.
        if (POWERUP1[1] > 0) frequency = (long)(1000f / ((1000f/frequency) + (1000f/POWERUP1[1])));
        if (POWERUP1[2] > 0) multiShoot = true;
        if (POWERUP1[3] > 0) bulletsFeedingPower += POWERUP1[3];
        // Each branch fires only for a positive entry, so an upgrade can raise a stat but never
        // lower it.
        if (POWERUP1[4] > 0) {
            bulletsSlowingPower +=POWERUP1[4];
            bulletsSlowingPeriodMillis = 8000;
        }
        powerUp1 = true;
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
        // -1 means no upgrade is left and must not be read as a price.
        return -1;
    }

    @Override
    public int[] getNextPowerUpValues() {
        if (!powerUp1) return POWERUP1;
        if (!powerUp2) return POWERUP2;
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

    /**
     * Hands back the static array itself, the same object for every apple tree.
     */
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
