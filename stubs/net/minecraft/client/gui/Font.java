// Host stand-in (Minecraft 1.21.1): measures and draws text through the FontSet of its font.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.gui.font.FontSet;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Font {
    private final Map<ResourceLocation, FontSet> fontSets = new HashMap<>();

    /** Every measured and drawn run of text takes its glyphs from here. */
    private FontSet getFontSet(ResourceLocation font) {
        return fontSets.computeIfAbsent(font, FontSet::new);
    }

    public int width(Component text) {
        FontSet fontSet = getFontSet(text.getStyle().getFont());
        return text.getString().codePoints().map(fontSet::advance).sum();
    }

    /** Draws in the graphics' pose and returns the x after the text. */
    int draw(GuiGraphics graphics, Component text, int x, int y, int color) {
        FontSet fontSet = getFontSet(text.getStyle().getFont());
        for (int codePoint : text.getString().codePoints().toArray()) {
            fontSet.draw(graphics.target(color), codePoint, x, y);
            x += fontSet.advance(codePoint);
        }
        return x;
    }
}
