package com.melralix.server.swing.font;

/**
 * Takes each glyph that a {@link GlyphPositionLayout} lays out: its index in the run and its x position.
 */
public interface GlyphConsumer {

	/**
	 * Called once per glyph in layout order; for right-to-left runs glyphIndex is mirrored.
	 */
	void accept(int glyphIndex, double x);
}
