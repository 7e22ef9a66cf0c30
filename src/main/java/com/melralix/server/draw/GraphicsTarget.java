package com.melralix.server.draw;

import com.melralix.server.draw.geom.Vector2;
import com.melralix.server.draw.paint.PaintSource;
import com.melralix.server.draw.stack.GraphicsStack;

import java.awt.Graphics2D;

/**
 * <p>
 * Draw operations that go directly to a stack of Graphics2D objects.
 * </p>
 */
public class GraphicsTarget extends BaseDrawTarget {
    private final GraphicsStack graphicsStack;
    
    public GraphicsTarget(GraphicsStack graphicsStack, DrawContext context, PaintSource paintSource) {
        super(context, paintSource, null);
        
        this.graphicsStack = graphicsStack;
    }

    /**
     * {@inheritDoc}
     */
    public Graphics2D getGraphics() {
        return graphicsStack.top();
    }

    /**
     * {@inheritDoc}
     */
    public void save() {
        graphicsStack.push();
    }

    /**
     * {@inheritDoc}
     */
    public void restore() {
        graphicsStack.pop();
    }

    /**
     * {@inheritDoc}
     */
    public void attachOwner(DrawOwner owner) {
        ignore();
    }

    /**
     * {@inheritDoc}
     */
    public void endDraw() {
        ignore();
    }

    /**
     * {@inheritDoc}
     */
    public void drawNode(Renderable sub, Vector2 location) {
        ignore();
    }

    // These operations have no effect on a plain graphics target.
    private void ignore() {}
}
