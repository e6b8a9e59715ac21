/*
 * Rebuilds the player's media so that a SubRip subtitle plays alongside the current video. It
 * creates a progressive source from the activity's uri and a subtitle source from the subtitle's
 * link, file id and language. It merges the two, sets the merged source on the player and prepares
 * it. invoke returns invokeSuspend's result: Unit after a reload, or null when there is no player.
 */
package app.player.ui;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

import com.fendenix.activities.PlayerActivity;
import com.fendenix.models.SubtitleInfo;

import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import playback.SubtitleConfig;
import playback.SubtitleConfigBuilder;
import playback.SubtitleMediaSource;

public final class LoadSubtitleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PlayerActivity activity;

    public final SubtitleInfo subtitleInfo;

    public LoadSubtitleCoroutine(PlayerActivity playerActivity, SubtitleInfo subtitleInfo, Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
        this.subtitleInfo = subtitleInfo;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadSubtitleCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadSubtitleCoroutine(this.activity, this.subtitleInfo, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        PlayerActivity playerActivity = this.activity;
        androidx.media3.exoplayer.ExoPlayer player = playerActivity.player;
        Unit result = null;
        // With no player, nothing is built and the lambda's result stays null.
        if (player != null) {
            Uri uri = playerActivity.uri;
            // uri is a late-initialised property; reading it before it is set throws
            // UninitializedPropertyAccessException.
            if (uri == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uri");
                throw null;
            }
            SubtitleInfo subtitleInfo = this.subtitleInfo;
            Intrinsics.checkNotNullParameter(subtitleInfo, "subtitleInfo");
            // One data source factory is shared by the video source and the subtitle source.
            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(playerActivity);
            // The video source is rebuilt from uri rather than taken from the player, so the
            // merged source replaces whatever sources the player had.
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            // Side-load the SubRip subtitle and merge it with the current video source.
            Uri subtitleUri = Uri.parse(subtitleInfo.getLink());
            SubtitleConfigBuilder subtitleBuilder = new SubtitleConfigBuilder();
            subtitleBuilder.uri = subtitleUri;
            subtitleBuilder.id = String.valueOf(subtitleInfo.getFileId());
            subtitleBuilder.selectionFlags = C.SELECTION_FLAG_FORCED;
            subtitleBuilder.mimeType = MimeTypes.normalizeMimeType("application/x-subrip");
            subtitleBuilder.language = subtitleInfo.getLanguage();
            SubtitleConfig subtitleConfig = new SubtitleConfig(subtitleBuilder);
            DefaultLoadErrorHandlingPolicy policy = new DefaultLoadErrorHandlingPolicy();
            SubtitleMediaSource subtitleSource = new SubtitleMediaSource(subtitleConfig, dataSourceFactory, policy);
            // MergingMediaSource exposes the video tracks and the subtitle track together as one
            // piece of media.
            MergingMediaSource mergedSource = new MergingMediaSource(videoSource, subtitleSource);
            // false keeps the current playback position instead of restarting from zero, and
            // prepare then starts loading the new source.
            player.setMediaSources(Collections.singletonList(mergedSource), false);
            player.prepare();
            result = Unit.INSTANCE;
        }
        return result;
    }
}
