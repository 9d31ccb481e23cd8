// Host stand-in (Minecraft 1.21.1): a screen with widgets and the vanilla menu background.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public abstract class Screen {
    private static final ResourceLocation MENU_BACKGROUND = ResourceLocation.withDefaultNamespace("textures/gui/menu_background.png");
    protected final Component title;
    public int width;
    public int height;
    protected Minecraft minecraft;
    protected Font font;
    private final List<Button> renderables = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    /** Called on opening and on every resize: the widgets are built anew for the size. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        renderables.clear();
        init();
    }

    protected void init() {}

    protected <T extends Button> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    public List<Button> children() { return renderables; }

    public boolean shouldCloseOnEsc() { return true; }
    public boolean isPauseScreen() { return true; }
    public void onClose() { minecraft.setScreen(null); }

    /** Escape (key code 256) closes the screen when it allows that. */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 256 || !shouldCloseOnEsc()) return false;
        onClose();
        return true;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Button widget : renderables) {
            if (widget.mouseClicked(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    /** The background, the widgets, then the tooltip of a hovered widget at the mouse. */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(graphics, mouseX, mouseY, partialTick);
        for (Button widget : renderables) widget.render(graphics, mouseX, mouseY, partialTick);
        for (Button widget : renderables) {
            if (widget.isHovered() && widget.getTooltip() != null) graphics.renderTooltip(font, widget.getTooltip().message(), mouseX, mouseY);
        }
    }

    /** The stand-in's own screens show no more than their title, drawn here over the background. */
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (minecraft.level == null) renderPanorama(graphics, partialTick);
        renderBlurredBackground(partialTick);
        renderMenuBackground(graphics);
        graphics.drawCenteredString(font, title, width / 2, 15, 0xffffffff);
    }

    /** The panorama is not here: a sky over grass stands in for it. */
    protected void renderPanorama(GuiGraphics graphics, float partialTick) {
        graphics.fill(0, 0, width, height, 0xff7ba4d9);
        graphics.fill(0, height * 2 / 3, width, height, 0xff5d8c3a);
    }

    protected void renderBlurredBackground(float partialTick) {
        minecraft.frame().blur();
    }

    protected void renderMenuBackground(GuiGraphics graphics) {
        graphics.blit(MENU_BACKGROUND, 0, 0, 0, 0.0F, 0.0F, width, height, 32, 32);
    }
}
