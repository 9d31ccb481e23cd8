/*
 * Hooks the start of the GuiGraphics texture blit used for menu textures. While the theme is
 * active, MenuTheme.texture may draw its own version. When it reports that it did, the vanilla
 * blit is cancelled; otherwise drawing continues normally.
 */
package quariza.menu.mixin;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import quariza.menu.MenuTheme;

@Mixin(value = GuiGraphics.class, remap = false)
public abstract class MenuBackgroundTextureMixin {
    @Inject(method = "blit(Lnet/minecraft/resources/ResourceLocation;IIIIIIIFFII)V", at = @At("HEAD"), cancellable = true, remap = false)
    private void quariza$menuTexture(ResourceLocation texture, int x1, int x2, int y1, int y2,
            int blitOffset, int width, int height, float u, float v, int textureWidth, int textureHeight,
            CallbackInfo callback) {
        // The hooked method gives corner coordinates in the order x1, x2, y1, y2, so they are
        // turned into an origin plus width and height before being passed on.
        if (MenuTheme.active() && MenuTheme.texture((GuiGraphics) (Object) this, texture,
                x1, y1, x2 - x1, y2 - y1, blitOffset)) callback.cancel();
    }
}
