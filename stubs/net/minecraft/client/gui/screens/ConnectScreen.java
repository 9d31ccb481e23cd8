// Host stand-in (Minecraft 1.21.1): shows the address it would connect to; no server is contacted.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.TransferState;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

public class ConnectScreen extends Screen {
    private ConnectScreen(ServerAddress address) {
        super(Component.literal("Connecting to " + address.getHost() + ":" + address.getPort()));
    }

    /**
     * parent, data, quickPlay and transferState go unused here, while the game's connection uses
     * them.
     */
    public static void startConnecting(Screen parent, Minecraft minecraft, ServerAddress address, ServerData data,
            boolean quickPlay, TransferState transferState) {
        minecraft.setScreen(new ConnectScreen(address));
        System.out.println("Connecting to " + address.getHost() + ", " + address.getPort());
    }
}
