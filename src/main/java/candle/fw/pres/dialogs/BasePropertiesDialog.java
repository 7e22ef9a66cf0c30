package candle.fw.pres.dialogs;

import candle.fw.model.ModelEvent;
import candle.fw.model.ModelSelectListener;
import candle.fw.model.PBasedModel;
import candle.fw.pres.Adapter;
import candle.fw.pres.DialogAdapter;
import candle.fw.pres.EditAdapter;
import candle.fw.pres.PresentationAdapter;
import candle.fw.pres.adapters.BrowserAdapter;
import candle.fw.pres.adapters.PanelAdapter;
import candle.fw.pres.adapters.SplitterAdapter;
import candle.fw.pres.adapters.TreeAdapter;
import candle.fw.pres.adapters.TreeCellRendererAdapter;
import candle.fw.resources.KfwBundle;
import candle.fw.util.CNPAppContext;
import candle.fw.util.CNPGlobalAppContext;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.Colors;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

/**
 * The BasePropertiesDialog class implements the standard interactive user interface for editing properties.  
 * The dialog holds a splitter with the following parts:
 * + The navigation panel for selecting the category of the elements to edit.
 * + The presentation panel showing the property sheets for the selected category.
 * 
 */
public abstract class BasePropertiesDialog extends DialogAdapter implements ModelSelectListener 
{
    //============================================================
    // Private Instance Variables
    //============================================================
    private SplitterAdapter mainSplitterAdapter;
    private PresentationAdapter navigatorAdapter;
    private static boolean repaintOnFocus = false;

    //============================================================
    // Constructors
    //============================================================

    /**
     * Constructor which specifies that the default navigator panel is to be constructed.
     * 
     * @param   parent Container.
     * @param   modal boolean.
     * @param   buttons int The buttons to show at the bottom of the dialog.
     * @param   helpFile boolean.
     */
    public BasePropertiesDialog(Container parent, boolean modal, int buttons, boolean helpFile) 
    {

        //* Give the default navigator panel
        this(parent, modal, buttons, helpFile, TreeAdapter.make()) ;
        // The entry record is written only after the chained constructor has finished, since no
        // statement may precede this(...).
        unit.entry(entryOf.Public,"BasePropertiesDialog(Container,boolean,int,boolean").exit() ;
    }

    /**
     * Constructor used by subclasses to instantiate a BasePropertiesDialog using a different navigator panel.
     * 
     * @param   parent Container.
     * @param   modal boolean.
     * @param   buttons int The buttons to show at the bottom of the dialog.
     * @param   helpFile boolean.
     * @param   newNavigatorAdapter PresentationAdapter The panel for navigating the category of properties.
     */
    public BasePropertiesDialog(Container parent, boolean modal, int buttons, boolean helpFile, PresentationAdapter newNavigatorAdapter) 
    {
        super(parent, modal, buttons, helpFile);
        Function function = unit.entry(entryOf.Public,"BasePropertiesDialog(Container,boolean,int,boolean,PresentationAdapter");

        // make sure there is a comfortable size for the window to appear in

        Component owner = (Component) getLayoutComponent();
        if (owner != null) 
        {
            // set the dialog to a comfortable size, centered on the screen
            int width = 860 ;
            int height = 680 ;
            Dimension dpysize = Toolkit.getDefaultToolkit().getScreenSize();
            owner.setSize(new Dimension(width, height));
            
            // Centres the fixed 860x680 size; on a 1920x1080 screen this gives x=530, y=200. A
            // screen smaller than the dialog yields a negative offset.
            int x = (dpysize.width - width) / 2 ;
            int y = (dpysize.height - height) / 2 ;
            owner.setLocation(new Point(x, y));
        }

        mainSplitterAdapter = SplitterAdapter.make() ;
        mainSplitterAdapter.setLayoutConstraints(new String("Center")) ;
        // Divider at 220 pixels leaves the navigator in slot 0 and the edit panel in slot 1 of the
        // splitter.
        mainSplitterAdapter.setOrientation(0) ;
        mainSplitterAdapter.setDividerLocation(220) ;
        mainSplitterAdapter.setIgnoreToolBarToggle(true);
        addAdapter(mainSplitterAdapter) ;

        if (newNavigatorAdapter != null) 
        {
            // Passing null leaves navigatorAdapter null, so setNavigatorModel would then fail;
            // getNavigatorModel and getInitialFocusComponent tolerate it.
            setNavigatorAdapter(newNavigatorAdapter) ;
        }
        function.exit();
    }
    
