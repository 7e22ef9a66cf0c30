/*
 * Computes the four points of a cubic Bezier segment at each corner of a rectangle given by
 * OffsetCorners, with PointQuad supplying one translation per corner. Each point is the corner
 * plus that corner's translation multiplied component-wise by a sign pattern from axisComponent,
 * so one anchor lies along one axis and the opposite anchor along the other. Each control point
 * lies on the line from the corner to its anchor, scaled by KAPPA_COMPLEMENT.
 */
package com.melralix.server.draw.geom;

import static com.melralix.server.support.BitMath.lowBits;

public class BezierArc implements ArcPoints {

  // The arc kappa factor is the fraction between the radius and the length needed for a cubic Bezier
  // curve to produce a good approximation of a quarter-circle arc at that radius.
  static final double KAPPA = 0.5519149706466576;
  /**
   * KAPPA plus this value equals 1, so a control point sits KAPPA of the way back from its anchor
   * toward the corner; for a translation of 10 along x, the anchor is 10 out and the control 4.48
   * out.
   */
  private static final double KAPPA_COMPLEMENT = 0.4480850293533424;

  private final OffsetCorners corners;
  private final PointQuad quad;

  public BezierArc(OffsetCorners corners, PointQuad quad) {
    this.corners = corners;
    this.quad = quad;
  }

  @Override
  public Point2 anchorPoint(int index) {
    return corners.cornerAt(index).addVector(anchorVector(index));
  }

  @Override
  public Point2 leadingControl(int index) {
    return corners.cornerAt(index).addVector(
        anchorVector(index).scaledBy(new Scale(KAPPA_COMPLEMENT)));
  }

  @Override
  public Point2 oppositeAnchor(int index) {
    return corners.cornerAt(index).addVector(oppositeVector(index));
  }

  @Override
  public Point2 trailingControl(int index) {
    return corners.cornerAt(index).addVector(
        oppositeVector(index).scaledBy(new Scale(KAPPA_COMPLEMENT)));
  }

  private Vector2 anchorVector(int index) {
    return quad.pointAt(index).scaledVector(anchorScale(index));
  }

  private Scale anchorScale(int index) {
    return new Scale(cornerX(index), cornerY(index));
  }

  private Vector2 oppositeVector(int index) {
    return quad.pointAt(index).scaledVector(oppositeScale(index));
  }

  private Scale oppositeScale(int index) {
    return new Scale(oppositeX(index), oppositeY(index));
  }

  /**
   * Maps 0, 1, 2, 3 to 0, -1, 0, 1, and any other value throws IllegalArgumentException, so the
   * four axis helpers must pass it values from 0 to 3.
   */
  private double axisComponent(int index) {
    switch (index) {
      case 0:
        return 0;
      case 1:
        return -1;
      case 2:
        return 0;
      case 3:
        return 1;
      default:
        throw new IllegalArgumentException(decodeString("") + index + decodeString(""));
    }
  }

  private double cornerX(int index) {
    return axisComponent(lowBits(index));
  }

  private double cornerY(int index) {
    return axisComponent(lowBits(index + 3));
  }

  private double oppositeX(int index) {
    return axisComponent(lowBits(index + 3));
  }

  private double oppositeY(int index) {
    return axisComponent(lowBits(index + 2));
  }

  // XOR-decodes a string with a five-value key.
  private static String decodeString(String s) {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 72;
          break;
        case 1:
          key = 108;
          break;
        case 2:
          key = 92;
          break;
        case 3:
          key = 113;
          break;
        default:
          key = 59;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }

}
