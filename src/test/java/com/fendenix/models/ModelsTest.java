/*
 * Checks two groups of model rules with Robolectric resources and Gson: which account statuses
 * count as active and which colour each gets, and how player API JSON parses into UserAuth and
 * LiveStream. The stream URL is built from both, and streams are compared by stream id.
 */
package com.fendenix.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fendenix.R;
import com.fendenix.models.stream.live.LiveStream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Test
    public void statusActiveRuleAndColour() {
        Context context = RuntimeEnvironment.getApplication();
        // isActive ignores case: active, Free Trial and ADMIN GIFT pass, EXPIRED does not.
        assertTrue(new Status("active", "u").isActive());
        assertTrue(new Status("Free Trial", "u").isActive());
        assertTrue(new Status("ADMIN GIFT", "u").isActive());
        assertFalse(new Status("EXPIRED", "u").isActive());
        // the colour matches the exact case only
        assertEquals(ContextCompat.getColor(context, R.color.green), Status.Companion.getStatusColor(new Status("ACTIVE", "u"), context));
        assertEquals(ContextCompat.getColor(context, R.color.blue_interface), Status.Companion.getStatusColor(new Status("FREE TRIAL", "u"), context));
        assertEquals(ContextCompat.getColor(context, R.color.red), Status.Companion.getStatusColor(new Status("active", "u"), context));
        // A null status gets red, as does an active status in the wrong case.
        assertEquals(ContextCompat.getColor(context, R.color.red), Status.Companion.getStatusColor(null, context));
    }

    @Test
    public void playerApiAnswersParse() {
        Gson gson = new Gson();
        UserAuth auth = gson.fromJson("{\"user_info\":{\"username\":\"u1\",\"password\":\"p1\",\"auth\":1,"
                + "\"exp_date\":\"1500\",\"allowed_output_formats\":[\"ts\"]},"
                + "\"server_info\":{\"url\":\"127.0.0.1\",\"port\":\"8080\",\"server_protocol\":\"http\",\"timestamp_now\":5}}", UserAuth.class);
        assertEquals(UserAuthKt.AUTH_ACCEPTED, auth.getUserInfo().getAuth());
        // exp_date is in seconds: 1500 becomes 1500000 ms.
        assertEquals(Long.valueOf(1500000L), auth.getUserInfo().getExpDateMillis());
        assertEquals("http://127.0.0.1:8080", auth.getServerInfo().getBaseUrl());

        List<LiveStream> streams = gson.fromJson("[{\"stream_id\":7,\"num\":1,\"name\":\"News\",\"stream_icon\":\"http://i/7.png\","
                + "\"category_id\":\"3\",\"added\":\"170\",\"epg_channel_id\":\"news.e\"}]", new TypeToken<List<LiveStream>>() { }.getType());
        LiveStream stream = streams.get(0);
        // stream_id becomes the primary id, category_id the catId and stream_icon the icon.
        assertEquals(7L, stream.getPrimaryId());
        assertEquals("3", stream.getCatId());
        assertEquals("http://i/7.png", stream.getIcon());
        assertEquals("news.e", stream.getEpgChannelId());
        // The URL is the base, /live/, username and password, then the stream id with .ts: u1, p1
        // and 7 give the value checked.
        assertEquals("http://127.0.0.1:8080/live/u1/p1/7.ts", stream.getStreamUri(RuntimeEnvironment.getApplication(), auth));

        // equal by id, so a set still finds the stream once its favourite flag is set
        Set<LiveStream> set = new HashSet<>(streams);
        stream.setFavorite(true);
        assertTrue(set.contains(stream));
        // A stream parsed from other JSON but with stream_id 7 is found as well.
        assertTrue(set.contains(gson.fromJson("{\"stream_id\":7,\"tv_archive\":1}", LiveStream.class)));
    }
}
