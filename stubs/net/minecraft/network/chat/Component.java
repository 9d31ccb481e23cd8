// Host stand-in (Minecraft 1.21.1): a styled piece of text.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) { return new MutableComponent(text, Style.EMPTY); }

    Style getStyle();
    String getString();
    MutableComponent copy();
}
