/*
 * Sends the clicked row index to the server, which stores it on the sender's open
 * BuildingStationMenu.
 */
package com.example.powerarmormod;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Client to server: the row picked in the building station's list. */
public class SelectRecipePacket {
    private final int index;

    public SelectRecipePacket(int index) {
        this.index = index;
    }

    public SelectRecipePacket(FriendlyByteBuf buf) {
        this.index = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(index);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // The index is stored without a range check and is dropped when the sender has no
            // station menu open; CraftItemPacket carries its own index and checks that one
            // instead.
            if (context.getSender() != null && context.getSender().f_36096_ instanceof BuildingStationMenu menu) {
                menu.selectedIndex = index;
            }
        });
        context.setPacketHandled(true);
    }
}
