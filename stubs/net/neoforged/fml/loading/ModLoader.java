// Host stand-in (NeoForge 21.1): constructs the mods that META-INF/neoforge.mods.toml names.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class ModLoader {
    private static boolean loaded;

    private ModLoader() {}

    /** Once per game: constructs each class annotated @Mod with a mod id for CLIENT, read with ASM, not loaded. */
    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        try {
            for (Map.Entry<Path, String> mod : entries("[[mods]]", "modId")) {
                try (Stream<Path> files = Files.walk(mod.getKey())) {
                    for (Path file : (Iterable<Path>) files.filter(file -> file.toString().endsWith(".class"))::iterator) {
                        String name = modClass(Files.readAllBytes(file), mod.getValue());
                        // Only a public no-argument constructor is called here; NeoForge can also
                        // pass the mod's event bus, container and Dist.
                        if (name != null) Class.forName(name).getConstructor().newInstance();
                    }
                }
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static String modClass(byte[] bytes, String modId) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE);
        if (node.visibleAnnotations == null) return null;
        for (AnnotationNode annotation : node.visibleAnnotations) {
            if (!annotation.desc.equals("Lnet/neoforged/fml/common/Mod;")) continue;
            List<Object> values = annotation.values;
            int value = values.indexOf("value");
            int dist = values.indexOf("dist");
            boolean client = dist < 0 || ((List<?>) values.get(dist + 1)).stream().anyMatch(entry -> ((String[]) entry)[1].equals("CLIENT"));
            if (modId.equals(values.get(value + 1)) && client) return node.name.replace('/', '.');
        }
        return null;
    }

    /** Each key = "value" line under [[section]] of every mods.toml in a class path folder, with that folder. */
    static List<Map.Entry<Path, String>> entries(String section, String key) throws IOException, URISyntaxException {
        // Only a double-quoted value on one line matches here; NeoForge reads the file with a full
        // TOML parser.
        Pattern pattern = Pattern.compile("\\s*" + key + "\\s*=\\s*\"([^\"]*)\".*");
        List<Map.Entry<Path, String>> entries = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            Path toml = Path.of(url.toURI());
            String current = "";
            for (String line : Files.readAllLines(toml)) {
                if (line.startsWith("[")) current = line.trim();
                Matcher matcher = pattern.matcher(line);
                if (current.equals(section) && matcher.matches()) entries.add(Map.entry(toml.getParent().getParent(), matcher.group(1)));
            }
        }
        return entries;
    }
}
