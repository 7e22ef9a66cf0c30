/*
 * Declares a Swing panel that acts as an embeddable browser canvas and, as shown, holds only its
 * state: configuration switches, context bit flags, menu and find controls, an offscreen image
 * buffer and queues. Instance fields carry per-canvas settings. The two static maps are shared by
 * every canvas in the JVM. Defaults come from field initializers, so a new canvas starts with no
 * focus, edit mode off, not destroyed and the context menu enabled.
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
import com.melralix.swing.IMozillaBrowserCanvas;
import com.melralix.swing.ProxySetting;
import com.melralix.swing.RenderingOptimization;
import com.melralix.swing.ScrollBarInfo;
import com.melralix.swing.dom.IDocument;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IRange;
import com.melralix.swing.dom.w3c.internal.DOMBridgeLibrary;
import com.melralix.swing.event.BadCertificateEvent;
import com.melralix.swing.event.BadCertificateListener;
import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.BrowserListener;
import com.melralix.swing.event.JavascriptEvent;
import com.melralix.swing.event.JavascriptListener;
import com.melralix.swing.event.KeyListener;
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
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Vector;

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

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.css.CSSStyleDeclaration;
import org.w3c.dom.css.CSSValue;
import org.w3c.dom.css.ViewCSS;
import org.w3c.dom.html2.HTMLDocument;
import org.w3c.dom.html2.HTMLElement;
import org.w3c.dom.views.AbstractView;
import org.w3c.dom.views.DocumentView;

import sun.awt.AppContext;

/**
 * Being a JPanel lets the canvas sit in any Swing container, and implementing FocusListener lets
 * it be registered for focus events as well as drawing the page.
 */
public class MozillaBrowserCanvas extends JPanel
        implements IMozillaBrowserCanvas, FocusListener {
    public static final int CONTEXT_NONE = 0;
    /**
     * Each context value is a distinct bit, so values combine with OR and are tested with AND; for
     * example, a link that wraps an image gives 0x01 | 0x02 = 0x03, and CONTEXT_NONE (0) means no
     * bit is set.
     */
    public static final int CONTEXT_LINK = 0x01;
    public static final int CONTEXT_IMAGE = 0x02;
    public static final int CONTEXT_DOCUMENT = 0x04;
    public static final int CONTEXT_TEXT = 0x08;
    public static final int CONTEXT_INPUT = 0x10;
    /**
     * Static, so one map is shared by all canvases rather than one per instance; its raw type
     * accepts any key and value.
     */
    static HashMap callbackQueues = new HashMap();
    protected boolean hasFocus;
    protected boolean pluginsEnabled;
    /**
     * Starts false, so a canvas draws on screen unless this is changed.
     */
    protected boolean isOffscreen = false;
    /**
      * True iff we want to show Mozilla security dialog boxes.
      */
    protected boolean showSecurity;
    /**
      * True iff we want to enable JavaScript.
      */
    protected boolean javaScriptEnabled;
    /**
      * True iff we want to show scrollbars.
      */
    protected boolean showScrollBars;
    /**
      * The URLs that are blocked from loading.
      */
    protected Vector blockedURLs = new Vector();
    /**
      * True iff we are in DOM edit mode.
      */
    protected boolean inEditMode = false;
    /**
      * True iff https dialogs should be disabled.
      */
    protected boolean disableHTTPSDialogs;
    protected final String COMPANY_NAME = unscrambleString("");
    protected final String PRODUCT_NAME = unscrambleString("");
    protected final String PRODUCT_VERSION = "";
    protected final String BROWSER_TYPE = unscrambleString("");
    protected ControlQueue controls;
    /**
     * Starts true and is meant to be cleared once the first-time path has run.
     */
    protected boolean firstTime = true;
    protected int mozptr;
    /**
     * Starts false.
     */
    protected boolean isDestroyed = false;
    /**
     * Starts true, so the context menu is enabled by default.
     */
    protected boolean mContextMenuStatus = true;
    /**
     * Six fixed slots, each null until a ProxySetting is stored; an index outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    protected ProxySetting[] proxyServers = new ProxySetting[6];
    protected boolean proxyEnabled;
    protected boolean popupsOn;
    /**
     * Static like callbackQueues, so images placed here are visible to every canvas instance.
     */
    protected static HashMap imgmap = new HashMap();
    JToolTip toolTip = null;
    /**
     * Each canvas gets its own PromptDialogs at construction.
     */
    PromptDialogs promptDialogs = new PromptDialogs();
    JCheckBox findCaseCheckBox;
    JCheckBox findWrapCheckBox;
    JCheckBox findBackwardCheckBox;
    JTextField findField;
    ContextMenuItem backMenuItem;
    ContextMenuItem forwardMenuItem;
    ContextMenuItem reloadMenuItem;
    ContextMenuItem stopMenuItem;
    ContextMenuItem copyLinkMenuItem;
    ContextMenuItem openLinkMenuItem;
    ContextMenuItem saveImageMenuItem;
    ContextMenuItem copyImageMenuItem;
    ContextMenuItem imageLinkMenuItem;
    ContextMenuItem cutMenuItem;
    ContextMenuItem copyMenuItem;
    ContextMenuItem pasteMenuItem;
    ContextMenuItem selectAllMenuItem;
    JPopupMenu contextMenu;
    /**
     * The offscreen image is null and its recorded width and height are 0 until they are assigned.
     */
    Image offscreenImage;
    int offscreenWidth;
    int offscreenHeight;
    /**
     * Null until a queue is assigned, so code that uses it must handle the unset case.
     */
    CallbackQueue callbackQueue = null;
    protected FocusTracker mozAWTEventListener;
    /**
     * Holds an AppContext from the sun.awt internal API, which is not part of the public Java
     * platform.
     */
    AppContext appContext;
    /**
     * A separate Object per canvas that code can synchronize on when it works with the offscreen
     * image; the field is public and not final, so it can be replaced.
     */
    public Object imagelock = new Object();
    PrintRequestAttributeSetHolder printAttributesUnused;
}
