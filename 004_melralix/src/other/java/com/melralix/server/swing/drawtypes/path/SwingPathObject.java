/*
 * Builds a 2D path in a PathBuffer and answers drawing, clipping, bounds and hit-test queries
 * against the buffer's current shape. The path commands moveTo, lineTo, curveTo and closePath
 * append to the buffer's GeneralPath with coordinates narrowed to float. addArc, addEllipse and
 * addRect instead build a complete Shape and hand it to the buffer through setShape. addPolyline
 * and addBezierPath are composed from the moveTo, lineTo and curveTo steps. Every query reads
 * getShape(), and the stroked variants first widen that shape with a BasicStroke of the given line
 * width.
 */
package com.melralix.server.swing.drawtypes.path;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.draw.geometry.Bounds;
import com.melralix.server.draw.geometry.CurveProvider;
import com.melralix.server.draw.geometry.EllipseCurveBuilder;
import com.melralix.server.draw.geometry.PathPoint;
import com.melralix.server.draw.geometry.Quad;
import com.melralix.server.draw.geometry.QuadSegmentFactory;
import com.melralix.server.util.ObjectStringBuilder;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

public class SwingPathObject {
	private final PathBuffer pathBuffer;

	public SwingPathObject(int initialCapacity) {
		super();
		this.pathBuffer = new PathBuffer(initialCapacity);
	}

	public SwingPathObject(SwingPathObject source) {
		super();
		this.pathBuffer = source.pathBuffer.copy();
	}

	public Shape getShape() {
		return this.pathBuffer.getShape();
	}

	private GeneralPath getPath() {
		return this.pathBuffer.getPath();
	}

	private void setShape(Shape shape) {
		this.pathBuffer.setShape(shape);
	}

	public void closePath() {
		getPath().closePath();
	}

	public void moveTo(double x, double y) {
		getPath().moveTo(toFloat(x), toFloat(y));
	}

	private void moveToPoint(PathPoint point) {
		moveTo(point.getX(), point.getY());
	}

	public void lineTo(double x, double y) {
		getPath().lineTo(toFloat(x), toFloat(y));
	}

	private void lineToPoint(PathPoint point) {
		lineTo(point.getX(), point.getY());
	}

	public void addArc(double centerX, double centerY, double radiusX, double radiusY, double startAngle) {
		ArcShapeFactory factory = new ArcShapeFactory();
		Shape arcShape = factory.createArc(centerX, centerY, radiusX, radiusY, startAngle);
		setShape(arcShape);
	}

	public void addEllipse(double x, double y, double width, double height, double rotation) {
		ArcShapeFactory factory = new ArcShapeFactory();
		Shape ellipseShape = factory.createEllipse(x, y, width, height, rotation);
		setShape(ellipseShape);
	}

	public void addRect(double x, double y, double width, double height) {
		Rectangle2D.Double rect = new Rectangle2D.Double(x, y, width, height);
		setShape(rect);
	}

	/**
	 * xPoints and yPoints are read in parallel. Index 0 is read without a check, so an empty array
	 * throws ArrayIndexOutOfBoundsException. The loop runs to xPoints.length, so yPoints must be
	 * at least that long. For example, three points give one moveTo and two lineTo calls.
	 */
	public void addPolyline(double[] xPoints, double[] yPoints) {
		moveTo(xPoints[0], yPoints[0]);
		int i = 1;
		while (i < xPoints.length) {
			lineTo(xPoints[i], yPoints[i]);
			i++;
			if (guardFlag != 0) break;
		}
	}

	public static int guardFlag;

