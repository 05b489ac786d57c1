/*
 * Plays a sound already loaded into a shared SoundPool and keeps the stream id of the latest play,
 * so pause reaches only that most recent playback.
 */
package com.pelrano.games.framework.impl;

import android.media.SoundPool;

import com.pelrano.games.framework.Sound;

public class AndroidSound implements Sound {
    private final SoundPool soundPool;
    private final int soundId;
    private int streamId;

    AndroidSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    @Override
    public void play(float volume) {
        streamId = soundPool.play(soundId, volume, volume, 0, 0, 1);
    }

    @Override
    public void pause() {
        soundPool.pause(streamId);
    }
}
