package C1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView's ViewHolder under its short name: s is the row's view, b() and c() its position. */
public abstract class m0_2 extends RecyclerView.ViewHolder {
    public final View s;

    public m0_2(View itemView) {
        super(itemView);
        this.s = itemView;
    }

    public final int b() {
        return getBindingAdapterPosition();
    }

    public final int c() {
        return getAbsoluteAdapterPosition();
    }
}
