package com.melralix.server.keys.osx;

/**
 * A key event as the older Mac OS event record gives it: key code, modifiers, character code,
 * time, window and whether it repeats (LegacyKeyTask hands it to the engine).
 */
public final class NullLegacyKeyInfo {
    private final int keyCode;
    private final int modifiers;
    private final int charCode;
    private final long timestamp;
    private final int windowId;
    private final boolean repeatFlag;

    /**
     * Stores each value exactly as given, with no checks or conversion. So key code, modifiers and
     * character code keep the encoding of the event record they came from.
     */
    public NullLegacyKeyInfo(int keyCode, int modifiers, int charCode, long timestamp, int windowId, boolean repeatFlag) {
        this.keyCode = keyCode;
        this.modifiers = modifiers;
        this.charCode = charCode;
        this.timestamp = timestamp;
        this.windowId = windowId;
        this.repeatFlag = repeatFlag;
    }

    public int getKeyCode() {
        return this.keyCode;
    }

    public int getModifiers() {
        return this.modifiers;
    }

    public int getCharCode() {
        return this.charCode;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getWindowId() {
        return this.windowId;
    }

    public boolean getRepeatFlag() {
        return this.repeatFlag;
    }
}
