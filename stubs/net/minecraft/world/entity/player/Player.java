// Stand-in for Minecraft's Player: a level, a position, an inventory and the open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    public AbstractContainerMenu f_36096_;
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    private double x, y, z;

    public Player(Level level) {
        this.level = level;
    }

    public Inventory m_150109_() { return inventory; }
    public Level m_9236_() { return level; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double m_20275_(double x, double y, double z) { return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z); }

    /** drop: the stack lands in the level. */
    public void m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (!stack.m_41619_()) level.dropped.add(stack);
    }
}
