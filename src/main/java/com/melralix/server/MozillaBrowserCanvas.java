package com.melralix.server;

import com.melralix.dom.server.ServerDocument;
import com.melralix.internal.event.dispatch.*;
import com.melralix.server.applet.AppletHelper;
import com.melralix.server.applet2.AppletPluginInstance;
import com.melralix.server.applet2.a.AppletEventDispatcher;
import com.melralix.server.applet2.a.AppletEventTarget;
import com.melralix.server.dom.DomServicesForNative;
import com.melralix.server.dom.DomWrapper;
import com.melralix.server.dom.convert.CallRequestBuilder;
import com.melralix.server.dom.convert.ConverterChain;
import com.melralix.server.dom.convert.PointerResolver;
import com.melralix.server.dom.managed.ManagedPointerManager;
import com.melralix.server.dom.proxy.DefaultProxyFactory;
import com.melralix.server.dom.proxy.DelegatingProxyFactory;
import com.melralix.server.dom.proxy.ProxyMethodInvoker;
import com.melralix.server.dom.mapping.ClassNameMap;
import com.melralix.server.dom.mapping.DomInterfaceRegistry;
import com.melralix.server.dom.mapping.NameClassLookup;
import com.melralix.server.dom.result.DomInvoker;
import com.melralix.server.dom.result.DomResultHolderFactory;
import com.melralix.server.draw.DoubleFilter;
import com.melralix.server.draw.DrawState;
import com.melralix.server.find.FindService;
import com.melralix.server.pointer.ChannelPointer;
import com.melralix.server.pointer.DocumentPointer;
import com.melralix.server.pointer.HistoryPointer;
import com.melralix.server.pointer.MozillaPointer;
import com.melralix.server.pointer.NodePointer;
import com.melralix.server.print.Margins;
import com.melralix.server.print.PrintOptions;
import com.melralix.server.print.PrintRunner;
import com.melralix.server.prompt.AuthPromptResult;
import com.melralix.server.prompt.PromptFormatter;
import com.melralix.server.prompt.Prompt;
import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.ICertificateService;
import com.melralix.swing.IFindService;
import com.melralix.swing.IHistory;
import com.melralix.swing.IMozillaBrowserCanvas;
import com.melralix.swing.IOptionsService;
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
import java.awt.Color;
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
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.css.CSSStyleDeclaration;
import org.w3c.dom.css.ViewCSS;
import org.w3c.dom.html2.HTMLDocument;
import org.w3c.dom.html2.HTMLElement;
import org.w3c.dom.views.AbstractView;
import org.w3c.dom.views.DocumentView;

import sun.awt.AppContext;

public class MozillaBrowserCanvas extends JPanel implements IMozillaBrowserCanvas, FocusListener
{
    public static final int CONTEXT_PAGE = 0;
    public static final int CONTEXT_SELECTION = 1;
    public static final int CONTEXT_LINK = 2;
    public static final int CONTEXT_NAVIGATION = 4;
    public static final int CONTEXT_IMAGE = 8;
    public static final int CONTEXT_EDITABLE = 16;
    public static Font DEFAULT_HANGUL_SYLLABLES = null;
    public static Font DEFAULT_CJK_UNIFIED_IDEOGRAPHS = null;
    public static Font DEFAULT_KATAKANA = null;
    public static Font DEFAULT_HIRAGANA = null;
    private static final HashMap contextMap = new HashMap();

    static void unregisterContext(Thread context)
    {
        contextMap.values().remove(context);
    }

    private static EventQueueThread findContext(AppContext appCtx)
    {
        return (EventQueueThread) contextMap.get(appCtx);
    }

    static void stopAllContexts()
    {
        Iterator it = contextMap.values().iterator();
        while (it != null && it.hasNext())
        {
            EventQueueThread thread = (EventQueueThread) it.next();
            if (thread != null) thread.stopRequested = true;
        }
    }

    public void loadURL(URL url)
    {
        loadURL(url.toString());
    }

    private final DoubleFilter drawHandler = new ZoomAdapter(this);

    private final String textPrefix = decodeString("");
    private final String textSuffix = decodeString("");
    private final String emptyText = "";
    private final String textSeparator = decodeString("");

    protected CommandQueue commandQueue;
    private final MozillaPointer nativePointer;
    private static final MozillaPointer nullPointer = new MozillaPointer(0L);
    private final BrowserContext browserContext;
    private boolean defaultContextMenuEnabled = true;
    private ProxySetting proxySettings[] = new ProxySetting[6];
    private boolean proxyEnabled;
    private boolean allowPopups;
    private static HashMap imageCache = new HashMap();

    MozillaBrowserCanvas(BrowserContext browserContext, MozillaPointer nativePointer)
    {
        this.nativePointer = nativePointer;
        this.commandQueue = new CommandQueue();
        this.browserContext = browserContext;
        domBridge = createDomBridge(getTreeLock());
    }

    private String currentUrl = decodeString("");

    private String statusText = null;

    MozillaBrowserCanvas(CommandQueue commandQueue)
    {
        this.browserContext = new BrowserNativeBridge();

        setLayout(null);
        setDoubleBuffered(false);
        setFocusTraversalKeysEnabled(true);
        setFocusable(true);
        blockedUrls = new Vector();
        this.commandQueue = commandQueue;

        allowPopups = true;
        pluginsEnabled = true;

        addBrowserListener(new BlockedUrlAdapter(this));

        // AWT listeners
        awtEventHandler = new AwtEventHandler(this, commandQueue);
        Toolkit.getDefaultToolkit().addAWTEventListener(awtEventHandler, AWTEvent.FOCUS_EVENT_MASK);

        initProxySettings();
        scrollBarsVisible = true;
        httpsDialogDisabled = false;
        httpHeadersEnabled = true;

        AppContext appCtx = AppContext.getAppContext();
        backgroundThread = findContext(appCtx);
        if (backgroundThread == null)
        {
            backgroundThread = new EventQueueThread();
            contextMap.put(appCtx, backgroundThread);
            backgroundThread.start();
        }

        SpawnSwingMozillaTask createCommand = new SpawnSwingMozillaTask(this, true, getTreeLock());
        commandQueue.runNow(createCommand);
        nativePointer = (MozillaPointer) createCommand.getResult();

        addComponentListener(new ResizeListener(this));

        tooltip = createToolTip();

        createMenuItems();

        // Add dom bridge in creation of class:
        domBridge = createDomBridge(getTreeLock());
    }

    private static DomWrapper createDomBridge(final Object lock) {
        DelegatingProxyFactory factory = new DelegatingProxyFactory();
        MozillaDomBridge domBridge = new MozillaDomBridge(lock);
        ManagedPointerManager pointerManager = new ManagedPointerManager(domBridge);
        DomServicesForNative domServices = new DomServicesForNative(pointerManager, factory);
        PointerResolver resolver = new PointerResolver(domBridge, domServices);
        DomInterfaceRegistry registry = DomInterfaceRegistry.getInstance();
        ConverterChain converters = new ConverterChain(registry.getConverters(), resolver);
        ClassNameMap classNameMap = registry.getClassNameMap();
        CallRequestBuilder requestBuilder = new CallRequestBuilder(classNameMap, converters);
        DomResultHolderFactory holderFactory = new DomResultHolderFactory(pointerManager);
        DomInvoker domInvoker = new DomInvoker();
        NameClassLookup lookup = registry.getNameClassLookup();
        ProxyMethodInvoker methodInvoker = new ProxyMethodInvoker(requestBuilder, holderFactory, domBridge, domInvoker, factory);
        DefaultProxyFactory defFactory = new DefaultProxyFactory(lookup, methodInvoker);
        factory.setDelegate(defFactory);
        return new DomWrapper(domBridge, domServices);
    }

    private final DomWrapper domBridge;

    private LinkMenuItem backItem;
    private LinkMenuItem forwardItem;
    private LinkMenuItem reloadItem;
    private LinkMenuItem stopItem;
    private LinkMenuItem backgroundImageItem;
    private LinkMenuItem printItem;
    private LinkMenuItem copyLinkTextItem;
    private LinkMenuItem copyLinkItem;
    private LinkMenuItem copyImageItem;
    private LinkMenuItem undoItem;
    private LinkMenuItem redoItem;
    private LinkMenuItem cutItem;
    private LinkMenuItem copyItem;
    private LinkMenuItem selectAllItem;

    private JPopupMenu contextMenu;

