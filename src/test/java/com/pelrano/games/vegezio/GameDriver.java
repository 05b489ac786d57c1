package com.pelrano.games.vegezio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelrano.games.standin.RenderThread;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

/**
 * Does the host's part: builds VegezioGame through Robolectric, gives its renderer to the render
 * stand-in and runs the main looper between frames, and delivers touches and keys to the GL view
 * as Android does. Points are in world units (520x320, y up).
 */
public class GameDriver {
    public final ActivityController<VegezioGame> controller;
    public final VegezioGame game;
    public final View glView;
    RenderThread renderThread;

    public GameDriver() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
        controller = Robolectric.buildActivity(VegezioGame.class).setup();
        game = controller.get();
        glView = ((ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        startRendering();
    }

    /** A new surface: the render thread starts again. */
    public void startRendering() {
        renderThread = new RenderThread(game, glView.getWidth(), glView.getHeight());
        renderThread.start();
    }

    public void stopRendering() throws InterruptedException {
        renderThread.stopRendering();
    }

    /** Runs the main looper between frames until the condition holds; fails after a minute. */
    public void runUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            synchronized (game) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.getAsBoolean())
                    return;
            }
            if (renderThread.failure != null)
                throw new AssertionError("The render thread stopped", renderThread.failure);
            if (System.currentTimeMillis() > end)
                throw new AssertionError("Timed out waiting for " + what);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs frames and the main looper for the given time. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        runUntil(millis + " ms", () -> System.currentTimeMillis() >= end);
    }

    public void waitForScreen(Object screen) {
        runUntil(screen.getClass().getSimpleName(), () -> game.getCurrentScreen() == screen);
    }

    /** Launches and waits for the main menu. */
    public static GameDriver launched() {
        GameDriver driver = new GameDriver();
        driver.waitForScreen(VegezioGame.mainScreen);
        return driver;
    }

    public void touch(int action, float x, float y) {
        float px = x / 520 * glView.getWidth();
        float py = (1 - y / 320) * glView.getHeight();
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
        glView.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags from one point to another in a few moves, then lifts the finger. */
    public void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        run(50);
        for (int step = 1; step <= 5; step++) {
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 5, fromY + (toY - fromY) * step / 5);
            run(30);
        }
        touch(MotionEvent.ACTION_UP, toX, toY);
        run(100);
    }

    /** Press and release at a point, with a few frames in between. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        run(50);
        touch(MotionEvent.ACTION_UP, x, y);
        run(100);
    }

    /** Two fingers on a horizontal line around (x, y), spreading from one gap to another. */
    public void pinch(float x, float y, float fromGap, float toGap) {
        touchPointers(MotionEvent.ACTION_DOWN, x, y, fromGap, 1);
        touchPointers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, fromGap, 2);
        run(30);
        for (int step = 1; step <= 20; step++) {
            touchPointers(MotionEvent.ACTION_MOVE, x, y, fromGap + (toGap - fromGap) * step / 20, 2);
            run(20);
        }
        touchPointers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, toGap, 2);
        touchPointers(MotionEvent.ACTION_UP, x, y, toGap, 1);
        run(100);
    }

    private void touchPointers(int action, float x, float y, float gap, int count) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = (x + (i == 0 ? -gap : gap) / 2) / 520 * glView.getWidth();
            coords[i].y = (1 - y / 320) * glView.getHeight();
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        glView.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Clicks a button of the dialog shown last, on the main thread between frames. */
    public void clickDialog(boolean ok) {
        VegezioDialog dialog = (VegezioDialog) ShadowDialog.getLatestDialog();
        synchronized (game) {
            (ok ? dialog.buttonLeft : dialog.buttonRight).performClick();
        }
        run(100);
    }

    public void back() {
        glView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        glView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(100);
    }
}
