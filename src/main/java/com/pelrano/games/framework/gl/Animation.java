package com.pelrano.games.framework.gl;

public class Animation {
    /** The mode of getKeyFrame that stays on the last frame; any other mode loops. */
    static final int ANIMATION_NONLOOPING = 1;

    public final TextureRegion[] keyFrames;
    final float frameDuration;

    /** frameDuration is in seconds per frame. */
    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /** The frame at stateTime; a non-looping animation stays on its last frame. */
    public TextureRegion getKeyFrame(float stateTime, int mode) {
        int frameNumber = (int) (stateTime / frameDuration);

        if (mode == ANIMATION_NONLOOPING) {
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        } else {
            frameNumber = frameNumber % keyFrames.length;
        }
        return keyFrames[frameNumber];
    }
}
