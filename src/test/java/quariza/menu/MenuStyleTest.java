/*
 * Tests the drawing, layout and font helpers without real rendering, by recording each call as
 * data. The painter appends every fill as x, y, width, height and colour to fills. The canvas
 * sends its fills through that painter and records each text as "value@x,y" in texts. Each test
 * drives one helper and compares the recorded lists with exact numbers, clearing them between
 * calls that reuse them. The widget-canvas test uses MenuThemeTest.Fills instead, which records
 * corners (x1, y1, x2, y2) rather than sizes.
 */
package quariza.menu;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import org.junit.jupiter.api.Test;

/** The drawing, layout and font rules that the title screen and the theme rest on. */
class MenuStyleTest {
    private final List<List<Integer>> fills = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    /**
     * Fills land here in width-and-height form, unlike MenuThemeTest.Fills, so expected lists in
     * this class read as sizes.
     */
    private final MenuWidgetStyle.Painter painter = (x, y, width, height, color) -> fills.add(List.of(x, y, width, height, color));
    private final MenuStyle.Canvas canvas = new MenuStyle.Canvas() {
        @Override public void fill(int x, int y, int width, int height, int color) { painter.fill(x, y, width, height, color); }
        // The scale argument is not recorded, so no test here checks text scale.
        @Override public void text(String value, int x, int y, int color, float scale) { texts.add(value + "@" + x + "," + y); }
    };

    /**
     * Fills records corners, so fill(1, 2, 3, 4) is expected as (1, 2, 4, 6). Alpha 0xff at factor
     * 0.5 becomes 0x80, and a factor of 7 leaves 0x80 unchanged rather than raising it. A zero
     * width or a negative height records nothing.
     */
    @Test void widgetCanvasScalesAlphaAndSkipsEmptyFills() {
        MenuThemeTest.Fills graphics = new MenuThemeTest.Fills();
        MenuWidgetStyle.canvas(graphics, 0.5f).fill(1, 2, 3, 4, 0xff123456);
        MenuWidgetStyle.canvas(graphics, 7f).fill(0, 0, 1, 1, 0x80123456);
        MenuWidgetStyle.canvas(graphics, 1f).fill(0, 0, 0, 5, 0xff123456);
        MenuWidgetStyle.canvas(graphics, 1f).fill(0, 0, 5, -1, 0xff123456);
        assertEquals(List.of(List.of(1, 2, 4, 6, 0x80123456), List.of(0, 0, 1, 1, 0x80123456)), graphics.fills);
    }

    /**
     * Alpha is kept: 0x80ffffff with true becomes 0x80f0ecdf, and gray 0xffa0a0a0 with false
     * becomes 0xffa9b7aa. Any other colour passes through unchanged.
     */
    @Test void textColorRecoloursOnlyWhiteAndGrayKeepingAlpha() {
        assertEquals(0x80f0ecdf, MenuWidgetStyle.textColor(0x80ffffff, true));
        assertEquals(0xffa9b7aa, MenuWidgetStyle.textColor(0xffa0a0a0, false));
        assertEquals(0xff123456, MenuWidgetStyle.textColor(0xff123456, true));
    }

    @Test void framesAndCheckboxes() {
        // Each call records exactly two one-pixel rows, at y and at y + height - 1. At height 1
        // both rows fall on y = 0, and at height 2 they fall on y = 0 and y = 1.
        MenuWidgetStyle.frame(painter, 0, 0, 5, 1, 1);
        MenuWidgetStyle.frame(painter, 0, 0, 5, 2, 2);
        assertEquals(List.of(List.of(0, 0, 5, 1, 1), List.of(0, 0, 5, 1, 1), List.of(0, 0, 5, 1, 2), List.of(0, 1, 5, 1, 2)), fills);
        fills.clear();
        // With the second and third flags set, the last fill is expected to be a gold square inset
        // 2 px in a 10 px box, giving (2, 2, 6, 6).
        MenuWidgetStyle.checkbox(painter, 0, 0, 10, 10, false, true, true);
        assertEquals(List.of(2, 2, 6, 6, 0xffe4bd72), fills.get(fills.size() - 1));
        fills.clear();
        // With only the third flag set, 2 by 2 marks in 0xff747d65 are expected at (6, 10), fifth
        // from the end, and at (14, 6), last.
        MenuWidgetStyle.checkbox(painter, 0, 0, 20, 20, false, false, true);
        assertEquals(List.of(6, 10, 2, 2, 0xff747d65), fills.get(fills.size() - 5));
        assertEquals(List.of(14, 6, 2, 2, 0xff747d65), fills.get(fills.size() - 1));
        fills.clear();
        // With the third flag false, exactly five fills are expected.
        MenuWidgetStyle.checkbox(painter, 0, 0, 20, 20, false, true, false);
        assertEquals(5, fills.size());
    }

