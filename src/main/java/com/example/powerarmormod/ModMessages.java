/*
 * Sets up the mod's network channel and registers the building station's two client-to-server
 * packets on it.
 */
package com.example.powerarmormod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    /**
     * Client and server accept each other only when both report this same version string.
     */
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;

    public static void register() {
        INSTANCE = NetworkRegistry.newSimpleChannel(ResourceLocation.fromNamespaceAndPath(PowerArmorMod.MOD_ID, "messages"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        // The ids 0 and 1 identify each packet on the wire, so both sides must register the same
        // classes under the same ids. register() must run before sendToServer, because INSTANCE is
        // set only here.
        INSTANCE.registerMessage(0, SelectRecipePacket.class, SelectRecipePacket::toBytes, SelectRecipePacket::new, SelectRecipePacket::handle);
        INSTANCE.registerMessage(1, CraftItemPacket.class, CraftItemPacket::toBytes, CraftItemPacket::new, CraftItemPacket::handle);
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
