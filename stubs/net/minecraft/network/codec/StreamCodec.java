// Minecraft stand-in.
package net.minecraft.network.codec;
import java.util.function.*;
public record StreamCodec<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
    public V decode(B buffer) { return decoder.apply(buffer); }
    public void encode(B buffer, V value) { encoder.accept(buffer, value); }
    public <O> StreamCodec<B, O> map(Function<V, O> to, Function<O, V> from) {
        return new StreamCodec<>((buffer, value) -> encode(buffer, from.apply(value)), buffer -> to.apply(decode(buffer)));
    }
    public static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<B, T1> codec1, Function<C, T1> getter1,
            StreamCodec<B, T2> codec2, Function<C, T2> getter2, BiFunction<T1, T2, C> factory) {
        return new StreamCodec<>((buffer, value) -> { codec1.encode(buffer, getter1.apply(value)); codec2.encode(buffer, getter2.apply(value)); },
                buffer -> factory.apply(codec1.decode(buffer), codec2.decode(buffer)));
    }
}
