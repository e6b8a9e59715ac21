/*
 * Runnable with two modes. Mode 0 scrolls the RecyclerView and posts a mode 1 copy with the same
 * position and follow-up. Mode 1 focuses the item and runs the follow-up.
 */
package app.update;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Scrolls to a position first, then focuses the item once it has been laid out.
public final class ScrollAndFocusRunnable implements Runnable {

    public final RecyclerView recyclerView;

    public final int position;

    public final Runnable then;
    public final int mode;

    public ScrollAndFocusRunnable(RecyclerView recyclerView, int position, Runnable then, int mode) {
        this.mode = mode;
        this.recyclerView = recyclerView;
        this.position = position;
        this.then = then;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        switch (this.mode) {
            case 0:
                int position = this.position;
                recyclerView.scrollToPosition(position);
                // Posting defers the focus step until after the scroll has been laid out; focusing
                // straight away could find no view holder yet.
                recyclerView.post(new ScrollAndFocusRunnable(recyclerView, position, this.then, 1));
                return;
            default:
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(this.position);
                // A position that is still not laid out gives no holder; focus is then skipped,
                // but the follow-up still runs.
                View view = holder != null ? holder.itemView : null;
                if (view != null) {
                    view.requestFocus();
                }
                Runnable runnable = this.then;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
        }

    }
}
