/*
 * Renderer whose graphics are the top of a GraphicsStack, so save and restore become push and pop
 * on that stack. setMode, reset and drawSubTarget only call touch, which does nothing, so they
 * leave all state unchanged.
 */
package com.melralix.server.draw;

import com.melralix.server.draw.gradient.PaintFactory;
import com.melralix.server.draw.stack.GraphicsStack;

import java.awt.Graphics2D;

public class LayerRenderer extends AbstractGraphicsRenderer {

    private final GraphicsStack layer;

    public LayerRenderer(GraphicsStack l, RenderContext target, PaintFactory factory) {
        super(target, factory);
        this.layer = l;
    }

    public Graphics2D getGraphics() {
        return layer.top();
    }

    public void save() {
        layer.push();
    }

    public void restore() {
        layer.pop();
    }

    public void setMode(RenderMode r) {
        touch();
    }

    public void reset() {
        touch();
    }

    public void drawSubTarget(DrawTarget d, double tx, double ty) {
        touch();
    }

    // Intentionally a no-op.
    private void touch() {
    }
}
