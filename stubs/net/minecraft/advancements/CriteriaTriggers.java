// Minecraft stand-in.
package net.minecraft.advancements;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
public class CriteriaTriggers {
    public static final InventoryChangeTrigger INVENTORY_CHANGED = new InventoryChangeTrigger();
    public static class InventoryChangeTrigger {
        /**
         * Marks matching advancements done outright; Minecraft checks their criteria instead.
         */
        public void trigger(ServerPlayer player, List<ItemStack> inventory) {
            player.getServer().getAdvancements().values().stream().filter(advancement -> inventory.stream().anyMatch(stack -> stack.is(advancement.item())))
                    .forEach(player.getAdvancements().done()::add);
        }
    }
}
