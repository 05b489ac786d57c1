/*
 * Runs one level of play: it holds the bullets fired by vegetables, the placed vegetables, the
 * rain and bark special-defense timers, and a state code that callers read. reset() empties the
 * lists, builds the level for Settings.currentGameLevel and applies any pending power-up. After
 * that, each update(deltaTime) call advances level time, starts or pauses the rain and bark music,
 * moves the carnivorouses and bullets, and then runs the collision checks, in that order. Waves,
 * gate resistance, resources and score all live on the current level object.
 */
package com.pelrano.games.vegezio;

import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.vegezio.gameobjects.bullets.VegeBullet;
import com.pelrano.games.vegezio.gameobjects.carnivorous.Carnivorous;
import com.pelrano.games.vegezio.gameobjects.vegetables.Vegetable;
import com.pelrano.games.vegezio.levels.LevelApril01;
import com.pelrano.games.vegezio.levels.LevelApril02;
import com.pelrano.games.vegezio.levels.LevelApril03;
import com.pelrano.games.vegezio.levels.LevelApril04;
import com.pelrano.games.vegezio.levels.LevelAugust01;
import com.pelrano.games.vegezio.levels.LevelAugust02;
import com.pelrano.games.vegezio.levels.LevelAugust03;
import com.pelrano.games.vegezio.levels.LevelAugust04;
import com.pelrano.games.vegezio.levels.LevelDecember01;
import com.pelrano.games.vegezio.levels.LevelDecember02;
import com.pelrano.games.vegezio.levels.LevelDecember03;
import com.pelrano.games.vegezio.levels.LevelDecember04;
import com.pelrano.games.vegezio.levels.LevelFebruary01;
import com.pelrano.games.vegezio.levels.LevelFebruary02;
import com.pelrano.games.vegezio.levels.LevelFebruary03;
import com.pelrano.games.vegezio.levels.LevelFebruary04;
import com.pelrano.games.vegezio.levels.LevelJanuary01;
import com.pelrano.games.vegezio.levels.LevelJanuary02;
import com.pelrano.games.vegezio.levels.LevelJanuary03;
import com.pelrano.games.vegezio.levels.LevelJanuary04;
import com.pelrano.games.vegezio.levels.LevelJuly01;
import com.pelrano.games.vegezio.levels.LevelJuly02;
import com.pelrano.games.vegezio.levels.LevelJuly03;
import com.pelrano.games.vegezio.levels.LevelJuly04;
import com.pelrano.games.vegezio.levels.LevelJune01;
import com.pelrano.games.vegezio.levels.LevelJune02;
import com.pelrano.games.vegezio.levels.LevelJune03;
import com.pelrano.games.vegezio.levels.LevelJune04;
import com.pelrano.games.vegezio.levels.LevelMarch01;
import com.pelrano.games.vegezio.levels.LevelMarch02;
import com.pelrano.games.vegezio.levels.LevelMarch03;
import com.pelrano.games.vegezio.levels.LevelMarch04;
import com.pelrano.games.vegezio.levels.LevelMay01;
import com.pelrano.games.vegezio.levels.LevelMay02;
import com.pelrano.games.vegezio.levels.LevelMay03;
import com.pelrano.games.vegezio.levels.LevelMay04;
import com.pelrano.games.vegezio.levels.LevelNovember01;
import com.pelrano.games.vegezio.levels.LevelNovember02;
import com.pelrano.games.vegezio.levels.LevelNovember03;
import com.pelrano.games.vegezio.levels.LevelNovember04;
import com.pelrano.games.vegezio.levels.LevelOctober01;
import com.pelrano.games.vegezio.levels.LevelOctober02;
import com.pelrano.games.vegezio.levels.LevelOctober03;
import com.pelrano.games.vegezio.levels.LevelOctober04;
import com.pelrano.games.vegezio.levels.LevelSeptember01;
import com.pelrano.games.vegezio.levels.LevelSeptember02;
import com.pelrano.games.vegezio.levels.LevelSeptember03;
import com.pelrano.games.vegezio.levels.LevelSeptember04;
import com.pelrano.games.vegezio.levels.WorldLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class World {	
	/**
	 * Codes stored in worldState. The constructor and reset set RUNNING; updates switch to
	 * NEXT_LEVEL once the last wave has no hunger left, or to GAME_OVER when gate resistance drops
	 * to zero or below.
	 */
	public static final int WORLD_STATE_RUNNING = 0;
	public static final int WORLD_STATE_NEXT_LEVEL = 1;
	public static final int WORLD_STATE_GAME_OVER = 2;        
	public static final int WORLD_STATE_PAUSED = 3;
	public static final int TIME_MODE_MIN_BUG_NR = 1;
	
	public static final float TIME_MODE_SEC = 60f;
	/**
	 * Seconds that one rain special defense lasts; update counts it down through rainTimeLeft.
	 */
	public static final float RAIN_TIME = 10f;
	
	public interface WorldListener {
        public void slurp();
        public void ouch();
        public void hit();
        public void ratHit();
        public void fall();
    }
	
	/**
	 * Sorts carnivorouses by descending y, so one at y 5 comes before one at y 2.
	 */
	public static class ParallaxComparator implements Comparator<Carnivorous> {
		 
        @Override
        public int compare(Carnivorous a, Carnivorous b) {
            return Float.compare(b.position.y, a.position.y);
        }
    }
	
	/**
	 * Sorts carnivorouses by ascending gateDistance. checkCollisions applies it to carnSortedList,
	 * so single-shot vegetables test the carnivorous with the smallest gateDistance first.
	 */
	public static class ProgressComparator implements Comparator<Carnivorous> {
		 
        @Override
        public int compare(Carnivorous a, Carnivorous b) {
            return Float.compare(a.gateDistance, b.gateDistance);
        }
    }
	
	/**
	 * Same descending-y order as ParallaxComparator, applied to vegetables.
	 */
	public static class VegetablesParallaxComparator implements Comparator<Vegetable> {
		 
        @Override
        public int compare(Vegetable a, Vegetable b) {
            return Float.compare(b.position.y, a.position.y);
        }
    }
	
	/**
	 * Built by generateLevel inside reset and dereferenced on every update, so reset must run
	 * before the first update.
	 */
	WorldLevel currentLevel;
	
	public boolean debugCollisions = false;
	
	public VegezioGame glGame;
	public int worldState;
	StringBuilder sb;
	/**
	 * Scratch references that the loops reuse to hold the element currently being processed.
	 */
	VegeBullet vegeBulletTmp = null;
	Carnivorous carnivorousTmp;
	Vegetable vegetableTmp;
	
	ParallaxComparator parallaxComp = new ParallaxComparator();
	ProgressComparator progressComp = new ProgressComparator();
	VegetablesParallaxComparator vegetablesParallaxComp = new VegetablesParallaxComparator();
	QuickShopPanel quickShopPanel;
	public Random rand = new Random();	  
	public final ArrayList<VegeBullet> vegeBullets;
	public final ArrayList<Vegetable> vegetables;
	
	public boolean timeMode = false;
	public float levelTime  = 0;
	/**
	 * Set to levelTime on each gate hit and set back to 0 on game over.
	 */
	public float gateHitLevelTime  = 0;
	public boolean rain  = false;
	public float rainTimeLeft  = 0;
	public boolean bark  = false;
	/**
	 * Shared flag, only meaningful inside the multi-shot branch of checkVegetableCollisions.
	 */
	private boolean shootOnce = false;
	
	public World(WorldListener worldListener, VegezioGame game) {	 	
		this.glGame = game;
		worldState = WORLD_STATE_RUNNING;		
		sb = new StringBuilder();
	
		vegeBullets = new ArrayList<VegeBullet>();
		vegetables = new ArrayList<Vegetable>();	
	} 	
	
	/**
	 * rainTimeLeft is not zeroed here, but with rain false update ignores it until
	 * shootSpecialDefense sets it again.
	 */
	public void reset() {
		levelTime  = 0;
		gateHitLevelTime  = 0;
		timeMode = false; 
		rain = false; 
		bark = false; 					

		clearWorld();
		
		// Must run before the power-up assignment, because it replaces currentLevel with a fresh
		// object.
		generateLevel();
		// The stored power-up is applied only when the level being played equals
		// Settings.openedLevel.
		if (Settings.openedLevel == Settings.currentGameLevel) {
			if (Settings.openedLevelPowerUp != null) {
				currentLevel.levelAddOn = Settings.openedLevelPowerUp;
			}			
		}
		
		worldState = WORLD_STATE_RUNNING;
		
	}

	/**
	 * Maps currentGameLevel 1..48 to levels four per month, in calendar order. For example, 14
	 * gives month index (14-1)/4 = 3 (April) and slot (14-1)%4+1 = 2, so LevelApril02 is built.
	 */
	private void generateLevel() {
		switch (Settings.currentGameLevel) {
		case 1:
			this.currentLevel =  new LevelJanuary01(this);
			break;
		case 2:
			this.currentLevel =  new LevelJanuary02(this);
			break;
		case 3:
			this.currentLevel =  new LevelJanuary03(this);
			break;
		case 4:
			this.currentLevel =  new LevelJanuary04(this);
			break;
		case 5:
			this.currentLevel =  new LevelFebruary01(this);
			break;
		case 6:
			this.currentLevel =  new LevelFebruary02(this);
			break;
		case 7:
			this.currentLevel =  new LevelFebruary03(this);
			break;
		case 8:
			this.currentLevel =  new LevelFebruary04(this);
			break;
		case 9:
			this.currentLevel =  new LevelMarch01(this);
			break;
		case 10:
			this.currentLevel =  new LevelMarch02(this);
			break;
		case 11:
			this.currentLevel =  new LevelMarch03(this);
			break;
		case 12:
			this.currentLevel =  new LevelMarch04(this);
			break;
		case 13:
			this.currentLevel =  new LevelApril01(this);
			break;
		case 14:
			this.currentLevel =  new LevelApril02(this);
			break;
		case 15:
			this.currentLevel =  new LevelApril03(this);
			break;
		case 16:
			this.currentLevel =  new LevelApril04(this);
			break;
		case 17:
			this.currentLevel =  new LevelMay01(this);
			break;
		case 18:
			this.currentLevel =  new LevelMay02(this);
			break;
		case 19:
			this.currentLevel =  new LevelMay03(this);
			break;
		case 20:
			this.currentLevel =  new LevelMay04(this);
			break;
		case 21:
			this.currentLevel =  new LevelJune01(this);
			break;
		case 22:
			this.currentLevel =  new LevelJune02(this);
			break;
		case 23:
			this.currentLevel =  new LevelJune03(this);
			break;
		case 24:
			this.currentLevel =  new LevelJune04(this);
			break;
		case 25:
			this.currentLevel =  new LevelJuly01(this);
			break;
		case 26:
			this.currentLevel =  new LevelJuly02(this);
			break;
		case 27:
			this.currentLevel =  new LevelJuly03(this);
			break;
		case 28:
			this.currentLevel =  new LevelJuly04(this);
			break;
		case 29:
			this.currentLevel =  new LevelAugust01(this);
			break;
		case 30:
			this.currentLevel =  new LevelAugust02(this);
			break;
		case 31:
			this.currentLevel =  new LevelAugust03(this);
			break;
		case 32:
			this.currentLevel =  new LevelAugust04(this);
			break;
		case 33:
			this.currentLevel =  new LevelSeptember01(this);
			break;
		case 34:
			this.currentLevel =  new LevelSeptember02(this);
			break;
		case 35:
			this.currentLevel =  new LevelSeptember03(this);
			break;
		case 36:
			this.currentLevel =  new LevelSeptember04(this);
			break;
		case 37:
			this.currentLevel =  new LevelOctober01(this);
			break;
		case 38:
			this.currentLevel =  new LevelOctober02(this);
			break;
		case 39:
			this.currentLevel =  new LevelOctober03(this);
			break;
		case 40:
			this.currentLevel =  new LevelOctober04(this);
			break;
		case 41:
			this.currentLevel =  new LevelNovember01(this);
			break;
		case 42:
			this.currentLevel =  new LevelNovember02(this);
			break;
		case 43:
			this.currentLevel =  new LevelNovember03(this);
			break;
		case 44:
			this.currentLevel =  new LevelNovember04(this);
			break;
		case 45:
			this.currentLevel =  new LevelDecember01(this);
			break;
		case 46:
			this.currentLevel =  new LevelDecember02(this);
			break;
		case 47:
			this.currentLevel =  new LevelDecember03(this);
			break;
		case 48:
			this.currentLevel =  new LevelDecember04(this);
			break;		
		default:
			this.currentLevel =  null;
			break;
		}

		// The level loads its background each time it is built, that is once per reset.
		this.currentLevel.loadBackground();
	}

	private void clearWorld() {
		vegeBullets.clear();
		vegetables.clear();
	}
	
	/**
	 * Carnivorouses move first and bullets second, so the collision pass works on positions from
	 * this frame.
	 */
	public void update(float deltaTime) {
		
		levelTime += deltaTime;	
				
		// Rain counts down every frame. With RAIN_TIME 10 and a deltaTime of 0.016 it lasts about
		// 625 frames. The music plays while time remains; once the counter goes below zero it is
		// clamped to 0, rain ends and the music pauses.
		if (this.rain) {
			this.rainTimeLeft -= deltaTime;
			if (this.rainTimeLeft < 0f) {
				this.rainTimeLeft = 0f;
				this.rain = false;
				if (Assets.rainMusic != null) {
					if (Assets.rainMusic.isPlaying()) {
						Assets.pauseMusic(Assets.rainMusic);
					}					
				}
			} else {
				if (Assets.rainMusic != null) {
					if (!Assets.rainMusic.isPlaying()) {
						Assets.playMusic(Assets.rainMusic);
					}
				}
			}
		}
		
		// The bark music follows the bark flag every frame. updateCarinivorous clears the flag, so
		// the music pauses on the update after all stop times run out.
		if (this.bark) {
			if (Assets.barkMusic != null) {
				if (!Assets.barkMusic.isPlaying()) {
					Assets.playMusic(Assets.barkMusic);
				}
			}
		} else {
			if (Assets.barkMusic != null) {
				if (Assets.barkMusic.isPlaying()) {
					Assets.pauseMusic(Assets.barkMusic);
				}
			}
		}
		
		updateCarinivorous(deltaTime);
		updateBullets(deltaTime);
			
		checkCollisions(deltaTime);	
								
	}	
	
	/**
	 * A wave counts as finished when every carnivorous has hunger of 0 or less; that happens when
	 * it has been fed or has hit the gate. With an empty list, waveFinished stays true, so the
	 * next wave starts at once, or the level ends if this was the last wave.
	 */
	public void updateCarinivorous(float deltaTime) {
		
		boolean waveFinished = true;	
		boolean stopTimeFinished = true;
		
		for (int i=0; i<currentLevel.carnivorouses.size(); i++) {
			carnivorousTmp = currentLevel.carnivorouses.get(i);
			carnivorousTmp.update(deltaTime);

			if (carnivorousTmp.hunger > 0) {
				waveFinished = false; 
			}		
			
			if (carnivorousTmp.stopTime > 0) {
				stopTimeFinished = false;	
			}	
		}
		
		// Barking lasts while any carnivorous still has stopTime above 0; shootSpecialDefense sets
		// that to 4 seconds on all of them.
		if (stopTimeFinished == true) {
			this.bark = false;
		}
		
		if (waveFinished == true) {		
			
			if (this.currentLevel.isLastWave()) {
				worldState = WORLD_STATE_NEXT_LEVEL;
			} else {
				currentLevel.startNextWave();
			} 
		}
	}

	/**
	 * Only active bullets are updated. A hit plays the crunch sound. A hit that also fed its
	 * target plays a burp and pays out, for example a target with resourcesValue 15 and
	 * startingHunger 30 adds 15 to resources and 30 to levelScore.
	 */
	public void updateBullets(float deltaTime) {

		for (int i=0; i<vegeBullets.size(); i++) {
			vegeBulletTmp = vegeBullets.get(i);
			if (vegeBulletTmp.active) {
				vegeBulletTmp.update(deltaTime);
				
				if (vegeBulletTmp.hit) {
					Assets.playSound(Assets.crunchSound);
					
					if (vegeBulletTmp.fedTarget) {
						Assets.playSound(Assets.burpSound);
						currentLevel.resources += vegeBulletTmp.target.resourcesValue;
						currentLevel.levelScore += vegeBulletTmp.target.startingHunger;
					}			
				}
			}			
		}
		
		// Inactive bullets are removed in a separate pass after the updates, so indices in the
		// update loop do not shift while it runs.
		for (int i=0; i<vegeBullets.size(); i++) {
			if (!vegeBullets.get(i).active) {
				vegeBullets.remove(i);
			}
		}
	}	
	
	private void checkCollisions(float deltaTime) {	    
	
	     // The sort must happen before targeting, because single-shot vegetables take the first
	     // in-range entry of carnSortedList.
	     Collections.sort(currentLevel.carnSortedList, progressComp);	     
	     checkVegetableCollisions();
	     checkGateCollisions();	     	
	}
		
		/**
		 * Only active vegetables whose canShoot() returns true fire. A single-shot vegetable fires
		 * one bullet at the first in-range active carnivorous in gate-distance order. A multiShoot
		 * vegetable fires at every in-range active carnivorous, in carnivorouses order.
		 */
		public void checkVegetableCollisions() {
						
			for (int i=0; i<vegetables.size(); i++) {
				vegetableTmp = vegetables.get(i);
				
				if (vegetableTmp.active) {	
					if (vegetableTmp.canShoot()) {
						if (!vegetableTmp.multiShoot) {
							for (int j=0; j<currentLevel.carnSortedList.size(); j++) {
								carnivorousTmp = currentLevel.carnSortedList.get(j);
								if (carnivorousTmp.active) {
									// The aim point sits half a body height below position.y. A
									// carnivorous at (4, 10) with height 4 is tested at (4, 8)
									// against the vegetable's rangeCircle.
									if (OverlapTester.pointInCircle(vegetableTmp.rangeCircle, carnivorousTmp.position.x, carnivorousTmp.position.y - carnivorousTmp.bounds.height/2)) {
										vegeBullets.add(vegetableTmp.getVegeBullet(carnivorousTmp));	
										// A herbicide carnivorous has destroy called with this
										// vegetable right after the bullet aimed at it is created.
										if (carnivorousTmp.herbicide) {
											carnivorousTmp.destroy(vegetableTmp);
										}								
										
										// hasShot and the sound happen once, and break stops the
										// search, so each turn fires a single bullet.
										vegetableTmp.hasShot();
										Assets.playSound(Assets.shotSound);										
										break;
									}
								}								
							}
						} else {
																			
							// Reset for each vegetable so the shot sound plays and the timer
							// restarts only if this vegetable found at least one target.
							shootOnce = false;
							for (int j=0; j<currentLevel.carnivorouses.size(); j++) {
								carnivorousTmp = currentLevel.carnivorouses.get(j);
								if (carnivorousTmp.active) {
									if (OverlapTester.pointInCircle(vegetableTmp.rangeCircle, carnivorousTmp.position.x, carnivorousTmp.position.y - carnivorousTmp.bounds.height/2)) {
										vegeBullets.add(vegetableTmp.getVegeBullet(carnivorousTmp));										
										if (carnivorousTmp.herbicide) {
											carnivorousTmp.destroy(vegetableTmp);
										}
										shootOnce = true;										
									}	
								}									
							}	
							if (shootOnce) {
								vegetableTmp.hasShot();
								Assets.playSound(Assets.shotSound);
							}																		
						}				
					}
				}
			}
		}
		
		/**
		 * Each active carnivorous that overlaps the gate damages it by its fenceDamage and is then
		 * disabled. The hit is recorded in gateHitLevelTime, and the device vibrates for 140 when
		 * sound is enabled.
		 */
		public void checkGateCollisions() {
			
			for (int i=0; i<currentLevel.carnivorouses.size(); i++) {
				carnivorousTmp = currentLevel.carnivorouses.get(i);
				if (carnivorousTmp.active) {
					if (OverlapTester.overlapRectangles(currentLevel.gate.bounds, carnivorousTmp.bounds)) {
						Assets.playSound(Assets.gateImpactSound);
						currentLevel.gate.hit(carnivorousTmp.fenceDamage);			
						carnivorousTmp.disable();	
						carnivorousTmp.waitTime = 0f;
						// Zero hunger lets updateCarinivorous treat this carnivorous as finished,
						// so a wave can end after its members reach the gate.
						carnivorousTmp.hunger = 0;
						gateHitLevelTime = levelTime;
						if (Settings.soundEnabled) {
							Assets.vibrate(140);
						}
						
						// The return skips the remaining carnivorouses once the gate is down, so
						// the recorded time is left at 0.
						if (currentLevel.gate.currentResistance <= 0) {
							worldState = WORLD_STATE_GAME_OVER;
							gateHitLevelTime = 0;
							return;
						}								
					}
				}					
			}
		}

		/**
		 * Needs a special defense and at least one remaining shot. SHEEPDOG, when not already
		 * barking, sets a 4-second stopTime on every carnivorous and turns bark on. RAIN, when not
		 * already raining, calls decreaseVelocity(3, 10000) on each carnivorous and starts
		 * RAIN_TIME seconds of rain. Each spends one shot; calls made while the effect is still
		 * active spend nothing.
		 */
		public void shootSpecialDefense() {
			if (currentLevel.specialDefense != null) {
				if (currentLevel.specialDefenseShots > 0) {				     
				      
					if (!this.bark) {
						if (currentLevel.specialDefense == WorldLevel.SpecialDefense.SHEEPDOG) {
							for (int i=0; i<currentLevel.carnivorouses.size(); i++) {
								currentLevel.carnivorouses.get(i).stopTime = 4f;
							}
							
							currentLevel.specialDefenseShots--;
							this.bark = true;
						}												
					}

					if (!this.rain) {
						if (currentLevel.specialDefense == WorldLevel.SpecialDefense.RAIN) {
							for (int i=0; i<currentLevel.carnivorouses.size(); i++) {
								currentLevel.carnivorouses.get(i).decreaseVelocity(3, 10000);
							}
							
							this.rain = true;
							this.rainTimeLeft = RAIN_TIME;
							currentLevel.specialDefenseShots--;
						}		
					}
					
					if (currentLevel.specialDefense == WorldLevel.SpecialDefense.THREE
						|| currentLevel.specialDefense == WorldLevel.SpecialDefense.FOUR
						|| currentLevel.specialDefense == WorldLevel.SpecialDefense.FIVE) {
					}
				}				
			}
		}
		
		/**
		 * Score is levelScore plus gate resistance times 20, plus 10000 divided by whole seconds
		 * of level time, plus resources. For example, 500, resistance 3, 125.7 s (truncated to
		 * 125, giving 80) and 40 resources make 500+60+80+40 = 680, so finishing faster raises the
		 * time bonus.
		 */
		public int calculateTotalScore() {
			
		    return currentLevel.levelScore + currentLevel.gate.currentResistance * 20 + (10000/((int)levelTime)) + currentLevel.resources;
		}

	
}
