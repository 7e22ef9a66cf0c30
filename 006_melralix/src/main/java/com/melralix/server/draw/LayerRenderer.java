package com.melralix.server.draw;

import com.melralix.server.draw.gradient.GradientPaintFactory;
import com.melralix.server.draw.graphics.GraphicsStack;

import java.awt.Graphics2D;

public class LayerRenderer extends AbstractGraphicsRenderer {

    private final GraphicsStack layer;

    public LayerRenderer(GraphicsStack l, RenderContext target, GradientPaintFactory factory) {
        super(target, factory);
        this.layer = l;
    }

    public Graphics2D getGraphics() {
        return layer.getGraphics();
    }

    public void save() {
        layer.save();
    }

    public void restore() {
        layer.restore();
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
