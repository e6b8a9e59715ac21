/*
 * Robolectric tests of the player's main-menu entries for settings, languages, network speed and
 * reload. setUp starts StandIns from stubs/data and opens a synced PlayerActivity. Helpers click
 * menu rows by position, open the tab dialog, send key events to a dialog's window and pick a
 * language row. Assertions read the shown texts, preferences, the next started intent and the
 * database. The default Locale is saved at construction and restored in tearDown, because the
 * language test changes it for the whole JVM.
 */
package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.player.dialogs.NetworkStatsDialog;
import app.ui.dialogs.LanguageDialog;
import app.ui.tabs.TabbedDialogFragment;
import app.update.AppPreferences;
import app.util.NetworkUtils;

import com.fendenix.R;
import com.fendenix.Screens;
import com.fendenix.activities.LoadingActivity;
import com.fendenix.activities.PlayerActivity;
import com.fendenix.activities.StartActivity;
import com.fendenix.db.AppDB;
import com.zeugmasolutions.localehelper.LocaleHelper;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTrafficStats;

import stubs.StandIns;

/** The settings dialog, the language choice, reload and the network speed dialog, from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Adapter positions of the menu rows these tests click.
     */
    private static final int SETTINGS = 4, LANGUAGES = 5, SPEED_INFO = 6, RELOAD = 7;
    private final Locale locale = Locale.getDefault();
    private StandIns standIns;
    private PlayerActivity activity;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        standIns = StandIns.start(Path.of("stubs/data"));
        activity = Screens.syncAndStartPlayer(standIns);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        standIns.close();
    }

    private void clickMenu(int row) {
        // Clicks the row view at that adapter position in the main list.
        activity.getBinding().mainList.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Opens the Languages dialog from the menu and clicks the row at position; returns the texts the dialog showed. */
    private List<String> chooseLanguage(int position) {
        clickMenu(LANGUAGES);
        LanguageDialog dialog = activity.languageDialog.getValue();
        assertTrue(Screens.await(dialog::isShowing, 10000));
        // The dialog's texts are taken before the click, since choosing a language recreates the
        // activity.
        List<String> texts = Screens.texts(dialog.getWindow().getDecorView());
        // The dialog's list is the first child of its content view.
        RecyclerView list = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A Screens.await on a condition that is already true, with no wait, as after each action
        // whose effects the next lines read.
        Screens.await(() -> true, 0);
        return texts;
    }

    private Dialog openSettings() {
        clickMenu(SETTINGS);
        // The fragment's view must exist, not only the fragment, before its dialog is used.
        assertTrue(Screens.await(() -> activity.getTabDialog() != null && activity.getTabDialog().getView() != null, 10000));
        return activity.getTabDialog().getDialog();
    }

    private static void key(Dialog dialog, int keyCode) {
        // Only ACTION_DOWN is sent; the dialog acts on it.
        dialog.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        Screens.await(() -> true, 0);
    }

    /** Device info, the start-on-boot switch, an About link; left/right wrap between the tabs and Back closes. */
    @Test
    public void settingsDialogShowsDeviceInfoAndItsTabsWork() {
        Dialog dialog = openSettings();
        TabbedDialogFragment tabs = activity.getTabDialog();
        List<String> texts = Screens.texts(dialog.getWindow().getDecorView());
        // The text list is the failure message, so a failure shows every text found.
        assertTrue(texts.toString(), texts.contains("MAC Address \n" + NetworkUtils.getMacAddress(activity)));
        assertTrue(texts.contains("PIN Code " + activity.getIntent().getStringExtra("pin_key")));
        assertTrue(texts.contains("App Status ACTIVE"));
        Spanned status = (Spanned) ((TextView) dialog.findViewById(R.id.status)).getText();
        // The status text carries a ForegroundColorSpan, and its first span must be the green
        // colour.
        assertEquals(ContextCompat.getColor(activity, R.color.green),
                status.getSpans(0, status.length(), ForegroundColorSpan.class)[0].getForegroundColor());

        // Left from tab 0 wraps to tab 2, the last; right from there wraps to 0, and another right
        // gives tab 1.
        key(dialog, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(2, tabs.binding.pager.getCurrentItem());
        // The About link fires an ACTION_VIEW intent, which Robolectric records instead of
        // starting.
        dialog.findViewById(R.id.providerLink).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.vendor-site.example/", link.getDataString());

        key(dialog, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(0, tabs.binding.pager.getCurrentItem());
        key(dialog, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, tabs.binding.pager.getCurrentItem());
        // Tab 1 holds the start-on-boot switch; clicking it turns it on and stores start_on_boot,
        // the key that CheckedChangeListener kind 3 writes.
        dialog.findViewById(R.id.startOnBoot).performClick();
        assertTrue(AppPreferences.preferences.getBoolean("start_on_boot", false));

        key(dialog, KeyEvent.KEYCODE_BACK);
        assertFalse(dialog.isShowing());
        // Back dismisses the dialog and removes the fragment too.
        assertFalse(tabs.isAdded());
    }

    /** Log out: the confirm dialog clears the login flag and goes back to the activation screen. */
    @Test
    public void logOutReturnsToActivationScreen() {
        openSettings().findViewById(R.id.logout).performClick();
        Screens.await(() -> true, 0);
        // The settings' logout opens a confirm dialog, the latest one shown, whose own logout
        // button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.logout).performClick();
        // The default of true makes a missing key fail as well as a true one.
        assertFalse(AppPreferences.preferences.getBoolean("is_logged_in", true));
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Clear data empties the catalogue and reloads it as the RELOAD row does. */
    @Test
    public void clearDataEmptiesCatalogueAndReloads() {
        // Checked first, so the zero below shows the clearing and not an empty start.
        assertTrue(liveStreams() > 0);
        openSettings().findViewById(R.id.clearData).performClick();
        Intent next = Screens.nextStarted(10000);
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("reload_data", false));
        // Checked after the start of LoadingActivity is seen; by then the table is empty.
        assertEquals(0, liveStreams());
    }

    private static long liveStreams() {
        // Reads the row count with COUNT(*) and closes the cursor afterwards.
        android.database.Cursor cursor = AppDB.instance.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM live_streams");
        cursor.moveToFirst();
        long count = cursor.getLong(0);
        cursor.close();
        return count;
    }

    /**
     * Choosing Arabic stores the locale and recreates the player in it, in Arabic and laid out right to
     * left; a player paused while the locale changes recreates itself on resume; a later start is in Arabic.
     * Spanish likewise.
     */
    @Test
    public void languageChoiceRecreatesPlayerInIt() throws Exception {
        List<Activity> created = new ArrayList<>();
        // Every created activity is recorded, so the last entry is the newest, such as the player
        // recreated after a language choice.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { created.add(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        // Position 0 is Arabic; the dialog lists five languages in this order.
        assertEquals("[Arabic, English, Spanish, German, French]", chooseLanguage(0).toString());

        // LocaleHelper keeps the choice in its own preferences file, named after the class.
        assertEquals("ar", activity.getSharedPreferences(LocaleHelper.class.getName(), Context.MODE_PRIVATE).getString("Locale.Helper.Selected.Language", null));
        assertEquals("ar", Locale.getDefault().getLanguage());
        // The old player is destroyed and a new one is created in its place.
        assertTrue(activity.isDestroyed());
        Activity recreated = created.get(created.size() - 1);
        assertEquals("ar", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Arabic is written right to left, so the decor view's layout direction must be RTL.
        assertEquals(View.LAYOUT_DIRECTION_RTL, recreated.getWindow().getDecorView().getLayoutDirection());
        List<String> arabicMenu = List.of("البث المباشر", "أفلام", "مسلسلات", "الإعدادات", "اللغات");
        assertTrue(Screens.texts(recreated.getWindow().getDecorView()).containsAll(arabicMenu));

        // A second player is set up and paused while the default locale changes to English; on
        // resume it recreates itself, which adds one created activity.
        ActivityController<PlayerActivity> paused = Robolectric.buildActivity(PlayerActivity.class, activity.getIntent()).setup().pause();
        int before = created.size();
        Locale.setDefault(Locale.ENGLISH);
        paused.resume();
        Screens.await(() -> true, 0);
        assertEquals(before + 1, created.size());

        // a later start, as in a new process: the locale helper not yet set up, the system locale English
        Field initialized = LocaleHelper.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        Screens.reset();
        PlayerActivity later = Screens.syncAndStartPlayer(standIns);
        // The stored Arabic wins over the English default.
        assertTrue(Screens.texts(later.getWindow().getDecorView()).containsAll(arabicMenu));

        // Spanish by its standard code, whose texts are found
        activity = later;
        // Position 2 is Spanish; its menu texts must show in the newest activity.
        chooseLanguage(2);
        assertEquals("es", Locale.getDefault().getLanguage());
        assertTrue(Screens.texts(created.get(created.size() - 1).getWindow().getDecorView()).containsAll(List.of("TV en directo", "Ajustes", "Idiomas")));
    }

    /** Reload resets the restore points and the loaded flag and starts LoadingActivity, whose status check meets the refusal. */
    @Test
    public void reloadStartsLoadingWithResetPrefs() throws Exception {
        // commit writes at once, so the values are stored before the reload reads them.
        AppPreferences.preferences.edit().putInt("saved_category_index", 3).putInt("saved_stream_index", 2).commit();
        clickMenu(RELOAD);
        Intent next = Screens.nextStarted(10000);
        assertTrue(next.getBooleanExtra("reload_data", false));
        // Reload sets the restore points to 1 and 0 whatever they were, here 3 and 2.
        assertEquals(1, AppPreferences.preferences.getInt("saved_category_index", -1));
        assertEquals(0, AppPreferences.preferences.getInt("saved_stream_index", -1));
        assertFalse(AppPreferences.preferences.getBoolean("is_data_loaded", true));
        // The reload intent is launched; LoadingActivity's status check is refused and leads to
        // StartActivity.
        Screens.launch(next);
        assertEquals(StartActivity.class.getName(), Screens.nextStarted(20000).getComponent().getClassName());
    }

    /** The speed dialog and the info bar show the rate between two byte counts a second apart. */
    @Test
    public void speedDialogShowsRateFromTwoByteCounts() {
        clickMenu(SPEED_INFO);
        assertTrue(Screens.await(() -> activity.networkStatsDialog != null && activity.networkStatsDialog.isShowing(), 10000));
        // Two byte counts a second apart, 1,000,000 then 1,250,000, give 250,000 bytes in one
        // second. That is 250.0 KB, or 2,000,000 bits, 2.0 Mb, shown both as a total and as a
        // rate.
        ShadowTrafficStats.setTotalRxBytes(1_000_000);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Screens.await(() -> true, 0);
        ShadowTrafficStats.setTotalRxBytes(1_250_000);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Screens.await(() -> true, 0);
        NetworkStatsDialog dialog = activity.networkStatsDialog;
        assertEquals("[2.0 Mb, 250.0 KB, 2.0 Mbps, 250.0 KB/s]", Screens.texts(dialog.getWindow().getDecorView()).toString());
        // The info bar's download speed puts the same two values into the download_speed_format
        // string.
        assertEquals(activity.getString(R.string.download_speed_format, "2.0 Mb", "250.0 KB"), activity.getBinding().controls.downloadSpeed.getText().toString());
    }
}
