/*
 * Hooks two background steps of every Screen. While the theme is active, the panorama is replaced
 * by MenuTheme's background, sized to the screen's own width and height, and the blur pass is
 * skipped. When the theme is inactive, both calls run as normal.
 */
package quariza.menu.mixin;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import quariza.menu.MenuTheme;

@Mixin(value = Screen.class, remap = false)
public abstract class MenuScreenMixin {
    /**
     * These shadowed fields give the hook the screen's current size without changing any call
     * signature.
     */
    @Shadow(remap = false) public int width;
    @Shadow(remap = false) public int height;

    @Inject(method = "renderPanorama(Lnet/minecraft/client/gui/GuiGraphics;F)V", at = @At("HEAD"), cancellable = true, remap = false)
    private void quariza$panorama(GuiGraphics graphics, float partialTick, CallbackInfo callback) {
        if (MenuTheme.active()) {
            MenuTheme.background(graphics, width, height);
            callback.cancel();
        }
    }

    @Inject(method = "renderBlurredBackground(F)V", at = @At("HEAD"), cancellable = true, remap = false)
    private void quariza$blur(float partialTick, CallbackInfo callback) {
        // Cancelling this call skips the blur pass entirely, so the themed background appears
        // unblurred.
        if (MenuTheme.active()) callback.cancel();
    }
}