    /**
     * Registers the component listeners, adding a repaint listener for the window when required.
     */
    public void registerComponentListeners() 
    {
        Function function = unit.entry(entryOf.Public,"registerComponentListeners()");
        super.registerComponentListeners();

        // repaintOnFocus is set once in the static block, so every dialog in the JVM behaves the
        // same.
        if (repaintOnFocus) 
        {
            getWindow().addWindowListener(new RepaintWindowListener());
        }
        function.exit();
    }

    /**
     * Repaints the entire dialog whenever its window is activated.
     */
    private class RepaintWindowListener extends WindowAdapter 
    {
        public void windowActivated(WindowEvent e) 
        {
            repaintComponent();
        }
        public void windowClosed(WindowEvent e) 
        {
            // Detaching on close keeps the closed window from holding this listener and the dialog
            // it refers to.
            e.getWindow().removeWindowListener(this);
        }
    }

    /**
     * Sets the navigation panels for the model elements categories to edit.
     * 
     * @param newAdapter PresentationAdapter The navigation panel.
     */
    public void setNavigatorAdapter(PresentationAdapter newAdapter) 
    {
        Function function = unit.entry(entryOf.Public,"setNavigatorAdapter");
        navigatorAdapter = newAdapter ;
        // The navigator must be configured and listening before it is placed in splitter slot 0,
        // the slot getPresentationAdapter(0) reads back.
        navigatorAdapter.setNavigator(true) ;
        navigatorAdapter.registerComponentListeners() ;
        navigatorAdapter.addModelSelectListener(this) ;
        newAdapter.putProperty("-4006", Boolean.FALSE);
        // Slot 0 is the navigator; setEditAdapter and getEditAdapter rely on slot 1 for the
        // editor.
        mainSplitterAdapter.addAdapter(newAdapter, 0) ;
        function.exit();
    }

    /**
     * Retrieves the navigator panel for navigating property categories to edit.
     * 
     * @return PresentationAdapter The navigator panel.
     */
    public PresentationAdapter getNavigatorAdapter() 
    {
        Function function = unit.entry(entryOf.Public,"getNavigatorAdapter");
        if (function.isTracing(classOf.Detail)) 
        {
            if (navigatorAdapter == null) 
            {
                function.print("navigatorAdapter is null") ;
            } 
            else 
            {
                function.print("navigatorAdaptor is Adapter " + navigatorAdapter.adapterID) ;
            }
        }
        return (PresentationAdapter) function.exitFunction(navigatorAdapter) ;
    }

    /**
     * Sets the model for the navigator panel for the property categories to edit.
     * 
     * @param newNavigatorModel PBasedModel The new navigation model for the panel.
     */
    public void setNavigatorModel(PBasedModel newNavigatorModel) 
    {
        Function function = unit.entry(entryOf.Public,"setNavigatorModel");
        if (function.isTracing(classOf.Detail)) 
        {
            // Assumes a navigator is already set; with none this throws a NullPointerException,
            // even when tracing is off at the next statement.
            function.print("BasePropertiesDialog navigatorAdapter is Adapter " + navigatorAdapter.adapterID) ;
        }
        navigatorAdapter.setModel(newNavigatorModel) ;

        // Note:  Turn off node augmentation in the tree cell renderer for shared nodes.
        TreeCellRendererAdapter renderer = (TreeCellRendererAdapter)((JTree)navigatorAdapter.getComponent()).getCellRenderer();
        renderer.enableSharedNodeAugmentation(false);
        // The renderer is changed before the component is refreshed so the new model is drawn
        // without shared-node augmentation.
        navigatorAdapter.updateComponentFromModel() ;
        function.exit();
    }

    /**
     * Retrieves the navigator model for the navigator panel for the property categories to edit.
     * 
     * @return PBasedModel The navigation model.
     */
    public PBasedModel getNavigatorModel() 
    {
        if (navigatorAdapter != null) 
        {
            return (PBasedModel) navigatorAdapter.getModel() ;
        } 
        else 
        {
            return null ;
        }
    }

