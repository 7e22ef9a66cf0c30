package com.melralix.server;

import com.melralix.server.applet2.AppletPluginInstance;
import com.melralix.server.applet2.AppletPluginPort;
import com.melralix.server.draw.DrawTarget;
import com.melralix.server.draw.geom.Vector2;
import com.melralix.server.draw.paint.GradientCycle;
import com.melralix.server.draw.paint.GradientStops;
import com.melralix.server.draw.paint.LinearGradient;
import com.melralix.server.draw.paint.RadialGradient;
import com.melralix.server.image.ConcreteImage;
import com.melralix.server.pointer.ChannelPointer;
import com.melralix.server.pointer.CocoaViewPointer;
import com.melralix.server.pointer.DocumentPointer;
import com.melralix.server.pointer.HistoryPointer;
import com.melralix.server.pointer.MozillaPointer;
import com.melralix.server.pointer.NodeListPointer;
import com.melralix.server.pointer.NodePointer;
import com.melralix.server.pointer.PluginPortPointer;
import com.melralix.server.pointer.RangePointer;
import com.melralix.server.pointer.SupportsPointer;
import com.melralix.server.pointer.SwingWindowPointer;
import com.melralix.server.pointer.TransferablePointer;
import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.pointer.managed.ManagedSupportsPointerManager;
import com.melralix.server.pointer.managed.SupportsPointerManager;
import com.melralix.server.print.SwingPrintBundle;
import com.melralix.server.swing.NativeBridge;
import com.melralix.server.swing.SwingGfxFont;
import com.melralix.server.swing.SwingWindow;
import com.melralix.server.swing.drawtypes.ImageDrawCommand;
import com.melralix.server.swing.drawtypes.LinearGradientCommand;
import com.melralix.server.swing.drawtypes.RadialGradientCommand;
import com.melralix.server.swing.drawtypes.TextDrawCommand;
import com.melralix.server.swing.drawtypes.path.SwingPathObject;
import com.melralix.server.swing.font.GlyphPositionLayout;
import com.melralix.server.swing.font.LayoutResult;
import com.melralix.server.swing.font.TextRun;

