/*
 * Static, package-private entry points take flat arguments (primitives, arrays, strings and
 * wrapper objects) and either hand them to the current NativeMozillaCallbacksDispatcher or call
 * the argument object directly. The dispatcher lives in a volatile static field that starts as a
 * shared default instance; setTestDispatcher swaps it, clearTestDispatcher puts the default back,
 * and each forwarding method reads it afresh on every call. The TextRun and prompt-result getters,
 * both prompt methods, the DomResultHolder setters, the DOM and W3C callbacks,
 * findBundleIsStillValid and the applet scriptable-object and foreign-factory getters call their
 * arguments directly, so a replacement dispatcher does not change them. Prompt and text-run
 * results are produced by one call and then read piece by piece through the matching getters.
 */
package com.melralix.server;

import com.melralix.server.applet2.AppletPluginInstance;
import com.melralix.server.applet2.AppletPluginPort;
import com.melralix.server.applet2.js.ScriptableObject;
import com.melralix.server.applet2.js.foreign.ForeignObjectFactory;
import com.melralix.server.dom.DomServicesForNative;
import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.dom.managed.SupportsPointerManager;
import com.melralix.server.dom.mapping.DomInterfaceRegistry;
import com.melralix.server.dom.result.DomResultHolder;
import com.melralix.server.draw.DrawTarget;
import com.melralix.server.find.FindBundle;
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
import com.melralix.server.prompt.AuthPromptResult;
import com.melralix.server.prompt.Prompt;
import com.melralix.server.prompt.PromptResult;
import com.melralix.server.swing.SwingGfxFont;
import com.melralix.server.swing.SwingWindow;
import com.melralix.server.swing.drawtypes.path.SwingPathObject;
import com.melralix.server.swing.font.TextRun;
import com.melralix.swing.event.PromptEvent;

import java.awt.Graphics;

import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.traversal.NodeFilter;

/**
 * Holds no instance state: both fields and every method are static.
 */
@SuppressWarnings("javadoc")
public class NativeMozillaCallbacks {

   /**
    * Kept in its own final field so clearTestDispatcher returns to the very instance created at
    * class initialization instead of making a new one.
    */
   private final static NativeMozillaCallbacksDispatcher defaultDispatcher =
      new NativeMozillaCallbacksDispatcher();

   /**
    * volatile makes a swap through setTestDispatcher visible to threads calling the forwarders
    * afterwards without locking; a call already running inside the old dispatcher finishes there.
    */
   private static volatile NativeMozillaCallbacksDispatcher dispatcher =
      defaultDispatcher;

   /**
    * Each forwarder calls this once per invocation, so all the work of one call goes to a single
    * dispatcher even if a swap happens meanwhile.
    */
   public static NativeMozillaCallbacksDispatcher getDispatcher() {
      return dispatcher;
   }

   /**
    * Stores the argument as given, with no check, and it stays in effect for every forwarder until
    * clearTestDispatcher runs.
    */
   public static void setTestDispatcher(NativeMozillaCallbacksDispatcher dispatcher) {
      NativeMozillaCallbacks.dispatcher = dispatcher;
   }

   public static void clearTestDispatcher() {
      dispatcher = defaultDispatcher;
   }

   // -- GTK ------------------------------------------------------------------

   static byte[] getGtkWrapperFullPathBytes() {
      // Returns the GTK wrapper path as raw bytes rather than a String; the default dispatcher
      // takes them from BrowserFactory.loadGtkWrapperBytes.
      return getDispatcher().getGtkWrapperPathBytes();
   }

   // -- Draw context ---------------------------------------------------------

   static void gfxSwingContextStateCurveTo(
         SwingPathObject object,
         double control1X,
         double control1Y,
         double control2X,
         double control2Y,
         double endX,
         double endY) {
      // Appends a cubic curve: the two control points come first, then the end point, each as an
      // x, y pair.
      getDispatcher().curveToPath(
         object, control1X, control1Y, control2X, control2Y, endX, endY);
   }

