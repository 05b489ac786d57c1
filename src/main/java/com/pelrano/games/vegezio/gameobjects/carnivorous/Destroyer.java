/*
 * Defines a fast carnivore with herbicide set, fence damage 3, hunger 30 and a resources value of
 * 10. The constructor passes size, speed and animations to the base class, then overwrites its
 * defaults with these static values.
 */
package com.pelrano.games.vegezio.gameobjects.carnivorous;

import android.content.Context;

import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.R;

import java.util.ArrayList;

public class Destroyer extends Carnivorous {

    static final float CARN_WIDTH = 24f,
            CARN_HEIGHT = 39.927273f;

    public static float SPEED = FAST_VELOCITY;
    public static int START_HUNGER = 30;
    public static boolean HERBICIDE = true;
    public static int FENCE_DAMAGE = 3;
    public static int RES_VAL = 10;

    /**
     * At fast speed, decreaseVelocity needs level 3 or more to reach slow speed.
     */
    public Destroyer(ArrayList<Vector2> pathPoints, float waitTime, Context context) {
        super(pathPoints, waitTime, SPEED, CARN_WIDTH, CARN_HEIGHT, Assets.destroyerSideAnimation, Assets.destroyerFrontAnimation, Assets.destroyerBackAnimation);
        hunger = START_HUNGER;
        startingHunger = START_HUNGER;
        herbicide = HERBICIDE;
        fenceDamage = FENCE_DAMAGE;
        name = context.getResources().getString(R.string.gen_destroyer);
        resourcesValue = RES_VAL;
    }
}
