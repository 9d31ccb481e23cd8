// Host stand-in (Minecraft 1.21.1): the vanilla server list screen, showing only its title.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class JoinMultiplayerScreen extends Screen {
    public JoinMultiplayerScreen(Screen lastScreen) { super(Component.literal("Play Multiplayer")); }
}