   static void gfxSwingContextStateRectangle(
         SwingPathObject object,
         double x,
         double y,
         double width,
         double height) {
      // Adds a rectangle from its corner (x, y) and its width and height; the default dispatcher
      // does nothing when object is null.
      getDispatcher().rectanglePath(object, x, y, width, height);
   }

   static void gfxSwingContextStatePolygon(
         SwingPathObject object,
         double[] x,
         double[] y) {
      // x and y are parallel coordinate arrays, point i being (x[i], y[i]); they go on as a
      // polyline, and a null object is again ignored by default.
      getDispatcher().polygonPath(object, x, y);
   }

   static void gfxSwingContextSetPatternImage(DrawTarget target,
                                              ConcreteImage concreteImage) {
      // Pattern setters do not paint here: the default dispatcher appends an operation to the
      // target through addOperation.
      getDispatcher().setPatternImage(target, concreteImage);
   }

   static void gfxSwingContextSetPatternLinearGradient(DrawTarget target,
                double x0, double y0, double x1, double y1,
                double[] stops, int extendMode) {
      // The gradient runs from (x0, y0) to (x1, y1); stops stays a flat double array until
      // ColorStops wraps it, and the integer extendMode is mapped by ExtendMode.of.
      getDispatcher().setPatternLinearGradient(
         target, x0, y0, x1, y1, stops, extendMode);
   }

   static void gfxSwingContextSetPatternRadialGradient(DrawTarget target,
                double x0, double y0, double r0,
                double x1, double y1, double r1,
                double[] stops, int extendMode) {
      // Describes a gradient between two circles, centre (x0, y0) with radius r0 and centre (x1,
      // y1) with radius r1, with stops and extendMode handled as in the linear case.
      getDispatcher().setPatternRadialGradient(
         target, x0, y0, r0, x1, y1, r1, stops, extendMode);
   }

   // -- Path extents ---------------------------------------------------------

   static double[] swingPathObjectGetUserPathExtent(SwingPathObject object) {
      // The default dispatcher returns the path's bounds as a double array straight from
      // SwingPathObject.getBounds.
      return getDispatcher().getUserPathExtent(object);
   }

   static double[] swingPathObjectGetUserStrokeExtent(SwingPathObject object,
                                                      double lineWidth) {
      // Like the path extent but for the outline drawn with lineWidth, taken from
      // getStrokedBounds.
      return getDispatcher().getUserStrokeExtent(object, lineWidth);
   }

   // -- Point containment ----------------------------------------------------

   static boolean swingPathObjectPointInFill(SwingPathObject object,
                                             double x,
                                             double y) {
      // Tests whether (x, y) lies in the filled area of the path.
      return getDispatcher().pointInFill(object, x, y);
   }

   static boolean swingPathObjectPointInStroke(SwingPathObject object,
                                               double x,
                                               double y,
                                               double lineWidth) {
      // Tests against the stroked outline of width lineWidth instead of the fill.
      return getDispatcher().pointInStroke(object, x, y, lineWidth);
   }

   // -- Renderer -------------------------------------------------------------
   
   static DrawTarget swingWindowGetDrawTarget(SwingWindow window, Graphics g) {
      // A null window yields a null draw target in the default dispatcher instead of an exception.
      return getDispatcher().getWindowDrawTarget(window, g);
   }
   
   // -- Printing -------------------------------------------------------------
   
   static void printBundleBeginDocument(SwingPrintBundle bundle, String printTitle, int fromPage, int toPage)
   {
      // Begin passes the title and the page range fromPage to toPage; printing itself is only
      // triggered when printBundleEndDocument runs, and the default dispatcher ignores every print
      // call made with a null bundle.
      getDispatcher().beginPrintDocument(bundle, printTitle, fromPage, toPage);
   }
   
   static void printBundleEndDocument(SwingPrintBundle bundle)
   {
      getDispatcher().endPrintDocument(bundle);
   }
   
   static void printBundleBeginPage(SwingPrintBundle bundle)
   {
      // Maps to the bundle's beginPage; printBundleEndPage maps to endPage in the same way.
      getDispatcher().beginPrintPage(bundle);
   }
   
