/*
 * Holds one page's draw commands as a copied, read-only list and replays them in order onto a
 * Renderer. The copy keeps later changes to the caller's list from affecting the page.
 */
package com.melralix.server.print;

import com.melralix.server.draw.Renderer;
import com.melralix.server.swing.drawtypes.DrawCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class DrawCommandList {

    private final List commands;

    public DrawCommandList(List commands) {
        this.commands = Collections.unmodifiableList(new ArrayList(commands));
    }

    public void drawAll(Renderer drawTarget) {
        // The list is raw, so each element must be a DrawCommand or the cast throws
        // ClassCastException.
        for (Iterator iterator = commands.iterator(); iterator.hasNext();) {
            final DrawCommand command = (DrawCommand)iterator.next();
            command.execute(drawTarget);

            if (Margins.hitCount != 0)
                break;
        }
    }

}
