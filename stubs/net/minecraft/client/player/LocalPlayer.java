// Stand-in for Minecraft's LocalPlayer: in this single-player stand-in the one player is the client's and the server's at once.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LocalPlayer extends ServerPlayer {
    public LocalPlayer(Level level) { super(level); }
}
