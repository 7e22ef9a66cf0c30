package com.melralix.server.swing.font;

public class GlyphOrder
{

  private final CharIndexSource layout;

  private final int count;

  public GlyphOrder(CharIndexSource layout, int charCount)
  {
    this.layout = layout;
    this.count = charCount;
  }

  /**
   * Walks the glyphs from last to first and counts them against the
   * lowest character index seen so far.
   */
  public int[] getVisualOrder()
  {
    int[] ucharsPerGlyph = new int[count];
    int boffset = Integer.MAX_VALUE;
    for (int i = layout.getGlyphCount() - 1; i >= 0; i--)
      {
        int charIndex = layout.getCharIndex(i);
        if (charIndex <= boffset)
          {
            boffset = charIndex;
          }
        else
          {
            moveCount(ucharsPerGlyph, charIndex, boffset);
          }
        ucharsPerGlyph[boffset]++;
      }
    return ucharsPerGlyph;
  }

  private void moveCount(int[] counts, int from, int to)
  {
    counts[to] += counts[from];
    counts[from] = 0;
  }

}
