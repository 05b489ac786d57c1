/*
 * Base for placed vegetables: it holds the stats that the game reads when firing and that
 * subclasses change when upgrading. Shooting is timed by canShoot and hasShot, which share
 * lastShootTimestampMillis. A caller checks canShoot, fires the bullet from getVegeBullet, then
 * calls hasShot to restart the interval. Upgrade data is exposed as five-entry int arrays with
 * matching cost and sell-value getters.
 */
package com.pelrano.games.vegezio.gameobjects.vegetables;

import com.pelrano.games.framework.GameObject;
import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.framework.math.Circle;
import com.pelrano.games.vegezio.Settings;
import com.pelrano.games.vegezio.gameobjects.bullets.VegeBullet;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;

public abstract class Vegetable extends GameObject {
	public Circle rangeCircle;
	/**
	 * This is set to the creation time, so a new vegetable waits one full interval before its
	 * first shot.
	 */
	public long lastShootTimestampMillis;
	/**
	 * Milliseconds between shots. Upgrades lower it, and canShoot divides it by the game's time
	 * acceleration.
	 */
	public long frequency;
	public boolean multiShoot;
	public int bulletsFeedingPower;
	public int bulletsSlowingPower;
	/**
	 * Slowing duration in milliseconds. Subclass upgrades that add slowing power set it to 8000.
	 */
	public int bulletsSlowingPeriodMillis;
	public int cost;
	/**
	 * This starts as the constructor value and is overwritten by each upgrade step.
	 */
	public int sellValue;
	public TextureRegion textureRegion;
	public int placeHolderPos;
	public String name;
	public boolean burnt;
	/**
	 * The flags record the upgrade steps already applied. Subclasses set powerUp1 before allowing
	 * powerUp2.
	 */
	public boolean powerUp1;
	public boolean powerUp2;
	
	public Vegetable(float x, float y, int placeHolderPos, float width, float height, float range, long frequency, int bulletsFeedingPower, boolean multiShoot, int bulletsSlowingPower, int bulletsSlowingPeriodMillis, int cost, int sellValue, TextureRegion textureRegion) {
		super(x, y, width, height);
		this.lastShootTimestampMillis = System.currentTimeMillis();
		this.placeHolderPos = -1;
		this.name = "";
		this.burnt = false;
		this.powerUp1 = false;
		this.powerUp2 = false;
		
		this.frequency = frequency;
		this.multiShoot = multiShoot;
		this.bulletsFeedingPower = bulletsFeedingPower;
		this.bulletsSlowingPower = bulletsSlowingPower;
		this.bulletsSlowingPeriodMillis = bulletsSlowingPeriodMillis;
		this.cost = cost;
		this.sellValue = sellValue;
		// The range circle is centred on the spawn point, and its radius is the range that
		// upgrades increase.
		this.rangeCircle = new Circle(x, y, range);
		this.textureRegion = textureRegion;
		this.placeHolderPos = placeHolderPos;
	}
	
	public boolean canShoot() {
		if (!active) {
			return false;
		} else {
			// For example, with frequency 1200 and time acceleration 2, a shot is allowed once 600
			// ms have passed since the last one.
			return (((System.currentTimeMillis() - lastShootTimestampMillis) >= (frequency / Settings.timeAcceleration)));
		}
	}
	
	/**
	 * This must be called after each shot. Otherwise canShoot keeps returning true and the
	 * vegetable fires every time it is checked.
	 */
	public void hasShot() {
		this.lastShootTimestampMillis = System.currentTimeMillis();
	}
	
	public abstract VegeBullet getVegeBullet(Carnivorous carnivorous);
	
	/**
	 * Subclasses apply the next upgrade table to the fields above.
	 */
	public abstract void powerUp();
	
	/* RETURN VALUES [rangeIncrement, frequencyIncrement, multiShoot, bulletsFeedingPowerIncrement, bulletsSlowingPowerIncrement] */
	public abstract int[] getPowerUp1Values();
	public abstract int getPowerUp1ResourceCost();
	public abstract int getPowerUp1SellValue();
	
	/* RETURN VALUES [rangeIncrement, frequencyIncrement, multiShoot, bulletsFeedingPowerIncrement, bulletsSlowingPowerIncrement] */
	public abstract int[] getPowerUp2Values();
	public abstract int getPowerUp2ResourceCost();
	public abstract int getPowerUp2SellValue();
	
	/* RETURN VALUES [rangeIncrement, frequencyIncrement, multiShoot, bulletsFeedingPowerIncrement, bulletsSlowingPowerIncrement] */
	public abstract int[] getNextPowerUpValues();
	/**
	 * Subclasses return -1 when no upgrade is left.
	 */
	public abstract int getNextPowerUpResourceCost();
}
