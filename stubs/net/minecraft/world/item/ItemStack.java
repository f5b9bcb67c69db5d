// Minecraft stand-in.
package net.minecraft.world.item;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(BuiltInRegistries.ITEM.register(Identifier.parse("air"), new Item()), 0);
    private Item item;
    private int count;
    private int damage;
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item getItem() { return item; }
    public boolean is(Item other) { return item == other; }
    public boolean isEmpty() { return count <= 0 || item == EMPTY.item; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public void setDamageValue(int damage) { this.damage = damage; }
    /**
     * Any item counts here; Minecraft also requires the item to be damageable.
     */
    public boolean isDamaged() { return damage > 0; }
    public ItemStack copy() { ItemStack copy = new ItemStack(item, count); copy.damage = damage; return copy; }
    public String toString() { return count + " " + BuiltInRegistries.ITEM.getKey(item); }
}
