// Stand-in for the host (Minecraft 1.21.1), not the game: a server entry; the stand-in keeps none.
package net.minecraft.client.multiplayer;

public class ServerData {
    public ServerData(String name, String ip, Type type) {}

    public enum Type { OTHER }
}
