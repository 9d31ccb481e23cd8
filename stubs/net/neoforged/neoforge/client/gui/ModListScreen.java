// Host stand-in (NeoForge 21.1): its mod list screen, showing only its title.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModListScreen extends Screen {
    public ModListScreen(Screen parentScreen) { super(Component.literal("Mods")); }
}