   static void printBundleEndPage(SwingPrintBundle bundle)
   {
      getDispatcher().endPrintPage(bundle);
   }
   
   static DrawTarget printBundleGetDrawTarget(SwingPrintBundle bundle)
   {
      // Returns null for a null bundle by default, so a caller has to handle a missing target.
      return getDispatcher().getPrintDrawTarget(bundle);
   }
   
   static double[] printBundleGetPaperGeometryArrayInPoints(SwingPrintBundle bundle)
   {
      // The geometry is the bundle's getPageBounds array, or null when there is no bundle.
      return getDispatcher().getPrintPaperGeometry(bundle);
   }
 
   // -- Themes ---------------------------------------------------------------
 
   static void swingThemeGetWidgetBorder(int themeControl, int[] outBox) {
      // The answer comes back through outBox, which the caller allocates and
      // SwingTheme.getWidgetBorder fills in place; nothing is returned.
      getDispatcher().getWidgetBorder(themeControl, outBox);
   }

   static boolean swingThemeShouldOverrideWidgetPadding(int themeControl) {
      // Theme queries take no window or state: they reach static SwingTheme methods keyed only by
      // the control number.
      return getDispatcher().shouldOverrideWidgetPadding(themeControl);
   }

   static boolean swingThemeNeedsComboBoxDropMarker() {
      return getDispatcher().needsComboBoxDropMarker();
   }
   
   // -- Fonts ----------------------------------------------------------------

   static int swingGfxFontGetSpaceGlyph(SwingGfxFont font) {
      // The default dispatcher returns font.getDefaultWidth() here.
      return getDispatcher().getSpaceGlyph(font);
   }

   static TextRun swingGfxFontLayoutTextRun(SwingGfxFont font,
                                            DrawTarget dt,
                                            char[] chars,
                                            boolean rtl,
                                            double textScale) {
      // The chars are laid out with the draw target's font render context; the glyph codes,
      // advances and clusters of the returned TextRun are then read through the three getters
      // below.
      return getDispatcher().layoutTextRun(font, dt, chars, rtl, textScale);
   }
   
   // -- TextRuns -------------------------------------------------------------

   static int[] textRunGetGlyphCodes(TextRun textRun) {
      return textRun.getGlyphCodes();
   }

   static int[] textRunGetAdvances(TextRun textRun) {
      return textRun.getAdvances();
   }

   static int[] textRunGetGlyphsPerChar(TextRun textRun) {
      // The glyphs-per-char data is the run's cluster array from getClusters.
      return textRun.getClusters();
   }

   // -- Draw Text ------------------------------------------------------------

   static double drawText(DrawTarget drawTarget,
                          SwingGfxFont font,
                          double x,
                          double y,
                          String text,
                          int[] glyphCodes,
                          int[] glyphXOffsets,
                          int[] glyphYOffsets,
                          int[] glyphXAdvances,
                          boolean textRTL,
                          double textScale)
   {
      // The glyph arrays line up by glyph index; the default dispatcher queues a DrawText at (x,
      // y) and returns the value of placement.offsetBy(x).
      return getDispatcher().drawText(
         drawTarget, font, x, y, text, glyphCodes, glyphXOffsets,
         glyphYOffsets, glyphXAdvances, textRTL, textScale);
   }

   // -- Prompts --------------------------------------------------------------

   static PromptResult showPrompt(MozillaBrowserCanvas browserCanvas,
                                  int mode,
                                  String dialogCaption,
                                  String dialogText,
                                  String userName,
                                  String checkMessage,
                                  boolean checkState,
                                  int centerMode,
                                  String buttonCaption0,
                                  String buttonCaption1,
                                  String buttonCaption2) {
      // The last constructor argument is null, and the user name and check state are set on the
      // event afterwards.
      PromptEvent promptEvent = new PromptEvent(browserCanvas, mode,
            dialogCaption, dialogText, checkMessage, buttonCaption0,
            buttonCaption1, buttonCaption2, null);
      promptEvent.setUserName(userName);
      promptEvent.setCheckValue(checkState);
      // PromptResult is built from the same event after promptSynchronously returns, so whatever
      // the canvas wrote into the event during the prompt is what the getters below read.
      browserCanvas.promptSynchronously(promptEvent);

      return new PromptResult(promptEvent);
   }

