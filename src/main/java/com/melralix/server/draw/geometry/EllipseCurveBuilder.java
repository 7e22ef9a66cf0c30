/*
 * Computes the points of a rounded outline corner by corner. Each point starts at a Bounds corner
 * and moves by that corner's Quad size, scaled by a signed direction per axis. anchorPoint and
 * trailingAnchor move the full amount, each in its own direction. leadingControl and
 * trailingControl move only ONE_MINUS_KAPPA of the same offset, so each control point lies between
 * the corner and its anchor.
 */
package com.melralix.server.draw.geometry;

import com.melralix.server.util.IntBits;

public class EllipseCurveBuilder
  implements CurveOutline
{
  private final Quad quad;
  private final Bounds bounds;
  static final double KAPPA = 0.5519149706466576D;
  /**
   * Equals 1 minus KAPPA; the two control methods repeat this value as a literal.
   */
  private static final double ONE_MINUS_KAPPA = 0.4480850293533424D;

  public EllipseCurveBuilder(Bounds bounds, Quad quad)
  {
    this.bounds = bounds;
    this.quad = quad;
  }

  public Point2 anchorPoint(int corner)
  {
    return this.bounds.getCorner(corner)
      .applyOffset(handleSegment(corner));
  }

  /**
   * With a handle offset of 10 along one axis, the anchor sits 10 from the corner and this control
   * point about 4.48 from it.
   */
  public Point2 leadingControl(int corner) {
    return this.bounds.getCorner(corner)
      .applyOffset(handleSegment(corner)
      .scaledBy(new Scale(0.4480850293533424D)));
  }

  private Offset handleSegment(int corner) {
    return this.quad.getCorner(corner)
      .scaledBy(startOffset(corner));
  }

  public Point2 trailingAnchor(int corner) {
    return this.bounds.getCorner(corner)
      .applyOffset(secondHandleSegment(corner));
  }

  public Point2 trailingControl(int corner) {
    return this.bounds.getCorner(corner)
      .applyOffset(secondHandleSegment(corner)
      .scaledBy(new Scale(0.4480850293533424D)));
  }

  private Offset secondHandleSegment(int corner) {
    return this.quad.getCorner(corner)
      .scaledBy(endOffset(corner));
  }

  /**
   * Table of direction signs: 0, -1, 0, 1 for indexes 0 to 3, and any other index throws. The
   * start and end helpers read it at the corner shifted by 0, 3 or 2 through IntBits.lowTwoBits,
   * so endX always equals startY.
   */
  private double negatedSine(int corner) {
    switch (corner)
    {
    case 0:
      return 0.0D;
    case 1:
      return -1.0D;
    case 2:
      return 0.0D;
    case 3:
      return 1.0D;
    }
    throw new IllegalArgumentException(decode("") + corner + decode(""));
  }

  private Scale startOffset(int corner) {
    return new Scale(startX(corner), startY(corner));
  }

  private Scale endOffset(int corner) {
    return new Scale(endX(corner), endY(corner));
  }

  private double startX(int corner) {
    return negatedSine(IntBits.lowTwoBits(corner));
  }

  private double startY(int corner) {
    return negatedSine(IntBits.lowTwoBits(corner + 3));
  }

  private double endX(int corner) {
    return negatedSine(IntBits.lowTwoBits(corner + 3));
  }

  private double endY(int corner) {
    return negatedSine(IntBits.lowTwoBits(corner + 2));
  }

  // XOR-decodes an obfuscated string literal
  private static String decode(String s) {
    // Each character is XORed with one of five keys chosen by its index modulo 5.
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5)
      {
      case 0:
        key = 20;
        break;
      case 1:
        key = 1;
        break;
      case 2:
        key = 50;
        break;
      case 3:
        key = 7;
        break;
      default:
        key = 4;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}
