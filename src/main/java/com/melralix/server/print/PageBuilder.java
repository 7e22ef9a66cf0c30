/*
 * Gathers one page's draw commands in the order they are added, then wraps that list as a
 * DrawCommandList on build.
 */
package com.melralix.server.print;

import com.melralix.server.swing.drawtypes.DrawCommand;

import java.util.ArrayList;
import java.util.List;

/** Collects the draw commands of one page. */
class PageBuilder {

    private final List commands = new ArrayList();

    void addCommand(DrawCommand command) {
        commands.add(command);
    }

    DrawCommandList build() {
        return new DrawCommandList(commands);
    }
}
