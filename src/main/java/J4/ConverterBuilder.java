package J4;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;

import java.util.ArrayList;
import java.util.List;

/** Gson's builder, with its type adapter factories exposed. */
public final class ConverterBuilder {
    public final List<TypeAdapterFactory> converters = new ArrayList<>();

    public Gson build() {
        GsonBuilder builder = new GsonBuilder();
        for (TypeAdapterFactory factory : converters) builder.registerTypeAdapterFactory(factory);
        return builder.create();
    }
}
