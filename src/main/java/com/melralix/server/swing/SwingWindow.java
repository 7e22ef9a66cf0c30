package com.melralix.server.swing;

import com.melralix.server.KeyEventTask;
import com.melralix.server.BrowserFactory;
import com.melralix.server.ClickTask;
import com.melralix.server.MouseEventTask;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.PluginContext;
import com.melralix.server.ShutdownPlugin;
import com.melralix.server.SwingMouseEvent;
import com.melralix.server.SwingWindowResize;
import com.melralix.server.applet.AppletWrapper;
import com.melralix.server.applet2.AppletPluginPort;
import com.melralix.server.draw.DefaultDrawTarget;
import com.melralix.server.draw.DrawState;
import com.melralix.server.draw.DrawTarget;
import com.melralix.server.draw.LayerRenderer;
import com.melralix.server.draw.RenderMode;
import com.melralix.server.draw.Renderer;
import com.melralix.server.draw.gradient.GradientPaintFactory;
import com.melralix.server.draw.stack.GraphicsStack;
import com.melralix.server.pointer.PluginPortPointer;
import com.melralix.server.pointer.SwingWindowPointer;
import com.melralix.server.swing.drawtypes.DrawCommand;
import com.melralix.server.swing.drawtypes.DrawQueueItem;
import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.BrowserListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Wraps a lightweight JPanel element and implements the NS apis
 */

