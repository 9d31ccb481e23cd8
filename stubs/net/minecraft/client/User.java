// Host stand-in (Minecraft 1.21.1): the signed-in player, here only a name.
package net.minecraft.client;

public record User(String name) {
    public String getName() { return name; }
}
