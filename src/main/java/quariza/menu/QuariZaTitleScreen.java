/*
 * Builds a replacement title screen that connects straight to one configured server and opens the
 * usual game screens from a grid of brass-styled buttons. The constructor fixes the language and
 * reads the server address and invite link from system properties. init lays out a full-width
 * primary button and three rows of paired half-width buttons, using positions from MenuLayout
 * sized to the current screen. The background, footer and button frames are all drawn by MenuStyle
 * through a Canvas adapter over GuiGraphics.
 */
package quariza.menu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.multiplayer.SafetyScreen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.neoforged.neoforge.client.gui.ModListScreen;

public final class QuariZaTitleScreen extends Screen {
    private final boolean ru;
    /**
     * The same string is parsed into the connection address and stored as the ServerData address.
     */
    private final String server = System.getProperty("quariza.menu.server", "play.server.example");
    private final String discord = System.getProperty("quariza.menu.discord", "https://invite.example/community");
    private MenuLayout layout;

    public QuariZaTitleScreen() {
        super(Component.literal("Steam & Steel"));
        String language = System.getProperty("quariza.menu.language", "");
        // A language property of "ru" forces Russian, and any other non-empty value forces
        // English. When the property is empty, the game's language code decides, so "ru_ru" gives
        // Russian.
        ru = language.equals("ru") || (language.isEmpty() && Minecraft.getInstance().options.languageCode.startsWith("ru"));
    }

    /**
     * The parameter named ru shadows the field, so the choice has to read this.ru.
     */
    private String text(String ru, String en) { return this.ru ? ru : en; }

    @Override protected void init() {
        // The layout is rebuilt on every init, which runs on open and on resize, and
        // renderBackground reads it afterwards.
        layout = MenuLayout.at(width, height);
        int x = layout.margin(), y = layout.rowY(0), full = layout.panelWidth(), half = layout.halfWidth();
        // Only this button passes primary = true, which makes its label draw at double scale.
        BrassButton play = button(x, layout.primaryY(), full, layout.primaryHeight(),
                text("Войти на сервер", "Join server"), true,
                button -> ConnectScreen.startConnecting(this, minecraft,
                        ServerAddress.parseString(server), new ServerData("Steam & Steel", server, ServerData.Type.OTHER), false, null));
        // When the account may not play online, the button is disabled and a tooltip says why; the
        // Multiplayer button below does the same.
        play.active = minecraft.allowsMultiplayer();
        if (!play.active) play.setTooltip(multiplayerUnavailable());
        button(x, y, half, layout.rowHeight(), text("Одиночная игра", "Singleplayer"), false,
                button -> minecraft.setScreen(new SelectWorldScreen(this)));
        BrassButton multiplayer = button(x + half + layout.gap(), y, half, layout.rowHeight(), text("Другие серверы", "Multiplayer"), false,
                button -> minecraft.setScreen(minecraft.options.skipMultiplayerWarning ? new JoinMultiplayerScreen(this) : new SafetyScreen(this)));
        multiplayer.active = minecraft.allowsMultiplayer();
        if (!multiplayer.active) multiplayer.setTooltip(multiplayerUnavailable());
        y = layout.rowY(1);
        button(x, y, half, layout.rowHeight(), text("Настройки", "Options"), false,
                button -> minecraft.setScreen(new OptionsScreen(this, minecraft.options)));
        button(x + half + layout.gap(), y, half, layout.rowHeight(), text("Моды", "Mods"), false,
                button -> minecraft.setScreen(new ModListScreen(this)));
        y = layout.rowY(2);
        BrassButton support = button(x, y, half, layout.rowHeight(), "Discord", false,
                ConfirmLinkScreen.confirmLink(this, discord));
        support.active = discord.startsWith("https://");
        button(x + half + layout.gap(), y, half, layout.rowHeight(), text("Выйти из игры", "Quit game"), false,
                button -> minecraft.stop());
    }

    private Tooltip multiplayerUnavailable() {
        return Tooltip.create(MenuFonts.body(text(
                "Сетевая игра недоступна для этого аккаунта. Проверьте ограничения аккаунта Minecraft.",
                "Multiplayer is unavailable for this account. Check your Minecraft account restrictions.")));
    }

