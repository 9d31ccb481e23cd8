// Host stand-in (Minecraft 1.21.1): the vanilla title screen, showing only its title.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() { super(Component.literal("Minecraft")); }
}
