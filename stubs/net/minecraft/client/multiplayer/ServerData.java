// Host stand-in (Minecraft 1.21.1): a server entry; the stand-in keeps none.
package net.minecraft.client.multiplayer;

public class ServerData {
    public ServerData(String name, String ip, Type type) {}

    public enum Type { OTHER }
}
