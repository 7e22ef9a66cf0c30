package com.melralix.server.swing.font;

import com.melralix.server.support.ArrayReverser;

/**
 * Adapter that reverses the glyph order of an inner <b><code>GlyphLayout
 * </code></b> object on behalf of an outer object.
 */
public class ReversedGlyphLayout implements GlyphLayout
{

  private final GlyphLayout delegate;

  private ReversedGlyphLayout(GlyphLayout delegate)
  {
    this.delegate = delegate;
  }

  /**
   * Wraps the given <b><code>GlyphLayout</code></b> object, conditional
   * on the passed in flag.  If the flag is <b><code>false</code></b>, then the
   * layout is returned unmodified.
   */
  public static GlyphLayout wrap(GlyphLayout layout, boolean reversed)
  {
    if (reversed)
      return new ReversedGlyphLayout(layout);
    return layout;
  }

  /**
   * @see com.melralix.server.swing.font.GlyphLayout#getGlyphCount()
   */
  public int getGlyphCount()
  {
    return delegate.getGlyphCount();
  }

  /**
   * @see com.melralix.server.swing.font.GlyphLayout#getCharIndex(int)
   */
  public int getCharIndex(int gindex)
  {
    return delegate.getCharIndex(reverseIndex(gindex));
  }

  private int reverseIndex(int index)
  {
    return getGlyphCount() - index - 1;
  }

  /**
   * @see com.melralix.server.swing.font.GlyphLayout#isRightToLeft()
   */
  public boolean isRightToLeft()
  {
    return delegate.isRightToLeft();
  }

  /**
   * @see com.melralix.server.swing.font.GlyphLayout#getGlyphCodes()
   */
  public int[] getGlyphCodes()
  {
    int[] codes = delegate.getGlyphCodes();
    ArrayReverser.reverse(codes);
    return codes;
  }

  /**
   * @see com.melralix.server.swing.font.GlyphLayout#getAdvances(double)
   */
  public int[] getAdvances(double pointScale)
  {
    int[] advances = delegate.getAdvances(pointScale);
    ArrayReverser.reverse(advances);
    return advances;
  }

}
