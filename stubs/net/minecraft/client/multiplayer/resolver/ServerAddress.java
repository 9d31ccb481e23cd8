// Host stand-in (Minecraft 1.21.1): a server's host and port.
package net.minecraft.client.multiplayer.resolver;

public final class ServerAddress {
    private final String host;
    private final int port;

    private ServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** HOST or HOST:PORT, with the default port 25565. */
    public static ServerAddress parseString(String value) {
        int colon = value.lastIndexOf(':');
        if (colon < 0) return new ServerAddress(value, 25565);
        return new ServerAddress(value.substring(0, colon), Integer.parseInt(value.substring(colon + 1)));
    }

    public String getHost() { return host; }
    public int getPort() { return port; }
}