    //============================================================
    // API Methods
    //============================================================

    /**
     * ModelSelectListener Interface Method. Empty stub method.
     */
    public void modelSelected(ModelEvent event) 
    {
    }
    /**
     * ModelSelectListener Interface Method. Empty stub method.
     */
    public void modelOpened(ModelEvent event) 
    {
    }

    /**
     * Requests that this dialog to layout its contents.
     */
    public void layout(boolean includeNeighbors) 
    {
        Function function = unit.entry(entryOf.Public,"layout(boolean)");
        mainSplitterAdapter.layout(includeNeighbors) ;
        function.exit() ;
    }

    /**
     * Sets the presentation for user interactive editing of the properties.
     * 
     * @param newAdapter EditAdapter The new EditAdapter to edit the property sheets.
     */
    public void setEditAdapter(EditAdapter newAdapter) 
    {
        Function function = unit.entry(entryOf.Public,"setEditAdapter(EditAdapter)");
        if (newAdapter != null) 
        {
            mainSplitterAdapter.addAdapter(newAdapter, 1) ;
        }
        function.exit() ;
    }

    /**
     * Sets an additional panel presentation.
     * 
     * @param newAdapter PresentationAdapter The presentation side.
     * @param location int The location of the adapter within the main splitter
     * 
     */
    public void setPresentationAdapter(PresentationAdapter newAdapter, int location) 
    {
        Function function = unit.entry(entryOf.Public, "setPresentationAdapter(PresentationAdapter)");
        if (newAdapter != null) 
        {
            mainSplitterAdapter.addAdapter(newAdapter, location);
        }
        function.exit() ;
    }

    /**
     * Removes an additional panel presentation.
     * 
     * @param newAdapter PresentationAdapter The presentation side.
     */
    public void removePresentationAdapter(PresentationAdapter newAdapter) 
    {
        Function function = unit.entry(entryOf.Public,"removePresentationAdapter(PresentationAdapter)");
        if (newAdapter != null) 
        {
            mainSplitterAdapter.removeAdapter(newAdapter) ;
        }
        function.exit() ;
    }

    /**
     * Removes the edit adapter for this dialog, and from its client adapter when that is another adapter.
     */
    public void removeEditAdapter() 
    {
        Function function = unit.entry(entryOf.Public,"removeEditAdapter()");
        if (function.isTracing(classOf.Detail)) 
        {
            function.print("Removing EditAdapter for BasePropertiesDialog Adapter " + this.adapterID) ;
        }
        // Only an EditAdapter in splitter slot 1 counts; anything else there is left in place.
        Adapter editAdapter = getEditAdapter(getAppContext()) ;
        if (editAdapter != null) 
        {
            if (function.isTracing(classOf.Detail)) 
            {
                function.print("EditAdapter for BasePropertiesDialog is Adapter " + editAdapter.adapterID) ;
                function.print("Removing EditAdapter for mainSplitterAdapter Adapter " + mainSplitterAdapter.adapterID) ;
            }
            mainSplitterAdapter.removeAdapter(editAdapter) ;

            // Assumes the edit adapter has a client adapter; a null one reaches the else branch
            // and throws.
            Adapter clientAdapter = editAdapter.getClientAdapter() ;
            if (clientAdapter == this) 
            {
                if (function.isTracing(classOf.Detail)) 
                {
                    function.print("EditAdapter clientAdapter same as BasePropertiesDialog Adapter " + clientAdapter.adapterID) ;
                }
            } 
            else 
            {
                if (function.isTracing(classOf.Detail)) 
                {
                    function.print("ClientAdapter for BasePropertiesDialog is Adapter " + clientAdapter.adapterID) ;
                    function.print("Removing EditAdapter for ClientAdapter Adapter " + clientAdapter.adapterID) ;
                }
                // When the client is another adapter it is asked to drop its own edit adapter as
                // well; when it is this dialog, nothing more is done, which avoids recursing into
                // this method.
                clientAdapter.removeEditAdapter() ;
            }
        }
        function.exit() ;
    }

