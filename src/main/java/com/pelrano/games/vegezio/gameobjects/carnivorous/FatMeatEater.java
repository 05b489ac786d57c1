/*
 * Defines a slow carnivore with hunger 30, fence damage 2 and a resources value of 10. The
 * constructor passes size, speed and animations to the base class, then overwrites its defaults
 * with these static values.
 */
package com.pelrano.games.vegezio.gameobjects.carnivorous;

import android.content.Context;

import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.R;

import java.util.ArrayList;

public class FatMeatEater extends Carnivorous {

    static final float CARN_WIDTH = 24f,
            CARN_HEIGHT = 39.927273f;

    /**
     * The base default speed is already slow, so decreaseVelocity returns at once and this type
     * cannot be slowed further.
     */
    public static float SPEED = SLOW_VELOCITY;
    public static int START_HUNGER = 30;
    public static boolean HERBICIDE = false;
    public static int FENCE_DAMAGE = 2;
    public static int RES_VAL = 10;

    public FatMeatEater(ArrayList<Vector2> pathPoints, float waitTime, Context context) {
        super(pathPoints, waitTime, SPEED, CARN_WIDTH, CARN_HEIGHT, Assets.fatMeatEaterSideAnimation, Assets.fatMeatEaterFrontAnimation, Assets.fatMeatEaterBackAnimation);
        hunger = START_HUNGER;
        startingHunger = START_HUNGER;
        herbicide = HERBICIDE;
        fenceDamage = FENCE_DAMAGE;
        name = context.getResources().getString(R.string.gen_fatmeateater);
        resourcesValue = RES_VAL;
    }
}
