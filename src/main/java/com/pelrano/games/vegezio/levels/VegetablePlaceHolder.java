/*
 * Marks a vegetable's position in a level as a game object at given coordinates, sized from shared
 * class-wide dimensions.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.framework.GameObject;

// Holds location for Vegetables
public class VegetablePlaceHolder extends GameObject{

	public static float PLACE_HOLDER_HEIGHT = 35.179153f;
	public static float PLACE_HOLDER_WIDTH = 40;

	public VegetablePlaceHolder(float x, float y) {
		// The static sizes are read at construction, so changing them affects only instances
		// created afterwards.
		super(x, y, PLACE_HOLDER_WIDTH, PLACE_HOLDER_HEIGHT);
	}

}
