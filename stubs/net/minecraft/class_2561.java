// Stand-in for Minecraft's text, read through the language loaded from a mod's en_us.json (host not available here).
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public class class_2561 {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;
    private final String literal;
    private final Object[] args;
    public class_124 formatting;

    private class_2561(String key, String literal, Object[] args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, null, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, null, args);
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(null, literal, new Object[0]);
    }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    /** Host side: loads assets/MODID/lang/en_us.json from the classpath into the language. */
    public static void loadLanguage(String modId) throws java.io.IOException {
        try (Reader reader = new InputStreamReader(class_2561.class.getResourceAsStream(
                "/assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                    .forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        }
    }

    /** Host side: the text as a player reads it; each %s takes the next argument. */
    public String getString() {
        if (literal != null) {
            return literal;
        }
        String text = LANGUAGE.getOrDefault(key, key);
        for (Object arg : args) {
            text = text.replaceFirst("%s", Matcher.quoteReplacement(String.valueOf(arg)));
        }
        return text;
    }
}
