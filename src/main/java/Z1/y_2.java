package Z1;

import android.content.res.Resources;

import androidx.media3.common.Format;
import androidx.media3.ui.DefaultTrackNameProvider;

/** media3's DefaultTrackNameProvider under its short name: d(format) names a track for the menu. */
public final class y_2 {
    public final DefaultTrackNameProvider provider;

    public y_2(Resources resources) {
        this.provider = new DefaultTrackNameProvider(resources);
    }

    public String d(Format format) {
        return provider.getTrackName(format);
    }
}
