/*
 * Turns touches on the video into player actions and reaches the activity through the touch
 * listener it is given.
 */
package app.ui.tabs;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.player.ui.GestureTouchListener;

import com.fendenix.activities.PlayerActivity;

/** Touches on the video: a tap shows the controls, which hide again 5 s later. */
public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final GestureTouchListener touchListener;

    public PlayerGestureListener(GestureTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // GestureDetector.onTouchEvent hands this value back for the down event, reporting the
        // gesture as handled from its start.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // The activity is read from the touch listener on every tap.
        PlayerActivity.scheduleControlsHide(touchListener.activity);
        return true;
    }
}
