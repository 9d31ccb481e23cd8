// Stand-in for the host (Minecraft 1.21.1), not the game: a loaded world; the stand-in has none of its own.
package net.minecraft.client.multiplayer;

public class ClientLevel {}
