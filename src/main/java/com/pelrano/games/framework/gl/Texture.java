/*
 * Wraps one GL texture name. Both constructors end in upload, which creates the name, sends the
 * bitmap with linear filtering and unbinds again; the asset constructor reaches it through load,
 * which first decodes the file. Every call uses the GL object from glGraphics, so building,
 * reloading, binding and disposing must run where that GL is current. width and height hold the
 * bitmap size in pixels; TextureRegion divides by them to turn pixel rectangles into texture
 * coordinates.
 */
package com.pelrano.games.framework.gl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.pelrano.games.framework.impl.GLGame;
import com.pelrano.games.framework.impl.GLGraphics;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GL texture made from an image file of the assets. It is built on the render thread;
 * reload() uploads the file again after the GL context was lost.
 */
public class Texture {
    final GLGraphics glGraphics;
    final AssetManager assets;
    final String fileName;
    /**
     * Holds the GL name from the latest upload; each reload replaces it with a newly generated
     * one.
     */
    int textureId;
    int width;
    int height;

    public Texture(GLGame game, String fileName) {
        this.glGraphics = game.getGLGraphics();
        this.assets = game.getAssets();
        this.fileName = fileName;
        load();
    }

    /** A texture of a bitmap made in code; its owner builds it again after a context loss. */
    Texture(GLGraphics glGraphics, Bitmap bitmap) {
        this.glGraphics = glGraphics;
        this.assets = null;
        this.fileName = null;
        upload(bitmap);
    }

    private void load() {
        try (InputStream in = assets.open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it cannot decode; throwing an IOException here
            // sends that case into the same RuntimeException that names the file.
            if (bitmap == null)
                throw new IOException("not an image");
            upload(bitmap);
            bitmap.recycle();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
        }
    }

    private void upload(Bitmap bitmap) {
        GL10 gl = glGraphics.getGL();
        int[] textureIds = new int[1];
        gl.glGenTextures(1, textureIds, 0);
        textureId = textureIds[0];
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // Leaves no texture bound, so drawing must call bind() first, as SpriteBatcher.endBatch
        // does.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    /**
     * Only textures built from an asset file can be reloaded, because load reads fileName through
     * assets.
     */
    public void reload() {
        load();
    }

    public void bind() {
        glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }

    public void dispose() {
        GL10 gl = glGraphics.getGL();
        // Unbinds before the name is deleted.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        gl.glDeleteTextures(1, new int[]{textureId}, 0);
    }
}
