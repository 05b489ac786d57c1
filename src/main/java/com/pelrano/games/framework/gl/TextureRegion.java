package com.pelrano.games.framework.gl;

/**
 * A pixel rectangle of a texture (origin top-left, y down), kept as texture coordinates only, so
 * it stays drawable after its texture is built again.
 */
public class TextureRegion {
    final float u1, v1;
    final float u2, v2;

    public TextureRegion(Texture texture, float x, float y, float width, float height) {
        this.u1 = x / texture.width;
        this.v1 = y / texture.height;
        this.u2 = this.u1 + width / texture.width;
        this.v2 = this.v1 + height / texture.height;
    }
}
