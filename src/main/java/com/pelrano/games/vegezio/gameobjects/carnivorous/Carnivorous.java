/*
 * Moves an enemy along a polyline of path points, one segment at a time, and tracks its hunger,
 * slowdowns and vegetable destruction. update drives movement each frame, using timers set by
 * decreaseVelocity, destroy and stopTime. decreaseHunger is what finally removes the enemy.
 * Position is the box centre, so each path point is raised by half the height.
 */
package com.pelrano.games.vegezio.gameobjects.carnivorous;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.gl.Animation;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.vegezio.VegezioGame;
import com.pelrano.games.vegezio.gameobjects.vegetables.Vegetable;

import java.util.ArrayList;

public abstract class Carnivorous extends DynamicGameObject {
    public static final float
            FAST_VELOCITY = 45, MEDIUM_VELOCITY = 40, NORMAL_VELOCITY = 35, SLOW_VELOCITY = 25,
            DESTROY_TIME = 3, RECHARGE_TIME = 5;
    /**
     * Radians-to-degrees factor used by getDirection.
     */
    public static final float TO_DEGREES = 57.295776f;

    public int startingHunger = 30;
    public int hunger = 30;
    public boolean herbicide = false;
    public int fenceDamage = 1;
    public int resourcesValue = 8;
    public float waitTime;
    public float defaultVelocity, currentVelocity;
    public float stopTime = 0;
    public float destroyTime = 0;
    public float fedLevelTime = 0;
    public String name = "";
    public Vegetable targetVegetable = null;
    public Animation animationSide, animationFront, animationBack;
    public float gateDistance = 0;
    /**
     * Wall-clock expiry times in milliseconds for the slow, normal and medium speed caps, in that
     * order; 0 means the slot is unused.
     */
    long[] timestampVelocity = {0, 0, 0};
    /**
     * Index of the segment start; the walk ends when it reaches the last point.
     */
    int currentPointIndex = 0;
    ArrayList<Vector2> pathPoints;
    public boolean fed = false;

    public Carnivorous(ArrayList<Vector2> pathPoints, float waitTime, float defaultVelocity, float carnWidth, float carnHeight, Animation animationSide, Animation animationFront, Animation animationBack) {
        // Needs at least two path points; the enemy starts centred on the first one.
        super(pathPoints.get(0).x, pathPoints.get(0).y + carnHeight / 2f, carnWidth, carnHeight);
        this.defaultVelocity = defaultVelocity;
        currentVelocity = defaultVelocity;
        this.pathPoints = pathPoints;
        this.waitTime = waitTime;
        // A delayed enemy stays disabled until update sees stateTime pass waitTime.
        if (waitTime > 0)
            disable();
        this.animationSide = animationSide;
        this.animationFront = animationFront;
        this.animationBack = animationBack;
        tempDist = position.dist(pathPoints.get(1).x, pathPoints.get(1).y + carnHeight / 2f);
        // Splits currentVelocity along the first segment, so the speed along the path equals
        // currentVelocity.
        velocity.set(((pathPoints.get(1).x - pathPoints.get(0).x) * currentVelocity / tempDist),
                ((pathPoints.get(1).y - pathPoints.get(0).y) * currentVelocity / tempDist));
    }

    @Override
    public void update(float deltaTime) {
        stateTime += deltaTime;
        // Timers count down even while inactive.
        if (stopTime > 0) stopTime -= deltaTime;
        if (destroyTime > 0) destroyTime -= deltaTime;
        if (!active) {
            // fed blocks re-enabling, so a fed enemy never comes back.
            if (waitTime > 0 && stateTime > waitTime && !fed)
                enable();
            return;
        }
        //Velocity adjustment
        if (currentVelocity < defaultVelocity) {
            long curTimestamp = System.currentTimeMillis();
            // Slots whose expiry has passed are cleared before choosing a cap.
            if (timestampVelocity[0] > 0 && curTimestamp > timestampVelocity[0]) timestampVelocity[0] = 0;
            if (timestampVelocity[1] > 0 && curTimestamp > timestampVelocity[1]) timestampVelocity[1] = 0;
            if (timestampVelocity[2] > 0 && curTimestamp > timestampVelocity[2]) timestampVelocity[2] = 0;

            // The slowest active slot wins and only raises speed up to its cap; with no active
            // slot, default speed returns. For example, default 45, current 25, slot 0 expired and
            // slot 2 active: velocity is multiplied by 40/25 = 1.6 and currentVelocity becomes 40.
            if (timestampVelocity[0] > 0) {
                if (currentVelocity < SLOW_VELOCITY) {
                    velocity.mul(SLOW_VELOCITY / currentVelocity);
                    currentVelocity = SLOW_VELOCITY;
                }
            } else if (timestampVelocity[1] > 0) {
                if (currentVelocity < NORMAL_VELOCITY) {
                    velocity.mul(NORMAL_VELOCITY / currentVelocity);
                    currentVelocity = NORMAL_VELOCITY;
                }
            } else if (timestampVelocity[2] > 0) {
                if (currentVelocity < MEDIUM_VELOCITY) {
                    velocity.mul(MEDIUM_VELOCITY / currentVelocity);
                    currentVelocity = MEDIUM_VELOCITY;
                }
            } else {
                velocity.mul(defaultVelocity / currentVelocity);
                currentVelocity = defaultVelocity;
            }
        }
        //end Velocity adjustment
        if (stopTime > 0) return;
        // destroy sets 8 seconds, so the enemy stands still for the first 3 and walks during the
        // 5-second recharge.
        if (destroyTime > RECHARGE_TIME) return;
        if (targetVegetable != null)
            targetVegetable = null;
        // Covering at least the segment length from the segment start means the next point has
        // been reached or passed.
        if (position.dist(pathPoints.get(currentPointIndex).x, pathPoints.get(currentPointIndex).y + bounds.height / 2f) >= tempDist) {
            currentPointIndex++;
            if (currentPointIndex >= pathPoints.size() - 1) {
                disable();
                // Clearing waitTime keeps the inactive branch from re-enabling an enemy that
                // reached the end.
                waitTime = 0;
            } else {
                // Snapping to the point drops any overshoot before the next segment's velocity is
                // set.
                position.set(pathPoints.get(currentPointIndex).x, pathPoints.get(currentPointIndex).y + bounds.height / 2f);
                tempDist = position.dist(pathPoints.get(currentPointIndex + 1).x, pathPoints.get(currentPointIndex + 1).y + bounds.height / 2f);
                velocity.set(((pathPoints.get(currentPointIndex + 1).x - pathPoints.get(currentPointIndex).x) * currentVelocity / tempDist),
                        ((pathPoints.get(currentPointIndex + 1).y - pathPoints.get(currentPointIndex).y) * currentVelocity / tempDist));
            }
        }
        position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        bounds.lowerLeft.set(position).sub(bounds.width / 2f, bounds.height / 2f);
        // Segments still left, minus the fraction of the current one already covered. With 5
        // points, index 1 and halfway along, it is 4 - 1 - 0.5 = 2.5; lower is closer to the end.
        gateDistance = (pathPoints.size() - 1.0f) - currentPointIndex - (position.dist(pathPoints.get(currentPointIndex).x, pathPoints.get(currentPointIndex).y + bounds.height / 2f) / tempDist);
    }

