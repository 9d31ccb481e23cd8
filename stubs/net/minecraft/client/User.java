// Stand-in for the host (Minecraft 1.21.1), not the game: the signed-in player, here only a name.
package net.minecraft.client;

public record User(String name) {
    public String getName() { return name; }
}
