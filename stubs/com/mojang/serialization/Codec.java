// DataFixerUpper stand-in.
package com.mojang.serialization;
import com.google.gson.*;
import java.util.List;
import java.util.function.Function;
public record Codec<A>(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
    public static final Codec<String> STRING = new Codec<>(JsonElement::getAsString, JsonPrimitive::new);
    /**
     * Returns the value straight from JSON; DataFixerUpper's decode takes DynamicOps and returns a
     * DataResult.
     */
    public A decode(JsonElement json) { return decoder.apply(json); }
    public JsonElement encode(A value) { return encoder.apply(value); }
    public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return new Codec<>(json -> to.apply(decode(json)), value -> encode(from.apply(value)));
    }
    public MapCodec<A> fieldOf(String name) { return new MapCodec<>(json -> decode(json.get(name)), (value, json) -> json.add(name, encode(value))); }
    public Codec<List<A>> listOf() {
        return new Codec<>(json -> json.getAsJsonArray().asList().stream().map(this::decode).toList(),
                values -> values.stream().map(this::encode).collect(JsonArray::new, JsonArray::add, JsonArray::addAll));
    }
    public <E> Codec<E> dispatch(String typeKey, Function<E, A> type, Function<A, MapCodec<? extends E>> codec) {
        return new MapCodec<E>(json -> codec.apply(decode(json.get(typeKey))).decode(json), (value, json) -> {
            A key = type.apply(value);
            json.add(typeKey, encode(key));
            ((MapCodec<E>) codec.apply(key)).encode(value, json);
        }).codec();
    }
}
