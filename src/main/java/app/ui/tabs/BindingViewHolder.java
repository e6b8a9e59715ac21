package app.ui.tabs;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A row holder over a view binding, with the row's context and resources at hand. */
public abstract class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public final Context context;
    public final Resources resources;

    public BindingViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = itemView.getContext();
        this.resources = context.getResources();
    }

    public final String getString(int resId) {
        return resources.getString(resId);
    }
}
