/*
 * Hosts one native browser instance, identified by the integer handle mozptr, inside a Swing
 * panel, and exposes navigation, editing, printing, preference, proxy, cookie, certificate and DOM
 * operations on it. Most operations become task objects handed to the shared ControlQueue, and
 * those that need an answer then read the task's result. A few operations call the native library
 * directly, passing the tree lock and a flag saying whether the caller is on the event dispatch
 * thread. Notifications from native code come back through the fire… and …Propogator methods into
 * ten listener managers, some of which let listeners veto or change the outcome. The constructor
 * creates the native browser and joins a CallbackQueue shared by all canvases in its AppContext.
 * destroy detaches the panel, empties the managers, kills the native widget and unregisters the
 * canvas from BrowserFactory.
 */
package com.melralix.server;

import com.melralix.se.event.internal.BadCertificateManager;
import com.melralix.se.event.internal.BrowserManager;
import com.melralix.se.event.internal.DOMEvent;
import com.melralix.se.event.internal.DOMListener;
import com.melralix.se.event.internal.DOMManager2;
import com.melralix.se.event.internal.JavascriptManager;
import com.melralix.se.event.internal.KeyManager;
import com.melralix.se.event.internal.MouseManager;
import com.melralix.se.event.internal.NetworkManager;
import com.melralix.se.event.internal.PrintListener;
import com.melralix.se.event.internal.PromptManager;
import com.melralix.se.event.internal.ProtocolManager;
import com.melralix.se.event.internal.WindowManager;
import com.melralix.server.applet.NativeAppletLibrary;
import com.melralix.server.swing.SwingWindow;
import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.IHistory;
import com.melralix.swing.IMozillaBrowserCanvas;
import com.melralix.swing.ProxySetting;
import com.melralix.swing.RenderingOptimization;
import com.melralix.swing.ScrollBarInfo;
import com.melralix.swing.dom.IDocument;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IRange;
import com.melralix.swing.dom.w3c.internal.DOMBridgeLibrary;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;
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
import java.awt.FocusTraversalPolicy;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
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
import java.io.InputStream;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Vector;

