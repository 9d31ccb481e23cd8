/*
 * Changes which font is looked up while the menu theme is active, before Font resolves its glyph
 * set.
 */
package quariza.menu.mixin;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import quariza.menu.MenuTheme;

@Mixin(value = Font.class, remap = false)
public abstract class MenuFontMixin {
    // Replaces the default font with the menu body font while the theme is active
    @ModifyVariable(method = "getFontSet(Lnet/minecraft/resources/ResourceLocation;)Lnet/minecraft/client/gui/font/FontSet;", at = @At("HEAD"), argsOnly = true, ordinal = 0, remap = false)
    private ResourceLocation quariza$bodyFont(ResourceLocation font) {
        // Only the default font is swapped for MenuTheme.BODY; any other font passes through
        // unchanged, even while the theme is active.
        return MenuTheme.active() && Style.DEFAULT_FONT.equals(font) ? MenuTheme.BODY : font;
    }
}
