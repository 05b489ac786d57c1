/*
 * Sets up the carrot, a plant that starts with multishot on and whose two upgrades each add range.
 * The static fields give the base stats, the upgrade arrays and the prices, and the resale values
 * are derived from those prices. The constructor forwards the stats and sprite to the superclass
 * and loads a localized name, and getVegeBullet builds a CarrotBullet for a target. Upgrades are
 * applied one per powerUp call, and the cost and value queries follow the same two inherited
 * flags.
 */
package com.pelrano.games.vegezio.gameobjects.vegetables;

import android.content.Context;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.R;
import com.pelrano.games.vegezio.gameobjects.bullets.CarrotBullet;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;

public class Carrot extends Vegetable {
    public static float CARROT_RANGE = 50;
    public static long CARROT_FREQUENCY = 2800;
    public static int CARROT_POWER = 2;
    /**
     * Multishot is already on here, so a multishot entry in an upgrade would change nothing.
     */
    public static boolean CARROT_MULTISHOT = true;
    public static int CARROT_COST = 150;
    public static int CARROT_SLOWING_POWER = 0;
    public static int CARROT_SLOWING_PERIOD = 0;
    /**
     * (int)(0.6 * 150) = 90, computed once at class load.
     */
    public static int CARROT_SELL_VALUE = (int) (0.6 * CARROT_COST);

    //PowerUp1: {range, frequency, multishot, power, slowing power}
    public static int[] POWERUP1 = {5, 0, 0, 0, 0};
    public static int POWERUP1_COST = 15;
    public static int POWERUP1_SELL_VALUE = (int) (0.6 * (CARROT_COST + POWERUP1_COST));

    //PowerUp2: {range, frequency, multishot, power, slowing power}
    public static int[] POWERUP2 = {5, 0, 0, 0, 0};
    public static int POWERUP2_COST = 15;
    /**
     * After both upgrades: (int)(0.6 * (150 + 15 + 15)) = 108.
     */
    public static int POWERUP2_SELL_VALUE = (int) (0.6 * (CARROT_COST + POWERUP1_COST + POWERUP2_COST));

    public Carrot(float x, float y, int placeHolderPos, Context context) {
        super(x, y, placeHolderPos, 50, 43.97394f, CARROT_RANGE, CARROT_FREQUENCY,
                CARROT_POWER, CARROT_MULTISHOT, CARROT_SLOWING_POWER, CARROT_SLOWING_PERIOD,
                CARROT_COST, CARROT_SELL_VALUE, Assets.carrot);
        this.name = context.getResources().getString(R.string.gen_carrot);
    }

    @Override
    public CarrotBullet getVegeBullet(Carnivorous carnivorousTarget) {
        return new CarrotBullet(this, carnivorousTarget);
    }

    @Override
    public void powerUp() {
        if(!powerUp1) powerUp1();
        else if (!powerUp2) powerUp2();
    }

    private void powerUp1(){
        // Each upgrade adds 5, taking the radius from 50 to 55 and then to 60.
        if (POWERUP1[0] > 0) rangeCircle.radius += POWERUP1[0];
        if (POWERUP1[1] > 0) frequency = (long)(1000f / ((1000f/frequency) + (1000f/POWERUP1[1])));
        if (POWERUP1[2] > 0) multiShoot = true;
        if (POWERUP1[3] > 0) bulletsFeedingPower += POWERUP1[3];
        if (POWERUP1[4] > 0) {
            bulletsSlowingPower +=POWERUP1[4];
            bulletsSlowingPeriodMillis = 8000;
        }
        // Set after the stats change; powerUp and both next-upgrade queries branch on this flag.
        powerUp1 = true;
        sellValue = POWERUP1_SELL_VALUE;
    }

    private void powerUp2(){
        if (POWERUP2[0] > 0) rangeCircle.radius += POWERUP2[0];
        if (POWERUP2[1] > 0) frequency = (long)(1000f / ((1000f/frequency) + (1000f/POWERUP2[1])));
        if (POWERUP2[2] > 0) multiShoot = true;
        if (POWERUP2[3] > 0) bulletsFeedingPower += POWERUP2[3];
        if (POWERUP2[4] > 0) {
            // A slowing upgrade also sets an 8000 ms period, replacing the base period of 0.
            bulletsSlowingPower+= POWERUP2[4];
            bulletsSlowingPeriodMillis = 8000;
        }
        powerUp2 = true;
        sellValue = POWERUP2_SELL_VALUE;
    }

    @Override
    public int getNextPowerUpResourceCost() {
        if (!powerUp1) return POWERUP1_COST;
        if (!powerUp2) return POWERUP2_COST;
        // -1 marks that no upgrade remains; callers need to check for it before charging.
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
        // Returns the static array itself, shared by every carrot.
        return POWERUP2;
    }
}
