/*
 * Bundles what a linear gradient needs: start and end points, the stops, the cycle mode and an
 * AffineTransform. All five are null-checked in the constructor, and the getters return the same
 * objects that were passed in.
 */
package com.melralix.server.draw.paint;

import static com.melralix.server.util.Preconditions.requireNonNull;

import com.melralix.server.util.Preconditions;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class LinearGradient {

  private final Point2D.Double start;
  private final Point2D.Double end;
  private final GradientStops stops;
  private final GradientCycle cycle;
  private final AffineTransform transform;

  /**
   * Point2D.Double and AffineTransform are mutable and stored without copying, so a caller that
   * changes them afterwards changes this gradient too. If Preconditions.flag is nonzero, the
   * constructor also sets RadialGradient.counter to one more than its value on entry.
   */
  public LinearGradient(Point2D.Double start, Point2D.Double end, GradientStops stops,
      GradientCycle cycle, AffineTransform transform) {
    int savedCounter = RadialGradient.counter;

    requireNonNull(start, decodeString(""));
    requireNonNull(end, decodeString(""));
    requireNonNull(stops, decodeString(""));
    requireNonNull(cycle, decodeString(""));
    requireNonNull(transform, decodeString(""));

    this.start = start;
    this.end = end;
    this.stops = stops;
    this.cycle = cycle;
    this.transform = transform;
    if (Preconditions.flag != 0) {
      savedCounter++;
      RadialGradient.counter = savedCounter;
    }
  }

  public Point2D.Double getStart() {
    return start;
  }

  public Point2D.Double getEnd() {
    return end;
  }

  public GradientStops getStops() {
    return stops;
  }

  public GradientCycle getCycle() {
    return cycle;
  }

  public AffineTransform getTransform() {
    return transform;
  }

  // XOR-decodes a string with a five-value key.
  private static String decodeString(String s) {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 32;
          break;
        case 1:
          key = 118;
          break;
        case 2:
          key = 99;
          break;
        case 3:
          key = 115;
          break;
        default:
          key = 21;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }

}
