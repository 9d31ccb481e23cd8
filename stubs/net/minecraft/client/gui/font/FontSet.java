// Host stand-in (Minecraft 1.21.1): the glyphs of one font id, drawn with AWT.
package net.minecraft.client.gui.font;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;

/** The default font is AWT Dialog, any other Monospaced; space providers in its font JSON give advances without glyphs. */
public final class FontSet {
    private static final Graphics2D MEASURE = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
    private final java.awt.Font font;
    private final FontMetrics metrics;
    private final Map<Integer, Integer> spaces = new HashMap<>();

    public FontSet(ResourceLocation id) {
        font = new java.awt.Font(Style.DEFAULT_FONT.equals(id) ? java.awt.Font.DIALOG : java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9);
        metrics = MEASURE.getFontMetrics(font);
        InputStream json = FontSet.class.getResourceAsStream("/assets/" + id.getNamespace() + "/font/" + id.getPath() + ".json");
        if (json == null) return;
        try (InputStreamReader reader = new InputStreamReader(json, StandardCharsets.UTF_8)) {
            for (JsonElement element : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("providers")) {
                JsonObject provider = element.getAsJsonObject();
                // Only space providers are read. Minecraft also loads bitmap, TTF and other
                // providers from the same JSON, but here every glyph comes from AWT.
                if (!provider.get("type").getAsString().equals("space")) continue;
                for (Map.Entry<String, JsonElement> advance : provider.getAsJsonObject("advances").entrySet()) {
                    spaces.put(advance.getKey().codePointAt(0), advance.getValue().getAsInt());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int advance(int codePoint) {
        return spaces.getOrDefault(codePoint, metrics.charWidth(codePoint));
    }

    /** Draws in the graphics' colour with the top of the 9 px line at y. */
    public void draw(Graphics2D graphics, int codePoint, float x, float y) {
        if (spaces.containsKey(codePoint)) return;
        graphics.setFont(font);
        graphics.drawString(Character.toString(codePoint), x, y + 8);
    }
}
