// Stand-in for the host (NeoForge 21.1), not the loader: the sides a mod can run on.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
