package com.pelrano.games.framework;

import java.util.List;

/**
 * Touch and key input of the game. Each getter hands out the events that arrived since its
 * previous call, so a second call in the same frame returns only newer events.
 */
public interface Input {
    class KeyEvent {
        public static final int KEY_DOWN = 0;
        public static final int KEY_UP = 1;

        public int type;
        /** The Android key code, e.g. 4 for Back. */
        public int keyCode;
    }

    class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type;
        /** View pixels, origin top-left, y down. */
        public int x, y;
        /** Id of the pointer that went down, up or moved. */
        public int pointer;
        /** Pointers on the screen in this event, counting the one going up or down. */
        public int pointerCount;
    }

    List<KeyEvent> getKeyEvents();

    List<TouchEvent> getTouchEvents();
}
