// Stand-in for Minecraft's Component: text from en_us.json, or the key.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class Component {
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    /**
     * Looks text up in en_us.json only, while Minecraft uses the selected language.
     */
    public String getString() {
        try (InputStream in = Component.class.getResourceAsStream("/assets/" + key.split("\\.")[0] + "/lang/en_us.json")) {
            JsonElement text = in == null ? null
                    : JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject().get(key);
            return String.format(text == null ? key : text.getAsString(), args);
        } catch (IOException e) {
            return key;
        }
    }
}