import javax.print.attribute.PrintRequestAttributeSet;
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
    /**
     * Bit flags combined in showContextMenu's state argument. Each is a separate bit, so 0x0005
     * means link and document together.
     */
    public static final int CONTEXT_NONE = 0x0000;
    public static final int CONTEXT_LINK = 0x0001;
    public static final int CONTEXT_IMAGE = 0x0002;
    public static final int CONTEXT_DOCUMENT = 0x0004;
    public static final int CONTEXT_TEXT = 0x0008;
    public static final int CONTEXT_INPUT = 0x0010;
    /**
     * Decoded once per instance at construction; the company, product and browser-type getters
     * return these values unchanged.
     */
    protected final String COMPANY_NAME = decodeString("");
    protected final String PRODUCT_NAME = decodeString("");
    protected final String PRODUCT_VERSION = "";
    protected final String BROWSER_TYPE = decodeString("");
    protected boolean hasFocus;
    protected boolean isOffscreen = false;
    protected boolean inEditMode = false;
    /**
     * Static map from AppContext to its CallbackQueue, filled by the constructor. The first canvas
     * in an AppContext creates and starts the queue, and later canvases reuse it.
     */
    static HashMap callbackQueues = new HashMap();
    protected ControlQueue controls;
    protected boolean firstTime = true;
    /**
     * Native browser handle. It is set from CreateBrowserControl's result in the constructor,
     * passed to native calls through getMozPointer, and zeroed by destroy after the native widget
     * is killed.
     */
    protected int mozptr;
    public Object imagelock = new Object();
    protected  boolean isDestroyed = false;
    protected boolean mContextMenuStatus = true;
    /**
     * Shared by all canvases; maps the Integer keys handed out by makeImageUrl to their images.
     */
    protected static HashMap imgmap = new HashMap();
    /**
     * Holds one setting per protocol code: indices 0 to 4 hold codes 2, 1, 4, 8 and 16, and index
     * 5 holds 31, the code that setProxyProtocol applies to all slots.
     */
    protected ProxySetting[] proxyServers = new ProxySetting[6];
    protected boolean proxyEnabled;
    protected boolean popupsOn;
    protected boolean pluginsEnabled;
    protected boolean showSecurity;
    protected boolean javaScriptEnabled;
    /**
     * URL strings added by addBlockedURL. Duplicates are accepted, and removeBlockedURL removes
     * only the first equal entry.
     */
    protected Vector blockedURLs = new Vector();
    protected boolean disableHTTPSDialogs;
    /**
     * Static, so one value applies to every canvas. AppletCalls reads it to choose which thread
     * gets a nested event pump during native calls.
     */
    public static boolean forceSerialDispatch;

    /**
     * Created in the constructor, reused by every showToolTip call, then detached and dropped by
     * destroy.
     */
    JToolTip toolTip = null;
    
    /**
     * The popup currently on screen; showContextMenu hides and forgets it before building a new
     * one.
     */
    JPopupMenu contextMenu;
    /**
     * Context-menu entries made once by initToolbarButtons and added to each new popup as needed;
     * destroy sets them all to null.
     */
    DomEventSource backMenuItem;
    DomEventSource copyLinkMenuItem; 
    DomEventSource openLinkMenuItem;
    DomEventSource saveImageMenuItem;
    DomEventSource copyImageMenuItem;
    DomEventSource copyImageLocationMenuItem;
    
    DomEventSource forwardMenuItem;
    DomEventSource reloadMenuItem;
    DomEventSource stopMenuItem;
    DomEventSource selectAllMenuItem;
    
    DomEventSource cutMenuItem;
    DomEventSource copyMenuItem;
    DomEventSource pasteMenuItem;
    
    PromptDialogs promptDialogs = new PromptDialogs();
    /**
     * Application-wide AWT focus listener, registered by the constructor and removed by destroy.
     */
    protected FocusTracker mozAWTEventListener;
    
    /**
     * bufferWidth and bufferHeight keep the size the buffer was created at, so checkImage can tell
     * when the canvas has been resized.
     */
    Image offscreenBuffer;
    int bufferWidth;
    int bufferHeight;
    
    /**
     * Calls checkImage first so the returned image matches the current size. The result is null
     * when createImage could not make an image.
     */
    public Image getOffscreenBuffer() {
        checkImage();
        return offscreenBuffer;
    }
    
    /**
     * One manager per event family. The fire… and …Propogator methods pass native events through
     * these managers, and destroy empties them all.
     */
    protected BrowserManager browserManager = new BrowserManager();
    protected NetworkManager networkManager = new NetworkManager();
    protected WindowManager windowManager = new WindowManager();
    protected JavascriptManager javascriptManager = new JavascriptManager();
    protected MouseManager mouseManager = new MouseManager();
    protected KeyManager keyManager = new KeyManager();
    protected DOMManager2 domManager = new DOMManager2();
    protected PromptManager promptManager = new PromptManager();
    protected ProtocolManager protocolManager = new ProtocolManager();
    protected BadCertificateManager badCertManager = new BadCertificateManager();
	private boolean focusTraversalEnabled = true;
	private boolean awaitingDestroy = true;
	boolean documentsLoaded = true;
	/**
	 * Documents registered through addDocument and searched by getDocumentByPointer;
	 * fireDocumentLoad and destroy clear the list.
	 */
	protected Vector documents = new Vector();
	
	CallbackQueue callbackQueue = null;
	/**
	 * The AppContext current when the constructor ran; it is the key for the shared callback queue
	 * in callbackQueues.
	 */
	AppContext owningAppContext;
	
	public AppContext getOwningAppContext() {
		return owningAppContext;
	}

	public CallbackQueue getCallbackQueue() {
		return callbackQueue;
	}

	public void focusGained(FocusEvent fe) {
	}

	public void focusLost(FocusEvent fe) {
	}
	
	/**
	 * Walks up from comp's parent and returns true when this canvas appears anywhere above comp,
	 * not only as its immediate parent. Null, the canvas itself, or any component outside the
	 * canvas gives false.
	 */
	private boolean isDirectChildOfCanvas(Component comp) {
	    if (comp==null) return false;
	    Component current = comp.getParent();
	    while (current!=null && current!=this) {
	        current = current.getParent();
	    }
	    return current==this;
	}
	
	/**
	 * Asks the focus-cycle root's traversal policy for the component after this canvas, steps over
	 * any components that sit inside the canvas, and focuses the first one outside it. Returns
	 * false when there is no cycle root or when the policy returns null.
	 */
	public boolean focusNextSwingComponent() {
	    Container parent = getFocusCycleRootAncestor();
	    if (parent==null) return false;
	    FocusTraversalPolicy policy = parent.getFocusTraversalPolicy();
	    
	    // skip over components that belong to this canvas
	    Component current = this;
	    while (true) {
	        Component next = policy.getComponentAfter(parent, current);
	        if (!isDirectChildOfCanvas(next)) {
	            if (next!=null) next.requestFocus();
	            return next!=null;
	        }
	        current = next;
	    }
	}

	/**
	 * Lets the keyboard focus manager move focus backwards from this canvas. Returns true whenever
	 * a cycle root exists, without checking where focus went.
	 */
	public boolean focusPreviousSwingComponent() {
	    Container parent = getFocusCycleRootAncestor();
	    if (parent==null) return false;
	    
	    KeyboardFocusManager.getCurrentKeyboardFocusManager().focusPreviousComponent(this);
	    
	    return true;
	}

	/**
	 * Focus changes for the native browser go through the control queue as FocusBrowserControl
	 * tasks: false deactivates and true activates.
	 */
	public void mozillaShouldDeactivate() {
	    controls.schedule(new FocusBrowserControl(this, false));
	}
	
	public void mozillaShouldActivate() {
	    controls.schedule(new FocusBrowserControl(this, true));
	}
	
	/**
	 * The four public rendering fields start from a default RenderingOptimization and are
	 * overwritten by setRenderingOptimizations.
	 */
	RenderingOptimization defaultRenderingOptimization = new RenderingOptimization();
	public boolean antiAlias = defaultRenderingOptimization.isAntiAliasing();
	public int textAntiAlias = defaultRenderingOptimization.getTextAntiAliasing();
	public boolean smoothFlashScrolling = defaultRenderingOptimization.isWindowlessFlashSmoothScrolling();
	public int textAntiAliasThreshold = defaultRenderingOptimization.getAntiAliasTextAutoThreshold();
	
    /**
     * Returns at once while a buffer exists at the current size. Otherwise it makes a new image of
     * getSize(), fills it red and draws the old buffer at the origin. Old pixels therefore stay in
     * the top-left, and newly exposed area stays red until repainted. Example: growing from 100x80
     * to 120x90 keeps the old 100x80 block and leaves a red strip 20 pixels wide on the right and
     * 10 pixels high at the bottom.
     */
    public void checkImage() {
        if (offscreenBuffer!=null && bufferWidth==getSize().width && bufferHeight==getSize().height) return;
        Image oldImage = offscreenBuffer;
        offscreenBuffer = null;
        
        bufferWidth = getSize().width;
        bufferHeight = getSize().height;
        offscreenBuffer = createImage(bufferWidth, bufferHeight);
        // createImage returns null while the panel is not displayable. The buffer is then left
        // null with the new size already recorded, and the next call tries again because the null
        // test fails.
        if (offscreenBuffer==null) return;
        Graphics g = offscreenBuffer.getGraphics();
        g.setColor(Color.red);
        g.setClip(0,0,bufferWidth, bufferHeight);
        g.fillRect(0,0,bufferWidth, bufferHeight);
        if (oldImage!=null) {
            g.drawImage(oldImage, 0,0,null);
        } 
        g.dispose();
    }
	
    PrintRequestAttributeSet printRequestAttributeSet = null;	
    
    public void scheduleControl(CanvasTask2 newTask) {
        controls.schedule(newTask);
    }
    
    public void scheduleForceLater(CanvasTask2 newTask) {
        controls.scheduleForceLater(newTask);
    }

    /**
     * Garbage collection runs destroy, which returns at once if it has already run.
     */
    protected void finalize() throws Throwable {
        destroy();
        super.finalize();
    }

    int getMozPointer() {
        return mozptr;
    }
    
    /**
     * Sets defaults and listeners, then creates the native browser through the control queue. The
     * handle is read from the task before anything that needs mozptr is set up, such as the
     * component listener and the menu entries.
     */
    MozillaBrowserCanvas(ControlQueue controls, boolean endOnDestroy, boolean offscreen)
    {
		// With a null layout, native window children are placed by explicit bounds rather than by
		// a layout manager.
		setLayout(null);
		setDoubleBuffered(false);
		setFocusTraversalKeysEnabled(true);
		setFocusable(true);
		blockedURLs = new Vector();
		this.controls = controls;				
		popupsOn = true;
		pluginsEnabled = true;
	
		offscreenBuffer = null;
		
		// Registers the canvas's own browser listener before any caller can add one.
		MozillaBrowserCanvas.this.addBrowserListener(new BrowserListenerAdapter(this));
		mozAWTEventListener = new FocusTracker(this,controls); 
		// This listener receives focus events for every component in the application, not only
		// this panel, until destroy removes it.
		Toolkit.getDefaultToolkit().addAWTEventListener(mozAWTEventListener,AWTEvent.FOCUS_EVENT_MASK);
		
		initProxy();

		setJavascriptEnabled(true);
		showSecurity = true;
		showScrollBars = true;
		disableHTTPSDialogs = false;

		owningAppContext = AppContext.getAppContext();
		callbackQueue = (CallbackQueue)callbackQueues.get(owningAppContext);
		// one callback queue is shared per app context
		if(callbackQueue==null){
			callbackQueue = new CallbackQueue();
			callbackQueues.put(owningAppContext, callbackQueue);
			callbackQueue.start();
		}

		// The offscreen flag and the tree lock go to CreateBrowserControl, whose Integer result is
		// the handle stored in mozptr.
		CreateBrowserControl bc = 
			new CreateBrowserControl(this, offscreen,getTreeLock());
		controls.schedule(bc);
		mozptr = ((Integer)bc.getResult()).intValue();
		addComponentListener(new BrowserComponentListener(this));
		toolTip = createToolTip();
		initToolbarButtons();
    }
    
    /**
     * Creates each menu entry with a decoded label and its listener. showContextMenu only chooses
     * which entries to add and sets their URL, node and enabled state.
     */
    void initToolbarButtons() {
        backMenuItem = new DomEventSource(this, decodeString(""));
        backMenuItem.addActionListener(new BackMenuListener(this));
        forwardMenuItem = new DomEventSource(this, decodeString(""));
        forwardMenuItem.addActionListener(new ForwardMenuListener(this)); 
        reloadMenuItem = new DomEventSource(this, decodeString(""));
        reloadMenuItem.addActionListener(new ReloadMenuListener(this));
        stopMenuItem = new DomEventSource(this, decodeString(""));
        stopMenuItem.addActionListener(new StopMenuListener(this));
        copyLinkMenuItem = new DomEventSource(this, decodeString(""));
        copyLinkMenuItem.addActionListener(new CopyLinkMenuListener(this));
        openLinkMenuItem = new DomEventSource(this, decodeString(""));
        openLinkMenuItem.addActionListener(new OpenLinkMenuListener(this));
        selectAllMenuItem = new DomEventSource(this, decodeString(""));
        selectAllMenuItem.addActionListener(new SelectAllMenuListener(this));
        saveImageMenuItem = new DomEventSource(this, decodeString(""));
        saveImageMenuItem.addActionListener(new AnchorClickListener(this)); 
        copyImageMenuItem = new DomEventSource(this, decodeString(""));
        copyImageMenuItem.addActionListener(new ForwardActionListener(this));
        copyImageLocationMenuItem = new DomEventSource(this, decodeString(""));
        copyImageLocationMenuItem.addActionListener(new ReloadActionListener(this));
        cutMenuItem = new DomEventSource(this, decodeString(""));
        cutMenuItem.addActionListener(new StopActionListener(this)); 
        copyMenuItem = new DomEventSource(this, decodeString(""));
        copyMenuItem.addActionListener(new CopyActionListener(this));
        pasteMenuItem = new DomEventSource(this, decodeString(""));
        pasteMenuItem.addActionListener(new PasteActionListener(this));
    }
    
    /**
     * Called from destroy. Afterwards the entries are null, so showContextMenu must not run on a
     * destroyed canvas.
     */
    private void clearToolbarButtons() {
        backMenuItem = null;
        forwardMenuItem = null;
        reloadMenuItem = null;
        stopMenuItem = null;
        copyLinkMenuItem = null;
        openLinkMenuItem = null;
        selectAllMenuItem = null;
        saveImageMenuItem = null;
        copyImageMenuItem = null;
        copyImageLocationMenuItem = null;
        cutMenuItem = null;
        copyMenuItem = null;
        pasteMenuItem = null;
    }

    /**
     * Climbs getParentNode, starting with node itself, until it finds an instance of type, and
     * returns that node. Returns null when node is null or the root is passed without a match.
     */
    Node findAncestorOfType(Node node, Class type) {
    	Boolean thisBool = false;
        while (node!=null && !(thisBool = type.isInstance(node))) {
            node = node.getParentNode();
        }
        thisBool = type.isInstance(node);
        return thisBool ? node : null;
    }
    
    /**
     * After checking for a decoded prefix, returns the value with its first four characters and
     * its last character removed. Null input, a value without the prefix, or a value of five
     * characters or fewer gives null. Example: a nine-character value yields the four characters
     * at indices 4 to 7.
     */
    String extractCssUrl(String css) {
        if (css==null || !css.startsWith(decodeString("")) || !css.endsWith(""))
            return null;
        if(!(css.length()>5)){
        	return null;
        }
        return css.substring(4, css.length()-1);
    }

    /**
     * Hides any previous menu. Then, if the default menu is enabled, builds a fresh JPopupMenu
     * from the shared entries according to the state bits, and shows it at x, y over the
     * SwingWindow holding node, or over this canvas if there is none. Example: state 0x0006
     * (document plus image) gives back, forward, reload and stop, a separator, the copy-link and
     * open-link pair, another separator, then the copy-image entry.
     */
    void showContextMenu(Node node, int state, int x, int y) {
        if (contextMenu!=null) {
           contextMenu.setVisible(false);
           contextMenu = null;
        }
        // The old menu is hidden even when the default menu is disabled, so switching the menu off
        // also removes one already on screen.
        if(!mContextMenuStatus){
        	return;
        }
        contextMenu = new JPopupMenu();
        
        boolean needsSeparator = false;
        if ((state&CONTEXT_DOCUMENT)>0) {
            // canGoBack and canGoForward each schedule a query and read its answer before the rest
            // of the menu is built.
            backMenuItem.setEnabled(canGoBack());
            forwardMenuItem.setEnabled(canGoForward());
            contextMenu.add(backMenuItem);
            contextMenu.add(forwardMenuItem);
            contextMenu.add(reloadMenuItem);
            contextMenu.add(stopMenuItem);
        	contextMenu.addSeparator();

        	//	look for a background image on the document body
            String text = null;
            boolean notNull = false;
            // node must be non-null when the document bit is set, since its owner document is read
            // here.
            Document doc = node.getOwnerDocument();
        	if (doc instanceof HTMLDocument) {
		            HTMLElement body = ((HTMLDocument)doc).getBody();
		            if (body instanceof Element) {
		                Element element = (Element) body;
			            if (doc instanceof DocumentView) {
			                DocumentView docView = (DocumentView)doc;
			                AbstractView view = docView.getDefaultView();
			                if (view instanceof ViewCSS) {
			                    ViewCSS viewCSS = (ViewCSS)view;
			                    CSSStyleDeclaration style = viewCSS.getComputedStyle(element,"");
			                    if (style!=null) {
			                        // When a URL is extracted, copy-link receives it and is
			                        // enabled; in every other branch copy-link is added disabled.
			                        // Open-link is added in each branch without its enabled state
			                        // being changed.
			                        text = extractCssUrl(style.getPropertyCSSValue(decodeString("")).getCssText());
			                        if (text!=null) {
			                            notNull = true;
			                            copyLinkMenuItem.setURL(text);
			                            copyLinkMenuItem.setEnabled(notNull);
			                            contextMenu.add(copyLinkMenuItem);
			                            contextMenu.add(openLinkMenuItem);
			
			                        } else {
			                            copyLinkMenuItem.setEnabled(notNull);
			                            contextMenu.add(copyLinkMenuItem);
			                            contextMenu.add(openLinkMenuItem);
			                        }
			                        needsSeparator = true;
			                    } else { 
			                        copyLinkMenuItem.setEnabled(notNull);
			                        contextMenu.add(copyLinkMenuItem);
			                        contextMenu.add(openLinkMenuItem);
			                        needsSeparator = true;
			                    }
			                } else { 
			                    copyLinkMenuItem.setEnabled(notNull);
			                    contextMenu.add(copyLinkMenuItem);
			                    contextMenu.add(openLinkMenuItem);
			                    needsSeparator = true;
			                }
			            } else { 
			                copyLinkMenuItem.setEnabled(notNull);
			                contextMenu.add(copyLinkMenuItem);
			                contextMenu.add(openLinkMenuItem);
			                needsSeparator = true;
			            }
			        } else { 
			            copyLinkMenuItem.setEnabled(notNull);
			            contextMenu.add(copyLinkMenuItem);
			            contextMenu.add(openLinkMenuItem);
			            needsSeparator = true;
			        }
		        } else {
		            copyLinkMenuItem.setEnabled(notNull);
		            contextMenu.add(copyLinkMenuItem);
		            contextMenu.add(openLinkMenuItem);
		            needsSeparator = true;
		        }
	        }
        // The link and image sections start with a separator only when an earlier section was
        // added; the input section never gets one.
        if ((state&CONTEXT_LINK)>0) {
        	if(needsSeparator){
        		contextMenu.addSeparator();
        	}
            saveImageMenuItem.setNode(node);
            selectAllMenuItem.setNode(node);
            contextMenu.add(saveImageMenuItem);
            contextMenu.add(selectAllMenuItem);
            needsSeparator = true;
        }
		if ((state&CONTEXT_IMAGE)>0) {
            if(needsSeparator){
            	contextMenu.addSeparator();
            }
            copyImageMenuItem.setNode(node);
            contextMenu.add(copyImageMenuItem);
            needsSeparator = true;
        }	
        if ((state&CONTEXT_INPUT)>0){
        	contextMenu.add(copyImageLocationMenuItem);
        	contextMenu.add(cutMenuItem);
        	contextMenu.add(copyMenuItem);
        	contextMenu.add(pasteMenuItem);
        }
        // The window lookup schedules a task and reads its result. If there is no window, the menu
        // is shown relative to the canvas, so x and y are taken as canvas coordinates.
        SwingWindow win = getSwingWindowForNode(node);
        mozAWTEventListener.markPending();
        if(win!=null){
        	contextMenu.show(win, x,y);
        }
        else{
        	contextMenu.show(this, x,y);
        }
	    contextMenu.validate();
        contextMenu.repaint();
    }

  
    public String getCookieFromHttp(String str) {

    	return null;
    }
    
    public String getCompanyName() {

    	return COMPANY_NAME;
    }

    public String getVersion() {

    	return BrowserFactory.getMelralixVersion();
    }
    
    /**
     * Builds two lines, each a decoded label followed by a version and a newline: the native
     * engine version first, then the version from BrowserFactory.
     */
    public String getMelraLixVersion(){
    	
    	return decodeString("")+ getMozillaVersion()+
    	"\n" +decodeString("")+ getVersion()+"\n";
    }
    
    public String getProductName() {

    	return PRODUCT_NAME;
    }

    public String getBrowserType() {

    	return BROWSER_TYPE;
    }

    /**
     * Passed on in string form; a null url throws NullPointerException here.
     */
    public void loadURL(URL url){
    	loadURL(url.toString());
    }
    
    public void loadURL(String url)
    {
    	// Command methods like this one only schedule a task and read nothing back from it.
    	controls.schedule(new LoadUrlTask(this, url));
    }

    public void stopLoad()
    {
    	controls.schedule(new StopLoadControl(this));
    }

    /**
     * Query pattern shared by canGoForward, getTitle, getURL, getCookieMode and the other
     * task-reading getters: schedule the task, read getResult, then cast or unbox. A result of
     * another type throws ClassCastException, and a null result unboxed here throws
     * NullPointerException.
     */
    public boolean canGoBack()
    {
        CanGoBackControl task = 
        	new CanGoBackControl(this);
        controls.schedule(task);
        return ((Boolean)task.getResult()).booleanValue();
    }

    public boolean canGoForward()
    {
        CanGoForwardControl task = 
        	new CanGoForwardControl(this);
        controls.schedule(task);
        return ((Boolean)task.getResult()).booleanValue();
    }

    public void goBack()
    {
    	controls.schedule(new GoBackControl(this));
    }

    public void goForward()
    {
    	controls.schedule(new GoForwardControl(this));
    }

    public void reload(int reload_type)
    {
    	controls.schedule(new ReloadTask(this, reload_type));
    }

    public String getTitle()
    {
        GetTitleTask task =
        	new GetTitleTask(this);
        controls.schedule(task);
        return (String)task.getResult();
    }

    public String getURL()
    {
    	GetUrlTask task = 
        	new GetUrlTask(this);
        controls.schedule(task);
        return (String)task.getResult();
    }

    public void copy()
    {
        controls.schedule(new CopyTask(this));
    }
    
    public void selectAll()
    {
        controls.schedule(new SelectAllTask(this));
    }

    public void cut()
    {
    	controls.schedule(new CutTask(this));
    }

    
    /**
     * Decodes the bytes with the platform default charset. Any exception, including one from a
     * null array, is caught, and nothing is loaded.
     */
    public void loadHTML(byte[] bytes, String s) {
        try {
            String newStr = new String(bytes);
            loadHTML(newStr, s);
        } catch (Exception ex) {
        }
    }
    
    /**
     * readAllBytes reads to the end of the stream but does not close it, so the caller still owns
     * the stream.
     */
    public void loadHTML(InputStream istream, String s) {
        try {
        	byte[] bytes = istream.readAllBytes();
        	loadHTML(bytes, s);
        } catch (Exception ex) {
        }
    }
    
    public void loadHTML(String s, String s1) {
        controls.schedule(new LoadHtmlTask(this, s, s1));
    }
    
    public void print(int showPrintDialog) 
	{
		controls.schedule(new PrintTask(this, showPrintDialog));
	}

	public void print(int showPrintDialog, PrinterJob job) 
	{
	    controls.schedule(new PrintTask(this, showPrintDialog, job));
	}
	
	public boolean isPopup()
    {
        return false;
    }

	public void showAboutBox()
    {

    }

	/**
	 * Mode 0 enables cookies and mode 2 disables them. isCookiesEnabled treats every mode other
	 * than 2 as enabled, so a mode of 1 counts as enabled.
	 */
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
        return getCookieMode() != 2;
    }
    
    public PrintRequestAttributeSet getPrintRequestAttributeSet() {
        return printRequestAttributeSet;
    }
    
    public void setPrintRequestAttributeSet(PrintRequestAttributeSet printRequestAttributeSet) {
        this.printRequestAttributeSet = printRequestAttributeSet;
    }

    /**
     * Calls native code directly with the tree lock and a flag saying whether the caller is on the
     * event dispatch thread. A zero handle means no history and yields null.
     */
    public IHistory getHistory()
    {
        int histptr = NativeMozillaLibrary.getHistory(getMozPointer(),getTreeLock(), SwingUtilities.isEventDispatchThread());
        if (histptr!=0) return new History(histptr, getTreeLock());
        return null;
    }

    /**
     * Fills all six slots with default settings and each index's protocol code. proxyEnabled
     * starts false, and nothing is sent to the browser here.
     */
    protected void initProxy()
    {
        for (int i = 0; i < 6; i++)
            proxyServers[i] = new ProxySetting();

        proxyServers[0].setProtocol(2);
        proxyServers[1].setProtocol(1);
        proxyServers[2].setProtocol(4);
        proxyServers[3].setProtocol(8);
        proxyServers[4].setProtocol(16);
        proxyServers[5].setProtocol(31);
        proxyEnabled = false;
    }

    /**
     * Schedules proxy type 1 and sets the local flag, which is all isProxyEnabled reads;
     * disableProxy schedules type 3.
     */
    public void enableProxy()
    {
    	controls.schedule(new UseProxyTask(this, 1));
        proxyEnabled = true;
    }

    public void disableProxy()
    {
    	controls.schedule(new UseProxyTask(this, 3));
        proxyEnabled = false;
    }

    public boolean isProxyEnabled()
    {
        return proxyEnabled;
    }

    /**
     * Maps a protocol code to its slot and returns a new ProxySetting built from the stored one.
     * Any code not listed, 31 included, gets slot 5.
     */
    public ProxySetting getProxyProtocol(int protocol)
    {
        switch (protocol)
        {
        case 2:
            return new ProxySetting(proxyServers[0]);

        case 1:
            return new ProxySetting(proxyServers[1]);

        case 4:
            return new ProxySetting(proxyServers[2]);

        case 8:
            return new ProxySetting(proxyServers[3]);

        case 16:
            return new ProxySetting(proxyServers[4]);

        default:
            return new ProxySetting(proxyServers[5]);
        }
    }
    
    /**
     * Stores a new ProxySetting, built from the argument, in the slot for its code. For code 31
     * every slot gets it, and each slot's code is then reset so index and code still match. An
     * unlisted code changes no slot, but the task is scheduled regardless.
     */
    public void setProxyProtocol(ProxySetting proxySetting)
    {
        switch (proxySetting.getProtocol())
        {
        case 2:
            proxyServers[0] = new ProxySetting(proxySetting);
            break;

        case 1:
            proxyServers[1] = new ProxySetting(proxySetting);
            break;

        case 4:
            proxyServers[2] = new ProxySetting(proxySetting);
            break;

        case 8:
            proxyServers[3] = new ProxySetting(proxySetting);
            break;

        case 16:
            proxyServers[4] = new ProxySetting(proxySetting);
            break;

        case 31: // default proxy, all protocols
        	for (int i = 0; i < 6; i++) {
                proxyServers[i] = new ProxySetting(proxySetting);
            }
    		proxyServers[0].setProtocol(2);
            proxyServers[1].setProtocol(1);
            proxyServers[2].setProtocol(4);
            proxyServers[3].setProtocol(8);
            proxyServers[4].setProtocol(16);
            proxyServers[5].setProtocol(31);
        	break;
        }
    	controls.schedule(new SetProxySettingsTask(this, proxySetting));
    }

    protected void saveProxyFile()
    {
    }

    public String getProxyBypasses()
    {
        GetProxyBypassesControl task = 
        	new GetProxyBypassesControl(this);
        controls.schedule(task);
        
        return (String)task.getResult();
    }

    public void setProxyBypasses(String s)
    {
    	controls.schedule(new SetProxyBypassesTask(this, s));
    }
 
    public void autoconfigureProxy(String s)
    {
    	controls.schedule(new AutoconfigureProxyTask(this, s));
    }

    /**
     * The getter returns only this local flag and never asks the browser.
     */
    public void setJavascriptEnabled(boolean flag)
    {
        javaScriptEnabled = flag;
        controls.schedule(new SetJavascriptEnabledTask(this, flag));
    }

    public boolean getJavascriptEnabled()
    {
        return javaScriptEnabled;
    }

    /**
     * Returned by getPreferredSize. It starts at 200x200 and changes only through
     * setPreferredSize(int, int).
     */
    Dimension preferredSize = new Dimension(200,200);
    
    public Dimension getPreferredSize() {
		return preferredSize;
	}

    public void setPreferredSize(int width, int height) {
		this.preferredSize = new Dimension(width, height);
	}

    /**
     * Unboxes the native document handle and wraps it in a new server Document bound to this
     * canvas and its control queue; each call builds a new wrapper.
     */
    public IDocument getDocument()
    {
        GetDocumentControl task = 
        	new GetDocumentControl(this);
        controls.schedule(task);
        int ptr = ((Integer)task.getResult()).intValue();
        return new com.melralix.dom.server.Document(ptr, controls, this);
    }

    /**
     * Listener registration only updates the matching manager; nothing is scheduled.
     */
    public void addBrowserListener(BrowserListener browserlistener) {
    	browserManager.addListener(browserlistener);
    	}

    public void removeBrowserListener(BrowserListener browserlistener) {
    	browserManager.removeListener(browserlistener);
    }

    public void addJavascriptListener(JavascriptListener javascriptlistener) {
    	javascriptManager.addListener(javascriptlistener);
    	}

    public void removeJavascriptListener(JavascriptListener javascriptlistener) {
    	javascriptManager.removeListener(javascriptlistener);
    	}

    public void addWindowListener(WindowListener windowlistener) { 
    	windowManager.addListener(windowlistener);
    	}

    public void removeWindowListener(WindowListener windowlistener){ 
    	windowManager.removeListener(windowlistener);
    	}

    public void addNetworkListener(NetworkListener networklistener) { 
    	networkManager.addListener(networklistener);
    	}

    public void removeNetworkListener(NetworkListener networklistener) { 
    	networkManager.removeListener(networklistener);
    	}

    public void addMouseListener(MouseListener mouselistener) { 
    	mouseManager.addListener(mouselistener);
    	}

    public void removeMouseListener(MouseListener mouselistener) { 
    	mouseManager.removeListener(mouselistener);
    	}

    public void addKeyListener(KeyListener keylistener) { 
    	keyManager.addListener(keylistener);
    	}

    public void removeKeyListener(KeyListener keylistener) { 
    	keyManager.removeListener(keylistener);
    	}

    public void addBadCertificateListener(BadCertificateListener badcertificatelistener) {
    	badCertManager.addListener(badcertificatelistener);
    	}

    public void removeBadCertificateListener(BadCertificateListener badcertificatelistener) {
    	badCertManager.removeListener(badcertificatelistener);
    	}

    /**
     * Any existing file at the path is deleted before the save is scheduled, and the result of
     * delete is ignored.
     */
    public void saveToFile(String s)
    {
        File f = new File(s);
        if (f.exists()) {
            f.delete();
        }

    	controls.schedule(new SaveToFileTask(this, s));
    }

    /**
     * A result of 1 means the text was found; any other integer reads as not found.
     */
    public boolean findInPage(String text, boolean forward, boolean backwards, boolean oneshot)
    {
        FindInPageControl task = new FindInPageControl(this, text, forward, backwards, oneshot);
        controls.schedule(task);
        return ((Integer)task.getResult()).intValue() == 1;
    }

    /**
     * fireDocumentStop reads this flag to switch editing on again after each load.
     */
    public void setHTMLEditingMode(boolean flag)
    {
        inEditMode = flag;
        controls.schedule(new SwitchEditingModeTask(this, flag));
    }

    public boolean getHTMLEditingMode()
    {
        return false;
    }

    public void setCookieMode(int i)
    {
    	controls.schedule(new SetCookieModeTask(this, i));
    }

    public int getCookieMode()
    {
        GetCookieModeControl task = 
        	new GetCookieModeControl(this);
        controls.schedule(task);
        return ((Integer)task.getResult()).intValue();
    }

    /**
     * Empties all ten managers; destroy calls it right after setting the destroyed flag.
     */
    private void removeAllManagerListeners() {
    	browserManager.removeAllListeners();
    	networkManager.removeAllListeners();
    	windowManager.removeAllListeners();
    	javascriptManager.removeAllListeners();
    	mouseManager.removeAllListeners();
    	keyManager.removeAllListeners();
    	domManager.removeAllListeners();
    	promptManager.removeAllListeners();
    	protocolManager.removeAllListeners();
    	badCertManager.removeAllListeners();
    }
    
    /**
     * When HTTPS dialogs are disabled, the action is preset to 1 before listeners see the event,
     * and a listener may still change it. The action left after propagation is returned as a
     * short. The other three certificate propagators work the same way.
     */
    public short badCertConfirmUnknownIssuerPropogator(BadCertificateEvent event) {
    	if(disableHTTPSDialogs)
        	event.setAction((short) 1);
        badCertManager.propogate(badCertManager.new ConfirmUnknownIssuer(), event);
        return (short)event.getAction();
    }

    public short badCertConfirmCertExpiredPropogator(BadCertificateEvent event) {
    	if(disableHTTPSDialogs)
    		event.setAction((short) 1);
        badCertManager.propogate(badCertManager.new ConfirmCertExpired(), event);
        return (short)event.getAction();
    }

    public short badCertConfirmMismatchDomainPropogator(BadCertificateEvent event) {
    	if(disableHTTPSDialogs)
        	event.setAction((short) 1);
        badCertManager.propogate(badCertManager.new ConfirmMismatchDomain(), event);
        return (short)event.getAction();
    }

    public short badCertNotifyCrlNextupdatePropogator(BadCertificateEvent event) {
    	if(disableHTTPSDialogs)
        	event.setAction((short) 1);
        badCertManager.propogate(badCertManager.new NotifyCrlNextupdate(), event);
        return (short)event.getAction();
    }

    /**
     * Listeners run first and may set the block flag, and the built-in dialog from promptDialogs
     * is shown only when none did. The return value tells the caller whether a listener blocked
     * the dialog.
     */
    public boolean promptOnPromptDialogPropogator(PromptEvent event) {
		promptManager.propogate(promptManager.new PromptDialog(), event);
        if(!event.getBlockPromptDialog()) promptDialogs.onPromptDialog(event);
        return event.getBlockPromptDialog();
    }

    /**
     * Propagates the same PromptDialog notification but shows no built-in dialog; only the block
     * flag is returned.
     */
    public boolean promptSaveToFileDialogPropogator(PromptEvent event) {
		promptManager.propogate(promptManager.new PromptDialog(), event);
		return event.getBlockPromptDialog();
    }
    
    /**
     * Lets listeners veto a load. The answer is the block flag the event carries once all
     * listeners have run.
     */
    boolean shouldBlockLoad(BrowserEvent event) {
    	browserManager.propogate(browserManager.new BlockLoad(), event);
    	return event.getBlockLoad();
    }
    
    void fireUrlChange(BrowserEvent event) {
    	browserManager.propogate(browserManager.new URLChange(), event);
    }
    
    void fireTitleChange(BrowserEvent event) {
    	browserManager.propogate(browserManager.new TitleChange(), event);
    }
    
    void fireLinkChange(BrowserEvent event) {
    	browserManager.propogate(browserManager.new LinkChange(), event);
    }
    
    void fireBeforeNavigate(BrowserEvent event) {
    	browserManager.propogate(browserManager.new BeforeNavigate(), event);
    }
    
    void fireNavigationCanceled(BrowserEvent event) {
    	browserManager.propogate(browserManager.new NavigationCanceled(), event);
    }
    
    void fireFavicon(BrowserEvent event) {
    	browserManager.propogate(browserManager.new OnFavicon(), event);
    }
    
    void fireStatusChange(JavascriptEvent event) {
    	javascriptManager.propogate(javascriptManager.new StatusChange(), event);
    }
    
    void fireJavascriptMessage(JavascriptEvent event) {
    	javascriptManager.propogate(javascriptManager.new OnMessage(), event);
    }
    
    void fireProgressChange(NetworkEvent event) {
    	networkManager.propogate(networkManager.new ProgressChange(), event);
    }
    
    /**
     * Clearing first means getDocumentByPointer finds only documents added after this load began.
     */
    void fireDocumentLoad(NetworkEvent event) {
    	documents.clear();
    	networkManager.propogate(networkManager.new DocumentLoad(), event);
    }
    
    void fireDocumentStop(NetworkEvent event) {
    	networkManager.propogate(networkManager.new DocumentStop(), event);
		// re-apply editing mode to the newly loaded document
		if(inEditMode) controls.schedule(new SwitchEditingModeTask(this, true));	
    }
    
    void fireNetworkStatus(NetworkEvent event) {
    	networkManager.propogate(networkManager.new NetworkStatus(), event);
    }
    
    void fireNetworkError(NetworkEvent event) {
    	networkManager.propogate(networkManager.new NetworkError(), event);
    }
    
    void fireNetworkHttpResponse(NetworkEvent event) {
    	networkManager.propogate(networkManager.new NetworkHttpResponse(), event);
    	
    }
    
    public void domKeyDownPropogator(KeyEvent event) {
        keyManager.propogate(keyManager.new OnKeyDown(), event);
    }
    
    public void domKeyUpPropogator(KeyEvent event) {
        keyManager.propogate(keyManager.new OnKeyUp(), event);
    }

    public void domKeyPressPropogator(KeyEvent event) {
        keyManager.propogate(keyManager.new OnKeyPress(), event);
    }

    public void domClickPropogator(MouseEvent event) {
    	mouseManager.propogate(mouseManager.new OnClick(), event);
    }

    public void domDblClickPropogator(MouseEvent event) {
    	mouseManager.propogate(mouseManager.new OnDoubleClick(), event);
    }

    public void domMouseDownPropogator(MouseEvent event) {
        mouseManager.propogate(mouseManager.new OnMouseDown(), event);
    }

    public void domMouseUpPropogator(MouseEvent event) {
        mouseManager.propogate(mouseManager.new OnMouseUp(), event);
    }

    public void domMouseMovePropogator(MouseEvent event) {
        mouseManager.propogate(mouseManager.new OnMouseMove(), event);
    }
    
    void fireNewWindow(WindowEvent event) {
    	windowManager.propogate(windowManager.new NewWindow(), event);
    }
    
    void fireWindowResize(WindowEvent event) {
    	windowManager.propogate(windowManager.new WindowResize(), event);
    }
    
    void fireWindowDestroy(WindowEvent event) {
    	windowManager.propogate(windowManager.new WindowDestroy(), event);
    }

    void fireCheckBoxChecked(DOMEvent event) {
    	domManager.propogate(domManager.new CheckBoxChecked(), event);
    }

    void fireCheckBoxUnchecked(DOMEvent event) {
    	domManager.propogate(domManager.new CheckBoxUnchecked(), event);
    }
    
    void fireRadioSelected(DOMEvent event) {
    	domManager.propogate(domManager.new RadioSelected(), event);
    }
    
    void fireInputTextChanged(DOMEvent event) {
    	domManager.propogate(domManager.new InputTextChanged(), event);
    }
    
    void fireButtonClicked(DOMEvent event) {
    	domManager.propogate(domManager.new ButtonClicked(), event);
    }
    
    void fireNetworkHttpInterceptHeaders(NetworkEvent event) {
    	networkManager.propogate(networkManager.new NetworkHttpInterceptHeaders(), event);
    }
    
    /**
     * Only the local flag is stored; nothing is scheduled.
     */
    public void allowPopups(boolean flag)
    {
        popupsOn = flag;
    }

    public boolean getAllowPopups()
    {
        return popupsOn;
    }

    public void cancelSave()
    {
    	
    }

    /**
     * A null first argument throws NullPointerException before native code is called.
     */
    public void setLicense(String s, String s1)
    {
        if (s == null)
            throw new NullPointerException();
        NativeMozillaLibrary.setRegistration(s, s1);
    }

    public void addPrintListener(PrintListener printlistener) {
    	}

    public void removePrintListener(PrintListener printlistener) {
    	}

    public void enableDefaultContextMenu(boolean flag) {
        mContextMenuStatus = flag;
    }
    public boolean getDefaultContextMenuStatus() {
    	return (mContextMenuStatus);
    	}
    
    public byte[] getFullBinaryPOSTData()
    {
        return null;
    }

    public boolean getPopupParentWindow()
    {
    	return (NativeMozillaLibrary.getPopupParentWindow(getMozPointer(), getTreeLock(), SwingUtilities.isEventDispatchThread()));
    }

    public void openFileWithApp(String s, String s1){}

    public String[] getPrinterNames()
    {
        return null;
    }

    public void EventsFireStatus(boolean flag){}
   
    public boolean getStatusBar()
    {
        return false;
    }

    public boolean isDebugMessages()
    {
        return false;
    }

    protected boolean showScrollBars;
    
    public boolean isScrollBarsVisible()
    {
        return showScrollBars;
    }

    /**
     * A null url or postData is replaced with an empty value, so the task never receives null for
     * them. Headers and referrer pass through as given.
     */
    public void loadURL(int method, String url, byte[] postData, String extraHeaders, String referrer)
    {
    	if(url == null) url = "";
    	if(postData == null) postData = "".getBytes();
        controls.schedule(new LoadUrlWithPostTask(this, method, url, postData, extraHeaders, referrer));
    }

    public void paste(){
        controls.schedule(new PasteTask(this));
    }

    public void print(int pagesize, String filename){}

    /**
     * Schedules a PrintTask built without a dialog flag, and returns 0 regardless of the outcome.
     */
    public int printPreview() 
    {
    	PrintTask task = new PrintTask(this);
    	controls.schedule(task);
    	
    	return 0;
	}

    /**
     * Builds a PrintPreviewFrame around this canvas and returns the browser that frame created.
     */
    public IBrowserCanvas printPreviewInNewWindow(boolean b)
    {
    	PrintPreviewFrame preview = new PrintPreviewFrame(this, b);
    	return preview.previewBrowser;
    	
    }

    /**
     * Each margin is sent as an integer pref under its own decoded key.
     */
    public void setPrinterMargin(int top, int left , int bottom, int right)
    {
    	setPrefProperty(decodeString(""), top);
		setPrefProperty(decodeString(""), left);
		setPrefProperty(decodeString(""), bottom);
		setPrefProperty(decodeString(""), right);
    }

    public void setPrintPageOrientation(int orientation)
    {
    }

    public void setPrintBackground(boolean print_bg)
    {
    	setPrefProperty(decodeString(""), print_bg);
    	setPrefProperty(decodeString(""), print_bg);
    }

    public int getPrinterMarginTop()
    {
    	return getIntPrefProperty(decodeString(""));
    }

    public int getPrinterMarginBottom()
    {
    	return getIntPrefProperty(decodeString(""));
    }

    public int getPrinterMarginLeft()
    {
    	return getIntPrefProperty(decodeString(""));
    }

    public int getPrinterMarginRight()
    {
    	return getIntPrefProperty(decodeString(""));
    }

    /**
     * Resolves filename against path and saves only when overwriting is allowed or no file exists;
     * the one-argument form then deletes any existing file. Example: with existsOverwrite false
     * and the file present, nothing happens.
     */
    public void saveToFile(String filename, String path, boolean existsOverwrite)
    {
        File file = new File(path, filename);
        if (existsOverwrite || !file.exists()) {
            saveToFile(file.getPath());
        }
    }

    public void setDebugMessages(boolean flag){}

    public void setPopupParentWindow(boolean flag)
    {
        NativeMozillaLibrary.setPopupParentWindow(getMozPointer(), flag);
    }

    public void setStatusBar(boolean flag){}
    
    public void showScrollBars(boolean flag)
    {
        showScrollBars = flag;
        controls.schedule(new SetShowScrollBars(this, flag));
    }

    public void useDefaultProfile(boolean flag){}

    public String getMozillaVersion()
    {
        return NativeMozillaLibrary.getMozillaVersion(getTreeLock(), SwingUtilities.isEventDispatchThread());
    }

    /**
     * Keys are compared case-insensitively against decoded names, in this order: two keys are
     * dropped, one is renamed, and one is stored in BrowserFactory instead of being sent. The
     * rename happens before the interception test, so a renamed key is also tested against the
     * intercepted name. Every other key is scheduled as a boolean pref.
     */
    public void setPrefProperty(String key, boolean value)
    {
    	if(decodeString("").equalsIgnoreCase(key)){
    		return;
    	}
    	if(decodeString("").equalsIgnoreCase(key)){
    		return;
    	}
    	// this key is stored under another pref name
    	if(decodeString("").equalsIgnoreCase(key)){
        	key = decodeString("");
        }
    	// this pref is kept by the factory instead of being sent to the browser
    	if(decodeString("").equalsIgnoreCase(key)){
	    	BrowserFactory.interceptedBoolPref = value;
	    	return;
    	}
        controls.schedule(new SetPrefBooleanTask(this, key, value));
    }

    /**
     * Integer prefs are sent without any filtering.
     */
    public void setPrefProperty(String key, int value)
    {
        controls.schedule(new SetPrefIntTask(this, key, value));
    }

    public void setPrefProperty(String key, String value)
    {
    	// this pref is kept by the factory instead of being sent to the browser
    	if(decodeString("").equalsIgnoreCase(key)){
        	BrowserFactory.interceptedStringPref = value;
        	return;
        }
        controls.schedule(new SetPrefStringTask(this, key, value));
    }
    
    /**
     * The key is the map's current size, so keys run 0, 1, 2 and so on as long as nothing is
     * removed, and the image stays in the static map. Example: with three images stored, the next
     * one goes under 3 and "3" is returned.
     */
    public String makeImageUrl(BufferedImage bufferedimage)
    {
        Integer int1 = new Integer(imgmap.size());
        imgmap.put(int1, bufferedimage);
        controls.schedule(new MakeImageUrlTask(this, int1, bufferedimage));
        return int1.toString();
    }

    public void executeScript(String s)
    {
    	controls.schedule(new ExecuteScriptControl(this, s));
    }

    public ScrollBarInfo getScrollBarInfo()
    {
        GetScrollBars task = 
        	new GetScrollBars(this);
        controls.schedule(task);
        return (ScrollBarInfo)task.getResult();

    }
    
    public void scrollToY(int val) {
    	controls.schedule(new ScrollToY(this, val));
    } 

    public void scrollToX(int val) {
    	controls.schedule(new ScrollToX(this, val));
    }
    
    public void removeImage(String s){
    }

    /**
     * Sends the string's bytes, in the platform default charset, with method 0, empty extra
     * headers and a decoded last argument. Any exception is swallowed.
     */
    public void httpPOST(String url, String urlString)
    {
        byte[] data;
        try
        {
            data = urlString.getBytes();
            loadURL(0, url, data, "", decodeString(""));
        }
        catch(Exception e){}
    }
    
    public void httpPOST(String url, File file, String paramname)
    {
        httpPOST(url, file, paramname, "");
    }

    /**
     * Assembles the whole request body in one byte array, in this order: an optional extra part,
     * the file part header with the field and file names, the raw file bytes, and a closing
     * string. The last loadURL argument is a decoded prefix followed by the boundary. Any I/O
     * failure is swallowed, and nothing is sent.
     */
    public void httpPOST(String url, File file, String paramname, String other_param_data)
    {
        final String boundary = decodeString("");
        try
        {
            // multipart body: optional extra data, then the file part
            String request = new String();
            if(other_param_data.length() != 0){
                request += decodeString("")+boundary;
                request += decodeString("");
                request += other_param_data;
            }            
            request += decodeString("")+boundary;
            request += decodeString("");
            request += paramname;
            request += decodeString("");
            request += file.getName();
            request += decodeString("");
            request += decodeString("");
            byte reqbytes[] = request.getBytes(decodeString(""));
            FileInputStream fileinputstream = new FileInputStream(file);
            BufferedInputStream bufferedinputstream = new BufferedInputStream(fileinputstream);
            // available() is taken as the file length, and readFully then reads exactly that many
            // bytes.
            int filesize = bufferedinputstream.available();
            DataInputStream datainputstream = new DataInputStream(bufferedinputstream);
            byte filedata[] = new byte[filesize];
            datainputstream.readFully(filedata);
            datainputstream.close();
            bufferedinputstream.close();
            fileinputstream.close();
            request = decodeString("");
            // Total size is the file bytes plus the header bytes plus the closing length, with the
            // closing counted in chars. The copy below assumes the closing's encoded byte length
            // equals that count. Example: a 120-byte header, a 1000-byte file and a 40-char
            // closing make 1160 bytes, with the file at 120..1119 and the closing at 1120..1159.
            int datasize = filesize + reqbytes.length + request.length();
            byte data[] = new byte[datasize];
            for(int i=0;i<reqbytes.length;i++)
                data[i] = reqbytes[i];

            int j = 0;
            for(int i=reqbytes.length;i<datasize-request.length();i++,j++)
                data[i] = filedata[j];

            byte endreq[] = request.getBytes(decodeString(""));
            j = 0;
            for(int i=(filesize+reqbytes.length);i<datasize;i++,j++)
                data[i] = endreq[j];
            request = new String(decodeString(""));
            request += boundary;
            loadURL(0, url, data, "", request);
        }
        catch(Exception ex){ }
        return;        
    }
    
    /**
     * A result of 1 means true; any other integer reads as false.
     */
    public boolean getBoolPrefProperty(String key)
    {
        GetBoolPrefTask task = 
        	new GetBoolPrefTask(this, key);
        controls.schedule(task);
        return ((Integer)task.getResult()).intValue()==1;
    }

    public int getIntPrefProperty(String key)
    {
        GetIntPrefTask task = 
        	new GetIntPrefTask(this, key);
        controls.schedule(task);
        return ((Integer)task.getResult()).intValue();
    }

    public String getStringPrefProperty(String key)
    {
        GetStringPrefTask task = 
        	new GetStringPrefTask(this, key);
        controls.schedule(task);
        return (String)task.getResult();
    }

    /**
     * Writes the inverse: disableCache(true) sets the pref false, and isCacheDisabled inverts it
     * again when reading it back.
     */
    public void disableCache(boolean val) {
        setPrefProperty(decodeString(""), !val);
    }
    
    public boolean isCacheDisabled() {
        return !getBoolPrefProperty(decodeString(""));
    }
    
    
    public void addBlockedURL(String url) {
        
        blockedURLs.add(url);
    }
    
    public void addDOMListener(DOMListener domlistener) {
    	domManager.addListener(domlistener);
    	}
    
    /**
     * Returns at once if the canvas is already destroyed, which also covers the call from
     * finalize. Otherwise it leaves its parent, sets the flag, clears listeners and documents, and
     * kills the native widget while mozptr is still valid. mozptr is zeroed only after the canvas
     * is unregistered from BrowserFactory. Remaining cleanup is queued to run later on the event
     * dispatch thread.
     */
    public void destroy()
    {
        if(isDestroyed()){
        	return;
        }
        Container parent = getParent();
    	if(parent != null)
            parent.remove(this);
        setDestroyed(true);
        removeAllManagerListeners();
        
        documents.removeAllElements();
        NativeMozillaLibrary.killGtkWidget(getMozPointer(), getTreeLock(), SwingUtilities.isEventDispatchThread());
        BrowserFactory.unregisterBrowser(this);
        mozptr = 0;
        Toolkit.getDefaultToolkit().removeAWTEventListener(mozAWTEventListener);
        mozAWTEventListener = null;
        // The tooltip is detached from the canvas before the field is cleared.
        toolTip.setComponent(null);
        clearToolbarButtons();
        this.removeAll();
        toolTip = null;
        SwingUtilities.invokeLater(new DestroyLaterTask(this));
    }

    public int getScale()
    {
        return 0;
    }

    public boolean getScaleMode()
    {
        return false;
    }
    
    public String getSelectedText()
    {
        CanvasTask task = 
        	new GetSelectedTextInnerControl(this, this);
        controls.schedule(task);
        return (String)task.getResult();
    }

    /**
     * Removes the first equal entry and stops, so each call removes one duplicate.
     */
    public void removeBlockedURL(String url) {
        for (int i=0;i<blockedURLs.size();i++) {
            if (url.equals(blockedURLs.elementAt(i))) {
                blockedURLs.remove(blockedURLs.elementAt(i));
                return;
            }
        }
    }

    public void removeDOMListener(DOMListener domlistener)
    {
    	domManager.removeListener(domlistener);
    }

    public void setScale(int i)
    {
    
    }

    public void setScaleMode(boolean flag)
    {
    
    }

    /**
     * Wraps the current selection in a new decoded element whose colour attribute is a decoded
     * prefix plus the colour in hex. Without a document or a selection, nothing changes.
     */
    public void highlightSelectedText(Color colorToUse)
    {
    	IDocument doc = getDocument();
        if(doc==null){
        	return;
        }
    	IRange range = doc.getSelectionAsRange();
        if (range!=null) {
            IElement span = doc.createElement(decodeString(""));
            String hexString = Integer.toHexString(colorToUse.getRGB());
            // drop the alpha component
            if(hexString.length() > 6)
                	hexString = hexString.substring(2, hexString.length());
             // Example for opaque red: getRGB gives 0xFFFF0000, whose hex is "ffff0000". Dropping
             // the first two characters leaves "ff0000", and upper-casing gives "FF0000".
             hexString = ""+hexString.toUpperCase();
            span.setAttribute(decodeString(""), decodeString("")+hexString, 0L);
            range.surroundContents(span);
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

    public String executeScriptWithReturn(String s)
    {
        ExecuteScriptWithRet task = new ExecuteScriptWithRet(this, s);
        controls.schedule(task);
        return (String)task.getResult();
    }

    public void disableClipping(boolean flag){}
    
    public boolean isDisableClipping()
    {
        return true;
    }

    public void addDocument(IDocument innerdoc){
    	documents.add(innerdoc);
    }
    
    /**
     * Searches linearly for the first registered document whose native pointer matches; each
     * element must be a server Document or the cast fails. Returns null when none match, as after
     * a load has cleared the list.
     */
    com.melralix.dom.server.Document getDocumentByPointer(int pointer){
    	for(int i=0; i<documents.size(); i++) {
    		com.melralix.dom.server.Document doc = (com.melralix.dom.server.Document) documents.elementAt(i); 
	    	if(doc.getPointer() == pointer){
	    		return (com.melralix.dom.server.Document) documents.elementAt(i);
	    	}
    	}
    	return null;
    }
    
    public void setProxyAuthentication(String username, String password){
    	controls.schedule(new ProxyAuth(this, username, password));
    }

    
    public String getCookie(String domain) {
        GetCookieTask cookieTask = new GetCookieTask(this, domain);
        controls.schedule(cookieTask);
        return (String)cookieTask.getResult();
    }
    
    public void setCookie(String domain, String cookie) {
        controls.schedule(new SetCookieTask(this, domain, cookie));
    }

    public void addPromptListener(PromptListener promptlistener) {
    	promptManager.addListener(promptlistener);
    	}

    public void removePromptListener(PromptListener promptlistener) {
    	promptManager.removeListener(promptlistener);
    	}
    
    //Convenience Methods
    
    public String getCookie() {
        // Uses the current URL as the domain argument; getURL schedules its own query first.
        return getCookie(getURL());
    }
    
    public void setCookie(String cookie) {
        setCookie(getURL(), cookie);
    }

    public void insertHTML(String html){
    	controls.schedule(new InsertHtmlTask(this, html));
    }

    /**
     * Renders without transparency, writes the PNG natively, then asks for garbage collection.
     * Returns 0 regardless of the outcome.
     */
    public int savePageToBitmapImage(String filename, boolean includeLayerInfo)
    {
    	NativeMozillaLibrary.saveToPNGImage(saveToBufferedImage(includeLayerInfo, false), filename);
    	System.gc();
		return 0;
    }
	
	/**
	 * Captures the page natively with the tree lock and the dispatch-thread flag. A ClearImageTask
	 * is then queued on the dispatch thread, and the image is returned to the caller.
	 */
	public BufferedImage saveToBufferedImage(boolean includeLayerInfo, boolean preserveTransparency) 
	{
		BufferedImage img = NativeMozillaLibrary.savePageToBufferedImage(getMozPointer(), includeLayerInfo, preserveTransparency, getTreeLock(), SwingUtilities.isEventDispatchThread());
		SwingUtilities.invokeLater(new ClearImageTask(this));
		return img;
	}

	public void sendKeyPressToElement(int keyCode, int modCode) {
    	SendKeyTask task = new SendKeyTask(this, keyCode, modCode);
		controls.schedule(task);
	}

	public void deleteCookies(){
		controls.schedule(new DeleteAllCookiesTask(this, this));
	}

	public synchronized boolean isDestroyed() {
		return isDestroyed;
	}

	public synchronized void setDestroyed(boolean isDestroyed) {
		this.isDestroyed = isDestroyed;
	}
	
	/**
	 * The listener is registered under the scheme before the native registration is scheduled.
	 */
	public void registerProtocol(String protocol, ProtocolListener listener) {
		protocolManager.addListener(protocol, listener);
		controls.schedule(new ProtocolTask(this, protocol));

	}
	
	/**
	 * The three protocol callbacks pass a String URL, an int status and a byte array respectively,
	 * so overload resolution picks a different ProtocolTask constructor for each. The stop
	 * callback passes channel before status, the reverse of its own parameter order.
	 */
	public void protocolOnStartRequest(int channel, String URL) {
		controls.schedule(new ProtocolTask(this, channel, URL));
		
	}

	public void protocolOnStopRequest(int status, int channel) {
		controls.schedule(new ProtocolTask(this, channel, status));
		
	}

	public void protocolOnDataAvailable(byte[] data, int channel) {
		controls.schedule(new ProtocolTask(this, channel, data));
		
	}

	/**
	 * The scheme is the text before the first colon, so "myproto:/a" gives "myproto". A URL with
	 * no colon makes substring throw StringIndexOutOfBoundsException.
	 */
	void dispatchProtocolOpen(ProtocolEvent event) {
		String path = event.getURL();
		int colon = path.indexOf(':');
		String protocol = path.substring(0, colon);
		protocolManager.onOpen(protocol, event);
	}

	public IElement getElementAtCaretPosition(boolean canInclude) {
		return null;
	}

	public void decreaseTextZoom() {
		controls.schedule(new TextZoomTask(this, this));
		
	}

	public void increaseTextZoom() {
		controls.schedule(new TextZoomTask2(this, this));
		
	}
   
    /**
     * Reuses SetSizeTask with a height of 1.
     */
    public void setMinimumWidth(int width){
    	controls.schedule(new SetSizeTask(this, width, 1));
    }
	
	/**
	 * Sizes the Swing panel first, then schedules the same size for the native browser.
	 */
	public void setSize(int width, int height) {
		super.setSize(width, height);
		controls.schedule(new SetSizeTask(this, width, height));
	}

	public Component getComponent() {
		return this;
	}

	/**
	 * Only SwingWindow children are painted, in component order; other children are skipped.
	 */
	public void paintToBuffered(Graphics g) {
		Component[] comps = getComponents();
		for(int i=0; i<comps.length; i++) {
			Component comp = comps[i];
			if (comp instanceof SwingWindow) {
				((SwingWindow)comp).paintToBuffered(g);
			}
		}
	}

	/**
	 * The bridge result is cast to Node, so it must be a Node or null for this argument array. The
	 * last element of the array is this canvas's native handle.
	 */
	public Node getW3CDocument() {
		return (Node)DOMBridgeLibrary.performDOMOperation(new Object[]{
			new Integer(0),
			new com.melralix.swing.dom.w3c.internal.ResultHolder(), null, new Integer(0), "", new Integer(this.mozptr)
		});
	}

	public Rectangle getNodeBounds(Node node) {
		CanvasTask task = new GetNodeBounds(this, node);
		controls.schedule(task);
		return (Rectangle)task.getResult();
	}

	public SwingWindow getSwingWindowForNode(Node node) {
		CanvasTask task = new GetSwingWindowForNode(this, node);
		controls.schedule(task);
		return (SwingWindow)task.getResult();
	}

	/**
	 * Forwards a click, in that window's own coordinates, to the first SwingWindow child whose
	 * bounds contain the canvas point. If no child contains it, the click is dropped. Example:
	 * with a window at (50, 40), a click at (60, 45) arrives as (10, 5).
	 */
	public void dispatchClickEventToPoint(int x, int y) {
		SwingWindow handler = null;
		Component[] comps = getComponents();
		for(int i=0; i<comps.length; i++) {
			Component comp = comps[i];
			if (comp instanceof SwingWindow) {
				SwingWindow win = (SwingWindow)comp;
				Rectangle bounds = win.getBounds();
				 if (bounds.contains(new Point(x,y))) {
					 handler = win;
					 // translate into the window's coordinates
					 x -= win.getX();
					 y -= win.getY();
					 break;
				 }
			}
		}
		if (handler==null) return;
		handler.dispatchClickEventToPoint(x,y);
	}

	/**
	 * Runs the same search as dispatchClickEventToPoint, then asks the found window for the window
	 * at the translated point. Returns null when no child contains the point.
	 */
	public SwingWindow getSwingWindowFromPoint(int x, int y) {
		SwingWindow handler = null;
		Component[] comps = getComponents();
		for(int i=0; i<comps.length; i++) {
			Component comp = comps[i];
			if (comp instanceof SwingWindow) {
				SwingWindow win = (SwingWindow)comp;
				Rectangle bounds = win.getBounds();
				 if (bounds.contains(new Point(x,y))) {
					 handler = win;
					 // translate into the window's coordinates
					 x -= win.getX();
					 y -= win.getY();
					 break;
				 }
			}
		}
		if (handler==null) return null;
		return handler.getSwingWindowFromPoint(x,y);
	}
	

	Popup toolTipPopup = null;
	
	/**
	 * Returns early unless the canvas is showing, because getLocationOnScreen throws when the
	 * component is not on screen. Canvas coordinates are converted to screen coordinates, and the
	 * popup sits 22 pixels below the point.
	 */
	public void showToolTip(int x, int y, String text) {
		if (!isShowing()) return;
		Point pt = getLocationOnScreen();
		x += (int)pt.getX();
		y += (int)pt.getY();

		toolTip.setTipText(text);

		// Each call obtains a new popup and stores it; hideToolTip hides the most recent one.
		toolTipPopup = PopupFactory.getSharedInstance().getPopup(this, toolTip, x,y+22);
		toolTipPopup.show();
	}
	
	public void hideToolTip() {
		if (toolTipPopup==null) return;
		toolTipPopup.hide();
	}
	
	JCheckBox matchCaseCheckBox;
	JCheckBox wrapAroundCheckBox;
	JCheckBox highlightCheckBox;
	JTextField findTextField;
	
	/**
	 * Builds a modal find dialog owned by a new JFrame that is never shown, centres it on this
	 * canvas, and blocks in setVisible until it is closed. The text field, find button and cancel
	 * button each get a listener bound to this canvas, and the check boxes and text field are kept
	 * in fields.
	 */
	public void launchFindInPageDialog() {
		boolean wasSerialDispatch = forceSerialDispatch;
		
    	JFrame f = new JFrame();
		final JDialog findDialog = new JDialog(f, true);
		findDialog.setSize(400,230);

		Container me = this;
		Point parentPos = me.getLocationOnScreen();
		
		// Example: a canvas at (100, 50) sized 800x600 and a 400x230 dialog give (100 + 400 − 200,
		// 50 + 300 − 115) = (300, 235).
		findDialog.setLocation((int)parentPos.getX()+me.getWidth()/2 - findDialog.getWidth()/2, (int)parentPos.getY()+me.getHeight()/2 - findDialog.getHeight()/2);

		JPanel mainPanel;
		JPanel buttonPanel;
		JButton findButton;
		JButton cancelButton;
		JLabel findLabel;
		java.awt.GridBagConstraints gridBagConstraints;
		mainPanel = new JPanel();
		buttonPanel = new JPanel();
		findButton = new JButton();
		cancelButton = new JButton();
		findLabel = new JLabel();
		findTextField = new JTextField();
		matchCaseCheckBox = new JCheckBox();
		wrapAroundCheckBox = new JCheckBox();
		highlightCheckBox = new JCheckBox();
		
		findDialog.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		// FlowLayout(1, 10, 5) centres its components with 10-pixel horizontal and 5-pixel
		// vertical gaps.
		mainPanel.setLayout(new java.awt.FlowLayout(1, 10, 5));

		mainPanel.setPreferredSize(new java.awt.Dimension(40, 40));
		findButton.setText(decodeString(""));
		findButton.setMaximumSize(new java.awt.Dimension(80, 25));
		findButton.setMinimumSize(new java.awt.Dimension(80, 25));
		findButton.setPreferredSize(new java.awt.Dimension(80, 25));
		mainPanel.add(findButton);

		cancelButton.setText(decodeString(""));
		cancelButton.setMaximumSize(new java.awt.Dimension(80, 25));
		cancelButton.setMinimumSize(new java.awt.Dimension(80, 25));
		cancelButton.setPreferredSize(new java.awt.Dimension(80, 25));
		mainPanel.add(cancelButton);

		buttonPanel.setLayout(new java.awt.GridBagLayout());

		findTextField.setMinimumSize(new java.awt.Dimension(300, 19));
		findTextField.setPreferredSize(new java.awt.Dimension(300, 19));
		findTextField.addActionListener(new FindFieldActionListener(this));
		
		findButton.addActionListener(new FindNextActionListener(this));
		cancelButton.addActionListener(new FindCloseActionListener(this, findDialog));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		buttonPanel.add(findTextField, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		matchCaseCheckBox.setText(decodeString(""));
		matchCaseCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		matchCaseCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
		matchCaseCheckBox.setMaximumSize(new java.awt.Dimension(130, 15));
		matchCaseCheckBox.setMinimumSize(new java.awt.Dimension(130, 15));
		matchCaseCheckBox.setPreferredSize(new java.awt.Dimension(130, 15));

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 10, 0);
		buttonPanel.add(matchCaseCheckBox, gridBagConstraints);

		wrapAroundCheckBox.setText(decodeString(""));
		wrapAroundCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		wrapAroundCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
		wrapAroundCheckBox.setMaximumSize(new java.awt.Dimension(130, 15));
		wrapAroundCheckBox.setMinimumSize(new java.awt.Dimension(130, 15));
		wrapAroundCheckBox.setPreferredSize(new java.awt.Dimension(130, 15));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 10, 0);
		buttonPanel.add(wrapAroundCheckBox, gridBagConstraints);

		highlightCheckBox.setText(decodeString(""));
		highlightCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		highlightCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
		highlightCheckBox.setMaximumSize(new java.awt.Dimension(130, 15));
		highlightCheckBox.setMinimumSize(new java.awt.Dimension(130, 15));
		highlightCheckBox.setPreferredSize(new java.awt.Dimension(130, 15));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 10, 0);
		buttonPanel.add(highlightCheckBox, gridBagConstraints);

		findLabel.setText(decodeString(""));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.ipadx = 5;
		gridBagConstraints.ipady = 5;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 5);
		buttonPanel.add(findLabel, gridBagConstraints);

		findDialog.getContentPane().add(mainPanel, decodeString(""));
		findDialog.getContentPane().add(buttonPanel, decodeString(""));
		
		findDialog.setTitle(decodeString(""));
		findDialog.setResizable(false);
		findDialog.setVisible(true);
        if(MozillaDOMWRSupports.forceSerialDispatch) forceSerialDispatch = !wasSerialDispatch;
	}
	
	public static Font DEFAULT_HANGUL_SYLLABLES = null;
	public static Font DEFAULT_CJK_UNIFIED_IDEOGRAPHS = null;
	public static Font DEFAULT_KATAKANA = null;
	public static Font DEFAULT_HIRAGANA = null;


	public void importCertificate(X509Certificate cert, boolean caCertificate) {
        ImportCertificate task = new ImportCertificate(this, cert, caCertificate);
		controls.schedule(task);
	}


	public String[] getCertificateNameList() {
		GetCertificateNameList task = new GetCertificateNameList(this);
		controls.schedule(task);
		// The certificate methods follow the query pattern; this result must be a String[] or the
		// cast fails.
		return (String[])(String[])task.getResult();
	}


	public X509Certificate getCertificateByName(String name) {
		GetCertificate task = new GetCertificate(this, name);
		controls.schedule(task);
		return (X509Certificate)task.getResult();
	}


	public X509Certificate[] getCertificates() {
		GetCertificates task = new GetCertificates(this);
		controls.schedule(task);
		return (X509Certificate[])(X509Certificate[])task.getResult();
	}


	public void setCertificateTrust(X509Certificate cert, boolean trusted) {
		SetCertificateTrust task = new SetCertificateTrust(this, cert, trusted);
		controls.schedule(task);	
	}


	/**
	 * A result of 1 means trusted; any other result means not trusted.
	 */
	public boolean getCertificateTrust(X509Certificate cert) {
		GetCertificateTrust task = new GetCertificateTrust(this, cert);
		controls.schedule(task);
		return ((Integer)task.getResult()).intValue() == 1;	
	}

	public void deleteCertificate(X509Certificate cert) {
		DeleteCertificate task = new DeleteCertificate(this, cert);
		controls.schedule(task);
	}
	
	/**
	 * Copies four settings into the public fields, then passes only the windowless-plugin
	 * smoothing flag to native code.
	 */
	public void setRenderingOptimizations(RenderingOptimization optimization) {
		
        antiAlias = optimization.isAntiAliasing();
        textAntiAlias = optimization.getTextAntiAliasing();
        textAntiAliasThreshold = optimization.getAntiAliasTextAutoThreshold();
        smoothFlashScrolling = optimization.isSmoothPluginScrolling();
        
        NativeMozillaLibrary.setRenderingOptimizations(getMozPointer(), optimization.isWindowlessFlashSmoothScrolling());
		
	}


	/**
	 * Modes 1 and 2 turn a decoded boolean pref on and are passed through unchanged. Any other
	 * value, such as 5 or -1, turns the pref off and is sent as 0.
	 */
	public void setAppletMode(int mode) {
		if (mode == 1 || mode == 2) {
	        setPrefProperty(decodeString(""), true);
		} else {
	        setPrefProperty(decodeString(""), false);
	        mode = 0;
		}
        NativeAppletLibrary.setAppletMode(mode);
	}

	/**
	 * Stores the flag read by the certificate propagators and writes its inverse to five boolean
	 * prefs, so disabling sets them all false.
	 */
	public void disableHTTPSDialog(boolean disable) {
		this.disableHTTPSDialogs = disable;
		setPrefProperty(decodeString(""), !disableHTTPSDialogs);
		setPrefProperty(decodeString(""), !disableHTTPSDialogs);
		setPrefProperty(decodeString(""), !disableHTTPSDialogs);
		setPrefProperty(decodeString(""), !disableHTTPSDialogs);
		setPrefProperty(decodeString(""), !disableHTTPSDialogs);
		
	}
	
	public boolean getdisableHTTPSDialog() {
      return this.disableHTTPSDialogs;
	}
	
	/**
	 * The same coordinates are used for the canvas-level window search and, unchanged, for the
	 * native lookup. Returns null when no window contains them.
	 */
	public IElement elementFromPoint(int screen_x, int screen_y) { 
		SwingWindow topWindow = getSwingWindowFromPoint(screen_x, screen_y);
		if (topWindow==null) return null;
		return NativeMozillaLibrary.browserElementFromPoint(getMozPointer(), topWindow.getNativePointer(), screen_x, screen_y, getTreeLock(), SwingUtilities.isEventDispatchThread());
	}

	public void enableImageLoading(boolean flag) {
        NativeMozillaLibrary.enableLoadImages(getMozPointer(), flag);
	}

	public void enablePlugins(boolean enablePlugins) {
		this.pluginsEnabled = enablePlugins;
        NativeMozillaLibrary.enablePlugins(getMozPointer(), enablePlugins);
	}
	
	public boolean isPluginsEnabled() {
		return pluginsEnabled;
	}

	
	public void clearCache(){
		NativeMozillaLibrary.clearCache();
	}
	
    /**
     * A missing class becomes a NoClassDefFoundError with the original exception as its cause, so
     * callers need no handler for a checked exception.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
    
    static Class sessionClass;

    static Class helperClass;

    /**
     * XORs each character with one of five fixed keys picked by its index modulo 5, so index 6
     * uses the second key. Running it twice gives back the input.
     */
    private static String decodeString(String s)
    {
        char ac[] = s.toCharArray();
        for(int i = 0; i < ac.length; i++)
        {
            switch(i % 5)
            {
            case 0:
                ac[i] ^= 'J';
                break;

            case 1:
                ac[i] ^= '4';
                break;

            case 2:
                ac[i] ^= 'k';
                break;

            case 3:
                ac[i] ^= '\'';
                break;

            default:
                ac[i] ^= 'F';
                break;
            }
        }

        return new String(ac);
    }
    
}
