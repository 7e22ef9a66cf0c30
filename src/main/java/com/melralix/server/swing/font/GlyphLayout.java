/*
 * Exposes a shaped run's direction, glyph codes, scaled advances and glyph-to-character indices.
 */
package com.melralix.server.swing.font;

public interface GlyphLayout extends CharIndexSource
{

  public boolean isRightToLeft();

  public int[] getGlyphCodes();

  public int[] getAdvances(double pointScale);

}
