// Host stand-in (Minecraft 1.21.1): the options the game keeps in options.txt.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class Options {
    public String languageCode = "en_us";
    public boolean skipMultiplayerWarning;

    /** Reads the key:value lines of options.txt in the game folder, when there is one. */
    public Options(File gameDirectory) {
        Path file = gameDirectory.toPath().resolve("options.txt");
        if (!Files.exists(file)) return;
        try {
            for (String line : Files.readAllLines(file)) {
                String[] entry = line.split(":", 2);
                if (entry.length < 2) continue;
                if (entry[0].equals("lang")) languageCode = entry[1];
                if (entry[0].equals("skipMultiplayerWarning")) skipMultiplayerWarning = entry[1].equals("true");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
