package com.fendenix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import app.media.AppFactory;
import app.player.ui.LoadingCallback;
import app.update.AppPreferences;
import di.AppHolder;
import di.AppContainer;

import com.fendenix.R;
import com.fendenix.Screens;
import com.fendenix.models.InfoMessage;
import com.fendenix.models.Status;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;
import stubs.StandIns;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private StandIns standIns;

    @Before
    public void setUp() throws IOException {
        AppPreferences.preferences.edit().clear().commit();
        standIns = StandIns.start(Path.of("stubs/data"));
    }

    @After
    public void tearDown() {
        standIns.close();
    }

    /** Start-up as a new user: the activation screen, the stand-in's refusal in red, and Connect asks again; over checked TLS. */
    @Test
    public void newUserReachesActivationScreenAndConnectAsksAgain() throws Exception {
        Screens.launch(new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class));
        Intent next = Screens.nextStarted(30000);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        int pin = Integer.parseInt(next.getStringExtra("pin_key"));
        assertTrue(pin >= 1001 && pin <= 9999);
        assertNotNull(next.getStringExtra("mac_key"));

        StartActivity start = (StartActivity) Screens.launch(next);
        assertTrue(Screens.await(() -> start.binding().statusText.getText().toString().equals("App Status INACTIVE"), 30000));
        Spanned status = (Spanned) start.binding().statusText.getText();
        ForegroundColorSpan colour = status.getSpans(0, status.length(), ForegroundColorSpan.class)[0];
        assertEquals(ContextCompat.getColor(start, R.color.red), colour.getForegroundColor());
        assertTrue(start.binding().pinText.getText().toString().contains(String.valueOf(pin)));

        start.binding().connectButton.performClick();
        assertEquals("App Status Loading...", start.binding().statusText.getText().toString());
        assertTrue(Screens.await(() -> start.binding().statusText.getText().toString().equals("App Status INACTIVE"), 30000));

        // the app's client checks host names: the same server by its address, which its certificate does not name, is refused
        String address = "https://" + InetAddress.getByName("backend.example").getHostAddress() + "/app_info";
        assertThrows(SSLPeerUnverifiedException.class,
                () -> AppFactory.createHttpClient(null).client.newCall(new Request.Builder().url(address).build()).execute());
    }

    private static final t6.c_2<Object> CALL = callback -> { };

    private static Response<Object> ok(Object body) {
        return Response.success(body);
    }

    @Test
    public void loadingCallbackBranches() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).get();
        // kind 1: a newer version offers the update (no install permission here: the dialog asks)
        new LoadingCallback(activity, 1).n(CALL, new t6.M_2(ok(new InfoMessage("24"))));
        assertNotNull(ShadowDialog.getLatestDialog());
        // kind 1: the same version goes on to the login check, which leads a new user to activation
        new LoadingCallback(activity, 1).n(CALL, new t6.M_2(ok(new InfoMessage("23"))));
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // kind 0: inactive goes to the activation screen and keeps no status
        new LoadingCallback(activity, 0).n(CALL, new t6.M_2(ok(new Status("INACTIVE", "http://h/x"))));
        assertNull(activity.accountStatus);
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // kind 0: a failure toasts, then the activation screen
        new LoadingCallback(activity, 0).a(CALL, new IOException("down"));
        assertEquals(activity.getString(R.string.status_request_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // kind 0: active keeps the status and goes on to the playlist (here an invalid link)
        Status active = new Status("ACTIVE", "not a link");
        new LoadingCallback(activity, 0).n(CALL, new t6.M_2(ok(active)));
        assertEquals(active, activity.accountStatus);
        assertEquals("Invalid list link", ShadowToast.getTextOfLatestToast());
    }

    /** checkLoginState's routes, seen through a container that records the calls. */
    @Test
    public void checkLoginStateRoutes() {
        List<String> calls = new ArrayList<>();
        AppContainer real = AppHolder.container;
        AppHolder.container = new AppContainer() {
            @Override
            public app.api.ServiceApi getServiceApi() {
                calls.add("status");
                return real.getServiceApi();
            }

            @Override
            public app.api.ApiService createApi(String url) {
                calls.add("login " + url);
                return real.createApi(url);
            }
        };
        try {
            // logged in without a saved list: logged out, activation screen
            AppPreferences.preferences.edit().putBoolean("is_logged_in", true).commit();
            LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).get();
            activity.checkLoginState();
            assertTrue(calls.isEmpty());
            assertEquals(false, AppPreferences.preferences.getBoolean("is_logged_in", true));
            assertNotNull(shadowOf(activity).getNextStartedActivity());
            // logged in with a saved list: the status is asked again
            AppPreferences.preferences.edit().putBoolean("is_logged_in", true).putString("user_url", "http://h/x").commit();
            Robolectric.buildActivity(LoadingActivity.class).get().checkLoginState();
            assertEquals(List.of("status"), calls);
            // a reload asks for the status too
            calls.clear();
            AppPreferences.preferences.edit().clear().commit();
            Robolectric.buildActivity(LoadingActivity.class, new Intent().putExtra("reload_data", true)).get().checkLoginState();
            assertEquals(List.of("status"), calls);
            // not logged in, with an account status: the playlist login
            calls.clear();
            activity = Robolectric.buildActivity(LoadingActivity.class).get();
            activity.accountStatus = new Status("ACTIVE", standIns.playlistUrl());
            activity.checkLoginState();
            assertEquals(List.of("login http://127.0.0.1:" + standIns.playlistPort()), calls);
        } finally {
            AppHolder.container = real;
        }
    }
}
