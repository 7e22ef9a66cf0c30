/*
 * Holds the glyph codes, advances and cluster values of a run of text as int arrays, and the
 * getters return the very arrays that were passed in, without copying.
 */
package com.melralix.server.swing.font;

import com.melralix.server.support.Preconditions;

/**
 * A run of text
 */
public class TextRun
{

  private final int[] glyphCodes;
  private final int[] advances;
  /**
   * Clusters skip the constructor's checks, so getClusters returns whatever was passed in,
   * including null.
   */
  private final int[] clusters;

  public TextRun(int[] glyphCodes, int[] advances, int[] clusters)
  {
    // Glyph codes and advances go through Preconditions.requireNonNull, but nothing checks that
    // their lengths match.
    Preconditions.requireNonNull(glyphCodes, xorTransform(""));
    Preconditions.requireNonNull(advances, xorTransform(""));
    this.glyphCodes = glyphCodes;
    this.advances = advances;
    this.clusters = clusters;
  }

  public int[] getGlyphCodes()
  {
    return glyphCodes;
  }

  public int[] getAdvances()
  {
    return advances;
  }

  public int[] getClusters()
  {
    return clusters;
  }

  private static String xorTransform(String s) {
char[] chars = s.toCharArray();
for (int i = 0, length = chars.length; i < length; i++) {
int k;
switch (i % 5) {
case 0: k = 10; break;
case 1: k = 105; break;
case 2: k = 118; break;
case 3: k = 90; break;
default: k= 118; break;
}
chars[i] ^= k;
}
return new String(chars);
}

}
