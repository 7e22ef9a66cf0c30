package candle.fw.pres;

import candle.fw.FW_Globals;
import candle.fw.model.MutablePBased;
import candle.fw.pres.adapters.FrameAdapter;
import candle.fw.resources.KfwBundle;
import candle.fw.util.AppContextBindable;
import candle.fw.util.CNPAppContext;
import candle.fw.util.CNPAppContextMgr;
import candle.fw.util.CNPGlobalAppContext;
import candle.kjr.resource.Bundle;
import candle.kjr.swing.MultiLineToolTip;
import candle.kjr.swing.StatusBar;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.StringUtility;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;

/**
 * An abstract class representing a window, such as those used for a
 * Frame or an Applet, with an optional status bar and progress bar.
 *
 * Note that the getContainerComponent() method returns the clientPane
 * of the WindowAdapter, which should be used to render UI components
 * that are specific to the Window.
 *
 * The primary methods:<br>
 * <ul>
 * <li>updateComponentFromState(), updateStateFromComponent() -
 *       update the window location and size from or into
 *       the adapter's state.
 * </li>
 * <li>getComponent()         - returns the window container</li>
 * <li>getContainerComponent() - returns the client pane</li>
 * <li>renderComponent()      - validates the window and makes it visible</li>
 * <li>cleanup()              - removes listeners and components</li>
 * </ul>
 *
 */
public abstract class WindowAdapter extends Adapter implements AppContextBindable {

    public static final String IBMCopyright =
            FW_Globals.IBMCopyright;

    static Unit unit = null;
    static Unit unit2 = null;

    static {
        unit = new Unit("WindowAdapter", "candle.fw.pres", "1.18");
        unit2 = new Unit("WindowAdapter.java.awt.event.WindowAdapter", "candle.fw.pres", "1.18");
    }

    private static ResourceBundle msgBundle = ResourceBundle.getBundle("candle.fw.resources.KfwMessageBundle");
    private static Bundle bundle = KfwBundle.getBundle();
    private static final String READY_TEXT = bundle.getString("Ready_TEXT");
    private static final int MAX_FLYOVER = 100;

    protected Container window = null;
    protected JPanel clientPane = null;
    protected JPanel contentPane = null;

    // Constructor
    public WindowAdapter() {
        Function functionEntry = null;
        // Trace entry into the constructor
        functionEntry = unit.entry(entryOf.Public, "WindowAdapter()");
        // Trace exit from this constructor
        functionEntry.exit();
    }

    public WindowAdapter(boolean createStatus) {
        Function functionEntry = null;
        // Trace entry into the constructor
        functionEntry = unit.entry(entryOf.Public, "WindowAdapter(boolean)");
        if (createStatus)
            createStatusBar();
        // Trace exit from this constructor
        functionEntry.exit();
    }

