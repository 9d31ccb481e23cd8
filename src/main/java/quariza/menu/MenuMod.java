/*
 * Registers a lowest-priority screen-opening listener that replaces the vanilla title screen, or a
 * class with one specific name in another package, with QuariZaTitleScreen. Null screens and demo
 * mode are left alone.
 */
package quariza.menu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = "quariza_menu", dist = Dist.CLIENT)
public final class MenuMod {
    public MenuMod() {
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, this::openMenu);
    }

    private void openMenu(ScreenEvent.Opening event) {
        if (event.getNewScreen() == null || Minecraft.getInstance().isDemo()) return;
        // Exact class comparison rather than instanceof, so subclasses of TitleScreen are left
        // untouched; the other class is matched by name, so no compile-time reference to it is
        // needed.
        if (event.getNewScreen().getClass() == TitleScreen.class
                || event.getNewScreen().getClass().getName().equals("quariza.loading.QuariZaTitleScreen")) {
            event.setNewScreen(new QuariZaTitleScreen());
        }
    }
}