public class SwingWindow extends JPanel implements BrowserListener, MouseListener,
		MouseMotionListener, MouseWheelListener, KeyListener, HierarchyBoundsListener,
		FocusListener, ComponentListener {

	static final Color[] palette = { Color.blue, Color.red, Color.yellow,
			Color.orange, Color.cyan, Color.green, Color.gray, Color.black,
			Color.white };

	static int instanceCount = 0;

	public static final int NS_OK = 0;

	static SwingWindow lastWindow = null;

	boolean attached;
	Color background;
	int nativePointer;
	SwingWindowPointer pointer;
	Rectangle bounds;
	Container parent;
	MozillaBrowserCanvas browser;
	JWindow popupWindow;
	SwingWindow parentWindow;

	AppletWrapper applet;
	Component pluginPort;
	boolean pluginAttached;

	// Replaces pluginPort once a plugin panel has been requested
	Panel pluginPanel;

	boolean paintPending;

	static boolean pluginsSuspended = false;
	public static boolean disabled;
	public static int modeFlag;
	static Object paintLock = new Object();
	Vector drawQueue;
	Vector userPaintQueue;
	boolean queueing;
	boolean paintingToBuffer;

	// / Mouse Events
	public static final int MOUSE_PRESSED_EVENT = 10;
	public static final int MOUSE_RELEASED_EVENT = 20;
	public static final int MOUSE_CLICKED_EVENT = 30;
	public static final int MOUSE_DRAGGED_EVENT = 40;
	public static final int MOUSE_MOVED_EVENT = 50;
	public static final int MOUSE_ENTERED_EVENT = 60;
	public static final int MOUSE_EXITED_EVENT = 70;

	// / Key Events
	public static final int KEY_PRESSED_EVENT = 10;
	public static final int KEY_RELEASED_EVENT = 20;
	public static final int KEY_TYPED_EVENT = 30;

	public SwingFontMetrics currentFontMetrics = null;

	Color textColor = Color.black;

	Rectangle initialBounds = getBounds();

	Font font = getFont();

	static HashMap pluginPorts = new HashMap();

	static Class threadClass;


	private static Frame frameOf(Component comp) {
		while (!(comp instanceof Frame) && comp != null)
			comp = comp.getParent();

		return (Frame) comp;
	}

	public MozillaBrowserCanvas getOwningBrowser() {
		return browser;
	}

	static void hidePluginWindows() {
		pluginsSuspended = true;

		Object objects[] = pluginPorts.values().toArray();
		for (int i = 0; i < objects.length; i++) {
			SwingWindow browser = (SwingWindow) ((WeakReference) objects[i])
					.get();
			if (browser == null)
				continue;

			Component comp = browser.applet;
			if (comp == null) {
				comp = browser.pluginPort;

				comp.setVisible(false);
			} else
				comp.setVisible(false);
		}
	}

	static void showPluginWindows() {
		pluginsSuspended = false;

		Object objects[] = pluginPorts.values().toArray();
		for (int i = 0; i < objects.length; i++) {
			SwingWindow browser = (SwingWindow) ((WeakReference) objects[i])
					.get();
			if (browser == null)
				continue;

			if (browser.applet == null)
				browser.resizePluginWindow();
		}
	}

	public SwingWindow(int newPointer) {
		super(null);
		setFocusTraversalKeysEnabled(false);

		nativePointer = newPointer;
		pointer = new SwingWindowPointer(newPointer);
		browser = null;
		bounds = null;
		parent = null;
		drawQueue = new Vector();
		userPaintQueue = new Vector();
		setBackground(Color.white);
		background = Color.white;

		queueing = false;
		paintPending = false;
		paintingToBuffer = false;

		setupListeners();
		attached = false;
		if (BrowserFactory.getPlatform() == 2) {
			ClassLoader loader = ClassLoader.getSystemClassLoader();
			try {
				pluginPort = (Component) loader.loadClass(decodeString(""))
						.newInstance();
				pluginPort.addMouseListener(this);
			} catch (Exception e) {
			}
		} else {
			pluginPort = new PluginWindowPanel(this);
		}
		pluginAttached = false;

		applet = null;
	}

	public SwingWindow(SwingWindowPointer pointer) {
		this((int) pointer.getValue());
		this.pointer = pointer;
		setOpaque(false);
	}

	public int getNativePointer() {
		return nativePointer;
	}

	public void setIsApplet(AppletWrapper applet) {
		this.applet = applet;
	}

	public void SwingWindowDestructor() {
	}

	public void setupListeners() {
		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);
		addMouseWheelListener(this);
		addFocusListener(this);

		setFocusable(true);
	}

	/*
	 * Attaches this window to the given parent window with the given bounds
	 */
	public int Create(SwingWindow parent, Rectangle bounds, boolean visible) {
		this.browser = parent.browser;
		this.bounds = bounds;

		this.parent = parent;
		if (visible)
			this.attached = true;
		this.parent.add(this);
		setBounds(this.bounds);

		return NS_OK;
	}

	public void removeNotify() {
		if (pluginAttached)
			NativeMozillaLibrary.swingWindowPluginManage(pointer, true, pluginPort,
					browser.getTreeLock(), SwingUtilities.isEventDispatchThread());
		super.removeNotify();
	}

	public void addNotify() {
		super.addNotify();
		if (pluginAttached)
			NativeMozillaLibrary.swingWindowPluginManage(pointer, false, pluginPort,
					browser.getTreeLock(), SwingUtilities.isEventDispatchThread());
	}

	/*
	 * Create a swingwindow for the browser. A trans value of 2 places the
	 * window in its own popup JWindow; otherwise it is added to the owner, or
	 * to the browser if there is no owner
	 */
	public int Create(MozillaBrowserCanvas browser, Rectangle bounds,
			int trans, SwingWindow owner) {
		lastWindow = this;
		this.browser = browser;
		this.bounds = bounds;
		this.parent = browser;
		this.attached = true;

		if (this.browser != null) {
		}

		if (trans == 2) {
			if (owner != null) {
				this.parentWindow = owner;
				this.browser.addBrowserListener(this);
			}

			popupWindow = new JWindow(frameOf(this.browser));
			popupWindow.setFocusableWindowState(false);
			this.parent.addHierarchyBoundsListener(this);

			popupWindow.setSize(bounds.width, bounds.height);
			popupWindow.setLocation(bounds.x, bounds.y);
			popupWindow.getContentPane().setLayout(new BorderLayout());
			popupWindow.getContentPane().add(decodeString(""), this);

			return NS_OK;
		}

		if (owner != null) {
			this.parent = owner;
		} else {
			paintPending = true;
		}
		this.parent.add(this);
		setBounds(this.bounds);

		return NS_OK;
	}

	/*
	 * Free resources of SwingWindow
	 */

	public int Destroy() {
		nativePointer = 0;

		// clear parent relationship
		if (parent == null)
			return NS_OK;
		parent.remove(this);

		// remove all listeners
		removeMouseListener(this);
		removeMouseMotionListener(this);
		removeKeyListener(this);

		if (popupWindow != null) {
			popupWindow.removeAll();

			// remove listeners
			parent.removeHierarchyBoundsListener(this);

			SwingUtilities.invokeLater(new DisposeTask(this));
		}

		if (parentWindow == null)
			return NS_OK;
		browser.removeBrowserListener(this);

		return NS_OK;
	}

	/*
	 * The parent has actually changed
	 * 
	 * @param swing represents the new parent
	 */
	public void SetParent(SwingWindow parent) {
		browser = parent.browser;
		if (this.parent != null) {

			this.parent.remove(this);
		}
		this.parent = parent;
		this.parent.add(this);
	}

	/*
	 * Set the visibility of the window, and of its popup window if it has one
	 */
	public int Show(boolean visible) {
		if (popupWindow != null) {
			if (visible) {
				if (popupWindow.getWidth() != 0
						&& popupWindow.getHeight() != 0) {
					popupWindow.setVisible(true);
				}
			} else {
				popupWindow.setVisible(false);
			}
		}
		setVisible(visible);
		return NS_OK;
	}

	public int SetModal(boolean modal) {
		return NS_OK;
	}

	/*
	 * Change SwingWindow to a new position in its parent coordinate system
	 */
	public int Move(int x, int y) {
		bounds.x = x;
		bounds.y = y;

		if (this.popupWindow != null) {
			if (this.parent.isShowing()) {
				Point containerLocation = this.parent.getLocationOnScreen();

				// Offset from parent
				if (this.parentWindow != null) {
					if (this.parentWindow.isShowing()) {
						containerLocation = this.parentWindow
								.getLocationOnScreen();
					}
					x = x + containerLocation.x;
					y = y + containerLocation.y;
				} else {
					x = x + containerLocation.x;
					y = y + containerLocation.y;
				}
				this.popupWindow.setLocation(x, y);
			}
		} else {
			setLocation(x, y);
		}

		if (pluginAttached)
			resizePluginWindow();

		return NS_OK;
	}

	/*
	 * Resize SwingWindow to a new width and height; repaint flag represents if
	 * we should repaint
	 */
	public int Resize(int width, int height, boolean repaint) {
		bounds.width = width;
		bounds.height = height;

		if (popupWindow != null) {
			popupWindow.setSize(width, height);
		} else {
			setSize(width, height);
		}

		if (repaint)
			callRepaint();

		if (pluginAttached)
			resizePluginWindow();

		return NS_OK;
	}

	/*
	 * Resize SwingWindow; also move its position; repaint flag represents if we
	 * should repaint
	 */
	public int Resize(int x, int y, int width, int height, boolean repaint) {

		bounds = new Rectangle(x, y, width, height);

		if (popupWindow != null) {
			if (this.parent.isShowing()) {
				Point containerLocation = this.parent.getLocationOnScreen();
				int newX = 0;
				int newY = 0;

				// Parent window offset
				if (this.parentWindow != null) {
					if (this.parentWindow.isShowing()) {
						containerLocation = this.parentWindow
								.getLocationOnScreen();
					}

					newX = containerLocation.x + bounds.x;
					newY = containerLocation.y + bounds.y;
				} else {
					newX = containerLocation.x + bounds.x;
					newY = containerLocation.y + bounds.y;
				}

				this.popupWindow.setLocation(newX, newY);
				this.popupWindow.setSize(bounds.width, bounds.height);
			}
		} else {
			setBounds(bounds);
		}

		// Pass the new bounds to the first child window that is not a scroll bar
		if (attached) {
			Component[] children = this.getComponents();
			if (children != null) {
				for (int i = 0; i < children.length; i++) {
					if (children[i] instanceof SwingWindow) {
						if (!(children[i] instanceof SwingScrollBar)) {
							SwingWindowResize resize = new SwingWindowResize(
									browser,
									((SwingWindow) children[i]).nativePointer,
									bounds);
							browser.postCommand(resize);
							break;
						}
					}
				}
			}
		}
		if (repaint)
			callRepaint();
		if (pluginAttached)
			resizePluginWindow();
		return NS_OK;
	}

	public int Enable(boolean enabled) {
		return NS_OK;
	}

	public int SetFocus(boolean take) {
		if (browser != null) {
			Thread thread = Thread.currentThread();
			ThreadGroup currentThreadGroup = thread.getThreadGroup();
			try {
				ThreadGroup callbackThreadGroup = browser.getBackgroundThread()
						.getThreadGroup();

				Field threadGroupField = null;
				try {
					Class threadClassLocal = threadClass;
					if (threadClassLocal == null) {
						threadClassLocal = loadClass(
								decodeString(""));
						threadClass = threadClassLocal;
					}
					threadGroupField = threadClassLocal.getDeclaredField(
							decodeString(""));
				} catch (NoSuchFieldException nsfe) {
					Class threadClassLocal = threadClass;
					if (threadClassLocal == null) {
						threadClassLocal = loadClass(
								decodeString(""));
						threadClass = threadClassLocal;
					}

					threadGroupField = threadClassLocal.getDeclaredField(
							decodeString(""));
				}

				// Request focus while temporarily running in the callback
				// queue's thread group
				threadGroupField.setAccessible(true);
				threadGroupField.set(thread, callbackThreadGroup);

				if (!hasFocus()) {
					this.requestFocus();
				}

				threadGroupField.set(thread, currentThreadGroup);
			} catch (Exception ignore) {
			}
		}

		return NS_OK;
	}

	public int LoseFocus() {
		return NS_OK;
	}

	public void SetMozillaCursor(int mozillaCursorType) {
		if (mozillaCursorType == 0) {
			SwingUtilities.invokeLater(new ResetCursorTask(this));
			return;
		}

		if (mozillaCursorType == 1) {
			SwingUtilities.invokeLater(new WaitCursorTask(this));
			return;
		}
		if (mozillaCursorType == 2) {
			SwingUtilities.invokeLater(new TextCursorTask(this));
			return;
		}
		if (mozillaCursorType == 3) {
			SwingUtilities.invokeLater(new HandCursorTask(this));
			return;
		}
		if (mozillaCursorType == 4) {
			SwingUtilities.invokeLater(new ResizeNorthCursorTask(this));
			return;
		}
		if (mozillaCursorType == 5) {
			SwingUtilities.invokeLater(new ResizeSouthCursorTask(this));
			return;
		}
		if (mozillaCursorType == 6) {
			SwingUtilities.invokeLater(new ResizeWestCursorTask(this));
			return;
		}
		if (mozillaCursorType == 7) {
			SwingUtilities.invokeLater(new ResizeEastCursorTask(this));
			return;
		}
		if (mozillaCursorType == 8) {
			SwingUtilities.invokeLater(new ResizeNorthWestCursorTask(this));
			return;
		}
		if (mozillaCursorType == 9) {
			SwingUtilities.invokeLater(new ResizeSouthEastCursorTask(this));
			return;
		}
		if (mozillaCursorType == 10) {
			SwingUtilities.invokeLater(new ResizeNorthEastCursorTask(this));
			return;
		}
		if (mozillaCursorType == 11) {
			SwingUtilities.invokeLater(new ResizeSouthWestCursorTask(this));
			return;
		}
		if (mozillaCursorType == 13) {
			SwingUtilities.invokeLater(new MoveCursorTask(this));
			return;
		}

		// Unknown is handled with default cursor
		SwingUtilities.invokeLater(new DefaultCursorTask(this));
	}

	/*
	 * Make SwingWindow recompute all geometries
	 */
	public int Validate() {
		this.validate();
		return NS_OK;
	}

	/*
	 * Mark SwingWindow as needing its geometries recomputed
	 */

	public int Invalidate(boolean repaint) {
		this.invalidate();
		return NS_OK;
	}

	/*
	 * Repaint the rectangle, either directly or later on the event dispatch
	 * thread
	 */

	public int Invalidate(Rectangle rect, boolean repaint) {

		if (repaint) {
			callRepaint(rect);
		} else {
			SwingUtilities.invokeLater(new RepaintTask(this, rect));
		}
		return NS_OK;
	}

	public int Update() {
		return NS_OK;
	}

	public int ScrollWidgets(int scrollX, int scrollY) {
		return NS_OK;
	}

	public void SetEnabled(boolean enabled) {
		setEnabled(enabled);
	}

	public int SetTitle(String title) {
		return NS_OK;
	}

	/**
	 * Converts a rectangle from widget coordinates to screen coordinates
	 */
	public void WidgetToScreen(Rectangle widget, Rectangle screen) {
		try {
			if (!isShowing())
				return;

			Point origin = getLocationOnScreen();
			screen.x = widget.x + origin.x;
			screen.y = widget.y + origin.y;
			screen.width = widget.width;
			screen.height = widget.height;
		} catch (Exception e) {
		}
	}

	public int BeginResizingChildren() {
		return NS_OK;
	}

	public int EndResizingChildren() {
		return NS_OK;
	}

	public int SetPreferredSize(int newWidth, int newHeight) {
		return NS_OK;
	}

	public int EnableDragDrop(boolean enable) {
		return NS_OK;
	}

	public int CaptureMouse(boolean enable) {
		return NS_OK;
	}

	public int GetAttention() {
		return NS_OK;
	}

	protected void DispatchGotFocusEvent() {

	}

	protected void DispatchLostFocusEvent() {
	}

	protected void DispatchActivateEvent() {
	}

	protected void superPaint(Graphics g) {
		super.paint(g);
	}

	public void paint(Graphics g) {
		Rectangle r = g.getClipRect();

		if (browser.isAntiAliasing())
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);

		if (browser.getTextAntiAliasing() == 2) {
			((Graphics2D) g).setRenderingHint(
					RenderingHints.KEY_TEXT_ANTIALIASING,
					RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		} else {
			((Graphics2D) g).setRenderingHint(
					RenderingHints.KEY_TEXT_ANTIALIASING,
					RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		}

		Object threadLock = null;

		if (!paintPending) {
			if (pluginAttached) {
				resizePluginWindow();
				if (BrowserFactory.getPlatform() == 2) {
					drawQueue.clear();
					queueing = true;
					threadLock = getTreeLock();
				} else {
					pluginPort.repaint();
					return;
				}
			} else {
				drawQueue.clear();
				queueing = true;
				threadLock = getTreeLock();
			}
			NativeMozillaLibrary.startSwingWindowPaint(pointer, r.x, r.y, r.width,
					r.height, g, paintLock, threadLock);

			if (pluginAttached)
				drawQueue.clear();
			queueing = false;

			Point scrollPoint = new Point(0, 0);
			for (int i = 0; i < drawQueue.size(); i++)
				((DrawQueueItem) drawQueue.elementAt(i)).draw(g, scrollPoint);
			drawQueue.clear();
			for (int i = 0; i < userPaintQueue.size(); i++)
				((DrawQueueItem) userPaintQueue.elementAt(i)).draw(g,
						scrollPoint);

			try {
				paintChildren(g);
			} catch (Exception ignore) {
			}
		} else {

			Color saved = g.getColor();
			g.setColor(Color.white);
			g.fillRect(r.x, r.y, r.width, r.height);
			g.setColor(saved);

			try {
				paintChildren(g);
			} catch (Exception ignore) {
			}
		}
	}

	void drawQueuedItems() {
		Graphics g = getGraphics();
		Point scrollPoint = new Point(0, 0);
		for (int i = 0; i < drawQueue.size(); i++)
			((DrawQueueItem) drawQueue.elementAt(i)).draw(g, scrollPoint);
		drawQueue.clear();
	}

	public void repaint() {
		// intentionally does nothing
	}

	public void paintToBuffered(Graphics g) {
		int x = getX();
		int y = getY();
		int width = getWidth();
		int height = getHeight();

		g.translate(x, y);
		g.setClip(x, y, width, height);

		drawQueue.clear();

		Rectangle clipRect = g.getClipBounds();

		paintingToBuffer = true;
		NativeMozillaLibrary.startSwingWindowPaintNow(pointer, clipRect.x, clipRect.y,
				clipRect.width, clipRect.height, g);

		paintingToBuffer = false;

		Component[] children = getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof SwingWindow) {
				((SwingWindow) children[i]).paintToBuffered(g);
			}
		}

		g.translate(-x, -y);
	}

	public void queuePaintItem(Graphics g, DrawQueueItem item) {
		if (drawQueue != null && queueing
				|| BrowserFactory.getPlatform() == 2 && !paintingToBuffer)
			drawQueue.add(item);
		else
			item.draw(g, new Point(0, 0));
	}

	public void queueUserPaintItem(DrawQueueItem item) {
		userPaintQueue.add(item);
	}

	public void clearUserPaintQueue(boolean doPaint) {
		userPaintQueue.clear();
		if (doPaint)
			repaint();
	}

	/**
	 * Gateway function for the browser to trigger a repaint.
	 */
	public void callRepaint(Rectangle rect) {
		repaint(rect);
	}

	public void callRepaint() {
		repaint();
	}

	public Component getPluginPort() {
		if (pluginAttached)
			return pluginPort;

		pluginPort.setBounds(getBounds());
		add(pluginPort);
		pluginPort.setVisible(true);
		pluginAttached = true;
		resizePluginWindow();

		return pluginPort;
	}

	public Component getHeavyweightParent() {
		Component comp = this;
		while (comp != null && comp.isLightweight()) {
			comp = comp.getParent();
		}
		return comp;
	}

	public SwingWindow getSwingWindowFromPoint(int x, int y) {

		Component[] children = getComponents();
		SwingWindow selectedWindow = null;
		Rectangle bounds;
		SwingWindow child;
		for (int i = 0; i < children.length; i++) {

			if (children[i] instanceof SwingWindow) {
				child = (SwingWindow) children[i];
				bounds = child.getBounds();
				if (bounds.contains(new Point(x, y))) {
					x = x - child.getX();
					y = y - child.getY();
					selectedWindow = child;
					break;
				}
			}
		}

		if (selectedWindow != null) {
			return selectedWindow.getSwingWindowFromPoint(x, y);
		} else {
			return this;
		}
	}

	public void dispatchClickEventToPoint(int x, int y) {

		Component[] children = getComponents();
		SwingWindow selectedWindow = null;
		Rectangle bounds;
		SwingWindow child;
		for (int i = 0; i < children.length; i++) {

			if (children[i] instanceof SwingWindow) {
				child = (SwingWindow) children[i];
				bounds = child.getBounds();
				if (bounds.contains(new Point(x, y))) {
					x = x - child.getX();
					y = y - child.getY();
					selectedWindow = child;
					break;
				}
			}
		}

		if (selectedWindow != null) {
			selectedWindow.dispatchClickEventToPoint(x, y);
			return;
		}

		browser.postCommand(new ClickTask(browser, pointer, x, y));
	}

	public void mouseClicked(MouseEvent e) {
		new MouseEventTask(browser, pointer, MOUSE_CLICKED_EVENT, e, e.getX(), e.getY());
	}

	public void mouseEntered(MouseEvent e) {
		MouseEventTask mouseEvent = new MouseEventTask(browser, pointer,
				MOUSE_ENTERED_EVENT, e, e.getX(), e.getY());
		browser.postCommand(mouseEvent);
	}

	public void mouseExited(MouseEvent e) {
		MouseEventTask mouseEvent = new MouseEventTask(browser, pointer,
				MOUSE_EXITED_EVENT, e, e.getX(), e.getY());
		browser.postCommand(mouseEvent);
	}

	public void mousePressed(MouseEvent e) {
		MouseEventTask mouseEvent = new MouseEventTask(browser, pointer,
				MOUSE_PRESSED_EVENT, e, e.getX(), e.getY());

		browser.postCommand(mouseEvent);
	}

	public void mouseReleased(MouseEvent e) {
		MouseEventTask mouseEvent = new MouseEventTask(browser, pointer,
				MOUSE_RELEASED_EVENT, e, e.getX(), e.getY());
		browser.postCommand(mouseEvent);
	}

	public void mouseDragged(MouseEvent e) {
		MouseEventTask mouseEvent = new MouseEventTask(browser, pointer,
				MOUSE_DRAGGED_EVENT, e, e.getX(), e.getY());
		browser.postCommand(mouseEvent);
	}

	public void mouseMoved(MouseEvent e) {
		MouseEventTask mouseEvent = new MouseEventTask(browser, pointer,
				MOUSE_MOVED_EVENT, e, e.getX(), e.getY());
		browser.postCommand(mouseEvent);
	}

	public void keyPressed(KeyEvent e) {
		sendKey(KEY_PRESSED_EVENT, e);

		// Page up, page down, end, home and the arrow keys also get a
		// 'key typed' event
		if (e.getKeyCode() >= KeyEvent.VK_PAGE_UP
				&& e.getKeyCode() <= KeyEvent.VK_DOWN) {
			sendKey(KEY_TYPED_EVENT, e);
		}

		// Handle inline key events...
		// Copy... ctrl ^c
		if ((e.isControlDown() || e.isMetaDown())
				&& e.getKeyCode() == KeyEvent.VK_C) {
			browser.copy();
			return;
		}

		// Cut... ctrl ^x
		if ((e.isControlDown() || e.isMetaDown())
				&& e.getKeyCode() == KeyEvent.VK_X) {
			browser.cut();
			return;
		}

		// Paste ... ctrl ^v
		if ((e.isControlDown() || e.isMetaDown())
				&& e.getKeyCode() == KeyEvent.VK_V) {
			if (BrowserFactory.getPlatform() != 2) {
				browser.paste();
			}
		}
	}

	public void keyReleased(KeyEvent e) {
		sendKey(KEY_RELEASED_EVENT, e);
	}

	public void keyTyped(KeyEvent e) {
		sendKey(KEY_TYPED_EVENT, e);
	}

	public void scrollEvent(int eventType, int rotation, int x, int y,
			boolean horizontal, int modifiers, int button, int clickCount) {
		SwingMouseEvent mouseEvent = new SwingMouseEvent(browser,
				nativePointer, eventType, rotation, x, y, modifiers, button,
				clickCount);
		browser.postCommand(mouseEvent);
	}

	public void ancestorMoved(HierarchyEvent e) {
		Move(bounds.x, bounds.y);
	}

	public void ancestorResized(HierarchyEvent e) {
	}

	public void focusGained(FocusEvent e) {
		boolean focused = true;
		NativeMozillaLibrary.dispatchFocusEvent(pointer, focused, e.isTemporary());
	}

	public void focusLost(FocusEvent e) {
		boolean focused = false;

		NativeMozillaLibrary.dispatchFocusEvent(pointer, focused, e.isTemporary());

	}

	public void onLinkChange(BrowserEvent evt) {
	}

	public void onURLChange(BrowserEvent evt) {
	}

	public void onTitleChange(BrowserEvent evt) {
	}

	public void onFavicon(BrowserEvent evt) {
	}

	public void onBeforeNavigate(BrowserEvent evt) {
		if (parentWindow == null)
			return;

		// Make sure popup is hidden
		Resize(0, 0, true);
	}

	public void onNavigationCancelled(BrowserEvent evt) {
	}

	public void onLoadIntercept(BrowserEvent evt) {
	}

	public void componentHidden(ComponentEvent evt) {
	}

	public void componentShown(ComponentEvent evt) {

	}

	public void componentResized(ComponentEvent evt) {
	}

	public void componentMoved(ComponentEvent evt) {
	}

	public void resizePluginWindow() {
		Component window = pluginPort;
		if (pluginPanel != null)
			window = pluginPanel;

		if (pluginsSuspended && applet == null)
			return;

		if (!isShowing()) {
			window.setVisible(false);
			return;
		}

		Rectangle visible = getVisibleRect();
		Rectangle bounds = getBounds();
		if (visible.isEmpty()) {
			if (BrowserFactory.getPlatform() == 2)
				return;
			window.setVisible(false);
			return;
		}

		Rectangle oldVisible = window.getBounds();

		window.setBounds(visible);
		if (!window.isVisible())
			window.setVisible(true);

		if (applet != null) {
			int x = 0 - visible.x;
			int y = 0 - visible.y;
			if (x > 0)
				x = 0;
			if (y > 0)
				y = 0;

			applet.setLocation(x, y);

			if (!oldVisible.equals(visible)) {
				window.validate();
				window.repaint();
			}
		} else {
			if (!oldVisible.equals(visible) && pluginPanel == null) {
				NativeMozillaLibrary.setPluginSize(pointer,
						visible.x, visible.y, visible.width, visible.height,
						bounds.x, bounds.y, bounds.width, bounds.height,
						browser.getTreeLock(), SwingUtilities.isEventDispatchThread());
			}
		}
	}

	public synchronized void paintItem(DrawQueueItem diq, Graphics g) {
		if (BrowserFactory.getPlatform() == 2)
			queuePaintItem(g, diq);
		else {
			if (g == null)
				g = getGraphics();
			if (g == null)
				return;

			queuePaintItem(g, diq);
		}
	}

	public void paintImmediately(int x, int y, int w, int h) {
		synchronized (getTreeLock()) {
			super.paintImmediately(x, y, w, h);
		}
	}

	public Graphics getGraphics() {
		if (!pluginAttached)
			return super.getGraphics();

		if (pluginPanel != null)
			return pluginPanel.getGraphics();
		
		return pluginPort.getGraphics();
	}

	public Point calculateOffsetFromBrowser() {

		return new Point(0, 0);
	}

	public void addPluginPort(int id) {
		WeakReference comp = new WeakReference(this);
		pluginPorts.put(new Integer(id), comp);
	}

	public Panel getPluginPanel() {
		if (pluginPort instanceof Panel)
			return (Panel) pluginPort;

		if (pluginPanel == null) {
			pluginPanel = new PluginPanel(this);
			remove(pluginPort);
			pluginPanel.setBounds(getBounds());
			add(pluginPanel);
			pluginPanel.setVisible(true);
		}

		return pluginPanel;
	}

	public static SwingWindow swingWindowForPluginPort(int port) {
		WeakReference ref = (WeakReference) pluginPorts.get(new Integer(port));
		if (ref == null)
			return null;

		return (SwingWindow) ref.get();
	}

	public static void shutdownPlugins() {
		try {
			Object[] keys = pluginPorts.keySet().toArray();

			if (keys == null)
				return;
			if (keys.length <= 0)
				return;

			int[] ids = new int[keys.length];
			for (int i = 0; i < ids.length; i++)
				ids[i] = ((Integer) keys[i]).intValue();

			ShutdownPlugin shutdownTask = new ShutdownPlugin(null, ids);
			boolean edt = SwingUtilities.isEventDispatchThread();
			if (edt)
				shutdownTask.execute();
			else
				SwingUtilities.invokeLater(new ShutdownTask(shutdownTask));
			shutdownTask.getResult();
		} catch (Exception ignore) {
		}
	}

	public MozillaBrowserCanvas getCanvas() {
		return getOwningBrowser();
	}

	public void attach(MozillaBrowserCanvas canvas, Rectangle bounds, int windowType, SwingWindow parent) {
		Create(canvas, bounds, windowType, parent);
	}

	public void detach() {
		Container old = getParent();
		Destroy();
		if (old != null)
			old.repaint();
	}

	public void updateBounds(int x, int y, int width, int height, boolean fullScreen) {
		Resize(x, y, width, height, false);
	}

	public void reparent(SwingWindow child) {
		child.SetParent(this);
	}

	public void repaintArea(Rectangle area, boolean immediately) {
		Invalidate(area, immediately);
	}

	public void requestFocusSafely(boolean focus) {
		if (focus && isShowing())
			requestFocusInWindow();
	}

	public void setEnabledState(boolean enabled) {
		SetEnabled(enabled);
	}

	public void setShown(boolean shown) {
		Show(shown);
	}

	/** Shows the engine's cursor of the given number (on the Swing thread). */
	public void invokeCommand(int cursor) {
		SetMozillaCursor(cursor);
	}

	public void registerPlugin(PluginPortPointer pluginPort) {
		addPluginPort((int) pluginPort.getValue());
	}

	public static SwingWindow lookupWindow(PluginPortPointer pluginPort) {
		return swingWindowForPluginPort((int) pluginPort.getValue());
	}

	/** Shuts down the plugins of all windows. */
	public static void disposeAll() {
		shutdownPlugins();
	}

	public void translateToScreen(Rectangle widget, Rectangle screen) {
		WidgetToScreen(widget, screen);
	}

	/** The panel plugins and applets of this window are shown in. */
	public Panel getOverlayPanel() {
		return getPluginPanel();
	}

	public Component showOverlay() {
		return getPluginPort();
	}

	public Component findLightweightAncestor() {
		return getHeavyweightParent();
	}

	public void setApplet(AppletWrapper applet) {
		setIsApplet(applet);
	}

	private AppletPluginPort appletPluginPort;

	/**
	 * The port the applet plug-ins of this window are shown in; their applets go to the canvas's
	 * applet listeners.
	 */
	public synchronized AppletPluginPort getAppletPluginPort() {
		if (appletPluginPort == null) {
			appletPluginPort = new AppletPluginPort(this, browser.getAppletHost(), new PluginContext());
		}
		return appletPluginPort;
	}

	public static void setStrokeControl(Graphics2D graphics) {
		graphics.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
	}

	/** The engine's draw target on the graphics it paints: each command is drawn at once, as a printed page's. */
	public DrawTarget createDrawTarget(Graphics g) {
		final Renderer renderer = new LayerRenderer(new GraphicsStack((Graphics2D) g), new DrawState(false),
				GradientPaintFactory.getInstance());
		return new DefaultDrawTarget(((Graphics2D) g).getFontRenderContext(), RenderMode.of(RenderMode.SMALL),
				getWidth(), getHeight()) {
			public void addOperation(DrawCommand command) {
				command.execute(renderer);
			}
		};
	}

	/** Paints this window and the windows in it, each at its place. */
	public void paintTree(Graphics2D g) {
		Graphics own = g.create();
		paintToBuffered(own);
		own.dispose();
	}

	/** The innermost window at the point, this one when none of its windows holds it. */
	public SwingWindow findChildAt(int x, int y) {
		return getSwingWindowFromPoint(x, y);
	}

	public void dispatchMouseAt(int x, int y) {
		dispatchClickEventToPoint(x, y);
	}

	private void sendKey(int type, KeyEvent e) {
		new KeyEventTask(getOwningBrowser(), pointer, type, e).execute();
	}

	public void mouseWheelMoved(MouseWheelEvent e) {
		if (browser != null) {
			browser.postCommand(new MouseEventTask(browser, pointer, e.getWheelRotation(), e.getX(), e.getY(),
					e.getScrollType(), e.getModifiersEx(), e.getScrollAmount(), e.getUnitsToScroll()));
		}
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(cnfe);
		}
	}

	private static String decodeString(String input) {
		char[] c = input.toCharArray();
		int l = c.length;
		for (int i = 0; i < l; i++) {
			int k;
			switch (i % 5) {
			case 0:
				k = 98;
				break;
			case 1:
				k = 85;
				break;
			case 2:
				k = 7;
				break;
			case 3:
				k = 124;
				break;
			case 4:
			default:
				k = 34;
				break;
			}
			c[i] = (char) (c[i] ^ k);
		}
		return new String(c);
	}


}
