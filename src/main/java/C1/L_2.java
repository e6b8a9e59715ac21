package C1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's Adapter under its short names: a() counts the rows, f() makes a row's holder and
 * e() binds it; c() and d() tell the list that all rows, or one, changed.
 */
public abstract class L_2 extends RecyclerView.Adapter<m0_2> {
    public abstract int a();

    public abstract void e(m0_2 holder, int position);

    public abstract m0_2 f(ViewGroup parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(m0_2 holder, int position) {
        e(holder, position);
    }

    @Override
    public final m0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return f(parent);
    }

    public final void c() {
        notifyDataSetChanged();
    }

    public final void d(int position) {
        notifyItemChanged(position);
    }
}
