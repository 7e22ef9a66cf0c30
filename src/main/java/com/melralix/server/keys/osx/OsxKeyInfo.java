package com.melralix.server.keys.osx;

/**
 * A key event as a Mac OS X key event gives it: key code, modifier flags, the characters with
 * and without the modifiers, whether it repeats, and its time in seconds.
 */
public final class OsxKeyInfo {
    /**
     * Shared placeholder for when no key event exists. Both character strings are empty, not null,
     * so callers can use it in place of null and still read its getters.
     */
    public static final OsxKeyInfo NONE = new OsxKeyInfo(0, 0, "", "", false, 0.0);

    private final int keyCode;
    private final int modifierFlags;
    private final String characters;
    private final String unmodifiedCharacters;
    private final boolean repeat;
    /**
     * This is in seconds as a double, unlike the long times of the other key records.
     */
    private final double timestamp;

    public OsxKeyInfo(int keyCode, int modifierFlags, String characters, String unmodifiedCharacters,
            boolean repeat, double timestamp) {
        this.keyCode = keyCode;
        this.modifierFlags = modifierFlags;
        this.characters = characters;
        this.unmodifiedCharacters = unmodifiedCharacters;
        this.repeat = repeat;
        this.timestamp = timestamp;
    }

    public int getKeyCode() {
        return this.keyCode;
    }

    public int getModifierFlags() {
        return this.modifierFlags;
    }

    public String getCharacters() {
        return this.characters;
    }

    public String getUnmodifiedCharacters() {
        return this.unmodifiedCharacters;
    }

    public boolean getRepeat() {
        return this.repeat;
    }

    public double getTimestamp() {
        return this.timestamp;
    }
}