    /**
     * Gets the edit adapter for this dialog.
     * 
     * @return Adapter The edit adapter if it exists
     */
    public Adapter getEditAdapter(CNPAppContext appContext) 
    {
        Function function = unit.entry(entryOf.Public,"getEditAdapter()");
        EditAdapter editAdapter = null ;
        // Slot 1 is where setEditAdapter puts the editor; the appContext argument is not used.
        PresentationAdapter adapter = getPresentationAdapter(1) ;
        if (adapter instanceof EditAdapter) 
        {
            editAdapter = (EditAdapter) adapter ;
        }
        return (Adapter) function.exitFunction(editAdapter) ;
    }

    /**
     * Gets the presentation adapter at the given location of the main splitter.
     * 
     * @return PresentationAdapter The adapter at the location, or null
     */
    public PresentationAdapter getPresentationAdapter(int location) 
    {
        Function function = unit.entry(entryOf.Public,"getPresentationAdapter()");
        PresentationAdapter newAdapter = mainSplitterAdapter.getAdapter(location);
        if (function.isTracing(classOf.Detail)) 
        {
            if (newAdapter == null) 
            {
                function.print("Adapter returned by getPresentationAdapter is null");
            } 
            else 
            {
                function.print("Adapter " + newAdapter.adapterID + " returned by getPresentationAdapter");
            }
        }
        return (PresentationAdapter) function.exitFunction(newAdapter) ;

    }

    /**
     * Gets the initial focus component for this dialog.
     * 
     * @return Component that would have initial focus.
     */
    protected Component getInitialFocusComponent() 
    {
        Component focus = null;
        if (navigatorAdapter != null) 
        {
            focus = ((Component) navigatorAdapter.getComponent());
        }
        return focus;
    }

    /**
     * Releases the adapters held by this dialog.
     */
    public void cleanup() 
    {
        Function function = unit.entry(entryOf.Public,"cleanup()");
        // Superclass cleanup runs first; afterwards the fields are nulled, so calls that use
        // mainSplitterAdapter will fail after cleanup.
        super.cleanup();
        if (navigatorAdapter != null) 
        {
            navigatorAdapter.removeModelSelectListener(this);
        }
        if (mainSplitterAdapter != null) 
        {
            mainSplitterAdapter.end();
            mainSplitterAdapter = null;
        }
        navigatorAdapter = null;
        if (pleaseWaitPanel != null) 
        {
            pleaseWaitPanel.cleanup();
            pleaseWaitPanel = null;
        }
        if (browser != null) 
        {
            browser.deregisterComponentListeners();
            browser.end();
            browser = null;
        }
        function.exit();
    }
    
    /**
     * Sets the PanelAdapter for displaying a "please wait ..." message.
     * 
     * @param msg String The message to display in the centered panel.
     * @param location int The splitter location
     */
    protected void setPleaseWaitPanel(String msg, int location) 
    {
        Function function = unit.entry(entryOf.Public,"setPleaseWaitPanel(String,int)");
        // A new panel is built on every call, so the identity check below never matches and
        // whatever sits at the location is always removed first.
        pleaseWaitPanel = new PanelAdapter() ;
        pleaseWaitPanel.setSplittable(false);

        JPanel pwp = new JPanel() ;
        JLabel label = new JLabel(msg) ;
        pwp.setLayout(new BoxLayout(pwp, BoxLayout.X_AXIS));
        pwp.add(Box.createHorizontalGlue()) ;
        pwp.add(label) ;
        pwp.add(Box.createHorizontalGlue()) ;

        pleaseWaitPanel.addComponent(pwp) ;
        if (getPresentationAdapter(location) != pleaseWaitPanel) 
        {
            removePresentationAdapter(getPresentationAdapter(location)) ;
        }
        setPresentationAdapter(pleaseWaitPanel, location) ;
        // Forces a relayout so the swapped-in panel shows immediately.
        layout(true);
        function.exit();
    }


    //============================================================
    // Utility Methods
    //============================================================

    /**
     * Creates the PanelAdapter for the help text panel.  This is called by the subclass to create a PanelAdapter with the help text
     * panel as its component.
     * 
     * @param title String The title of the panel border.
     * @param text String This is the optional text to display.
     * @param image Image This is the optional image to display.
     */
    public PanelAdapter createHelperPanel(String title, String text, Image image) 
    {
        return _createHelperPanel(title, null, text, image);
    }

