/*
 * Bundles a radial gradient: center and radius, a focus point with its own radius, the stops, the
 * cycle mode and an AffineTransform. Object arguments are null-checked and kept as given. The two
 * radii get no range check, so zero, negative or NaN values pass through.
 */
package com.melralix.server.draw.paint;

import static com.melralix.server.util.Preconditions.requireNonNull;

import com.melralix.server.util.Preconditions;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class RadialGradient {

  private final Point2D center;
  private final double radius;
  private final Point2D focus;
  private final double focusRadius;
  private final GradientStops stops;
  private final GradientCycle cycle;
  private final AffineTransform transform;
  /**
   * Public mutable static, read by this constructor and by the GradientStops and StopNormalizer
   * loops, and written by LinearGradient's constructor.
   */
  public static int counter;

  public RadialGradient(Point2D center, double radius, Point2D focus, double focusRadius,
      GradientStops stops, GradientCycle cycle, AffineTransform transform) {
    // The counter is sampled before the null checks; if it was nonzero, Preconditions.flag is
    // incremented after the fields are assigned.
    int savedCounter = counter;

    requireNonNull(center, decodeString(""));
    requireNonNull(focus, decodeString(""));
    requireNonNull(stops, decodeString(""));
    requireNonNull(cycle, decodeString(""));
    requireNonNull(transform, decodeString(""));

    this.center = center;
    this.radius = radius;
    this.focus = focus;
    this.focusRadius = focusRadius;
    this.stops = stops;
    this.cycle = cycle;
    this.transform = transform;
    if (savedCounter != 0) {
      Preconditions.flag++;
    }
  }

  public Point2D getCenter() {
    return center;
  }

  public double getRadius() {
    return radius;
  }

  public Point2D getFocus() {
    return focus;
  }

  public double getFocusRadius() {
    return focusRadius;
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
          key = 8;
          break;
        case 1:
          key = 7;
          break;
        case 2:
          key = 30;
          break;
        case 3:
          key = 61;
          break;
        default:
          key = 91;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }

}
