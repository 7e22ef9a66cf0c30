package com.melralix.server.draw;

/**
 * The settings shapes are drawn with: whether they are anti-aliased.
 */
public class DrawState implements RenderContext {

    private final boolean antiAliasing;

    public DrawState(boolean antiAliasing) {
        this.antiAliasing = antiAliasing;
    }

    public boolean isAntiAliasing() {
        return antiAliasing;
    }

    /**
     * The instance is its own settings object, so one DrawState serves both as context and as
     * settings.
     */
    public DrawState getSettings() {
        return this;
    }
}
