/*
 * Derives fixed menu geometry from the screen size. A compact mode for small screens shrinks the
 * top offset, logo scale, button heights and gaps, and rowY stacks rows of buttons below a primary
 * button.
 */
package quariza.menu;

public record MenuLayout(
        int width,
        int height,
        int margin,
        int panelWidth,
        int top,
        int logoScale,
        int primaryY,
        int primaryHeight,
        int rowHeight,
        int gap,
        boolean story
) {
    public static MenuLayout at(int width, int height) {
        boolean compact = height < 360 || width < 480;
        // Margin is width/28 clamped to 12..40, so an 854-wide screen gets 30; the panel is at
        // most 264 wide and never wider than the space inside both margins.
        int margin = Math.max(12, Math.min(40, width / 28));
        int panelWidth = Math.min(264, width - margin * 2);
        int top = compact ? 12 : Math.max(24, Math.min(72, height / 10));
        int logoScale = compact ? 2 : 3;
        int primaryY = top + (compact ? 80 : 120);
        // The story flag is independent of compact and needs at least 700 by 380.
        return new MenuLayout(
                width, height, margin, panelWidth, top, logoScale, primaryY,
                compact ? 26 : 34, compact ? 20 : 24, compact ? 5 : 8,
                width >= 700 && height >= 380);
    }

    /**
     * Row 0 starts one gap below the primary button; in the full layout with top 48, primaryY is
     * 168, row 0 sits at 168+34+8 = 210 and row 1 at 242.
     */
    public int rowY(int row) {
        return primaryY + primaryHeight + gap + row * (rowHeight + gap);
    }

    public int halfWidth() {
        return (panelWidth - gap) / 2;
    }

    /**
     * Bottom edge of the third row, index 2.
     */
    public int bottom() {
        return rowY(2) + rowHeight;
    }
}