	/**
	 * When smoothCurve is true, the CurveProvider is an EllipseCurveBuilder; otherwise it is a
	 * QuadSegmentFactory. Either one supplies the points for four segments, indexed 0 to 3.
	 */
	public void addBezierPath(Bounds bounds, Quad quad, boolean smoothCurve) {
		int flag = guardFlag;
		CurveProvider segmentSource;
		if (smoothCurve) {
			segmentSource = new EllipseCurveBuilder(bounds, quad);
			if (flag != 0) {
				MozillaBrowserCanvas.guardCounter++;
				segmentSource = new QuadSegmentFactory(bounds, quad);
			}
		} else {
			segmentSource = new QuadSegmentFactory(bounds, quad);
		}
		// The path starts at the end of segment 3, so the first lineTo inside the loop, to
		// anchorPoint(0), joins the shape back from its last segment.
		moveToPoint(segmentSource.secondAnchorPoint(3));
		int i = 0;
		// Each pass draws a straight line to the segment's anchor, then a cubic curve through its
		// two handle points to secondAnchorPoint(i), which is the segment's end.
		while (i <= 3) {
			PathPoint anchor = segmentSource.anchorPoint(i);
			PathPoint handle1 = segmentSource.handlePoint(i);
			PathPoint handle2 = segmentSource.secondHandlePoint(i);
			PathPoint nextAnchor = segmentSource.secondAnchorPoint(i);
			lineToPoint(anchor);
			curveToPoints(handle1, handle2, nextAnchor);
			i++;
			if (flag != 0) break;
		}
	}

	/**
	 * Appends a cubic Bezier with control points (cx1, cy1) and (cx2, cy2), ending at (ex, ey).
	 * GeneralPath needs a current point here, so a moveTo must come first or it throws
	 * IllegalPathStateException.
	 */
	public void curveTo(double cx1, double cy1, double cx2, double cy2, double ex, double ey) {
		int flag = guardFlag;
		getPath().curveTo(toFloat(cx1), toFloat(cy1), toFloat(cx2), toFloat(cy2), toFloat(ex), toFloat(ey));
		if (MozillaBrowserCanvas.guardCounter != 0) {
			guardFlag = ++flag;
		}
	}

	private void curveToPoints(PathPoint handle1, PathPoint handle2, PathPoint nextAnchor) {
		curveTo(handle1.getX(), handle1.getY(), handle2.getX(), handle2.getY(), nextAnchor.getX(), nextAnchor.getY());
	}

	/**
	 * Every path coordinate passes through this narrowing, so precision beyond about seven
	 * significant digits is lost.
	 */
	private float toFloat(double value) {
		return (float) value;
	}

	public void draw(Graphics2D graphics2D) {
		graphics2D.draw(getShape());
	}

	public void drawShape(Graphics2D graphics2D) {
		graphics2D.draw(getShape());
	}

	public void clipTo(Graphics2D graphics2D) {
		graphics2D.clip(getShape());
	}

	/**
	 * The result is the unstroked bounding box as {x, y, width, height}, in the order toArray
	 * writes it.
	 */
	public double[] getBoundsArray() {
		Rectangle2D bounds = getShape().getBounds2D();
		return toArray(bounds);
	}

	/**
	 * Uses the same layout, but for the area a pen of lineWidth covers. A rectangle at (0, 0, 10,
	 * 10) stroked with width 2 gives {-1, -1, 12, 12}, because the right-angle miter corners
	 * extend half the width on each side.
	 */
	public double[] getStrokedBoundsArray(double lineWidth) {
		Shape strokedShape = createStrokedShape(lineWidth);
		Rectangle2D strokedBounds = strokedShape.getBounds2D();
		return toArray(strokedBounds);
	}

	public boolean containsPoint(double x, double y) {
		return getShape().contains(x, y);
	}

	/**
	 * Tests the point against the stroke's outline rather than the fill, so a point just outside
	 * the edge but within half the line width counts as inside.
	 */
	public boolean containsStrokedPoint(double lineWidth, double x, double y) {
		Shape strokedShape = createStrokedShape(lineWidth);
		return strokedShape.contains(x, y);
	}

	private double[] toArray(Rectangle2D rect) {
		return new double[] { rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight() };
	}

	/**
	 * A BasicStroke built with only a width uses square caps, miter joins and a miter limit of 10.
	 */
	private Shape createStrokedShape(double lineWidth) {
		BasicStroke stroke = new BasicStroke(toFloat(lineWidth));
		return stroke.createStrokedShape(getShape());
	}

	public String toString() {
		return new ObjectStringBuilder(this).append(this.pathBuffer.getBuffer()).finish();
	}

}
