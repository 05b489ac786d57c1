/*
 * Keeps vertex and index data in native-order direct buffers for GL10. setVertices and setIndices
 * copy an array in and flip it, so the buffer limit marks exactly the data written; draw points GL
 * at both buffers and draws. Each vertex is four interleaved floats, x, y, u, v; SpriteBatcher
 * fills four vertices and six indices per sprite.
 */
package com.pelrano.games.framework.gl;

import com.pelrano.games.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Indexed vertices with x, y and texture coordinates u, v, in direct buffers for GL.
 */
class Vertices {
    /**
     * Four floats of four bytes each gives a 16-byte stride between vertices.
     */
    private static final int VERTEX_SIZE = 4 * 4;
    final GLGraphics glGraphics;
    final FloatBuffer vertices;
    final ShortBuffer indices;

    Vertices(GLGraphics glGraphics, int maxVertices, int maxIndices) {
        this.glGraphics = glGraphics;
        vertices = ByteBuffer.allocateDirect(maxVertices * VERTEX_SIZE)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Short.SIZE is 16 bits, so each index takes two bytes; for example 64 sprites need 384
        // indices, which is 768 bytes.
        indices = ByteBuffer.allocateDirect(maxIndices * Short.SIZE / 8)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
    }

    void setVertices(float[] vertices, int offset, int length) {
        this.vertices.clear();
        this.vertices.put(vertices, offset, length);
        // flip sets the limit to the amount just written and the position back to 0.
        this.vertices.flip();
    }

    void setIndices(short[] indices, int offset, int length) {
        this.indices.clear();
        this.indices.put(indices, offset, length);
        this.indices.flip();
    }

    void draw(int primitiveType, int numIndices) {
        GL10 gl = glGraphics.getGL();
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // Positions 0 and 2 point at x and u of the first vertex, and the 16-byte stride steps
        // both pointers to the next vertex.
        vertices.position(0);
        gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        vertices.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
        indices.position(0);
        gl.glDrawElements(primitiveType, numIndices, GL10.GL_UNSIGNED_SHORT, indices);
        // Both arrays are left disabled after each draw.
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }
}
