package com.melralix.server.swing;

import com.melralix.server.BrowserFactory;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.SetPluginSize;
import com.melralix.server.ShutdownPlugin;
import com.melralix.server.StartPaint;
import com.melralix.server.SwingFocusEvent;
import com.melralix.server.SwingKeyEvent;
import com.melralix.server.SwingMouseEvent;
import com.melralix.server.SwingWindowClick;
import com.melralix.server.SwingWindowPluginManage;
import com.melralix.server.SwingWindowResize;
import com.melralix.server.applet.AppletWrapper;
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
import java.awt.LayoutManager;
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
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

public class SwingWindow extends JPanel implements BrowserListener, MouseListener, MouseMotionListener, KeyListener, HierarchyBoundsListener, FocusListener, ComponentListener {
	static final Color colorPalette[] = {
		Color.blue,
		Color.red,
		Color.yellow,
		Color.orange,
		Color.cyan,
		Color.green,
		Color.gray,
		Color.black,
		Color.white
	};
	
	static int creationCount = 0;
	public static final int NS_OK = 0;
	static SwingWindow lastWindow = null;
	boolean attached;
	int nativePointer;
	Rectangle rect;
	Container parentContainer;
	MozillaBrowserCanvas browser;
	JWindow floatingWindow;
	SwingWindow ownerWindow;
	AppletWrapper applet;
	Component pluginComponent;
	boolean pluginAttached;
	Panel pluginPanel;
	boolean pendingRender;
	static boolean pluginsHidden = false;
	static Object paintLock = new Object();
	Vector drawQueue;
	Vector userPaintQueue;
	boolean painting;
	boolean renderingToBuffer;
	public static final int MOUSE_PRESSED_EVENT = 10;
	public static final int MOUSE_RELEASED_EVENT = 20;
	public static final int MOUSE_CLICKED_EVENT = 30;
	public static final int MOUSE_DRAGGED_EVENT = 40;
	public static final int MOUSE_MOVED_EVENT = 50;
	public static final int MOUSE_ENTERED_EVENT = 60;
	public static final int MOUSE_EXITED_EVENT = 70;
	public static final int KEY_PRESSED_EVENT = 10;
	public static final int KEY_RELEASED_EVENT = 20;
	public static final int KEY_TYPED_EVENT = 30;
	public SwingFontMetrics currentFontMetrics = null;
	Color backgroundColor;
	Color foregroundColor = Color.black;
	Rectangle initialBounds = getBounds();
	Font defaultFont = getFont();
	
	private static Frame findFrame(Component parentComponent) {
		Component component = parentComponent;
		while ((!(component instanceof Frame)) && (component != null))
			component = component.getParent(); 
		return (Frame) component;
	}
	
	public MozillaBrowserCanvas getOwningBrowser() { return browser; }
	static HashMap pluginWindows = new HashMap();
	
	/* package */ static void hidePluginWindows() {
		pluginsHidden = true;
		Object[] values = pluginWindows.values().toArray();
		for (int i = 0; i < values.length; i++) {
			SwingWindow w = (SwingWindow) ((WeakReference) values[i]).get();
			if (w != null) {
				Component c = w.applet;
				if (c == null) {
					c = w.pluginComponent;
					c.setVisible(false);
				} else c.setVisible(false);
			}
		}
	}
	
	/* package */ static void showPluginWindows() {
	   pluginsHidden = false;
	   Object[] values = pluginWindows.values().toArray();
	   for (int i = 0; i < values.length; i++) {
			SwingWindow w = (SwingWindow) ((WeakReference) values[i]).get();
			if (w != null) {
				SwingWindow window = w;
				if (window.applet == null)
					w.resizePluginWindow();
			}
		}
	}
	
	public SwingWindow(int ptr) {
		super((LayoutManager) null);
		setFocusTraversalKeysEnabled(false);
		nativePointer = ptr;
		browser = null;
		rect = null;
		parentContainer = null;
		drawQueue = new Vector();
		userPaintQueue = new Vector();
		setBackground(Color.white);
		backgroundColor = Color.white;
		painting = false;
		pendingRender = false;
		renderingToBuffer = false;
		setupListeners();
		attached = false;
		if (BrowserFactory.getPlatform() == 2) {
			ClassLoader classLoader = ClassLoader.getSystemClassLoader();
			try {
				pluginComponent = (Component) classLoader.loadClass(xorDecode("")).newInstance();
				pluginComponent.addMouseListener(this);
			} catch (Exception ex) {}
		}
		else pluginComponent = new PluginPortComponent(this);
		pluginAttached = false;
		applet = null;
	}
	
