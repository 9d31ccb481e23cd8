// Host stand-in (Minecraft 1.21.1): text handed out one styled code point at a time.
package net.minecraft.util;

@FunctionalInterface
public interface FormattedCharSequence {
    boolean accept(FormattedCharSink sink);
}
