package options;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.R;

/** Row of an option list: its label and the mark shown on the checked option. */
public final class TextOptionViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final View checkedIcon;

    public TextOptionViewHolder(View view) {
        super(view);
        this.label = view.findViewById(R.id.name);
        this.checkedIcon = view.findViewById(R.id.checkedIcon);
    }
}
