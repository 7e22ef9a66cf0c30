/*
 * Builds a GeneralPath through moveTo, lineTo, curveTo, arc, rectangle and polyline calls, storing
 * coordinates as floats, then draws, fills or clips it on a Graphics2D and answers bounds and hit
 * tests on the filled shape or on a stroke outline of a given width. The private point helpers
 * unpack Point2 coordinates into the public double-based calls. The static interruptFlag, shared
 * by every instance, can cut appendPolyline and appendCurves short, and curveTo raises it while
 * MozillaBrowserCanvas.debugMode is non-zero.
 */
package com.melralix.server.swing.drawtypes.path;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.draw.geometry.Bezier;
import com.melralix.server.draw.geometry.CurveOutline;
import com.melralix.server.draw.geometry.Point2;
import com.melralix.server.draw.geometry.Quad;
import com.melralix.server.draw.geometry.Rect;
import com.melralix.server.draw.geometry.RotatedBezier;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

/**
 * Wraps a <b><code>GeneralPath</code></b> object
 * and exposes the path commands on it.
 */
public class SwingPathObject
{

  /**
   * The path every method appends to; getPath hands out this same object, so changes a caller
   * makes to it show up in later draws and bounds.
   */
  GeneralPath path;

  /**
   * Static, so one value is shared by all instances; when non-zero it stops appendPolyline after
   * its first line segment and appendCurves after its first curve.
   */
  public static int interruptFlag;

  /**
   * Creates a new <b><code>SwingPathObject</code></b>.
   * @param windingRule winding rule of the path
   */
  public SwingPathObject(int windingRule)
  {
    path = new GeneralPath(windingRule);
  }

  /**
   * Copy constructor. Copies a <b><code>SwingPathObject</code></b>.
   * @param orig the path object to copy
   */
  public SwingPathObject(SwingPathObject orig)
  {
    // GeneralPath.clone copies the path data, so appending to the copy leaves the original
    // unchanged.
    path = (GeneralPath) orig.path.clone();
  }

  public GeneralPath getPath()
  {
    return path;
  }

  public void closePath()
  {
    path.closePath();
  }

  public void moveTo(double x, double y)
  {
    // Coordinates are narrowed to float because GeneralPath keeps float points, so precision
    // beyond a float is lost.
    path.moveTo(toFloat(x), toFloat(y));
  }

  private void moveToPoint(Point2 point)
  {
    moveTo(point.getCoordX(), point.getCoordY());
  }

  public void lineTo(double x, double y)
  {
    path.lineTo(toFloat(x), toFloat(y));
  }

  private void lineToPoint(Point2 point)
  {
    lineTo(point.getCoordX(), point.getCoordY());
  }

  public void appendArc(
    double cx,
    double cy,
    double radius,
    double startAngle,
    double sweepAngle)
  {
    // ArcBuilder turns the centre, radius and angles into an Arc2D; appending with connect set to
    // true joins the arc's start to the current point with a line instead of starting a new
    // subpath.
    Arc2D.Double arc =
      new ArcBuilder().createArc(cx, cy, radius, startAngle, sweepAngle);
    path.append(arc, true);
  }

  public void appendSweptArc(
    double cx,
    double cy,
    double radius,
    double startAngle,
    double sweepAngle)
  {
    // Differs from appendArc only in the ArcBuilder method that builds the arc.
    Arc2D.Double arc =
      new ArcBuilder().createSweptArc(cx, cy, radius, startAngle, sweepAngle);
    path.append(arc, true);
  }

  public void appendRect(double x, double y, double w, double h)
  {
    // Because connect is true, a path that is already open gets a line from its current point to
    // the rectangle's corner (x, y).
    path.append(new Rectangle2D.Double(x, y, w, h), true);
  }

  public void appendPolyline(double xp[], double yp[])
  {
    // Needs at least one point, and yp must be at least as long as xp; an empty xp throws
    // ArrayIndexOutOfBoundsException. For example, xp {0,10,10} and yp {0,0,5} give a move to
    // (0,0) and lines to (10,0) and (10,5).
    moveTo(xp[0], yp[0]);
    for (int i = 1; i < xp.length; i++)
      {
        lineTo(xp[i], yp[i]);
        if (interruptFlag != 0)
          break;
      }
  }

