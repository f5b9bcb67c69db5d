// Stand-in for Minecraft.
package net.minecraft.server.packs;

import java.nio.file.Path;

public record PackResources(String packId, Path root) {}
