/*
 * Defines a normal-speed carnivore with the lowest hunger of the types shown (20), fence damage 1
 * and a resources value of 5. The constructor passes size, speed and animations to the base class,
 * then overwrites its defaults.
 */
package com.pelrano.games.vegezio.gameobjects.carnivorous;

import android.content.Context;

import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.R;

import java.util.ArrayList;

public class MeatEater extends Carnivorous {

    static final float CARN_WIDTH = 21f,
            CARN_HEIGHT = 39.876404f;

    public static float SPEED = NORMAL_VELOCITY;
    public static int START_HUNGER = 20;
    public static boolean HERBICIDE = false;
    public static int FENCE_DAMAGE = 1;
    public static int RES_VAL = 5;

    public MeatEater(ArrayList<Vector2> pathPoints, float waitTime, Context context) {
        super(pathPoints, waitTime, SPEED, CARN_WIDTH, CARN_HEIGHT, Assets.meatEaterSideAnimation, Assets.meatEaterFrontAnimation, Assets.meatEaterBackAnimation);
        hunger = START_HUNGER;
        startingHunger = START_HUNGER;
        herbicide = HERBICIDE;
        fenceDamage = FENCE_DAMAGE;
        // The display name comes from a string resource, so the Context must be able to reach
        // resources.
        name = context.getResources().getString(R.string.gen_meateater);
        resourcesValue = RES_VAL;
    }
}
