package options;

import com.bumptech.glide.load.Options;

/** Glide's Options of one load, read through {@link LoadOption}s. */
public final class LoadOptions {
    public final Options options;

    public LoadOptions(Options options) {
        this.options = options;
    }

    public <T> T get(LoadOption<T> option) {
        return options.get(option.option);
    }
}
