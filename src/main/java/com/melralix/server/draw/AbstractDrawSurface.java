/*
 * Turns DrawSurface calls into Java2D operations shared by concrete surfaces, which supply
 * getGraphics and the begin, end, clip, reset and transform methods. The paint-selecting calls
 * (color, image texture, linear and radial gradient) store a Painter in a PainterHolder, and
 * drawArc and drawText later paint through that holder. drawShape instead strokes the outline
 * directly on the Graphics2D. flush calls clear on the holder.
 */
package com.melralix.server.draw;

import com.melralix.server.draw.geometry.Segment2D;
import com.melralix.server.draw.geometry.Size2D;
import com.melralix.server.draw.gradient.LinearGradientRequest;
import com.melralix.server.draw.gradient.PaintFactory;
import com.melralix.server.draw.gradient.RadialGradientRequest;
import com.melralix.server.draw.paint.ColorPainter;
import com.melralix.server.draw.paint.OffsetPaintPainter;
import com.melralix.server.draw.paint.Painter;
import com.melralix.server.draw.paint.PainterHolder;
import com.melralix.server.draw.paint.TexturePainter;
import com.melralix.server.util.Checks;
import com.melralix.server.util.Graphics2DCasts;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.image.BufferedImage;

public abstract class AbstractDrawSurface implements DrawSurface
{
    private final Canvas canvas;
    private final PainterHolder commands;
    private final Size2D viewport;
    private final PaintFactory painter;

    /**
     * Canvas and paint factory pass Checks.checkNotNull, but the viewport is not checked;
     * Java2DSurface passes null here, and that value reaches paintWithAlpha in drawArc.
     */
    public AbstractDrawSurface(Canvas canvas, PaintFactory painter, Size2D viewport)
    {
        this.commands = new PainterHolder();
        Checks.checkNotNull(canvas, decode(""));
        Checks.checkNotNull(painter, decode(""));
        this.canvas = canvas;
        this.painter = painter;
        this.viewport = viewport;
    }

    /**
     * Sets the color in two places: as a ColorPainter for holder-based painting, and directly on
     * the Graphics returned by getGraphics.
     */
    public void setColor(Color color)
    {
        setPainter(new ColorPainter(color));
        getGraphics().setColor(color);
    }

    /**
     * Only records a TexturePainter for the source region; nothing reaches the graphics until a
     * later drawArc or drawText paints through the holder.
     */
    public void drawImage(BufferedImage image, Segment2D src)
    {
        setPainter(new TexturePainter(image, src));
    }

    /**
     * The factory turns the request into a java.awt.Paint, which is wrapped in OffsetPaintPainter,
     * the same wrapper the radial case below uses.
     */
    public void setPatternPaint(LinearGradientRequest request)
    {
        Paint paint = painter.createLinearPaint(request);
        setPainter(new OffsetPaintPainter(paint));
    }

    public void setGradientPaint(RadialGradientRequest request)
    {
        Paint paint = painter.createRadialPaint(request);
        setPainter(new OffsetPaintPainter(paint));
    }

    /**
     * All four paint setters go through here, so a subclass that overrides this sees every painter
     * change.
     */
    protected void setPainter(Painter paint)
    {
        commands.setPainter(paint);
    }

    /**
     * Passes the current graphics, angle, alpha and stored viewport straight to the holder, which
     * does the painting.
     */
    public void drawArc(double degrees, int alpha)
    {
        commands.paintWithAlpha(getGraphics(), degrees, alpha, viewport);
    }

    /**
     * The canvas stroke is applied just before drawing, so a stroke change on the canvas takes
     * effect on the next call. Only the outline is drawn, never a fill.
     */
    public void drawShape(Shape shape)
    {
        Graphics2D graphics = openGraphics();
        applyState(graphics);
        graphics.draw(shape);
    }

    public void drawText(TextRun text)
    {
        Graphics2D graphics = openGraphics();
        applyState(graphics);
        commands.paintShape(graphics, text);
    }

    private Graphics2D openGraphics()
    {
        return Graphics2DCasts.toGraphics2D(getGraphics());
    }

    /**
     * A new StrokeApplier is built on each call, and the stroke is the only canvas state copied
     * onto the graphics.
     */
    private void applyState(Graphics2D graphics)
    {
        StrokeApplier strokeApplier = new StrokeApplier();
        strokeApplier.apply(graphics, canvas.getStroke());
    }

    public void flush()
    {
        commands.clear();
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String s)
    {
        // Each character is XORed with one of five keys chosen by its index modulo 5.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
            case 0:
                key = 14;
                break;
            case 1:
                key = 21;
                break;
            case 2:
                key = 75;
                break;
            case 3:
                key = 85;
                break;
            default:
                key = 103;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
