/*
 * Tests the title screen swap and the title buttons through the stub game, which loads the mod at
 * start. click aims at the centre of a button computed from an 854 by 480 MenuLayout, sends a left
 * click to the current screen and returns whatever screen is current afterwards. MenuThemeTest
 * uses click as well. label reads children by index: 0 is the primary button, then rows of two in
 * row order. Each test that sets a quariza.menu.* system property clears it in finally, so later
 * tests see the defaults.
 */
package quariza.menu;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The title screen swap, layout, labels and buttons, through the stand-in game that loads the mod from its mods.toml. */
class QuariZaTitleScreenTest {
    /**
     * click assumes the game is still 854 by 480. After resizeDisplay these coordinates would no
     * longer hit the buttons.
     */
    private static final MenuLayout LAYOUT = MenuLayout.at(854, 480);

    /** Row -1 is the primary button; rows 0 to 2 hold two columns. */
    static Screen click(Minecraft game, int row, int column) {
        // For the primary button, x = 30 + 264 / 2 = 162. Row buttons step by halfWidth plus gap
        // per column and aim at the middle of their half.
        int x = row < 0 ? LAYOUT.margin() + LAYOUT.panelWidth() / 2
                : LAYOUT.margin() + column * (LAYOUT.halfWidth() + LAYOUT.gap()) + LAYOUT.halfWidth() / 2;
        int y = row < 0 ? LAYOUT.primaryY() + LAYOUT.primaryHeight() / 2 : LAYOUT.rowY(row) + LAYOUT.rowHeight() / 2;
        game.screen.mouseClicked(x, y, 0);
        // A press that calls setScreen has already replaced game.screen by the time it is read
        // here. When nothing was pressed, the title screen itself comes back.
        return game.screen;
    }

    private static String label(Minecraft game, int index) {
        return game.screen.children().get(index).getMessage().getString();
    }

    /**
     * The vanilla title screen is replaced at start, and so is the loading QuariZaTitleScreen. An
     * anonymous TitleScreen subclass is kept, so the match must be on the exact class. With a
     * level set, null stays null, because the stub only makes a title screen when there is no
     * world. A demo start keeps the vanilla class.
     */
    @Test void swapsOnlyTheVanillaAndLoadingTitleScreens() {
        Minecraft game = Main.start();
        assertInstanceOf(QuariZaTitleScreen.class, game.screen);
        // Fully qualified, because its simple name clashes with the quariza.menu class.
        game.setScreen(new quariza.loading.QuariZaTitleScreen());
        assertInstanceOf(QuariZaTitleScreen.class, game.screen);
        TitleScreen subclass = new TitleScreen() {};
        game.setScreen(subclass);
        assertSame(subclass, game.screen);
        game.level = new ClientLevel();
        game.setScreen(null);
        assertNull(game.screen);
        assertEquals(TitleScreen.class, Main.start("--demo").screen.getClass());
    }

    @Test void drawsThePrimaryButtonWhereTheLayoutPutsItAndLaysOutAgainOnResize() {
        Minecraft game = Main.start();
        // A gold pixel 3 px inside the primary button's corner marks where the button is drawn.
        assertEquals(MenuStyle.GOLD, game.render(0, 0).getRGB(LAYOUT.margin() + 3, LAYOUT.primaryY() + 3));
        // resizeDisplay calls init again, so the gold must move to the compact layout's spot and
        // leave the old one.
        game.resizeDisplay(400, 300);
        MenuLayout compact = MenuLayout.at(400, 300);
        BufferedImage image = game.render(0, 0);
        assertEquals(MenuStyle.GOLD, image.getRGB(compact.margin() + 3, compact.primaryY() + 3));
        assertNotEquals(MenuStyle.GOLD, image.getRGB(LAYOUT.margin() + 3, LAYOUT.primaryY() + 3));
    }

