// Stand-in for Minecraft's Component: literal text, or a key translated from assets/<namespace>/lang/en_us.json.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Component {
    private static final Pattern ENTRY = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]*)\"");
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component m_237113_(String text) { return new Component(text, false); }
    public static Component m_237115_(String key) { return new Component(key, true); }

    /** The key's second part names the mod whose lang file holds it; an unknown key shows as itself. */
    public String getString() {
        if (!translatable) return text;
        String[] parts = text.split("\\.");
        String namespace = parts.length > 2 ? parts[1] : "minecraft";
        return LANGUAGES.computeIfAbsent(namespace, Component::load).getOrDefault(text, text);
    }

    private static Map<String, String> load(String namespace) {
        Map<String, String> entries = new HashMap<>();
        try (InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return entries;
            Matcher m = ENTRY.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) entries.put(m.group(1), m.group(2));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return entries;
    }
}
