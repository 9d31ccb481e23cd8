/*
 * Restyles vanilla menu screens shown outside a world. active() reports when a non-title screen is
 * open with no level and no overlay. The body helpers swap the default font for the body font.
 * texture() intercepts four vanilla GUI texture paths in five cases and draws flat panels instead.
 * It returns true when it has drawn a replacement and false for any other texture.
 */
package quariza.menu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public final class MenuTheme {
    public static final ResourceLocation BODY = ResourceLocation.fromNamespaceAndPath("quariza_menu", "pt_mono");
    private static final int PANEL = 0xc8101714;

    private MenuTheme() {}

    public static boolean active() {
        Minecraft client = Minecraft.getInstance();
        // Both title screens are excluded, so this matches only other screens shown while no world
        // is loaded.
        return client != null && client.level == null && client.screen != null && client.getOverlay() == null
                && !(client.screen instanceof QuariZaTitleScreen)
                && !(client.screen instanceof TitleScreen);
    }

    public static Component body(Component text) {
        Style style = bodyStyle(text.getStyle());
        // Returns the same instance when the style is unchanged; otherwise it styles a copy, so
        // the given component keeps its style.
        return style == text.getStyle() ? text : text.copy().setStyle(style);
    }

    public static Style bodyStyle(Style style) {
        // Only text on the default font moves to the body font; any explicitly chosen font is
        // kept.
        return Style.DEFAULT_FONT.equals(style.getFont()) ? style.withFont(BODY) : style;
    }

    public static FormattedCharSequence body(FormattedCharSequence text) {
        // Wraps lazily: each code point is restyled as the sequence is visited, without building a
        // new sequence.
        return sink -> text.accept((index, style, codePoint) -> sink.accept(index, bodyStyle(style), codePoint));
    }

    public static void background(GuiGraphics graphics, int width, int height) {
        // Adapts the Canvas size-based fill to the GuiGraphics corner-based fill; text does
        // nothing because the background draws no text.
        MenuStyle.Canvas canvas = new MenuStyle.Canvas() {
            @Override public void fill(int x, int y, int rectWidth, int rectHeight, int color) {
                graphics.fill(x, y, x + rectWidth, y + rectHeight, color);
            }
            @Override public void text(String value, int x, int y, int color, float scale) {}
        };
        // A layout is built only to carry the width and height into the background.
        MenuStyle.background(canvas, MenuLayout.at(width, height));
    }

    public static boolean texture(GuiGraphics graphics, ResourceLocation texture, int x, int y, int width, int height, int z) {
        if (!"minecraft".equals(texture.getNamespace())) return false;
        return switch (texture.getPath()) {
            case "textures/gui/menu_background.png" -> {
                Minecraft client = Minecraft.getInstance();
                // A full-screen draw of the menu background gets the gradient; a partial one
                // becomes a translucent panel. This branch reads client.screen, so it expects a
                // screen to be open.
                if (x == 0 && y == 0 && width >= client.screen.width && height >= client.screen.height) {
                    background(graphics, client.screen.width, client.screen.height);
                } else {
                    panel(graphics, x, y, width, height, z, PANEL);
                }
                yield true;
            }
            case "textures/gui/menu_list_background.png" -> {
                panel(graphics, x, y, width, height, z, MenuStyle.DARK);
                yield true;
            }
            case "textures/gui/tab_header_background.png" -> {
                panel(graphics, x, y, width, height, z, 0xed101714);
                yield true;
            }
            case "textures/gui/header_separator.png", "textures/gui/footer_separator.png" -> {
                // A translucent dark band with a one-pixel tinted top line, drawn only for
                // positive sizes.
                if (width > 0 && height > 0) {
                    graphics.fill(x, y, x + width, y + height, z, 0x90101714);
                    graphics.fill(x, y, x + width, y + 1, z, 0x806d6244);
                }
                yield true;
            }
            default -> false;
        };
    }

    private static void panel(GuiGraphics graphics, int x, int y, int width, int height, int z, int base) {
        // Non-positive sizes draw nothing; otherwise a base fill with a faint border, whose
        // horizontal edges use higher alpha (0x50) than its vertical ones (0x30).
        if (width <= 0 || height <= 0) return;
        graphics.fill(x, y, x + width, y + height, z, base);
        graphics.fill(x, y, x + width, y + 1, z, 0x506d6244);
        graphics.fill(x, y + height - 1, x + width, y + height, z, 0x506d6244);
        graphics.fill(x, y, x + 1, y + height, z, 0x306d6244);
        graphics.fill(x + width - 1, y, x + width, y + height, z, 0x306d6244);
    }
}
