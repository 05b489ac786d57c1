/*
 * A vegetable that fires WaterMelonBullet objects, with a shorter base range than PearTree and
 * Tomato. Each instance takes the static base stats at construction. powerUp applies the two
 * upgrade tables in order and does nothing afterwards. The getters expose the costs, sell values
 * and the next table, keyed on the same powerUp1 and powerUp2 flags, so the UI can show what the
 * next call will do.
 */
package com.pelrano.games.vegezio.gameobjects.vegetables;

import android.content.Context;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.R;
import com.pelrano.games.vegezio.gameobjects.bullets.WaterMelonBullet;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;

public class WaterMelon extends Vegetable {	
	/**
	 * Both steps only raise the feeding power by 1, taking it from 2 to 3 and then to 4. The range
	 * (50) and rate (1500 ms) are unchanged.
	 */
	public static int[] POWERUP1 = {0, 0, 0, 1, 0}, POWERUP2 = {0, 0, 0, 1, 0};
	
	/**
	 * Each step replaces the sell value: 54, then 72, then 90.
	 */
	public static int POWERUP1_COST = 30, POWERUP2_COST = 30, POWERUP1_SELL_VALUE = 72, POWERUP2_SELL_VALUE = 90;
	
	public static long WATERMELON_FREQUENCY = 1500L;
	/**
	 * Multishot, slowing power and slowing period keep their default values of false and 0.
	 */
	public static boolean WATERMELON_MULTISHOT;
	public static int WATERMELON_POWER = 2, WATERMELON_SLOWING_POWER, WATERMELON_SLOWING_PERIOD;
	public static float WATERMELON_RANGE = 50f;
	public static int WATERMELON_COST = 90, WATERMELON_SELL_VALUE = 54;
	
	public WaterMelon(float x, float y, int placeHolderPos, Context context) {
		super(x, y, placeHolderPos, 50, 43.97394f, WATERMELON_RANGE, WATERMELON_FREQUENCY, 
				WATERMELON_POWER, WATERMELON_MULTISHOT, WATERMELON_SLOWING_POWER, WATERMELON_SLOWING_PERIOD,
				WATERMELON_COST, WATERMELON_SELL_VALUE, Assets.waterMelon);
		name = context.getResources().getString(R.string.gen_watermelon);
	}

	@Override
	public WaterMelonBullet getVegeBullet(Carnivorous carnivorous) {
		return new WaterMelonBullet(this, carnivorous);
	}

	@Override
	public void powerUp() {
		// The order is fixed: the second table can only be applied after the first.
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
			// With these tables this branch is never taken, because index 1 is 0 in both.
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
			// A slowing upgrade resets the duration to a fixed 8000 ms rather than adding to it.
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
			// -1 signals that both upgrades are already applied.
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
			// A fresh zero array is returned after the last step, so nothing is shared.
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
		// The caller receives the same static array that powerUp1 reads.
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
