package com.melralix.server.keys.xlib;

/**
 * A key event as an X11 key event gives it: key code, modifier state and time.
 */
public final class XlibKeyInfo {
    /**
     * Placeholder with key code, state and time all zero, for use where no X11 event is at hand
     * instead of null.
     */
    public static final XlibKeyInfo NONE = new XlibKeyInfo(0, 0, 0L);

    private final int keycode;
    private final int state;
    private final long time;

    public XlibKeyInfo(int keycode, int state, long time) {
        this.keycode = keycode;
        this.state = state;
        this.time = time;
    }

    public int getKeycode() {
        return this.keycode;
    }

    public int getState() {
        return this.state;
    }

    public long getTime() {
        return this.time;
    }
}
