/*
 * Keeps paint choices as Fill objects in one FillDelegate and draws shapes through Graphics2D
 * objects made from the subclass's getGraphics. The color, image and gradient setters each wrap
 * their argument in a fill and hand it to the delegate through addCommand. fillShape and
 * applyAlpha paint through the delegate, while drawShape strokes with the graphics' own state.
 * Rendering hints from the RenderContext settings are applied again on every draw or fill, and
 * flush clears the delegate.
 */
package com.melralix.server.draw;

import com.melralix.server.draw.fill.ColorFill;
import com.melralix.server.draw.fill.Fill;
import com.melralix.server.draw.fill.FillDelegate;
import com.melralix.server.draw.fill.TextureFill;
import com.melralix.server.draw.fill.PaintFill;
import com.melralix.server.draw.gradient.PaintFactory;
import com.melralix.server.draw.gradient.LinearGradientPaint;
import com.melralix.server.draw.gradient.RadialGradientPaint;
import com.melralix.server.support.Graphics2DHelper;
import com.melralix.server.support.Preconditions;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.image.BufferedImage;

public abstract class AbstractGraphicsRenderer implements Renderer {

    private final RenderContext target;
    private final PaintFactory gradientFactory;
    private final FillDelegate commands;

    public AbstractGraphicsRenderer(RenderContext target, PaintFactory factory) {
        this.commands = new FillDelegate();

        // Both arguments are checked before any field is assigned, so a null target or factory
        // fails construction.
        Preconditions.requireNonNull(target, decode(""));
        Preconditions.requireNonNull(factory, decode(""));
        this.target = target;
        this.gradientFactory = factory;
    }

    public void setColor2(Color c) {
        addCommand(new ColorFill(c));
        // Unlike the other setters, this one also sets the color on the current graphics directly,
        // not only through the delegate.
        getGraphics().setColor(c);
    }

    public void drawImage(BufferedImage bi) {
        addCommand(new TextureFill(bi));
    }

    public void setPaint(LinearGradientPaint p) {
        // The gradient description is turned into an AWT Paint by the injected factory before it
        // becomes a fill.
        Paint ap = gradientFactory.createPaint(p);
        addCommand(new PaintFill(ap));
    }

    public void setPaint(RadialGradientPaint p) {
        Paint ap = gradientFactory.createPaint(p);
        addCommand(new PaintFill(ap));
    }

    protected void addCommand(Fill c) {
        commands.setFill(c);
    }

    public void applyAlpha(double d, int widthHeight) {
        commands.drawWithAlpha(getGraphics(), d, widthHeight);
    }

    public void drawShape(Shape s) {
        // Each call gets its own Graphics2D from the helper, and hints are applied to it before
        // the shape is stroked.
        Graphics2D g2d = createGraphics();
        applyHints(g2d);
        g2d.draw(s);
    }

    public void fillShape(Shape s) {
        Graphics2D g2d = createGraphics();
        applyHints(g2d);
        commands.fillShape(g2d, s);
    }

    private Graphics2D createGraphics() {
        return Graphics2DHelper.createGraphics2D(getGraphics());
    }

    private void applyHints(Graphics2D g2d) {
        RenderingHintsApplier applier = new RenderingHintsApplier();
        applier.apply(g2d, target.getSettings());
    }

    public void flush() {
        commands.clear();
    }

    /**
     * XORs each character with a key that repeats every five positions (0x23, 0x4f, 0x65, 0x29,
     * 0x39). The output has the input's length, and running it twice gives back the input.
     */
    private static String decode(String s) {
    	char[] ac = s.toCharArray();
		for (int i = 0; i < ac.length; i++) {
				char c0 = ac[i];
				int j;
				switch (i % 5) {
					case 0: {
						j = 0x23;			
						break;
					}
					case 1: {
						j = 0x4f;
						
						break;
					}
					case 2: {
						j = 0x65;
						
						break;
					}
					case 3: {
						j = 0x29;
						
						break;
					}
					default: {
						j = 0x39;
						
						break;
					}
				}
				ac[i] = (char) (c0 ^ j);
		}
		
    	return new String(ac);
    }
}
