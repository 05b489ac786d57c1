/*
 * Holds a level's vegetable place holders and path points in two lists that start empty and whose
 * references are final.
 */
package com.pelrano.games.vegezio.levels;

import com.pelrano.games.framework.math.Vector2;

import java.util.ArrayList;

public class LevelPathInfo {
	public final ArrayList<VegetablePlaceHolder> vegetablesPlaceHolders;
	public final ArrayList<Vector2> pathPoints;
	
	public LevelPathInfo() {
		vegetablesPlaceHolders = new ArrayList<VegetablePlaceHolder>();
		pathPoints = new ArrayList<Vector2>();
	}
}
