/*
 * Draws the menu's graphics through a small Canvas abstraction: one-pixel frames, a gear icon, a
 * gradient background with a faint grid, the logo and footer text, and buttons. The caller
 * supplies the Canvas, so the same drawing code can target different renderers. Colors are ARGB
 * ints.
 */
package quariza.menu;

public final class MenuStyle {
    public static final int GOLD = 0xffe4bd72;
    public static final int TEXT = 0xfff0ecdf;
    public static final int MUTED = 0xffa9b7aa;
    public static final int DARK = 0xe6101714;

    public interface Canvas {
        /**
         * Takes a position and a size, not two corner coordinates.
         */
        void fill(int x, int y, int width, int height, int color);
        void text(String value, int x, int y, int color, float scale);
    }

    /**
     * Four one-pixel edges; each corner pixel is filled twice.
     */
    public static void frame(Canvas canvas, int x, int y, int width, int height, int color) {
        canvas.fill(x, y, width, 1, color);
        canvas.fill(x, y + height - 1, width, 1, color);
        canvas.fill(x, y, 1, height, color);
        canvas.fill(x + width - 1, y, 1, height, color);
    }

    public static void gear(Canvas canvas, int centerX, int centerY) {
        // Twelve 3x3 teeth spaced 30 degrees apart on a radius of 9; for example, index 3 gives an
        // angle of pi/2 and a tooth centered at (centerX, centerY+9).
        for (int index = 0; index < 12; index++) {
            double angle = index * Math.PI / 6.0;
            int toothX = (int) Math.round(Math.cos(angle) * 9.0);
            int toothY = (int) Math.round(Math.sin(angle) * 9.0);
            canvas.fill(centerX + toothX - 1, centerY + toothY - 1, 3, 3, GOLD);
        }
        // An outer 13x13 ring and an inner 5x5 ring, both centered on the given point.
        frame(canvas, centerX - 6, centerY - 6, 13, 13, GOLD);
        frame(canvas, centerX - 2, centerY - 2, 5, 5, GOLD);
    }

    public static void background(Canvas canvas, MenuLayout layout) {
        for (int y = 0; y < layout.height(); y++) {
            // Green rises from 0x13 to at most 0x1a down the screen, because 8.0*y/height stays
            // below 8; red is fixed at 0x0c, blue at 0x11, and alpha is opaque.
            int shade = 0x13 + (int) (8.0 * y / layout.height());
            canvas.fill(0, y, layout.width(), 1, 0xff0c0000 | shade << 8 | 0x11);
        }
        // Grid lines every 32 pixels in a nearly transparent color, drawn over the gradient.
        for (int x = 0; x < layout.width(); x += 32) canvas.fill(x, 0, 1, layout.height(), 0x12394936);
        for (int y = 0; y < layout.height(); y += 32) canvas.fill(0, y, layout.width(), 1, 0x12394936);
    }

    public static void base(Canvas canvas, MenuLayout layout, String left, String right) {
        int x = layout.margin();
        int y = layout.top() + 17;
        canvas.text("STEAM", x + 2, y, TEXT, layout.logoScale());
        canvas.text("& STEEL", x + 2, y + layout.logoScale() * 11, GOLD, layout.logoScale());
        canvas.text(left, layout.margin(), layout.height() - 17, TEXT, 1.0f);
        // Right footer text appears only above 600 pixels of width and starts 240 pixels left of
        // the right margin.
        if (layout.width() > 600) canvas.text(right, layout.width() - layout.margin() - 240, layout.height() - 17, MUTED, 1.0f);
    }

    public static void button(Canvas canvas, int x, int y, int width, int height, boolean primary, boolean hovered, boolean active) {
        // Primary buttons use the gold family and others the dark green family, each lighter when
        // hovered; the inactive color overrides both.
        int face = primary ? hovered ? 0xffedcd8e : GOLD : hovered ? 0xff354439 : 0xf21c2822;
        if (!active) face = 0xff222a24;
        // The shadow is offset 2 pixels down and the face is drawn 2 shorter, so the shadow shows
        // as a bottom lip.
        canvas.fill(x, y + 2, width, height, 0xc0080e0b);
        canvas.fill(x, y, width, height - 2, face);
        frame(canvas, x, y, width, height - 2, active ? primary ? 0xffffdfa2 : hovered ? GOLD : 0xff58634e : 0xff414a40);
        if (primary) {
            canvas.fill(x + 6, y + 6, 2, 2, 0xff8e7443);
            canvas.fill(x + width - 8, y + 6, 2, 2, 0xff8e7443);
        }
        // Inactive or primary buttons never get the gold edge stripe.
        if (hovered && active && !primary) canvas.fill(x, y, 3, height - 2, GOLD);
    }
}
