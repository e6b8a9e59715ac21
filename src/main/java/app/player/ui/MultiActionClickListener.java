/*
 * Routes clicks from many player widgets through one listener and picks the behavior by the action
 * code given at construction. The source and extra fields carry the objects each action needs and
 * are cast on click, so an action paired with the wrong types fails with a ClassCastException. The
 * selection actions 1, 4, 5 and 6 follow one order: remember the old index, store the new one,
 * notify both rows, then hand the chosen item to the PlayerActivity reached through the adapter's
 * callbacks. Slow work is launched as coroutines on the IO dispatcher.
 */
package app.player.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.SearchBinding;
import app.locale.ActivityLocaleState;
import app.player.lists.CategoryAdapter;
import app.player.lists.CategoryViewHolder;
import app.player.lists.EpisodeAdapter;
import app.player.lists.StreamItemViewHolder;
import app.player.lists.Language;
import app.player.lists.LanguageAdapter;
import app.player.lists.LanguageViewHolder;
import app.player.lists.LiveStreamAdapter;
import app.player.lists.LiveStreamViewHolder;
import app.player.lists.MainMenuAdapter;
import app.player.lists.MainMenuItem;
import app.player.lists.MainMenuViewHolder;
import app.player.lists.SeasonViewHolder;
import app.player.lists.SeriesSeasonAdapter;
import app.player.lists.StreamListAdapter;
import app.player.lists.StreamRowViewHolder;
import app.ui.tabs.EventsCallbacks;
import app.update.AppPreferences;
import app.update.UpdateManager;

