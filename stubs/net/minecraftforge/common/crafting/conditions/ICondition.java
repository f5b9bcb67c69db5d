// Forge stand-in.
package net.minecraftforge.common.crafting.conditions;
import com.mojang.serialization.*;
public interface ICondition {
    boolean test(IContext context, DynamicOps<?> ops);
    MapCodec<? extends ICondition> codec();
    interface IContext {}
}
