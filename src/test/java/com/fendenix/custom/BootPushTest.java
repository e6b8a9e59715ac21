/*
 * Checks under Robolectric that the boot receiver starts LoadingActivity only when the
 * start_on_boot preference is set, and that the Messaging service builds a notification only for
 * messages whose data carries one. startedBy sends a broadcast, runs the main looper, then takes
 * the activity it started.
 */
package com.fendenix.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.update.AppPreferences;

import com.fendenix.Screens;
import com.fendenix.activities.LoadingActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootPushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Screens.reset();
    }

    private Intent startedBy(Intent broadcast) {
        app.sendBroadcast(broadcast);
        // Runs the queued receiver before reading; getNextStartedActivity also takes the intent
        // off the list, so each call sees only what its own broadcast started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Boot and package replacement start LoadingActivity in a new task only with start_on_boot set; other actions never. */
    @Test
    public void bootStartsTheAppOnlyWhenAsked() {
        // With start_on_boot unset, a boot broadcast starts nothing.
        assertNull(startedBy(new Intent(Intent.ACTION_BOOT_COMPLETED)));
        AppPreferences.preferences.edit().putBoolean("start_on_boot", true).commit();
        for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED}) {
            Intent started = startedBy(new Intent(action));
            assertEquals(LoadingActivity.class.getName(), started.getComponent().getClassName());
            // A receiver has no task of its own, so its start must carry FLAG_ACTIVITY_NEW_TASK.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Sent straight to BootReceiver, an unrelated action starts nothing even with the
        // preference set.
        assertNull(startedBy(new Intent(Intent.ACTION_SCREEN_ON).setClass(app, BootReceiver.class)));
    }

    /** A message whose data carries a notification gets it built (title, body); one without gets none. */
    @Test
    public void pushMessagesBuildTheirNotifications() {
        Messaging service = Robolectric.setupService(Messaging.class);
        Bundle data = new Bundle();
        // gcm.n.e set to 1 marks the data as holding a notification, with gcm.n.title and
        // gcm.n.body as its parts.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "News");
        data.putString("gcm.n.body", "A new channel");
        RemoteMessage message = new RemoteMessage(data);
        service.onMessageReceived(message);
        assertEquals("News", message.notification.title);
        assertEquals("A new channel", message.notification.body);

        Bundle plain = new Bundle();
        plain.putString("key", "value");
        RemoteMessage dataOnly = new RemoteMessage(plain);
        service.onMessageReceived(dataOnly);
        // With no gcm.n keys, no notification is built.
        assertNull(dataOnly.notification);
    }
}
