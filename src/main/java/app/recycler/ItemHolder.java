package app.recycler;

import android.view.View;

/** The row holder of the adapters built on {@link ItemAdapter}; the same ViewHolder as C1.m0_2. */
public abstract class ItemHolder extends C1.m0_2 {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
