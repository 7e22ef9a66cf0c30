package com.melralix.server.draw;

public final class RenderMode {

    public static int SMALL = 4096;
    public static int MEDIUM = 8192;
    public static int LARGE = 12288;

    private final int mode;

    public RenderMode(int i) {
        mode = i;
    }

    public int getValue() {
        return mode;
    }

    /** Whether a surface for this mode keeps an alpha channel: every mode but SMALL (as LayerFactory makes its images). */
    public boolean isTransparent() {
        return mode != SMALL;
    }

    public boolean equals(Object obj) {
        if (obj instanceof RenderMode) {
            RenderMode r2 = (RenderMode) obj;
            return mode == r2.mode;
        } else {
            return false;
        }
    }

    public int hashCode() {
        return mode;
    }

    public static RenderMode of(int i) {
        return new RenderMode(i);
    }
}
