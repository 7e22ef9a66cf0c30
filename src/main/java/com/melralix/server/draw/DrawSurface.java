/*
 * Declares the operations a renderer issues against a drawing surface: beginDraw and endDraw,
 * clipping, transform and state reset, choosing a paint (color, image texture, linear or radial
 * gradient), and drawing arcs, shapes and text. getGraphics exposes the Graphics2D that
 * AbstractDrawSurface draws through.
 */
package com.melralix.server.draw;

import com.melralix.server.draw.geometry.Segment2D;
import com.melralix.server.draw.gradient.LinearGradientRequest;
import com.melralix.server.draw.gradient.RadialGradientRequest;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.image.BufferedImage;

public interface DrawSurface
{
    public abstract Graphics2D getGraphics();

    public abstract void beginDraw();

    public abstract void endDraw();

    public void applyClip(DrawOffset offset);
    public void resetState();
    public void setTransform(Renderable target, Segment2D src);
    public void setColor(Color color);
    public void drawImage(BufferedImage image, Segment2D src);
    public void setPatternPaint(LinearGradientRequest request);
    public void setGradientPaint(RadialGradientRequest request);
    public void drawArc(double degrees, int alpha);
    public void drawShape(Shape shape);
    public void drawText(TextRun text);
    public void flush();
}
