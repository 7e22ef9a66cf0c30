/*
 * Draws a render target's image back onto another graphics in one of two ways: whole, at a fixed
 * origin with a chosen blending rule and alpha, or clipped to one command's shape. Releasing the
 * painter flushes the target through flush2. SurfaceFactory builds these for its offscreen
 * surfaces.
 */
package com.melralix.server.draw.paint;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.draw.ShapeDrawCommand;
import com.melralix.server.draw.geometry.Offset;
import com.melralix.server.draw.geometry.Size;
import com.melralix.server.draw.surface.RenderTarget;
import com.melralix.server.swing.drawtypes.DrawComposite;
import com.melralix.server.util.Checks;
import com.melralix.server.util.Graphics2DCasts;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Shape;

public final class ImagePainter implements Painter
{
	private final RenderTarget target;
	private final Offset origin;
	
	
	public ImagePainter(RenderTarget image, Offset origin)
	{
		Checks.checkNotNull(image, decode(""));
		Checks.checkNotNull(origin, decode(""));
		this.target = image;
		this.origin = origin;
	}
	
	
	public void paintWithAlpha(Graphics2D g, double alpha, int rule, Size size)
	{
		boolean debugFlag = PainterHolder.debugFlag;
		
		Graphics2D g2d = Graphics2DCasts.createGraphics2D(g);
		// The image's top-left lands at origin. The size argument is not used, because the whole
		// image is drawn.
		g2d.translate(origin.getDx(), origin.getDy());
		g2d.setComposite(AlphaComposite.getInstance
			( DrawComposite.toAlphaRule(rule)
			, (float) alpha
			));
		g2d.drawImage(target.getImage(), 0, 0, null);
		
		if (MozillaBrowserCanvas.debugMode != 0)
			PainterHolder.debugFlag = !debugFlag;
	}
	
	public void paintShape(Graphics2D g, ShapeDrawCommand run)
	{
		Graphics2D g2d = Graphics2DCasts.createGraphics2D(g);
		Shape shape = run.getShape();
		// The clip is set before the translate, so it stays in the shape's own coordinates. The
		// image's top-left then sits at the shape's bounding-box corner: for a shape bounded at
		// (20, 8), the image shows from (20, 8) onward, cut to the shape.
		g2d.clip(shape);
		g2d.translate(shape.getBounds2D().getX(), shape.getBounds2D().getY());
		g2d.drawImage(target.getImage(), 0, 0, null);
	}
	
	public void release()
	{
		target.flush2();
	}
	
	
	private static String decode(String s) {char[] b = s.toCharArray();for (int i = 0; i < b.length; i++){char c=b[i];switch (i % 5){case 0:c^=45;break;case 1:c^=48;break;case 2:c^=53;break;case 3:c^=78;break;default:c^=12;break;}b[i]=c;}return new String(b);}}
