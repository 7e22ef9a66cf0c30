package candle.fw.pres.dialogs;

import candle.fw.model.PBasedModel;
import candle.fw.pres.DialogAdapter;
import candle.fw.pres.EditEvent;
import candle.fw.resources.KfwBundle;
import candle.fw.util.FailedOperationException;
import candle.kjr.help.HelpManager;
import candle.kjr.panel.CPanel;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.objectspace.jgl.Array;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class CalendarSelectionDialog extends DialogAdapter {
    /*
     * For trace tool.
     */
    private static Unit     unit    = null;

    /*
     * Localization Manager
     */
    private Bundle bundle = KfwBundle.getBundle();

    /*
     * Panel handler of main dialog
     */
    private CalendarSelectionPanelHandler handler = null;

    /*
     * Main CPanel
     */
    private CPanel panel  = null;

    /*
     * Button to remove selection
     */
    private JButton removeButton = null;

    static {
        unit = new Unit("CalendarSelectionDialog", "candle.fw.pres.dialogs", "1.3");
    }


    /**
     * Constructor of CalendarSelectionDialog
     * 
     * @param container - The parent container for this dialog
     * @param data - data collection for any dialog use
     */
    public CalendarSelectionDialog(Container container, PBasedModel data) {
        // The meaning of these superclass arguments is not shown here and is left as given.
        super(container, true, 0, false);

        /*
         * Trace tool
         */
        Function fn = unit.entry(entryOf.Public,"CalendarSelectionDialog(Container,PropertySet)");

        /*
         * Add a 'Remove' button to the available button panel.
         */
        EditButtonPanel buttonPanel = getButtonPanel();
        Array buttons = new Array();
        buttons.add(new Integer(1));
        buttons.add(new Integer(2));
        // These numbers select standard buttons in the button panel; Remove is appended after
        // them, so it appears last.
        buttons.add(new Integer(8));
        removeButton = new JButton(bundle.getString("KFWz003000az")); 
        removeButton.setMnemonic(bundle.getMnemonic("KFWv0005"));

        // Remove is enabled only when a schedule is already assigned; the empty string default
        // covers a missing property.
        if (((String)data.getProperty("-17048","")).length() > 0) {
            removeButton.setEnabled(true);
        } else {
            removeButton.setEnabled(false);
        }
        removeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // The handler is only set later in the constructor, so a click before then does
                // nothing.
                if (handler != null) {
                    handler.removeSchedule();
                }
            }
        });
        buttons.add(removeButton);
        buttonPanel.setButtonPanel(buttons);

        /*
         * Set title and panel. Further initiate the handler, and perform any initial screen setup with datasets
         */
        setTitle(bundle.getString("KFWz003030a"));
        setResizable(true);       // allow resizing

        panel = bundle.getPanel("panels/CalendarSelectionPanel.ser", false);

        if (panel == null) {
            if (fn.isTracing(classOf.Error)) {
                fn.print("Error: Construction of CalendarSelectionDialog has failed");
            }
            // Without the serialized panel the dialog cannot be built, so construction fails
            // instead of showing an empty window.
            throw new FailedOperationException();
        }
        getClientPane().add(panel, "Center");

        panel.setPreferredSize(new Dimension(400, 350));

        // pack the dialog
        getWindow().pack();
        // Centres on the screen after pack, since the size is only known once packed.
        Dimension size = dialog.getToolkit().getScreenSize();
        dialog.setLocation((size.width - getWindow().getSize().width) / 2,
                    (size.height - getWindow().getSize().height) / 2);

        handler = (CalendarSelectionPanelHandler) panel.getClassHandler();

        /*
         * Register standard listeners of DialogType, panel, should be registered.
         */
        registerComponentListeners();

        if (handler != null) {
            // Data is passed after listeners are registered, so the list's selection listener sees
            // the initial selection.
            handler.setData(data);
        }
        fn.exit();
    }

    // -----------------------------------------------------------------------
    // Standard listening methods of DialogType
    // -----------------------------------------------------------------------

    /**
     * Editting has finished
     * 
     * @param event The EditEvent
     */
    public void editOK(EditEvent event) {
        /*
         * Trace tool
         */
        Function fn = unit.entry(entryOf.Public,"editOK(EditEvent)");

        // An invalid state leaves the dialog open so the user can correct it.
        if (handler.isValid()) {
            handler.getData();
            // Reuses the cancel path to end and close once the data has been written.
            editCancel(event);
        }
        fn.exit();
    }

    /**
     * Editing Cancelled
     * 
     * @param event The EditEvent
     */
    public void editCancel(EditEvent event) {
        /*
         * Trace tool
         */
        Function fn = unit.entry(entryOf.Public,"editCancel(EditEvent)");

        this.end();
        this.close();
        fn.exit();
    }

    /**
     * Help has been requested
     * 
     * @param event theEdit event
     */
    public void editHelp(EditEvent event) {
        /*
         * Trace tool
         */
        Function fn = unit.entry(entryOf.Public,"editHelp(EditEvent)");

        HelpManager.loadTopic("kfw.dialog.situationoverrideschedule", null);

        fn.exit();
    }


    /**
     * Cleanup method.
     */
    public void cleanup() {
        // The superclass runs first; the panel is then cleaned and all references dropped.
        super.cleanup();
        if (panel != null) {
            panel.cleanup();
        }
        panel  = null;
        handler = null;
        removeButton = null;
    }
}
