package options;

import com.bumptech.glide.load.Option;

/** A Glide load option (com.bumptech.glide.load.Option), made from its default value and key. */
public final class LoadOption<T> {
    public final Option<T> option;

    private LoadOption(Option<T> option) {
        this.option = option;
    }

    public static <T> LoadOption<T> create(T defaultValue, String key) {
        return new LoadOption<>(Option.memory(key, defaultValue));
    }
}