    /**
     * Returns the compass sector of the current segment. For example, (0,0) to (0,10) gives 90
     * degrees and so 2.
     */
    public int getDirection() {
        float angle = (float) Math.atan2(pathPoints.get(currentPointIndex + 1).y - pathPoints.get(currentPointIndex).y,
                pathPoints.get(currentPointIndex + 1).x - pathPoints.get(currentPointIndex).x) * TO_DEGREES;

        if (angle < 0) angle += 360;

        if (angle >= 315 || angle < 45) {
            return 4; // east
        } else if (angle >= 225 && angle < 315) {
            return 3; // south
        } else if (angle >= 45 && angle < 135) {
            return 2; // north
        } else if (angle >= 135 && angle < 225) {
            return 1; // west
        } else
            return -1;
    }

    /**
     * level counts speed steps down from the default. From normal, any level leads to slow. From
     * medium, level 1 leads to normal and 2 or more to slow. From fast, levels 1, 2 and 3+ lead to
     * medium, normal and slow. time is in milliseconds and can only push an expiry later; the
     * effect lasts until update clears the slot.
     */
    public void decreaseVelocity(int level, int time) {
        if (defaultVelocity == SLOW_VELOCITY ||
                level <= 0 ||
                time <= 0)
            return;

        if (defaultVelocity == NORMAL_VELOCITY ||
                (defaultVelocity == MEDIUM_VELOCITY && level >= 2) ||
                (defaultVelocity == FAST_VELOCITY && level >= 3)) {
            if (System.currentTimeMillis() + time > timestampVelocity[0]) {
                timestampVelocity[0] = System.currentTimeMillis() + time;
            }
            if (currentVelocity > SLOW_VELOCITY) {
                velocity.mul(SLOW_VELOCITY / currentVelocity);
                currentVelocity = SLOW_VELOCITY;
            }
        } else if ((defaultVelocity == MEDIUM_VELOCITY && level == 1) ||
                (defaultVelocity == FAST_VELOCITY && level == 2)) {
            if (System.currentTimeMillis() + time > timestampVelocity[1]) {
                timestampVelocity[1] = System.currentTimeMillis() + time;
            }
            if (currentVelocity > NORMAL_VELOCITY) {
                velocity.mul(NORMAL_VELOCITY / currentVelocity);
                currentVelocity = NORMAL_VELOCITY;
            }
        } else if (defaultVelocity == FAST_VELOCITY && level == 1) {
            if (System.currentTimeMillis() + time > timestampVelocity[2]) {
                timestampVelocity[2] = System.currentTimeMillis() + time;
            }
            if (currentVelocity > MEDIUM_VELOCITY) {
                velocity.mul(MEDIUM_VELOCITY / currentVelocity);
                currentVelocity = MEDIUM_VELOCITY;
            }
        }
    }

    /**
     * Once hunger reaches 0 the enemy is clamped, disabled for good and stamped with the world's
     * level time.
     */
    public void decreaseHunger(int damage) {
        hunger -= damage;
        if (hunger <= 0) {
            hunger = 0;
            waitTime = 0;
            disable();
            fed = true;
            fedLevelTime = VegezioGame.gameScreen.world.levelTime;
        }
    }

    public void destroy(Vegetable vegetable) {
        // Ignored while the 3-second stop or the 5-second recharge is running.
        if (destroyTime > 0) return;
        // The same placeholder position cannot be targeted twice in a row until update clears
        // targetVegetable.
        if (targetVegetable != null && targetVegetable.placeHolderPos == vegetable.placeHolderPos) return;
        int dir = getDirection();
        // only vegetables ahead in the walking direction can be destroyed
        if (dir == 4 && this.position.x > vegetable.position.x) return;
        if (dir == 1 && this.position.x < vegetable.position.x) return;
        if (dir == 3 && this.position.y < vegetable.position.y) return;
        if (dir == 2 && this.position.y > vegetable.position.y) return;

        targetVegetable = vegetable;
        // 3 + 5 = 8 seconds, which update splits into a stop phase and a recharge phase.
        destroyTime = Carnivorous.DESTROY_TIME + RECHARGE_TIME;
        vegetable.frequency *= 2;
        vegetable.burnt = true;
    }
}