   /**
    * The text answer is read back through getUserName, the same field the userName argument was
    * placed in before the prompt.
    */
   static String promptResultGetStringValue(PromptResult promptResult) {
      return promptResult.getUserName();
   }

   static boolean promptResultGetCheckValue(PromptResult promptResult) {
      return promptResult.isChecked();
   }

   static boolean promptResultGetConfirmValue(PromptResult promptResult) {
      return promptResult.isConfirmed();
   }

   static int promptResultGetButtonValue(PromptResult promptResult) {
      return promptResult.getButtonResult();
   }

   static AuthPromptResult showAuthPrompt(MozillaBrowserCanvas browserCanvas,
                                          int type,
                                          int channelFlags,
                                          String message,
                                          String username,
                                          String password,
                                          String domain,
                                          String uri) {
      // Authentication skips PromptEvent: the arguments go into a Prompt and the canvas returns
      // the AuthPromptResult itself, whose username, password and domain are then read one at a
      // time.
      Prompt promptInfo = new Prompt(type, channelFlags, message, username,
            password, domain, uri);

      return browserCanvas.promptForAuthentication(promptInfo);
   }
   
   static String authPromptResultGetUsername(AuthPromptResult authPromptResult) {
      return authPromptResult.getUsername();
   }
   
   static String authPromptResultGetPassword(AuthPromptResult authPromptResult) {
      return authPromptResult.getPassword();
   }
   
   static String authPromptResultGetDomain(AuthPromptResult authPromptResult) {
      return authPromptResult.getDomain();
   }
   
   // -- Utilities ------------------------------------------------------------
   
   static void runRunnable(Runnable runnable)
   {
      // The default dispatcher runs the runnable on the calling thread and ignores null.
      getDispatcher().runRunnable(runnable);
   }
   
   static boolean fontCanDisplayCodePoint(String fontName, boolean bold, boolean italic, int codePoint)
   {
      // By default any code point above 0xFFFF yields false; see canDisplayCodePoint in the
      // dispatcher.
      return getDispatcher().canDisplayCodePoint(fontName, bold, italic, codePoint);
   }
   
   static long unboxLong(Long l)
   {
      // Unboxing a null Long throws NullPointerException, as unboxFloat does with a null Float.
      return l;
   }
   
   static float unboxFloat(Float f)
   {
      return f;
   }
   
   // -- DomResultHolder ------------------------------------------------------
   
   static void domResultHolderSetLong(DomResultHolder resultHolder, long value)
   {
      // The holder setters call the holder directly, one add method per value kind, so a
      // replacement dispatcher never sees DOM results.
      resultHolder.addLong(value);
   }
   
   static void domResultHolderSetFloat(DomResultHolder resultHolder, float value)
   {
      resultHolder.addFloat(value);
   }
   
   static void domResultHolderSetString(DomResultHolder resultHolder, String value)
   {
      resultHolder.addString(value);
   }
   
   static void domResultHolderSetSupportsPointer(DomResultHolder resultHolder, ManagedSupportsPointer pointer, String iid)
   {
      resultHolder.addPointer(pointer, iid);
   }
   
   /**
    * A null pointer result (addNull) is kept apart from a call with no result at all (addVoid).
    */
   static void domResultHolderSetNullPointer(DomResultHolder resultHolder)
   {
      resultHolder.addNull();
   }
   
   static void domResultHolderSetUserObject(DomResultHolder resultHolder, Object object)
   {
      resultHolder.addObject(object);
   }
   
   static void domResultHolderSetNoResult(DomResultHolder resultHolder)
   {
      resultHolder.addVoid();
   }
   
   static void domResultHolderSetInvocationTargetError(DomResultHolder resultHolder, long id, int status, int exception, String message, String throwedId)
   {
      // The call id, status, exception code, message and throwedId all go to the holder together
      // in one addError call.
      resultHolder.addError(id, status, exception, message, throwedId);
   }
   
