package com.pelrano.games.vegezio.levels;

import com.pelrano.games.framework.GameObject;

public class Gate extends GameObject{

	public int defaultResistance, currentResistance;

	public Gate(float centerX, float centerY, float width, float height, int resistance) {
		super(centerX, centerY, width, height);
		
		this.defaultResistance = resistance;
		this.currentResistance = resistance;
	}
	
	/**
	 * When hit - apply damage to the resistance, if the gate is active
	 * @param damage an integer - damage points
	 * @return a boolean - if the gate was destroyed by the damage
	 */
	public boolean hit(int damage){
		// An inactive gate ignores damage and never reports itself destroyed.
		if(!active) { return false; }

		currentResistance -= damage;
		
		if(currentResistance <= 0) {
			// Clamped so resistance never goes negative: 4 minus 6 stores 0 and returns true.
			currentResistance = 0;
			return true;
		}
		return false;
	}
}
