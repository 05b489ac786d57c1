/*
 * Defines a carnivore that walks its path at normal speed, starts with hunger 25, does fence
 * damage 2 and is worth 7 resources. Its constructor passes size, speed and animations to the base
 * class, then overwrites the base defaults with these static values.
 */
package com.pelrano.games.vegezio.gameobjects.carnivorous;

import android.content.Context;

import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.R;

import java.util.ArrayList;

public class Butcher extends Carnivorous {

    static final float CARN_WIDTH = 24f,
            CARN_HEIGHT = 36.872726f;

    /**
     * These values are static and not final, so a change here affects every Butcher built
     * afterwards but not ones already walking.
     */
    public static float SPEED = NORMAL_VELOCITY;
    public static int START_HUNGER = 25;
    public static boolean HERBICIDE = false;
    public static int FENCE_DAMAGE = 2;
    public static int RES_VAL = 7;

    public Butcher(ArrayList<Vector2> pathPoints, float waitTime, Context context) {
        super(pathPoints, waitTime, SPEED, CARN_WIDTH, CARN_HEIGHT, Assets.butcherSideAnimation, Assets.butcherFrontAnimation, Assets.butcherBackAnimation);
        hunger = START_HUNGER;
        startingHunger = START_HUNGER;
        herbicide = HERBICIDE;
        fenceDamage = FENCE_DAMAGE;
        name = context.getResources().getString(R.string.gen_butcher);
        resourcesValue = RES_VAL;
    }
}