   // -- ManagedSupportsPointer -----------------------------------------------
   
   static ManagedSupportsPointer createManagedSupportsPointer(SupportsPointerManager supportsPointerManager, SupportsPointer pointer)
   {
      // By default the manager's manage method wraps the raw SupportsPointer, and
      // unwrapManagedSupportsPointer returns its raw value through pointerValue.
      return getDispatcher().createManagedSupportsPointer(supportsPointerManager, pointer);
   }
   
   static long unwrapManagedSupportsPointer(ManagedSupportsPointer managedSupportsPointer)
   {
      return getDispatcher().unwrapManagedSupportsPointer(managedSupportsPointer);
   }
   
   //--- DOM ------------------------------------------------------------------
   
   static String[] getKnownDomInterfaceNames() throws CloneNotSupportedException
   {
      // The names come from the DomInterfaceRegistry singleton; the declared
      // CloneNotSupportedException passes through to the caller.
      return DomInterfaceRegistry.getInstance().getNames();
   }
   
   static DomServicesForNative getDomServicesForNative(MozillaBrowserCanvas browserCanvas)
   {
      return browserCanvas.getDomServices();
   }
   
   static Object domServicesForNativeMakeDomProxy(DomServicesForNative domServicesForNative, ManagedSupportsPointer managedSupportsPointer, String iid)
   {
      // The proxy is built by the canvas's DomServicesForNative for the given pointer and
      // interface id iid.
      return domServicesForNative.createProxy(managedSupportsPointer, iid);
   }
   
   static void userObjectEventListenerHandleEvent(EventListener eventListener, Event event)
   {
      // Runs the listener on the calling thread; anything it throws goes back to the caller.
      eventListener.handleEvent(event);
   }
   
   static short userObjectNodeFilterAcceptNode(NodeFilter nodeFilter, Node node)
   {
      // Returns the filter's short verdict unchanged, which in DOM Traversal is one of
      // FILTER_ACCEPT, FILTER_REJECT or FILTER_SKIP.
      return nodeFilter.acceptNode(node);
   }
   
   // -- Plugin focus and find ------------------------------------------------

   static void windowsPluginHostWindowReceivedFocus() {
      // Clears the AWT global focus owner by default, so no Swing component keeps keyboard focus
      // once the plugin host window has it.
      getDispatcher().clearFocusOwner();
   }

   static boolean findBundleIsStillValid(FindBundle findBundle) {
      // A find bundle counts as valid while its isActive is true.
      return findBundle.isActive();
   }

   // -- Applet plug-in instances (com.melralix.server.applet2) ---------------
   // The engine makes an instance for a page's applet (null while the canvas's applet mode
   // keeps applets off), starts it in the port of its window at its size (again on each new
   // size), asks it for the object the page's scripts see and for the factory of the page's
   // objects it hands the applet, and stops it.

   static AppletPluginInstance appletPluginInstanceCreate(ManagedSupportsPointer instance, byte[] className,
         int flags, byte[][] paramNames, byte[][] paramValues, byte[] baseUrl, String url, String userAgent) {
      // className, baseUrl and each entry of paramNames and paramValues arrive as byte arrays, the
      // two parameter arrays lining up by index, while url and userAgent are Strings.
      return getDispatcher().createAppletInstance(instance, className, flags, paramNames, paramValues, baseUrl,
         url, userAgent);
   }

   static AppletPluginPort swingWindowGetAppletPluginPort(SwingWindow window) {
      return getDispatcher().getPluginPort(window);
   }

   static void appletPluginInstanceStart(AppletPluginInstance instance, AppletPluginPort port, int x, int y,
         long width, long height, int clipTop, int clipLeft, int clipBottom, int clipRight) {
      // The clip edges come in the order top, left, bottom, right; width and height are long while
      // x and y are int.
      getDispatcher().configureAppletInstance(instance, port, x, y, width, height, clipTop, clipLeft, clipBottom,
         clipRight);
   }

