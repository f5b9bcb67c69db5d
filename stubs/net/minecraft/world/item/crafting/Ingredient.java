// Minecraft stand-in.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.*;
/**
 * Matches one item only, unlike Minecraft's Ingredient, which can accept several.
 */
public record Ingredient(Item item) {
    public static final Codec<Ingredient> CODEC = BuiltInRegistries.ITEM.byNameCodec().xmap(Ingredient::new, Ingredient::item);
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = ByteBufCodecs.fromCodecWithRegistries(CODEC);
    public static Ingredient of(Item item) { return new Ingredient(item); }
    public boolean test(ItemStack stack) { return stack.is(item); }
}
