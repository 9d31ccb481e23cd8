// Host stand-in (Minecraft 1.21.1): a loaded world; the stand-in has none of its own.
package net.minecraft.client.multiplayer;

public class ClientLevel {}
