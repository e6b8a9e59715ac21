package l2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Glide's request options under their short names: f = placeholder, k = centerCrop, m = a scaling
 * transformation. Each sets the option on the request and returns it.
 */
public abstract class a {
    protected RequestBuilder<Drawable> builder;

    protected a(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public final a f(int placeholderRes) {
        builder = builder.placeholder(placeholderRes);
        return this;
    }

    public final a k() {
        builder = builder.centerCrop();
        return this;
    }

    public final a m(DownsampleStrategy strategy, Transformation<Bitmap> transformation, boolean required) {
        RequestBuilder<Drawable> scaled = builder.downsample(strategy);
        builder = required ? scaled.transform(transformation) : scaled.optionalTransform(transformation);
        return this;
    }
}
