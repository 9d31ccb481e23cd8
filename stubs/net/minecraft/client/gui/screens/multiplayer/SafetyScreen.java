// Host stand-in (Minecraft 1.21.1): the vanilla multiplayer warning screen, showing only its title.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SafetyScreen extends Screen {
    public SafetyScreen(Screen previous) { super(Component.literal("Caution: Third-Party Online Play")); }
}
