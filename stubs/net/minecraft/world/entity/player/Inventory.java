// Stand-in for Minecraft's Inventory: 36 slots, 0-8 the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;

    public Inventory(Player player) {
        super(36);
        this.f_35978_ = player;
    }

    /** removeItem: takes up to count from the slot and returns what was taken. */
    public ItemStack m_7407_(int slot, int count) {
        ItemStack taken = m_8020_(slot).m_41777_();
        taken.m_41764_(Math.min(count, taken.m_41613_()));
        m_8020_(slot).m_41774_(taken.m_41613_());
        return taken;
    }

    /** add: fills stacks of the same item, then empty slots; what does not fit stays in the stack. */
    public boolean m_36054_(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < m_6643_() && !stack.m_41619_(); i++) {
                ItemStack there = m_8020_(i);
                if (pass == 0 && !there.m_41619_() && ItemStack.m_150942_(there, stack)) {
                    int moved = Math.min(stack.m_41613_(), there.m_41741_() - there.m_41613_());
                    there.m_41769_(moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && there.m_41619_()) {
                    int moved = Math.min(stack.m_41613_(), stack.m_41741_());
                    ItemStack put = stack.m_41777_();
                    put.m_41764_(moved);
                    m_6836_(i, put);
                    stack.m_41774_(moved);
                }
            }
        }
        return stack.m_41619_();
    }
}
