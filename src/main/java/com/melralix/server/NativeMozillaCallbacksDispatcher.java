/*
 * Default implementation behind the static callbacks: nearly every method passes its arguments to
 * one method of the path, window, print bundle, font, theme, applet or pointer object it was
 * given. The pattern and text methods do not paint; they append DrawImageOp, DrawFillStyle,
 * DrawStrokeStyle or DrawText operations to a DrawTarget through addOperation. Null checks appear
 * only in the print methods, rectanglePath, polygonPath, getWindowDrawTarget and runRunnable,
 * which skip the work or return null. Each pointer wrap method constructs a new wrapper around the
 * long value.
 */
package com.melralix.server;

import com.melralix.server.applet2.AppletPluginInstance;
import com.melralix.server.applet2.AppletPluginPort;
import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.dom.managed.SupportsPointerManager;
import com.melralix.server.draw.DrawTarget;
import com.melralix.server.draw.gradient.ColorStops;
import com.melralix.server.draw.gradient.ExtendMode;
import com.melralix.server.draw.gradient.LinearGradientPaint;
import com.melralix.server.draw.gradient.RadialGradientPaint;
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
import com.melralix.server.print.SwingPrintBundle;
import com.melralix.server.swing.SwingGfxFont;
import com.melralix.server.swing.SwingTheme;
import com.melralix.server.swing.SwingWindow;
import com.melralix.server.swing.drawtypes.DrawImageOp;
import com.melralix.server.swing.drawtypes.DrawText;
import com.melralix.server.swing.drawtypes.DrawFillStyle;
import com.melralix.server.swing.drawtypes.DrawStrokeStyle;
import com.melralix.server.swing.drawtypes.path.SwingPathObject;
import com.melralix.server.swing.font.GlyphPlacement;
import com.melralix.server.swing.font.GlyphPositions;
import com.melralix.server.swing.font.TextRun;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.KeyboardFocusManager;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * Default implementation of the work behind {@link NativeMozillaCallbacks}.
 * It can be replaced for tests through
 * {@link NativeMozillaCallbacks#setTestDispatcher(NativeMozillaCallbacksDispatcher)}.
 */
public class NativeMozillaCallbacksDispatcher {

    public byte[] getGtkWrapperPathBytes() {
        return BrowserFactory.loadGtkWrapperBytes();
    }

    public void curveToPath(SwingPathObject object, double control1X, double control1Y,
                        double control2X, double control2Y, double endX, double endY) {
        // curveTo receives both control points before the end point, in the same order as the
        // callback.
        object.curveTo(control1X, control1Y, control2X, control2Y, endX, endY);
    }

    public void rectanglePath(SwingPathObject object, double x, double y, double width, double height) {
        // A null path makes the call a no-op instead of throwing.
        if(object != null) {
            object.appendRect(x, y, width, height);
        }
    }

    public void polygonPath(SwingPathObject object, double[] x, double[] y) {
        // Same null rule; x and y go to appendPolyline as they came, with no length check here.
        if (object != null) {
            object.appendPolyline(x, y);
        }
    }

    public void setPatternImage(DrawTarget target, ConcreteImage concreteImage) {
        // Only the Java image inside concreteImage is kept, wrapped in a DrawImageOp and queued on
        // the target.
        target.addOperation(new DrawImageOp(concreteImage.getImage()));
    }

    public void setPatternLinearGradient(DrawTarget target, double x0, double y0, double x1,
                                     double y1, double[] stops, int extendMode) {
        // The linear gradient becomes a fill-style operation, its stops wrapped by ColorStops and
        // its integer extendMode mapped through ExtendMode.of.
        target.addOperation(new DrawFillStyle(new LinearGradientPaint(
                new Point2D.Double(x0, y0),
                new Point2D.Double(x1, y1),
                new ColorStops(stops),
                ExtendMode.of(extendMode))));
    }

    public void setPatternRadialGradient(DrawTarget target, double x0, double y0, double r0, double x1, double y1,
                                     double r1, double[] stops, int extendMode) {
        // The radial gradient is queued as a DrawStrokeStyle operation, with the two centres as
        // points and each radius passed beside its centre.
        target.addOperation(new DrawStrokeStyle(new RadialGradientPaint(
                new Point2D.Double(x0, y0),
                r0,
                new Point2D.Double(x1, y1),
                r1,
                new ColorStops(stops),
                ExtendMode.of(extendMode))));
    }

    public double[] getUserPathExtent(SwingPathObject object) {
        return object.getBounds();
    }

    public double[] getUserStrokeExtent(SwingPathObject object, double lineWidth) {
        return object.getStrokedBounds(lineWidth);
    }

    public boolean pointInFill(SwingPathObject object, double x, double y) {
        // contains2 decides fill containment, while strokeContains tests the outline of the given
        // width.
        return object.contains2(x, y);
    }

    public boolean pointInStroke(SwingPathObject object, double x, double y, double lineWidth) {
        return object.strokeContains(x, y, lineWidth);
    }

    public DrawTarget getWindowDrawTarget(SwingWindow window, Graphics g) {
        // Without a window there is no target to create, so null is returned for the caller to
        // check.
        if (window != null) {
            return window.createDrawTarget(g);
        }

        return null;
    }

    public void beginPrintDocument(SwingPrintBundle printBundle, String printTitle, int fromPage, int toPage)
    {
        if (printBundle != null) {
            // noteEvent receives the title and page range; print() is only called later, in
            // endPrintDocument.
            printBundle.noteEvent(printTitle, fromPage, toPage);
        }
    }

    public void endPrintDocument(SwingPrintBundle printBundle) {
        if (printBundle != null) {
            printBundle.print();
        }
    }

    public void beginPrintPage(SwingPrintBundle printBundle)
    {
        if (printBundle != null) {
            printBundle.beginPage();
        }
    }

    public void endPrintPage(SwingPrintBundle printBundle)
    {
        if (printBundle != null) {
            printBundle.endPage();
        }
    }

    public DrawTarget getPrintDrawTarget(SwingPrintBundle printBundle)
    {
        if(printBundle != null) {
            return printBundle.getDrawTarget();
        }
        return null;
    }

    public double[] getPrintPaperGeometry(SwingPrintBundle printBundle)
    {
        if (printBundle != null) {
            // Returns the bundle's getPageBounds array unchanged, or null with no bundle.
            return printBundle.getPageBounds();
        }
        return null;
    }

    public void getWidgetBorder(int themeControl, int[] outBox) {
        // Fills outBox in place through the static SwingTheme method; no theme object is held
        // here.
        SwingTheme.getWidgetBorder(themeControl, outBox);
    }

    public boolean shouldOverrideWidgetPadding(int themeControl) {
        return SwingTheme.shouldOverrideWidgetPadding(themeControl);
    }

    public boolean needsComboBoxDropMarker() {
        return SwingTheme.needsComboBoxDropMarker();
    }

    public int getSpaceGlyph(SwingGfxFont font) {
        return font.getDefaultWidth();
    }

    public TextRun layoutTextRun(SwingGfxFont font, DrawTarget dt, char[] chars, boolean rtl, double textScale) {
        // Layout uses the target's font render context, the same context drawText below passes to
        // layoutGlyphs.
        return font.layoutText(dt.getFontRenderContext(), chars, rtl, textScale);
    }

    public double drawText(DrawTarget drawTarget,
                                          SwingGfxFont font,
                                          double x,
                                          double y,
                                          String text,
                                          int[] glyphCodes,
                                          int[] glyphXOffsets,
                                          int[] glyphYOffsets,
                                          int[] glyphXAdvances,
                                          boolean textRTL,
                                          double textScale) {
        // Offsets, advances, direction and scale are bundled into GlyphPositions before
        // layoutGlyphs turns the glyph codes into a placement.
        GlyphPositions glyphPositions =
                new GlyphPositions(glyphXOffsets, glyphYOffsets, glyphXAdvances, textRTL, textScale);
        GlyphPlacement placement = font.layoutGlyphs(drawTarget.getFontRenderContext(), glyphCodes, glyphPositions);
        // A fresh identity AffineTransform goes with each DrawText, together with the origin (x,
        // y).
        drawTarget.addOperation(new DrawText(text, placement, new AffineTransform(), x, y));

        // The return value is placement.offsetBy(x), computed from the same placement that was
        // just queued.
        return placement.offsetBy(x);
    }

    public void runRunnable(Runnable runnable) {
        // run() is called on the current thread, so the runnable finishes before this returns;
        // null is skipped.
        if (runnable != null) {
            runnable.run();
        }
    }

    public boolean canDisplayCodePoint(String fontName, boolean bold, boolean italic, int codePoint) {
        // Only code points up to 0xFFFF, which fit in one char, are tested; for example 0x1F600
        // returns false without creating a Font.
        if (codePoint <= 0xFFFF) {
            // The style starts as Font.PLAIN (0) and ORs in flags: bold and italic together give
            // Font.BOLD | Font.ITALIC, which is 3.
            int fontStyle = 0;
            if (bold) {
                fontStyle |= Font.BOLD;
            }
            if (italic) {
                fontStyle |= Font.ITALIC;
            }

            // Size 1 suffices because only glyph coverage is asked; Font.canDisplay(char) checks
            // the single char.
            return new Font(fontName, fontStyle, 1).canDisplay((char) codePoint);
        }

        return false;
    }

    public void clearFocusOwner() {
        KeyboardFocusManager.getCurrentKeyboardFocusManager()
                .clearGlobalFocusOwner();
    }

    public AppletPluginInstance createAppletInstance(ManagedSupportsPointer owner, byte[] className, int flags,
            byte[][] paramNames, byte[][] paramValues, byte[] baseUrl, String url, String userAgent) {
        // Creation goes to the static AppletPluginInstance.create with every argument unchanged.
        return AppletPluginInstance.create(owner, className, flags, paramNames, paramValues, baseUrl, url, userAgent);
    }

    public AppletPluginPort getPluginPort(SwingWindow window) {
        return window.getAppletPluginPort();
    }

    public void configureAppletInstance(AppletPluginInstance plugin, AppletPluginPort port, int x, int y,
            long width, long height, int clipTop, int clipLeft, int clipBottom, int clipRight) {
        // plugin.start receives the port, position, size and clip edges in the order given.
        plugin.start(port, x, y, width, height, clipTop, clipLeft, clipBottom, clipRight);
    }

    public void stopAppletInstance(AppletPluginInstance plugin) {
        plugin.stop();
    }

    public ManagedSupportsPointer createManagedSupportsPointer(SupportsPointerManager supportsPointerManager, SupportsPointer pointer) {
        // The manager decides how the raw pointer is tracked; this method only returns what manage
        // gives.
        return supportsPointerManager.manage(pointer);
    }

    public long unwrapManagedSupportsPointer(ManagedSupportsPointer managedSupportsPointer) {
        // Reads the raw long back with pointerValue.
        return managedSupportsPointer.pointerValue();
    }

    public MozillaPointer wrapMozillaPointer(long value) {
        // Every wrap builds a new wrapper object, so two wraps of the same value give two distinct
        // objects; each unwrap partner reads the long back with getValue.
        return new MozillaPointer(value);
    }

    public long unwrapMozillaPointer(MozillaPointer pointer) {
        return pointer.getValue();
    }

    public DocumentPointer wrapDocumentPointer(long value) {
        return new DocumentPointer(value);
    }

    public long unwrapDocumentPointer(DocumentPointer pointer) {
        return pointer.getValue();
    }

    public ChannelPointer wrapChannelPointer(long value) {
        return new ChannelPointer(value);
    }

    public long unwrapChannelPointer(ChannelPointer pointer) {
        return pointer.getValue();
    }

    public CocoaViewPointer wrapCocoaViewPointer(long value) {
        return new CocoaViewPointer(value);
    }

    public long unwrapCocoaViewPointer(CocoaViewPointer pointer) {
        return pointer.getValue();
    }

    public NodeListPointer wrapNodeListPointer(long value) {
        return new NodeListPointer(value);
    }

    public long unwrapNodeListPointer(NodeListPointer pointer) {
        return pointer.getValue();
    }

    public NodePointer wrapNodePointer(long value) {
        return new NodePointer(value);
    }

    public long unwrapNodePointer(NodePointer pointer) {
        return pointer.getValue();
    }

    public RangePointer wrapRangePointer(long value) {
        return new RangePointer(value);
    }

    public long unwrapRangePointer(RangePointer pointer) {
        return pointer.getValue();
    }

    public SwingWindowPointer wrapSwingWindowPointer(long value) {
        return new SwingWindowPointer(value);
    }

    public long unwrapSwingWindowPointer(SwingWindowPointer pointer) {
        return pointer.getValue();
    }

    public PluginPortPointer wrapPluginPortPointer(long value) {
        return new PluginPortPointer(value);
    }

    public long unwrapPluginPortPointer(PluginPortPointer pointer) {
        return pointer.getValue();
    }

    public HistoryPointer wrapHistoryPointer(long value) {
        return new HistoryPointer(value);
    }

    public long unwrapHistoryPointer(HistoryPointer pointer) {
        return pointer.getValue();
    }

    public TransferablePointer wrapTransferablePointer(long value) {
        return new TransferablePointer(value);
    }

    public long unwrapTransferablePointer(TransferablePointer pointer) {
        return pointer.getValue();
    }

    public SupportsPointer wrapSupportsPointer(long value) {
        return new SupportsPointer(value);
    }

    public long unwrapSupportsPointer(SupportsPointer pointer) {
        return pointer.getValue();
    }
}
