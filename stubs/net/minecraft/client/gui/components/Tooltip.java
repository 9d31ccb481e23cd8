// Host stand-in (Minecraft 1.21.1): the text a hovered widget shows at the mouse.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public record Tooltip(Component message) {
    public static Tooltip create(Component message) { return new Tooltip(message); }
}
