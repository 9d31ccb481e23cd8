// Host stand-in (Minecraft 1.21.1): the vanilla world selection, with its list empty.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SelectWorldScreen extends Screen {
    private static final ResourceLocation LIST = ResourceLocation.withDefaultNamespace("textures/gui/menu_list_background.png");
    private static final ResourceLocation HEADER = ResourceLocation.withDefaultNamespace("textures/gui/header_separator.png");
    private static final ResourceLocation FOOTER = ResourceLocation.withDefaultNamespace("textures/gui/footer_separator.png");

    public SelectWorldScreen(Screen lastScreen) { super(Component.literal("Select World")); }

    /** The world list spans from 48 px below the top to 64 px above the bottom, between its separators. */
    @Override public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.blit(LIST, 0, 48, 0, 0.0F, 0.0F, width, height - 112, 32, 32);
        graphics.blit(HEADER, 0, 46, 0, 0.0F, 0.0F, width, 2, 32, 2);
        graphics.blit(FOOTER, 0, height - 64, 0, 0.0F, 0.0F, width, 2, 32, 2);
    }
}
