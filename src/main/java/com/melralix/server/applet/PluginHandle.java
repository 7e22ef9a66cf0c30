package com.melralix.server.applet;

/** The window the page gives an applet: its size. */
public class PluginHandle implements PluginWindowInfo {

    private final int width;

    private final int height;

    public PluginHandle(int width, int height) {
        // Values are stored as given, with no check for zero or negative sizes.
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
