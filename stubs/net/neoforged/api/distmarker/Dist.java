// Host stand-in (NeoForge 21.1): the sides a mod can run on.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
