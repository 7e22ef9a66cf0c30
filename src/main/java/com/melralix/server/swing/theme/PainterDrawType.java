/*
 * Draw command that wraps one Painter and its DrawContext. When painted, it translates a
 * Graphics2D from Graphics2DCasts and passes it to the painter.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.swing.drawtypes.PaintCommand;
import com.melralix.server.util.Checks;
import com.melralix.server.util.Graphics2DCasts;

import java.awt.Graphics2D;

public class PainterDrawType extends PaintCommand {

	private final Painter painter_;

	private final DrawContext context_;

	public PainterDrawType(Painter painter, DrawContext context) {
		// Both arguments are checked before storage, so paint can use them without null tests.
		Checks.checkNotNull(painter, decode(""));
		Checks.checkNotNull(context, decode(""));
		painter_ = painter;
		context_ = context;
	}

	@Override
	protected void paint(Graphics2D graphics) {
		Graphics2D g2d = Graphics2DCasts.createGraphics2D(graphics);
		// The x offset comes from getOriginY and the y offset from getThumbPosition.
		g2d.translate(context_.getOriginY(), context_.getThumbPosition());
		painter_.paint(g2d, context_);
	}

	private static String decode(String param) {
		char[] ca = param.toCharArray();
		for (int i = 0, l = ca.length; i < l; i++) {
			switch (i % 5) {
			case 0:ca[i] ^= 5;
				break;
			case 1:ca[i] ^= 79;
				break;
			case 2:ca[i] ^= 40;
				break;
			case 3:ca[i] ^= 18;
				break;
			default:ca[i] ^= 50;
			}
		}
		return new String(ca);
	}

}
