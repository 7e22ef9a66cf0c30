package candle.fw.pres.dialogs;

import candle.fw.model.PBasedRequest;
import candle.fw.pres.DialogAdapter;
import candle.fw.pres.EditEvent;
import candle.fw.pres.PresentationAdapter;
import candle.fw.resources.KfwBundle;
import candle.fw.resources.KfwIds;
import candle.fw.util.NamedAttributeHelper;
import candle.kjr.help.HelpManager;
import candle.kjr.panel.CPanel;
import candle.kjr.panel.CPanelHandler;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * This class is in charge of handling the dialog presented when the Export To Disk menu item is selected. 
 */
public class ExportToDiskDialog extends DialogAdapter implements KfwIds, ActionListener {

 	static Unit unit = null;
   static {
      // The trace unit is named AckDialog, so trace output from this class appears under that
      // name.
      unit = new Unit( "AckDialog", "candle.fw.pres.adapters", "1.5");
   }

   private JButton okButton = null;
   private JButton cancelButton = null;
   private JButton helpButton = null;

   private ExportToDiskPanelHandler etdph = null;
	private Bundle bundle = KfwBundle.getBundle();
	private String dialogTitle = bundle.getString("EXPORT_TO_DISK_DIALOG_TITLE");
	private String noFileName1 = bundle.getString("EXPORT_TO_DISK_NO_FILE_NAME1");
	private String noFileName2 = bundle.getString("EXPORT_TO_DISK_NO_FILE_NAME2");
	private String noColumnsProblem = bundle.getString("EXPORT_TO_DISK_NO_COLUMNS1");
	private String noColumnsSolution = bundle.getString("EXPORT_TO_DISK_NO_COLUMNS2");

   /**
    * Constructor. Builds and shows the export dialog.
    */
   public ExportToDiskDialog( PresentationAdapter pa, Container parent, Object[] args) {
      // Also sets up the dialog and button panel that are used below.
      super( parent, true, 11, true);
      Object tracer = null;
      Function func = unit.entry( entryOf.Public, "ExportToDiskDialog");

      CPanel panel = bundle.getPanel( "panels/ExportToDiskPanel.ser", false);
      CPanelHandler handler = panel.getClassHandler();
      // If the panel handler is some other class, etdph stays null and pressing OK will throw.
      if (handler instanceof ExportToDiskPanelHandler) {
			etdph = (ExportToDiskPanelHandler)handler;
			PBasedRequest mr = pa.getContext().getModelRequest();
			// Check to see if columns have been selected for export.
			if (!etdph.setModelRequest(mr, pa)) {
           	JOptionPane.showMessageDialog(SwingUtilities.getRoot( (Component)pa.getComponent()), noColumnsProblem, noColumnsSolution, JOptionPane.INFORMATION_MESSAGE);
				func.exit();
           	return;
			}
		}

      getClientPane().add( panel, BorderLayout.CENTER);
      
      // add listeners to the buttons
		EditButtonPanel bPanel = getButtonPanel();
		// Without a button panel the buttons stay null, so no button event can ever reach
		// actionPerformed.
		if (bPanel != null) {
			okButton = bPanel.getButton( 1);
			okButton.addActionListener( this);
			cancelButton = bPanel.getButton( 2);
			cancelButton.addActionListener( this);
			helpButton = bPanel.getButton( 8);
			helpButton.addActionListener( this);
		}
      
      dialog.setSize( 700, 550);		
      Object propObj = pa.getProperty( "-1022");
      // The workspace name is added to the title only when the property is a String, after named
      // attributes in it are resolved.
      if (propObj instanceof String) {
      	String workspaceName = (String)propObj;
		   workspaceName = NamedAttributeHelper.resolveText( workspaceName);
			dialogTitle += " --- " + workspaceName;
      }
		dialog.setTitle(dialogTitle);
		dialog.setVisible(true);
      func.exit();
      return;
   }

	/**
	 * The OK button is handled by actionPerformed, which keeps the dialog open when the user
	 * wants to try again.
	 */
	public void editOK(EditEvent e) {
	}

	/**
	 *  Process Action performed on this dialog.
	 */
	public void actionPerformed(java.awt.event.ActionEvent e) {
		Object source = e.getSource();
		if (source == okButton) {
			// Try to write out the file, hide the dialog when done.
			if (etdph.export() == true) {
				dialog.setVisible(false);
			} else {
          	// When the export fails, the user decides whether to close anyway; choosing No keeps
          	// the dialog open for another try.
          	if (JOptionPane.showConfirmDialog(dialog, noFileName1, noFileName2, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					dialog.setVisible(false);
				}
			}
		}
		
		if (source == cancelButton) {
			// Close dialog
  			dialog.setVisible(false);
		}

		if (source == helpButton) {
			HelpManager.loadTopic("kfw.export.to.disk",null);
		}
	}
}
