package com.pelrano.games.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.pelrano.games.framework.Audio;
import com.pelrano.games.framework.Game;
import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.Screen;
import com.pelrano.games.vegezio.R;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The Activity of a GL game and the renderer of its view. Screens run on the render thread: the
 * first surface starts the start screen, each frame updates and presents the current screen, and
 * a pause of the Activity pauses the screen there, and disposes it when the Activity finishes.
 */
public abstract class GLGame extends Activity implements Game, Renderer {
    enum GLGameState {
        Initialized,
        Running,
        Paused,
        Finished,
        Idle
    }

    protected GLSurfaceView glView;
    GLGraphics glGraphics;
    Audio audio;
    Input input;
    Screen screen;
    GLGameState state = GLGameState.Initialized;
    /** True from a surface creation until the render thread has handled the next pause. */
    boolean rendering = false;
    final Object stateChanged = new Object();
    long startTime = System.nanoTime();
    final List<Runnable> glEvents = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        glView = new GLSurfaceView(this);
        glView.setRenderer(this);

        FrameLayout layout = new FrameLayout(this);
        layout.addView(glView);
        RelativeLayout adContainer = new RelativeLayout(this);
        adContainer.setId(R.id.intRelLayout);
        layout.addView(adContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setContentView(layout);

        glGraphics = new GLGraphics(glView);
        audio = new AndroidAudio(this);
        input = new AndroidInput(glView);
    }

    @Override
    public void onResume() {
        super.onResume();
        glView.onResume();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        glGraphics.setGL(gl);

        synchronized (stateChanged) {
            if (screen == null)
                screen = getStartScreen();
            state = GLGameState.Running;
            rendering = true;
            screen.resume();
            startTime = System.nanoTime();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLGameState state;
        synchronized (stateChanged) {
            state = this.state;
        }

        if (state == GLGameState.Running) {
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();

            List<Runnable> events;
            synchronized (glEvents) {
                events = new ArrayList<>(glEvents);
                glEvents.clear();
            }
            for (Runnable event : events)
                event.run();
            screen.update(deltaTime);
            screen.present(deltaTime);
        }

        if (state == GLGameState.Paused || state == GLGameState.Finished) {
            screen.pause();
            if (state == GLGameState.Finished)
                screen.dispose();
            synchronized (stateChanged) {
                this.state = GLGameState.Idle;
                rendering = false;
                stateChanged.notifyAll();
            }
        }
    }

    @Override
    public void onPause() {
        synchronized (stateChanged) {
            state = isFinishing() ? GLGameState.Finished : GLGameState.Paused;
            // The render thread pauses the screen on its next frame. This waits for it only while
            // a surface is being drawn, so it never waits on a render thread that never started.
            while (rendering) {
                try {
                    stateChanged.wait();
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        glView.onPause();
        super.onPause();
    }

    /**
     * Runs the work on the render thread before the next frame's update, as runOnUiThread does on
     * the UI thread. Work handed over while the game is paused waits for its resume.
     */
    public void runOnGLThread(Runnable event) {
        synchronized (glEvents) {
            glEvents.add(event);
        }
    }

    public GLGraphics getGLGraphics() {
        return glGraphics;
    }

    @Override
    public Input getInput() {
        return input;
    }

    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        if (screen == null)
            throw new IllegalArgumentException("Screen must not be null");

        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }

    public abstract Screen getStartScreen();
}
