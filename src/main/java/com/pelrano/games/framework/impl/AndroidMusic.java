/*
 * Plays one music asset through a MediaPlayer that is prepared synchronously on construction.
 * isPrepared records whether the player is ready, because after stop it must be prepared again
 * before start.
 */
package com.pelrano.games.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.pelrano.games.framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean isPrepared = false;

    AndroidMusic(AssetFileDescriptor assetDescriptor) {
        try {
            mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                    assetDescriptor.getStartOffset(), assetDescriptor.getLength());
            prepare();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music", e);
        }
    }

    private void prepare() throws IOException {
        mediaPlayer.prepare();
        isPrepared = true;
    }

    @Override
    public void play() {
        // Play while already playing does nothing. After a stop it prepares again first, and a
        // failure there becomes a RuntimeException.
        if (mediaPlayer.isPlaying())
            return;
        try {
            if (!isPrepared)
                prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't play music", e);
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    @Override
    public void stop() {
        // Clearing the flag makes the next play prepare the player again.
        mediaPlayer.stop();
        isPrepared = false;
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void dispose() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.stop();
        // After release, no further call on this object can play music.
        mediaPlayer.release();
    }
}
