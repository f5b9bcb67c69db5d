// Minecraft stand-in.
package net.minecraft.network;
import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;
public record RegistryFriendlyByteBuf(ByteBuf source) {
    /**
     * Writes an int length prefix; Minecraft writes a VarInt.
     */
    public void writeUtf(String text) { source.writeInt(ByteBufUtil.utf8Bytes(text)).writeCharSequence(text, StandardCharsets.UTF_8); }
    public String readUtf() { return source.readCharSequence(source.readInt(), StandardCharsets.UTF_8).toString(); }
}
