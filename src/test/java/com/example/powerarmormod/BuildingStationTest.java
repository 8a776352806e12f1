/*
 * Drives the building station through its screen as a player would. Each test places and
 * right-clicks the station, then works with the screen's clicks and recorded draw lines and checks
 * the server-side menu and the player's inventory. Draw lines are compared as text, so any change
 * to drawing positions or formats breaks these tests.
 */
package com.example.powerarmormod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The screen's window sits at 132,42 on the 480x270 screen: list rows from y 58, scroll bar at x 233, build button at 238,142. */
class BuildingStationTest extends GameTestBase {
    private BuildingStationScreen screen;
    private BuildingStationMenu serverMenu;

    @BeforeEach
    void openStation() {
        place(ModBlocks.BUILDING_STATION);
        rightClick();
        serverMenu = (BuildingStationMenu) player.f_36096_;
        screen = (BuildingStationScreen) Minecraft.m_91087_().f_91080_;
        // Cleared here so each test counts only the sounds its own clicks cause.
        Minecraft.m_91087_().m_91106_().played.clear();
    }

    private List<String> render() {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        return graphics.lines;
    }

    /**
     * Rows are 13 pixels high starting at y 58, and the click lands 5 pixels in, so row 0 is at y
     * 63 and row 4 at y 115.
     */
    private void clickRow(int row) {
        screen.m_6375_(150, 58 + row * 13 + 5, 0);
    }

    private void giveRequirements(int index) {
        for (ItemStack req : BuildingStationScreen.getRequirementsFor(index)) player.m_150109_().m_36054_(req.m_41777_());
    }

    private String inventory() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            if (!player.m_150109_().m_8020_(i).m_41619_()) text.append(player.m_150109_().m_8020_(i)).append(';');
        }
        return text.toString();
    }

    @Test
    void browsesAndSelectsRecipes() {
        List<String> lines = render();
        // Five list items are drawn at scale 0.8, one per visible row.
        assertEquals(5, lines.stream().filter(l -> l.startsWith("item ") && l.endsWith("scale 0.8")).count());
        assertTrue(lines.contains("text 'item.powerarmormod.power_armor_helmet' 162,63"), lines::toString);

        BuildingStationMenu clientMenu = screen.m_6262_();
        // A negative wheel delta moves the list down one row, to index 1.
        screen.m_6050_(0, 0, -1);
        screen.m_6375_(235, 120, 0);
        assertEquals(2, clientMenu.getScrollIndex(), "wheel down, then the bar's lower half");
        screen.m_6375_(235, 60, 0);
        assertEquals(1, clientMenu.getScrollIndex());
        for (int i = 0; i < 20; i++) screen.m_6050_(0, 0, -1);
        // With 15 entries and five showing, the scroll index stops at 10.
        assertEquals(10, clientMenu.getScrollIndex(), "five rows always show");

        // Row 4 at scroll index 10 is entry 14, and the selection reaches the server menu within
        // the same call.
        clickRow(4);
        assertEquals(14, serverMenu.selectedIndex);
        player.m_150109_().m_36054_(new ItemStack(ModItems.GEAR.get(), 6));
        lines = render();
        // The highlight covers row 4, from y 110 to y 123, which is one 13-pixel row.
        assertTrue(lines.contains("fill 146,110 to 233,123 55ffffff"), "highlight on the last row");
        assertTrue(lines.contains("item 1 powerarmormod:fusion_core 284,68 scale 4.0"), lines::toString);
        assertEquals(5, lines.stream().filter(l -> l.endsWith("66ff0000")).count(), "all but the gears are missing");
    }

    @Test
    void buildTakesRequirementsAndGivesTheItem() {
        // The 10 bolts given on top of the requirements stay behind, because only the required
        // counts are taken.
        giveRequirements(3);
        player.m_150109_().m_36054_(new ItemStack(ModItems.BOLT.get(), 10));
        clickRow(3);
        screen.m_6375_(250, 150, 0);

        assertEquals(1, Minecraft.m_91087_().m_91106_().played.size());
        // The listing runs in slot order, so the built boots sit in an earlier slot than the
        // bolts.
        assertEquals("1 powerarmormod:power_armor_boots;10 powerarmormod:bolt;", inventory());
    }

    @Test
    void buildWithMissingPartsOrNoSelectionChangesNothing() {
        giveRequirements(1);
        // Removing one item from slot 0 leaves one requirement short.
        player.m_150109_().m_7407_(0, 1);
        String before = inventory();
        screen.m_6375_(250, 150, 0);
        assertTrue(Minecraft.m_91087_().m_91106_().played.isEmpty(), "nothing selected");

        clickRow(1);
        screen.m_6375_(250, 150, 0);
        // The click still plays a sound, yet the server refuses the build and the inventory
        // matches its earlier state.
        assertEquals(1, Minecraft.m_91087_().m_91106_().played.size());
        assertEquals(before, inventory());

        assertTrue(serverMenu.m_6875_(player));
        // Once the station is broken, the menu's access check fails.
        level.m_7471_(pos, false);
        assertFalse(serverMenu.m_6875_(player), "the station is gone");
    }
}
