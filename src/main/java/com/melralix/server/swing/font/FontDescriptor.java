package com.melralix.server.swing.font;

import java.awt.Font;

/**
 * Describes a font by style, weight and size.
 */
public class FontDescriptor
{

  private final int style;
  private final int weight;
  private final double size;

  public FontDescriptor(int style, boolean parentIsRow,
  	boolean availableBounds, boolean minimumSize, int weight, int j,
	double size, String string, float f)
  {
    this.style = style;
    this.weight = weight;
    this.size = size;
  }

  public float getSize()
  {
    return (float) size;
  }

  /**
   * @return A set of synthetic flags that represents the
   *         italic/weight bits required to synthesize the font.
   */
  public int getSyntheticFlags()
  {
    return getItalicBits() + getWeightBits();
  }

  private int getItalicBits()
  {
    switch (style)
      {
        case Font.PLAIN :
          return 0;
        case Font.BOLD :
        case Font.ITALIC :
          return 2;
      }
    return 0;
  }

  private int getWeightBits()
  {
    if (weight < 700)
      return 0;
    return 1;
  }

}
