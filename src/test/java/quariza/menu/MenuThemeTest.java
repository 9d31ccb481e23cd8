/*
 * Tests the menu theme through the stub game started by Main.start, by rendering frames and
 * reading single pixels. bodyFont tells whether default-styled text is measured in the body font.
 * The texture and body tests call MenuTheme directly, with Fills recording fill calls in place of
 * drawing. click comes from QuariZaTitleScreenTest, and Fills is reused by MenuStyleTest.
 */
package quariza.menu;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Overlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import org.junit.jupiter.api.Test;

/** The menu theme's mixins, applied by the stand-in's agent, through the game. */
class MenuThemeTest {
    /** The themed background's top-left colour at any height over 40: gradient start, no grid line. */
    private static final int BACKGROUND = 0xff0c1311;

    /**
     * The literal has the default style and the other has the body font. The stub Font measures
     * these with different AWT fonts (Dialog and Monospaced), so equal widths show that the
     * default font was redirected to the body font.
     */
    private static boolean bodyFont(Minecraft game) {
        return game.font.width(Component.literal("Options")) == game.font.width(MenuFonts.body("Options"));
    }

    @Test void otherMenuScreensGetTheThemedBackgroundAndBodyFontOnlyWithNoWorldOrOverlay() {
        Minecraft game = Main.start();
        assertFalse(bodyFont(game));
        // Row 1, column 0 is Options, so a non-title screen is showing with no world and no
        // overlay.
        QuariZaTitleScreenTest.click(game, 1, 0);
        assertEquals(BACKGROUND, game.render(0, 0).getRGB(5, 5));
        assertTrue(bodyFont(game));
        // The theme is expected to step back while an overlay is set, and again once a level
        // exists after the overlay is cleared.
        game.setOverlay(new Overlay() {});
        assertNotEquals(BACKGROUND, game.render(0, 0).getRGB(5, 5));
        assertFalse(bodyFont(game));
        game.setOverlay(null);
        game.level = new ClientLevel();
        assertNotEquals(BACKGROUND, game.render(0, 0).getRGB(5, 5));
        assertFalse(bodyFont(game));
        // A demo start keeps the vanilla title screen, and no themed background is expected there.
        assertNotEquals(BACKGROUND, Main.start("--demo").render(0, 0).getRGB(5, 5));
    }

    /**
     * The white column at x = 0 is drawn between the panorama and the blur. The stub blur is a 5
     * by 5 box, so keeping it would pull white into x = 2. An exact BACKGROUND at (2, 50)
     * therefore shows that the panorama was replaced and the blur was skipped.
     */
    @Test void panoramaIsReplacedAndBlurSkippedWhileThemed() {
        Minecraft game = Main.start();
        game.setScreen(new Screen(Component.literal("")) {
            @Override public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
                renderPanorama(graphics, partialTick);
                graphics.fill(0, 0, 1, height, 0xffffffff);
                renderBlurredBackground(partialTick);
            }
        });
        assertEquals(BACKGROUND, game.render(0, 0).getRGB(2, 50));
        game.level = new ClientLevel();
        assertNotEquals(BACKGROUND, game.render(0, 0).getRGB(2, 50));
    }

    @Test void worldSelectionDrawsThemedListAndSeparators() {
        Minecraft game = Main.start();
        // Row 0, column 0 is Singleplayer, which opens SelectWorldScreen.
        QuariZaTitleScreenTest.click(game, 0, 0);
        BufferedImage image = game.render(0, 0);
        // The list is a panel with a lighter edge; each separator a strip with a lighter top line.
        assertNotEquals(image.getRGB(100, 48), image.getRGB(100, 100));
        assertNotEquals(image.getRGB(100, 46), image.getRGB(100, 47));
        assertNotEquals(image.getRGB(100, 416), image.getRGB(100, 417));
    }

    @Test void bodyRestylesOnlyTheDefaultFont() {
        Component plain = Component.literal("a");
        // body must return a new component and leave plain with the default font.
        Component restyled = MenuTheme.body(plain);
        assertEquals(MenuTheme.BODY, restyled.getStyle().getFont());
        assertEquals(Style.DEFAULT_FONT, plain.getStyle().getFont());
        Component title = MenuFonts.title("a");
        // A component whose font is not the default comes back as the very same instance.
        assertSame(title, MenuTheme.body(title));
        Style titleStyle = title.getStyle();
        // The && stops the sequence as soon as the sink returns false. The sink at the next call
        // always returns true, so both characters are seen. The EMPTY style is expected to count
        // as the default font.
        FormattedCharSequence text = sink -> sink.accept(0, Style.EMPTY, 'a') && sink.accept(1, titleStyle, 'b');
        List<ResourceLocation> fonts = new ArrayList<>();
        MenuTheme.body(text).accept((index, style, codePoint) -> fonts.add(style.getFont()));
        assertEquals(List.of(MenuTheme.BODY, titleStyle.getFont()), fonts);
    }

    /** Records each fill as x1, y1, x2, y2, colour. */
    static final class Fills extends GuiGraphics {
        final List<List<Integer>> fills = new ArrayList<>();

        /**
         * A 1 by 1 image is enough, because the overridden fill never draws.
         */
        Fills() { super(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB)); }

        /**
         * Only the six-argument fill is overridden, but the stub's five-argument fill calls this
         * one, so both are recorded.
         */
        @Override public void fill(int x1, int y1, int x2, int y2, int z, int color) { fills.add(List.of(x1, y1, x2, y2, color)); }
    }

    /**
     * Asserts the boolean that MenuTheme.texture returns and hands back what it filled. Here a
     * false return means nothing was drawn.
     */
    private static List<List<Integer>> texture(String namespace, String path, int x, int y, int width, int height, boolean drawn) {
        Fills graphics = new Fills();
        assertEquals(drawn, MenuTheme.texture(graphics, ResourceLocation.fromNamespaceAndPath(namespace, path), x, y, width, height, 0));
        return graphics.fills;
    }

    @Test void textureDrawsReplacementsForMinecraftMenuTexturesOnly() {
        // Opens Options first to reach the no-world, no-overlay state in which the first test
        // expects theming.
        QuariZaTitleScreenTest.click(Main.start(), 1, 0);
        String menu = "textures/gui/menu_background.png";
        // Only the first fill is checked: the top 1 px row, from x 0 to 854, in BACKGROUND.
        assertEquals(List.of(0, 0, 854, 1, BACKGROUND), texture("minecraft", menu, 0, 0, 854, 480, true).get(0));
        List<List<Integer>> panel = texture("minecraft", menu, 10, 10, 100, 50, true);
        // A panel is expected as a translucent body over its whole rectangle, followed by a
        // lighter 1 px top edge.
        assertEquals(List.of(List.of(10, 10, 110, 60, 0xc8101714), List.of(10, 10, 110, 11, 0x506d6244)), panel.subList(0, 2));
        assertEquals(List.of(200, 0, 250, 20, 0xed101714), texture("minecraft", "textures/gui/tab_header_background.png", 200, 0, 50, 20, true).get(0));
        // A separator of width 0 still counts as handled (true) but records no fills.
        assertEquals(List.of(), texture("minecraft", "textures/gui/footer_separator.png", 300, 300, 0, 2, true));
        assertEquals(List.of(), texture("other", menu, 0, 0, 854, 480, false));
        assertEquals(List.of(), texture("minecraft", "textures/gui/widgets.png", 0, 0, 854, 480, false));
    }
}
