package app.loader;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide's scale-only transform (private in BaseRequestOptions): downsamples by the strategy, then
 * applies the transformation, required or optional. Returns the options it was given.
 */
public final class RequestOptionsHelper {
    private RequestOptionsHelper() { }

    public static <T extends BaseRequestOptions<T>> T scaleOnlyTransform(BaseRequestOptions<T> options,
            DownsampleStrategy strategy, Transformation<Bitmap> transformation, boolean required) {
        T scaled = options.downsample(strategy);
        return required ? scaled.transform(transformation) : scaled.optionalTransform(transformation);
    }
}
