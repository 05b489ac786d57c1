/*
 * Defines a carnivore that walks at medium speed, starts with hunger 35, does fence damage 1 and
 * is worth 12 resources, the most of the types shown. The constructor gives the base class the
 * size and animations, then overwrites its defaults.
 */
package com.pelrano.games.vegezio.gameobjects.carnivorous;

import android.content.Context;

import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.R;

import java.util.ArrayList;

public class CorporationMyrmidon extends Carnivorous {

    static final float CARN_WIDTH = 20f,
            CARN_HEIGHT = 40.44944f;

    public static float SPEED = MEDIUM_VELOCITY;
    public static int START_HUNGER = 35;
    public static boolean HERBICIDE = false;
    public static int FENCE_DAMAGE = 1;
    public static int RES_VAL = 12;

    /**
     * Medium speed means decreaseVelocity needs level 2 or more to bring it down to slow speed.
     */
    public CorporationMyrmidon(ArrayList<Vector2> pathPoints, float waitTime, Context context) {
        super(pathPoints, waitTime, SPEED, CARN_WIDTH, CARN_HEIGHT, Assets.corporationMyrmidonSideAnimation, Assets.corporationMyrmidonFrontAnimation, Assets.corporationMyrmidonBackAnimation);
        hunger = START_HUNGER;
        startingHunger = START_HUNGER;
        herbicide = HERBICIDE;
        fenceDamage = FENCE_DAMAGE;
        name = context.getResources().getString(R.string.gen_corp_myrm);
        resourcesValue = RES_VAL;
    }
}
