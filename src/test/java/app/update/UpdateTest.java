package app.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.text.Editable;
import android.text.TextWatcher;

import com.fendenix.R;
import com.fendenix.Screens;
import com.fendenix.activities.LoadingActivity;
import com.fendenix.activities.StartActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageInstaller;
import org.robolectric.shadows.ShadowToast;

import stubs.StandIns;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UpdateTest.RecordingSession.class)
public class UpdateTest {
    /** Keeps what the app writes into an installer session (Robolectric's session drops it). */
    @Implements(PackageInstaller.Session.class)
    public static class RecordingSession extends ShadowPackageInstaller.ShadowSession {
        /**
         * Static, so one buffer is shared by every session and the test; setUp resets it,
         * otherwise bytes from an earlier test would remain and the array comparison would fail.
         */
        static final ByteArrayOutputStream written = new ByteArrayOutputStream();

        @Implementation
        @Override
        protected OutputStream openWrite(String name, long offset, long length) throws IOException {
            // Each byte goes both to the buffer and to the shadow's own stream, so the app still
            // writes to a working session stream.
            OutputStream session = super.openWrite(name, offset, length);
            return new OutputStream() {
                // Only the single-byte write is overridden; OutputStream's array writes fall back
                // to it, so every byte is recorded in order.
                @Override public void write(int b) throws IOException { written.write(b); session.write(b); }
                // Close is passed on to the session stream; the in-memory buffer needs no closing.
                @Override public void close() throws IOException { session.close(); }
            };
        }
    }

    private StandIns standIns;
    private Path data;

    @Before
    public void setUp() throws IOException {
        Screens.reset();
        RecordingSession.written.reset();
        // A per-test copy lets tests rewrite update.json or delete app.apk without touching
        // stubs/data.
        data = Files.createTempDirectory("update-data");
        // Only plain files are copied; subdirectories of stubs/data are skipped.
        for (File f : new File("stubs/data").listFiles()) if (f.isFile()) Files.copy(f.toPath(), data.resolve(f.getName()));
        // Files.writeString creates or truncates by default, so any update.json copied from
        // stubs/data is replaced.
        Files.writeString(data.resolve("update.json"), "{\"version_code\": 24}");
        standIns = StandIns.start(data);
    }

    @After
    public void tearDown() {
        standIns.close();
        // Robolectric keeps this in a static field that its reset leaves alone
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
    }

    private static LoadingActivity launch() throws ClassNotFoundException {
        return (LoadingActivity) Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class));
    }

    /** A newer APK in the stand-in's data: the dialog's Update downloads it with progress and commits it to an installer session. */
    @Test
    public void newerApkIsDownloadedAndInstalled() throws Exception {
        LoadingActivity activity = launch();
        // The main looper runs for up to 30 s until a dialog is shown.
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null, 30000));
        List<String> titles = new ArrayList<>();
        // The watcher is added only after the dialog appears, so it records just the titles set
        // after Update is clicked.
        activity.binding.getValue().loadTitle.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { titles.add(s.toString()); }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogUpdate).performClick();
        // The next started intent must be the installer's status intent addressed to
        // LoadingActivity.
        Intent status = Screens.nextStarted(30000);
        assertEquals("update_action", status.getAction());
        assertEquals(LoadingActivity.class.getName(), status.getComponent().getClassName());
        // The equality allows exactly two titles: the 100 percent download text, then the
        // installing text.
        assertEquals(List.of(activity.getString(R.string.downloading_update, 100), activity.getString(R.string.installing_update)), titles);
        byte[] apk = Files.readAllBytes(data.resolve("app.apk"));
        // The cached copy and the bytes written to the session must both equal the served APK.
        assertArrayEquals(apk, Files.readAllBytes(new File(activity.getCacheDir(), "update.apk").toPath()));
        assertArrayEquals(apk, RecordingSession.written.toByteArray());
    }

    /** With the install permission the download starts at once; when it fails, a toast and on to the login check. */
    @Test
    public void failedDownloadGoesOnToLogin() throws Exception {
        // Without app.apk in the data, the download is expected to fail.
        Files.delete(data.resolve("app.apk"));
        // With install permission granted, no dialog is expected, as the null check below asserts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        launch();
        Intent next = Screens.nextStarted(30000);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_failed), ShadowToast.getTextOfLatestToast());
    }

    /** The installer's answers: pending user action asks the user, blocked and others toast and check the login, aborted and storage toast and leave. */
    @Test
    public void installerStatuses() {
        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        // Each pair holds an installer status code and the string resource its toast must show.
        int[][] cases = {{PackageInstaller.STATUS_FAILURE_BLOCKED, R.string.install_blocked}, {PackageInstaller.STATUS_FAILURE_ABORTED, R.string.install_aborted},
                {PackageInstaller.STATUS_FAILURE_STORAGE, R.string.install_storage}, {PackageInstaller.STATUS_FAILURE, R.string.update_failed}};
        // The activity is only constructed, not set up, so onNewIntent runs without the launch
        // flow.
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).get();
        activity.onNewIntent(status(PackageInstaller.STATUS_PENDING_USER_ACTION).putExtra(Intent.EXTRA_INTENT, confirm));
        assertEquals(confirm.getAction(), shadowOf(activity).getNextStartedActivity().getAction());
        for (int[] c : cases) {
            // A fresh activity per case keeps the started intent and finishing state of one case
            // from leaking into the next.
            activity = Robolectric.buildActivity(LoadingActivity.class).get();
            activity.onNewIntent(status(c[0]));
            assertEquals(activity.getString(c[1]), ShadowToast.getTextOfLatestToast());
            // Aborted and storage must start nothing; the other statuses must start the next
            // activity, the login check.
            boolean leaves = c[0] == PackageInstaller.STATUS_FAILURE_ABORTED || c[0] == PackageInstaller.STATUS_FAILURE_STORAGE;
            assertEquals(leaves, shadowOf(activity).getNextStartedActivity() == null);
            assertTrue(activity.isFinishing());
        }
    }

    /**
     * Builds the status intent with the action and status extra that the tests above pass to
     * onNewIntent.
     */
    private static Intent status(int status) {
        return new Intent("update_action").putExtra(PackageInstaller.EXTRA_STATUS, status);
    }
}