  /**
   * Appends four curved segments, each preceded by a straight line,
   * starting from the end point of the last segment.
   */
  public void appendCurves(Rect rect, Quad quad, boolean curves)
  {
    // The flag is read once, so a change curveTo makes during the loop affects neither this call's
    // choice of outline nor its loop exit.
    int flag = SwingPathObject.interruptFlag;
    CurveOutline outline;
    select:
      {
        // With curves set and the flag clear, the plain Bezier outline is kept; in every other
        // case RotatedBezier is used, and with curves set but the flag raised, debugMode is also
        // incremented.
        if (curves)
          {
            outline = new Bezier(rect, quad);
            if (flag == 0)
              break select;
            MozillaBrowserCanvas.debugMode++;
          }
        outline = new RotatedBezier(rect, quad);
      }
    // Starting at the end anchor of segment 3 means the line drawn before segment 0 joins it to
    // where segment 3 ends.
    moveToPoint(outline.trailingAnchor(3));
    for (int i = 0; i <= 3; i++)
      {
        Point2 start = outline.anchorPoint(i);
        Point2 control1 = outline.leadingControl(i);
        Point2 control2 = outline.trailingControl(i);
        Point2 end = outline.trailingAnchor(i);
        // Each segment i is a line to its anchor followed by a cubic curve through its two
        // controls to its trailing anchor.
        lineToPoint(start);
        curveToPoints(control1, control2, end);
        if (flag != 0)
          break;
      }
  }

  public void curveTo(
    double x1,
    double y1,
    double x2,
    double y2,
    double x3,
    double y3)
  {
    // The old flag value is read before the append, so a raised flag becomes that old value plus
    // one.
    int flag = SwingPathObject.interruptFlag;
    path.curveTo(
      toFloat(x1),
      toFloat(y1),
      toFloat(x2),
      toFloat(y2),
      toFloat(x3),
      toFloat(y3));
    // While debugMode is non-zero, every curve increments the shared interruptFlag, which shortens
    // later appendCurves and appendPolyline calls.
    if (MozillaBrowserCanvas.debugMode != 0)
      {
        flag++;
        SwingPathObject.interruptFlag = flag;
      }
  }

  private void curveToPoints(Point2 a, Point2 b, Point2 c)
  {
    curveTo(
      a.getCoordX(),
      a.getCoordY(),
      b.getCoordX(),
      b.getCoordY(),
      c.getCoordX(),
      c.getCoordY());
  }

  private float toFloat(double value)
  {
    return (float) value;
  }

  public void draw(Graphics2D g)
  {
    g.draw(path);
  }

  public void fill(Graphics2D g)
  {
    g.fill(path);
  }

  public void clip(Graphics2D g)
  {
    g.clip(path);
  }

  public double[] getBounds()
  {
    Rectangle2D rect = path.getBounds2D();
    return toBoundsArray(rect);
  }

  /**
   * Bounds come back as {x, y, width, height}. The default BasicStroke uses square caps, so a line
   * from (0,0) to (10,0) at width 2 gives {-1, -1, 12, 2}.
   */
  public double[] getStrokedBounds(double lineWidth)
  {
    Shape strokedShape = createStrokedShape2(lineWidth);
    return toBoundsArray(strokedShape.getBounds2D());
  }

  /**
   * Tests the filled interior under the path's winding rule, unlike strokeContains, which tests
   * the band traced by the stroke.
   */
  public boolean contains2(double x, double y)
  {
    return path.contains(x, y);
  }

  public boolean strokeContains(double lineWidth, double x, double y)
  {
    Shape strokedShape = createStrokedShape2(lineWidth);
    return strokedShape.contains(x, y);
  }

  private double[] toBoundsArray(Rectangle2D rect)
  {
    return new double[] { rect.getX(), rect.getY(), rect.getWidth(), rect
      .getHeight()
    };
  }

  /**
   * A new stroke outline is built on every call, so repeated hit tests pay the stroking cost each
   * time.
   */
  private Shape createStrokedShape2(double lineWidth)
  {
    BasicStroke stroke = new BasicStroke(toFloat(lineWidth));
    Shape strokedShape = stroke.createStrokedShape(path);
    return strokedShape;
  }

}
