/*
 * Builds a one-line summary of a PromptMessage by joining a modal label, a cancellable label and a
 * title part chosen from the message's text or title. Every label passes through xorText, and the
 * shared PromptMessage.hint flag decides which title part survives.
 */
package com.melralix.server.prompt;

import com.melralix.server.MozillaBrowserCanvas;

public class PromptFormatter
{
    /**
     * Reads PromptMessage.hint once at the start, so a change made by PromptMessage.toString
     * during this call has no effect here. The result is the modal label, a separator, the
     * cancellable label, then the resolved title.
     */
    public String formatPrompt(final PromptMessage promptMessage) {
        boolean flag = PromptMessage.hint;
    	final String modal = promptMessage.isModal() ? xorText("") : xorText("");
        final String canceallable = promptMessage.isCancellable() ? xorText("") : xorText("");
        String title;
        // With hint false, a cancellable prompt that has a message keeps the message text and
        // skips the title check. With hint true, that text is overwritten by the title branch, and
        // a present title is then reset to empty.
        resolve: {
            if (promptMessage.isCancellable() && promptMessage.hasMessage()) {
                title = new StringBuffer().append(xorText("")).append(promptMessage.getMessage()).append("").toString();
                if (!flag) {
                    break resolve;
                }
                MozillaBrowserCanvas.counter++;
            }
            if (promptMessage.hasTitle()) {
                title = new StringBuffer().append(xorText("")).append(promptMessage.getTitle()).append("").toString();
                if (flag) {
                    title = "";
                }
            }
            else {
                title = "";
            }
        }
        return new StringBuffer().append(modal).append(xorText("")).append(canceallable).append(title).append("").toString();
    }
    /**
     * XORs each char with a key picked by its index mod 5, so index 7 uses key 66. Applying it
     * twice returns the input.
     */
    private static String xorText(String original) {
        char[] buffer = original.toCharArray();
        int i = 0;
        for (int length = buffer.length; i < length; i++) {
            int key = 0;
            switch(i % 5) {
                case 0: key = 110; break;
                case 1: key = 75; break;
                case 2: key = 66; break;
                case 3: key = 16; break;
                default: key = 107; break;
                }
            buffer[i] = (char) (buffer[i] ^ key);
        }
        return new String(buffer);
    }
}