    void createMenuItems()
    {

        backItem = new LinkMenuItem(this, decodeString(""));
        backItem.addActionListener(new BackListener(this));

        forwardItem = new LinkMenuItem(this, decodeString(""));
        forwardItem.addActionListener(new ForwardListener(this));

        reloadItem = new LinkMenuItem(this, decodeString(""));
        reloadItem.addActionListener(new ReloadListener(this));

        stopItem = new LinkMenuItem(this, decodeString(""));
        stopItem.addActionListener(new StopLoadListener(this));

        backgroundImageItem = new LinkMenuItem(this, decodeString(""));
        backgroundImageItem.addActionListener(new UrlListener(this));

        printItem = new LinkMenuItem(this, decodeString(""));
        printItem.addActionListener(new SelectAllListener(this));

        copyLinkTextItem = new LinkMenuItem(this, decodeString(""));
        copyLinkTextItem.addActionListener(new CopyLinkListener(this));

        copyLinkItem = new LinkMenuItem(this, decodeString(""));
        copyLinkItem.addActionListener(new LinkScriptListener(this));

        copyImageItem = new LinkMenuItem(this, decodeString(""));
        copyImageItem.addActionListener(new OpenImageListener(this));

        undoItem = new LinkMenuItem(this, decodeString(""));
        undoItem.addActionListener(new UndoListener(this));

        redoItem = new LinkMenuItem(this, decodeString(""));
        redoItem.addActionListener(new CutListener(this));

        cutItem = new LinkMenuItem(this, decodeString(""));
        cutItem.addActionListener(new CopyListener(this));

        copyItem = new LinkMenuItem(this, decodeString(""));
        copyItem.addActionListener(new PasteListener(this));

        selectAllItem = new LinkMenuItem(this, decodeString(""));
        selectAllItem.addActionListener(new DeleteKeyListener(this));

    }

    private void clearMenuItems()
    {
        backItem = null;
        forwardItem = null;
        reloadItem = null;
        stopItem = null;
        backgroundImageItem = null;
        printItem = null;
        copyLinkTextItem = null;
        copyLinkItem = null;
        copyImageItem = null;
        undoItem = null;
        redoItem = null;
        cutItem = null;
        copyItem = null;
        selectAllItem = null;
    }

    Node findAncestor(Node node, Class target)
    {
        Node parent = null;
        Node n = node;
        while (n != null && !target.isInstance(n))
        {
            n = n.getParentNode();
        }
        if (target.isInstance(n))
        {
            parent = n;
        }
        return parent;
    }

    String parseCssUrl(String css)
    {
        String url = null;
        if (css != null
                && css.startsWith(decodeString("")) && css.endsWith("")
                && css.length() > 5)
        {
            url = css.substring(4, css.length() - 1);
        }
        return url;
    }

    void showContextMenu(Node node, long contextFlags, int x, int y)
    {
        if (contextMenu != null)
        {
            contextMenu.setVisible(false);
            contextMenu = null;
        }
        if (defaultContextMenuEnabled)
        {
            contextMenu = new JPopupMenu();
            boolean separator = false;
            if ((contextFlags & 4L) > 0L)
            {
                backItem.setEnabled(canGoBack());
                forwardItem.setEnabled(canGoForward());

                contextMenu.add(backItem);
                contextMenu.add(forwardItem);
                contextMenu.add(reloadItem);
                contextMenu.add(stopItem);
                contextMenu.addSeparator();

                boolean enableBG = false;

                Element body = null;
                Document doc = node.getOwnerDocument();
                if (doc instanceof HTMLDocument)
                {
                    HTMLDocument htmldoc = (HTMLDocument) doc;
                    HTMLElement elem = htmldoc.getBody();
                    if (elem instanceof Element)
                    {
                        body = (Element) elem;
                        if (doc instanceof DocumentView)
                        {
                            DocumentView docView = (DocumentView) doc;
                            AbstractView window = docView.getDefaultView();
                            if (window instanceof ViewCSS)
                            {
                                ViewCSS viewCss = (ViewCSS) window;
                                CSSStyleDeclaration cssStyle = viewCss.getComputedStyle(body, "");
                                if (cssStyle != null)
                                {
                                    String bgImage = parseCssUrl(cssStyle.getPropertyCSSValue(decodeString("")).getCssText());
                                    if (bgImage != null)
                                    {
                                        enableBG = true;
                                        backgroundImageItem.setLinkUrl(bgImage);
                                    }
                                }
                            }
                        }
                    }
                }
                backgroundImageItem.setEnabled(enableBG);
                contextMenu.add(backgroundImageItem);
                contextMenu.add(printItem);

                separator = true;
            }
            if ((contextFlags & 1L) > 0L)
            {
                if (separator)
                {
                    contextMenu.addSeparator();
                }
                copyLinkItem.setNode(node);
                copyLinkTextItem.setNode(node);
                contextMenu.add(copyLinkItem);
                contextMenu.add(copyLinkTextItem);
                separator = true;
            }
            if ((contextFlags & 2L) > 0L)
            {
                if (separator)
                {
                    contextMenu.addSeparator();
                }
                copyImageItem.setNode(node);
                contextMenu.add(copyImageItem);
                separator = true;
            }
            if ((contextFlags & 0x10L) > 0L)
            {
                undoItem.setEnabled(canUndo());
                contextMenu.add(undoItem);
                contextMenu.add(redoItem);
                contextMenu.add(cutItem);
                contextMenu.add(copyItem);
                contextMenu.add(selectAllItem);
            }
            awtEventHandler.ignoreNextFocusLoss();
            contextMenu.show(this, x, y);
            contextMenu.validate();
            contextMenu.repaint();
        }
    }

    public EventQueueThread getBackgroundThread()
    {
        return backgroundThread;
    }

    private EventQueueThread backgroundThread = null;
    private AwtEventHandler awtEventHandler;

    public void focusGained(FocusEvent e)
    {
    }

    public void focusLost(FocusEvent e)
    {
    }

    private boolean isDescendant(java.awt.Component c)
    {
        boolean descendant = false;
        if (c != null)
        {
            Component parent = c.getParent();
            while (parent != null && parent != this)
            {
                parent = parent.getParent();
            }
            if (parent == this)
            {
                descendant = true;
            }
        }
        return descendant;
    }

    public boolean focusNextComponent()
    {
        boolean focusChangeSuccessful = false;
        Container focusRoot = getFocusCycleRootAncestor();
        if (focusRoot != null)
        {
            FocusTraversalPolicy policy = focusRoot.getFocusTraversalPolicy();
            Component next = policy.getComponentAfter(focusRoot, this);
            while (isDescendant(next))
            {
                next = policy.getComponentAfter(focusRoot, next);
            }
            if (next != null)
            {
                focusChangeSuccessful = true;
                next.requestFocus();
            }
        }
        return focusChangeSuccessful;
    }

    public boolean focusPreviousComponent2()
    {
    	boolean focusChangeSuccessful = false;
    	Container focusRoot = getFocusCycleRootAncestor();
    	if (focusRoot != null)
    	{
    		KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent(this);
    		focusChangeSuccessful = true;
    	}
    	return focusChangeSuccessful;
    }

    public void disableFocusTraversal()
    {
        if (!destroyed)
            commandQueue.runNow(new FocusBrowserControl(this, false));
    }

    public void enableFocusTraversal()
    {
        if (!destroyed)
            commandQueue.runNow(new FocusBrowserControl(this, true));
    }

    public void postCommand(CanvasTask task)
    {
        commandQueue.runNow(task);
    }

    public void removeCommand(CanvasTask task)
    {
        commandQueue.runDeferred(task);
    }

    protected void finalize() throws Throwable
    {
        shutdownNative();

        super.finalize();
    }

    public MozillaPointer getNativePointer()
    {
        return isDestroyed() ? nullPointer : nativePointer;
    }

    public String getCompanyName()
    {
        return decodeString("");
    }

    public String getVersion()
    {
        return BrowserFactory.getVersion();
    }

    public String getMelraLixVersion()
    {

        return new StringBuffer().append(decodeString("")).append(getMozillaVersion()).append("\n").append(decodeString("")).append(
                getVersion()).append("\n").toString();
    }

    public String getProductName()
    {
        return decodeString("");
    }

    public String getBrowserType()
    {
        return decodeString("");
    }

    public void loadURL(String url)
    {
        commandQueue.runNow(new UrlLoadTask(this, url));
    }

    public void stopLoad()
    {
        commandQueue.runNow(new StopLoadTask(this));
    }

    public boolean canGoBack()
    {
        CanGoBackControl cgbc1 = new CanGoBackControl(this);
        commandQueue.runNow(cgbc1);
        return ((Boolean) cgbc1.getResult()).booleanValue();
    }

    public boolean canGoForward()
    {
        CanGoForwardControl cgfc1 = new CanGoForwardControl(this);
        commandQueue.runNow(cgfc1);
        return ((Boolean) cgfc1.getResult()).booleanValue();
    }

    public void goBack()
    {
        commandQueue.runNow(new GoBackTask(this));
    }

    public void goForward()
    {
        commandQueue.runNow(new GoForwardTask(this));
    }

    public void reload(int reloadType)
    {
        commandQueue.runNow(new ReloadTask(this, reloadType));
    }

    public String getTitle()
    {
        GetTitleControl tc1 = new GetTitleControl(this);
        commandQueue.runNow(tc1);
        return (String) tc1.getResult();
    }

    public String getURL()
    {
        return currentUrl;
    }

    public void copy()
    {
        commandQueue.runNow(new CopyTask(this));
    }

    public void selectAll()
    {
        commandQueue.runNow(new SelectAllTask(this));
    }

    public void cut()
    {
        commandQueue.runNow(new CutTask(this));
    }

    public void undo()
    {
        NativeMozillaLibrary.undoOnFocused(getNativePointer());
    }

    public void redo()
    {
        NativeMozillaLibrary.redoOnFocused(getNativePointer());
    }

    public boolean canUndo()
    {
        return NativeMozillaLibrary.canDoUndoOnFocused(getNativePointer(), getTreeLock(), SwingUtilities.isEventDispatchThread());
    }

