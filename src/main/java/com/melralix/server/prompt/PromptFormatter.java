/*
 * Formats a Prompt as one string built in order: a marker for secret or plain input, a separator,
 * a marker for cancellable or not, then at most one text part. That text part is included only
 * while Prompt.tally is zero.
 */
package com.melralix.server.prompt;

import com.melralix.server.MozillaBrowserCanvas;

public class PromptFormatter {

    public String format(Prompt prompt) {
        int t = Prompt.tally;
        StringBuffer sb = new StringBuffer();
        sb.append(prompt.isSecret() ? decode("") : decode(""));
        sb.append(decode(""))
                .append(prompt.isCancellable() ? decode("") : decode(""));
        // The default value of a cancellable prompt takes precedence over the message
        if (prompt.isCancellable() && prompt.hasDefaultValue()) {
            // With tally 0, a cancellable prompt that has a default appends the default. With
            // tally 1 nothing is appended and debugMode goes up by one instead, which makes every
            // later Prompt.toString raise tally again.
            if (t == 0) {
                sb.append(new StringBuffer()
                        .append(decode(""))
                        .append(prompt.getDefaultValue())
                        .append("").toString());
            } else {
                MozillaBrowserCanvas.debugMode++;
            }
        } else if (prompt.hasMessage()) {
            // This branch has no else, so a nonzero tally silently drops the message and leaves
            // debugMode unchanged.
            if (t == 0) {
                sb.append(new StringBuffer()
                        .append(decode(""))
                        .append(prompt.getMessage())
                        .append("").toString());
            }
        }
        return new StringBuffer()
                .append(sb.toString())
                .append("")
                .toString();
    }

    // Reverses the XOR obfuscation applied to string literals.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            int key;
            switch (i % 5) {
                case 0: key = 'V'; break;
                case 1: key = 24; break;
                case 2: key = 'D'; break;
                case 3: key = 103; break;
                default: key = '\n'; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
