/*
 * Immutable record of one prompt request. The accessors expose flag bits and string fields, and
 * toString lists every field. The static hint flag is shared with PromptFormatter, and toString
 * can flip it, so formatting output may change after a message is printed.
 */
package com.melralix.server.prompt;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.ObjectStringBuilder;
import com.melralix.server.util.StringUtils;

public final class PromptMessage
{
    private final int type;
    private final int flags;
    private final String title;
    private final String hasTitleFlag;
    private final String message;
    private final String hasMessageFlag;
    private final String detail;
    /**
     * Mutable and static, so every instance and PromptFormatter see one shared value.
     */
    public static boolean hint;

    public PromptMessage(int type, final int flags, final String title, String hasTitleFlag, final String message, final String hasMessageFlag, final String detail) {
        this.type = type;
        this.flags = flags;
        this.title = title;
        this.hasTitleFlag = hasTitleFlag;
        this.message = message;
        this.hasMessageFlag = hasMessageFlag;
        this.detail = detail;
    }

    /**
     * Bit 0x2 marks modal and bit 0x8 marks cancellable, so flags 0xA set both, while 0x2 sets
     * modal only.
     */
    public boolean isModal() {
        return (this.flags & 0x2) != 0x0;
    }

    public boolean isCancellable() {
        return (this.flags & 0x8) != 0x0;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Presence is decided by StringUtils.isEmpty on the title; hasMessage applies the same test to
     * the message.
     */
    public boolean hasTitle() {
        return !StringUtils.isEmpty(this.getTitle());
    }

    public String getMessage() {
        return this.message;
    }

    public boolean hasMessage() {
        return !StringUtils.isEmpty(this.getMessage());
    }

    /**
     * Returns the value stored from the sixth constructor argument, and getHint returns the
     * seventh; callers rely on this mapping.
     */
    public String getDetail() {
        return this.hasMessageFlag;
    }

    public String getHint() {
        return this.detail;
    }

    /**
     * Prints flags in hex and the other fields as given. When debugMode is nonzero the call
     * inverts hint, so printing has a side effect on later formatPrompt calls.
     */
    @Override
    public String toString() {
    	boolean flag = hint;
        String string = new ObjectStringBuilder(this)
            .appendField(this.type, xorText(""))
            .appendHexField(this.flags, xorText(""))
            .appendField((Object)this.title, xorText(""))
            .appendField((Object)this.hasTitleFlag, xorText(""))
            .appendField((Object)this.message, xorText(""))
            .appendField((Object)this.hasMessageFlag, xorText(""))
            .appendField((Object)this.detail, xorText(""))
            .finish();
        if (MozillaBrowserCanvas.debugMode != 0) {
            hint = !flag;
        }
        return string;
    }
    /**
     * XORs each char with a key cycling by index mod 5, so index 2 uses key 43.
     */
    private static String xorText(String original) {
        char[] buffer = original.toCharArray();
        int i = 0;
        for (int length = buffer.length; i < length; i++) {
            int key = 0;
            switch(i % 5) {
                case 0: key = 13; break;
                case 1: key = 28; break;
                case 2: key = 43; break;
                case 3: key = 112; break;
                default: key = 37; break;
                }
            buffer[i] = (char) (buffer[i] ^ key);
        }
        return new String(buffer);
    }
}
