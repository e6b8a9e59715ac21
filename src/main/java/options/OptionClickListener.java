package options;

import android.view.View;

import app.player.lists.SubMenuAdapter;

/** Click on an option row: that row becomes the checked one, and both rows are redrawn. */
public final class OptionClickListener implements View.OnClickListener {
    public final SubMenuAdapter adapter;
    public final int position;

    public OptionClickListener(SubMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int previous = adapter.selectedPosition;
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(position);
    }
}
