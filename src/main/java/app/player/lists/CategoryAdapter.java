/*
 * Feeds the player's category list with a favourites row, an optional still-watching row and then
 * the given categories, each drawn in a row inflated from category_item. setCategories rebuilds
 * items and the selection, and onBindViewHolder draws each row from items, selectedIndex and
 * highlighted. onCreateViewHolder hands row clicks to MultiActionClickListener and, in television
 * mode, long presses to ItemLongClickListener. A long press copies the current order into
 * savedItems, sets editing and highlights the pressed row, so these public fields are shared with
 * that listener.
 */
package app.player.lists;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.CategoryItemBinding;
import com.fendenix.R;
import kotlin.jvm.internal.Intrinsics;
import app.player.ui.MultiActionClickListener;
import app.ui.tabs.BindingViewHolder;
import app.ui.tabs.CategoryEvents;
import app.ui.tabs.EventsCallbacks;
import app.update.AppPreferences;

import com.fendenix.custom.AutoScrollingTextView;
import com.fendenix.models.stream.Category;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CategoryEvents {
    public final EventsCallbacks callbacks;
    /**
     * Snapshot of items taken when a long press starts a move, so the order from before the move
     * stays available.
     */
    public final ArrayList savedItems = new ArrayList();
    /**
     * Rows in display order: favourites always at 0, the still-watching row at 1 when present,
     * then the categories.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Row that shows the moving indicator; -1 matches no position, so no row shows it.
     */
    public int highlighted = -1;
    /**
     * Row drawn as selected; it is 0, the favourites row, until setCategories sets it.
     */
    public int selectedIndex;
    /**
     * Set to true by a long press that starts a move; nothing here sets it back.
     */
    public boolean editing = false;

    public CategoryAdapter(EventsCallbacks eventsCallbacks) {
        Intrinsics.checkNotNullParameter(eventsCallbacks, "eventsCallbacks");
        this.callbacks = eventsCallbacks;
    }

    @Override
    public final int getItemCount() {
        // Counts every row, the favourites and still-watching rows included.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String title;
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        // Only the row at selectedIndex is marked selected, and every other row is cleared on
        // bind, so a recycled view never keeps an old selection.
        boolean selected = this.selectedIndex == position;
        View view = categoryViewHolder.itemView;
        view.setSelected(selected);
        CategoryItemBinding binding = (CategoryItemBinding) categoryViewHolder.binding;
        // The indicator is hidden on every other row, so a recycled view drops it too.
        binding.movingIndicator.setVisibility(position == this.highlighted ? View.VISIBLE : View.GONE);
        Category category = (Category) this.items.get(position);
        binding.count.setText(String.valueOf(category.getStreamsCount()));
        final AppCompatTextView number = binding.number;
        final AppCompatImageView move = binding.move;
        // The two fixed rows hide their number and move icon and take a title from resources
        // instead of the category name.
        if (category.isFavorite()) {
            view.setTag("favs");
            Intrinsics.checkNotNullExpressionValue(number, "number");
            number.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(move, "move");
            move.setVisibility(View.GONE);
            title = categoryViewHolder.getString(R.string.favorites);
        } else if (category.isStillWatching()) {
            view.setTag("watching");
            Intrinsics.checkNotNullExpressionValue(number, "number");
            number.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(move, "move");
            move.setVisibility(View.GONE);
            title = categoryViewHolder.getString(R.string.still_watching);
        } else {
            // Numbers skip the fixed rows: without still-watching, position 1 shows 1; with it,
            // position 2 shows 2 - 1 = 1.
            number.setText(String.valueOf(position - (hasStillWatching() ? 1 : 0)));
            Intrinsics.checkNotNullExpressionValue(number, "number");
            number.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(move, "move");
            move.setVisibility(View.VISIBLE);
            title = category.getName();
        }
        binding.name.setText(title);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item, viewGroup, false);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
        // missingId always holds the id being looked up, so the exception names the first missing child
        // view.
        int missingId = R.id.count;
        AppCompatTextView count = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.count);
        if (count != null) {
            missingId = R.id.movingIndicator;
            AppCompatImageView movingIndicator = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.movingIndicator);
            if (movingIndicator != null) {
                missingId = R.id.move;
                AppCompatImageView move = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.move);
                if (move != null) {
                    missingId = R.id.name;
                    AutoScrollingTextView name = (AutoScrollingTextView) ViewBindings.findChildViewById(view, R.id.name);
                    if (name != null) {
                        missingId = R.id.number;
                        AppCompatTextView number = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.number);
                        if (number != null) {
                            // The root layout is passed twice, as the root and as the container
                            // that gets the listeners below.
                            CategoryItemBinding binding = new CategoryItemBinding(linearLayoutCompat, linearLayoutCompat, count, movingIndicator, move, name, number);
                            BindingViewHolder holder = new CategoryViewHolder(binding);
                            ((CategoryItemBinding) holder.binding).container.setOnClickListener(new MultiActionClickListener(this, 1, holder));
                            Context context = holder.context;
                            Intrinsics.checkNotNullParameter(context, "<this>");
                            // getSystemService may return null, and then no long-press listener is
                            // set.
                            UiModeManager manager = (UiModeManager) ContextCompat.getSystemService(context, UiModeManager.class);
                            // Long-press reordering is offered only in television UI mode.
                            if (manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                                ((CategoryItemBinding) holder.binding).container.setOnLongClickListener(new ItemLongClickListener(holder, 0, this));
                            }
                            return holder;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * True only when row 1 exists and is the still-watching row; with fewer than two rows, index 1
     * is never read.
     */
    public final boolean hasStillWatching() {
        return this.items.size() > 1 && ((Category) this.items.get(1)).isStillWatching();
    }

    /**
     * selection is the wanted selection. favoritesCount goes to the favourites row and
     * stillWatchingCount to the still-watching row. stillWatchingCount == -1 leaves the
     * still-watching row out.
     */
    public final void setCategories(List categories, int selection, int favoritesCount, int stillWatchingCount) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        // Rows are rebuilt from nothing, so nothing from the previous list stays.
        this.items.clear();
        // Clearing savedItems drops any edit snapshot taken from the previous list.
        this.savedItems.clear();
        Category.Companion companion = Category.Companion;
        this.items.add(companion.favorites(favoritesCount));
        if (stillWatchingCount != -1) {
            this.items.add(companion.stillWatching(stillWatchingCount));
        }
        this.items.addAll(categories);
        // A saved live index counts the favourites row, so with 3 categories it runs up to 3.
        if (selection > categories.size()) {
            // The first category is stored and selected: 1 without still watching and 2 with it.
            selection = stillWatchingCount == -1 ? 1 : 2;
            AppPreferences.preferences.edit().putInt("saved_category_index", selection).apply();
        }
        // A selection within range is kept: for example, 2 with 3 categories stays 2.
        this.selectedIndex = selection;
    }
}
