package com.pelrano.games.framework;

import android.content.Context;

public interface Audio {
    /** Each call builds a new Music on the asset file. */
    Music newMusic(String assetFile);

    Sound newSound(String assetFile);

    /** Builds the sound back end again, after release() or to start afresh. */
    void reload(Context context);

    /** Frees every sound of the back end. */
    void release();
}