	public int getNativePointer() { return nativePointer; }
	public void setIsApplet(AppletWrapper newApplet) { applet = newApplet; }
	public void SwingWindowDestructor() {}
	
	public void setupListeners() {
		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);
		addMouseWheelListener(new SwingWindowScrollListener());
		addFocusListener(this);
		setFocusable(true);
	}
	
	public int Create(SwingWindow parent, Rectangle r, boolean initialVisibility) {
		browser = parent.browser;
		rect = r;
		parentContainer = parent;
		int result = (initialVisibility) ? 1 : 0;
		if (result == 1) {
			attached = true;
		}
		
		parentContainer.add(this);
		setBounds(rect);
		return 0;    
	}
	
	public void removeNotify() {
		if (pluginAttached)
			new SwingWindowPluginManage(browser, true, nativePointer, pluginComponent).task(null);
		
		super.removeNotify();
	}

	public void addNotify() {
		super.addNotify();
		
		if (pluginAttached)
			new SwingWindowPluginManage(browser, false, nativePointer, pluginComponent).task(null);
	}

	public int Create(MozillaBrowserCanvas browser, Rectangle rect, int type, SwingWindow owner) {
		lastWindow = this;
		this.browser = browser;
		this.rect = rect;
		parentContainer = browser;
		attached = true;
		if (browser != null) {}
		if (type == 2) {
			if (owner != null) {
				ownerWindow = owner;
				this.browser.addBrowserListener(this);
			}
			
			floatingWindow = new JWindow(findFrame(this.browser));
			floatingWindow.setFocusableWindowState(false);
			parentContainer.addHierarchyBoundsListener(this);
			floatingWindow.setSize(this.rect.width, this.rect.height);
			floatingWindow.setLocation(this.rect.x, this.rect.y);
			floatingWindow.getContentPane().setLayout(new BorderLayout());
			floatingWindow.getContentPane().add(xorDecode(""), this);
			return 0;
		}
		else if (owner != null)
			parentContainer = owner;
		else pendingRender = true;
		parentContainer.add(this);
		setBounds(this.rect);
		return 0;
	}
	
	public int Destroy() {
		nativePointer = 0;
		if (parentContainer == null) return 0;
		parentContainer.remove(this);
		removeMouseListener(this);
		removeMouseMotionListener(this);
		removeKeyListener(this);
		if (floatingWindow != null) {
			floatingWindow.removeAll();
			parentContainer.removeHierarchyBoundsListener(this);
			SwingUtilities.invokeLater(new RemoveFloatingWindowTask(this));
		}
		if (ownerWindow == null) return 0;
		browser.removeBrowserListener(this);
		return 0;    
	}
	
	public void SetParent(SwingWindow parent) {
		browser = parent.browser;
		if (parentContainer != null)
			parentContainer.remove(this);
		parentContainer = parent;
		parentContainer.add(this);
	}
	
	public int Show(boolean visible) {
		if (floatingWindow != null)
			if (visible) {
				if (floatingWindow.getWidth() != 0 && floatingWindow.getHeight() != 0) {
					floatingWindow.setVisible(true);
				}
			} else floatingWindow.setVisible(false);
		setVisible(visible);
		return 0;
	}
	
	public int SetModal(boolean visible) { return 0; }
	
	public int Move(int x, int y) {
		rect.x = x;
		rect.y = y;
		if (floatingWindow != null) {
			if (parentContainer.isShowing()) {
				Point point = parentContainer.getLocationOnScreen();
				if (ownerWindow != null) {
					if (ownerWindow.isShowing())
						point = ownerWindow.getLocationOnScreen();
					x += point.x;
					y += point.y;
				} else {
					x += point.x;
					y += point.y;
				}
				floatingWindow.setLocation(x, y);
			}
			if (pluginAttached)
				resizePluginWindow();
			return 0;
		}
		setLocation(x, y);
		if (pluginAttached)
			resizePluginWindow();
		return 0;
	}
	
	public int Resize(int width, int height, boolean visible) {
		rect.width = width;
		rect.height = height;
		if (floatingWindow != null) {
			floatingWindow.setSize(width, height);
		} else setSize(width, height);
		if (visible) callRepaint();
		if (pluginAttached) resizePluginWindow();
		return 0;
	}
	
	public int Resize(int x, int y, int width, int height, boolean visible) {
		rect = new Rectangle(x, y, width, height);
		int success = (visible) ? 1 : 0;
		if (floatingWindow != null) {
			if (parentContainer.isShowing()) {
				Point point = parentContainer.getLocationOnScreen();
				int realX;
				int realY;
				if (ownerWindow != null) {
					if (ownerWindow.isShowing())
						point = ownerWindow.getLocationOnScreen();
					realX = point.x + this.rect.x;
				} else realX = point.x + this.rect.x;
				realY = point.y + this.rect.y;
				floatingWindow.setLocation(realX, realY);
				floatingWindow.setSize(rect.width, rect.height);
				if (isVisible())
					if (!floatingWindow.isShowing())
						if (width > 0 && height > 0)
							floatingWindow.setVisible(true);
			}
			success = (attached) ? 1 : 0;
		} else {
			setBounds(rect);
			success = (attached) ? 1 : 0;
		}
		if (success == 1) {
			Component[] children = getComponents();
			if (children != null) {
				// Only the first child window that is not a scroll bar gets resized
				for (int i = 0; i < children.length; i++) {
					success = (children[i] instanceof SwingWindow) ? 1 : 0;
					if (success != 0) {
						success = (children[i] instanceof SwingScrollBar) ? 1 : 0;
						if (success == 0) {
							SwingWindowResize swr = 
							new SwingWindowResize(browser, ((SwingWindow) children[i]).nativePointer, rect);
							browser.scheduleControl(swr);
							break;
						}
					}
				}
			}
		}
		success = (visible) ? 1 : 0;
		if (success != 0) callRepaint();
		if (pluginAttached) resizePluginWindow();
		return 0;
	}
	
	public int Enable(boolean enabled) {
		return 0;
	}
	
	public int SetFocus(boolean select) {
	   if (browser != null) {
		   Thread thisThread = Thread.currentThread();
			ThreadGroup currentGroup = thisThread.getThreadGroup();
			try {
				// Temporarily moves this thread into the callback queue's thread group while requesting focus
				ThreadGroup callbackGroup = browser.getCallbackQueue().getThreadGroup();
				Class targetClass; Field groupField = null;
				try {
				targetClass = cachedClass;
				if (targetClass == null) cachedClass = targetClass = classForName(xorDecode(""));
				groupField = targetClass.getDeclaredField(xorDecode(""));
				} catch (NoSuchFieldException ex) {
				targetClass = cachedClass;
				if (targetClass == null) cachedClass = targetClass = classForName(xorDecode(""));
				groupField = targetClass.getDeclaredField(xorDecode(""));
				}
				groupField.setAccessible(true);
				groupField.set(thisThread, callbackGroup);
				if (!hasFocus()) requestFocus();
				groupField.set(thisThread, currentGroup);
			} catch (Exception ex) {}
	   }
		return 0;
	}
	
	public int LoseFocus() {
		return 0;
	}
	
	public void SetMozillaCursor(int type) {
		if (type == 0) {
			SwingUtilities.invokeLater(new SetCursorType0Task(this));
			return;
		}
		if (type == 1) {
			SwingUtilities.invokeLater(new SetCursorType1Task(this));
			return;
		}
		if (type == 2) {
			SwingUtilities.invokeLater(new SetCursorType2Task(this));
			return;
		}
		if (type == 3) {
			SwingUtilities.invokeLater(new SetCursorType3Task(this));
			return;
		}
		if (type == 4) {
			SwingUtilities.invokeLater(new SetCursorType4Task(this));
			return;
		}
		if (type == 5) {
			SwingUtilities.invokeLater(new SetCursorType5Task(this));
			return;
		}
		if (type == 6) {
			SwingUtilities.invokeLater(new SetCursorType6Task(this));
			return;
		}
		if (type == 7) {
			SwingUtilities.invokeLater(new SetCursorType7Task(this));
			return;
		}
		if (type == 8) {
			SwingUtilities.invokeLater(new SetCursorType8Task(this));
			return;
		}
		if (type == 9) {
			SwingUtilities.invokeLater(new SetCursorType9Task(this));
			return;
		}
		if (type == 10) {
			SwingUtilities.invokeLater(new SetCursorType10Task(this));
			return;
		}
		if (type == 11) {
			SwingUtilities.invokeLater(new SetCursorType11Task(this));
			return;
		}
		if (type == 13) {
			SwingUtilities.invokeLater(new SetCursorType13Task(this));
			return;
		}
		SwingUtilities.invokeLater(new SetCursorDefaultTask(this));
	}
	
	public int Validate() {
		validate();
		return 0;
	}
	
	public int Invalidate(boolean opaque) {
		invalidate();
		return 0;
	}
	
	public int Invalidate(Rectangle rect, boolean opaque) {
		if (opaque) {
			callRepaint(rect);
			return 0;
		}
		SwingUtilities.invokeLater(new RepaintRegionTask(this, rect));
		return 0;
	}
	
	public int Update() { return 0; }
	public int ScrollWidgets(int x, int y) { return 0; }
	public void SetEnabled(boolean isEnabled) { setEnabled(isEnabled); }
	public int SetTitle(String title) { return 0; }
	
	public void WidgetToScreen(Rectangle localRect, Rectangle screenRect) {
		try {
			if (!isShowing()) return;
			Point loc = getLocationOnScreen();
			screenRect.x = localRect.x + loc.x;
			screenRect.y = localRect.y + loc.y;
			screenRect.width = localRect.width;
			screenRect.height = localRect.height;
		} catch(Exception e) {}
	}
	
	public int BeginResizingChildren() { return 0; }
	public int EndResizingChildren() { return 0; }
	public int SetPreferredSize(int w, int h) { return 0; }
	public int EnableDragDrop(boolean flag) { return 0; }
	public int CaptureMouse(boolean flag) { return 0; }
	public int GetAttention() { return 0; }

	protected void DispatchGotFocusEvent() {}
	protected void DispatchLostFocusEvent() {}
	protected void DispatchActivateEvent() {}
	
	protected void superPaint(Graphics g) {
		super.paint(g);
	}

	static Class cachedClass;
	public static int modeFlag;

	public void paint(Graphics g) {
		Rectangle clipRect = g.getClipRect();
		if (browser.antiAlias)
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if (browser.textAntiAlias == 2)
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		else
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		if (pendingRender) {
			Color oldColor = g.getColor();
			g.setColor(Color.white);
			g.fillRect(clipRect.x, clipRect.y, clipRect.width, clipRect.height);
			g.setColor(oldColor);
			try { 
			paintChildren(g); 
			} catch(Exception e) {}
			return;
		}
		
		if (pluginAttached) {
			resizePluginWindow();
			if (BrowserFactory.getPlatform() != 2) {
				pluginComponent.repaint();
				return;
			}
			drawQueue.clear();
			painting = true;
		} else {
			drawQueue.clear();
			painting = true;
		}
		
		Object treeLock = getTreeLock();
		new StartPaint(browser, clipRect, nativePointer, this, g, paintLock, treeLock).task(null);
		if (pluginAttached) drawQueue.clear();
		painting = false;
		int offsetX = 0, offsetY = 0;
		Point point = new Point(offsetX, offsetY);
		for (int i = 0; i < drawQueue.size(); i++)
			((DrawQueueItem) drawQueue.elementAt(i)).draw(g, point);
		drawQueue.clear();
		for (int i = 0; i < userPaintQueue.size(); i++) {
			((DrawQueueItem) userPaintQueue.elementAt(i)).draw(g, point);
		}
		try { 	
			paintChildren(g); 
		} catch (Exception e) {}
	}

	void flushDrawQueue() {
		Graphics g = getGraphics();
		int offsetX = 0, offsetY = 0;
		Point point = new Point(offsetX, offsetY);
		for (int i = 0; i < drawQueue.size(); i++)
			((DrawQueueItem) drawQueue.elementAt(i)).draw(g, point);
		drawQueue.clear();
	}
	
	public void repaint() {}
	
	public void paintToBuffered(Graphics g) {
		int currentX = getX(), currentY = getY(), paintWidth = getWidth(), paintHeight = getHeight();
		g.translate(currentX, currentY);
		g.setClip(currentX, currentY, paintWidth, paintHeight);
		drawQueue.clear();
		Rectangle bounds = g.getClipBounds();
		renderingToBuffer = true;
		StartPaint.callPaintDirectly(nativePointer, bounds.x, bounds.y, bounds.width, bounds.height, g);
		renderingToBuffer = false;
		Component[] children = getComponents();
		for (int i = 0; i < children.length; i++) 
			if (children[i] instanceof SwingWindow)
				((SwingWindow) children[i]).paintToBuffered(g);
		g.translate(-currentX, -currentY);
	}
	
	public void queuePaintItem(Graphics g, DrawQueueItem item) {
		if (drawQueue != null && painting) {
			drawQueue.add(item);
			return;
		}
		if ((BrowserFactory.getPlatform() == 2) && !renderingToBuffer) {
			drawQueue.add(item);
			return;
		}
		item.draw(g, new Point(0,0));
	}
	
	public void queueUserPaintItem(DrawQueueItem item) {
		userPaintQueue.add(item);
	}
	
	public void clearUserPaintQueue(boolean getRepaint) {
		userPaintQueue.clear();
		if (getRepaint) repaint();
	}
	
	public void callRepaint(Rectangle rect) { repaint(rect); }
	public void callRepaint() { repaint(); }
	public Component getPluginPort() {
		if (!pluginAttached) {
			pluginComponent.setBounds(getBounds());
			add(pluginComponent);
			pluginComponent.setVisible(true);
			pluginAttached = true;
			resizePluginWindow();
		}
		return pluginComponent;
	}
	
	public Component getHeavyweightParent() {
		Component currentParent = this;
		while ((currentParent != null) && currentParent.isLightweight())
			currentParent = currentParent.getParent();
		return currentParent;
	}
	
	public SwingWindow getSwingWindowFromPoint(int x, int y) {
		SwingWindow foundWindow = null;
		Component[] components = getComponents();
		SwingWindow currentWindow;
		Rectangle currentBounds;
		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof SwingWindow) {
				currentWindow = (SwingWindow) components[i];
				currentBounds = currentWindow.getBounds();
				if (currentBounds.contains(new Point(x, y))) {
					foundWindow = currentWindow;
					x -= currentWindow.getX();
					y -= currentWindow.getY();
					break;
				}
			}
		}
		return (foundWindow != null) ? foundWindow.getSwingWindowFromPoint(x, y) : this;
	}
	
	public void dispatchClickEventToPoint(int x, int y) {
		SwingWindow foundWindow = null;
		Component[] components = getComponents();
		SwingWindow currentWindow;
		Rectangle currentBounds;
		for (int i = 0; i < components.length; i++) {
			if (components[i] instanceof SwingWindow) {
				currentWindow = (SwingWindow) components[i];
				currentBounds = currentWindow.getBounds();
				if (currentBounds.contains(new Point(x, y))) {
					foundWindow = currentWindow;
					x -= currentWindow.getX();
					y -= currentWindow.getY();
					break;
				}
			}	
		}
		if (foundWindow != null) {
			foundWindow.dispatchClickEventToPoint(x, y);
			return;
		}
		SwingWindowClick swc = new SwingWindowClick(browser, nativePointer, x, y);
		swc.task(null);
		return;
	}
	
	public void mouseClicked(MouseEvent e) {
		SwingMouseEvent sme = new SwingMouseEvent(browser, nativePointer, MOUSE_CLICKED_EVENT, e);
	}
	
	public void mouseEntered(MouseEvent e) {
		SwingMouseEvent sme = new SwingMouseEvent(browser, nativePointer, MOUSE_ENTERED_EVENT, e);
		browser.scheduleControl(sme);
	}
	
	public void mouseExited(MouseEvent e) {
		SwingMouseEvent sme = new SwingMouseEvent(browser, nativePointer, MOUSE_EXITED_EVENT, e);
		browser.scheduleControl(sme);
	}
	
	public void mousePressed(MouseEvent e) {
		SwingMouseEvent sme = new SwingMouseEvent(browser, nativePointer, MOUSE_PRESSED_EVENT, e);
		browser.scheduleControl(sme);
	}
	
	public void mouseReleased(MouseEvent e) {
		SwingMouseEvent sme = new SwingMouseEvent(browser, nativePointer, MOUSE_RELEASED_EVENT, e);
		browser.scheduleControl(sme);
	}
	
	public void mouseDragged(MouseEvent e) {
		SwingMouseEvent sme = new SwingMouseEvent(browser, nativePointer, MOUSE_DRAGGED_EVENT, e);
		browser.scheduleControl(sme);
	}
	
	public void mouseMoved(MouseEvent e) {
		SwingMouseEvent sme = new SwingMouseEvent(browser, nativePointer, MOUSE_MOVED_EVENT, e);
		browser.scheduleControl(sme);
	}
	
	public void keyPressed(KeyEvent e) {
		SwingKeyEvent ske = new SwingKeyEvent(browser, nativePointer, KEY_PRESSED_EVENT, e);
		browser.scheduleControl(ske);
		if ((e.getKeyCode() >= KeyEvent.VK_PAGE_UP) && (e.getKeyCode() <= KeyEvent.VK_DOWN)) {
			SwingKeyEvent ske2 = new SwingKeyEvent(browser, nativePointer, KEY_TYPED_EVENT, e);
			browser.scheduleControl(ske2);
		}
		if (e.isControlDown() || e.isMetaDown() || e.isControlDown()) {	
			if (e.getKeyCode() == KeyEvent.VK_C) {
				browser.copy();
				return;
			}
			if (e.getKeyCode() == KeyEvent.VK_X) {
				browser.cut();
				return;
			}
			if (e.getKeyCode() == KeyEvent.VK_V)
				if (BrowserFactory.getPlatform() != 2)
					browser.paste();
		}
	}
	
	public void keyReleased(KeyEvent e) { 
	   SwingKeyEvent ske = new SwingKeyEvent(browser, nativePointer, KEY_RELEASED_EVENT, e);
		browser.scheduleControl(ske);
	}
	
	public void keyTyped(KeyEvent e) { 
	   SwingKeyEvent ske = new SwingKeyEvent(browser, nativePointer, KEY_TYPED_EVENT, e);
		browser.scheduleControl(ske);
	}
	
	public void scrollEvent(int subType, int eventId, int x, int y, boolean shiftDown, int button, int keyState, int clickCount) {
		SwingMouseEvent sme = new SwingMouseEvent(browser, nativePointer, subType, eventId, x, y, button, keyState, clickCount);
		browser.scheduleControl(sme);
	}
	
	public void ancestorMoved(HierarchyEvent e) {
		Move(rect.x, rect.y);
	}
	
	public void ancestorResized(HierarchyEvent e) {}
	
	public void focusGained(FocusEvent e) {
		SwingFocusEvent sfe = new SwingFocusEvent(browser, true, nativePointer);
		browser.scheduleControl(sfe);
	}

	public void focusLost(FocusEvent e) {
		SwingFocusEvent sfe = new SwingFocusEvent(browser, false, nativePointer);
		browser.scheduleControl(sfe);
	}
	
	public void onLinkChange(BrowserEvent e) {}
	public void onURLChange(BrowserEvent e) {}
	public void onTitleChange(BrowserEvent e) {}
	public void onFavicon(BrowserEvent e) {}
	
	public void onBeforeNavigate(BrowserEvent e) {
		if (ownerWindow == null) return;
		Resize(0, 0, true);
	}
	
	public void onNavigationCancelled (BrowserEvent e) {}
	public void onLoadIntercept (BrowserEvent e) {}
	
	public void componentHidden(ComponentEvent e) {}
	public void componentShown(ComponentEvent e) {}
	public void componentResized(ComponentEvent e) {}
	public void componentMoved(ComponentEvent e) {}
	
	public void resizePluginWindow() {
		Component resizeTarget = pluginComponent;
		if (pluginPanel != null) resizeTarget = pluginPanel;
		if (pluginsHidden && (applet == null)) return;
		if (!isShowing()) {
			resizeTarget.setVisible(false);
			return;
		}
		Rectangle bounds = getVisibleRect();
		Rectangle realBounds = getBounds();
		if (bounds.isEmpty()) {
			if (BrowserFactory.getPlatform() == 2) {
				return;
			} else {
				resizeTarget.setVisible(false);
				return;
			}
		}
		Rectangle oldBounds = resizeTarget.getBounds();
		resizeTarget.setBounds(bounds);
		if (!resizeTarget.isVisible()) resizeTarget.setVisible(true);
		if (applet != null) {
			int offsetX = (0 - bounds.x);
			int offsetY = (0 - bounds.y);
			if (offsetX > 0) offsetX = 0;
			if (offsetY > 0) offsetY = 0;
			applet.setLocation(offsetX, offsetY);
			if (!oldBounds.equals(bounds)) {
				resizeTarget.validate();
				resizeTarget.repaint();
			}
			return;
		} else if ((!oldBounds.equals(bounds)) && (pluginPanel == null)) {
			SetPluginSize sps = new SetPluginSize(browser, nativePointer, bounds.x, bounds.y,
				bounds.width, bounds.height, realBounds.x, realBounds.y, realBounds.width, realBounds.height);
			browser.scheduleControl(sps);
		}
	}
	
	public synchronized void paintItem(DrawQueueItem item, Graphics g) {
		if ((BrowserFactory.getPlatform() != 2) || !(g == null)) {
			if (g == null) g = getGraphics();
			if (g == null) return;
		}
		queuePaintItem(g, item);
	}
	
	public void paintImmediately(int x, int y, int w, int h) {
		synchronized (getTreeLock()) {
		   super.paintImmediately(x, y, w, h);
		}
	}
	
	public Graphics getGraphics() {
		if (pluginAttached) {
			Component c = pluginPanel;
			return (c != null) ? pluginPanel.getGraphics() : pluginComponent.getGraphics();
		}
		return super.getGraphics();
	}
	
	public Point calculateOffsetFromBrowser() {
		return new Point(0, 0);
	}

	public void addPluginPort(int id) {
		WeakReference wr = new WeakReference(this);
		pluginWindows.put(new Integer(id), wr);
	}
	
	public Panel getPluginPanel() {
		Component c = pluginComponent;
		if (c instanceof Panel)
			return (Panel) pluginComponent;
		if (pluginPanel == null) {
			pluginPanel = new PluginPanelHost(this);
			remove(pluginComponent);
			pluginPanel.setBounds(getBounds());
			add(pluginPanel);
			pluginPanel.setVisible(true);
		}
		return pluginPanel;
	}
	
	public static SwingWindow swingWindowForPluginPort(int port) {
		Object wr = pluginWindows.get(new Integer(port));
		if (wr == null) return null;
		return (SwingWindow) ((WeakReference) wr).get();
	}
	
	public static void shutdownPlugins() {
		try {
			Object[] keys = pluginWindows.keySet().toArray();
			if (keys == null) return;
			if (keys.length <= 0) return;
			int[] intKeys = new int[keys.length];
			for (int i = 0; i < intKeys.length; i++)
				intKeys[i] = ((Integer) keys[i]).intValue();
			ShutdownPlugin command = new ShutdownPlugin(null, intKeys);
			if (SwingUtilities.isEventDispatchThread())
				command.task(null);
			else SwingUtilities.invokeLater(new ShutdownPluginTask(command));
			command.getResult();
		} catch(Exception e) {}
	}

	static Class classForName(String name) {
		try {
		return Class.forName(name);
		} catch(ClassNotFoundException e) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e); }
	}

	private static String xorDecode(String text) {
        char[] chars = text.toCharArray();
        for(int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 106; break;
                case 1: key = 113; break;
                case 2: key = 111; break;
                case 3: key = 81; break;
                default: key = 124; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
	}
}
