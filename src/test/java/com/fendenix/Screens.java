package com.fendenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.update.AppPreferences;
import com.fendenix.activities.LoadingActivity;
import com.fendenix.activities.PlayerActivity;
import com.fendenix.db.AppDB;
import com.fendenix.models.Status;
import com.fendenix.models.stream.Stream;
import stubs.StandIns;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: run the main looper while the stand-ins answer, follow started activities, read and draw screens. */
public final class Screens {
    private Screens() { }

    /** A clean start for a test: no saved preferences, a new database (the app keeps both in static fields). */
    public static void reset() {
        AppPreferences.preferences.edit().clear().commit();
        if (AppDB.instance != null) {
            AppDB.instance.close();
            AppDB.instance = null;
        }
    }

    /**
     * Behind the activation gate: LoadingActivity started with the account status an active answer
     * would give (naming the playlist stand-in) syncs the catalogue; the PlayerActivity it starts
     * is started here too and returned, with its start-up (menu, last channel) done.
     */
    public static PlayerActivity syncAndStartPlayer(StandIns standIns) throws ClassNotFoundException {
        launch(new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class)
                .putExtra("account_status", new Status("ACTIVE", standIns.playlistUrl())));
        Intent player = nextStarted(60000);
        if (player == null || !player.getComponent().getClassName().equals(PlayerActivity.class.getName())) {
            throw new AssertionError("the sync did not start the player: " + player);
        }
        PlayerActivity activity = (PlayerActivity) launch(player);
        await(() -> false, 1000);
        return activity;
    }

    /** Runs the main looper until the condition holds (or the time is up); returns the condition. */
    public static boolean await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The next activity the app started, waiting for it; null if none. */
    public static Intent nextStarted(long millis) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /** Starts (creates, starts, resumes) the activity of the intent. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Presses and releases the key on the activity, letting focus and posted work settle before and after. */
    public static void key(Activity activity, int code) {
        await(() -> true, 0);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        await(() -> true, 0);
    }

    /** The row view at the position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        if (!await(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null, 20000)) {
            throw new AssertionError("no row " + position);
        }
        return holder[0].itemView;
    }

    /** The names of the streams, in list order. */
    public static List<String> streamNames(List<?> streams) {
        List<String> names = new ArrayList<>();
        for (Object stream : streams) names.add(((Stream) stream).getName());
        return names;
    }

    /** The texts the screen shows, in view order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the activity's window at 1280x720 into a PNG file. */
    public static void savePng(Activity activity, Path file) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 720);
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Files.createDirectories(file.getParent());
        try (FileOutputStream out = new FileOutputStream(file.toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
