/*
 * Sink for draw commands that also supplies the font render context and creates nested targets of
 * a given mode and size.
 */
package com.melralix.server.draw;

import com.melralix.server.swing.drawtypes.DrawCommand;

import java.awt.font.FontRenderContext;

public interface DrawTarget {

    public void addOperation(DrawCommand command);

    public FontRenderContext getFontRenderContext();
    
    public DrawTarget createSubTarget(RenderMode mode, int width, int height);
}
