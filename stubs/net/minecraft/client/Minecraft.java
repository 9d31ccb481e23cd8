// Host stand-in (Minecraft 1.21.1): the client, which loads the mods and shows one screen at a time.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Overlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.neoforged.fml.loading.ModLoader;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static Minecraft instance;
    public final Options options;
    public final Font font = new Font();
    public ClientLevel level;
    public Screen screen;
    private Overlay overlay;
    private final User user;
    private final boolean demo;
    private final boolean multiplayer;
    private int width;
    private int height;
    private GuiGraphics frame;
    private volatile boolean running = true;

    /** Loads the mods, then opens the title screen, as the game does at start. */
    public Minecraft(User user, Options options, int width, int height, boolean demo, boolean multiplayer) {
        instance = this;
        this.user = user;
        this.options = options;
        this.width = width;
        this.height = height;
        this.demo = demo;
        this.multiplayer = multiplayer;
        ModLoader.loadMods();
        setScreen(new TitleScreen());
    }

    public static Minecraft getInstance() { return instance; }
    public User getUser() { return user; }
    public boolean isDemo() { return demo; }
    public boolean allowsMultiplayer() { return multiplayer; }
    public Overlay getOverlay() { return overlay; }
    public void setOverlay(Overlay overlay) { this.overlay = overlay; }
    public boolean isRunning() { return running; }

    /** With no world, no screen means the title screen. ScreenEvent.Opening may put another in its place. */
    public void setScreen(Screen screen) {
        if (screen == null && level == null) screen = new TitleScreen();
        ScreenEvent.Opening event = new ScreenEvent.Opening(screen);
        NeoForge.EVENT_BUS.post(event);
        this.screen = event.getNewScreen();
        System.out.println("Screen: " + (this.screen == null ? "none" : this.screen.getClass().getName()));
        if (this.screen != null) this.screen.init(this, width, height);
    }

    public void resizeDisplay(int width, int height) {
        this.width = width;
        this.height = height;
        if (screen != null) screen.init(this, width, height);
    }

    /** Draws the current screen into a new frame at GUI scale 1. */
    public BufferedImage render(int mouseX, int mouseY) {
        frame = new GuiGraphics(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
        if (screen != null) screen.render(frame, mouseX, mouseY, 0.0F);
        return frame.image();
    }

    /** The frame being drawn, which the vanilla blur works on. */
    public GuiGraphics frame() { return frame; }

    public void stop() {
        System.out.println("Stopping!");
        running = false;
    }
}
