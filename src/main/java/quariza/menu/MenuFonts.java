/*
 * Builds text components styled with one of two fonts from the quariza_menu namespace: a title
 * font and a body font. Title text can be spaced by inserting a private-use character between
 * adjacent non-whitespace code points. The fit methods measure the styled result with a Font. When
 * it is too wide, they shorten the string one code point at a time and append an ellipsis,
 * restyling each candidate so that any spacing is counted in the measured width.
 */
package quariza.menu;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

public final class MenuFonts {
    private static final ResourceLocation TITLE = ResourceLocation.fromNamespaceAndPath("quariza_menu", "minecraft_ten");
    private static final ResourceLocation BODY = ResourceLocation.fromNamespaceAndPath("quariza_menu", "pt_mono");

    public static MutableComponent body(String text) {
        return Component.literal(text).withStyle(style -> style.withFont(BODY));
    }

    public static MutableComponent title(String text) {
        return title(text, true);
    }

    public static MutableComponent title(String text, boolean spaced) {
        if (!spaced) return Component.literal(text).withStyle(style -> style.withFont(TITLE));
        StringBuilder value = new StringBuilder();
        int previous = -1;
        for (int index = 0; index < text.length(); ) {
            int current = text.codePointAt(index);
            // The separator goes only between two non-whitespace code points, so "AB C" becomes A,
            // U+E000, B, space, C; the first code point never gets one because previous starts at
            // -1.
            if (previous >= 0 && !Character.isWhitespace(previous) && !Character.isWhitespace(current)) value.append('\ue000');
            value.appendCodePoint(current);
            previous = current;
            // Advancing by charCount keeps surrogate pairs together, so supplementary characters
            // are copied whole.
            index += Character.charCount(current);
        }
        return Component.literal(value.toString()).withStyle(style -> style.withFont(TITLE));
    }

    public static MutableComponent fit(Font font, String value, int width, boolean title) {
        return fit(font, value, width, title, true);
    }

    public static MutableComponent fit(Font font, String value, int width, boolean title, boolean spaced) {
        MutableComponent text = title ? title(value, spaced) : body(value);
        if (font.width(text) <= width) return text;
        int end = 0;
        // Grows the kept prefix until the prefix plus an ellipsis would exceed width, and end
        // stays at the last prefix that fit. If even one code point plus the ellipsis is too wide,
        // the result is the ellipsis alone.
        while (end < value.length()) {
            int next = value.offsetByCodePoints(end, 1);
            String candidate = value.substring(0, next) + '…';
            if (font.width(title ? title(candidate, spaced) : body(candidate)) > width) break;
            end = next;
        }
        String fitted = value.substring(0, end) + '…';
        return title ? title(fitted, spaced) : body(fitted);
    }
}
