package P4;

import com.google.gson.reflect.TypeToken;

/** Gson's type token for a class. */
public final class ClassTypeAdapter {
    public final TypeToken<?> token;

    public ClassTypeAdapter(Class<?> type) {
        this.token = TypeToken.get(type);
    }
}
