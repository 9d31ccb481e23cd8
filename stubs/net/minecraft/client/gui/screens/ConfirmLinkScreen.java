// Host stand-in (Minecraft 1.21.1): asks to open a link by showing it; nothing is opened.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class ConfirmLinkScreen extends Screen {
    private ConfirmLinkScreen(String url) { super(Component.literal("Open this link? " + url)); }

    public static Button.OnPress confirmLink(Screen lastScreen, String url) {
        return button -> Minecraft.getInstance().setScreen(new ConfirmLinkScreen(url));
    }
}
