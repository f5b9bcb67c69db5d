// Minecraft stand-in.
package net.minecraft.advancements;
/**
 * isDone is fixed here; Minecraft computes it from criteria.
 */
public record AdvancementProgress(boolean isDone) {}
