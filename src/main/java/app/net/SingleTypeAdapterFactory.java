/*
 * Gives Gson the stored adapter when the requested TypeToken equals the stored one, and null
 * otherwise, which makes Gson try its next factory.
 */
package app.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/** A Gson factory that gives one type adapter for exactly one type. */
public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    private final TypeToken<?> type;
    private final TypeAdapter<?> adapter;

    public SingleTypeAdapterFactory(TypeToken<?> type, TypeAdapter<?> adapter, int kind) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
        // Equality covers the full generic type, so a token for List<String> doesn't match one for
        // List<Integer>.
        return token.equals(type) ? (TypeAdapter<T>) adapter : null;
    }
}
