// Host stand-in (Minecraft 1.21.1): a text style, here only its font.
package net.minecraft.network.chat;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only a font, unlike the real Style, which also carries color and formatting.
 */
public final class Style {
    public static final ResourceLocation DEFAULT_FONT = ResourceLocation.withDefaultNamespace("default");
    public static final Style EMPTY = new Style(DEFAULT_FONT);
    private final ResourceLocation font;

    private Style(ResourceLocation font) { this.font = font; }

    public ResourceLocation getFont() { return font; }
    public Style withFont(ResourceLocation font) { return new Style(font); }
}