    @Test void labelsFollowTheLanguagePropertyThenTheGameLanguage() {
        Minecraft game = Main.start();
        game.options.languageCode = "ru_ru";
        // With no level, setScreen(null) builds a new title screen, so the labels are read again
        // in the current language.
        game.setScreen(null);
        assertEquals("Войти на сервер", label(game, 0));
        try {
            // The property overrides the game language in both directions: "en" over ru_ru here,
            // and "ru" over en_us below. Index 6 is row 2, column 1.
            System.setProperty("quariza.menu.language", "en");
            game.setScreen(null);
            assertEquals("Join server", label(game, 0));
            game.options.languageCode = "en_us";
            System.setProperty("quariza.menu.language", "ru");
            game.setScreen(null);
            assertEquals("Выйти из игры", label(game, 6));
        } finally {
            System.clearProperty("quariza.menu.language");
        }
    }

    @ParameterizedTest(name = "{0} opens {3}")
    @CsvSource({
        "Join server, -1, 0, ConnectScreen", "Singleplayer, 0, 0, SelectWorldScreen", "Multiplayer, 0, 1, SafetyScreen",
        "Options, 1, 0, OptionsScreen", "Mods, 1, 1, ModListScreen", "Discord, 2, 0, ConfirmLinkScreen"})
    void eachButtonOpensItsScreen(String label, int row, int column, String screen) {
        Minecraft game = Main.start();
        // Children after the primary button go in row order, so Discord at row 2, column 0 is
        // index 1 + 4 + 0 = 5.
        int index = row < 0 ? 0 : 1 + row * 2 + column;
        assertEquals(label, label(game, index));
        assertEquals(screen, click(game, row, column).getClass().getSimpleName());
    }

    @Test void joinConnectsToTheConfiguredServer() {
        // The host and port from this property are expected in the connect screen's title.
        System.setProperty("quariza.menu.server", "mc.example.org:25570");
        try {
            assertEquals("Connecting to mc.example.org:25570", click(Main.start(), -1, 0).getTitle().getString());
        } finally {
            System.clearProperty("quariza.menu.server");
        }
    }

    @Test void multiplayerSkipsTheSafetyScreenWhenTheWarningIsSkipped() {
        Minecraft game = Main.start();
        // With the warning skipped, Multiplayer is expected to go straight to
        // JoinMultiplayerScreen instead of SafetyScreen.
        game.options.skipMultiplayerWarning = true;
        assertInstanceOf(JoinMultiplayerScreen.class, click(game, 0, 1));
    }

    @Test void withoutMultiplayerJoinAndMultiplayerAreInactiveWithATooltip() {
        Minecraft game = Main.start("--disableMultiplayer");
        Screen title = game.screen;
        // Children 0 and 2 are Join and Multiplayer (row 0, column 1 gives 1 + 0 + 1).
        for (Button button : List.of(title.children().get(0), title.children().get(2))) assertNotNull(button.getTooltip());
        // An inactive button ignores the click, so the same title screen instance must remain.
        assertSame(title, click(game, -1, 0));
        assertSame(title, click(game, 0, 1));
    }

    @Test void discordConfirmsAnHttpsLinkOnly() {
        // The default link leads to a confirmation whose title ends with the https address.
        assertTrue(click(Main.start(), 2, 0).getTitle().getString().endsWith(" https://invite.example/community"));
        System.setProperty("quariza.menu.discord", "http://invite.example/community");
        try {
            Minecraft game = Main.start();
            // With an http link, the click must leave the title screen showing.
            assertSame(game.screen, click(game, 2, 0));
        } finally {
            System.clearProperty("quariza.menu.discord");
        }
    }

    @Test void quitStopsTheGame() {
        Minecraft game = Main.start();
        // Row 2, column 1 is the quit button, label index 6.
        click(game, 2, 1);
        assertFalse(game.isRunning());
    }

    @Test void escapeDoesNothingOnTheTitleScreenAndComesBackToItFromAnother() {
        Minecraft game = Main.start();
        Screen title = game.screen;
        assertFalse(title.isPauseScreen());
        // 256 is GLFW's key code for Escape.
        title.keyPressed(256, 1, 0);
        assertSame(title, game.screen);
        // Escape on Options must bring back a new themed title screen rather than the vanilla one.
        click(game, 1, 0).keyPressed(256, 1, 0);
        assertInstanceOf(QuariZaTitleScreen.class, game.screen);
    }
}
