package app.media;

import android.media.MediaCodecInfo;

/** The device's codec list as media3's MediaCodecUtil reads it: the codecs and their secure-playback features. */
public interface MediaCodecListCompat {
    int codecCount();

    MediaCodecInfo codecInfoAt(int index);

    boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities capabilities);

    boolean secureDecodersExplicit();
}
