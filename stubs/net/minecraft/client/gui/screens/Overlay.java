// Host stand-in (Minecraft 1.21.1): what the game shows over a screen, such as the loading overlay.
package net.minecraft.client.gui.screens;

public abstract class Overlay {}