    public boolean canRedo()
    {
        return NativeMozillaLibrary.canDoRedoOnFocused(getNativePointer(), getTreeLock(), SwingUtilities.isEventDispatchThread());
    }

    public void loadHTML(byte[] bytes, String baseDir)
    {
        try
        {
            loadHTML(new String(bytes), baseDir);
        }
        catch (Exception e)
        {
        }
    }

    public void loadHTML(InputStream is, String baseDir)
    {
        try
        {
            byte[] bytes = is.readAllBytes();
            loadHTML(bytes, baseDir);
        }
        catch (Exception e)
        {
        }
    }

    public void loadHTML(String html, String baseDir)
    {
        commandQueue.runNow(new LoadHtmlTask(this, html, baseDir));
        currentUrl = decodeString("");
    }

    private PrinterJob createPrinterJob()
    {
        return PrinterJob.getPrinterJob();
    }

    public void print(int options)
    {
        print(options, createPrinterJob());
    }

    public void print(int options, PrinterJob printJob)
    {
        PrintListener listener = new PrintListener(this);
        PrintOptions printOptions = new PrintOptions(options);
        PrintRunner runner = new PrintRunner(printOptions, printerMargins, printJob, getPrintRequestAttributeSet(), listener);
        runner.execute();
    }

    public void enableCookies()
    {
        setCookieMode(0);
    }

    public void disableCookies()
    {
        setCookieMode(2);
    }

    public boolean isCookiesEnabled()
    {
        return !(getCookieMode() == 2);
    }

    public PrintRequestAttributeSet getPrintRequestAttributeSet()
    {
        return printAttributes;
    }

    public void setPrintRequestAttributeSet(PrintRequestAttributeSet printRequestAttributeSet)
    {
        if (printRequestAttributeSet == null)
        {
            this.printAttributes = null;
            return;
        }
        this.printAttributes = AttributeSetUtilities.synchronizedView(
                new HashPrintRequestAttributeSet(printRequestAttributeSet));
    }

    private volatile PrintRequestAttributeSet printAttributes = null;

    public IHistory getHistory()
    {
        HistoryPointer ptr = NativeMozillaLibrary.getHistory(getNativePointer(), getTreeLock(), SwingUtilities.isEventDispatchThread());
        return (ptr == null || ptr.isNull()) ? null : new BrowserHistory(ptr, getTreeLock());
    }

