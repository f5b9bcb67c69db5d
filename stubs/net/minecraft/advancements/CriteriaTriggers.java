// Minecraft stand-in.
package net.minecraft.advancements;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
public final class CriteriaTriggers {
    public static final InventoryChangeTrigger INVENTORY_CHANGED = new InventoryChangeTrigger();
    public static class InventoryChangeTrigger {
        public void trigger(ServerPlayer player, List<ItemStack> inventory) {
            for (AdvancementHolder advancement : player.getServer().getAdvancements().values()) {
                if (inventory.stream().anyMatch(stack -> stack.is(advancement.item()))) {
                    player.getAdvancements().done().add(advancement);
                }
            }
        }
    }
}