    public PanelAdapter createHelperPanel(String title, String topic) 
    {
        return _createHelperPanel(title, topic, null, null);
    }

    /**
     * Sets the text message for the existing helper panel.
     */
    public void setHelperText(PanelAdapter adapter, String text) 
    {
        // Once any URL helper panel was created, help text is sent to the browser as a location,
        // and the adapter argument is ignored.
        if (browser != null) 
        {
            browser.gotoLocation(text);
        } 
        else 
        {
            if (adapter != null) 
            {
                Container c = (Container) adapter.getComponent();
                if (c != null && c.getComponentCount() > 0) 
                {
                    Component comp = c.getComponent(0);
                    // Only the first child is updated, and only when it is a text component, as
                    // made by the text form of the helper panel.
                    if (comp instanceof JTextComponent) 
                    {
                        ((JTextComponent) comp).setText(text);
                    }
                }
            }
        }
    }

    /**
     * Internal method to create a PanelAdapter for a helper panel. The panel shows either the optional text and image, or a
     * browser with a mini tool bar when a url was supplied.
     * 
     * @param title caption of the panel border
     * @param url location shown in the browser
     * @param text text to be displayed
     * @param image Image to be displayed
     */
    private PanelAdapter _createHelperPanel(String title, String url, String text, Image image) 
    {
        PanelAdapter ret = new PanelAdapter();
        ret.setSplittable(false);
        JPanel panel = (JPanel) ret.getComponent();
        GridBagConstraints gbc = null;

        // Grid-bag layout is used only for the text/image form; in the URL form gbc stays null and
        // the default panel layout takes the North/Center constraints.
        if (url == null) 
        {
            panel.setLayout(new GridBagLayout());
            gbc = new GridBagConstraints();
            gbc.gridy = 0;
            gbc.gridx = GridBagConstraints.RELATIVE;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.weighty = 0.0;
            gbc.weightx = 0.0;
        }

        panel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), 
            (title != null ? title : ""), 
            TitledBorder.LEFT, 
            TitledBorder.DEFAULT_POSITION, 
             helpTitleFont, 
            Colors.borderTextForeground())) ;

        JTextArea textArea;

        if (text != null) 
        {
            textArea = new JTextArea();
            textArea.setLineWrap(true);
            textArea.setWrapStyleWord(true);
            textArea.setFont(helpTextFont);
            textArea.setMargin(new Insets(5, 5, 5, 5));
            textArea.setText(text != null ? text : "");
            textArea.setEditable(false);
            textArea.setBackground(SystemColor.control);
            panel.add(textArea, gbc);
        }

        if (image != null) 
        {
            JLabel label = new JLabel(new ImageIcon(image));
            panel.add(label, gbc);
            // The weight is set after the label is added, so it affects neither component already
            // placed.
            gbc.weightx = 1.0;
        }

        if (url != null) 
        {
            // Only one browser is held per dialog; a second URL panel replaces the reference, and
            // cleanup ends only the last one.
            browser = new BrowserAdapter(url);
            browser.updateComponentFromState();
            browser.registerComponentListeners();

            panel.add((Component) browser.buildMiniToolBar().getComponent(), "North");
            panel.add((Component) browser.getComponent(), "Center");
        }
        return ret;
    }

    //============================================================
    // Private data
    //============================================================

    private PanelAdapter pleaseWaitPanel = null ;
    private BrowserAdapter browser = null;
    static Unit unit = null;
    static {
        unit = new Unit("BasePropertiesDialog", "candle.fw.pres.dialogs", "1.5");
        if (CNPGlobalAppContext.isBrowserClient()) 
        {
            String s = System.getProperty("java.version");
            // Focus repainting is enabled for browser clients whose Java version string does not
            // contain "1.5".
            if (s != null && s.indexOf("1.5") == -1) 
            {
                repaintOnFocus = true;
            }
        }
    }
    static private candle.kjr.resource.Bundle bundle = KfwBundle.getBundle();
    private static Font helpTitleFont = new Font("Dialog", Font.PLAIN, 12);
    private static Font helpTextFont = new Font("Dialog", Font.PLAIN, 16);

}
