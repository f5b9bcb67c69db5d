// Forge stand-in.
package net.minecraftforge.fml;
import java.util.*;
public record ModList(Set<String> mods) {
    private static final ModList INSTANCE = new ModList(new HashSet<>());
    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return mods.contains(modId); }
}
