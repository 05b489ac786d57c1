/*
 * A vegetable that fires PearBullet objects at a Carnivorous target and can be upgraded twice, in
 * a fixed order. The constructor reads the public static base stats when each tree is created, so
 * changing those fields only affects trees made afterwards. powerUp applies POWERUP1 first and
 * then POWERUP2. The cost, sell-value and "next" getters read the same powerUp1 and powerUp2
 * flags, so they always describe the step that powerUp will apply next.
 */
package com.pelrano.games.vegezio.gameobjects.vegetables;

import android.content.Context;

import com.pelrano.games.vegezio.Assets;
import com.pelrano.games.vegezio.R;
import com.pelrano.games.vegezio.gameobjects.bullets.PearBullet;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;

public class PearTree extends Vegetable {	
	/**
	 * Both tables use Vegetable's layout. POWERUP1 adds 10 to the range (60 to 70) and speeds up
	 * shooting. POWERUP2 only adds 1 to the feeding power (4 to 5).
	 */
	public static int[] POWERUP1 = {10, 10000, 0, 0, 0}, POWERUP2 = {0, 0, 0, 1, 0};
	
	/**
	 * The sell values replace the current one rather than adding to it: 132 becomes 144 after the
	 * first upgrade and 165 after the second.
	 */
	public static int POWERUP1_COST = 20, POWERUP2_COST = 35, POWERUP1_SELL_VALUE = 144, POWERUP2_SELL_VALUE = 165;
	
	public static long PEARTREE_FREQUENCY = 1200L;
	public static boolean PEARTREE_MULTISHOT;
	/**
	 * The slowing power and period are never assigned, so they default to 0.
	 */
	public static int PEARTREE_POWER = 4, PEARTREE_SLOWING_POWER, PEARTREE_SLOWING_PERIOD;
	public static float PEARTREE_RANGE = 60f;
	public static int PEARTREE_COST = 220, PEARTREE_SELL_VALUE = 132;
	
	public PearTree(float x, float y, int placeHolderPos, Context context) {
		super(x, y, placeHolderPos, 65, 57.166122f, PEARTREE_RANGE, PEARTREE_FREQUENCY, 
				PEARTREE_POWER, PEARTREE_MULTISHOT, PEARTREE_SLOWING_POWER, PEARTREE_SLOWING_PERIOD,
				PEARTREE_COST, PEARTREE_SELL_VALUE, Assets.pearTree);
		name = context.getResources().getString(R.string.gen_peartree);
	}

	@Override
	public PearBullet getVegeBullet(Carnivorous carnivorous) {
		return new PearBullet(this, carnivorous);
	}

	@Override
	public void powerUp() {
		// After both flags are set, further calls do nothing.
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
			// The value 10000 adds 1000/10000 = 0.1 shots per second. For example, 1200 ms is
			// 0.833 shots/s; adding 0.1 gives 0.933, and 1000 / 0.933 truncates to 1071 ms.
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
		// Because sellValue is overwritten, the base value is no longer stored on the instance.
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
			// -1 means no upgrade is left.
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
			// Once both upgrades are applied, this returns a new all-zero array instead of a
			// shared table.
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
		// This returns the static array itself, so a caller that edits it changes what powerUp
		// applies later.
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
