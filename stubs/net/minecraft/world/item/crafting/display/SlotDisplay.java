// Stand-in for Minecraft.
package net.minecraft.world.item.crafting.display;

import net.minecraft.world.item.ItemStackTemplate;

public interface SlotDisplay {
    record ItemStackSlotDisplay(ItemStackTemplate stack) implements SlotDisplay {}
}
