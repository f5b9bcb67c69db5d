// Minecraft stand-in.
package net.minecraft.server.packs.resources;
public interface ResourceManagerReloadListener { void onResourceManagerReload(ResourceManager resources); }
