/*
 * Backs a draw surface with a GraphicsStack. getGraphics returns the stack's current Graphics2D,
 * beginDraw pushes and endDraw pops, so draws between them go to the pushed context. Clipping,
 * state reset and transforms do nothing here, and no viewport is passed to the base class.
 */
package com.melralix.server.draw;

import com.melralix.server.draw.geometry.Segment2D;
import com.melralix.server.draw.gradient.PaintFactory;
import com.melralix.server.draw.stack.GraphicsStack;

import java.awt.Graphics2D;

public class Java2DSurface extends AbstractDrawSurface
{
    private final GraphicsStack context;

    public Java2DSurface(GraphicsStack context, Canvas canvas, PaintFactory painter)
    {
        super(canvas, painter, null);
        this.context = context;
    }

    public Graphics2D getGraphics()
    {
        return context.current();
    }

    public void beginDraw()
    {
        context.push();
    }

    public void applyClip(DrawOffset offset)
    {
        doNothing();
    }

    public void resetState()
    {
        doNothing();
    }

    public void endDraw()
    {
        context.pop();
    }

    public void setTransform(Renderable target, Segment2D src)
    {
        doNothing();
    }

    private void doNothing()
    {
    }
}
