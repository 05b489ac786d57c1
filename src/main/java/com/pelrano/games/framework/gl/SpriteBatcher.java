package com.pelrano.games.framework.gl;

import com.pelrano.games.framework.impl.GLGraphics;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects sprites of one texture between beginBatch and endBatch and draws them at endBatch, in
 * the current GL colour. A sprite is given by its centre and size; a negative width mirrors it.
 * Nothing here touches GL before the first endBatch, so it can be made before the surface exists.
 */
public class SpriteBatcher {
    final float[] verticesBuffer;
    int bufferIndex;
    final Vertices vertices;
    int numSprites;
    final int maxSprites;
    Texture texture;

    public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
        this.maxSprites = maxSprites;
        this.verticesBuffer = new float[maxSprites * 4 * 4];
        this.vertices = new Vertices(glGraphics, maxSprites * 4, maxSprites * 6);

        short[] indices = new short[maxSprites * 6];
        short j = 0;
        for (int i = 0; i < indices.length; i += 6, j += 4) {
            indices[i] = j;
            indices[i + 1] = (short) (j + 1);
            indices[i + 2] = (short) (j + 2);
            indices[i + 3] = (short) (j + 2);
            indices[i + 4] = (short) (j + 3);
            indices[i + 5] = j;
        }
        vertices.setIndices(indices, 0, indices.length);
    }

    public void beginBatch(Texture texture) {
        this.texture = texture;
        numSprites = 0;
        bufferIndex = 0;
    }

    public void endBatch() {
        if (numSprites == 0)
            return;
        texture.bind();
        vertices.setVertices(verticesBuffer, 0, bufferIndex);
        vertices.draw(GL10.GL_TRIANGLES, numSprites * 6);
        numSprites = 0;
        bufferIndex = 0;
    }

    public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
        float halfWidth = width / 2;
        float halfHeight = height / 2;
        putSprite(x - halfWidth, y - halfHeight, x + halfWidth, y - halfHeight,
                x + halfWidth, y + halfHeight, x - halfWidth, y + halfHeight, region);
    }

    /** angle is in degrees, counter-clockwise about the centre. */
    public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
        float halfWidth = width / 2;
        float halfHeight = height / 2;
        float rad = (float) Math.toRadians(angle);
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);

        float x1 = -halfWidth * cos + halfHeight * sin;
        float y1 = -halfWidth * sin - halfHeight * cos;
        float x2 = halfWidth * cos + halfHeight * sin;
        float y2 = halfWidth * sin - halfHeight * cos;

        putSprite(x + x1, y + y1, x + x2, y + y2, x - x1, y - y1, x - x2, y - y2, region);
    }

    /** Corners counter-clockwise from the lower left; the region's top edge goes to the top. */
    private void putSprite(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4,
                           TextureRegion region) {
        if (numSprites == maxSprites)
            endBatch();

        putVertex(x1, y1, region.u1, region.v2);
        putVertex(x2, y2, region.u2, region.v2);
        putVertex(x3, y3, region.u2, region.v1);
        putVertex(x4, y4, region.u1, region.v1);
        numSprites++;
    }

    private void putVertex(float x, float y, float u, float v) {
        verticesBuffer[bufferIndex++] = x;
        verticesBuffer[bufferIndex++] = y;
        verticesBuffer[bufferIndex++] = u;
        verticesBuffer[bufferIndex++] = v;
    }
}
