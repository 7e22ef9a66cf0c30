package com.melralix.server.swing;

import com.melralix.server.ClickTask;
import com.melralix.server.MouseEventTask;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.PluginContext;
import com.melralix.server.applet.AppletWrapper;
import com.melralix.server.applet2.AppletPluginPort;
import com.melralix.server.draw.DefaultDrawTarget;
import com.melralix.server.draw.DrawTarget;
import com.melralix.server.draw.RenderMode;
import com.melralix.server.pointer.PluginPortPointer;
import com.melralix.server.pointer.SwingWindowPointer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.Hashtable;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The Swing side of a window of the engine: a lightweight panel in the canvas, or in the window
 * that is its parent. The engine paints into it; its mouse, key and focus events go to the engine.
 */
public class SwingWindow extends JPanel implements MouseListener, MouseMotionListener, MouseWheelListener,
        KeyListener, FocusListener {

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

    private static final Hashtable windowsByPluginPort = new Hashtable();

    private final SwingWindowPointer pointer;

    private MozillaBrowserCanvas canvas;

    private Panel overlay;

    private AppletWrapper applet;

    public SwingWindow(SwingWindowPointer pointer) {
        this.pointer = pointer;
        setLayout(null);
        setOpaque(false);
        setFocusable(true);
        addMouseListener(this);
        addMouseMotionListener(this);
        addMouseWheelListener(this);
        addKeyListener(this);
        addFocusListener(this);
    }

    public void attach(MozillaBrowserCanvas canvas, Rectangle bounds, int windowType, SwingWindow parent) {
        this.canvas = canvas;
        setBounds(bounds);
        Container host = parent != null ? (Container) parent : canvas;
        host.add(this, 0);
    }

    public void detach() {
        Container parent = getParent();
        if (parent != null) {
            parent.remove(this);
            parent.repaint();
        }
    }

    public MozillaBrowserCanvas getCanvas() {
        return canvas;
    }

    public void updateBounds(int x, int y, int width, int height, boolean fullScreen) {
        setBounds(x, y, width, height);
        revalidate();
    }

    public void reparent(SwingWindow child) {
        Container old = child.getParent();
        if (old != null) {
            old.remove(child);
        }
        add(child, 0);
    }

    public void repaintArea(Rectangle area, boolean immediately) {
        if (immediately) {
            paintImmediately(area);
        }
        else {
            repaint(area);
        }
    }

    public void requestFocusSafely(boolean focus) {
        if (focus && isShowing()) {
            requestFocusInWindow();
        }
    }

    public void setEnabledState(boolean enabled) {
        setEnabled(enabled);
    }

    public void setShown(boolean shown) {
        setVisible(shown);
    }

    /** Shows the engine's cursor of the given number (on the Swing thread). */
    public void invokeCommand(int cursor) {
        Runnable task;
        switch (cursor) {
        case 0: task = new ResetCursorTask(this); break;
        case 1: task = new WaitCursorTask(this); break;
        case 2: task = new TextCursorTask(this); break;
        case 3: task = new HandCursorTask(this); break;
        case 4: task = new ResizeNorthCursorTask(this); break;
        case 5: task = new ResizeSouthCursorTask(this); break;
        case 6: task = new ResizeWestCursorTask(this); break;
        case 7: task = new ResizeEastCursorTask(this); break;
        case 8: task = new ResizeNorthWestCursorTask(this); break;
        case 9: task = new ResizeSouthEastCursorTask(this); break;
        case 10: task = new ResizeNorthEastCursorTask(this); break;
        case 11: task = new ResizeSouthWestCursorTask(this); break;
        case 13: task = new MoveCursorTask(this); break;
        default: task = new DefaultCursorTask(this);
        }
        SwingUtilities.invokeLater(task);
    }

    public void registerPlugin(PluginPortPointer pluginPort) {
        windowsByPluginPort.put(pluginPort, this);
    }

    /** Shuts down the plugins of all windows. */
    public static void disposeAll() {
        Object[] ports = windowsByPluginPort.keySet().toArray();
        for (int i = 0; i < ports.length; i++) {
            NativeMozillaLibrary.shutdownPlugin((PluginPortPointer) ports[i], windowsByPluginPort,
                    SwingUtilities.isEventDispatchThread());
        }
        windowsByPluginPort.clear();
    }

    public static SwingWindow lookupWindow(PluginPortPointer pluginPort) {
        return (SwingWindow) windowsByPluginPort.get(pluginPort);
    }

    public void translateToScreen(Rectangle widget, Rectangle screen) {
        Point origin = widget.getLocation();
        if (isShowing()) {
            SwingUtilities.convertPointToScreen(origin, this);
        }
        screen.setBounds(origin.x, origin.y, widget.width, widget.height);
    }

    /** The panel plugins and applets of this window are shown in. */
    public Panel getOverlayPanel() {
        if (overlay == null) {
            overlay = new Panel(null);
            overlay.setBounds(0, 0, getWidth(), getHeight());
            add(overlay);
        }
        return overlay;
    }

    public Component showOverlay() {
        Panel panel = getOverlayPanel();
        panel.setVisible(true);
        return panel;
    }

    public Component findLightweightAncestor() {
        return SwingUtilities.getWindowAncestor(this);
    }

    public void setApplet(AppletWrapper applet) {
        this.applet = applet;
    }

    private AppletPluginPort pluginPort;

    /**
     * The port the applet plug-ins of this window are shown in; their applets go to the canvas's
     * applet listeners.
     */
    public synchronized AppletPluginPort getPluginPort() {
        if (pluginPort == null) {
            pluginPort = new AppletPluginPort(this, canvas.getAppletHost(), new PluginContext());
        }
        return pluginPort;
    }

    public static void setStrokeControl(Graphics2D graphics) {
        graphics.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
    }

    public DrawTarget createDrawTarget(Graphics g) {
        return new DefaultDrawTarget(((Graphics2D) g).getFontRenderContext(), RenderMode.of(RenderMode.SMALL),
                getWidth(), getHeight());
    }

    protected void paintComponent(Graphics g) {
        Rectangle area = g.getClipBounds();
        if (area == null) {
            area = new Rectangle(0, 0, getWidth(), getHeight());
        }
        NativeMozillaLibrary.startSwingWindowPaint(pointer, area.x, area.y, area.width, area.height, g, getTreeLock(),
                this);
    }

    /** Paints this window and the windows in it, each at its place. */
    public void paintTree(Graphics2D g) {
        Graphics2D own = (Graphics2D) g.create(getX(), getY(), getWidth(), getHeight());
        NativeMozillaLibrary.startSwingWindowPaintNow(pointer, 0, 0, getWidth(), getHeight(), own);
        Component[] children = getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof SwingWindow) {
                ((SwingWindow) children[i]).paintTree(own);
            }
        }
        own.dispose();
    }

    /** The innermost window at the point, this one when none of its windows holds it. */
    public SwingWindow findChildAt(int x, int y) {
        Component[] children = getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof SwingWindow && children[i].getBounds().contains(x, y)) {
                return ((SwingWindow) children[i]).findChildAt(x - children[i].getX(), y - children[i].getY());
            }
        }
        return this;
    }

    public void dispatchMouseAt(int x, int y) {
        SwingWindow target = findChildAt(x, y);
        Point at = SwingUtilities.convertPoint(this, x, y, target);
        canvas.postCommand(new ClickTask(canvas, target.pointer, at.x, at.y));
    }

    private void sendMouse(int type, MouseEvent e) {
        if (canvas != null) {
            canvas.postCommand(new MouseEventTask(canvas, pointer, type, e, e.getX(), e.getY()));
        }
    }

    public void mousePressed(MouseEvent e) {
        requestFocusSafely(true);
        sendMouse(MOUSE_PRESSED_EVENT, e);
    }

    public void mouseReleased(MouseEvent e) {
        sendMouse(MOUSE_RELEASED_EVENT, e);
    }

    public void mouseClicked(MouseEvent e) {
        sendMouse(MOUSE_CLICKED_EVENT, e);
    }

    public void mouseDragged(MouseEvent e) {
        sendMouse(MOUSE_DRAGGED_EVENT, e);
    }

    public void mouseMoved(MouseEvent e) {
        sendMouse(MOUSE_MOVED_EVENT, e);
    }

    public void mouseEntered(MouseEvent e) {
        sendMouse(MOUSE_ENTERED_EVENT, e);
    }

    public void mouseExited(MouseEvent e) {
        sendMouse(MOUSE_EXITED_EVENT, e);
    }

    public void mouseWheelMoved(MouseWheelEvent e) {
        if (canvas != null) {
            canvas.postCommand(new MouseEventTask(canvas, pointer, e.getWheelRotation(), e.getX(), e.getY(),
                    e.getScrollType(), e.getModifiersEx(), e.getScrollAmount(), e.getUnitsToScroll()));
        }
    }

    private void sendKey(int type, KeyEvent e) {
        NativeMozillaLibrary.dispatchKeyEvent(pointer, type, e.getKeyCode(), e.getKeyChar(), e.getModifiers());
    }

    public void keyPressed(KeyEvent e) {
        sendKey(KEY_PRESSED_EVENT, e);
    }

    public void keyReleased(KeyEvent e) {
        sendKey(KEY_RELEASED_EVENT, e);
    }

    public void keyTyped(KeyEvent e) {
        sendKey(KEY_TYPED_EVENT, e);
    }

    public void focusGained(FocusEvent e) {
        NativeMozillaLibrary.dispatchFocusEvent(pointer, true, e.isTemporary());
    }

    public void focusLost(FocusEvent e) {
        NativeMozillaLibrary.dispatchFocusEvent(pointer, false, e.isTemporary());
    }
}
