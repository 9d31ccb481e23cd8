// Host stand-in (Minecraft 1.21.1): what a server transfer carries over; the stand-in makes none.
package net.minecraft.client.multiplayer;

public final class TransferState {}
