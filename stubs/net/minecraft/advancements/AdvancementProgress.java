// Minecraft stand-in.
package net.minecraft.advancements;

public class AdvancementProgress {
    boolean done;
    public boolean isDone() { return done; }
}
