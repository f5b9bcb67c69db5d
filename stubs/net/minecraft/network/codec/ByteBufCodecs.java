// Minecraft stand-in.
package net.minecraft.network.codec;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.network.RegistryFriendlyByteBuf;
public class ByteBufCodecs {
    public static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
        // Sends JSON text; Minecraft's version encodes NBT.
        return new StreamCodec<>((buffer, value) -> buffer.writeUtf(codec.encode(value).toString()),
                buffer -> codec.decode(JsonParser.parseString(buffer.readUtf())));
    }
    public static <T> StreamCodec<RegistryFriendlyByteBuf, T> registry(Registry<T> registry) {
        return fromCodecWithRegistries(registry.byNameCodec());
    }
}
