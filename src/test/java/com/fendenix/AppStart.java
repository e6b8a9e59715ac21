package com.fendenix;

import android.app.Activity;
import android.content.Intent;

import com.fendenix.activities.LoadingActivity;
import com.fendenix.models.Status;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.StandIns;

/**
 * The start command (README): starts the stand-ins, launches the manifest's launcher activity,
 * follows the activities it starts and, for each screen, prints its texts and saves a PNG in
 * target/screens. With -Dstart.list=true the launch carries the account status that an active
 * answer would give (the try begins behind the activation gate), naming the playlist stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        try (StandIns standIns = StandIns.start(Path.of(System.getProperty("start.data", "stubs/data")))) {
            Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.fendenix", LoadingActivity.class.getName());
            if (Boolean.getBoolean("start.list")) intent.putExtra("account_status", new Status("ACTIVE", standIns.playlistUrl()));
            for (int screen = 1; intent != null && screen <= 5; screen++) {
                Activity activity = Screens.launch(intent);
                Screens.await(() -> false, 3000);
                String name = screen + "-" + activity.getClass().getSimpleName();
                System.out.println("== screen " + name + ": " + String.join(" | ", Screens.texts(activity.getWindow().getDecorView())).replace("\n", " "));
                Screens.savePng(activity, Path.of("target/screens", name + ".png"));
                intent = Screens.nextStarted(10000);
            }
        }
    }
}
