package app.ui.tabs;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spreads the main menu's rows over the list's height: a gap of spacing below every row but the last. */
public final class MenuSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int itemCount;

    public MenuSpacingDecoration(int spacing, int itemCount) {
        this.spacing = spacing;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) < itemCount - 1) {
            outRect.bottom = spacing;
        }
    }
}
