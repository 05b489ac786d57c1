package com.pelrano.games.framework.gl;

import com.pelrano.games.framework.impl.GLGraphics;
import com.pelrano.games.framework.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

/**
 * An orthographic camera on a frustum of world units: it shows position ± frustum * zoom / 2 on
 * the whole view. zoom 1 shows the whole frustum, 0.5 half its width and height.
 */
public class Camera2D {
    public final Vector2 position;
    public float zoom;
    final float frustumWidth;
    final float frustumHeight;
    final GLGraphics glGraphics;

    public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
        this.glGraphics = glGraphics;
        this.frustumWidth = frustumWidth;
        this.frustumHeight = frustumHeight;
        this.position = new Vector2(frustumWidth / 2, frustumHeight / 2);
        this.zoom = 1.0f;
    }

    public void setViewportAndMatrices() {
        GL10 gl = glGraphics.getGL();
        gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(position.x - frustumWidth * zoom / 2,
                position.x + frustumWidth * zoom / 2,
                position.y - frustumHeight * zoom / 2,
                position.y + frustumHeight * zoom / 2,
                1, -1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    /** From view pixels (y down) to world units through position and zoom, in place. */
    public void touchToWorld(Vector2 touch) {
        touchToScreen(touch);
        touch.mul(zoom).add(position.x - frustumWidth * zoom / 2, position.y - frustumHeight * zoom / 2);
    }

    /** From view pixels (y down) to the units of the frustum fixed on the view, in place. */
    public void touchToScreen(Vector2 touch) {
        touch.x = (touch.x / glGraphics.getWidth()) * frustumWidth;
        touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight;
    }
}
