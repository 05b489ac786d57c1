package com.pelrano.games.framework.gl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.pelrano.games.framework.impl.GLGraphics;

import java.util.Arrays;

/**
 * Text in a font file of the assets, baked into a texture of character cells on the render
 * thread, filled or as an outline. Sizes are in font pixels times the scale, in the units of the
 * current camera. Characters outside printable ASCII are drawn as '?'.
 */
public class GLText {
    private static final char CHAR_START = 32;
    private static final char CHAR_END = 126;
    private static final int CHAR_CNT = CHAR_END - CHAR_START + 1;

    final GLGraphics glGraphics;
    final AssetManager assets;
    final SpriteBatcher batcher;
    Texture texture;
    final TextureRegion[] charRegions = new TextureRegion[CHAR_CNT];
    final float[] charWidths = new float[CHAR_CNT];
    float fontHeight;
    float cellWidth, cellHeight;
    /** Distance from a cell's lower-left corner to the left and the bottom of its glyph. */
    float cellOffsetX, cellOffsetY;
    float scale = 1;
    /** Space added between lines, in font pixels. */
    public int fontPadY;

    public GLText(GLGraphics glGraphics, AssetManager assets) {
        this.glGraphics = glGraphics;
        this.assets = assets;
        this.batcher = new SpriteBatcher(glGraphics, 64);
    }

    /**
     * Bakes the font at size pixels, with padX and padY around each cell; a strokeWidth above 0
     * bakes the outline of that width instead of the filled glyphs.
     */
    public void load(String file, int size, int padX, int padY, int strokeWidth) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(size);
        paint.setColor(Color.WHITE);
        paint.setTypeface(Typeface.createFromAsset(assets, file));
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        fontHeight = (float) Math.ceil(Math.abs(fm.bottom) + Math.abs(fm.top));

        char[] chars = new char[CHAR_CNT];
        for (int i = 0; i < CHAR_CNT; i++)
            chars[i] = (char) (CHAR_START + i);
        paint.getTextWidths(chars, 0, CHAR_CNT, charWidths);
        float maxWidth = 0;
        for (float width : charWidths)
            maxWidth = Math.max(maxWidth, width);

        cellOffsetX = padX + strokeWidth / 2f;
        cellOffsetY = padY + strokeWidth / 2f;
        cellWidth = (float) Math.ceil(maxWidth + 2 * cellOffsetX);
        cellHeight = (float) Math.ceil(fontHeight + 2 * cellOffsetY);

        int textureSize = 64;
        int columns;
        while ((columns = (int) (textureSize / cellWidth)) == 0
                || Math.ceil((float) CHAR_CNT / columns) * cellHeight > textureSize)
            textureSize *= 2;

        Bitmap bitmap = Bitmap.createBitmap(textureSize, textureSize, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < CHAR_CNT; i++) {
            float cellX = (i % columns) * cellWidth;
            float cellY = (i / columns) * cellHeight;
            canvas.drawText(chars, i, 1, cellX + cellOffsetX, cellY + cellOffsetY - fm.top, paint);
        }
        texture = new Texture(glGraphics, bitmap);
        bitmap.recycle();

        for (int i = 0; i < CHAR_CNT; i++)
            charRegions[i] = new TextureRegion(texture, (i % columns) * cellWidth, (i / columns) * cellHeight,
                    cellWidth, cellHeight);
        fontPadY = padY;
    }

    /** Starts a pass in white. */
    public void begin() {
        begin(255, 255, 255, 1);
    }

    /** Starts a pass in the colour red, green, blue from 0 to 255, alpha from 0 to 1. */
    public void begin(float red, float green, float blue, float alpha) {
        glGraphics.getGL().glColor4f(red / 255, green / 255, blue / 255, alpha);
        batcher.beginBatch(texture);
    }

    /** Draws the pass and sets the colour back to white. */
    public void end() {
        batcher.endBatch();
        glGraphics.getGL().glColor4f(1, 1, 1, 1);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getCharHeight() {
        return fontHeight * scale;
    }

    float getLength(CharSequence text) {
        float length = 0;
        for (int i = 0; i < text.length(); i++)
            length += charWidths[charIndex(text.charAt(i))];
        return length * scale;
    }

    private static int charIndex(char c) {
        return c >= CHAR_START && c <= CHAR_END ? c - CHAR_START : '?' - CHAR_START;
    }

    /** (x, y) is the lower-left corner of the text. */
    public void draw(CharSequence text, float x, float y) {
        float width = cellWidth * scale;
        float height = cellHeight * scale;
        float centerX = x - cellOffsetX * scale + width / 2;
        float centerY = y - cellOffsetY * scale + height / 2;
        for (int i = 0; i < text.length(); i++) {
            int c = charIndex(text.charAt(i));
            batcher.drawSprite(centerX, centerY, width, height, charRegions[c]);
            centerX += charWidths[c] * scale;
        }
    }

    /** Centred on (x, y). */
    public void drawC(CharSequence text, float x, float y) {
        draw(text, x - getLength(text) / 2, y - getCharHeight() / 2);
    }

    /** Centred on x, with its bottom at y. */
    public void drawCX(CharSequence text, float x, float y) {
        draw(text, x - getLength(text) / 2, y);
    }

    /** Left edge at x, centred on y. */
    public void drawCY(CharSequence text, float x, float y) {
        draw(text, x, y - getCharHeight() / 2);
    }

    /**
     * Wraps the text between xLeft and xRight, breaking at spaces and at '\n', and centres each
     * line; the first line has its bottom at y, the next ones go down.
     */
    public void drawCentered(CharSequence text, float xLeft, float y, float xRight) {
        drawBlock(text, xLeft, y, xRight, false);
    }

    /**
     * Wraps the text as drawCentered does and spreads each wrapped line over the whole width; the
     * last line of each paragraph stays on the left.
     */
    public void drawJustified(CharSequence text, float xLeft, float y, float xRight) {
        drawBlock(text, xLeft, y, xRight, true);
    }

    private void drawBlock(CharSequence text, float xLeft, float y, float xRight, boolean justify) {
        float width = xRight - xLeft;
        float lineHeight = (fontHeight + fontPadY) * scale;
        float spaceWidth = getLength(" ");
        for (String paragraph : text.toString().split("\n", -1)) {
            String[] words = paragraph.split(" ", -1);
            int start = 0;
            while (start < words.length) {
                float lineLength = getLength(words[start]);
                int end = start + 1;
                while (end < words.length && lineLength + spaceWidth + getLength(words[end]) <= width) {
                    lineLength += spaceWidth + getLength(words[end]);
                    end++;
                }
                if (!justify) {
                    drawCX(String.join(" ", Arrays.copyOfRange(words, start, end)), (xLeft + xRight) / 2, y);
                } else {
                    float gap = end < words.length && end - start > 1
                            ? spaceWidth + (width - lineLength) / (end - start - 1) : spaceWidth;
                    float x = xLeft;
                    for (int i = start; i < end; i++) {
                        draw(words[i], x, y);
                        x += getLength(words[i]) + gap;
                    }
                }
                y -= lineHeight;
                start = end;
            }
        }
    }
}
