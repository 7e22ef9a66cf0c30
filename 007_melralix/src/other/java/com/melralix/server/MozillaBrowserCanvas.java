package com.melralix.server;

import com.melralix.common.event.dispatch.BadCertificateNotifier;
import com.melralix.common.event.dispatch.BeforeLoadNotifier;
import com.melralix.common.event.dispatch.BrowserListenerList;
import com.melralix.common.event.dispatch.CertificateListenerList;
import com.melralix.common.event.dispatch.DomChangeNotifier;
import com.melralix.common.event.dispatch.DomErrorNotifier;
import com.melralix.common.event.dispatch.DomEvent;
import com.melralix.common.event.dispatch.DomListenerList;
import com.melralix.common.event.dispatch.DomLoadNotifier;
import com.melralix.common.event.dispatch.DomRequestNotifier;
import com.melralix.common.event.dispatch.DomUnloadNotifier;
import com.melralix.common.event.dispatch.JavascriptEndNotifier;
import com.melralix.common.event.dispatch.JavascriptListenerList;
import com.melralix.common.event.dispatch.JavascriptStartNotifier;
import com.melralix.common.event.dispatch.KeyListenerList;
import com.melralix.common.event.dispatch.KeyPressedNotifier;
import com.melralix.common.event.dispatch.KeyReleasedNotifier;
import com.melralix.common.event.dispatch.KeyTypedNotifier;
import com.melralix.common.event.dispatch.LoadCompleteNotifier;
import com.melralix.common.event.dispatch.LoadStartNotifier;
import com.melralix.common.event.dispatch.LocationChangedNotifier;
import com.melralix.common.event.dispatch.MouseClickedNotifier;
import com.melralix.common.event.dispatch.MouseHoverNotifier;
import com.melralix.common.event.dispatch.MouseListenerList;
import com.melralix.common.event.dispatch.MousePressedNotifier;
import com.melralix.common.event.dispatch.MouseReleasedNotifier;
import com.melralix.common.event.dispatch.NetworkErrorNotifier;
import com.melralix.common.event.dispatch.NetworkFinishNotifier;
import com.melralix.common.event.dispatch.NetworkListenerList;
import com.melralix.common.event.dispatch.NetworkProgressNotifier;
import com.melralix.common.event.dispatch.NetworkRedirectNotifier;
import com.melralix.common.event.dispatch.NetworkResetNotifier;
import com.melralix.common.event.dispatch.NetworkResponseNotifier;
import com.melralix.common.event.dispatch.NetworkStartNotifier;
import com.melralix.common.event.dispatch.ProgressNotifier;
import com.melralix.common.event.dispatch.PromptListenerList;
import com.melralix.common.event.dispatch.PromptNotifier;
import com.melralix.common.event.dispatch.ProtocolListenerList;
import com.melralix.common.event.dispatch.StatusChangeNotifier;
import com.melralix.common.event.dispatch.TitleChangeNotifier;
import com.melralix.common.event.dispatch.WindowClosedNotifier;
import com.melralix.common.event.dispatch.WindowClosingNotifier;
import com.melralix.common.event.dispatch.WindowListenerList;
import com.melralix.common.event.dispatch.WindowOpenedNotifier;
import com.melralix.dom.server.NativeDocument;
import com.melralix.server.applet2.AppletPluginInstance;
import com.melralix.server.applet2.a.AppletEventDispatcher;
import com.melralix.server.applet2.host.AppletHost;
import com.melralix.server.dom.DomServices;
import com.melralix.server.dom.DomServicesForNative;
import com.melralix.server.dom.customization.DomCustomization;
import com.melralix.server.dom.classes.TypeLookup;
import com.melralix.server.dom.classes.TypeNameRegistry;
import com.melralix.server.dom.marshal.CompositeMarshaller;
import com.melralix.server.dom.marshal.RemoteCallFactory;
import com.melralix.server.dom.marshal.UserObjectRegistry;
import com.melralix.server.dom.proxy.DelegatingProxyFactory;
import com.melralix.server.dom.proxy.MethodDispatcher;
import com.melralix.server.dom.proxy.ProxyCreator;
import com.melralix.server.dom.result.DomResultHolderFactory;
import com.melralix.server.dom.result.ResultEvaluator;
import com.melralix.server.draw.DrawHandler;
import com.melralix.server.draw.DrawOptions;
import com.melralix.server.find.FindService;
import com.melralix.server.pointer.ChannelPointer;
import com.melralix.server.pointer.DocumentPointer;
import com.melralix.server.pointer.HistoryPointer;
import com.melralix.server.pointer.MozillaPointer;
import com.melralix.server.pointer.NodePointer;
import com.melralix.server.pointer.managed.ManagedSupportsPointerManager;
import com.melralix.server.print.Margins;
import com.melralix.server.print.PrintController;
import com.melralix.server.print.PrintRenderer;
import com.melralix.server.prompt.AuthPromptResult;
import com.melralix.server.prompt.Prompt;
import com.melralix.server.prompt.PromptMessageBuilder;
import com.melralix.server.swing.SwingWindow;
import com.melralix.server.util.StringUtils;
import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.ICertificateService;
import com.melralix.swing.IFindService;
import com.melralix.swing.IHistory;
import com.melralix.swing.IMozillaBrowserCanvas;
import com.melralix.swing.IOptionsService;
import com.melralix.swing.IPluginService;
import com.melralix.swing.IZoomService;
import com.melralix.swing.ProxySetting;
import com.melralix.swing.RenderingOptimization;
import com.melralix.swing.ScrollBarInfo;
import com.melralix.swing.dom.IDocument;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IRange;
import com.melralix.swing.event.AppletListener;
import com.melralix.swing.event.BadCertificateEvent;
import com.melralix.swing.event.BadCertificateListener;
import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.BrowserListener;
import com.melralix.swing.event.JavascriptEvent;
import com.melralix.swing.event.JavascriptListener;
import com.melralix.swing.event.KeyEvent;
import com.melralix.swing.event.KeyListener;
import com.melralix.swing.event.MouseEvent;
import com.melralix.swing.event.MouseListener;
import com.melralix.swing.event.NetworkEvent;
import com.melralix.swing.event.NetworkListener;
import com.melralix.swing.event.PromptEvent;
import com.melralix.swing.event.PromptListener;
import com.melralix.swing.event.ProtocolEvent;
import com.melralix.swing.event.ProtocolListener;
import com.melralix.swing.event.WindowEvent;
import com.melralix.swing.event.WindowListener;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterJob;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.print.attribute.AttributeSetUtilities;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToolTip;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import sun.awt.AppContext;

/**
 * Swing component hosting a native Mozilla browser instance. Browser work is
 * handed to a task dispatcher and native events are relayed to the registered
 * listeners.
 */
