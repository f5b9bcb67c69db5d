// Minecraft stand-in.
package net.minecraft.world.item.crafting.display;
import net.minecraft.world.item.ItemStackTemplate;
public interface SlotDisplay {
    record ItemStackSlotDisplay(ItemStackTemplate stack) implements SlotDisplay {}
}
