/*
 * Carries a list index from client to server and builds that station entry on the server thread.
 * It first checks that the sender still has a BuildingStationMenu open and that the index is in
 * range. It then checks every requirement against the whole inventory, and only after that removes
 * the requirements and hands over the item.
 */
package com.example.powerarmormod;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client to server: build the item at this index of the open building station's list. The build
 * happens only when the player holds every requirement; then exactly those are taken.
 */
public class CraftItemPacket {
    private final int index;

    public CraftItemPacket(int index) {
        this.index = index;
    }

    public CraftItemPacket(FriendlyByteBuf buf) {
        this.index = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(index);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The build runs later on the server's main thread through enqueueWork; setPacketHandled
        // below is called at once, before the build runs.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null || !(player.f_36096_ instanceof BuildingStationMenu menu)) return;
            // The packet's own index is used rather than the menu's selectedIndex, so a bad value
            // from the client is rejected here.
            if (index < 0 || index >= menu.craftableItems.size()) return;

            Inventory inv = player.m_150109_();
            List<ItemStack> reqs = BuildingStationScreen.getRequirementsFor(index);
            // Every requirement is checked before anything is taken, so one missing part leaves
            // the inventory untouched.
            for (ItemStack req : reqs) {
                if (countInInventory(inv, req) < req.m_41613_()) return;
            }
            for (ItemStack req : reqs) {
                int remaining = req.m_41613_();
                // Takes from matching slots in order until the amount is met, subtracting what
                // m_7407_ actually hands back. For example, a requirement of 5 over slots holding
                // 3 and 4 takes 3 and then 2, leaving 2 in the second slot.
                for (int i = 0; i < inv.m_6643_() && remaining > 0; i++) {
                    if (ItemStack.m_150942_(inv.m_8020_(i), req)) {
                        remaining -= inv.m_7407_(i, remaining).m_41613_();
                    }
                }
            }

            ItemStack result = menu.craftableItems.get(index).m_41777_();
            // When m_36054_ reports no room, the item goes to m_36176_ instead.
            if (!inv.m_36054_(result)) player.m_36176_(result, false);
        });
        context.setPacketHandled(true);
    }

    /** Counts matching stacks over all slots, as the screen's hasPlayerEnough does. */
    private static int countInInventory(Inventory inv, ItemStack req) {
        int count = 0;
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack slotStack = inv.m_8020_(i);
            if (ItemStack.m_150942_(slotStack, req)) count += slotStack.m_41613_();
        }
        return count;
    }
}
