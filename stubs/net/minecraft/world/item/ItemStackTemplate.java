// Minecraft stand-in.
package net.minecraft.world.item;
import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
public record ItemStackTemplate(Holder<Item> item) {
    public static final Codec<ItemStackTemplate> CODEC = BuiltInRegistries.ITEM.byNameCodec().fieldOf("id")
            .xmap(item -> new ItemStackTemplate(new Holder<>(item)), template -> template.item().value()).codec();
    public ItemStack create() { return new ItemStack(item.value()); }
    public record Holder<T>(T value) {}
}
