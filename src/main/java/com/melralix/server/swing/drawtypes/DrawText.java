/*
 * Draws a prebuilt glyph vector at a baseline point under the command's own transform. paint gets
 * a Graphics2D through Graphics2DCasts, concatenates the stored transform onto it, and draws the
 * glyph vector from the GlyphPlacement at (baseX, baseY). The text string appears only in
 * toString; the glyphs drawn come from font.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.swing.font.GlyphPlacement;
import com.melralix.server.util.Graphics2DCasts;
import com.melralix.server.util.ObjectStringBuilder;

import java.awt.Graphics2D;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;

public class DrawText extends PaintCommand {
	private final String text;
	private final GlyphPlacement font;
	private final AffineTransform transform;
	private final double baseX;
	private final double baseY;

	public DrawText(String text, GlyphPlacement font, AffineTransform transform, double baseX, double baseY) {
		super();
		this.text = text;
		this.font = font;
		this.transform = transform;
		this.baseX = baseX;
		this.baseY = baseY;
	}

	protected void paint(Graphics2D graphics) {
		int renderFlag = DrawCommand.renderFlag;
		Graphics2D textGraphics = Graphics2DCasts.createGraphics2D(graphics);
		// Graphics2D.transform concatenates with the existing transform, so baseX and baseY are
		// read in the command's own coordinate space.
		textGraphics.transform(this.transform);
		GlyphVector glyphVector = this.font.getGlyphVector();
		// drawGlyphVector takes float coordinates, so the baseline doubles are narrowed here.
		textGraphics.drawGlyphVector(glyphVector, (float) this.baseX, (float) this.baseY);
		if (MozillaBrowserCanvas.debugMode != 0) {
			DrawCommand.renderFlag = ++renderFlag;
		}
	}

	public String toString() {
		return new ObjectStringBuilder(this).appendField(this.baseX, "").appendField(this.baseY, "")
				.append((Object) this.text).finish();
	}

}
