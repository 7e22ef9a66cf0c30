package com.melralix.server.swing.font;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.support.Preconditions;

/**
 * Represents the positioning of all glyphs in a text run.
 * This class encapsulates advances and offsets with respect
 * to logical position.
 */
public class GlyphPositions
{

  private final int glyphCount;
  private final int[] advances;
  private final int[] xOffsets;
  private final int[] yOffsets;
  private final boolean rightToLeft;
  private final double unitScale;

  /**
   * Class constructor
   *
   * @param advances Glyph advances.
   * @param xOffsets Glyph reference point x offsets, may be null.
   * @param yOffsets Glyph reference point y offsets, may be null.
   * @param rightToLeft True for right-to-left runs (i.e. Arabic).
   * @param pointsPerEm Divisor applied to all advances and offsets.
   */
  public GlyphPositions(int[] advances, int[] xOffsets,
    int[] yOffsets, boolean rightToLeft, double pointsPerEm)
  {
    boolean breakEnabled = GlyphPlacement.breakFlag;
    Preconditions.requireNonNull(advances, xorTransform(""));
    checkLength(xOffsets, xorTransform(""), advances.length);
    checkLength(yOffsets, xorTransform(""), advances.length);

    this.glyphCount = advances.length;
    this.advances = advances;
    this.xOffsets =  xOffsets;
    this.yOffsets = yOffsets;
    this.rightToLeft = rightToLeft;
    this.unitScale = 1d / pointsPerEm;

    if (breakEnabled)
      MozillaBrowserCanvas.debugMode++;
  }

  public int getGlyphCount()
  {
    return glyphCount;
  }

  /**
   * @return The reference point position for a given glyph if
   *         it were the first glyph to be drawn given a flow
   *         position of <b><code>position</code></b>.
   */
  public double positionBefore(int index, double position)
  {
    if (rightToLeft)
      return position - (getAdvance(index) + getXOffset(index));
    return position + getXOffset(index);
  }

  /**
   * @return The next flow position for the glyph at the given index.
   */
  public double positionAfter(int index, double x)
  {
    boolean breakEnabled = GlyphPlacement.breakFlag;
    double adv = getXOffset(index) + getAdvance(index) + getYOffset(index);
    if (rightToLeft)
      return x - adv;
    double position = x + adv;
    if (MozillaBrowserCanvas.debugMode != 0)
      GlyphPlacement.breakFlag = !breakEnabled;
    return position;
  }

  private double getAdvance(int index)
  {
    return toUnits(advances[index]);
  }

  private double getXOffset(int index)
  {
    return toUnits(valueAt(xOffsets, index, 0));
  }

  private double getYOffset(int index)
  {
    return toUnits(valueAt(yOffsets, index, 0));
  }

  private double toUnits(int value)
  {
    return value * unitScale;
  }

  private int valueAt(int[] values, int index, int defaultValue)
  {
    return values==null?defaultValue:values[index];
  }

  private static void checkLength(int[] values, String name, int required)
  {
    // All offsets can be null
    if (values != null && values.length != required)
      {
        String errorMessage = xorTransform("")+name+xorTransform("")+required+" "+xorTransform("")+values.length+xorTransform("");
        throw new IllegalArgumentException(errorMessage);
      }
  }

  private static String xorTransform(String s) {
char[] chars = s.toCharArray();
for (int i = 0, length = chars.length; i < length; i++) {
int k;
switch (i % 5) {
case 0: k = 116; break;
case 1: k = 114; break;
case 2: k = 82; break;
case 3: k = 95; break;
default: k= 117; break;
}
chars[i] ^= k;
}
return new String(chars);
}

}
