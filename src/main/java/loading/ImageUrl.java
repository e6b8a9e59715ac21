package loading;

import com.bumptech.glide.load.model.GlideUrl;

/** Glide's GlideUrl under the name HttpUrlLoader uses. */
public final class ImageUrl extends GlideUrl {
    public ImageUrl(String url) {
        super(url);
    }
}
