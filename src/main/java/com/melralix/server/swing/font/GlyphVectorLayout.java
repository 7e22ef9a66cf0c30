/*
 * Answers GlyphLayout queries straight from a GlyphVector, reading direction from its layout flags
 * and building glyph codes and scaled advances anew on each call.
 */
package com.melralix.server.swing.font;

import com.melralix.server.support.BitMath;

import java.awt.font.GlyphMetrics;
import java.awt.font.GlyphVector;

/**
 * Adapts a <b><code>GlyphVector</code></b> to the <b><code>GlyphLayout</code>
 * </b> interface.
 */
public class GlyphVectorLayout implements GlyphLayout
{

  private final GlyphVector glyphVector;

  public GlyphVectorLayout(GlyphVector glyphVector)
  {
    this.glyphVector = glyphVector;
  }

  /**
   * @see GlyphLayout#isRightToLeft()
   */
  public boolean isRightToLeft()
  {
    return !BitMath.noBitsInCommon(glyphVector.getLayoutFlags(), GlyphVector.FLAG_RUN_RTL);
  }

  /**
   * @see GlyphLayout#getGlyphCodes()
   */
  public int[] getGlyphCodes()
  {
    // Passing null makes the GlyphVector allocate a new array holding every glyph code from index
    // 0.
    return glyphVector.getGlyphCodes(0, glyphVector.getNumGlyphs(), null);
  }

  /**
   * @see GlyphLayout#getAdvances(double)
   */
  public int[] getAdvances(double pointScale)
  {
    int[] advances = new int[glyphVector.getNumGlyphs()];
    for (int i = 0; i < advances.length; i++)
      {
        GlyphMetrics metrics = glyphVector.getGlyphMetrics(i);
        // Each advance is multiplied by pointScale and truncated toward zero, so an advance of 7.9
        // at scale 1.0 becomes 7, and -0.5 becomes 0.
        advances[i] = (int) (metrics.getAdvance() * pointScale);
      }
    return advances;
  }

  /**
   * @see CharIndexSource#getGlyphCount()
   */
  public int getGlyphCount()
  {
    return glyphVector.getNumGlyphs();
  }

  /**
   * @see CharIndexSource#getCharIndex(int)
   */
  public int getCharIndex(int gindex)
  {
    // Returns the index of the character that produced this glyph, as the GlyphVector reports it.
    return glyphVector.getGlyphCharIndex(gindex);
  }

}
