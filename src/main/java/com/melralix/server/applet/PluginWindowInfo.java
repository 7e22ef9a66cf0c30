package com.melralix.server.applet;

/** The size of the window the page gives a plugin. */
interface PluginWindowInfo {

    /**
     * PluginHandle returns the values fixed at its construction.
     */
    int getWidth();

    int getHeight();
}