    private BrassButton button(int x, int y, int buttonWidth, int height, String label, boolean primary, Button.OnPress press) {
        return addRenderableWidget(new BrassButton(x, y, buttonWidth, height, Component.literal(label), primary, press));
    }

    /**
     * Returning false means Escape does not close this screen.
     */
    @Override public boolean shouldCloseOnEsc() { return false; }
    @Override public boolean isPauseScreen() { return false; }

    private MenuStyle.Canvas canvas(GuiGraphics graphics) {
        return new MenuStyle.Canvas() {
            @Override public void fill(int x, int y, int fillWidth, int fillHeight, int color) {
                // Canvas passes width and height, while GuiGraphics.fill takes opposite corners,
                // so the size is added to the origin.
                graphics.fill(x, y, x + fillWidth, y + fillHeight, color);
            }

            @Override public void text(String value, int x, int y, int color, float scale) {
                graphics.pose().pushPose();
                graphics.pose().translate(x, y, 0);
                graphics.pose().scale(scale, scale, 1);
                // Text is drawn at the origin after translating and scaling the pose, and a scale
                // of 2 or more selects the title font.
                graphics.drawString(font, scale >= 2 ? MenuFonts.title(value) : MenuFonts.body(value), 0, 0, color, true);
                graphics.pose().popPose();
            }
        };
    }

    @Override public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        MenuStyle.Canvas canvas = canvas(graphics);
        MenuStyle.background(canvas, layout);
        // The footer shows the current user's name after the localized "Player" label.
        MenuStyle.base(canvas, layout, text("Игрок: ", "Player: ") + minecraft.getUser().getName(), "Minecraft 1.21.1  /  NeoForge 21.1.235");
    }

    @Override public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * A button that draws its frame through MenuStyle and its label itself, with primary choosing
     * the larger, dark, shadowless label.
     */
    private static final class BrassButton extends Button {
        private final boolean primary;

        BrassButton(int x, int y, int width, int height, Component message, boolean primary, OnPress press) {
            super(x, y, width, height, message, press, DEFAULT_NARRATION);
            this.primary = primary;
        }

        @Override protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            MenuStyle.button(new MenuStyle.Canvas() {
                @Override public void fill(int x, int y, int fillWidth, int fillHeight, int color) {
                    graphics.fill(x, y, x + fillWidth, y + fillHeight, color);
                }
                // Text is a no-op here because the label is centered and scaled by the code below.
                @Override public void text(String value, int x, int y, int color, float scale) {}
            }, getX(), getY(), getWidth(), getHeight(), primary, isHoveredOrFocused(), active);

            Font font = Minecraft.getInstance().font;
            // The primary button draws its label at double scale
            int scale = primary ? 2 : 1;
            // The available width is divided by the scale because the label is enlarged after
            // fitting; a 200-wide primary button leaves (200 - 24) / 2 = 88 unscaled pixels.
            MutableComponent message = MenuFonts.fit(font, getMessage().getString(), (getWidth() - 24) / scale, primary, false);
            // Centering uses the scaled text width, so a 60-pixel label at scale 2 on a 200-wide
            // button starts (200 - 120) / 2 = 40 pixels in.
            int textX = getX() + (getWidth() - font.width(message) * scale) / 2;
            // The primary label's height is taken as 9 times the scale and others as 10; at a
            // height of 40, the primary label starts (40 - 18) / 2 = 11 pixels down.
            int textY = getY() + (getHeight() - (primary ? 9 * scale : 10)) / 2;
            graphics.pose().pushPose();
            graphics.pose().translate(textX, textY, 0);
            graphics.pose().scale(scale, scale, 1);
            // Disabled buttons use the muted color, and only non-primary labels get a drop shadow.
            if (active) graphics.drawString(font, message, 0, 0, primary ? 0xFF172117 : MenuStyle.TEXT, !primary);
            else graphics.drawString(font, message, 0, 0, MenuStyle.MUTED, !primary);
            graphics.pose().popPose();
        }
    }
}