import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class NativeMozillaCallbacksDispatcher {

	public byte[] getFactoryBytes() {
		return BrowserFactory.getFactoryBytes();
	}

	public void cubicTo(SwingPathObject object, double xc, double yc,
			double x, double y, double x2, double y2) {
		object.cubicTo(xc, yc, x, y, x2, y2);
	}

	public void quadTo(SwingPathObject object, double xc, double yc, double x,
			double y) {
		if (object != null) {
			object.quadTo(xc, yc, x, y);
		}
	}

	public void addPolyline(SwingPathObject object, double[] x, double[] y) {
		if (object != null) {
			object.addPolyline(x, y);
		}
	}

	public void drawImage(DrawTarget drawtarget, ConcreteImage concreteImage,
			double x, double y) {
		drawtarget.draw(new ImageDrawCommand(concreteImage.getImage(), new Vector2(
				x, y)));
	}

	public void drawLinearGradient(DrawTarget drawTarget, double x1, double y1,
			double x2, double y2, double[] stops, int cycleMethod, double m00,
			double m10, double m01, double m11, double m02, double m12) {
		AffineTransform boa = new AffineTransform(m00, m10, m01, m11, m02, m12);
		drawTarget.draw(new LinearGradientCommand(new LinearGradient(
				new Point2D.Double(x1, y1), new Point2D.Double(x2, y2),
				new GradientStops(stops), GradientCycle.of(cycleMethod), boa)));
	}

	public void drawRadialGradient(DrawTarget target, double centerX,
			double centerY, double innerRadius, double outerX, double outerY,
			double outerRadius, double[] stops, int cycleMethod, double m00,
			double m10, double m01, double m11, double m02, double m12) {
		AffineTransform transform = new AffineTransform(m00, m10, m01, m11,
				m02, m12);

		target.draw(new RadialGradientCommand(new RadialGradient(
				new Point2D.Double(centerX, centerY), innerRadius,
				new Point2D.Double(outerX, outerY), outerRadius,
				new GradientStops(stops), GradientCycle.of(cycleMethod),
				transform)));
	}

	public double[] getPathPoints(SwingPathObject object) {
		return object.getPoints();
	}

	public double[] flattenPath(SwingPathObject object, double info) {
		return object.flatten(info);
	}

	public boolean containsPoint(SwingPathObject object, double x, double y) {
		return object.contains(x, y);
	}

	public boolean strokeContains(SwingPathObject object, double x, double y,
			double width) {
		return object.strokeContains(x, y, width);
	}

	public DrawTarget getDrawTarget(SwingWindow window, Graphics g) {
		if (window != null) {
			return window.getDrawTarget(g);
		}

		return null;
	}

	public AppletPluginPort getPluginPort(SwingWindow window) {
		return window.getPluginPort();
	}

	public void printText(SwingPrintBundle bundle, String text, int x, int y) {
		if (bundle != null) {
			bundle.onProgress(text, x, y);
		}
	}

	public void beginPrint(SwingPrintBundle bundle) {
		if (bundle != null) {
			bundle.begin();
		}
	}

	public void endPrint(SwingPrintBundle bundle) {
		if (bundle != null) {
			bundle.end();
		}
	}

	public void nextPrintPage(SwingPrintBundle bundle) {
		if (bundle != null) {
			bundle.nextPage();
		}
	}

	public DrawTarget getPrintTarget(SwingPrintBundle bundle) {
		if (bundle != null) {
			return bundle.getDrawTarget();
		}

		return null;
	}

	public double[] getPrintMetrics(SwingPrintBundle bundle) {
		if (bundle != null) {
			return bundle.getMetrics();
		}

		return null;
	}

	public void setNativeBuffer(int index, int[] values) {
		NativeBridge.setBuffer(index, values);
	}

	public boolean isNativeFlagSet(int index) {
		return NativeBridge.isFlagSet(index);
	}

	public boolean isNativeReady() {
		return NativeBridge.isReady();
	}

	public int getFontHeight(SwingGfxFont font) {
		return font.measureEmpty();
	}

	public TextRun layoutText(SwingGfxFont font, DrawTarget drawtarget,
			char[] text, boolean verticalGlyphOrientation, double scale) {
		return font.layoutRun(drawtarget.getContext(), text,
				verticalGlyphOrientation, scale);
	}

	public double drawText(DrawTarget target, SwingGfxFont font, double width,
			double height, double m00, double m10, double m01, double m11,
			double m02, double m12, String log, int[] text, int[] x, int[] y,
			int[] metrics, boolean vertical, double size) {
		AffineTransform transform = new AffineTransform(m00, m10, m01, m11,
				m02, m12);
		GlyphPositionLayout layout = new GlyphPositionLayout(x, y, metrics,
				vertical, size);
		LayoutResult result = font.layoutWithJustify(target.getContext(), text,
				layout);
		TextDrawCommand command = new TextDrawCommand(log, result, transform, width,
				height);
		target.draw(command);
		return result.getAdvance();
	}

	public void runNow(Runnable object) {
		if (object != null) {
			object.run();
		}
	}

	public boolean isFontAvailable(String familyName, boolean sysFont, boolean sysFont2, int i) {
		return SwingGfxFont.supports(familyName, sysFont, sysFont2, i);
	}

	public void clearFocusOwner() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager()
				.clearGlobalFocusOwner();
	}

	public AppletPluginInstance createAppletInstance(ManagedSupportsPointer owner, byte[] className, int numParams, byte[][] paramsKey, byte[][] paramsVal, byte[] htmlbase, String url, String baseurl) {
		return AppletPluginInstance.create(owner, className, numParams,
				paramsKey, paramsVal, htmlbase, url, baseurl);
	}

	public void stopAppletInstance(AppletPluginInstance plugin) {
		plugin.stop();
	}

	public void configureAppletInstance(AppletPluginInstance plugin, AppletPluginPort port, int width, int height, long hWnd, long dpy, int interfaceId, int variant, int longAt, int depth) {
		plugin.start(port, width, height, hWnd, dpy, interfaceId, variant, longAt, depth);
	}

	public SupportsPointerManager getSupportsPointerManager() {
		return ManagedSupportsPointerManager.getInstance();
	}

	public ManagedSupportsPointer managePointer(SupportsPointerManager manager, SupportsPointer pointer) {
		return manager.manage(pointer);
	}

	public long getManagedSupportsAddress(ManagedSupportsPointer pointer) {
		return pointer.getHandle();
	}

	public MozillaPointer wrapMozillaPointer(long address) {
		return new MozillaPointer(address);
	}

	public long getMozillaAddress(MozillaPointer pointer) {
		return pointer.getAddress();
	}

	public DocumentPointer wrapDocumentPointer(long address) {
		return new DocumentPointer(address);
	}

	public long getDocumentAddress(DocumentPointer pointer) {
		return pointer.getAddress();
	}

	public ChannelPointer wrapChannelPointer(long address) {
		return new ChannelPointer(address);
	}

	public long getChannelAddress(ChannelPointer pointer) {
		return pointer.getAddress();
	}

	public CocoaViewPointer wrapCocoaViewPointer(long address) {
		return new CocoaViewPointer(address);
	}

	public long getCocoaViewAddress(CocoaViewPointer pointer) {
		return pointer.getAddress();
	}

	public NodeListPointer wrapNodeListPointer(long address) {
		return new NodeListPointer(address);
	}

	public long getNodeListAddress(NodeListPointer pointer) {
		return pointer.getAddress();
	}

	public NodePointer wrapNodePointer(long address) {
		return new NodePointer(address);
	}

	public long getNodeAddress(NodePointer pointer) {
		return pointer.getAddress();
	}

	public RangePointer wrapRangePointer(long address) {
		return new RangePointer(address);
	}

	public long getRangeAddress(RangePointer pointer) {
		return pointer.getAddress();
	}

	public SwingWindowPointer wrapSwingWindowPointer(long address) {
		return new SwingWindowPointer(address);
	}

	public long getSwingWindowAddress(SwingWindowPointer pointer) {
		return pointer.getAddress();
	}

	public PluginPortPointer wrapPluginPortPointer(long address) {
		return new PluginPortPointer(address);
	}

	public long getPluginPortAddress(PluginPortPointer pointer) {
		return pointer.getAddress();
	}

	public HistoryPointer wrapHistoryPointer(long address) {
		return new HistoryPointer(address);
	}

	public long getHistoryAddress(HistoryPointer pointer) {
		return pointer.getAddress();
	}

	public TransferablePointer wrapTransferablePointer(long address) {
		return new TransferablePointer(address);
	}

	public long getTransferableAddress(TransferablePointer pointer) {
		return pointer.getAddress();
	}

	public SupportsPointer wrapSupportsPointer(long address) {
		return new SupportsPointer(address);
	}

	public long getSupportsAddress(SupportsPointer pointer) {
		return pointer.getAddress();
	}
}