public class MozillaBrowserCanvas extends JPanel implements
	IMozillaBrowserCanvas, FocusListener {
    public static final int CONTEXT_NONE = 0;

    public static final int CONTEXT_LINK = 1;

    public static final int CONTEXT_IMAGE = 2;

    public static final int CONTEXT_NAVIGATION = 4;

    public static final int CONTEXT_FRAME = 8;

    public static final int CONTEXT_EDIT = 16;

    private static final ProxyAuthStore authStore = new ProxyAuthStore();

    private static final HashMap threadsByContext = new HashMap();

    static void unregisterThread(final MozillaThread thread) {
	threadsByContext.values().remove(thread);
    }

    static void stopAllThreads() {
	for (Iterator i = threadsByContext.values().iterator(); i != null
		&& i.hasNext();) {
	    final MozillaThread thread = (MozillaThread) i.next();
	    if (thread != null) {
		thread.stopped = true;
	    }
	}
    }

    private static MozillaThread findThread(final AppContext context) {
	return (MozillaThread) threadsByContext.get(context);
    }

    private final ResourceLoader engine;

    private final DrawHandler drawHandler = new CanvasDrawListener(
	    this);

    private boolean pluginsEnabled;

    private boolean javascriptEnabled;

    private boolean scrollBarsVisible;

    private Vector blockedUrls = new Vector();

    private boolean htmlEditingMode = false;

    private boolean httpsDialogDisabled;

    private boolean httpHeadersEnabled;

    private final String fallbackText = decodeString("");

    private final String fallbackTextAlt = decodeString("");

    private final String emptyString = "";

    private final String fallbackTextB = decodeString("");

    protected TaskDispatcher taskDispatcher;

    private final MozillaPointer nativePointer;

    private static final MozillaPointer nullPointer = new MozillaPointer(0L);

    private boolean destroyed = false;

    private boolean defaultContextMenuEnabled = true;

    private ProxySetting[] proxySettings = new ProxySetting[6];

    private boolean proxyEnabled;

    private boolean popupsAllowed;

    private static HashMap generatedImages = new HashMap();

    private String currentUrl = decodeString("");

    private String pendingStatus = null;

    private boolean tooltipSuppressed = false;

    private JToolTip tooltip = null;

    private JCheckBox matchCaseBox, wrapSearchBox, highlightMatchesBox;

    private JTextField findTextField;

    private ContextMenuItem backMenuItem, forwardMenuItem, reloadMenuItem,
	    stopMenuItem, openLinkMenuItem, copyLinkMenuItem, saveImageMenuItem,
	    copyImageMenuItem, openImageMenuItem, undoMenuItem, redoMenuItem,
	    cutMenuItem, copyMenuItem, pasteMenuItem;

    private JPopupMenu contextMenu;

    private MozillaThread mozillaThread = null;

    private FocusTracker awtEventFilter;

    private final DomServices domBridge;

    private final PrintPreviewManager printPreviewManager = new PrintPreviewManager(this, null);

    private final WindowRegistry windowHelper = new WindowRegistry(
	    this, null);

    private volatile PrintRequestAttributeSet printAttributes = null;

    Dimension preferredSize = new Dimension(200, 200);

    private final BrowserListenerList browserListeners = new BrowserListenerList();

    private final NetworkListenerList networkListeners = new NetworkListenerList();

    final WindowListenerList windowListeners = new WindowListenerList();

    private final JavascriptListenerList javascriptListeners = new JavascriptListenerList();

    private final MouseListenerList mouseListeners = new MouseListenerList();

    private final KeyListenerList keyListeners = new KeyListenerList();

    private final DomListenerList domListeners = new DomListenerList();

    private final PromptListenerList promptListeners = new PromptListenerList();

    private final ProtocolListenerList protocolListeners = new ProtocolListenerList();

    private final CertificateListenerList certificateListeners = new CertificateListenerList();

    private final AppletEventDispatcher appletListeners = new AppletEventDispatcher();

    private static final double DEFAULT_PRINTER_MARGIN = 15.0;

    private volatile Margins printerMargins = new Margins(
	    DEFAULT_PRINTER_MARGIN);

    final static String EMPTY_TEXT_A = "";

    final static String EMPTY_TEXT_B = "";

    final static String EMPTY_TEXT_C = "";

    protected Vector openDocuments = new Vector();

    Popup tooltipPopup = null;

    final static int TOOLTIP_OFFSET_Y = 22;

    public static Font fontSmall = null;

    public static Font fontMedium = null;

    public static Font fontLarge = null;

    public static Font fontExtraLarge = null;

    private final ICertificateService certificateService = new CanvasCertificateService(this);

    RenderingOptimization renderingOptimization = new RenderingOptimization();

    private boolean antiAliasing = renderingOptimization.isAntiAliasing();

    private int textAntiAliasing = renderingOptimization
	    .getTextAntiAliasing();

    private int antiAliasTextAutoThreshold = renderingOptimization
	    .getAntiAliasTextAutoThreshold();

    private final IOptionsService optionsService = new CanvasOptionsService(
	    this);

    private final FindService findService = new FindService(
	    new CanvasFindHandler(this));

    public static boolean findDialogOpen;

    MozillaBrowserCanvas(final ResourceLoader engine,
	    final MozillaPointer pointer) {
	nativePointer = pointer;
	taskDispatcher = new TaskDispatcher();
	this.engine = engine;
	domBridge = createDomServices(getTreeLock());
    }

    MozillaBrowserCanvas(final TaskDispatcher taskDispatcher) {
	engine = new DefaultResourceLoader();
	setLayout(null);
	setDoubleBuffered(false);
	setFocusTraversalKeysEnabled(true);
	setFocusable(true);
	blockedUrls = new Vector();
	this.taskDispatcher = taskDispatcher;
	popupsAllowed = true;
	pluginsEnabled = true;
	addBrowserListener(new CanvasBrowserAdapter(this));
	awtEventFilter = new FocusTracker(
		this, taskDispatcher);
	Toolkit.getDefaultToolkit().addAWTEventListener(awtEventFilter,
		AWTEvent.FOCUS_EVENT_MASK);
	initProxySettings();
	scrollBarsVisible = true;
	httpsDialogDisabled = false;
	httpHeadersEnabled = true;

	final AppContext context = AppContext.getAppContext();
	mozillaThread = findThread(context);
	if (mozillaThread == null) {
	    mozillaThread = new MozillaThread();
	    threadsByContext.put(context, mozillaThread);
	    mozillaThread.start();
	}


	final CreateBrowserTask runnable = new CreateBrowserTask(this,
		getTreeLock());

	taskDispatcher.submit(runnable);
	nativePointer = (MozillaPointer) runnable.getResult();

	addComponentListener(new CanvasComponentAdapter(this));
	tooltip = createToolTip();

	createMenuItems();

	domBridge = createDomServices(getTreeLock());
    }

    private static DomServices createDomServices(final Object treeLock) {
	final DelegatingProxyFactory proxyFactory = new DelegatingProxyFactory(
		);
	final DomServicesImpl local = new DomServicesImpl(
		treeLock);
	final ManagedSupportsPointerManager pointerManager = new ManagedSupportsPointerManager();
	final DomServicesForNative remoteCanvas = new DomServicesForNative(
		pointerManager, proxyFactory);
	final UserObjectRegistry userObjectRegistry = new UserObjectRegistry(
		remoteCanvas);
	final DomCustomization customization = DomCustomization
		.getInstance();
	final CompositeMarshaller marshaller = new CompositeMarshaller(
		customization.getMarshallers(), userObjectRegistry);
	final TypeNameRegistry typeNameRegistry = customization.getTypeNameRegistry();
	final RemoteCallFactory remoteCalls = new RemoteCallFactory(
		typeNameRegistry, marshaller);
	final DomResultHolderFactory holderFactory = new DomResultHolderFactory(
		pointerManager);
	final ResultEvaluator resultEvaluator = new ResultEvaluator();
	final TypeLookup typeLookup = customization.getTypeLookup();
	final MethodDispatcher methodDispatcher = new MethodDispatcher(
		remoteCalls, holderFactory, local, resultEvaluator, proxyFactory);
	proxyFactory.setCreator(new ProxyCreator(typeLookup,
		methodDispatcher));
	return new DomServices(local, remoteCanvas);
    }

    void createMenuItems() {
	backMenuItem = new ContextMenuItem(this, decodeString(""));
	backMenuItem.addActionListener(new BackAction(this));

	forwardMenuItem = new ContextMenuItem(this, decodeString(""));
	forwardMenuItem.addActionListener(new ForwardAction(this));

	reloadMenuItem = new ContextMenuItem(this, decodeString(""));
	reloadMenuItem.addActionListener(new ReloadAction(this));

	stopMenuItem = new ContextMenuItem(this, decodeString(""));
	stopMenuItem.addActionListener(new StopAction(this));

	openLinkMenuItem = new ContextMenuItem(this, decodeString(""));
	openLinkMenuItem.addActionListener(new OpenLinkAction(this));

	copyLinkMenuItem = new ContextMenuItem(this, decodeString(""));
	copyLinkMenuItem.addActionListener(new CopyLinkAction(this));

	saveImageMenuItem = new ContextMenuItem(this, decodeString(""));
	saveImageMenuItem.addActionListener(new SaveImageAction(this));

	copyImageMenuItem = new ContextMenuItem(this, decodeString(""));
	copyImageMenuItem.addActionListener(new CopyImageAction(this));

	openImageMenuItem = new ContextMenuItem(this, decodeString(""));
	openImageMenuItem.addActionListener(new OpenImageAction(this));

	undoMenuItem = new ContextMenuItem(this, decodeString(""));
	undoMenuItem.addActionListener(new UndoAction(this));

	redoMenuItem = new ContextMenuItem(this, decodeString(""));
	redoMenuItem.addActionListener(new RedoAction(this));

	cutMenuItem = new ContextMenuItem(this, decodeString(""));
	cutMenuItem.addActionListener(new CutAction(this));

	copyMenuItem = new ContextMenuItem(this, decodeString(""));
	copyMenuItem.addActionListener(new CopyAction(this));

	pasteMenuItem = new ContextMenuItem(this, decodeString(""));
	pasteMenuItem.addActionListener(new PasteAction(this));
    }

    private void clearMenuItems() {
	backMenuItem = null;
	forwardMenuItem = null;
	reloadMenuItem = null;
	stopMenuItem = null;
	openLinkMenuItem = null;
	copyLinkMenuItem = null;
	saveImageMenuItem = null;
	copyImageMenuItem = null;
	openImageMenuItem = null;
	undoMenuItem = null;
	redoMenuItem = null;
	cutMenuItem = null;
	copyMenuItem = null;
	pasteMenuItem = null;
    }

    Node findAncestor(final Node element, final Class clazz) {
	Node ancestor = null;

	Node current = element;
	while (current != null && !clazz.isInstance(current)) {
	    current = current.getParentNode();
	}

	if (clazz.isInstance(current)) {
	    ancestor = current;
	}

	return ancestor;
    }

    String stripWrapper(final String string) {
	String result = null;
	if (string != null && string.startsWith(decodeString("")) && string.endsWith(""
		) && string.length() > 5) {
	    result = string.substring(4, string.length() - 1);
	}

	return result;
    }

    void showContextMenu(final Node current, final long mask, final int x,
	    final int y) {
	if (contextMenu != null) {
	    contextMenu.setVisible(false);
	    contextMenu = null;
	}

	if (defaultContextMenuEnabled == false) {
	    return;
	}

	contextMenu = new JPopupMenu();
	boolean added = false;
	if ((mask & CONTEXT_NAVIGATION) > 0) {
	    backMenuItem.setEnabled(canGoBack());
	    forwardMenuItem.setEnabled(canGoForward());

	    contextMenu.add(backMenuItem);
	    contextMenu.add(forwardMenuItem);
	    contextMenu.add(reloadMenuItem);
	    contextMenu.add(stopMenuItem);
	    contextMenu.addSeparator();

	    Document doc = current.getOwnerDocument();
	    String link = new DocumentUrlResolver().resolve(doc);
	    openLinkMenuItem.setUrl(link);
	    openLinkMenuItem.setEnabled(link != null);

	    contextMenu.add(openLinkMenuItem);
	    contextMenu.add(copyLinkMenuItem);

	    added = true;
	}

	if ((mask & CONTEXT_LINK) > 0) {
	    if (added) {
		contextMenu.addSeparator();
	    }
	    copyImageMenuItem.setNode(current);
	    saveImageMenuItem.setNode(current);

	    contextMenu.add(copyImageMenuItem);
	    contextMenu.add(saveImageMenuItem);

	    added = true;
	}

	if ((mask & CONTEXT_IMAGE) > 0) {
	    if (added) {
		contextMenu.addSeparator();
	    }
	    openImageMenuItem.setNode(current);

	    contextMenu.add(openImageMenuItem);
	}

	if ((mask & CONTEXT_EDIT) > 0) {
	    undoMenuItem.setEnabled(canUndo());
	    contextMenu.add(undoMenuItem);
	    contextMenu.add(redoMenuItem);
	    contextMenu.add(cutMenuItem);
	    contextMenu.add(copyMenuItem);
	    contextMenu.add(pasteMenuItem);
	}

	awtEventFilter.beforePopup();
	contextMenu.show(this, x, y);
	contextMenu.validate();
	contextMenu.repaint();
    }

    public MozillaThread getMozillaThread() {
	return mozillaThread;
    }

    ThreadGroup getThreadGroup() {
	return mozillaThread.getThreadGroup();
    }

    public void focusGained(final FocusEvent e) {
    }

    public void focusLost(final FocusEvent e) {
    }

    private boolean isDescendant(final Component component) {
	boolean result = false;
	if (component != null) {
	    Component parent = component.getParent();
	    while (parent != null && parent != this) {
		parent = parent.getParent();
	    }

	    if (parent == this) {
		result = true;
	    }
	}

	return result;
    }

    public boolean focusNext() {
	boolean result = false;
	final Container root = getFocusCycleRootAncestor();
	if (root != null) {
	    final FocusTraversalPolicy policy = root.getFocusTraversalPolicy();
	    Component next = policy.getComponentAfter(root, this);
	    while (isDescendant(next)) {
		next = policy.getComponentAfter(root, next);
	    }

	    if (next != null) {
		result = true;
		next.requestFocus();
	    }
	}

	return result;
    }

    public boolean focusPrevious() {
	boolean result = false;

	if (getFocusCycleRootAncestor() != null) {
	    final KeyboardFocusManager mgr = KeyboardFocusManager
		    .getCurrentKeyboardFocusManager();
	    mgr.focusPreviousComponent(this);
	    result = true;
	}

	return result;
    }

    public void disableUpdates() {
	if (destroyed == false) {
	    taskDispatcher.submit(new SetUpdatesEnabledTask(this, false));
	}
    }

    public void enableUpdates() {
	if (destroyed == false) {
	    taskDispatcher.submit(new SetUpdatesEnabledTask(this, true));
	}
    }

    public void submitTask(final CanvasBrowserTask task) {
	taskDispatcher.submit(task);
    }

    public void submitTaskUrgent(final CanvasBrowserTask task) {
	taskDispatcher.submitUrgent(task);
    }

    protected void finalize() throws Throwable {
	scheduleDestroy();
	super.finalize();
    }

    MozillaPointer getNativePointer() {
	return (isDestroyed() ? nullPointer : nativePointer);
    }

    public String getCompanyName() {
	return decodeString("");
    }

    public String getVersion() {
	return BrowserFactory.getVersion();
    }

    public String getMelraLixVersion() {
	return new StringBuffer().append(decodeString("")).append(getMozillaVersion()).append("\n")
		.append(decodeString("")).append(getVersion()).append("\n")
		.toString();
    }

    public String getProductName() {
	return decodeString("");
    }

    public String getBrowserType() {
	return decodeString("");
    }

    public void loadURL(final URL url) {
	loadURL(url.toString());
    }

    public void loadURL(final String url) {
	taskDispatcher.submit(new LoadUrlTask(this, url));
    }

    public void stopLoad() {
	taskDispatcher.submit(new StopLoadTask(this));
    }

    public boolean canGoBack() {
	final CanGoBackTask task = new CanGoBackTask(this);
	taskDispatcher.submit(task);
	return ((Boolean) task.getResult()).booleanValue();
    }

    public boolean canGoForward() {
	final CanGoForwardTask task = new CanGoForwardTask(this);
	taskDispatcher.submit(task);
	return ((Boolean) task.getResult()).booleanValue();
    }

    public void goBack() {
	taskDispatcher.submit(new GoBackTask(this));
    }

    public void goForward() {
	taskDispatcher.submit(new GoForwardTask(this));
    }

    public void reload(final int reloadType) {
	taskDispatcher.submit(new ReloadTask(this, reloadType));
    }

    public String getTitle() {
	final TitleTask task = new TitleTask(this);
	taskDispatcher.submit(task);
	return (String) task.getResult();
    }

    public String getURL() {
	return currentUrl;
    }

    public void copy() {
	taskDispatcher.submit(new CopyTask(this));
    }

    public void selectAll() {
	taskDispatcher.submit(new SelectAllTask(this));
    }

    public void cut() {
	taskDispatcher.submit(new CutTask(this));
    }

    public void undo() {
	NativeMozillaLibrary.undoOnFocused(getNativePointer());
    }

    public void redo() {
	NativeMozillaLibrary.redoOnFocused(getNativePointer());
    }

    public boolean canUndo() {
	return NativeMozillaLibrary.canDoUndoOnFocused(getNativePointer(),
		getTreeLock(), SwingUtilities.isEventDispatchThread());
    }

    public boolean canRedo() {
	return NativeMozillaLibrary.canDoRedoOnFocused(getNativePointer(),
		getTreeLock(), SwingUtilities.isEventDispatchThread());
    }

    public void loadHTML(final byte[] html, final String baseURL) {
	try {
	    final String data = new String(html);
	    loadHTML(data, baseURL);
	} catch (final Exception e) {
	}
    }

    public void loadHTML(final InputStream html, final String baseURL) {
	try {
	    final byte[] byteArray = html.readAllBytes();
	    loadHTML(byteArray, baseURL);
	} catch (final Exception e) {

	}
    }

    public void loadHTML(final String html, final String baseURL) {
	taskDispatcher.submit(new LoadHtmlTask(this, html, baseURL));
	currentUrl = decodeString("");
    }

    private PrinterJob createPrinterJob() {
	return PrinterJob.getPrinterJob();
    }

    public void print(final int mode) {
	print(mode, createPrinterJob());
    }

    public void print(final int mode, final PrinterJob job) {
	final PrintBundleHandler handler = new PrintBundleHandler(this);

	final PrintRenderer lowLevelRenderer = new PrintRenderer(mode);
	final PrintController controller = new PrintController(
		lowLevelRenderer, printerMargins, job,
		getPrintRequestAttributeSet(),

		handler);

	controller.execute();
    }

    void printDefault() {
	print(0);
    }

    public void enableCookies() {
	setCookieMode(0);
    }

    public void disableCookies() {
	setCookieMode(2);
    }

    public boolean isCookiesEnabled() {
	if (getCookieMode() == 2) {
	    return false;
	} else {
	    return true;
	}
    }

    public PrintRequestAttributeSet getPrintRequestAttributeSet() {
	return printAttributes;
    }

    public void setPrintRequestAttributeSet(final PrintRequestAttributeSet set) {
	if (set == null) {
	    printAttributes = null;
	    return;
	}

	final PrintRequestAttributeSet temp = new HashPrintRequestAttributeSet(
		set);
	final PrintRequestAttributeSet newAttributes = AttributeSetUtilities
		.synchronizedView(temp);

	printAttributes = newAttributes;
    }

    public IHistory getHistory() {
	final HistoryPointer pointer = NativeMozillaLibrary.getHistory(
		getNativePointer(), getTreeLock(), SwingUtilities
			.isEventDispatchThread());
	IHistory history = null;
	if (pointer != null && pointer.isValid()) {
	    history = new NativeHistory(pointer, getTreeLock());
	}

	return history;
    }

    protected void initProxySettings() {
	for (int i = 0; i < 6; i++) {
	    proxySettings[i] = new ProxySetting();
	}

	proxySettings[0].setProtocol(2);
	proxySettings[1].setProtocol(1);
	proxySettings[2].setProtocol(4);
	proxySettings[3].setProtocol(8);
	proxySettings[4].setProtocol(16);
	proxySettings[5].setProtocol(31);

	proxyEnabled = false;
    }

    public void enableProxy() {
	taskDispatcher.submit(new ProxyModeTask(this, 1));
	proxyEnabled = true;
    }

    public void disableProxy() {
	taskDispatcher.submit(new ProxyModeTask(this, 3));
	proxyEnabled = false;
    }

    public boolean isProxyEnabled() {
	return proxyEnabled;
    }

    public ProxySetting getProxyProtocol(final int proto) {
	ProxySetting result = null;
	switch (proto) {
	case 2:
	    result = new ProxySetting(proxySettings[0]);
	    break;
	case 1:
	    result = new ProxySetting(proxySettings[1]);
	    break;
	case 4:
	    result = new ProxySetting(proxySettings[2]);
	    break;
	case 8:
	    result = new ProxySetting(proxySettings[3]);
	    break;
	case 16:
	    result = new ProxySetting(proxySettings[4]);
	    break;
	default:
	    result = new ProxySetting(proxySettings[5]);
	}

	return result;
    }

    public void setProxyProtocol(final ProxySetting setting) {
	final int temp_protocol = setting.getProtocol();
	switch (temp_protocol) {
	case 2:
	    proxySettings[0] = new ProxySetting(setting);
	    break;
	case 1:
	    proxySettings[1] = new ProxySetting(setting);
	    break;
	case 4:
	    proxySettings[2] = new ProxySetting(setting);
	    break;
	case 8:
	    proxySettings[3] = new ProxySetting(setting);
	    break;
	case 16:
	    proxySettings[4] = new ProxySetting(setting);
	    break;
	case 31:

	    for (int i = 0; i < 6; i++) {
		proxySettings[i] = new ProxySetting(setting);
	    }

	    proxySettings[0].setProtocol(2);
	    proxySettings[1].setProtocol(1);
	    proxySettings[2].setProtocol(4);
	    proxySettings[3].setProtocol(8);
	    proxySettings[4].setProtocol(16);
	    proxySettings[5].setProtocol(31);
	    break;
	default:
	}

	taskDispatcher.submit(new SetProxyTask(this, setting));
    }

    public String getProxyBypasses() {
	final GetProxyBypassesTask task = new GetProxyBypassesTask(this);
	taskDispatcher.submit(task);
	return (String) task.getResult();
    }

    public void setProxyBypasses(final String list) {
	taskDispatcher.submit(new SetProxyBypassesTask(this, list));
    }

    public void autoconfigureProxy(final String fileUrl) {
	taskDispatcher.submit(new AutoconfigureProxyTask(this, fileUrl));
    }

    public void setJavascriptEnabled(final boolean newstate) {
	javascriptEnabled = newstate;
	taskDispatcher.submit(new SetJavascriptEnabledTask(this, javascriptEnabled));
    }

    public boolean getJavascriptEnabled() {
	return javascriptEnabled;
    }

    public Dimension getPreferredSize() {
	return preferredSize;
    }

    public void setPreferredSize(final int x, final int y) {
	preferredSize = new Dimension(x, y);
    }

    public IDocument getDocument() {
	final GetDocumentTask task = new GetDocumentTask(this);
	taskDispatcher.submit(task);
	final DocumentPointer pointer = (DocumentPointer) task.getResult();

	return new NativeDocument(pointer, taskDispatcher, this);
    }

    public void addBrowserListener(final BrowserListener listener) {
	browserListeners.add(listener);
    }

    public void removeBrowserListener(final BrowserListener listener) {
	browserListeners.remove(listener);
    }

    public void addJavascriptListener(final JavascriptListener listener) {
	javascriptListeners.add(listener);
    }

    public void removeJavascriptListener(final JavascriptListener listener) {
	javascriptListeners.remove(listener);
    }

    public void addWindowListener(final WindowListener listener) {
	windowListeners.add(listener);
    }

    public void removeWindowListener(final WindowListener listener) {
	windowListeners.remove(listener);
    }

    public void addNetworkListener(final NetworkListener listener) {
	networkListeners.add(listener);
    }

    public void removeNetworkListener(final NetworkListener listener) {
	networkListeners.remove(listener);
    }

    public void addMouseListener(final MouseListener listener) {
	mouseListeners.add(listener);
    }

    public void removeMouseListener(final MouseListener listener) {
	mouseListeners.remove(listener);
    }

    public void addKeyListener(final KeyListener listener) {
	keyListeners.add(listener);
    }

    public void removeKeyListener(final KeyListener listener) {
	keyListeners.remove(listener);
    }

    public void addBadCertificateListener(
	    final BadCertificateListener listener) {
	certificateListeners.add(listener);
    }

    public void removeBadCertificateListener(
	    final BadCertificateListener listener) {
	certificateListeners.remove(listener);
    }

    public void addAppletListener(final AppletListener listener) {
	appletListeners.add(listener);
    }

    public void removeAppletListener(final AppletListener listener) {
	appletListeners.remove(listener);
    }

    public void saveToFile(final String filename) {
	final File temp = new File(filename);
	if (temp.exists()) {
	    temp.delete();
	}

	taskDispatcher.submit(new SaveToFileTask(this, filename));
    }

    public boolean findInPage(final String query, final boolean caseSensitive,
	    final boolean backwards, final boolean wrapSearch) {
	final FindInPageTask task = new FindInPageTask(this, query, caseSensitive,
		backwards, wrapSearch);
	taskDispatcher.submit(task);

	if (((Integer) task.getResult()).intValue() == 1) {
	    return true;
	} else {
	    return false;
	}
    }

    public void setHTMLEditingMode(final boolean designMode) {
	htmlEditingMode = designMode;
	taskDispatcher.submit(new SetEditingModeTask(this, designMode));
    }

    public void setCookieMode(final int mode) {
	taskDispatcher.submit(new SetCookieModeTask(this, mode));
    }

    public int getCookieMode() {
	final GetCookieModeTask task = new GetCookieModeTask(this);
	taskDispatcher.submit(task);

	return ((Integer) task.getResult()).intValue();
    }

    private void clearListeners() {
	browserListeners.clear();
	networkListeners.clear();
	windowListeners.clear();
	javascriptListeners.clear();
	mouseListeners.clear();
	keyListeners.clear();
	domListeners.clear();
	promptListeners.clear();
	protocolListeners.clear();
	certificateListeners.clear();
	appletListeners.clear();
    }

    short fireBadCertificate(final BadCertificateEvent event) {
	if (httpsDialogDisabled) {
	    event.setAction((short) 1);
	}
	certificateListeners.fire(
		new BadCertificateNotifier(
			certificateListeners), event);
	return event.getAction();
    }

    boolean firePrompt(final PromptEvent event) {
	promptListeners.fire(
		new PromptNotifier(promptListeners),
		event);
	if (event.getBlockPromptDialog() == false) {
	    new PromptDialog().show(event);
	}

	return event.getBlockPromptDialog();
    }

    boolean fireBeforeLoad(final BrowserEvent event) {
	browserListeners
		.fire(new BeforeLoadNotifier(
			browserListeners), event);
	return event.getBlockLoad();
    }

    void fireLocationChanged(final BrowserEvent event) {
	currentUrl = event.getURL();
	browserListeners
		.fire(new LocationChangedNotifier(
			browserListeners), event);
    }

    void fireLoadStart(final BrowserEvent event) {
	browserListeners.fire(new LoadStartNotifier(
		browserListeners), event);
    }

    void fireLoadComplete(final BrowserEvent event) {
	browserListeners
		.fire(new LoadCompleteNotifier(browserListeners),
			event);
    }

    void fireProgress(final BrowserEvent event) {
	browserListeners
		.fire(new ProgressNotifier(browserListeners),
			event);
    }

    void fireStatusChange(final BrowserEvent event) {
	browserListeners.fire(
		new StatusChangeNotifier(browserListeners), event);
    }

    void fireTitleChange(final BrowserEvent event) {
	browserListeners
		.fire(new TitleChangeNotifier(browserListeners),
			event);
    }

    void fireJavascriptStart(final JavascriptEvent event) {
	javascriptListeners.fire(
		new JavascriptStartNotifier(
			javascriptListeners), event);
    }

    void fireJavascriptEnd(final JavascriptEvent event) {
	javascriptListeners.fire(
		new JavascriptEndNotifier(javascriptListeners),
		event);
    }

    void fireNetworkStart(final NetworkEvent event) {
	networkListeners.fire(
		new NetworkStartNotifier(networkListeners),
		event);
    }

    void fireNetworkReset(final NetworkEvent event) {
	openDocuments.clear();
	networkListeners.fire(
		new NetworkResetNotifier(networkListeners),
		event);
    }

    void fireNetworkResponse(final NetworkEvent event) {

	networkListeners.fire(
		new NetworkResponseNotifier(networkListeners),
		event);
	if (htmlEditingMode) {
	    taskDispatcher.submit(new SetEditingModeTask(this, true));
	}
    }

    void fireNetworkFinish(final NetworkEvent event) {
	networkListeners.fire(
		new NetworkFinishNotifier(networkListeners),
		event);
    }

    void fireNetworkError(final NetworkEvent event) {
	networkListeners.fire(
		new NetworkErrorNotifier(networkListeners),
		event);
    }

    void fireNetworkProgress(final NetworkEvent event) {
	networkListeners.fire(
		new NetworkProgressNotifier(networkListeners),
		event);
    }

    void fireKeyPressed(final KeyEvent event) {
	keyListeners.fire(
		new KeyPressedNotifier(keyListeners),
		event);
    }

    void fireKeyReleased(final KeyEvent event) {
	keyListeners.fire(
		new KeyReleasedNotifier(keyListeners), event);
    }

    void fireKeyTyped(final KeyEvent event) {
	keyListeners.fire(new KeyTypedNotifier(
		keyListeners), event);
    }

    void fireMousePressed(final MouseEvent event) {
	mouseListeners.fire(
		new MousePressedNotifier(mouseListeners),
		event);
    }

    void fireMouseReleased(final MouseEvent event) {
	mouseListeners.fire(
		new MouseReleasedNotifier(mouseListeners),
		event);
    }

    void fireMouseClicked(final MouseEvent event) {
	mouseListeners.fire(
		new MouseClickedNotifier(mouseListeners),
		event);
    }

    void fireMouseEntered(final MouseEvent event) {
	mouseListeners.fire(
		new MouseHoverNotifier(mouseListeners),
		event);
    }

    void fireMouseExited(final MouseEvent event) {
	mouseListeners.fire(
		new MouseHoverNotifier(mouseListeners),
		event);
    }

    void fireWindowOpened(final WindowEvent event) {
	windowListeners.fire(
		new WindowOpenedNotifier(windowListeners),
		event);
    }

    void fireWindowClosed(final WindowEvent event) {
	windowListeners.fire(
		new WindowClosedNotifier(windowListeners),
		event);
    }

    void fireWindowClosing(final WindowEvent event) {
	windowListeners.fire(
		new WindowClosingNotifier(windowListeners),
		event);
    }

    void fireDomLoad(final DomEvent event) {
	domListeners.fire(
		new DomLoadNotifier(domListeners), event);
    }

    void fireDomUnload(final DomEvent event) {
	domListeners.fire(
		new DomUnloadNotifier(domListeners), event);
    }

    void fireDomChange(final DomEvent event) {
	domListeners.fire(
		new DomChangeNotifier(domListeners), event);
    }

    void fireDomError(final DomEvent event) {
	domListeners.fire(
		new DomErrorNotifier(domListeners), event);
    }

    void fireDomRequest(final DomEvent event) {
	domListeners.fire(
		new DomRequestNotifier(domListeners), event);
    }

    void fireNetworkRedirect(final NetworkEvent event) {
	networkListeners.fire(
		new NetworkRedirectNotifier(networkListeners),
		event);
    }

    public void allowPopups(final boolean newstate) {
	popupsAllowed = newstate;
    }

    public boolean getAllowPopups() {
	return popupsAllowed;
    }

    public void enableDefaultContextMenu(final boolean status) {
	defaultContextMenuEnabled = status;
    }

    public boolean getDefaultContextMenuStatus() {
	return defaultContextMenuEnabled;
    }

    public boolean getHTMLEditingMode() {
	return NativeMozillaLibrary.getHTMLEditingMode(getNativePointer(),
		getTreeLock(), SwingUtilities.isEventDispatchThread());
    }

    public boolean getPopupParentWindow() {
	return NativeMozillaLibrary.getPopupParentWindow(getNativePointer(),
		getTreeLock(), SwingUtilities.isEventDispatchThread());
    }

    public boolean isScrollBarsVisible() {
	return scrollBarsVisible;
    }

    public void loadURL(final int flags, final String url, final byte[] data,
	    final String type, final String referrer) {
	final LoadUrlWithDataTask task = new LoadUrlWithDataTask(this.engine, this,
		flags, url == null ? EMPTY_TEXT_A : url,
		data == null ? new byte[0] : data, type == null ? EMPTY_TEXT_C
			: type, referrer == null ? emptyString : referrer);

	taskDispatcher.submit(task);
    }

    public void paste() {
	taskDispatcher.submit(new PasteTask(this));
    }

    public int printPreview() {
	printPreviewManager.show();
	return 0;
    }

    public IBrowserCanvas printPreviewInNewWindow(final boolean modal) {
	return printPreviewManager.showInNewWindow(modal);
    }

    public void setPrinterMargin(final int top, final int bottom,
	    final int left, final int right) {
	printerMargins = new Margins(
		top, bottom, left, right);
    }

    public void setPrintBackground(final boolean printBackground) {
	setPrefProperty(decodeString(""),
		printBackground);
	setPrefProperty(decodeString(""), printBackground);
    }

    public int getPrinterMarginTop() {
	return printerMargins.getTop();
    }

    public int getPrinterMarginBottom() {
	return printerMargins.getBottom();
    }

    public int getPrinterMarginLeft() {
	return printerMargins.getLeft();
    }

    public int getPrinterMarginRight() {
	return printerMargins.getRight();
    }

    public void setPopupParentWindow(final boolean status) {
	NativeMozillaLibrary.setPopupParentWindow(getNativePointer(), status);
    }

    public void showScrollBars(final boolean show) {
	scrollBarsVisible = show;
	taskDispatcher.submit(new ShowScrollBarsTask(this, show));
    }

    public String getMozillaVersion() {
	return NativeMozillaLibrary.getMozillaVersion(getTreeLock(),
		SwingUtilities.isEventDispatchThread());
    }

    public void setPrefProperty(String property, final boolean newvalue) {
	if (decodeString("").equalsIgnoreCase(
		property)) {

	    return;
	} else if (decodeString("").equalsIgnoreCase(property)) {

	    return;
	} else if (decodeString("").equalsIgnoreCase(
		property)) {
	    property = decodeString("");
	}

	taskDispatcher.submit(new SetBoolPrefTask(this, property, newvalue));
    }

    public void setPrefProperty(final String property, final int newvalue) {
	taskDispatcher.submit(new SetIntPrefTask(this, property, newvalue));
    }

    public void setPrefProperty(final String property, final String newvalue) {
	taskDispatcher.submit(new SetStringPrefTask(this, property, newvalue));
    }

    public String makeImageUrl(final BufferedImage image) {
	final int id = generatedImages.size();
	Integer key = new Integer(id);
	generatedImages.put(key, image);
	taskDispatcher.submit(new RegisterImageTask(id, image));
	return Integer.toString(id);
    }

    public void executeScript(final String script) {
	taskDispatcher.submit(new ExecuteScriptTask(this, script));
    }

    public ScrollBarInfo getScrollBarInfo() {
	final int[][] buffer = new int[1][];
	runOnMozillaThread(new ScrollBarInfoQuery(
		this, buffer));
	final int[] values = buffer[0];

	if (values == null) {
	    return null;
	} else {
	    final int horizontalPosition = values[0];
	    final int verticalPosition = values[1];
	    final int maxHorizontalPosition = values[2];
	    final int maxVerticalPosition = values[3];
	    final int clientWidth = values[4];
	    final int clientHeight = values[5];

	    return new ScrollBarInfo(
		    verticalPosition,
		    maxVerticalPosition,
		    clientHeight,
		    horizontalPosition,
		    maxHorizontalPosition,
		    clientWidth);
	}
    }

    public void scrollToY(final int y) {
	taskDispatcher.submit(new ScrollToYTask(this, y));
    }

    public void scrollToX(final int x) {
	taskDispatcher.submit(new ScrollToXTask(this, x));
    }

    public void httpPOST(final String urlStr, final String urlParameters) {
	try {
	    loadURL(
		    0,
		    urlStr,
		    urlParameters.getBytes(),
		    EMPTY_TEXT_A,
		    decodeString(""));

	} catch (final Exception e) {
	}
    }

    public void httpPOST(final String urlStr, final File file,
	    final String paramName) {
	httpPOST(urlStr, file, paramName, EMPTY_TEXT_A);
    }

    public void httpPOST(final String urlStr, final File file,
	    final String paramName, final String urlParameters) {
	try {
	    final String boundary = decodeString("");
	    String body = new String();
	    if (urlParameters.length() != 0) {
		body += decodeString("") + boundary + decodeString("");
		body += urlParameters;
	    }
	    body += decodeString("") + boundary + decodeString("")
		    + paramName + decodeString("") + file.getName()
		    + decodeString("") + decodeString("");
	    byte[] dataFromForm = body.getBytes(decodeString(""));

	    final FileInputStream fis = new FileInputStream(file);
	    final BufferedInputStream bis = new BufferedInputStream(
		    fis);
	    final int fileSize = bis.available();
	    final DataInputStream dis = new DataInputStream(bis);

	    final byte[] bytes = new byte[fileSize];
	    dis.readFully(bytes);

	    dis.close();
	    bis.close();
	    fis.close();

	    final String endString = decodeString("");
	    int size = fileSize + dataFromForm.length + endString.length();
	    final byte[] bytesToSend = new byte[size];
	    for (int j = 0; j < dataFromForm.length; j++) {
		bytesToSend[j] = dataFromForm[j];
	    }

	    int count = 0;
	    for (int j = dataFromForm.length; j < size - endString.length(); j++) {
		bytesToSend[j] = bytes[count++];
	    }

	    count = 0;
	    final byte[] endBytes = endString.getBytes(decodeString(""));
	    for (int j = fileSize + dataFromForm.length; j < size; j++) {
		bytesToSend[j] = endBytes[count++];
	    }

	    loadURL(0, urlStr, bytesToSend, EMPTY_TEXT_A,
		    decodeString("") + boundary);
	} catch (final Exception e) {
	}
    }

    public boolean getBoolPrefProperty(final String property) {
	final GetBoolPrefTask task = new GetBoolPrefTask(this, property);

	taskDispatcher.submit(task);
	return (((Integer) task.getResult()).intValue() == 1);
    }

    public int getIntPrefProperty(final String property) {
	final GetIntPrefTask task = new GetIntPrefTask(this, property);

	taskDispatcher.submit(task);
	return ((Integer) task.getResult()).intValue();
    }

    public String getStringPrefProperty(final String property) {
	final GetStringPrefTask task = new GetStringPrefTask(this, property);

	taskDispatcher.submit(task);
	return (String) task.getResult();
    }

    public boolean isCacheDisabled() {
	return (!getBoolPrefProperty(decodeString("")));
    }

    public void addBlockedURL(final String urlPattern) {
	blockedUrls.add(urlPattern);
    }

    private Runnable createDestroyTask() {
	return new DestroyTask(this);
    }

    void scheduleDestroy() {
	NativeMozillaLibrary.runOnMozillaThread(createDestroyTask());
    }

    void destroySynchronously() {
	NativeMozillaLibrary.runOnMozillaThreadSynchronously(createDestroyTask(),
		getComponent().getTreeLock(),
		SwingUtilities.isEventDispatchThread());
    }

    private void destroyBrowser() {
	if (isDestroyed() == false) {

	    final Container parent = getParent();
	    if (parent != null) {
		parent.remove(this);
	    }

	    setDestroyed(true);

	    // Clear the listeners
	    clearListeners();
	    openDocuments.removeAllElements();

	    // Destroy native browser instance
	    NativeMozillaLibrary.destroyNativeBrowserInstance(nativePointer,
		    getTreeLock(), SwingUtilities.isEventDispatchThread());

	    // Remove AWT event listeners
	    Toolkit.getDefaultToolkit().removeAWTEventListener(awtEventFilter);
	    awtEventFilter = null;

	    tooltip.setComponent(null);

	    // Drop the context menu items
	    clearMenuItems();
	    this.removeAll();
	    tooltip = null;

	    SwingUtilities.invokeLater(new PostDestroyTask(this));

	}

    }

    public String getSelectedText() {
	final CanvasResultTask task = new GetSelectedTextTask(
		this, this);

	taskDispatcher.submit(task);
	return (String) task.getResult();
    }

    public void removeBlockedURL(final String url) {
	for (int i = 0; i < blockedUrls.size(); i++) {
	    if (url.equals(blockedUrls.elementAt(i))) {
		blockedUrls.remove(blockedUrls.elementAt(i));
		return;
	    }
	}
    }

    public void highlightSelectedText(final java.awt.Color color) {
	final IDocument document = getDocument();
	if (document != null) {
	    final IRange range = document.getSelectionAsRange();
	    if (range != null) {
		final IElement newparent = document.createElement(decodeString(""));
		String hexNumber = Integer.toHexString(color.getRGB());
		if (hexNumber.length() > 6) {
		    hexNumber = hexNumber.substring(2, hexNumber.length());
		}
		hexNumber = emptyString + (hexNumber.toUpperCase());
		newparent.setAttribute(decodeString(""),
			decodeString("") + hexNumber, 0L);
		range.surroundContents(newparent);
	    }
	}
    }

    public void disableCache() {
	setPrefProperty(decodeString(""), false);
	setPrefProperty(
		decodeString(""), false);
    }

    public void enableCache() {
	setPrefProperty(decodeString(""), true);
	setPrefProperty(
		decodeString(""), true);
    }

    public String executeScriptWithReturn(final String javascript) {
	final ExecuteScriptWithReturnTask task = new ExecuteScriptWithReturnTask(this,
		javascript);

	taskDispatcher.submit(task);
	return (String) task.getResult();
    }

    public void addOpenDocument(final IDocument document) {
	openDocuments.add(document);
    }

    void removeOpenDocument(final IDocument document) {
	openDocuments.remove(document);
    }

    NativeDocument findDocumentById(final int id) {
	return findDocumentByPointer(NativeMozillaCallbacks
		.wrapDocumentPointer(id));
    }

    NativeDocument findDocumentByPointer(final DocumentPointer pointer) {
	for (Iterator i = openDocuments.iterator(); i.hasNext();) {
	    final NativeDocument doc = (NativeDocument) i.next();
	    if (pointer.equals(doc.getPointer())) {
		return doc;
	    }
	}
	return null;
    }

    public void setProxyAuthentication(final String username,
	    final String password) {
	authStore.setCredentials(username, password);
    }

    public String getCookie(String url) {
	if (url == null || url.equals(decodeString(""))) {
	    url = decodeString("");
	}

	final GetCookieTask task = new GetCookieTask(this, url);
	taskDispatcher.submit(task);
	return (String) task.getResult();
    }

    public void setCookie(final String url, final String cookie) {
	if (cookie != null) {
	    taskDispatcher.submit(new SetCookieTask(engine, this, url, cookie));
	}
    }

    public void addPromptListener(final PromptListener listener) {
	promptListeners.add(listener);
    }

    public void removePromptListener(final PromptListener listener) {
	promptListeners.remove(listener);
    }

    public String getCookie() {
	return getCookie(getURL());
    }

    public void setCookie(final String cookie) {
	setCookie(getURL(), cookie);
    }

    public void insertHTML(final String html) {
	taskDispatcher.submit(new InsertHtmlTask(this, html));
    }

    public int savePageToBitmapImage(final String path, final boolean fullPage) {
	final BufferedImage newimage = saveToBufferedImage(fullPage, false);
	try {
	    ImageIO.write(newimage, decodeString(""), new File(path));
	} catch (final IOException e) {
	}
	return 0;
    }

    public BufferedImage saveToBufferedImage(final boolean isFullPage,
	    final boolean isSelection) {
	final BufferedImage image = NativeMozillaLibrary.savePageToBufferedImage(
		getNativePointer(), isFullPage, isSelection, getTreeLock(),
		SwingUtilities.isEventDispatchThread());

	SwingUtilities.invokeLater(new AfterSnapshotTask(this));
	return image;
    }

    public void sendKeyPressToElement(final int keycode, final int modifiers) {
	final SendKeyPressTask task = new SendKeyPressTask(this, keycode, modifiers);
	taskDispatcher.submit(task);
    }

    public void deleteCookies() {
	taskDispatcher.submit(new DeleteCookiesTask(this, this));
    }

    public synchronized boolean isDestroyed() {
	return destroyed;
    }

    public synchronized void setDestroyed(final boolean d) {
	destroyed = d;
    }

    public void registerProtocol(final String protocol,
	    final ProtocolListener listener) {
	protocolListeners.register(protocol, listener);
	NativeMozillaLibrary
		.registerProtocol(getNativePointer(), protocol);
    }

    public void protocolStart(final ChannelPointer channel, final String url) {
	NativeMozillaLibrary.protocolOnStart(getNativePointer(),
		channel, url);
    }

    public void protocolStop(final int status, final ChannelPointer channel) {
	NativeMozillaLibrary.protocolOnStop(getNativePointer(),
		channel, status);
    }

    public void protocolData(final byte[] data, final ChannelPointer channel) {
	NativeMozillaLibrary.protocolOnData(getNativePointer(),
		channel, data);
    }

    void fireProtocolEvent(final ProtocolEvent event) {
	final String url = event.getURL();
	final String protocol = url.substring(
		0, url.indexOf(':'));
	protocolListeners.fire(protocol, event);
    }

    public void decreaseTextZoom() {
	NativeMozillaLibrary.textZoom(getNativePointer(), false);
    }

    public void increaseTextZoom() {
	NativeMozillaLibrary.textZoom(getNativePointer(), true);
    }

    public IZoomService getZoomService() {
	return new CanvasZoomService(this);
    }

    public void setZoomLevel(final int percent) {
	NativeMozillaLibrary.setFullZoom(getNativePointer(), percent / 100.0);
    }

    public void setSize(final int width, final int height) {
	super.setSize(width, height);
	taskDispatcher.submit(new ResizeTask(this, width, height));
	printPreviewManager.resize(width, height);
    }

    public Component getComponent() {
	return this;
    }

    public void paintWindows(final Graphics2D g2d) {
	final Component[] components = getComponents();
	for (int i = 0; i < components.length; i++) {
	    if (components[i] instanceof SwingWindow) {
		final SwingWindow temp = (SwingWindow) components[i];
		temp.paintOn(g2d);
	    }
	}
    }

    public Node getW3CDocument() {
	return domBridge.getDocumentNode(getNativePointer());
    }

    public Node getNodeFor(final NodePointer pointer) {
	return domBridge.getNode(pointer);
    }

    public void dispatchClickEventToPoint(
	    final int x,
	    final int y) {
	final Component[] components = getComponents();
	SwingWindow target = null;
	int delta_x = 0;
	int delta_y = 0;
	for (int i = 0; i < components.length; i++) {
	    if (components[i] instanceof SwingWindow) {
		SwingWindow current = (SwingWindow) components[i];
		if (current.getBounds().contains(new Point(x, y))) {
		    target = current;
		    delta_x = x - (int) (current.getX());
		    delta_y = y - (int) (current.getY());
		    break;
		}
	    }
	}

	if (target != null) {
	    target.dispatchClick(delta_x, delta_y);
	}
    }

    public SwingWindow findWindowAt(
	    int x, int y) {
	final Component[] components = getComponents();
	SwingWindow target = null;
	for (int i = 0; i < components.length; i++) {
	    if (components[i] instanceof SwingWindow) {
		final SwingWindow current = (SwingWindow) components[i];
		if (current.getBounds().contains(new Point(x, y))) {
		    target = current;
		    x -= current.getX();
		    y -= current.getY();
		    break;
		}
	    }
	}

	if (target != null) {
	    return target.findWindowAt(x, y);
	} else {
	    return null;
	}
    }

    public void showTooltip(final int x, final int y, final String tooltipText) {
	if (tooltipSuppressed) {
	    return;
	}

	if (!isShowing()) {
	    return;
	}

	Point p = getLocationOnScreen();
	int xAbs = (int) p.getX() + x;
	int yAbs = (int) p.getY() + y;

	String modifiedTooltip = wrapText(tooltipText);

	String tooltipFormated = decodeString("") + modifiedTooltip
		+ decodeString("");
	tooltip.setTipText(tooltipFormated);

	// Show once to let the tooltip compute its size, then place it on screen
	tooltipPopup = PopupFactory.getSharedInstance().getPopup(this, tooltip,
		xAbs, yAbs);
	tooltipPopup.show();
	tooltipPopup.hide();

	GraphicsConfiguration gc = getConfigurationAt(xAbs, yAbs);
	int screenX = gc.getBounds().x;
	int screenY = gc.getBounds().y;
	int screenWidth = gc.getBounds().width;
	int screenHeight = gc.getBounds().height;
	int max_x = screenX + screenWidth;
	int max_y = screenY + screenHeight;
	int max_w = tooltip.getWidth();
	int max_h = tooltip.getHeight();

	yAbs += TOOLTIP_OFFSET_Y;
	if (xAbs + max_w > max_x) {
	    xAbs = max_x - max_w;
	}

	if (yAbs + max_h > max_y) {
	    yAbs = max_y - max_h;
	}

	tooltipPopup = PopupFactory.getSharedInstance().getPopup(this, tooltip,
		xAbs, yAbs);
	tooltipPopup.show();
    }

    private GraphicsConfiguration getConfigurationAt(final int x, final int y) {
	GraphicsConfiguration gc = null;

	GraphicsEnvironment ge = GraphicsEnvironment
		.getLocalGraphicsEnvironment();
	GraphicsDevice[] gd = ge.getScreenDevices();
	Rectangle r = new Rectangle();

	for (int i = 0; i < gd.length; i++) {
	    GraphicsConfiguration[] gc1 = gd[i].getConfigurations();
	    for (int j = 0; j < gc1.length; j++) {
		r = gc1[j].getBounds();
		int sx = r.x;
		int sy = r.y;
		int sw = r.width;
		int sh = r.height;
		if (x > sx && x < sx + sw && y > sy && y < sy + sh) {
		    gc = gc1[j];
		}
	    }
	}

	return gc;
    }

	// Splits long tooltip text into lines, breaking at a space or a CJK
	// character, and escapes each line
	private String wrapText(String text) {
		int flag = NativeMozillaLibrary.flag;
		int breakAt = findBreakIndex(text);
		if (text.length() > breakAt) {
			int splitAt;
			if (isCjkChar(text.charAt(breakAt)) && flag == 0) {
				splitAt = breakAt;
			}
			else {
				String firstPart = text.substring(0, breakAt);
				int i2 = firstPart.lastIndexOf(" ");
				if (i2 == -1) {
					while (!isCjkChar(text.charAt(breakAt)) && breakAt > 0) {
						breakAt--;
					}
					splitAt = breakAt;
					if (flag != 0) {
						splitAt = i2;
					}
				}
				else {
					splitAt = i2;
				}
			}

			if (splitAt > 0) {
				String firstPart = text.substring(0, splitAt);
				String rest = text.substring(splitAt);
				firstPart = escapeHtml(firstPart);
				return firstPart.concat(decodeString(""))
						.concat(wrapText(rest));
			}
		}

		text = escapeHtml(text);
		return text;
	}

    private String escapeHtml(String text) {
	StringBuffer buf = new StringBuffer();
	for (int i = 0, n = text.length(); i < n; i++) {
	    char c = text.charAt(i);
	    switch (c) {
	    case '>':
		buf.append(decodeString(""));

		break;
	    case '<':
		buf.append(decodeString(""));

		break;
	    case '&':
		buf.append(decodeString(""));

		break;
	    default:
		buf.append(c);
	    }
	}
	return buf.toString();
    }

    // Index at which the text reaches 80 columns, CJK characters counting as two
    private int findBreakIndex(final String text) {
	int flag = NativeMozillaLibrary.flag;
	int offset = 80;
	int counter = 0;
	int i = 0;
	while (i < text.length()) {
	    if (isCjkChar(text.charAt(i))) {
		counter += 2;
		if (flag != 0) {
		    counter++;
		}
	    }
	    else {
		counter++;
	    }

	    if (counter >= offset) {
		break;
	    }

	    i++;
	}

	return i;
    }

    private boolean isCjkChar(final char c) {
	if (Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
		Character.UnicodeBlock.of(c) == Character.UnicodeBlock.HIRAGANA ||
		Character.UnicodeBlock.of(c) == Character.UnicodeBlock.KATAKANA ||
		Character.UnicodeBlock.of(c) == Character.UnicodeBlock.HANGUL_SYLLABLES) {
	    return true;
	}

	return false;
    }

    public void hideTooltip() {
	if (tooltipPopup != null) {
	    tooltipPopup.hide();
	}
    }

    public void launchFindInPageDialog() {
	int flag = NativeMozillaLibrary.flag;
	// Create GUI Components
	JFrame parentFrame = new JFrame();
	final JDialog findDialog = new JDialog(parentFrame, true);
	findDialog.setSize(400, 230);
	Component parent = getComponent();
	Point p = parent.getLocationOnScreen();
	int x = (int) (p.getX()) + parent.getWidth() / 2 - findDialog.getWidth()
		/ 2;
	int y = (int) (p.getY()) + parent.getHeight() / 2
		- findDialog.getHeight() / 2;
	findDialog.setLocation(x, y);

	final JPanel findOptionsPanel = new JPanel();

	JPanel buttonPanel = new JPanel();

	JButton findButton = new JButton();
	JButton cancelButton = new JButton();

	JLabel findLabel = new JLabel();
	findTextField = new JTextField();

	matchCaseBox = new JCheckBox();
	wrapSearchBox = new JCheckBox();
	highlightMatchesBox = new JCheckBox();

	// Setup GUI Components
	findDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

	buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
	buttonPanel.setPreferredSize(new Dimension(40, 40));
	findButton.setText(decodeString(""));
	findButton.setMaximumSize(new Dimension(80, 25));
	findButton.setMinimumSize(new Dimension(80, 25));
	findButton.setPreferredSize(new Dimension(80, 25));
	buttonPanel.add(findButton);
	cancelButton.setText(decodeString(""));
	cancelButton.setMaximumSize(new Dimension(80, 25));
	cancelButton.setMinimumSize(new Dimension(80, 25));
	cancelButton.setPreferredSize(new Dimension(80, 25));
	buttonPanel.add(cancelButton);

	findOptionsPanel.setLayout(new GridBagLayout());

	findTextField.setMinimumSize(new Dimension(300, 19));
	findTextField.setPreferredSize(new Dimension(300, 19));
	findTextField.addActionListener(new FindFieldAction(this));
	findButton.addActionListener(new FindButtonAction(this));
	cancelButton.addActionListener(new CancelFindAction(this, findDialog));

	GridBagConstraints gridBagConstraints = new GridBagConstraints();
	gridBagConstraints.gridx = 1;
	gridBagConstraints.gridy = 0;

	findOptionsPanel.add(findTextField, gridBagConstraints);

	matchCaseBox.setText(decodeString(""));
	matchCaseBox.setBorder(BorderFactory.createEmptyBorder(0, 0,
		0, 0));
	matchCaseBox.setMargin(new Insets(0, 0, 0, 0));
	matchCaseBox.setMaximumSize(new Dimension(130, 15));
	matchCaseBox.setMinimumSize(new Dimension(130, 15));
	matchCaseBox.setPreferredSize(new Dimension(130, 15));
	GridBagConstraints gridBagConstraints_1 = new GridBagConstraints();
	gridBagConstraints_1.gridx = 1;
	gridBagConstraints_1.gridy = 1;
	gridBagConstraints_1.anchor = GridBagConstraints.WEST;
	gridBagConstraints_1.insets = new Insets(10, 0, 10, 0);
	findOptionsPanel.add(matchCaseBox, gridBagConstraints_1);

	wrapSearchBox.setText(decodeString(""));
	wrapSearchBox.setBorder(BorderFactory.createEmptyBorder(0,
		0, 0, 0));
	wrapSearchBox.setMargin(new Insets(0, 0, 0, 0));
	wrapSearchBox.setMaximumSize(new Dimension(130, 15));
	wrapSearchBox.setMinimumSize(new Dimension(130, 15));
	wrapSearchBox.setPreferredSize(new Dimension(130, 15));

	GridBagConstraints gridBagConstraints_2 = new GridBagConstraints();
	gridBagConstraints_2.gridx = 1;
	gridBagConstraints_2.gridy = 2;
	gridBagConstraints_2.anchor = GridBagConstraints.WEST;
	gridBagConstraints_2.insets = new Insets(10, 0, 10, 0);
	findOptionsPanel.add(wrapSearchBox, gridBagConstraints_2);

	highlightMatchesBox.setText(decodeString(""));
	highlightMatchesBox.setBorder(BorderFactory.createEmptyBorder(
		0, 0, 0, 0));
	highlightMatchesBox.setMargin(new Insets(0, 0, 0, 0));
	highlightMatchesBox.setMaximumSize(new Dimension(130, 15));
	highlightMatchesBox.setMinimumSize(new Dimension(130, 15));
	highlightMatchesBox.setPreferredSize(new Dimension(130, 15));

	GridBagConstraints gridBagConstraints_3 = new GridBagConstraints();
	gridBagConstraints_3.gridx = 1;
	gridBagConstraints_3.gridy = 3;
	gridBagConstraints_3.anchor = GridBagConstraints.WEST;
	gridBagConstraints_3.insets = new Insets(10, 0, 10, 0);
	findOptionsPanel.add(highlightMatchesBox, gridBagConstraints_3);

	findLabel.setText(decodeString(""));
	GridBagConstraints gridBagConstraints_4 = new GridBagConstraints();
	gridBagConstraints_4.gridx = 0;
	gridBagConstraints_4.gridy = 0;
	gridBagConstraints_4.ipadx = 5;
	gridBagConstraints_4.ipady = 5;
	gridBagConstraints_4.insets = new Insets(0, 5, 0, 5);
	findOptionsPanel.add(findLabel, gridBagConstraints_4);

	findDialog.getContentPane().add(buttonPanel,
		decodeString(""));
	findDialog.getContentPane().add(findOptionsPanel,
		decodeString(""));
	findDialog.setTitle(decodeString(""));
	findDialog.setResizable(false);
	findDialog.setVisible(true);
	if (flag != 0) {
	    findDialogOpen = findDialogOpen ? false : true;
	}

    }

    public void importCertificate(final X509Certificate certificate,
	    boolean allowEmail) {
	final ImportCertificateTask task = new ImportCertificateTask(this, certificate,
		allowEmail);
	taskDispatcher.submit(task);

    }

    public String[] getCertificateNameList() {
	final GetCertificateNamesTask task = new GetCertificateNamesTask(this);
	taskDispatcher.submit(task);
	return (String[]) task.getResult();
    }

    public X509Certificate getCertificateByName(final String issuerName) {
	final GetCertificateByNameTask task = new GetCertificateByNameTask(this, issuerName);
	taskDispatcher.submit(task);
	return (X509Certificate) task.getResult();
    }

    public X509Certificate[] getCertificates() {
	final GetCertificatesTask task = new GetCertificatesTask(this);
	taskDispatcher.submit(task);
	return (X509Certificate[]) task.getResult();
    }

    public void setCertificateTrust(final X509Certificate certificate,
	    final boolean trust) {
	final SetCertificateTrustTask task = new SetCertificateTrustTask(this, certificate, trust);
	taskDispatcher.submit(task);
    }

    public boolean getCertificateTrust(final X509Certificate certificate) {
	final GetCertificateTrustTask task = new GetCertificateTrustTask(this, certificate);
	taskDispatcher.submit(task);
	return (((Integer) task.getResult()).intValue() == 1);
    }

    public void deleteCertificate(final X509Certificate certificate) {
	final DeleteCertificateTask task = new DeleteCertificateTask(this, certificate);
	taskDispatcher.submit(task);
    }

    private void importAuthorityCertificate(final X509Certificate certificate) {
	try {
	    NativeMozillaLibrary.importCertificateAuthorityCertificate(certificate
		    .getEncoded());
	} catch (final CertificateEncodingException e) {
	    final IllegalArgumentException toThrow = new IllegalArgumentException(
		    decodeString(""));

	    toThrow.initCause(e);
	    throw toThrow;
	}
    }

    private void importPkcs12File(final File file, final String password) {
	NativeMozillaLibrary.importPkcs12File(file.getAbsolutePath(),
		password);
    }

    public ICertificateService getCertificateService() {
	return certificateService;
    }

    public boolean isAntiAliasing() {
	return antiAliasing;
    }

    public int getTextAntiAliasing() {
	return textAntiAliasing;
    }

    private boolean shouldAntiAlias(final double size) {
	final int mode = getTextAntiAliasing();
	switch (mode) {
	case 0:
	    return false;
	case 1:
	    return size >= antiAliasTextAutoThreshold;
	case 2:
	    return true;
	default:
	    throw new IllegalStateException(decodeString("")
		    + mode + "");
	}
    }

    public DrawHandler getDrawHandler() {
	return drawHandler;
    }

    public DrawOptions createDrawOptions() {
	return new DrawOptions(
		isAntiAliasing());
    }

    public void setRenderingOptimizations(
	    final RenderingOptimization newSettings) {
	antiAliasing = newSettings.isAntiAliasing();
	textAntiAliasing = newSettings.getTextAntiAliasing();
	antiAliasTextAutoThreshold = newSettings
		.getAntiAliasTextAutoThreshold();
    }

    public void setAppletMode(final int securityMode) {
	int realMode = securityMode;
	if (securityMode == 1 || securityMode == 2) {
	    setPrefProperty(decodeString(""), true);
	} else {
	    setPrefProperty(decodeString(""), false);
	    realMode = 0;
	}

	AppletPluginInstance.updateSecurity(realMode);
    }

    public void disableHTTPSDialog(final boolean disable) {
	httpsDialogDisabled = disable;

	setPrefProperty(decodeString(""),
		!httpsDialogDisabled);
	setPrefProperty(decodeString(""),
		!httpsDialogDisabled);
	setPrefProperty(decodeString(""),
		!httpsDialogDisabled);
	setPrefProperty(decodeString(""),
		!httpsDialogDisabled);
	setPrefProperty(
		decodeString(""),
		!httpsDialogDisabled);

    }

    public boolean getdisableHTTPSDialog() {
	return httpsDialogDisabled;
    }

    public void enableImageLoading(final boolean status) {
	NativeMozillaLibrary.enableLoadImages(getNativePointer(), status);
    }

    public void enablePlugins(final boolean status) {
	pluginsEnabled = status;
	NativeMozillaLibrary.enablePlugins(getNativePointer(), status);
    }

    public boolean isPluginsEnabled() {
	return pluginsEnabled;
    }

    public IPluginService getPluginService() {
	return new CanvasPluginService();
    }

    public void clearCache() {
	NativeMozillaLibrary.clearCache();
    }

    public boolean getHTTPHeadersEnabled() {
	return httpHeadersEnabled;
    }

    public void setHTTPHeadersEnabled(final boolean enabled) {
	httpHeadersEnabled = enabled;
    }

    public IOptionsService getOptionsService() {
	return optionsService;
    }

    protected void setPendingStatus(final String status) {
	pendingStatus = status;
    }

    protected String getPendingStatus() {
	return pendingStatus;
    }

    protected DomServicesForNative getDomServices() {
	return domBridge.getServicesForNative();
    }

    // Shows the prompt and waits, pumping AWT work, until it has been answered
    boolean showPromptSync(final PromptEvent event) {
	final boolean[] results = new boolean[2];
	results[1] = false;
	new PromptDialogLauncher(this,
		getMozillaThread(), this, results, event, true);

	boolean done;
	do {
	    AwtInvoker.flush();
	    synchronized (results) {
		done = results[1];
		if (done == false) {
		    try {
			results.wait(10L);
		    } catch (final InterruptedException e) {
		    }
		}
	    }
	} while (done == false);
	AwtInvoker.flush();
	return results[0];
    }

    public IFindService getFindService() {
	return findService;
    }

    public void registerWindow(final SwingWindow target) {
	windowHelper.register(target);
    }

    AuthPromptResult handleAuthPrompt(final Prompt prompt) {
	if (prompt.isProxy()) {
	    final ProxyCredentials stored = authStore.getCredentials();
	    if (stored != null) {
		return new AuthPromptResult(stored.getUserName(),
			stored.getPassword(), prompt.getHandle());
	    }
	}

	final int kind = prompt.showsProxyRow() ? 5 : 6;
	final String message = new PromptMessageBuilder()
		.build(prompt);
	final PromptEvent event = new PromptEvent(this,
		kind, decodeString(""), message, null, null, null, null, null);
	showPromptSync(event);
	if (event.getButtonResult() == 1) {
	    return new AuthPromptResult(event.getUserName(),
		    event.getPassword(), prompt.getHandle());
	} else {
	    return null;
	}
    }

    private void sendProxyCredentials(final String username,
	    final String password) {
	final byte[] usernameData = StringUtils.toBytes(username);
	final byte[] passwordData = StringUtils.toBytes(password);

	NativeMozillaLibrary.runOnMozillaThread(
		new ProxyCredentialsTask(this, usernameData, passwordData));
    }

    public AppletHost getAppletHost()
	    {
	return appletListeners;
    }

    public void runOnMozillaThread(final Runnable run_me) {
	if (BrowserFactory.isOnMozillaThread()) {
	    run_me.run();
	    return;
	}
	NativeMozillaLibrary.runOnMozillaThreadSynchronously(run_me,
		getComponent().getTreeLock(), SwingUtilities
			.isEventDispatchThread());
    }

    static boolean shouldAntiAliasFor(final MozillaBrowserCanvas canvas,
	    final double size) {
	return canvas.shouldAntiAlias(size);
    }

    static Vector getBlockedUrls(final MozillaBrowserCanvas canvas) {
	return canvas.blockedUrls;
    }

    static Class loadClass(final String cls_name) {
	try {
	    return Class.forName(cls_name);
	} catch (final ClassNotFoundException e) {
	    throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	}
    }

    static void setProxyCredentials(final MozillaBrowserCanvas canvas, final String username, final String password) {
	canvas.sendProxyCredentials(username, password);
    }

    static void destroyCanvas(final MozillaBrowserCanvas canvas) {
	canvas.destroyBrowser();
    }

    static JTextField getFindTextField(final MozillaBrowserCanvas canvas) {
	return canvas.findTextField;
    }

    static JCheckBox getHighlightMatchesBox(final MozillaBrowserCanvas canvas) {
	return canvas.highlightMatchesBox;
    }

    static JCheckBox getWrapSearchBox(final MozillaBrowserCanvas canvas) {
	return canvas.wrapSearchBox;
    }

    static JCheckBox getMatchCaseBox(final MozillaBrowserCanvas canvas) {
	return canvas.matchCaseBox;
    }

    static void importCanvasCertificate(final MozillaBrowserCanvas canvas, final X509Certificate certificate) {
	canvas.importAuthorityCertificate(certificate);
    }

    static void importPkcs12ForCanvas(final MozillaBrowserCanvas canvas, final File file, final String password) {
	canvas.importPkcs12File(file, password);
    }

    static boolean isTooltipSuppressed(final MozillaBrowserCanvas canvas) {
	return canvas.tooltipSuppressed;
    }

    static boolean setTooltipSuppressed(final MozillaBrowserCanvas canvas, final boolean suppressed) {
	return canvas.tooltipSuppressed = suppressed;
    }

    static Margins getPrinterMargins(final MozillaBrowserCanvas canvas) {
	return canvas.printerMargins;
    }

    static PrinterJob getPrinterJob(final MozillaBrowserCanvas canvas) {
	return canvas.createPrinterJob();
    }

    static PrintRequestAttributeSet getPrintAttributes(final MozillaBrowserCanvas canvas) {
	return canvas.printAttributes;
    }

    static WindowRegistry getWindowHelper(final MozillaBrowserCanvas canvas) {
	return canvas.windowHelper;
    }

    private static String decodeString(final String x) {
	final char[] y = x.toCharArray();
	for (int i = 0, n = y.length; i < n; i++) {
	    final char c = y[i];
	    final int k;
	    switch (i % 5) {
	    case 0:
		k = 100;
		break;
	    case 1:
		k = 37;
		break;
	    case 2:
		k = 113;
		break;
	    case 3:
		k = 9;
		break;
	    default:
		k = 74;
	    }
	    y[i] = (char) (c ^ k);
	}
	return new String(y);
    }

}
