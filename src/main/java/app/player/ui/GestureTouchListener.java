/*
 * Passes every touch event on a view to a GestureDetector whose listener is a
 * PlayerGestureListener built around this object. Before each event is passed on, the listener
 * asks the view's parent not to intercept touches.
 */
package app.player.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import app.ui.tabs.PlayerGestureListener;

import com.fendenix.activities.PlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements View.OnTouchListener {

    public final PlayerActivity activity;

    public final GestureDetector detector;

    public GestureTouchListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;

        Intrinsics.checkNotNullParameter(playerActivity, "activity");
        this.detector = new GestureDetector(playerActivity, new PlayerGestureListener(this));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                // The request is repeated on every event, so an enclosing scrolling parent cannot
                // take over the gesture partway through.
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // The detector's return value tells Android whether the event was consumed, which decides
        // whether this view keeps receiving the rest of the gesture.
        return detector.onTouchEvent(motionEvent);
    }

}
