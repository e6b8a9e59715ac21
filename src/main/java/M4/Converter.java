package M4;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import P4.ClassTypeAdapter;

/** A Gson factory that gives one type adapter for exactly one type. */
public final class Converter implements TypeAdapterFactory {
    private final ClassTypeAdapter type;
    private final TypeAdapter<?> adapter;

    public Converter(ClassTypeAdapter type, TypeAdapter<?> adapter, int kind) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
        return token.equals(type.token) ? (TypeAdapter<T>) adapter : null;
    }
}
