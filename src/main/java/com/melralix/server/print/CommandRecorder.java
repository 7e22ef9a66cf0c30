/*
 * Collects DrawCommand objects in the order they are added and wraps them in a DrawCommandList on
 * build.
 */
package com.melralix.server.print;

import com.melralix.server.swing.drawtypes.DrawCommand;

import java.util.LinkedList;
import java.util.List;

class CommandRecorder {
    private final List commands;

    public CommandRecorder() {
        this.commands = new LinkedList();
    }

    public void add(DrawCommand command) {
        this.commands.add(command);
    }

    public DrawCommandList build() {
        return new DrawCommandList(this.commands);
    }
}
