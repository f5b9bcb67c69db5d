// Forge stand-in.
package net.minecraftforge.event.entity.player;
import net.minecraft.server.level.ServerPlayer;
public class PlayerEvent {
    public record PlayerLoggedInEvent(ServerPlayer getEntity) {}
}
