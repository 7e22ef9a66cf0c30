package com.melralix.server.draw;

import com.melralix.server.draw.geom.Vector2;
import com.melralix.server.draw.paint.LinearGradient;
import com.melralix.server.draw.paint.RadialGradient;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.image.BufferedImage;

/**
 * <p>
 * Drawing operations on a graphics target.
 * </p>
 */
public interface DrawOps {
    /**
     * <p>
     * Returns the backing graphics context.
     * </p>
     */
    Graphics2D getGraphics();
    
    /**
     * <p>
     * Push the current state of the draw target.
     * </p>
     */    
    void save();

    /**
     * <p>
     * Restore from a previous state on the draw target.
     * </p>
     */    
    void restore();
    
    /**
     * <p>
     * Identifies the originator of a draw operation.
     * </p>
     */
    void attachOwner(DrawOwner owner);

    /**
     * <p>
     * Signal to the draw target that a complete set of drawing commands has been given.
     * </p>
     */
    void endDraw();

    /**
     * <p>
     * Draws the given renderable, at the location specified.
     * </p>
     */
    void drawNode(Renderable renderer, Vector2 nodeLocation);

    /**
     * <p>
     * Sets the drawing color.
     * </p>
     */
    void setColor2(Color color);

    /**
     * <p>
     * Draws an image at the specified location.
     * </p>
     */
    void drawImage(BufferedImage img, Vector2 imgPos);

    /**
     * <p>
     * Sets the linear paint for subsequent draw operations.
     * </p>
     */
    void setPaintF(LinearGradient linear);

    /**
     * <p>
     * Sets the paint to a radial gradient from the specified parameters.
     * </p>
     */
    void setPaintG(RadialGradient radial);

    /**
     * <p>
     * Draws a decoration of the given height and type with the current state.
     * </p>
     */
    void drawSpecial(double decorHeight, int decorType);

    /**
     * <p>
     * Draw the specified shape with the current context and paint.
     * </p>
     */
    void drawShape(Shape shape);
    
    void fillShape(ShapeDrawCommand shc);

    /**
     * <p>
     * Flushes the pending drawing state.
     * </p>
     */    
    void flush();
}
