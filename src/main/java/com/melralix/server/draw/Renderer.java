/*
 * Operations a renderer offers. They cover graphics access, saving and restoring state, choosing
 * paint by color, image or gradient, applying alpha, drawing and filling shapes, and flushing.
 */
package com.melralix.server.draw;

import com.melralix.server.draw.gradient.LinearGradientPaint;
import com.melralix.server.draw.gradient.RadialGradientPaint;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.image.BufferedImage;

public interface Renderer {

    public Graphics2D getGraphics();

    public void save();

    public void restore();

    public void setMode(RenderMode r);

    public void reset();

    public void drawSubTarget(DrawTarget d, double tx, double ty);

    public void setColor2(Color c);

    public void drawImage(BufferedImage bi);

    public void setPaint(LinearGradientPaint p);

    public void setPaint(RadialGradientPaint p);

    public void applyAlpha(double d, int widthHeight);

    public void drawShape(Shape s);

    public void fillShape(Shape s);

    public void flush();
}