    /**
     * Divides the registration of component listeners and anything else
     * into this separate function so that they can be done even after
     * adapter children exist.
     */
    protected void initialize() {
        registerComponentListeners();
        // Component listeners are registered before the focus listener, so on windowOpened the
        // layout listener runs before focus is requested.
        if (window instanceof Window) {
            // Register for initial focus
            initialFocusListener = new java.awt.event.WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent wEvent) {
                    // Hand focus to initial focus component
                    Component initialFocusComponent = getInitialFocusComponent();
                    if (initialFocusComponent != null)
                        initialFocusComponent.requestFocus();
                }
            };
            ((Window) window).addWindowListener(initialFocusListener);
        }
    }

    /**
     * Sets the container component of WindowAdapter.
     * @param window Component to set for the window.
     */
    protected void setWindow(Container window) {

        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "setWindow()");

        // The tracing branch only reports old and new component class names; the assignment below
        // happens regardless of tracing.
        if (functionEntry.isTracing(classOf.Detail)) {
            if (this.window == null) {
                // There is no current window container component
                if (window == null) {
                    // The new window component is null
                    functionEntry.print("WindowAdapter " + adapterID + ": " + "Current window component: null" +
                            "  New window component: null");
                } else {
                    // The new window component is not null
                    functionEntry.print("WindowAdapter " + adapterID + ": " + "Current window component: null" +
                            "  New window component: " + window.getClass().getName());
                }
            } else {
                // There is a current window container component
                if (window == null) {
                    // The new window component is null
                    functionEntry.print("WindowAdapter " + adapterID + ": " + "Current window component: " +
                            this.window.getClass().getName() +
                            "  New window component: null");
                } else {
                    // The new window component is not null
                    functionEntry.print("WindowAdapter " + adapterID + ": " + "Current window component: " +
                            this.window.getClass().getName() +
                            "  New window component: " + window.getClass().getName());
                }
            }
        }

        this.window = window;
        // Trace exit from this method
        functionEntry.exit();
    }

    /**
     * Gets the Window instance for this WindowAdapter
     * @return Window instance for this WindowAdapter, or null if the container is not a Window
     */
    protected Window getWindow() {
        Function functionEntry = null;
        Window outgoingWindow = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "getWindow()");

        if (window instanceof Window) {
            if (functionEntry.isTracing(classOf.Detail))
                functionEntry.print("Returning " + " " + this.window.getClass().getName() + " for WindowAdapter window");
            outgoingWindow = (Window) this.window;
        } else if (functionEntry.isTracing(classOf.Detail))
            functionEntry.print("Returning null for WindowAdapter window");

        // Trace exit from this method
        return (Window) functionEntry.exitFunction(outgoingWindow);
    }

    /**
     * Sets the content pane window of this window adapter.
     * @param contentPane The JPanel content pane window for this WindowAdapter
     */
    protected void setContentPane(JPanel contentPane) {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "setContentPane()");

        this.contentPane = contentPane;
        // Ask the Workplace if the status bar should be visible
        boolean showStatus = true;
        // The status bar defaults to shown when there is no workplace or property "-19001" is
        // unset.
        Workplace workplace = Workplace.getWorkplace();
        if (workplace != null)
            showStatus = ((Boolean) workplace.getProperty(
                "-19001", Boolean.TRUE)).booleanValue();
        // Create the status line and set the visibility
        showStatusBar(showStatus);

        // Trace exit from this method
        functionEntry.exit();
    }

    /**
     * Gets the content pane window of this window adapter.
     * @return The JPanel content pane window for this WindowAdapter
     */
    protected JPanel getContentPane() {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "getContentPane()");

        // Trace exit from this method
        return (JPanel) functionEntry.exitFunction(contentPane);
    }

    /**
     * Changes the visibility of the status bar.
     * @param visibility New visibility for status bar, true to show status bar, false to hide status bar.
     */
    protected void showStatusBar(boolean visibility) {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "showStatusBar()");

        // Is status bar visible?  Is the workspace UI container visible?
        if (status != null && contentPane != null) {
            // Adding an existing child again to the same container moves it, so repeated calls
            // with true do not duplicate the status bar.
            if (visibility)
                contentPane.add(status, BorderLayout.SOUTH);
            else
                // The status bar is not visible, so remove it
                contentPane.remove(status);

        }
        // Make sure the layout is updated
        if (contentPane != null) {
            contentPane.invalidate();
            contentPane.validate();
            contentPane.repaint();
        }

        // Trace exit from this method
        functionEntry.exit();
    }

    /**
     * Sets the client pane component of this window adapter.
     * @param clientPane The client pane (JPanel) for this WindowAdapter
     */
    protected void setClientPane(JPanel clientPane) {
        this.clientPane = clientPane;
    }

    /**
     * Gets the client pane of this window adapter.
     * @return The client pane (JPanel) of this WindowAdapter
     */
    protected JPanel getClientPane() {
        return clientPane;
    }

    /**
     * Retrieve the first component that is to receive initial focus when the 
     * window is opened.  This default implementation returns null.
     * Subclasses may extend this method to return a particular component.
     * @return The first component that is to receive initial focus when the window is opened.
     */
    protected Component getInitialFocusComponent() {
        return null;
    }

    /**
     * Sets the title of this window adapter.
     * @param newWindowTitle The new window title
     */
    public abstract void setTitle(String newWindowTitle);

    /**
     * Sets the image (icon) of this window adapter.
     * @param newImage The image
     */
    public abstract void setImage(Image newImage);

    /**
     * Indicates whether the window of this WindowAdapter is resizable or not.
     * @param isResizable True if the window of this WindowAdapter can be resized, otherwise false.
     */
    public abstract void setResizable(boolean isResizable);

    /**
     * Disposes the window of this WindowAdapter if it is a Window.
     */
    public void dispose() {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "dispose()");

        if (window == null) {
            if (functionEntry.isTracing(classOf.Detail))
                functionEntry.print("Window component of WindowAdapter " + adapterID + " is null");
        } else {
            if (functionEntry.isTracing(classOf.Detail))
                functionEntry.print("Window component of WindowAdapter " + adapterID + " is " +
                        window.getClass().getName());
            // Only a Window is disposed and the field cleared; a non-Window container such as an
            // Applet is left set.
            if (window instanceof Window) {
                ((Window) window).dispose();
                window = null;
            }
        }
        // Trace exit from this method
        functionEntry.exit();
    }

    /**
     * Indicates whether the window of this WindowAdapter is visible or not.
     * @return visible true if the window of this WindowAdapter is visible, otherwise false.
     */
    public boolean isVisible() {
        if (window != null)
            return window.isVisible();
        else
            return false;

    }

    /**
     * Indicates whether the window of this WindowAdapter should be visible or not.
     * @param visible visible true if the window of this WindowAdapter should be visible, otherwise false.
     */
    public void setVisible(boolean visible) {
        if (window != null)
            window.setVisible(visible);
    }

    /**
     * Get this window onto the top of the desktop.
     */
    public void toFront() {
        if (window instanceof Window)
            ((Window) window).toFront();
    }

    /**
     * Get this window onto the bottom of the desktop.
     */
    public void toBack() {
        if (window instanceof Window)
            ((Window) window).toBack();
    }

    /**
     * Tell the Window of this WindowAdapter to render itself.
     */
    @Override
    public void renderComponent() {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "renderComponent()");
        // make sure all components are visible and render everything
        window.validate();
        window.setVisible(true);
        // Trace exit from this method
        functionEntry.exit();
    }

    /**
     * Get the Window component of this window adapter.
     *
     * @return the instance of Container which is this WindowAdapter's Window component
     */
    @Override
    public Object getComponent() {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "getComponent()");
        if (functionEntry.isTracing(classOf.Detail))
            if (window == null) {
                functionEntry.print("WindowAdapter " + adapterID + " component is null");
            } else {
                functionEntry.print("WindowAdapter " + adapterID +
                        " component is " + window.getClass().getName());
                // The Applet checks here only feed trace messages; the returned component is
                // window either way.
                if (CNPGlobalAppContext.isBrowserClient() && window instanceof Applet) {
                    Applet currentApplet = window instanceof Applet ? (Applet) window : null;
                    CNPAppContext appContext = CNPAppContextMgr.findAppContext(currentApplet);
                    if (appContext == null) {
                        functionEntry.print("CNPAppContext for CNP Applet " + ((CMWApplet) window).getAppletID() + " not" +
                                " found");
                    } else {
                        functionEntry.print("CNPAppContext for CNP Applet " + appContext.getAppletID() + " found. " +
                                " CNP AppletID: " + ((CMWApplet) window).getAppletID());
                    }
                }
            }
        // Trace exit from this method
        return functionEntry.exitFunction(window);
    }

    /**
     * Get the container area component of this window adapter.
     *
     * @return the client pane (JPanel) which is the WindowAdapter's container area
     */
    @Override
    public Object getContainerComponent() {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "getContainerComponent()");
        if (functionEntry.isTracing(classOf.Detail)) {
            if (clientPane == contentPane) {
                functionEntry.print("ClientPane and ContentPane are the same");
            } else {
                functionEntry.print("ClientPane and ContentPane are different");
            }
            // Assumes clientPane is set when detail tracing is on; a null clientPane throws here.
            if (clientPane.getParent() == contentPane) {
                functionEntry.print("ClientPane is child of ContentPane");
            } else {
                functionEntry.print("ClientPane is not child of ContentPane");
            }

        }
        // Trace exit from this method
        return functionEntry.exitFunction(clientPane);
    }

    /**
     * Cleanup and consolidate the WindowAdapter.  If there is a
     * status bar, the components it has for progress meters is
     * removed.
     */
    @Override
    public void cleanup() {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "cleanup()");

        // The base class cleans up first, then this class tears down its status and pane
        // components.
        super.cleanup();

        // remove the status bar components, null the status Panes
        if (status != null) {
            status.cleanup();
            statusHandle = null;
            statusText = null;
            statusPrefSize = null;
            progressBar = null;
            progressText = null;
            progressPanel = null;
            progressPanelHandle = null;
            // Assumes contentPane is still set whenever a status bar exists.
            contentPane.remove(status);
        }

        if (clientPane != null) {
            clientPane.removeAll();
        }

        if (contentPane != null) {
            contentPane.removeAll();
        }

        // The initial-focus listener is removed here, while the lifecycle listener from
        // registerComponentListeners removes itself on windowClosed.
        if (window instanceof Window && initialFocusListener != null) {
            ((Window) window).removeWindowListener(initialFocusListener);
            initialFocusListener = null;
        }

        // null the container/client components
        clientPane = null;
        contentPane = null;
        status = null;

        cleanupPerformed = true;

        functionEntry.exit();
    }

    /**
     * Close the window represented by this WindowAdapter.
     */
    public void close() {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "close()");

        dispose();

        // Trace exit from this method
        functionEntry.exit();

    }

    /**
     * Update the GUI component display from the adapter's state data.
     */
    @Override
    public void updateComponentFromState() {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "updateComponentFromState()");

        MutablePBased state = getState();
        if (state != null) {
            Point location = (Point) state.getProperty("-3004");
            Dimension size = (Dimension) state.getProperty("-3005");
            // Both location and size must be stored; if either is missing the default placement is
            // used instead.
            if (location != null && size != null) {
                // set the windows location and size onto this window adapter's window
                window.setLocation(DeviceMap.worldToDevice(location));
                window.setSize(DeviceMap.worldToDevice(size));
            } else {
                // no location and size stored in the state
                placeWindow();
            }
        } else {
            // no state
            placeWindow();
        }

        // Trace exit from this method
        functionEntry.exit();
    }

    /**
     * Update the adapter's state data from the GUI component display.
     */
    @Override
    public void updateStateFromComponent() {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "updateStateFromComponent()");

        // Assumes a state object exists, unlike updateComponentFromState which falls back when
        // state is null.
        MutablePBased state = getState();
        // retrieve the location and size from the window and map to world coord's
        Point location = DeviceMap.deviceToWorld(window.getLocation());
        Dimension size = DeviceMap.deviceToWorld(window.getSize());
        // stuff the information into the state object
        state.putProperty("-3004", location);
        state.putProperty("-3005", size);

        // Trace exit from this method
        functionEntry.exit();

    }

    /**
     * Creates and registers instances of listeners within the component and
     * registers with the component to receive UI events.
     */
    @Override
    public void registerComponentListeners() {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "registerComponentListeners()");

        if (window instanceof Window) {
            ((Window) window).addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowOpened(WindowEvent wEvent) {
                    Function functionEntry = null;
                    // Trace entry into the method
                    functionEntry = unit2.entry(entryOf.Public, "windowOpened()");
                    if (functionEntry.isTracing(classOf.Detail))
                        functionEntry.print("WindowOpened event received for WindowAdapter " + adapterID);

                    layout(true);

                    // Trace exit from this method
                    functionEntry.exit();
                }

                @Override
                public void windowClosing(WindowEvent wEvent) {
                    Function functionEntry = null;
                    // Trace entry into the method
                    functionEntry = unit2.entry(entryOf.Public, "windowClosing()");
                    if (functionEntry.isTracing(classOf.Detail)) {
                        functionEntry.print("WindowClosing event received for WindowAdapter " + adapterID);
                        functionEntry.print("WindowClosing event received for: " + wEvent.getSource().getClass().getName());
                    }
                    boolean closeAllowed=true;
                    // Only JFrame sources are handled; closing an Applet-backed window or any
                    // other Window leaves the adapter open and takes no action here.
                    if ((wEvent.getSource() instanceof JFrame)) {
                        // Handled by the WorkspaceAdapter
                        Workspace workspace = getWorkspace();
                        // handleSwitchWorkspace() returns 2 when the user cancels;
                        // in that case the window stays open.
                        if (workspace != null && workspace.handleSwitchWorkspace() != 2) {
                            // A floating desktop window is detached from its CNP window before closing
                            if (CNPGlobalAppContext.isDesktopClient() && (wEvent.getSource() instanceof JFrame) && ((Component)wEvent.getSource()).getParent()==null)
                            	closeAllowed=CNPClientMgr.detachCNPWindow(appContext);
                            if (closeAllowed) {
	                            // close() disposes the Window and nulls the window field, so end()
	                            // must not rely on this adapter's window afterwards.
	                            close();
	
	                            // Make sure we terminate this workspace session as well...
	                            end();
                            }
                        }
                    }
                    // Trace exit from this method
                    functionEntry.exit();
                }

                @Override
                public void windowClosed(WindowEvent wEvent) {
                    Function functionEntry = null;
                    // Trace entry into the method
                    functionEntry = unit2.entry(entryOf.Public, "windowClosed()");
                    if (functionEntry.isTracing(classOf.Detail))
                        functionEntry.print("WindowClosed event received for WindowAdapter " + adapterID);
                    // The listener deregisters itself first, so a second windowClosed delivery
                    // cannot run cleanup again even if cleanup throws midway.
                    wEvent.getWindow().removeWindowListener(this);
                    // If cleanup was not previously performed during window
                    // disposal, then do it now.
                    if (!cleanupPerformed)
                        cleanup();
                    // Trace exit from this method
                    functionEntry.exit();

                }
            });
        }

        // Trace exit from this method
        functionEntry.exit();

    }

    /**
     * Get the frame that is the specified container, or the first ancestor
     * frame of the specifed container.
     * @param container the container to start from
     * @return the instance of Frame which contains the specified container
     */
    /** A window selects nothing itself; its views do. */
    @Override
    public Object[] getSelections() {
        return new Object[0];
    }

    /** The window shows no model of its own; its client pane's adapters do. */
    @Override
    public void updateComponentFromModel() {
    }

    public static Frame getFrame(Container container) {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "getFrame()");


        Container outgoingContainer = container;
        if (outgoingContainer == null) {
            if (functionEntry.isTracing(classOf.Detail)) {
                functionEntry.print("Input container is null. Returning null");
            }
        } else if (outgoingContainer instanceof Frame) {
            if (functionEntry.isTracing(classOf.Detail)) {
                functionEntry.print("Input container is Frame. Returning input container");
            }
        } else {
            try {
                // Frames that are the container itself return earlier; the lookup walks parents
                // only, and any failure yields null.
                outgoingContainer = SwingUtilities.getAncestorOfClass(Class.forName(
                        "java.awt.Frame"), container);
                if (functionEntry.isTracing(classOf.Detail)) {
                    if (outgoingContainer == null) {
                        functionEntry.print("Input container has no ancestor Frame. Returning null");
                    } else {
                        functionEntry.print("Input container has ancestor Frame: " + outgoingContainer.getClass().getName());
                    }
                }
            } catch (Exception e) {
                if (functionEntry.isTracing(classOf.Error)) {
                    functionEntry.print("Exception in SwingUtilities.getAncestorOfClass");
                }
                outgoingContainer = null;
            }
        }

        // Trace exit from this method
        return (Frame) functionEntry.exitFunction((Frame) outgoingContainer);
    }

    /**
     * Sets the default location and size of the window on the device.
     */
    protected void placeWindow() {
        // Default placement is world (25,25) with size 950 by 950, mapped to device units.
        Point location = DeviceMap.worldToDevice(new Point(25, 25));
        window.setLocation(location);
        Dimension size = DeviceMap.worldToDevice(new Dimension(950, 950));
        window.setSize(size);
    }

    private StatusBar status = null;
    private Object statusHandle = null;
    private ToolTipLabel statusText = null;
    private Dimension statusPrefSize = null;
    private int maxStatusLength = -1;

    private JProgressBar progressBar = null;
    private ToolTipLabel progressText = null;
    private JPanel progressPanel = null;
    private Object progressPanelHandle = null;

    private java.awt.event.WindowAdapter initialFocusListener = null;

    private transient boolean cleanupPerformed = false;

    /**
     * Create the status bar associated with this window adapter.
     */
    protected void createStatusBar() {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "createStatusBar()");

        status = new StatusBar();
        status.setName("WindowAdapter.status");
        status.setBorder(BorderFactory.createEmptyBorder(4, 0, 2, 0));
        statusText = new ToolTipLabel("");
        statusHandle = status.addComponent(statusText, 0);

        // Trace exit from this method
        functionEntry.exit();
    }

    /**
     * Return true if this window adapter has a status bar.
     * @return true if this window adapter has a status bar, otherwise false
     */
    public boolean hasStatusBar() {
        return status != null;

    }

    /**
     * Get the StatusBar component of this window adapter.
     * @return the instance of StatusBar which is this WindowAdapter's StatusBar component
     */
    public StatusBar statusBar() {
        return status;
    }

    /**
     * Sets the maximum number of characters to show in the status bar.
     * Any string longer than this is truncated and the tool tip set
     * so that the complete message is displayed only when the user
     * moves their mouse over the text.  A value of -1 means the
     * status is displayed in its entirety and any tool tip is disabled.
     *
     * @param maxTextLength the maximum number characters to show in the status bar
     */
    public void setStatusTextMax(int maxTextLength) {
        maxStatusLength = maxTextLength;
    }

    /**
     * Set the text to be shown in the status bar
     * @param text the text to be shown in the status bar
     */
    public void setStatus(String text) {
        if (status != null) {
            // The ready text is shown as a single space rather than empty, so the label keeps its
            // height; note a null text throws here when a status bar exists.
            if (text.equals(READY_TEXT)) {
                statusText.setText(" ");
                statusText.getAccessibleContext().setAccessibleName(" ");
                statusText.getAccessibleContext().setAccessibleDescription(" ");
            } else {
                // A limit of zero or -1 shows the full text and clears any tool tip; a positive
                // limit truncates and puts the full text in the tool tip.
                if (maxStatusLength > 0) {
                    statusText.setText(StringUtility.truncate(text, maxStatusLength));
                    statusText.setToolTipText(text);
                } else {
                    statusText.setText(text);
                    statusText.setToolTipText(null);
                }

                // Accessible name and description always get the full text, even when the visible
                // label is truncated.
                statusText.getAccessibleContext().setAccessibleName(text);
                statusText.getAccessibleContext().setAccessibleDescription(text);
            }
        }
    }

    /**
     * Set the tooltip text for the status field.
     *
     * @param flyover The tooltip text
     */
    public void setStatusFlyover(String flyover) {
        if (status != null)
            statusText.setToolTipText(flyover);
    }

    /**
     * Set the text to be shown in the status bar based on the message id
     * @param msgID the message id of the desired text to be shown in the status bar
     */
    public void setStatusFromMsgID(String msgID) {
        String flyover = null;
        if (msgID != null) {
            String message;

            try {
                message = msgBundle.getString(msgID);
            } catch (Exception e) {
                // An unknown message id leaves the status and flyover unchanged.
                return;
            }

            String experience = null;
            String operation = null;
            // With a positive limit the text is set directly, skipping setStatus, so the
            // accessible name is not updated in that path and the tool tip is replaced below by
            // the HTML flyover.
            if (maxStatusLength > 0 && status != null) {
                statusText.setText(StringUtility.truncate(message, maxStatusLength));
            } else {
                setStatus(message);
            }

            // Look for the two other texts that are tied to this message
            StringBuffer expKey = new StringBuffer(msgID).append("_EXP");
            StringBuffer oprKey = new StringBuffer(msgID).append("_OPR");

            // The _EXP and _OPR texts are optional; each missing one just drops its paragraph from
            // the flyover.
            try {
                experience = msgBundle.getString(expKey.toString());
            } catch (Exception ignore) {
            }

            try {
                operation = msgBundle.getString(oprKey.toString());
            } catch (Exception ignore) {
            }

            StringBuffer html = new StringBuffer("<html><body>");
            html.append("<FONT FACE=\"SansSerif\" SIZE=\"-1\">");
            html.append("<p><b>").append(bundle.getString("KFWp0050"));
            html.append("</b> ").append(message).append(" </p>");
            if (experience != null) {
                html.append("<p><b>").append(bundle.getString("KFWp0051"));
                html.append("</b> ").append(experience).append("</p>");
            }
            if (operation != null) {
                html.append("<p><b>").append(bundle.getString("KFWp0052"));
                html.append("</b>").append(operation).append("  </p>");
            }
            html.append("</font></body></html>");
            flyover = html.toString();
        }
        // A null msgID clears the flyover; without a status bar this does nothing.
        setStatusFlyover(flyover);
    }

    /**
     * Sets the font used to display the status.
     * @param font font the status font
     */
    public void setStatusFont(Font font) {
        if (status != null)
            statusText.setFont(font);
    }

    /**
     * Set the font color of the status text.
     * @param newStatusColor the color to be set
     */
    public void setStatusColor(Color newStatusColor) {
        if (newStatusColor != null)
            statusText.setForeground(newStatusColor);
    }

    /**
     * Get the color of the status message.
     * @return Color of the status message
     */
    public Color getStatusColor() {
        return statusText.getForeground();
    }


    /**
     * Set the position of the progress bar along with the progress status
     * text to appear alongside it.
     *
     * @param value the new position of the progress bar
     * @param maximum the maximum position of the progress bar
     * @param text notative text to appear alongside the progress bar
     */
    public void setProgressBar(int value, int maximum, String text) {
        if (status != null) {
            // the first time called after a status bar creation, the progress stuff
            // needs to be done,subsequent calls will just update the bar position
            // and status text
            if (progressPanelHandle == null) {
                progressPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
                progressText = new ToolTipLabel(text);
                progressBar = new JProgressBar(0, maximum);
                progressBar.setValue(value);
                progressBar.setStringPainted(true);
                Dimension prefSize = progressBar.getPreferredSize();
                // The bar is made 3 pixels taller than the label beside it and twice its default
                // width; a label 16 high gives a bar 19 high.
                prefSize.height = progressText.getPreferredSize().height + 3;
                // Doubling the default preferred width, for example 146 becomes 292, leaves room
                // for the painted percentage string.
                prefSize.width = prefSize.width * 2;
                progressBar.setPreferredSize(prefSize);
                progressPanel.add(progressText);
                progressPanel.add(progressBar);
                // The status bar size is captured right after the panel is first built and reused
                // on later swaps, so the bar keeps one height whether it shows the status text or
                // the progress panel.
                statusPrefSize = status.getPreferredSize();
            } else {
                progressText.setText(text);
                progressBar.setMaximum(maximum);
                progressBar.setValue(value);
            }

            progressText.setToolTipText(text);
            // The plain status text is swapped out for the progress panel on every call, not only
            // the first, so the status text is absent while progress is shown until
            // removeProgressBar puts it back.
            status.removeComponent(statusHandle);
            progressPanelHandle = status.addComponent(progressPanel,
                    0,
                    0,
                    true);
            status.setPreferredSize(statusPrefSize);
        }
    }

    /**
     * Update the position of the progress bar.
     * @param value the new position of the progress bar
     */
    public void setProgressBar(int value) {
        if (progressBar != null)
            progressBar.setValue(value);
    }

    /**
     * Remove the progress bar from the status bar.
     */
    public void removeProgressBar() {
        // Guarded on progressPanel, not status, since the panel exists only after the first
        // setProgressBar call with a status bar.
        if (progressPanel != null) {
            status.removeComponent(progressPanel, 0);
            status.addComponent(statusText, 0,
                    0, true);
            // Restores the size captured on the first setProgressBar call so removing the progress
            // panel does not shrink the status bar.
            status.setPreferredSize(statusPrefSize);
            // The bar is reset but kept, so a later setProgressBar(int) still updates it even
            // though it is no longer shown.
            progressBar.setValue(0);
        }
    }

    /**
     * Bind this WindowAdapter's Window to a new CNPAppContext.
     * @param newAppContext CNPAppContext to bind this WindowAdapter to
     * @return True if this WindowAdater is bound to the new CNPAppContext, otherwise false.
     */
    @Override
    public boolean bindAppContext(CNPAppContext newAppContext) {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "bindAppContext()");

        super.bindAppContext(newAppContext);
        // If this is a browser client and this is a FrameAdapter,
        // update the Window container for this WindowAdapter
        if (CNPGlobalAppContext.isBrowserClient() && this instanceof FrameAdapter) {
            // On a browser client a FrameAdapter's window becomes the Applet of the bound context,
            // replacing any previous window.
            setWindow(appContext.getApplet());
        }
        if (functionEntry.isTracing(classOf.Detail)) {
            functionEntry.print("WindowAdapter " + adapterID + " bound to CNP Applet: " + appContext.getAppletID());
        }
        return functionEntry.exitFunction(true);
    }

    /**
     * Detach this PresentationAdapter's AppContext (CNP Applet or Frame).
     * @param defaultAppContext Default CNP Applet or Frame to bind to
     * @return True if the detachment of this WindowAdapter's AppContext was successful, otherwise false.
     */
    @Override
    public boolean detachAppContext(CNPAppContext defaultAppContext) {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "detachAppContext()");
        // Save old Applet ID for trace message
        int oldAppletID = appContext.getAppletID();
        // Detach the AppContext
        boolean detached = super.detachAppContext(defaultAppContext);
        if (functionEntry.isTracing(classOf.Detail)) {
            if (detached) {
                functionEntry.print("WindowAdapter " + adapterID + " detached from CNP Applet: " + oldAppletID);
            } else {
                functionEntry.print("WindowAdapter " + adapterID + " not detached from CNP Applet: " + oldAppletID);
            }
        }
        return functionEntry.exitFunction(detached);
    }

    /**
     * Update this WindowAdapter's CNPAppContext.
     * @param newAppContext New CNPAppContext
     * @return True if the update of the CNPAppContext was successful, otherwise false
     */
    @Override
    public boolean updateAppContext(CNPAppContext newAppContext) {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "updateAppContext()");

        super.updateAppContext(newAppContext);
        // If this is a browser client and this is a FrameAdapter,
        // update the Window container for this WindowAdapter
        if (CNPGlobalAppContext.isBrowserClient() && this instanceof FrameAdapter) {
            setWindow(newAppContext.getApplet());
        }
        // The status check only gates the trace message; the window update above happens either
        // way.
        if (status != null) {
            if (functionEntry.isTracing(classOf.Detail)) {
                functionEntry.print("WindowAdapter " + adapterID + " updated window to CNP Applet " + newAppContext.getAppletID());
            }
        }
        return functionEntry.exitFunction(true);
    }

    /**
     * Retrieve this WindowAdapter's CNPAppContext.
     *
     * @return this WindowAdapter's CNPAppContext
     */
    @Override
    public CNPAppContext getAppContext() {
        Function functionEntry = null;
        // Trace entry into the method
        functionEntry = unit.entry(entryOf.Public, "getAppContext()");

        if (functionEntry.isTracing(classOf.Detail)) {
            if (appContext == null) {
                functionEntry.print("WindowAdapter " + adapterID + " has null CNPAppContext");
            } else {
                functionEntry.print("Returning WindowAdapter " + adapterID + " CNPAppContext for CNP Applet: " +
                        appContext.getAppletID());
            }
        }

        // Trace exit from this method
        return (CNPAppContext) functionEntry.exitFunction(appContext);
    }

    /**
    * Class to provide specialized tooltips that work with the status bar.
    */
    private class ToolTipLabel extends JLabel {
        public ToolTipLabel(String text) {
            super(text);
        }

        @Override
        public JToolTip createToolTip() {
            // Tool tips from status labels wrap using the MAX_FLYOVER setting of 100.
            return new MultiLineToolTip(WindowAdapter.MAX_FLYOVER);
        }
    }
}
