/*
 * A vegetable that fires TomatoBullet objects. Unlike the others in this package, it starts with
 * multiShoot enabled. The constructor hands the static base stats to Vegetable when each tomato is
 * created. powerUp applies the first upgrade table, then the second, and ignores later calls. The
 * getters report the next step's cost and values from the same two flags.
 */
package com.pelrano.games.vegezio.gameobjects.vegetables;

import android.content.Context;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.R;
import com.pelrano.games.vegezio.gameobjects.bullets.TomatoBullet;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;

public class Tomato extends Vegetable {
	/**
	 * The two steps are identical: each adds 5 to the range (60 to 65 to 70) and adds 0.1 shots
	 * per second.
	 */
	public static int[] POWERUP1 = {5, 10000, 0, 0, 0}, POWERUP2 = {5, 10000, 0, 0, 0};
	
	/**
	 * The sell value is replaced at each step: 66, then 75, then 84.
	 */
	public static int POWERUP1_COST = 15, POWERUP2_COST = 15, POWERUP1_SELL_VALUE = 75, POWERUP2_SELL_VALUE = 84;
	
	public static long TOMATO_FREQUENCY = 1800L;
	public static boolean TOMATO_MULTISHOT = true;
	/**
	 * The slowing fields stay at their default of 0.
	 */
	public static int TOMATO_POWER = 1, TOMATO_SLOWING_POWER, TOMATO_SLOWING_PERIOD;
	public static float TOMATO_RANGE = 60f;
	public static int TOMATO_COST = 110, TOMATO_SELL_VALUE = 66;
	
	public Tomato(float x, float y, int placeHolderPos, Context context) {
		super(x, y, placeHolderPos, 50, 43.97394f, TOMATO_RANGE, TOMATO_FREQUENCY, 
				TOMATO_POWER, TOMATO_MULTISHOT, TOMATO_SLOWING_POWER, TOMATO_SLOWING_PERIOD,
				TOMATO_COST, TOMATO_SELL_VALUE, Assets.tomato);
		name = context.getResources().getString(R.string.gen_tomato);
	}

	@Override
	public TomatoBullet getVegeBullet(Carnivorous carnivorous) {
		return new TomatoBullet(this, carnivorous);
	}

	@Override
	public void powerUp() {
		// Upgrades always happen in order. Once both are applied, the call has no effect.
		if (!powerUp1) {
			powerUp1();
		} else if (!powerUp2) {
			powerUp2();
		}
	}
	
	private void powerUp1() {
		if (POWERUP1[0] > 0) {
			rangeCircle.radius += POWERUP1[0]; // INCREASE RANGE
		}
		if (POWERUP1[1] > 0) {
			// Tracing the rate from 1800 ms: 0.556 shots/s plus 0.1 gives 0.656, and 1000 / 0.656
			// truncates to 1525 ms. The second upgrade takes 1525 to 1323 ms.
			frequency = (long) (1000f / ((1000f / frequency) + (1000f / POWERUP1[1]))); // ACCELERATE FREQUENCY
		}
		if (POWERUP1[2] > 0) {
			multiShoot = true;
		}
		if (POWERUP1[3] > 0) {
			bulletsFeedingPower += POWERUP1[3]; // INCREASE BULLETS FEEDING POWER
		}
		if (POWERUP1[4] > 0) {
			bulletsSlowingPower += POWERUP1[4]; // INCREASE BULLETS SLOWING POWER
			bulletsSlowingPeriodMillis = 8000;
		}
		powerUp1 = true;
		sellValue = POWERUP1_SELL_VALUE;
	}
	
	private void powerUp2() {
		if (POWERUP2[0] > 0) {
			rangeCircle.radius += POWERUP2[0]; // INCREASE RANGE
		}
		if (POWERUP2[1] > 0) {
			frequency = (long) (1000f / ((1000f / frequency) + (1000f / POWERUP2[1]))); // ACCELERATE FREQUENCY
		}
		if (POWERUP2[2] > 0) {
			multiShoot = true;
		}
		if (POWERUP2[3] > 0) {
			bulletsFeedingPower += POWERUP2[3]; // INCREASE BULLETS FEEDING POWER
		}
		if (POWERUP2[4] > 0) {
			bulletsSlowingPower += POWERUP2[4]; // INCREASE BULLETS SLOWING POWER
			bulletsSlowingPeriodMillis = 8000;
		}
		powerUp2 = true;
		sellValue = POWERUP2_SELL_VALUE;
	}
	
	@Override
	public int getNextPowerUpResourceCost() {
		if (!powerUp1) {
			return POWERUP1_COST;
		} else if (!powerUp2) {
			return POWERUP2_COST;
		} else {
			// -1 means no upgrade remains.
			return -1;
		}
	}


	@Override
	public int[] getNextPowerUpValues() {
		if (!powerUp1) {
			return POWERUP1;
		} else if (!powerUp2) {
			return POWERUP2;
		} else {
			// A new zero array is returned after the last upgrade, so callers can still read five
			// entries.
			return new int[]{0,0,0,0,0};
		}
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
		// The shared static array is returned, not a copy.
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
