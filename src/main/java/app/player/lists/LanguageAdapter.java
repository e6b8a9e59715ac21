/*
 * Shows one row per Language constant, with its flag and label, and sends row clicks to
 * MultiActionClickListener with kind 3. The row count comes from the enum, and binding maps each
 * position back to a language through its code.
 */
package app.player.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.databinding.LanguageItemBinding;
import com.fendenix.R;
import kotlin.jvm.internal.Intrinsics;
import app.locale.LanguageLookup;
import app.player.ui.MultiActionClickListener;
import app.ui.tabs.BindingViewHolder;
import app.ui.tabs.EventsCallbacks;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final EventsCallbacks callbacks;

    public LanguageAdapter(EventsCallbacks eventsCallbacks) {
        Intrinsics.checkNotNullParameter(eventsCallbacks, "eventsCallbacks");
        this.callbacks = eventsCallbacks;
    }

    @Override
    public final int getItemCount() {
        // Always the number of Language constants, five as declared.
        return Language.values().length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        LanguageLookup languageLookup = Language.LOOKUP;
        Language language = null;
        languageLookup.getClass();
        Language[] values = Language.values();
        int length = values.length;
        // Linear search for the constant whose code equals the position; with codes 0 to 4 and
        // five rows, every position finds one.
        for (int i = 0; i < length; i++) {
            Language candidate = values[i];
            if (candidate.code == position) {
                language = candidate;
                break;
            }
        }
        // A position with no matching code falls back to Arabic instead of failing.
        if (language == null) {
            language = Language.ARABIC;
        }
        ((LanguageItemBinding) languageViewHolder.binding).flag.setImageDrawable(AppCompatResources.getDrawable(languageViewHolder.context, language.iconRes));
        ((LanguageItemBinding) languageViewHolder.binding).name.setText(languageViewHolder.getString(language.labelRes));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_item, viewGroup, false);
        LinearLayout linearLayout = (LinearLayout) view;
        // missingId always holds the id being looked up, so the exception names the first missing child
        // view.
        int missingId = R.id.flag;
        ImageView flag = (ImageView) ViewBindings.findChildViewById(view, R.id.flag);
        if (flag != null) {
            missingId = R.id.name;
            AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.name);
            if (name != null) {
                // The root layout is passed twice, as the root and as the container that gets the
                // click listener.
                LanguageItemBinding binding = new LanguageItemBinding(linearLayout, linearLayout, flag, name);
                BindingViewHolder holder = new LanguageViewHolder(binding);
                ((LanguageItemBinding) holder.binding).container.setOnClickListener(new MultiActionClickListener(this, 3, holder));
                return holder;
            }
        }
        // Reached only when the flag or name view is missing from language_item.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
