package c2;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Glide's DownsampleStrategy under its short name: b scales to fit the view. */
public final class m_2 {
    public static final DownsampleStrategy b = DownsampleStrategy.FIT_CENTER;

    private m_2() { }
}
