/*
 * Immutable description of a user prompt: a type, a bit field of flags, and message, title,
 * default value, options and placeholder strings. isSecret tests flag bit 2 and isCancellable
 * tests bit 8. hasMessage and hasDefaultValue rely on StringUtils.isEmpty. toString renders every
 * field, with the flags in hex, and raises the shared tally while debugMode is nonzero.
 * PromptFormatter reads that tally to decide whether to include any text.
 */
package com.melralix.server.prompt;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.StringUtils;
import com.melralix.server.util.ObjectStringBuilder;

public final class Prompt {

    private final int type;
    private final int flags;
    private final String message;
    private final String title;
    private final String defaultValue;
    private final String options;
    private final String placeholder;

    /**
     * Public and mutable, starting at 0; within this class it only ever increases. PromptFormatter
     * stops adding the message or the default value as soon as it is nonzero.
     */
    public static int tally;

    public Prompt(int type, int flags, String message, String title,
            String defaultValue, String options, String placeholder) {
        this.type = type;
        this.flags = flags;
        this.message = message;
        this.title = title;
        this.defaultValue = defaultValue;
        this.options = options;
        this.placeholder = placeholder;
    }

    public boolean isSecret() {
        // For example, flags 0x0A has both bit 2 and bit 8 set, so the prompt is both secret and
        // cancellable. Flags 0x08 is cancellable only.
        return (flags & 2) != 0;
    }

    public boolean isCancellable() {
        return (flags & 8) != 0;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasMessage() {
        return !StringUtils.isEmpty(getMessage());
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public boolean hasDefaultValue() {
        return !StringUtils.isEmpty(getDefaultValue());
    }

    public String getOptions() {
        return options;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String toString() {
        // Snapshot taken before building the text. It is stored back plus one only when debugMode
        // is nonzero, so one call raises tally by exactly one.
        int t = tally;
        final String result = new ObjectStringBuilder(this)
                .appendField(type, decode(""))
                .appendHexField(flags, decode(""))
                .appendField((Object) message, decode(""))
                .appendField((Object) title, decode(""))
                .appendField((Object) defaultValue, decode(""))
                .appendField((Object) options, decode(""))
                .appendField((Object) placeholder, decode(""))
                .finish();
        if (MozillaBrowserCanvas.debugMode != 0) {
            t += 1;
            tally = t;
        }
        return result;
    }

    // Reverses the XOR obfuscation applied to string literals.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            int key;
            switch (i % 5) {
                case 0: key = 'N'; break;
                case 1: key = 'a'; break;
                case 2: key = '~'; break;
                case 3: key = 25; break;
                default: key = '='; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
