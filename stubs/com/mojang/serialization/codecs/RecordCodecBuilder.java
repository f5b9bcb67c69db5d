// DataFixerUpper stand-in.
package com.mojang.serialization.codecs;
import com.mojang.serialization.MapCodec;
import java.util.function.*;
public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }
    public static class Instance<O> {
        /**
         * Takes only one or two fields here; DataFixerUpper's Instance.group takes up to sixteen.
         */
        public <F1> Group<O, F1, F1> group(RecordCodecBuilder<O, F1> f1) { return new Group<>(f1, null); }
        public <F1, F2> Group<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) { return new Group<>(f1, f2); }
    }
    public record Group<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public MapCodec<O> apply(Instance<O> instance, Function<F1, O> function) { return f1.field.xmap(function, f1.getter); }
        public MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> function) {
            return new MapCodec<>(json -> function.apply(f1.field.decode(json), f2.field.decode(json)),
                    (value, json) -> { f1.field.encode(f1.getter.apply(value), json); f2.field.encode(f2.getter.apply(value), json); });
        }
    }
}
