// Stand-in for DataFixerUpper's RecordCodecBuilder: reads a record's fields from JSON.
package com.mojang.serialization.codecs;

import java.util.function.Function;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, F> reader;

    public RecordCodecBuilder(Function<JsonObject, F> reader) { this.reader = reader; }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> b = builder.apply(new Instance<>());
        return json -> b.reader.apply(json.getAsJsonObject());
    }

    /** The fields read so far, handed to the record's constructor. */
    public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F, O> constructor) {
        return new RecordCodecBuilder<>(reader.andThen(constructor));
    }

    public static class Instance<O> {}
}