   static void appletPluginInstanceStop(AppletPluginInstance instance) {
      getDispatcher().stopAppletInstance(instance);
   }

   static ScriptableObject appletPluginInstanceGetScriptableObject(AppletPluginInstance instance) {
      return instance.getScriptableObject();
   }

   static ForeignObjectFactory appletPluginInstanceGetForeignObjectFactory(AppletPluginInstance instance) {
      return instance.getForeignObjectFactory();
   }

   // -- Pointer wrappers -----------------------------------------------------

   static MozillaPointer wrapMozillaPointer(long value) {
      // Each wrap turns a raw long into a typed pointer object and each unwrap turns it back, one
      // pair per pointer kind, all through the dispatcher.
      return getDispatcher().wrapMozillaPointer(value);
   }

   static long unwrapMozillaPointer(MozillaPointer pointer) {
      return getDispatcher().unwrapMozillaPointer(pointer);
   }

   static DocumentPointer wrapDocumentPointer(long value) {
      return getDispatcher().wrapDocumentPointer(value);
   }

   static long unwrapDocumentPointer(DocumentPointer pointer) {
      return getDispatcher().unwrapDocumentPointer(pointer);
   }

   static ChannelPointer wrapChannelPointer(long value) {
      return getDispatcher().wrapChannelPointer(value);
   }

   static long unwrapChannelPointer(ChannelPointer pointer) {
      return getDispatcher().unwrapChannelPointer(pointer);
   }

   static CocoaViewPointer wrapCocoaViewPointer(long value) {
      return getDispatcher().wrapCocoaViewPointer(value);
   }

   static long unwrapCocoaViewPointer(CocoaViewPointer pointer) {
      return getDispatcher().unwrapCocoaViewPointer(pointer);
   }

   static NodeListPointer wrapNodeListPointer(long value) {
      return getDispatcher().wrapNodeListPointer(value);
   }

   static long unwrapNodeListPointer(NodeListPointer pointer) {
      return getDispatcher().unwrapNodeListPointer(pointer);
   }

   static NodePointer wrapNodePointer(long value) {
      return getDispatcher().wrapNodePointer(value);
   }

   static long unwrapNodePointer(NodePointer pointer) {
      return getDispatcher().unwrapNodePointer(pointer);
   }

   static RangePointer wrapRangePointer(long value) {
      return getDispatcher().wrapRangePointer(value);
   }

   static long unwrapRangePointer(RangePointer pointer) {
      return getDispatcher().unwrapRangePointer(pointer);
   }

   static SwingWindowPointer wrapSwingWindowPointer(long value) {
      return getDispatcher().wrapSwingWindowPointer(value);
   }

   static long unwrapSwingWindowPointer(SwingWindowPointer pointer) {
      return getDispatcher().unwrapSwingWindowPointer(pointer);
   }

   static PluginPortPointer wrapPluginPortPointer(long value) {
      return getDispatcher().wrapPluginPortPointer(value);
   }

   static long unwrapPluginPortPointer(PluginPortPointer pointer) {
      return getDispatcher().unwrapPluginPortPointer(pointer);
   }

   static HistoryPointer wrapHistoryPointer(long value) {
      return getDispatcher().wrapHistoryPointer(value);
   }

   static long unwrapHistoryPointer(HistoryPointer pointer) {
      return getDispatcher().unwrapHistoryPointer(pointer);
   }

   static TransferablePointer wrapTransferablePointer(long value) {
      return getDispatcher().wrapTransferablePointer(value);
   }

   static long unwrapTransferablePointer(TransferablePointer pointer) {
      return getDispatcher().unwrapTransferablePointer(pointer);
   }

   /**
    * This pair only boxes and unboxes the long; unlike createManagedSupportsPointer, no
    * SupportsPointerManager is involved.
    */
   static SupportsPointer wrapSupportsPointer(long value) {
      return getDispatcher().wrapSupportsPointer(value);
   }

   static long unwrapSupportsPointer(SupportsPointer pointer) {
      return getDispatcher().unwrapSupportsPointer(pointer);
   }
}