import com.fendenix.activities.PlayerActivity;
import com.fendenix.activities.StartActivity;
import com.fendenix.models.stream.Category;
import com.fendenix.models.stream.Stream;
import com.fendenix.models.stream.live.LiveStream;
import com.fendenix.models.stream.series.SeriesData;
import com.fendenix.models.stream.series.SeriesSeason;
import com.fendenix.models.stream.series.SeriesStream;
import com.zeugmasolutions.localehelper.LocaleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import launching.Launcher;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 logs out, 1 is a category, 2 a live stream, 3 a language, 4
     * a main menu item, 5 a stream grid item, 6 a season, 7 search, 8 an episode row, and any
     * other value starts an app update.
     */
    public final int action;
    public final Object source;
    public final Object extra;

    public MultiActionClickListener(Object source, int action, Object extra) {
        this.action = action;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Shared scratch index. Action 4 relies on it still being 0 when its lookup loop starts,
        // which holds because only one branch runs per click.
        int i = 0;
        Object extra = this.extra;
        Object source = this.source;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter((androidx.appcompat.app.AlertDialog)source, "$dialog");
                Intrinsics.checkNotNullParameter((PlayerActivity)extra, "this$0");
                ((androidx.appcompat.app.AlertDialog)source).dismiss();
                // Clears the saved login flag, then replaces this activity with the start screen.
                // finish removes the player from the back stack.
                AppPreferences.preferences.edit().putBoolean("is_logged_in", false).apply();
                ((PlayerActivity)extra).startActivity(new Intent((PlayerActivity)extra, StartActivity.class));
                ((PlayerActivity)extra).finish();
            break;
            case 1:
                final CategoryAdapter categoryAdapter = (CategoryAdapter)source;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                final CategoryViewHolder categoryViewHolder = (CategoryViewHolder)extra;
                Intrinsics.checkNotNullParameter(categoryViewHolder, "this$1");
                // The old index is kept so that both the previously selected row and the new one
                // are rebound.
                i = categoryAdapter.selectedIndex;
                categoryAdapter.selectedIndex = categoryViewHolder.getBindingAdapterPosition();
                categoryAdapter.notifyItemChanged(i);
                categoryAdapter.notifyItemChanged(categoryAdapter.selectedIndex);
                // The lookup uses the new selection. A holder no longer bound to the adapter
                // reports NO_POSITION (-1), and the get then throws.
                Object categoryItem = categoryAdapter.items.get(categoryAdapter.selectedIndex);
                Intrinsics.checkNotNullExpressionValue(categoryItem, "get(...)");
                final Category category = (Category)categoryItem;
                final PlayerActivity playerActivity = (PlayerActivity)categoryAdapter.callbacks;
                CategoryAdapter activityCategories = playerActivity.categoryAdapter;
                // When not editing and a category is highlighted, the click only clears the
                // highlight and runs CategorySorter over the whole category list; it does not load
                // the clicked category. In every other case, the clicked category's streams are
                // loaded.
                if (!activityCategories.editing) {
                    int highlighted = activityCategories.highlighted;
                    if (highlighted != -1) {
                        activityCategories.highlighted = -1;
                        activityCategories.notifyItemChanged(highlighted);
                        final ArrayList items = activityCategories.items;
                        final PlayerActivity categoriesActivity = (PlayerActivity)activityCategories.callbacks;
                        Intrinsics.checkNotNullParameter(items, "categories");
                        // This job uses a fresh IO scope rather than the activity's lifecycle
                        // scope, so it is not cancelled when the activity is destroyed.
                        Launcher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, (scope, c) -> new CategorySorter(categoriesActivity, items).sort(c), 3);
                    } else {
                        // Runs within the activity's lifecycle scope, so the load is cancelled if
                        // the activity is destroyed.
                        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(playerActivity), Dispatchers.getIO(), (scope, c) -> new CategoryStreamLoader(playerActivity, category).invoke(c), 2);
                    }
                } else {
                    Launcher.launch(LifecycleOwnerKt.getLifecycleScope(playerActivity), Dispatchers.getIO(), (scope, c) -> new CategoryStreamLoader(playerActivity, category).invoke(c), 2);
                }
            break;
            case 2:
                final LiveStreamAdapter liveStreamAdapter = (LiveStreamAdapter)source;
                Intrinsics.checkNotNullParameter(liveStreamAdapter, "this$0");
                final LiveStreamViewHolder liveStreamViewHolder = (LiveStreamViewHolder)extra;
                Intrinsics.checkNotNullParameter(liveStreamViewHolder, "this$1");
                // lastIndex records the clicked position before the comparison below reads it
                // back.
                i = liveStreamViewHolder.getBindingAdapterPosition();
                liveStreamAdapter.lastIndex = i;
                Object streamItem = liveStreamAdapter.streams.get(i);
                Intrinsics.checkNotNullExpressionValue(streamItem, "get(...)");
                LiveStream liveStream = (LiveStream)streamItem;
                // After a full-play click, selectedIndex is -1. The next click on any row,
                // including the same one, therefore starts a preview again.
                int previousIndex = liveStreamAdapter.selectedIndex;
                final int clickedIndex = liveStreamAdapter.lastIndex;
                final EventsCallbacks streamCallbacks = liveStreamAdapter.callbacks;
                View previewLayout;
                // A second click on the previewed stream starts full playback
                if (previousIndex == clickedIndex) {
                    liveStreamAdapter.selectedIndex = -1;
                    final PlayerActivity previewActivity = (PlayerActivity)streamCallbacks;
                    androidx.media3.exoplayer.ExoPlayer player = previewActivity.previewPlayer;
                    if (player != null) {
                        // The preview is stopped before full playback starts; a null preview
                        // player is skipped.
                        player.stop();
                    }

                    previewLayout = previewActivity.getBinding().playerPreviewLayout;
                    Intrinsics.checkNotNullExpressionValue(previewLayout, "playerPreviewLayout");
                    // INVISIBLE hides the preview but keeps its layout space.
                    previewLayout.setVisibility(View.INVISIBLE);
                    final PlayerView previewView = previewActivity.getBinding().playerPreview;
                    Intrinsics.checkNotNullExpressionValue(previewView, "playerPreview");
                    previewView.setVisibility(View.INVISIBLE);
                    // The category lookup runs in the background, while playStream starts playback
                    // from the click thread right away.
                    Launcher.launch(LifecycleOwnerKt.getLifecycleScope(previewActivity), Dispatchers.getIO(), (scope, c) -> new StreamCategoryLoader(previewActivity, liveStream).invoke(c), 2);
                    previewActivity.playStream(liveStream, true);
                } else {
                    liveStreamAdapter.selectedIndex = clickedIndex;
                    final PlayerActivity previewActivity = (PlayerActivity)streamCallbacks;
                    previewLayout = previewActivity.getBinding().playerPreviewLayout;
                    Intrinsics.checkNotNullExpressionValue(previewLayout, "playerPreviewLayout");
                    previewLayout.setVisibility(View.VISIBLE);
                    final PlayerView previewView = previewActivity.getBinding().playerPreview;
                    Intrinsics.checkNotNullExpressionValue(previewView, "playerPreview");
                    previewView.setVisibility(View.VISIBLE);
                    // The stream URL is built with the user's credentials and played progressively
                    // over HTTP using default data source settings.
                    final Uri streamUri = Uri.parse(liveStream.getStreamUri(previewActivity, previewActivity.getUserAuth()));
                    final ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(streamUri));
                    final androidx.media3.exoplayer.ExoPlayer previewPlayer = previewActivity.previewPlayer;
                    if (previewPlayer != null) {
                        List mediaSources = Collections.singletonList(mediaSource);
                        // Passing true resets the position, so the newly clicked stream does not
                        // inherit the previous stream's playback time.
                        previewPlayer.setMediaSources(mediaSources, true);
                    }

                    androidx.media3.exoplayer.ExoPlayer player = previewActivity.previewPlayer;
                    if (player != null) {
                        // prepare starts loading. With a null preview player, the pane becomes
                        // visible but nothing plays.
                        player.prepare();
                    }
                }
            break;
            case 3:
                final LanguageAdapter languageAdapter = (LanguageAdapter)source;
                Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
                final LanguageViewHolder languageViewHolder = (LanguageViewHolder)extra;
                Intrinsics.checkNotNullParameter(languageViewHolder, "this$1");
                // The absolute position is matched against each Language's code. For example,
                // clicking the third row (position 2) picks the language whose code is 2.
                int position = languageViewHolder.getAbsoluteAdapterPosition();
                Language[] languages = Language.values();
                int length = languages.length;
                int index = 0;
                Language language;
                // Find the language at the clicked position, Arabic if none matches
                while (true) {
                    if (index >= length) {
                        language = Language.ARABIC;
                        break;
                    }
                    language = languages[index];
                    if (language.code == position) {
                        break;
                    }
                    index++;
                }
                final PlayerActivity languageActivity = (PlayerActivity)languageAdapter.callbacks;
                final String languageTag = language.languageTag;
                Intrinsics.checkNotNullParameter(languageTag, "languageCode");
                // The dialog is dismissed first because recreate below tears down this activity
                // and its windows.
                languageActivity.languageDialog.getValue().dismiss();
                final Locale locale = new Locale(languageTag);
                final ActivityLocaleState localeDelegate = languageActivity.localeHelper;
                // Language and country are saved in the preferences file named after
                // LocaleHelper's class so the choice persists.
                final SharedPreferences sharedPreferences = languageActivity.getSharedPreferences(LocaleHelper.class.getName(), Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                sharedPreferences.edit().putString("Locale.Helper.Selected.Language", locale.getLanguage()).putString("Locale.Helper.Selected.Country", locale.getCountry()).apply();
                // The JVM default, the helper's locale and the delegate's locale are all set
                // before recreate reloads the activity's resources.
                Locale.setDefault(locale);
                LocaleHelper.INSTANCE.setLocale(languageActivity, locale);
                localeDelegate.locale = locale;
                languageActivity.recreate();
            break;
            case 4:
                final MainMenuAdapter mainMenuAdapter = (MainMenuAdapter)source;
                Intrinsics.checkNotNullParameter(mainMenuAdapter, "this$0");
                final MainMenuViewHolder menuHolder = (MainMenuViewHolder)extra;
                Intrinsics.checkNotNullParameter(menuHolder, "this$1");

                mainMenuAdapter.showHotIndicator = true;
                final int previousMenuIndex = mainMenuAdapter.selectedIndex;
                mainMenuAdapter.selectedIndex = menuHolder.getBindingAdapterPosition();
                mainMenuAdapter.notifyItemChanged(previousMenuIndex);
                mainMenuAdapter.notifyItemChanged(mainMenuAdapter.selectedIndex);
                int selected = mainMenuAdapter.selectedIndex;
                MainMenuItem[] menuItems = MainMenuItem.values();
                int itemCount = menuItems.length;
                MainMenuItem menuItem;
                // Find the menu item at the selected position, settings if none matches
                while (true) {
                    if (i >= itemCount) {
                        menuItem = MainMenuItem.SETTINGS;
                        break;
                    }
                    menuItem = menuItems[i];
                    if (menuItem.index == selected) {
                        break;
                    }
                    i++;
                }
                // Pending callbacks on the menu handler are cleared so that earlier delayed menu
                // work does not run after this choice.
                final PlayerActivity menuActivity = (PlayerActivity)mainMenuAdapter.callbacks;
                final Handler handler = menuActivity.menuHandler;
                handler.removeCallbacksAndMessages(null);
                final MainMenuItem chosenItem = menuItem;
                // chosenItem copies menuItem into a final local so the lambda can capture it.
                Launcher.launch(LifecycleOwnerKt.getLifecycleScope(menuActivity), Dispatchers.getIO(), (scope, c) -> new LoadPlayerDataTask(chosenItem, menuActivity).load(c), 2);
            break;
            case 5:
                final StreamListAdapter streamListAdapter = (StreamListAdapter)source;
                Intrinsics.checkNotNullParameter(streamListAdapter, "this$0");
                final StreamItemViewHolder gridStreamViewHolder = (StreamItemViewHolder)extra;
                Intrinsics.checkNotNullParameter(gridStreamViewHolder, "this$1");
                // Uses the same selection swap as action 1, then plays the stream at the new index
                // right away, with no preview step.
                final int previousStreamIndex = streamListAdapter.selectedIndex;
                streamListAdapter.selectedIndex = gridStreamViewHolder.getBindingAdapterPosition();
                streamListAdapter.notifyItemChanged(previousStreamIndex);
                streamListAdapter.notifyItemChanged(streamListAdapter.selectedIndex);
                Object gridItem = streamListAdapter.streams.get(streamListAdapter.selectedIndex);
                Intrinsics.checkNotNullExpressionValue(gridItem, "get(...)");
                final Stream stream = (Stream)gridItem;
                ((PlayerActivity)streamListAdapter.callbacks).playStream(stream, true);
            break;
            case 6:
                final SeriesSeasonAdapter seasonAdapter = (SeriesSeasonAdapter)source;
                Intrinsics.checkNotNullParameter(seasonAdapter, "this$0");
                final SeasonViewHolder seasonViewHolder = (SeasonViewHolder)extra;
                Intrinsics.checkNotNullParameter(seasonViewHolder, "this$1");
                final int previousSeasonIndex = seasonAdapter.selectedIndex;
                seasonAdapter.selectedIndex = seasonViewHolder.getBindingAdapterPosition();
                seasonAdapter.notifyItemChanged(previousSeasonIndex);
                seasonAdapter.notifyItemChanged(seasonAdapter.selectedIndex);
                Object seasonItem = seasonAdapter.seasons.get(seasonAdapter.selectedIndex);
                Intrinsics.checkNotNullExpressionValue(seasonItem, "get(...)");
                final SeriesSeason season = (SeriesSeason)seasonItem;

                // seriesData is a late-initialised property. Clicking a season before it is set
                // throws UninitializedPropertyAccessException.
                SeriesData seriesData = seasonAdapter.seriesData;
                if (seriesData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seriesData");
                    throw null;
                }

                final int seasonNumber = season.getSeasonNumber();
                final PlayerActivity seasonActivity = (PlayerActivity)seasonAdapter.callbacks;
                // The last stopped stream comes from the activity's season adapter and is handed
                // to the episode adapter together with the series info.
                final SeriesStream lastStream = seasonActivity.seasonAdapter.lastStoppedStream;
                final EpisodeAdapter episodeAdapter = seasonActivity.episodeAdapter;

                episodeAdapter.stream = lastStream;
                episodeAdapter.series = seriesData.getInfo();
                final ArrayList episodes = episodeAdapter.episodes;
                // The episode list is cleared and refilled in place, so the adapter keeps the same
                // list object.
                episodes.clear();

                // Episodes are keyed by the season number as a string; for example, season 2 reads
                // key "2". A missing key gives an empty list instead of null.
                List seasonEpisodes = seriesData.getEpisodes().get(String.valueOf(seasonNumber));
                if (seasonEpisodes == null) {
                    seasonEpisodes = EmptyList.INSTANCE;
                }

                episodes.addAll(seasonEpisodes);
                // Resume at the last watched episode when it belongs to this season
                int episodeIndex;
                if (lastStream != null && lastStream.getLastStopEpisode() != 0 && lastStream.getLastStopSeason() == seasonNumber) {
                    // Episode numbers are 1-based, so stopping at episode 5 of this season selects
                    // index 4. An episode value of 0 falls back to index 0.
                    episodeIndex = lastStream.getLastStopEpisode() - 1;
                } else {
                    episodeIndex = 0;
                }

                episodeAdapter.selectedIndex = episodeIndex;
                // The whole list was replaced, so every row is rebound.
                episodeAdapter.notifyDataSetChanged();
                // With the episodes flag false, a vertical list is used. With it true, a grid is
                // used whose columns are the screen width in dp divided by 250, rounded: 1920 px
                // at density 2 is 960 dp, giving 3.84 and so 4 columns.
                seasonActivity.getBinding().streamsList.setLayoutManager(!AppPreferences.preferences.getBoolean("series_episodes_list_view_mode", false) ? new LinearLayoutManager(seasonActivity) : new GridLayoutManager(seasonActivity, (int)(0.5 + seasonActivity.getResources().getDisplayMetrics().widthPixels / seasonActivity.getResources().getDisplayMetrics().density / 250.0f)));
                seasonActivity.setScreen(PlayerScreen.SEASONS_WITH_EPISODES);
            break;
            case 7:
                final SearchBinding searchBinding = (SearchBinding)source;
                Intrinsics.checkNotNullParameter(searchBinding, "$this_with");
                final Function2 startSearch = (Function2)extra;
                Intrinsics.checkNotNullParameter(startSearch, "$startSearch");
                final String query = String.valueOf(searchBinding.searchInput.getText());
                // Whitespace-only queries are ignored; the untrimmed text is passed to the search
                // callback.
                if (!StringsKt.isBlank(query)) {
                    startSearch.invoke(searchBinding, query);
                }
            break;
            case 8:
                final Function1 onItemClick = (Function1)source;
                Intrinsics.checkNotNullParameter(onItemClick, "$onItemClick");
                final StreamRowViewHolder episodeViewHolder = (StreamRowViewHolder)extra;
                Intrinsics.checkNotNullParameter(episodeViewHolder, "this$0");
                // The callback gets the absolute position, which counts across any concatenated
                // adapters rather than only this one.
                onItemClick.invoke(episodeViewHolder.getAbsoluteAdapterPosition());
            break;
            default:
                {
                    final androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog)source;
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    final UpdateManager updateManager = (UpdateManager)extra;
                    Intrinsics.checkNotNullParameter(updateManager, "this$0");
                    // Dismisses the prompt before handing off to the update manager; return leaves
                    // onClick directly.
                    dialog.dismiss();
                    updateManager.startUpdate();
                    return;
                }
        }
    }
}
