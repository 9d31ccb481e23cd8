package quariza.loading;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** The second title screen that MenuMod swaps, matched by this name alone. */
public class QuariZaTitleScreen extends Screen {
    public QuariZaTitleScreen() { super(Component.literal("Loading")); }
}
