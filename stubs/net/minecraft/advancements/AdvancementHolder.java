// Minecraft stand-in.
package net.minecraft.advancements;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
/**
 * Holds a trigger item where Minecraft's holder holds an Advancement.
 */
public record AdvancementHolder(Identifier id, Item item) {}
