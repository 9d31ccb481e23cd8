// Host stand-in (Minecraft 1.21.1): draws into a BufferedImage with ARGB blending.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.util.Arrays;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final BufferedImage image;
    private final Graphics2D target;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(BufferedImage image) {
        this.image = image;
        target = image.createGraphics();
    }

    public BufferedImage image() { return image; }
    public PoseStack pose() { return pose; }

    /** The stand-in draws untinted, so the shader colour is not kept. */
    public void setColor(float red, float green, float blue, float alpha) {}

    Graphics2D target(int color) {
        target.setTransform(pose.last());
        target.setColor(new Color(color, true));
        return target;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        fill(x1, y1, x2, y2, 0, color);
    }

    public void fill(int x1, int y1, int x2, int y2, int z, int color) {
        // Ignores z, which Minecraft's GuiGraphics uses as depth.
        target(color).fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        if (dropShadow) font.draw(this, text, x + 1, y + 1, (color & 0xfcfcfc) >> 2 | color & 0xff000000);
        return font.draw(this, text, x, y, color);
    }

    public void drawCenteredString(Font font, Component text, int centerX, int y, int color) {
        drawString(font, text, centerX - font.width(text) / 2, y, color, true);
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        // Draws only the background fill, without the coloured border that Minecraft's tooltips
        // have.
        fill(mouseX + 9, mouseY - 15, mouseX + 15 + font.width(text), mouseY, 0xf0100010);
        drawString(font, text, mouseX + 12, mouseY - 12, 0xffffffff, true);
    }

    public void blit(ResourceLocation atlas, int x, int y, int blitOffset, float uOffset, float vOffset,
            int width, int height, int textureWidth, int textureHeight) {
        blit(atlas, x, x + width, y, y + height, blitOffset, width, height, uOffset, vOffset, textureWidth, textureHeight);
    }

    /** Vanilla textures are not here: each is drawn as a flat translucent placeholder. */
    void blit(ResourceLocation atlas, int x1, int x2, int y1, int y2, int blitOffset, int uWidth, int vHeight,
            float uOffset, float vOffset, int textureWidth, int textureHeight) {
        fill(x1, y1, x2, y2, blitOffset, 0x80303030);
    }

    /** The vanilla blur: a box blur of what is drawn so far. */
    public void blur() {
        float[] weights = new float[25];
        Arrays.fill(weights, 1 / 25f);
        image.setData(new ConvolveOp(new Kernel(5, 5, weights), ConvolveOp.EDGE_NO_OP, null).filter(image, null).getRaster());
    }
}