    protected void initProxySettings()
    {
        for (int i = 0; i < 6; i++)
        {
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

    public void enableProxy()
    {
        commandQueue.runNow(new ProxyModeTask(this, 1));
        proxyEnabled = true;
    }

    public void disableProxy()
    {
        commandQueue.runNow(new ProxyModeTask(this, 3));
        proxyEnabled = false;
    }

    public boolean isProxyEnabled()
    {
        return this.proxyEnabled;
    }

    public ProxySetting getProxyProtocol(int protocol)
    {
        ProxySetting setting = null;
        switch (protocol)
        {
        case 1:
            setting = new ProxySetting(proxySettings[1]);
            break;
        case 2:
            setting = new ProxySetting(proxySettings[0]);
            break;
        case 4:
            setting = new ProxySetting(proxySettings[2]);
            break;
        case 8:
            setting = new ProxySetting(proxySettings[3]);
            break;
        case 16:
            setting = new ProxySetting(proxySettings[4]);
            break;
        default:
            setting = new ProxySetting(proxySettings[5]);
        }
        return setting;
    }

    public void setProxyProtocol(ProxySetting setting)
    {
        switch (setting.getProtocol())
        {
        case 1:
            proxySettings[1] = new ProxySetting(setting);
            break;
        case 2:
            proxySettings[0] = new ProxySetting(setting);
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
            for (int i = 0; i < 6; i++)
            {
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
            break;
        }
        commandQueue.runNow(new SetProxySettingsTask(this, setting));
    }

    public String getProxyBypasses()
    {
        GetProxyBypassesTask pbc = new GetProxyBypassesTask(this);
        commandQueue.runNow(pbc);
        return (String) pbc.getResult();
    }

    public void setProxyBypasses(String bypasses)
    {
        commandQueue.runNow(new SetProxyBypassesTask(this, bypasses));
    }

    public void autoconfigureProxy(String proxyAutoConfigUrl)
    {
        commandQueue.runNow(new AutoProxyTask(this, proxyAutoConfigUrl));
    }

    private boolean javascriptEnabled;

    public void setJavascriptEnabled(boolean javascriptEnabled)
    {
        this.javascriptEnabled = javascriptEnabled;
        commandQueue.runNow(new SetJavascriptEnabledTask(this, javascriptEnabled));
    }

    public boolean getJavascriptEnabled()
    {
        return javascriptEnabled;
    }

    Dimension preferredSize = new Dimension(200, 200);

    public Dimension getPreferredSize()
    {
        return preferredSize;
    }

    public void setPreferredSize(int x, int y)
    {
        preferredSize = new Dimension(x, y);
    }

    public IDocument getDocument()
    {
        GetDocumentControl doc = new GetDocumentControl(this);
        commandQueue.runNow(doc);
        DocumentPointer ptr = (DocumentPointer) doc.getResult();
        return new ServerDocument(ptr, commandQueue, this);
    }

    private final BrowserListenerList browserListeners = new BrowserListenerList();

    public void addBrowserListener(BrowserListener listener)
    {
        browserListeners.add(listener);
    }

    public void removeBrowserListener(BrowserListener listener)
    {
        browserListeners.remove(listener);
    }

    private final JavascriptListenerList javascriptListeners = new JavascriptListenerList();

    public void addJavascriptListener(JavascriptListener listener)
    {
        javascriptListeners.add(listener);
    }

    public void removeJavascriptListener(JavascriptListener listener)
    {
        javascriptListeners.remove(listener);
    }

    final WindowListenerList windowListeners = new WindowListenerList();

    public void addWindowListener(WindowListener listener)
    {
        windowListeners.add(listener);
    }

    public void removeWindowListener(WindowListener listener)
    {
        windowListeners.remove(listener);
    }

    private final NetworkListenerList networkListeners = new NetworkListenerList();

    public void addNetworkListener(NetworkListener listener)
    {
        networkListeners.add(listener);
    }

    public void removeNetworkListener(NetworkListener listener)
    {
        networkListeners.remove(listener);
    }

    private final MouseListenerList mouseListeners = new MouseListenerList();

    public void addMouseListener(MouseListener listener)
    {
        mouseListeners.add(listener);
    }

    public void removeMouseListener(MouseListener listener)
    {
        mouseListeners.remove(listener);
    }

    private final KeyListenerList keyListeners = new KeyListenerList();

    public void addKeyListener(KeyListener listener)
    {
        keyListeners.add(listener);
    }

    public void removeKeyListener(KeyListener listener)
    {
        keyListeners.remove(listener);
    }

    private final ContentListenerList contentListeners = new ContentListenerList();

    private final PromptListenerList promptListeners = new PromptListenerList();

    /**
     * Add a PromptListener.
     *
     * @param promptListener Class to add.
     */

    public void addPromptListener(PromptListener promptListener)
    {
        promptListeners.add(promptListener);
    }

    /**
     * Remove a prompt listener.
     *
     * @param promptListener Class to be removed.
     */

    public void removePromptListener(PromptListener promptListener)
    {
        promptListeners.remove(promptListener);
    }

    // made on first use: its thread runs until the listeners are cleared
    private AppletEventDispatcher appletListeners;

    public void addAppletListener(AppletListener listener)
    {
        getAppletListeners().addListener(listener);
    }

    public void removeAppletListener(AppletListener listener)
    {
        getAppletListeners().removeListener(listener);
    }

    /**
     * Where the applet plug-ins on this canvas send their applets: to its applet listeners.
     */
    public AppletEventTarget getAppletHost()
    {
        return getAppletListeners();
    }

    private synchronized AppletEventDispatcher getAppletListeners()
    {
        if (appletListeners == null)
            appletListeners = new AppletEventDispatcher();
        return appletListeners;
    }

    private final ProtocolListenerList protocolListeners = new ProtocolListenerList();

    /**
     * Register a protocol listener to dispatch events.
     *
     * @param protocol protocol to hook
     * @param listener The listener to add.
     */

    public void registerProtocol(String protocol, ProtocolListener listener)
    {
        protocolListeners.register(protocol, listener);
        NativeMozillaLibrary.registerProtocol(getNativePointer(), protocol);
    }

    /**
     * Inform the backend that a protocol has started.
     *
     * @param pointer Marshalled pointer to the correct channel.
     * @param url     URL of the protocol request
     */

    public void startProtocol(ChannelPointer pointer, String url)
    {
        NativeMozillaLibrary.protocolOnStart(getNativePointer(), pointer, url);
    }

    /**
     * Inform the backend that a protocol request has stopped.
     *
     * @param protocolResultCode The result of the protocol event
     * @param pointer            Marshalled pointer to the correct channel.
     */

    public void stopProtocol(int protocolResultCode, ChannelPointer pointer)
    {
        NativeMozillaLibrary.protocolOnStop(getNativePointer(), pointer, protocolResultCode);
    }

    /**
     * Send protocol data to the backend.
     *
     * @param data    Data to send to the backend.
     * @param pointer Marshalled pointer to the correct channel.
     */

    public void sendProtocolData(byte[] data, ChannelPointer pointer)
    {
        NativeMozillaLibrary.protocolOnData(getNativePointer(), pointer, data);
    }

    void dispatchProtocol(ProtocolEvent pe)
    {
    	String defaultProtocol = "";
        String url = pe.getURL();
        String protocol = url.substring(0, url.indexOf(58));
        protocolListeners.dispatch(protocol, pe);
    }

    private final BadCertificateListenerList badCertificateListeners = new BadCertificateListenerList();

    public void addBadCertificateListener(BadCertificateListener listener)
    {
        badCertificateListeners.add(listener);
    }

    public void removeBadCertificateListener(BadCertificateListener listener)
    {
        badCertificateListeners.remove(listener);
    }

    public void saveToFile(String fileName)
    {
        File oldFile = new File(fileName);
        if (oldFile.exists())
        {
            oldFile.delete();
        }
        commandQueue.runNow(new SaveToFileTask(this, fileName));
    }

    public boolean findInPage(String strInput, boolean caseSensitive, boolean wholeWord, boolean searchBackward)
    {
        FindInPageControl ftc = new FindInPageControl(this, strInput, caseSensitive, searchBackward, wholeWord);
        commandQueue.runNow(ftc);
        if (((Integer) ftc.getResult()).intValue() == 1)
            return true;
        else
            return false;
    }

    private boolean htmlEditingMode = false;

    public void setHTMLEditingMode(boolean HTMLEditingMode)
    {
        htmlEditingMode = HTMLEditingMode;
        commandQueue.runNow(new SwitchEditingModeTask(this, HTMLEditingMode));
    }

    //Cookie mode based on Mozilla cookie mode values
    public void setCookieMode(int mode)
    {
        commandQueue.runNow(new SetCookieModeTask(this, mode));
    }

    public int getCookieMode()
    {
        GetCookieModeControl cmc = new GetCookieModeControl(this);
        commandQueue.runNow(cmc);
        return ((Integer) cmc.getResult()).intValue();
    }

    private void clearListeners()
    {
        browserListeners.clear();
        networkListeners.clear();
        windowListeners.clear();
        javascriptListeners.clear();
        mouseListeners.clear();
        keyListeners.clear();
        contentListeners.clear();
        promptListeners.clear();
        protocolListeners.clear();
        badCertificateListeners.clear();
        synchronized (this)
        {
            if (appletListeners != null)
                appletListeners.dispose();
            appletListeners = null;
        }
    }

    short fireBadCertificate(BadCertificateEvent evt)
    {
        if (httpsDialogDisabled)
        {
            evt.setAction((short) 1);
        }
        badCertificateListeners.dispatch(new BadCertificateNotifier(badCertificateListeners), evt);
        return evt.getAction();
    }

    boolean firePrompt(PromptEvent evt)
    {
        promptListeners.dispatch(new PromptNotifier(promptListeners), evt);
        if (!evt.getBlockPromptDialog())
        {
            new PromptDialog().showPrompt(evt);
        }
        return evt.getBlockPromptDialog();
    }

    boolean fireBrowserLoad(BrowserEvent evt)
    {
        browserListeners.dispatch(new BrowserLoadNotifier(browserListeners), evt);
        return evt.getBlockLoad();
    }

    void fireLocationChanged(BrowserEvent evt)
    {
        currentUrl = evt.getURL();
        browserListeners.dispatch(new LocationChangedNotifier(browserListeners), evt);
    }

    void fireLoadFinished(BrowserEvent evt)
    {
        browserListeners.dispatch(new LoadFinishedNotifier(browserListeners), evt);
    }

    void fireLoadProgress(BrowserEvent evt)
    {
        browserListeners.dispatch(new LoadProgressNotifier(browserListeners), evt);
    }

    void fireStatusChanged(BrowserEvent evt)
    {
        browserListeners.dispatch(new StatusChangedNotifier(browserListeners), evt);
    }

    void fireTitleChanged(BrowserEvent evt)
    {
        browserListeners.dispatch(new TitleChangedNotifier(browserListeners), evt);
    }

    void fireLoadError(BrowserEvent evt)
    {
        browserListeners.dispatch(new LoadErrorNotifier(browserListeners), evt);
    }

    void fireJavascriptStart(JavascriptEvent evt)
    {
        javascriptListeners.dispatch(new JavascriptStartNotifier(javascriptListeners), evt);
    }

    void fireJavascriptEnd(JavascriptEvent evt)
    {
        javascriptListeners.dispatch(new JavascriptEndNotifier(javascriptListeners), evt);
    }

    void fireNetworkStart(NetworkEvent evt)
    {
        networkListeners.dispatch(new NetworkStartNotifier(networkListeners), evt);
    }

    void fireNetworkReset(NetworkEvent evt)
    {
        pendingDocuments.clear();
        networkListeners.dispatch(new NetworkResetNotifier(networkListeners), evt);
    }

    void fireNetworkEnd(NetworkEvent evt)
    {
        networkListeners.dispatch(new NetworkEndNotifier(networkListeners), evt);
        if (htmlEditingMode)
        {
            commandQueue.runNow(new SwitchEditingModeTask(this, true));
        }
    }

    void fireNetworkRedirect(NetworkEvent evt)
    {
        networkListeners.dispatch(new NetworkRedirectNotifier(networkListeners), evt);
    }

    void fireNetworkError(NetworkEvent evt)
    {
        networkListeners.dispatch(new NetworkErrorNotifier(networkListeners), evt);
    }

    void fireNetworkProgress(NetworkEvent evt)
    {
        networkListeners.dispatch(new NetworkProgressNotifier(networkListeners), evt);
    }

    void fireKeyDown(KeyEvent evt)
    {
        keyListeners.dispatch(new KeyDownNotifier(keyListeners), evt);
    }

    void fireKeyUp(KeyEvent evt)
    {
        keyListeners.dispatch(new KeyUpNotifier(keyListeners), evt);
    }

    void fireKeyPress(KeyEvent evt)
    {
        keyListeners.dispatch(new KeyPressNotifier(keyListeners), evt);
    }

    void fireMouseDown(MouseEvent evt)
    {
        mouseListeners.dispatch(new MouseDownNotifier(mouseListeners), evt);
    }

    void fireMouseUp(MouseEvent evt)
    {
        mouseListeners.dispatch(new MouseUpNotifier(mouseListeners), evt);
    }

    void fireMouseClick(MouseEvent evt)
    {
        mouseListeners.dispatch(new MouseClickNotifier(mouseListeners), evt);
    }

    void fireMouseMove(MouseEvent evt)
    {
        mouseListeners.dispatch(new MouseMoveNotifier(mouseListeners), evt);
    }

    void fireMouseOut(MouseEvent evt)
    {
        mouseListeners.dispatch(new MouseMoveNotifier(mouseListeners), evt);
    }

    void fireWindowOpen(WindowEvent evt)
    {
        windowListeners.dispatch(new WindowOpenNotifier(windowListeners), evt);
    }

    void fireWindowClose(WindowEvent evt)
    {
        windowListeners.dispatch(new WindowCloseNotifier(windowListeners), evt);
    }

    void fireWindowFocus(WindowEvent evt)
    {
        windowListeners.dispatch(new WindowFocusNotifier(windowListeners), evt);
    }

    void fireContentLoaded(ContentEvent evt)
    {
        contentListeners.dispatch(new ContentLoadedNotifier(contentListeners), evt);
    }

    void fireContentUnloaded(ContentEvent evt)
    {
        contentListeners.dispatch(new ContentUnloadedNotifier(contentListeners), evt);
    }

    void fireContentChanged(ContentEvent evt)
    {
        contentListeners.dispatch(new ContentChangedNotifier(contentListeners), evt);
    }

    void fireContentRemoved(ContentEvent evt)
    {
        contentListeners.dispatch(new ContentRemovedNotifier(contentListeners), evt);
    }

    void fireContentAdded(ContentEvent evt)
    {
        contentListeners.dispatch(new ContentAddedNotifier(contentListeners), evt);
    }

    void fireNetworkDone(NetworkEvent evt)
    {
        networkListeners.dispatch(new NetworkDoneNotifier(networkListeners), evt);
    }

    public void allowPopups(boolean allowPopups)
    {
        this.allowPopups = allowPopups;
    }

    public boolean getAllowPopups()
    {
        return this.allowPopups;
    }

    public void enableDefaultContextMenu(boolean isEnabled)
    {
        this.defaultContextMenuEnabled = isEnabled;
    }

    public boolean getDefaultContextMenuStatus()
    {
        return defaultContextMenuEnabled;
    }

    public boolean getHTMLEditingMode()
    {
        return NativeMozillaLibrary.getHTMLEditingMode(getNativePointer(), getTreeLock(), SwingUtilities.isEventDispatchThread());
    }

    public boolean getPopupParentWindow()
    {
        return NativeMozillaLibrary.getPopupParentWindow(getNativePointer(), getTreeLock(), SwingUtilities.isEventDispatchThread());
    }

    private boolean scrollBarsVisible;

    public boolean isScrollBarsVisible()
    {
        return scrollBarsVisible;
    }

    public void loadURL(int flags, String url, byte[] postData, String headers, String referrer)
    {
        commandQueue.runNow(new PostDataTask(browserContext, this,
                flags,
                url == null ? "" : url,
                postData == null ? new byte[0] : postData,
                headers == null ? "" : headers,
                referrer == null ? "" : referrer));
    }

    public void paste()
    {
        commandQueue.runNow(new PasteTask(this));
    }

    public int printPreview()
    {
        printPreviewHandler.close();
        return 0;
    }

    public IBrowserCanvas printPreviewInNewWindow(boolean multipleSheets)
    {
        return printPreviewHandler.createBrowser(multipleSheets);
    }

    private static final double defaultMargin = 15.0;

    private volatile Margins printerMargins = new Margins(defaultMargin);

    public void setPrinterMargin(int top, int bottom, int left, int right)
    {
        printerMargins = new Margins(top, bottom, left, right);
    }

    public void setPrintBackground(boolean enabled)
    {
        setPrefProperty(decodeString(""), enabled);
        setPrefProperty(decodeString(""), enabled);
    }

    /**
     * Returns the top margin for the current canvas.
     *
     * @return int current setting.
     */

    public int getPrinterMarginTop()
    {
        return printerMargins.getRoundedTop();
    }

    /**
     * Returns the bottom margin for the current canvas.
     *
     * @return int current setting.
     */

    public int getPrinterMarginBottom()
    {
        return printerMargins.getRoundedBottom();
    }

    /**
     * Returns the left margin for the current canvas.
     *
     * @return int current setting.
     */

    public int getPrinterMarginLeft()
    {
        return printerMargins.getRoundedLeft();
    }

    /**
     * Returns the right margin for the current canvas.
     *
     * @return int current setting.
     */

    public int getPrinterMarginRight()
    {
        return printerMargins.getRoundedRight();
    }

    public void setPopupParentWindow(boolean value)
    {
        NativeMozillaLibrary.setPopupParentWindow(getNativePointer(), value);
    }

    public void showScrollBars(boolean show)
    {
        scrollBarsVisible = show;
        commandQueue.runNow(new SetShowScrollBars(this, show));
    }

    public String getMozillaVersion()
    {
        return NativeMozillaLibrary.getMozillaVersion(getTreeLock(), SwingUtilities.isEventDispatchThread());
    }

    public void setPrefProperty(String name, boolean value)
    {
        if (decodeString("").equalsIgnoreCase(name) ||
                decodeString("").equalsIgnoreCase(name))
        {
            return;
        }
        if (decodeString("").equalsIgnoreCase(name))
        {
            name = decodeString("");
        }
        commandQueue.runNow(new SetPrefBooleanTask(this, name, value));
    }

    public void setPrefProperty(String name, int value)
    {
        commandQueue.runNow(new SetPrefIntTask(this, name, value));
    }

    public void setPrefProperty(String name, String value)
    {
        commandQueue.runNow(new SetPrefStringTask(this, name, value));
    }

    public String makeImageUrl(BufferedImage bufImage)
    {
        int id = imageCache.size();
        imageCache.put(new Integer(id), bufImage);
        commandQueue.runNow(new MakeImageUrlTask(this, id, bufImage));
        return Integer.toString(id);
    }

    public void executeScript(String script)
    {
        commandQueue.runNow(new ExecuteScriptTask(this, script));
    }

    public ScrollBarInfo getScrollBarInfo()
    {
        GetScrollBars sbic1 = new GetScrollBars(this);
        commandQueue.runNow(sbic1);
        return (ScrollBarInfo) sbic1.getResult();
    }

    public void scrollToY(int y)
    {
        commandQueue.runNow(new ScrollToY(this, y));
    }

    public void scrollToX(int x)
    {
        commandQueue.runNow(new ScrollToX(this, x));
    }

    /**
     * Calls loadURL with the given POST content.
     *
     * @param url         URL to POST to
     * @param postContent Content to POST.
     */

    public void httpPOST(String url, String postContent)
    {
        try
        {
            loadURL(0, url, postContent.getBytes(), "",
                    decodeString(""));
        }
        catch (Exception err)
        {
        }
    }

    /**
     * @param url         The URL to send the POST to.
     * @param file        The file to post.
     * @param contentType The content type of the file being sent
     */

    public void httpPOST(String url, File file, String contentType)
    {
        httpPOST(url, file, contentType, "");
    }

    /**
     * @param url             The URL to send the POST to.
     * @param file            The file to post.
     * @param contentType     The content type of the file being sent
     * @param extraFormFields Any extra form fields
     */

    public void httpPOST(String url, File file, String contentType, String extraFormFields)
    {
        try
        {
            String crlf = decodeString("");
            String clrf2 = new String();
            if (extraFormFields.length() != 0)
            {
                clrf2 += decodeString("") + crlf;
                clrf2 += decodeString("");
                clrf2 += extraFormFields;
            }
            clrf2 += decodeString("") + crlf;
            clrf2 += decodeString("");
            clrf2 += contentType;
            clrf2 += decodeString("") + file.getName() + decodeString("");
            clrf2 += decodeString("");
            byte[] clrfbuffer = clrf2.getBytes(decodeString(""));
            FileInputStream fis = new FileInputStream(file);
            BufferedInputStream bufist = new BufferedInputStream(fis);
            int len = bufist.available();
            DataInputStream datais = new DataInputStream(bufist);
            byte[] data = new byte[len];
            datais.readFully(data);
            datais.close();
            bufist.close();
            fis.close();
            String closeTag = decodeString("");
            int len2 = len + clrfbuffer.length + closeTag.length();
            byte[] postcontent = new byte[len2];
            for (int i = 0; i < clrfbuffer.length; i++)
            {
                postcontent[i] = clrfbuffer[i];
            }
            int tempCount = 0;
            for (int i = clrfbuffer.length; i < len2 - closeTag.length(); i++)
            {
                postcontent[i] = data[tempCount];
                tempCount++;
            }
            tempCount = 0;
            byte[] closeTagBuffer = closeTag.getBytes(decodeString(""));
            for (int i = len + clrfbuffer.length; i < len2; i++)
            {
                postcontent[i] = closeTagBuffer[tempCount];
                tempCount++;
            }
            String requestMethodHeader = decodeString("");
            String completeHttpHeader = requestMethodHeader + crlf;
            loadURL(0, url, postcontent, "", completeHttpHeader);

        }
        catch (Exception err)
        {
        }
    }

    public boolean getBoolPrefProperty(String name)
    {
        GetBoolPrefTask gbpc = new GetBoolPrefTask(this, name);
        commandQueue.runNow(gbpc);
        return ((Integer) gbpc.getResult()).intValue() == 1 ? true : false;
    }

    public int getIntPrefProperty(String name)
    {
        GetIntPrefTask gipc = new GetIntPrefTask(this, name);
        commandQueue.runNow(gipc);
        return ((Integer) gipc.getResult()).intValue();
    }

    public String getStringPrefProperty(String name)
    {
        GetStringPrefTask gspc = new GetStringPrefTask(this, name);
        commandQueue.runNow(gspc);
        return (String) gspc.getResult();
    }

    public boolean isCacheDisabled()
    {
        return !getBoolPrefProperty(decodeString(""));
    }

    private Vector blockedUrls = new Vector();

    public void addBlockedURL(String URL)
    {
        blockedUrls.add(URL);
    }

    private Runnable createShutdownTask()
    {
        return new CanvasRefreshTask(this);
    }

    void shutdownNative()
    {
        NativeMozillaLibrary.runOnMozillaThread(createShutdownTask());
    }

    void shutdownNativeSynchronously()
    {
        NativeMozillaLibrary.runOnMozillaThreadSynchronously(createShutdownTask(), getComponent().getTreeLock(), SwingUtilities.isEventDispatchThread());
    }

    private void destroyCanvas()
    {
        if (!isDestroyed())
        {
            Container parent = this.getParent();
            if (parent != null)
            {
                parent.remove(this);
            }
            setDestroyed(true);

            clearListeners();
            pendingDocuments.removeAllElements();

            NativeMozillaLibrary.destroyNativeBrowserInstance(nativePointer, getTreeLock(), SwingUtilities.isEventDispatchThread());
            BrowserFactory.disposeCanvas(this);
            Toolkit.getDefaultToolkit().removeAWTEventListener(awtEventHandler);
            awtEventHandler = null;
            tooltip.setComponent(null);
            clearMenuItems();
            removeAll();
            tooltip = null;
            SwingUtilities.invokeLater(new GarbageCollectTask(this));
        }
    }

    public String getSelectedText()
    {
        CanvasTask gstc = new GetSelectedTextTask(this, this);
        commandQueue.runNow(gstc);
        return (String) gstc.getResult();
    }

    public void removeBlockedURL(String URL)
    {
        for (int i = 0; i < blockedUrls.size(); i++)
        {
            if (URL.equals(blockedUrls.elementAt(i)))
            {
                blockedUrls.remove(blockedUrls.elementAt(i));
                return;
            }
        }
    }

    public void highlightSelectedText(Color highlightColor)
    {
        IDocument doc = getDocument();
        if (doc != null)
        {
            IRange range = doc.getSelectionAsRange();
            if (range != null)
            {
                IElement span = doc.createElement(decodeString(""));
                String colorString = Integer.toHexString(highlightColor.getRGB());
                if (colorString.length() > 6)
                {
                    colorString = colorString.substring(2, colorString.length());
                }
                String colorHTML = "" + colorString.toUpperCase();
                span.setAttribute(decodeString(""), decodeString("") + colorHTML, 0L);
                range.surroundContents(span);
            }
        }
    }

    public void disableCache()
    {
        setPrefProperty(decodeString(""), false);
        setPrefProperty(decodeString(""), false);
    }

    public void enableCache()
    {
        setPrefProperty(decodeString(""), true);
        setPrefProperty(decodeString(""), true);
    }

    public String executeScriptWithReturn(String script)
    {
        ExecuteScriptWithRet ec1 = new ExecuteScriptWithRet(this, script);
        commandQueue.runNow(ec1);
        return (String) ec1.getResult();
    }

    protected Vector pendingDocuments = new Vector();

    public void addDocument(IDocument doc)
    {
        pendingDocuments.add(doc);
    }

    void removeDocument(IDocument doc)
    {
        pendingDocuments.remove(doc);
    }

    ServerDocument findDocument(int iPointer)
    {
        return findDocument(NativeMozillaCallbacks.wrapDocumentPointer(iPointer));
    }

    ServerDocument findDocument(DocumentPointer ptr)
    {
        ServerDocument doc;
        for (Iterator it = pendingDocuments.iterator(); it.hasNext();)
        {
            doc = (ServerDocument) it.next();
            if (ptr.equals(doc.getPointer()))
            {
                return doc;
            }
        }
        return null;
    }

    public void setProxyAuthentication(String username, String password)
    {
        commandQueue.runNow(new ProxyAuth(this, username, password));
    }

    public String getCookie(String URLIn)
    {
        String URL = URLIn;
        if (URLIn == null || URLIn.equals(decodeString("")))
            URL = decodeString("");
        GetCookieTask getCookieCommand = new GetCookieTask(this, URL);
        commandQueue.runNow(getCookieCommand);
        return (String) getCookieCommand.getResult();
    }

    public void setCookie(String URLIn, String cookieStringIn)
    {

        if (cookieStringIn != null)
        {
            commandQueue.runNow(new DeferredLoadTask(browserContext, this, URLIn, cookieStringIn));
        }
    }

    public String getCookie()
    {
        return getCookie(getURL());
    }

    public void setCookie(String cookieString)
    {
        setCookie(getURL(), cookieString);
    }

    public void insertHTML(String html)
    {
        commandQueue.runNow(new InsertHtmlTask(this, html));
    }

    public int savePageToBitmapImage(String filename, boolean drawAllFrames)
    {
        BufferedImage bufImage = saveToBufferedImage(drawAllFrames, false);
        try
        {
            ImageIO.write(bufImage, decodeString(""), new File(filename));
        }
        catch (IOException ioe)
        {
        }
        return 0;
    }

    public BufferedImage saveToBufferedImage(boolean drawAllFrames, boolean forceAliasAll)
    {
        BufferedImage temp = NativeMozillaLibrary.savePageToBufferedImage(getNativePointer(), drawAllFrames, forceAliasAll, getTreeLock(), SwingUtilities.isEventDispatchThread());
        SwingUtilities.invokeLater(new InvalidateTask(this));
        return temp;
    }

    public void sendKeyPressToElement(int keyCode, int modifiers)
    {
        SendKeyTask skec = new SendKeyTask(this, keyCode, modifiers);
        commandQueue.runNow(skec);
    }

    public void deleteCookies()
    {
        DeleteAllCookiesTask dcc1 = new DeleteAllCookiesTask(this, this);
        commandQueue.runNow(dcc1);
    }

    public synchronized boolean isDestroyed()
    {
        return destroyed;
    }

    public synchronized void setDestroyed(boolean destroyed)
    {
        this.destroyed = destroyed;
    }

    private boolean destroyed = false;

    private final PrintPreviewHandler printPreviewHandler = new PrintPreviewHandler(this);

    private final SwingWindowManager swingWindowManager = new SwingWindowManager(this);

    /**
     * Registers a new handler for Swing windows.
     *
     * @param window the new window
     */

    public void addSwingWindow(SwingWindow window)
    {
        swingWindowManager.setWindow(window);
    }

    public void decreaseTextZoom()
    {
        NativeMozillaLibrary.textZoom(getNativePointer(), false);
    }

    public void increaseTextZoom()
    {
        NativeMozillaLibrary.textZoom(getNativePointer(), true);
    }

    public IZoomService getZoomService()
    {
        return new FullZoomService(this);
    }

    private static String decodeString(final String string)
    {
        final char[] array = string.toCharArray();
        for (int counter = 0, length = array.length; counter < length; counter++)
        {
            int key;
            switch (counter % 5)
            {
            case 0:
                key = 49;
                break;
            case 1:
                key = 100;
                break;
            case 2:
                key = 85;
                break;
            case 3:
                key = 36;
                break;
            default:
                key = 105;
                break;
            }
            array[counter] ^= key;
        }
        return new String(array);
    }

    static final String defaultArgs = "";
    static final String defaultOptions = "";
    static final String defaultValue = "";

    public IOptionsService getOptionsService()
    {
        return optionsService;
    }

    private void importCaCertificate(X509Certificate cert)
    {
        try
        {
            NativeMozillaLibrary.importCertificateAuthorityCertificate(cert.getEncoded());
        }
        catch (CertificateEncodingException e)
        {
            final String msg = decodeString("");
            IllegalArgumentException exception = new IllegalArgumentException(msg);
            exception.initCause(e);
            throw exception;
        }
    }

    private void importPkcs12(File pkcs12file, String password)
    {
        NativeMozillaLibrary.importPkcs12File(pkcs12file.getAbsolutePath(), password);
    }

    private final ICertificateService certificateService = new CertificateServiceImpl(this);

    public ICertificateService getCertificateService()
    {
        return certificateService;
    }

    RenderingOptimization renderingOptimization = new RenderingOptimization();
    private boolean antiAliasing = renderingOptimization.isAntiAliasing();
    private int textAntiAliasing = renderingOptimization.getTextAntiAliasing();
    private boolean windowlessFlashSmoothScrolling = renderingOptimization.isWindowlessFlashSmoothScrolling();
    private int antiAliasTextThreshold = renderingOptimization.getAntiAliasTextAutoThreshold();

    public boolean isAntiAliasing()
    {
        return antiAliasing;
    }

    public int getTextAntiAliasing()
    {
        return textAntiAliasing;
    }

    // the size from which text is anti-aliased in mode 1 (005's SwingSetFont)
    public int getAntiAliasTextThreshold()
    {
        return antiAliasTextThreshold;
    }

    public boolean isWindowlessFlashSmoothScrolling()
    {
        return windowlessFlashSmoothScrolling;
    }

    private boolean isTextAntiAliasedAt(double scale)
    {
        final int mode = getTextAntiAliasing();
        final boolean result;
        switch (mode)
        {
        case 0:
            result = false;
            break;
        case 1:
            result = scale >= antiAliasTextThreshold;
            break;
        case 2:
            result = true;
            break;
        default:
            throw new IllegalStateException(new StringBuffer()
                    .append(decodeString("")).append(mode)
                    .append("").toString());
        }
        return result;
    }

    private final DoubleFilter getDrawHandlerField()
    {
        return drawHandler;
    }

    public DoubleFilter getDrawHandler()
    {
        return drawHandler;
    }

    public DrawState createDrawState()
    {
        return new DrawState(isAntiAliasing());
    }

    /**
     * Call this to use optimized rendering options.
     *
     * @param renderingOptimization The suite of optimizations to use (in a rendering optimization object).
     * @see com.melralix.swing.RenderingOptimization
     */

    public void setRenderingOptimizations(RenderingOptimization renderingOptimization)
    {
        this.antiAliasing = renderingOptimization.isAntiAliasing();
        this.textAntiAliasing = renderingOptimization.getTextAntiAliasing();
        antiAliasTextThreshold = renderingOptimization.getAntiAliasTextAutoThreshold();
        this.windowlessFlashSmoothScrolling = renderingOptimization.isSmoothPluginScrolling();
        NativeMozillaLibrary.setWindowlessPluginSmoothScrolling(getNativePointer(), renderingOptimization.isWindowlessFlashSmoothScrolling());
    }

    public void setAppletMode(int applet)
    {
        if (applet == 1 || applet == 2)
        {
            setPrefProperty(decodeString(""), true);
        }
        else
        {
            setPrefProperty(decodeString(""), false);
            applet = 0;
        }
        AppletHelper.setMode(applet);
        AppletPluginInstance.updateSecurity(applet);
    }

    private boolean httpsDialogDisabled;

    public void disableHTTPSDialog(boolean value)
    {
        httpsDialogDisabled = value;
        setPrefProperty(decodeString(""), !httpsDialogDisabled);
        setPrefProperty(decodeString(""), !httpsDialogDisabled);
        setPrefProperty(decodeString(""), !httpsDialogDisabled);
        setPrefProperty(decodeString(""), !httpsDialogDisabled);
        setPrefProperty(decodeString(""), !httpsDialogDisabled);
    }

    public boolean getdisableHTTPSDialog()
    {
        return httpsDialogDisabled;
    }

    public void enableImageLoading(boolean enable)
    {
        NativeMozillaLibrary.enableLoadImages(getNativePointer(), enable);
    }

    private boolean pluginsEnabled;

    public void enablePlugins(boolean enable)
    {
        pluginsEnabled = enable;
        NativeMozillaLibrary.enablePlugins(getNativePointer(), enable);
    }

    public boolean isPluginsEnabled()
    {
        return pluginsEnabled;
    }

    public void clearCache()
    {
        NativeMozillaLibrary.clearCache();
    }

    private boolean httpHeadersEnabled;

    public boolean getHTTPHeadersEnabled()
    {
        return httpHeadersEnabled;
    }

    public void setHTTPHeadersEnabled(boolean enable)
    {
        httpHeadersEnabled = enable;
    }

    private final IOptionsService optionsService = new OptionsServiceImpl(this);

    protected void setStatusText(String statusText)
    {
        this.statusText = statusText;
    }

    protected String getStatusText()
    {
        return statusText;
    }

    protected DomServicesForNative getDomServices()
    {
        return domBridge.getNativeServices();
    }

    boolean promptSynchronously(PromptEvent evt)
    {
        final boolean[] result = new boolean[] {false, false};
        new PromptEventTask(this, getBackgroundThread(),
                this, result, evt, true);
        boolean done;
        do
        {
            PendingTaskQueue.processPending();
            synchronized (result)
            {
                done = result[1];
                if (!done)
                {
                    try
                    {
                        result.wait(10L);
                    }
                    catch (InterruptedException e)
                    {
                    }
                }
            }
        }
        while (!done);
        PendingTaskQueue.processPending();
        return result[0];
    }

    AuthPromptResult promptForAuthentication(Prompt info)
    {
        int promptType = info.isSecret() ? 5 : 6;
        String message = new PromptFormatter().format(info);
        PromptEvent evt = new PromptEvent(this, promptType, decodeString(""), message, null,
                null, null, null, null);
        promptSynchronously(evt);
        if (evt.getButtonResult() == 1)
        {
            return new AuthPromptResult(evt.getUserName(), evt.getPassword(), info.getOptions());
        }
        return null;
    }

    private final FindService findService = new FindService(new FindServiceListener(this));

    public IFindService getFindService()
    {
        return findService;
    }

    static final int tooltipYOffset = 22;

    public void dispatchClickEventToPoint(int x, int y)
    {
        final Component[] allChildren = getComponents();
        SwingWindow window = null;
        for (int i = 0; i < allChildren.length; i++)
        {
            if (allChildren[i] instanceof SwingWindow)
            {
                final SwingWindow candidate = (SwingWindow) allChildren[i];
                if (candidate.getBounds().contains(new Point(x, y)))
                {
                    window = candidate;
                    x -= candidate.getX();
                    y -= candidate.getY();
                    break;
                }
            }
        }
        if (window != null)
        {
            window.dispatchMouseAt(x, y);
        }
    }

    public Node getW3CDocument()
    {
        return domBridge.getDocument(getNativePointer());
    }

    public Node wrapNode(NodePointer ptr)
    {
        return domBridge.getNode(ptr);
    }

    public SwingWindow findWindowAt(int x, int y)
    {
        final Component[] allChildren = getComponents();
        SwingWindow window = null;
        for (int i = 0; i < allChildren.length; i++)
        {
            if (allChildren[i] instanceof SwingWindow)
            {
                final SwingWindow candidate = (SwingWindow) allChildren[i];
                if (candidate.getBounds().contains(new Point(x, y)))
                {
                    window = candidate;
                    x -= candidate.getX();
                    y -= candidate.getY();
                    break;
                }
            }
        }
        if (window != null)
        {
            return window.findChildAt(x, y);
        }
        return null;
    }

    public void showTooltip(int x, int y, String text)
    {
        if (!isShowing())
        {
            return;
        }
        Point screenOffset = getLocationOnScreen();
        int popUpX = ((int) screenOffset.getX()) + x;
        int popUpY = ((int) screenOffset.getY()) + y;
        String tempText = wrapTooltipText(text);
        final String htmlTip = decodeString("") + tempText + decodeString("");
        tooltip.setTipText(htmlTip);
        tooltipPopup = PopupFactory.getSharedInstance().getPopup(this, tooltip, popUpX, popUpY);
        tooltipPopup.show();
        tooltipPopup.hide();

        //adjust x,y coordinate
        GraphicsConfiguration gc = findConfigurationAt(popUpX, popUpY);
        int maxX = gc.getBounds().x + gc.getBounds().width;
        int maxY = gc.getBounds().y + gc.getBounds().height;
        popUpY += tooltipYOffset;
        if (popUpX + tooltip.getWidth() > maxX)
            popUpX = maxX - tooltip.getWidth();
        if (popUpY + tooltip.getHeight() > maxY)
            popUpY = maxY - tooltip.getHeight();

        tooltipPopup = PopupFactory.getSharedInstance().getPopup(this, tooltip, popUpX, popUpY);
        tooltipPopup.show();
    }

    private GraphicsConfiguration findConfigurationAt(int x, int y)
    {
        GraphicsConfiguration config = null;
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        GraphicsDevice[] gs = ge.getScreenDevices();

        Rectangle gcRect = new Rectangle();

        for (int i = 0; i < gs.length; i++)
        {
            GraphicsConfiguration[] gc = gs[i].getConfigurations();
            for (int j = 0; j < gc.length; j++)
            {
                Rectangle rect = gc[j].getBounds();
                int x0 = rect.x;
                int y0 = rect.y;
                int xOffset = rect.width;
                int yOffset = rect.height;
                if ((x > x0) && (x < (x0 + xOffset)) && (y > y0) && (y < (y0 + yOffset)))
                    config = gc[j];
            }
        }
        return config;
    }

    private String wrapTooltipText(String text)
    {
        String resultText = null;
        int maxWidth = findWrapIndex(text);
        if (text.length() > maxWidth)
        {
            int splitIndex = 0;
            if (isCjkChar(text.charAt(maxWidth)))
            {
                splitIndex = maxWidth;
            }
            else
            {
                splitIndex = text.substring(0, maxWidth).lastIndexOf(" ");
                if (splitIndex == -1)
                {
                    while (!isCjkChar(text.charAt(maxWidth)) && maxWidth > 0)
                    {
                        maxWidth -= 1;
                    }
                    splitIndex = maxWidth;
                }
            }
            if (splitIndex > 0)
            {
                String firstPart = text.substring(0, splitIndex);
                String secondPart = text.substring(splitIndex);
                resultText = escapeHtml(firstPart).concat(decodeString("")).concat(wrapTooltipText(secondPart));
                return resultText;
            }
        }
        resultText = escapeHtml(text);
        return resultText;
    }

    private String escapeHtml(String text)
    {
        StringBuffer acc = new StringBuffer();
        for (int i = 0, n = text.length(); i < n; i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
            case '<':
                acc.append(decodeString(""));
                break;
            case '>':
                acc.append(decodeString(""));
                break;
            case '&':
                acc.append(decodeString(""));
                break;
            default:
                acc.append(c);
            }
        }
        return acc.toString();
    }

    /* Gets the maximum index to which it is possible to
       fit the string into the tooltip width (CJK characters count double).

       RETURN: max index of the input text.
    */
    private int findWrapIndex(String text)
    {
        int maxWidth = 0;
        int index = 0;
        for (index = 0; index < text.length(); index++)
        {
            if (isCjkChar(text.charAt(index)))
            {
                maxWidth++;    //Increment maxWidth by 2 for Cjk chars
                maxWidth++;
            }
            else
                maxWidth++;
            if (maxWidth >= 80) break;
        }
        return index;
    }

    private boolean isCjkChar(char c)
    {
        Character.UnicodeBlock charBlock = Character.UnicodeBlock.of(c);
        if (charBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                charBlock == Character.UnicodeBlock.HIRAGANA ||
                charBlock == Character.UnicodeBlock.KATAKANA ||
                charBlock == Character.UnicodeBlock.HANGUL_SYLLABLES)
            return true;
        else
            return false;
    }

    static public Font fontSmall = null;
    static public Font fontMedium = null;
    static public Font fontLarge = null;
    static public Font fontXLarge = null;

    public void setSize(int width, int height)
    {
        super.setSize(width, height);
        commandQueue.runNow(new SetSizeTask(this, width, height));
        printPreviewHandler.setCanvasSize(width, height);
    }

    public Component getComponent()
    {
        return this;
    }

    public void setZoomScale(int scale)
    {
        NativeMozillaLibrary.setFullZoom(getNativePointer(), scale / 100.0);
    }

    public void paintSwingWindows(Graphics2D g)
    {
        final Component[] children = getComponents();

        for (int count = 0; count < children.length; count++)
        {
            if (children[count] instanceof SwingWindow)
            {
                final SwingWindow window = (SwingWindow) children[count];
                window.paintTree(g);
            }
        }
    }

    private JToolTip tooltip = null;
    Popup tooltipPopup = null;

    public void hideTooltip()
    {
        if (tooltipPopup != null)
            tooltipPopup.hide();
    }

    private JTextField findTextField;
    private JCheckBox caseSensitiveBox;
    private JCheckBox wholeWordBox;
    private JCheckBox searchBackwardBox;
    private boolean findDialogOpen = false;

    public void launchFindInPageDialog()
    {
    	boolean t = NativeMozillaLibrary.abortRequested;
        JFrame parent = new JFrame();
        JDialog findInPageDlg = new JDialog(parent, true);
        findInPageDlg.setSize(400, 230);
        findInPageDlg.setLocation((int) this.getComponent().getLocationOnScreen().getX() + this.getComponent().getWidth() / 2 - findInPageDlg.getWidth() / 2,
                (int) this.getComponent().getLocationOnScreen().getY() + this.getComponent().getHeight() / 2 - findInPageDlg.getHeight() / 2);

        JPanel findInPageButtonPanel = new JPanel();
        JPanel findInPageFieldPanel = new JPanel();
        JButton findButton = new JButton();
        JButton cancelButton = new JButton();
        JLabel findLabel = new JLabel();
        this.findTextField = new JTextField();
        this.caseSensitiveBox = new JCheckBox();
        this.wholeWordBox = new JCheckBox();
        this.searchBackwardBox = new JCheckBox();

        findInPageDlg.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        findInPageButtonPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
        findInPageButtonPanel.setPreferredSize(new Dimension(40, 40));
        findButton.setText(decodeString(""));
        findButton.setMaximumSize(new Dimension(80, 25));
        findButton.setMinimumSize(new Dimension(80, 25));
        findButton.setPreferredSize(new Dimension(80, 25));
        findInPageButtonPanel.add(findButton);

        cancelButton.setText(decodeString(""));
        cancelButton.setMaximumSize(new Dimension(80, 25));
        cancelButton.setMinimumSize(new Dimension(80, 25));
        cancelButton.setPreferredSize(new Dimension(80, 25));
        findInPageButtonPanel.add(cancelButton);

        findInPageFieldPanel.setLayout(new GridBagLayout());
        findTextField.setMinimumSize(new Dimension(300, 19));
        findTextField.setPreferredSize(new Dimension(300, 19));
        findTextField.addActionListener(new FindInPageListener(this));
        findButton.addActionListener(new FindInPageAltListener(this));
        cancelButton.addActionListener(new DisposeDialogListener(this, findInPageDlg));

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 1;
        gridBagConstraints3.gridy = 0;


        findInPageFieldPanel.add(findTextField, gridBagConstraints3);

        caseSensitiveBox.setText(decodeString(""));
        caseSensitiveBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        caseSensitiveBox.setMargin(new Insets(0, 0, 0, 0));
        caseSensitiveBox.setMaximumSize(new Dimension(130, 15));
        caseSensitiveBox.setMinimumSize(new Dimension(130, 15));
        caseSensitiveBox.setPreferredSize(new Dimension(130, 15));

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.insets = new Insets(10, 0, 10, 0);
        findInPageFieldPanel.add(caseSensitiveBox, gridBagConstraints1);


        wholeWordBox.setText(decodeString(""));
        wholeWordBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        wholeWordBox.setMargin(new Insets(0, 0, 0, 0));
        wholeWordBox.setMaximumSize(new Dimension(130, 15));
        wholeWordBox.setMinimumSize(new Dimension(130, 15));
        wholeWordBox.setPreferredSize(new Dimension(130, 15));

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.anchor = GridBagConstraints.WEST;
        gridBagConstraints2.insets = new Insets(10, 0, 10, 0);
        findInPageFieldPanel.add(wholeWordBox, gridBagConstraints2);

        searchBackwardBox.setText(decodeString(""));
        searchBackwardBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        searchBackwardBox.setMargin(new Insets(0, 0, 0, 0));
        searchBackwardBox.setMaximumSize(new Dimension(130, 15));
        searchBackwardBox.setMinimumSize(new Dimension(130, 15));
        searchBackwardBox.setPreferredSize(new Dimension(130, 15));

        GridBagConstraints gridBagConstraints3a = new GridBagConstraints();
        gridBagConstraints3a.gridx = 1;
        gridBagConstraints3a.gridy = 3;
        gridBagConstraints3a.anchor = GridBagConstraints.WEST;
        gridBagConstraints3a.insets = new Insets(10, 0, 10, 0);
        findInPageFieldPanel.add(searchBackwardBox, gridBagConstraints3a);

        findLabel.setText(decodeString(""));
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.ipadx = 5;
        gridBagConstraints.ipady = 5;
        gridBagConstraints.insets = new Insets(0, 5, 0, 5);
        findInPageFieldPanel.add(findLabel, gridBagConstraints);


        findInPageDlg.getContentPane().add(findInPageButtonPanel, decodeString(""));
        findInPageDlg.getContentPane().add(findInPageFieldPanel, decodeString(""));

        findInPageDlg.setTitle(decodeString(""));
        findInPageDlg.setResizable(false);
        findInPageDlg.setVisible(true);
        if (debugMode != 0)
        {
        	NativeMozillaLibrary.abortRequested = !t;
        }
    }

    public void importCertificate(X509Certificate cert, boolean trusted)
    {
        ImportCertificate cvc = new ImportCertificate(this, cert, trusted);
        commandQueue.runNow(cvc);
    }

    /**
     * Returns a list of the names of all installed certificates.
     */
    public String[] getCertificateNameList()
    {
        GetCertificateNameList cvc = new GetCertificateNameList(this);
        commandQueue.runNow(cvc);
        return (String[]) cvc.getResult();
    }

    /**
     * Returns the certificate with the given name.
     *
     * @param certName the certificate name that was given when imported
     * @return Certificate
     */
    public X509Certificate getCertificateByName(String certName)
    {
        GetCertificate getCertCommand = new GetCertificate(this, certName);
        commandQueue.runNow(getCertCommand);
        return (X509Certificate) getCertCommand.getResult();
    }

    /**
     * Returns an array of all installed certificates.
     *
     * @return array of Certificates
     */
    public X509Certificate[] getCertificates()
    {
        GetCertificates getCertCommand = new GetCertificates(this);
        commandQueue.runNow(getCertCommand);
        return (X509Certificate[]) getCertCommand.getResult();
    }

    /**
     * Sets whether or not the SSL certificate is trusted.
     *
     * @param cert     certificate
     * @param trustAll trust setting for this certificate.
     */
    public void setCertificateTrust(X509Certificate cert, boolean trustAll)
    {
        SetCertificateTrust sctc = new SetCertificateTrust(this, cert, trustAll);
        commandQueue.runNow(sctc);
    }

    /**
     * @param cert certificate
     * @return whether the certificate is trusted
     */
    public boolean getCertificateTrust(X509Certificate cert)
    {
        GetCertificateTrust gctc = new GetCertificateTrust(this, cert);
        commandQueue.runNow(gctc);
        return ((Integer) gctc.getResult()).intValue() == 1;
    }

    public void deleteCertificate(X509Certificate cert)
    {
        DeleteCertificate dctc = new DeleteCertificate(this, cert);
        commandQueue.runNow(dctc);
    }

    public static int debugMode;

    static Class anchorElementClass;

    static Class imageElementClass;

    static boolean shouldAntiAliasFor(MozillaBrowserCanvas canvas, double scale)
    {
        return canvas.isTextAntiAliasedAt(scale);
    }

    static Vector getBlockedUrls(MozillaBrowserCanvas canvas)
    {
        return canvas.blockedUrls;
    }

    static void destroyInstance(MozillaBrowserCanvas p)
    {
        p.destroyCanvas();
    }

    static JTextField getFindTextField(MozillaBrowserCanvas canvas)
    {
        return canvas.findTextField;
    }

    static JCheckBox getSearchBackwardBox(MozillaBrowserCanvas canvas)
    {
        return canvas.searchBackwardBox;
    }

    static JCheckBox getWholeWordBox(MozillaBrowserCanvas canvas)
    {
        return canvas.wholeWordBox;
    }

    static JCheckBox getCaseSensitiveBox(MozillaBrowserCanvas canvas)
    {
        return canvas.caseSensitiveBox;
    }

    static void importCaCertificateFor(MozillaBrowserCanvas canvas, X509Certificate cert)
    {
        canvas.importCaCertificate(cert);
    }

    static void importPkcs12For(MozillaBrowserCanvas canvas, File pkcs12file, String password)
    {
        canvas.importPkcs12(pkcs12file, password);
    }

    static boolean isFindDialogOpen(MozillaBrowserCanvas canvas)
    {
        return canvas.findDialogOpen;
    }

    static boolean setFindDialogOpen(MozillaBrowserCanvas canvas, boolean open)
    {
        canvas.findDialogOpen = open;
        return open;
    }

    static Margins getPrinterMarginsOf(MozillaBrowserCanvas canvas)
    {
        return canvas.printerMargins;
    }

    static PrinterJob createPrinterJobFor(MozillaBrowserCanvas canvas)
    {
        return canvas.createPrinterJob();
    }

    static PrintRequestAttributeSet getPrintAttributesOf(MozillaBrowserCanvas canvas)
    {
        return canvas.printAttributes;
    }

    static SwingWindowManager getSwingWindowManagerOf(MozillaBrowserCanvas canvas)
    {
        return canvas.swingWindowManager;
    }

}
