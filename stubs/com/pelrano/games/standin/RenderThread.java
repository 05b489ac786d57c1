/*
 * Stand-in for the GL thread of GLSurfaceView, whose EGL surface this host (Robolectric, no GPU)
 * never makes: a thread that calls the renderer's onSurfaceCreated, onSurfaceChanged with the
 * view's size, then onDrawFrame about 60 times a second until it is stopped, on a GL10 whose
 * calls do nothing and return defaults. It draws nothing.
 */
package com.pelrano.games.standin;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class RenderThread extends Thread {
    public static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                if (type == boolean.class)
                    return false;
                if (type == int.class)
                    return 0;
                if (type == float.class)
                    return 0f;
                return null;
            });

    private final GLSurfaceView.Renderer renderer;
    private final int width;
    private final int height;
    private volatile boolean running = true;
    /** What stopped the thread, if the renderer threw. */
    public volatile Throwable failure;

    /**
     * Each call to the renderer holds the renderer's lock, so a host that does its main-thread
     * work under that lock sees whole frames.
     */
    public RenderThread(GLSurfaceView.Renderer renderer, int width, int height) {
        super("GLThread stand-in");
        this.renderer = renderer;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        try {
            synchronized (renderer) {
                renderer.onSurfaceCreated(GL, null);
                renderer.onSurfaceChanged(GL, width, height);
            }
            while (running) {
                synchronized (renderer) {
                    renderer.onDrawFrame(GL);
                }
                Thread.sleep(16);
            }
        } catch (InterruptedException e) {
            // stopped
        } catch (Throwable t) {
            failure = t;
        }
    }

    /** Stops the frames and waits for the thread to end, as a lost surface does. */
    public void stopRendering() throws InterruptedException {
        running = false;
        join();
    }
}