    @Test void brassButtonFaceAndStripe() {
        // The face is the second fill and is 18 px high for a 20 px button. With the flags false,
        // true, true, the last fill is a 3 px gold stripe down the left side.
        MenuStyle.button(canvas, 0, 0, 100, 20, false, true, true);
        assertEquals(List.of(0, 0, 100, 18, 0xff354439), fills.get(1));
        assertEquals(List.of(0, 0, 3, 18, 0xffe4bd72), fills.get(fills.size() - 1));
        fills.clear();
        // With the first flag true, the face itself is gold, and the last fill is a 2 by 2 mark 8
        // px in from the right edge (x = 92).
        MenuStyle.button(canvas, 0, 0, 100, 20, true, false, true);
        assertEquals(List.of(0, 0, 100, 18, 0xffe4bd72), fills.get(1));
        assertEquals(List.of(92, 6, 2, 2, 0xff8e7443), fills.get(fills.size() - 1));
        fills.clear();
        // With the third flag false, the face turns to 0xff222a24 and exactly six fills are
        // expected.
        MenuStyle.button(canvas, 0, 0, 100, 20, false, true, false);
        assertEquals(List.of(0, 0, 100, 18, 0xff222a24), fills.get(1));
        assertEquals(6, fills.size());
    }

    /**
     * Fill 0 sits at (58, 49) and fill 3 at (49, 58). Each is the 3 px square whose centre lies 9
     * px from the centre of pixel (50, 50), first to the right and then below. So fill 3 is fill 0
     * turned a quarter turn, which fits 30-degree steps. Fill 12 is a 13 px line.
     */
    @Test void gearHasTwelveTeethAroundTwoRings() {
        MenuStyle.gear(canvas, 50, 50);
        assertEquals(20, fills.size());
        assertEquals(List.of(58, 49, 3, 3, MenuStyle.GOLD), fills.get(0));
        assertEquals(List.of(49, 58, 3, 3, MenuStyle.GOLD), fills.get(3));
        assertEquals(List.of(44, 44, 13, 1, MenuStyle.GOLD), fills.get(12));
    }

    @Test void baseDrawsTheLogoPlayerAndVersionOnlyWhenWide() {
        // At 854 by 480, the player text sits at the 30 px margin and the version at x = 584, both
        // at y = 463.
        MenuStyle.base(canvas, MenuLayout.at(854, 480), "Player: Alex", "version");
        assertEquals(List.of("STEAM@32,65", "& STEEL@32,98", "Player: Alex@30,463", "version@584,463"), texts);
        texts.clear();
        // At 600 wide, only three of the four texts are expected.
        MenuStyle.base(canvas, MenuLayout.at(600, 480), "Player: Alex", "version");
        assertEquals(3, texts.size());
    }

    @Test void layoutAt854x480AndCompactBelow360HighOr480Wide() {
        MenuLayout layout = MenuLayout.at(854, 480);
        // The rows are 32 px apart, from 210 to 242. The primary button starts at 168, 120 px
        // below the 48 px top.
        assertEquals(List.of(30, 264, 48, 168, 210, 242),
                List.of(layout.margin(), layout.panelWidth(), layout.top(), layout.primaryY(), layout.rowY(0), layout.rowY(1)));
        // Heights below 360 or widths below 480 give logo scale 2, while exactly 480 by 360 still
        // gives 3.
        assertEquals(2, MenuLayout.at(854, 359).logoScale());
        assertEquals(2, MenuLayout.at(479, 480).logoScale());
        assertEquals(3, MenuLayout.at(480, 360).logoScale());
    }

    @Test void titleSpacesNonWhitespaceCodePoints() {
        assertEquals("A\ue000B C", MenuFonts.title("AB C").getString());
        assertEquals("a\ue000\ud83d\ude00\ue000b", MenuFonts.title("a\ud83d\ude00b").getString());
        assertEquals("AB", MenuFonts.title("AB", false).getString());
    }

    @Test void fitCutsWithAnEllipsis() {
        Font font = new Font();
        assertEquals("Singleplayer", MenuFonts.fit(font, "Singleplayer", 1000, false).getString());
        // The width is measured with the same Font, so the test does not depend on glyph metrics.
        // The cut must keep the longest prefix that still fits together with the ellipsis.
        int width = font.width(MenuFonts.body("Sing…"));
        assertEquals("Sing…", MenuFonts.fit(font, "Singleplayer", width, false).getString());
        // At width 0 the ellipsis alone is returned, even though it does not fit.
        assertEquals("…", MenuFonts.fit(font, "Singleplayer", 0, false).getString());
    }
}
