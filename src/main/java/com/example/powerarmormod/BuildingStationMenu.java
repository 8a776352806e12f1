package com.example.powerarmormod;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * The building station's list. It holds no slots: parts are taken straight from the player's
 * inventory by CraftItemPacket.
 */
public class BuildingStationMenu extends AbstractContainerMenu {
    private static final int VISIBLE_ROWS = 5;

    /** One entry per case of BuildingStationScreen.getRequirementsFor, in the same order. */
    public final List<ItemStack> craftableItems = List.of(
            new ItemStack(ModItems.POWER_ARMOR_HELMET.get()),
            new ItemStack(ModItems.POWER_ARMOR_CHESTPLATE.get()),
            new ItemStack(ModItems.POWER_ARMOR_LEGGINGS.get()),
            new ItemStack(ModItems.POWER_ARMOR_BOOTS.get()),
            new ItemStack(ModItems.POWER_ARMOR_HELMET_MK2.get()),
            new ItemStack(ModItems.POWER_ARMOR_CHESTPLATE_MK2.get()),
            new ItemStack(ModItems.POWER_ARMOR_LEGGINGS_MK2.get()),
            new ItemStack(ModItems.POWER_ARMOR_BOOTS_MK2.get()),
            new ItemStack(ModItems.JETPACK.get()),
            new ItemStack(ModItems.ROCKET_JETPACK.get()),
            new ItemStack(ModItems.POWER_MODULE_MK1.get()),
            new ItemStack(ModItems.POWER_MODULE_MK2.get()),
            new ItemStack(ModItems.POWER_MODULE_MK3.get()),
            new ItemStack(ModItems.VOID_MODULE.get()),
            new ItemStack(ModItems.FUSION_CORE.get()));

    /** Set on the server by SelectRecipePacket; -1 until a row is clicked. */
    public int selectedIndex = -1;
    private int scrollIndex = 0;
    private final ContainerLevelAccess access;

    public BuildingStationMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        this(id, inv, ContainerLevelAccess.m_39289_(inv.f_35978_.m_9236_(), extraData.m_130135_()));
    }

    public BuildingStationMenu(int id, Inventory inv, ContainerLevelAccess access) {
        super(ModMenuTypes.BUILDING_STATION_MENU.get(), id);
        this.access = access;
    }

    public int getScrollIndex() {
        return scrollIndex;
    }

    /** A positive delta moves the list up one row, a negative one down; five rows always show. */
    public void mouseScrolled(double delta) {
        int maxIndex = Math.max(0, craftableItems.size() - VISIBLE_ROWS);
        int step = delta > 0 ? -1 : delta < 0 ? 1 : 0;
        scrollIndex = Math.max(0, Math.min(maxIndex, scrollIndex + step));
    }

    @Override
    @NotNull
    public ItemStack m_7648_(@NotNull Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        return m_38889_(access, player, ModBlocks.BUILDING_STATION.get());
    }
}
