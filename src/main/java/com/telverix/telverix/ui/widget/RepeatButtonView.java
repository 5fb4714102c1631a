/*
 * A touch-down records the start time, resets the count and posts the repeater runnable, which
 * fires the listener and reposts itself every `interval` milliseconds. A touch-up or cancel
 * removes the runnable, which ends the chain. Each listener call gets the time since the press and
 * a zero-based repeat count.
 */
package com.telverix.telverix.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * 按住时重复触发的按钮：按下即触发一次，之后每隔 interval 毫秒触发一次，直到松开
 */
public class RepeatButtonView extends AppCompatImageButton {

    public interface RepeatListener {
        void onRepeat(View v, long duration, int repeatCount);
    }

    private RepeatListener listener;
    /**
     * This 500 ms default stays in effect until setRepeatListener replaces it.
     */
    private long interval = 500;
    private long startTime;
    private int repeatCount;

    /**
     * The runnable reposts itself after each fire, so it stops only when removeCallbacks removes
     * it.
     */
    private final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            fire();
            postDelayed(this, interval);
        }
    };

    public RepeatButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setLongClickable(true);
    }

    public void setRepeatListener(RepeatListener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = event.getEventTime();
                repeatCount = 0;
                setPressed(true);
                // Posting instead of calling fire directly runs the first call on the next pass of
                // the message loop.
                post(repeater);
                // Returning true consumes the gesture, so the later up or cancel event reaches
                // this method.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(repeater);
                setPressed(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void fire() {
        if (listener != null) {
            // The event time and uptimeMillis use the same clock, so the duration is in
            // milliseconds since the press. With a 500 ms interval, the third call reports about
            // 1000 and a repeatCount of 2.
            listener.onRepeat(this, android.os.SystemClock.uptimeMillis() - startTime, repeatCount++);
        }
    }
}
