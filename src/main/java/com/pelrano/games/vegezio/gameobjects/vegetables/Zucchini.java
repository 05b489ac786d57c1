/*
 * The cheapest vegetable here; it fires ZucchiniBullet objects. The constructor copies the static
 * base stats into Vegetable when each zucchini is created. powerUp applies the first table and
 * then the second, with further calls ignored. The getters report costs, sell values and the next
 * table from the powerUp1 and powerUp2 flags, so they match the next powerUp call.
 */
package com.pelrano.games.vegezio.gameobjects.vegetables;

import android.content.Context;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.R;
import com.pelrano.games.vegezio.gameobjects.bullets.ZucchiniBullet;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;

public class Zucchini extends Vegetable {	
	/**
	 * POWERUP1 adds 10 range and 0.1 shots per second. POWERUP2 adds 10 range and 1 feeding power.
	 * The range goes 50 to 60 to 70, and the power goes from 1 to 2.
	 */
	public static int[] POWERUP1 = {10, 10000, 0, 0, 0}, POWERUP2 = {10, 0, 0, 1, 0};
	
	/**
	 * The sell value is replaced at each step: 30, then 45, then 68.
	 */
	public static int POWERUP1_COST = 20, POWERUP2_COST = 30, POWERUP1_SELL_VALUE = 45, POWERUP2_SELL_VALUE = 68;
	
	public static long ZUCCHINI_FREQUENCY = 1500L;
	public static boolean ZUCCHINI_MULTISHOT;
	/**
	 * Feeding power starts at 1, and the slowing fields default to 0.
	 */
	public static int ZUCCHINI_POWER = 1, ZUCCHINI_SLOWING_POWER, ZUCCHINI_SLOWING_PERIOD;
	public static float ZUCCHINI_RANGE = 50f;
	public static int ZUCCHINI_COST = 40, ZUCCHINI_SELL_VALUE = 30;
	
	public Zucchini(float x, float y, int placeHolderPos, Context context) {
		super(x, y, placeHolderPos, 50, 43.97394f, ZUCCHINI_RANGE, ZUCCHINI_FREQUENCY, 
				ZUCCHINI_POWER, ZUCCHINI_MULTISHOT, ZUCCHINI_SLOWING_POWER, ZUCCHINI_SLOWING_PERIOD,
				ZUCCHINI_COST, ZUCCHINI_SELL_VALUE, Assets.zucchini);
		name = context.getResources().getString(R.string.gen_zucchini);
	}

	@Override
	public ZucchiniBullet getVegeBullet(Carnivorous carnivorous) {
		return new ZucchiniBullet(this, carnivorous);
	}

	@Override
	public void powerUp() {
		// Each call advances at most one step, and only in order.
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
			// From 1500 ms: 0.667 shots/s plus 0.1 gives 0.767, and 1000 / 0.767 truncates to 1304
			// ms.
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
			// Skipped for this tree, because POWERUP2[1] is 0.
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
			// -1 means fully upgraded.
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
			// Once both upgrades are applied, this returns a new all-zero array.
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
		// This returns the shared static table itself.
		return POWERUP2;
	}

}
