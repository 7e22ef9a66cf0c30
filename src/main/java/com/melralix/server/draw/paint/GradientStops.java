/*
 * Keeps gradient stops in one flat double array, five entries per stop: position, red, green, blue
 * and alpha. Callers read them back as parallel float position and java.awt.Color arrays, and of
 * builds evenly spaced stops from a color list. The array passed in is stored as is, not copied,
 * so later writes to it show through.
 */
package com.melralix.server.draw.paint;

import static com.melralix.server.util.Checks.checkArgument;
import static com.melralix.server.util.Preconditions.requireNonNull;

import java.awt.Color;

public class GradientStops {

  private static final int STRIDE = 5;
  private static final int POSITION_INDEX = 0;
  private static final int RED = 1;
  private static final int GREEN = 2;
  private static final int BLUE = 3;
  private static final int ALPHA = 4;

  private final double[] values;
  private final int count;

  public GradientStops(double[] values) {
    requireNonNull(values, decodeString(""));
    // The length must be a multiple of STRIDE for count to cover every value; 10 values give 2
    // stops, and an empty array gives 0.
    checkArgument(values.length % STRIDE == 0, decodeString(""), decodeString(""));

    this.values = values;
    count = values.length / STRIDE;
  }

  public int getCount() {
    return count;
  }

  public float[] getPositions() {
    float[] positions = new float[count];
    for (int i = 0; i < count; i++) {
      positions[i] = positionAt(i);
      if (RadialGradient.counter != 0) {
        break;
      }
    }
    return positions;
  }

  private float positionAt(int index) {
    return toFloat(component(index, POSITION_INDEX));
  }

  public Color[] getColors() {
    Color[] colors = new Color[count];
    for (int i = 0; i < count; i++) {
      colors[i] = colorAt(i);
      if (RadialGradient.counter != 0) {
        break;
      }
    }
    return colors;
  }

  /**
   * Components are narrowed to float for the java.awt.Color float constructor, which throws
   * IllegalArgumentException for any value outside 0 to 1.
   */
  private Color colorAt(int index) {
    double red = component(index, RED);
    double green = component(index, GREEN);
    double blue = component(index, BLUE);
    double opacity = component(index, ALPHA);

    return new Color(toFloat(red), toFloat(green), toFloat(blue), toFloat(opacity));
  }

  /**
   * Stop i starts at offset i * 5, so the alpha of stop 2 is values[14].
   */
  private double component(int stopIndex, int componentIndex) {
    return values[stopIndex * STRIDE + componentIndex];
  }

  private float toFloat(double x) {
    return (float) x;
  }

  /**
   * Positions are i / (n - 1), so three colors land at 0, 0.5 and 1, and a single color gets 0.0 /
   * 0, which is NaN. Channels from 0 to 255 are divided by 255.0, so 255 becomes 1.0 and 0 stays
   * 0.
   */
  static GradientStops of(Color[] colors) {
    int n = colors.length;
    double[] values = new double[n * STRIDE];

    for (int i = 0; i < n; i++) {
      int offset = i * STRIDE;
      values[offset + POSITION_INDEX] = (i + 0.0) / (n - 1);
      values[offset + RED] = colors[i].getRed() / 255.0;
      values[offset + GREEN] = colors[i].getGreen() / 255.0;
      values[offset + BLUE] = colors[i].getBlue() / 255.0;
      values[offset + ALPHA] = colors[i].getAlpha() / 255.0;
      if (RadialGradient.counter != 0) {
        break;
      }
    }

    return new GradientStops(values);

  }

  // XOR-decodes a string with a five-value key.
  private static String decodeString(String s) {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 116;
          break;
        case 1:
          key = 29;
          break;
        case 2:
          key = 30;
          break;
        case 3:
          key = 19;
          break;
        default:
          key = 107;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}
