/*
 * Pairs a GlyphVector with a horizontal offset that offsetBy adds to a position, and holds the
 * static breakFlag that other font code reads.
 */
package com.melralix.server.swing.font;

import java.awt.font.GlyphVector;

public class GlyphPlacement
{

  private final GlyphVector glyphVector;

  private final double offset;

  public GlyphPlacement(GlyphVector glyphVector, double offset)
  {
    this.glyphVector = glyphVector;
    this.offset = offset;
  }

  public GlyphVector getGlyphVector()
  {
    return glyphVector;
  }

  public double offsetBy(double x)
  {
    return x + offset;
  }

  /**
   * Static and shared; FontFamily, FontRegistry and GlyphPositions read it, and
   * GlyphPositions.positionAfter toggles it.
   */
  public static boolean breakFlag;
}
