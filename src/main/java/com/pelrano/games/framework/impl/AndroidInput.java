/*
 * Registers itself as the view's key and touch listener. It turns each Android event into a new
 * framework KeyEvent or TouchEvent and appends it to one of two lists, which getKeyEvents and
 * getTouchEvents drain. The callbacks and both getters lock on this object, so no event is lost or
 * returned twice between a copy and its clear.
 */
package com.pelrano.games.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.pelrano.games.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the key and touch events of a view on the UI thread and hands them to the render
 * thread. Every pointer going down or up gives a TOUCH_DOWN or TOUCH_UP, a move gives a
 * TOUCH_DRAGGED for each pointer.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
    private final List<KeyEvent> keyEventsBuffer = new ArrayList<>();
    private final List<TouchEvent> touchEventsBuffer = new ArrayList<>();

    public AndroidInput(View view) {
        // The view is made focusable and asks for focus because key events reach only the focused
        // view; without this no KeyEvent would be queued.
        view.setOnKeyListener(this);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        // An ACTION_MULTIPLE batch is neither queued nor consumed; of the other actions, anything
        // but ACTION_DOWN is queued as KEY_UP.
        if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
            return false;
        KeyEvent keyEvent = new KeyEvent();
        keyEvent.keyCode = keyCode;
        keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
        synchronized (this) {
            keyEventsBuffer.add(keyEvent);
        }
        // Back belongs to the game: the screens decide what it does.
        return keyCode == android.view.KeyEvent.KEYCODE_BACK;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The masked action drops the pointer index bits, so a second finger's ACTION_POINTER_DOWN
        // still matches its case. For that finger this queues one TOUCH_DOWN with its id and
        // pointerCount 2. ACTION_CANCEL and other actions queue nothing.
        int action = event.getActionMasked();
        int pointerCount = event.getPointerCount();
        synchronized (this) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    int index = event.getActionIndex();
                    boolean down = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
                    touchEventsBuffer.add(touchEvent(down ? TouchEvent.TOUCH_DOWN : TouchEvent.TOUCH_UP,
                            event, index, pointerCount));
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (int i = 0; i < pointerCount; i++)
                        touchEventsBuffer.add(touchEvent(TouchEvent.TOUCH_DRAGGED, event, i, pointerCount));
                    break;
            }
        }
        // Consuming every touch keeps the later moves and ups of a gesture coming to this
        // listener.
        return true;
    }

    /**
     * Coordinates are read by index but the pointer is stored by id, which stays the same for a
     * finger while indices shift. x and y are truncated to whole view pixels.
     */
    private static TouchEvent touchEvent(int type, MotionEvent event, int index, int pointerCount) {
        TouchEvent touchEvent = new TouchEvent();
        touchEvent.type = type;
        touchEvent.x = (int) event.getX(index);
        touchEvent.y = (int) event.getY(index);
        touchEvent.pointer = event.getPointerId(index);
        touchEvent.pointerCount = pointerCount;
        return touchEvent;
    }

    @Override
    public synchronized List<KeyEvent> getKeyEvents() {
        List<KeyEvent> keyEvents = new ArrayList<>(keyEventsBuffer);
        keyEventsBuffer.clear();
        return keyEvents;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> touchEvents = new ArrayList<>(touchEventsBuffer);
        touchEventsBuffer.clear();
        return touchEvents;
    }
}
