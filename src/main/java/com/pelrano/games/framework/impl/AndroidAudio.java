/*
 * Builds music and sounds from asset files. newMusic hands an open file descriptor to
 * AndroidMusic, and newSound loads the file into the shared SoundPool and wraps the sound id it
 * returns. reload releases any old pool and makes a new one with the context's assets, so sounds
 * made before a reload still hold the released pool. A failure to open an asset becomes a
 * RuntimeException that names the file.
 */
package com.pelrano.games.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.pelrano.games.framework.Audio;
import com.pelrano.games.framework.Music;
import com.pelrano.games.framework.Sound;

import java.io.IOException;

/**
 * Music streams through a MediaPlayer each; sounds share one SoundPool.
 */
public class AndroidAudio implements Audio {
    private AssetManager assets;
    private SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        // While this activity is in front, the volume keys adjust the music stream.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        reload(activity);
    }

    @Override
    public Music newMusic(String assetFile) {
        // The descriptor is closed when the method returns, after AndroidMusic's constructor has
        // run.
        try (AssetFileDescriptor assetDescriptor = assets.openFd(assetFile)) {
            return new AndroidMusic(assetDescriptor);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + assetFile + "'", e);
        }
    }

    @Override
    public Sound newSound(String assetFile) {
        try (AssetFileDescriptor assetDescriptor = assets.openFd(assetFile)) {
            // SoundPool.load returns the id at once and loads in the background; 0 is the priority
            // argument.
            return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 0));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + assetFile + "'", e);
        }
    }

    @Override
    public void reload(Context context) {
        release();
        assets = context.getAssets();
        // At most 20 streams play at the same time.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(20)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
    }

    @Override
    public void release() {
        // The null check lets release run before any pool exists, as it does when the constructor
        // first calls reload.
        if (soundPool != null)
            soundPool.release();
        soundPool = null;
    }
}
