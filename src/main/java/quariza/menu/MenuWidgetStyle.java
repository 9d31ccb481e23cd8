/*
 * Paints restyled widget parts (buttons, sliders, edit boxes, checkboxes, tabs, list selections
 * and scrollbars) through a Painter that takes a position and a size. canvas() binds a Painter to
 * a GuiGraphics with an opacity multiplier. Each widget method layers fills and frames in order,
 * so later fills overdraw earlier ones. textColor maps vanilla label colors onto the menu palette.
 */
package quariza.menu;

import net.minecraft.client.gui.GuiGraphics;

public final class MenuWidgetStyle {
    private MenuWidgetStyle() {}

    public static Painter canvas(GuiGraphics graphics, float alpha) {
        // Resets the shader color to opaque white so that a tint left by earlier rendering does
        // not affect these fills.
        graphics.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        float clamped = Math.max(0.0f, Math.min(1.0f, alpha));
        return (x, y, width, height, color) -> {
            if (width <= 0 || height <= 0) return;
            // Scales only the alpha byte: with alpha 0.5, 0xc0080e0b gets round(192*0.5) = 96 and
            // becomes 0x60080e0b.
            int alphaByte = Math.round((color >>> 24) * clamped);
            graphics.fill(x, y, x + width, y + height, (alphaByte << 24) | (color & 0x00ffffff));
        };
    }

    public static int textColor(int base, boolean active) {
        int rgb = base & 0x00ffffff;
        // Only vanilla white and disabled gray labels are recolored; other colors pass through.
        if (rgb != 0x00ffffff && rgb != 0x00a0a0a0) return base;
        int replacement = active ? MenuStyle.TEXT : MenuStyle.MUTED;
        // Keeps the original alpha and swaps only the RGB part.
        return (base & 0xff000000) | (replacement & 0x00ffffff);
    }

    public static void frame(Painter painter, int x, int y, int width, int height, int color) {
        // Unlike MenuStyle.frame, the side edges skip the top and bottom rows, so for heights
        // above 2 no pixel is filled twice, which matters with translucent colors; heights of 1 or
        // 2 draw only horizontal lines.
        if (width <= 0 || height <= 0) return;
        painter.fill(x, y, width, 1, color);
        painter.fill(x, y + height - 1, width, 1, color);
        if (height > 2) {
            painter.fill(x, y + 1, 1, height - 2, color);
            painter.fill(x + width - 1, y + 1, 1, height - 2, color);
        }
    }

    public static void button(Painter painter, int x, int y, int width, int height, boolean hovered, boolean active) {
        // The face is two pixels shorter than the button but at least 1, leaving the 2-pixel
        // shadow showing below; a hovered active button also gets a gold left stripe up to 3
        // pixels wide.
        int face = Math.max(1, height - 2);
        painter.fill(x, y + 2, width, height, 0xc0080e0b);
        painter.fill(x, y, width, face, active ? hovered ? 0xff354439 : 0xf21c2822 : 0xff222a24);
        frame(painter, x, y, width, face, active ? hovered ? MenuStyle.GOLD : 0xff58634e : 0xff414a40);
        if (hovered && active) painter.fill(x, y, Math.min(3, width), face, MenuStyle.GOLD);
    }

    public static void sliderTrack(Painter painter, int x, int y, int width, int height, boolean focused, boolean active) {
        painter.fill(x, y, width, height, active ? 0xf20e1913 : 0xff18201a);
        frame(painter, x, y, width, height, active ? focused ? 0xffa78c53 : 0xff58634e : 0xff414a40);
        // A one-pixel center line inset 2 pixels from each side, drawn only when the track is
        // wider than 4.
        if (width > 4) painter.fill(x + 2, y + height / 2, width - 4, 1, 0xff3e4b3d);
    }

    public static void sliderHandle(Painter painter, int x, int y, int width, int height, boolean focused, boolean active) {
        painter.fill(x, y, width, height, active ? focused ? 0xffead091 : 0xffbba060 : 0xff59604e);
        frame(painter, x, y, width, height, active ? MenuStyle.GOLD : 0xff747d65);
        if (width > 4 && height > 8) {
            // A vertical grip line down the middle, inset 4 pixels from the top and bottom.
            painter.fill(x + width / 2, y + 4, 1, height - 8, 0xff47523e);
        }
    }

    public static void editBox(Painter painter, int x, int y, int width, int height, boolean focused, boolean active) {
        painter.fill(x, y, width, height, active ? 0xf20c1711 : 0xff18201a);
        frame(painter, x, y, width, height, active ? focused ? MenuStyle.GOLD : 0xff58634e : 0xff414a40);
    }

    public static void checkbox(
            Painter painter, int x, int y, int width, int height, boolean focused, boolean active, boolean selected
    ) {
        editBox(painter, x, y, width, height, focused, active);
        if (!selected) return;
        int color = active ? MenuStyle.GOLD : 0xff747d65;
        // Boxes under 12 pixels get a solid inset square. Larger ones get a check mark of five 2x2
        // blocks, one step down and then three steps up, spanning centerX-4 to centerX+5.
        if (width < 12 || height < 12) {
            painter.fill(x + 2, y + 2, Math.max(0, width - 4), Math.max(0, height - 4), color);
            return;
        }
        int centerX = x + width / 2;
        int centerY = y + height / 2;
        painter.fill(centerX - 4, centerY, 2, 2, color);
        painter.fill(centerX - 2, centerY + 2, 2, 2, color);
        painter.fill(centerX, centerY, 2, 2, color);
        painter.fill(centerX + 2, centerY - 2, 2, 2, color);
        painter.fill(centerX + 4, centerY - 4, 2, 2, color);
    }

    public static void tab(
            Painter painter, int x, int y, int width, int height, boolean hovered, boolean active, boolean selected
    ) {
        painter.fill(x, y, width, height, active ? selected ? 0xfa24352a : hovered ? 0xf2354439 : 0xf21c2822 : 0xff222a24);
        frame(painter, x, y, width, height, active ? selected || hovered ? MenuStyle.GOLD : 0xff58634e : 0xff414a40);
        // A selected tab gets a 2-pixel gold bar just inside its top edge.
        if (selected) painter.fill(x + 1, y + 1, Math.max(0, width - 2), 2, MenuStyle.GOLD);
    }

    public static void selection(Painter painter, int x, int y, int width, int height, boolean focused) {
        painter.fill(x, y, width, height, focused ? 0xc92b3c2e : 0xb31c2b22);
        frame(painter, x, y, width, height, focused ? MenuStyle.GOLD : 0xff6f7658);
        // A left accent stripe at most 3 pixels wide, gold when focused.
        painter.fill(x, y, Math.min(3, width), height, focused ? MenuStyle.GOLD : 0xff929363);
    }

    public static void scrollbar(Painter painter, int x, int y, int width, int height, boolean focused) {
        painter.fill(x, y, width, height, focused ? 0xffa58e59 : 0xd00b1510);
        frame(painter, x, y, width, height, focused ? 0xffd1b371 : 0xff394735);
    }

    public interface Painter {
        void fill(int x, int y, int width, int height, int color);
    }
}
