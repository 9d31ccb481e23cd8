// Host stand-in (Minecraft 1.21.1): a literal text with a style that can change.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public final class MutableComponent implements Component {
    /**
     * Holds one literal string only; the game's version also keeps appended siblings.
     */
    private final String text;
    private Style style;

    MutableComponent(String text, Style style) {
        this.text = text;
        this.style = style;
    }

    @Override public Style getStyle() { return style; }
    @Override public String getString() { return text; }
    @Override public MutableComponent copy() { return new MutableComponent(text, style); }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> change) { return setStyle(change.apply(style)); }
}
