package candle.fw.pres.dialogs;

import candle.fw.FW_Globals;
import candle.fw.model.InvalidObjException;
import candle.fw.model.MutablePBased;
import candle.fw.pres.EditAdapter;
import candle.fw.pres.ResString;
import candle.fw.pres.ResourceGroup;
import candle.fw.pres.adapters.BrowserAdapter;
import candle.fw.resources.KfwBundle;
import candle.fw.resources.KfwIds;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.entryOf;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

///////////////////////////////////////////////////////////////////////////////

public class BrowserPropertieslPanel extends EditAdapter implements ActionListener,KfwIds
  {
    public static final String IBMCopyright = FW_Globals.IBMCopyright;

    /**
     *   Private Bundle for NLS.
     */
    private static final Bundle kfwBundle = KfwBundle.getBundle();
    /**
     * Loaded eagerly in the static initializer; a missing bundle makes class loading fail.
     */
    private static final ResourceBundle msgBundle = ResourceBundle.getBundle("candle.fw.resources.KfwMessageBundle");

    ///////////////////////////////////////////////////////////////////////////////
    // Data Members
    ///////////////////////////////////////////////////////////////////////////////

    JPanel panel = null;
    static Unit unit = null;
    ButtonGroup  bg = new ButtonGroup();
    JRadioButton buttons[];
    JTextField home;
    int currentOption;

    static
      {
       unit = new Unit("BrowserPropertieslPanel","candle.fw.pres.dialogs", "1.1");
      }

    ///////////////////////////////////////////////////////////////////////////////
    // Constructor
    ///////////////////////////////////////////////////////////////////////////////

    /**
     *   Constructor
     */

    public BrowserPropertieslPanel()
      {
	super();
        panel = new JPanel(new BorderLayout());
	// Three options; each button's index becomes its action command, so button order fixes the
	// option number stored in the edit state.
	buttons = new JRadioButton[3];
	buttons[0] = new JRadioButton(kfwBundle.getString("KFWBRSR000"));
	buttons[1] = new JRadioButton(kfwBundle.getString("KFWBRSR001"));
	buttons[2] = new JRadioButton(kfwBundle.getString("KFWBRSR002"));
	home = new JTextField();

	// Tracing starts only after the fields exist, so the buttons and home field are built before
	// any entry is recorded.
	Function fn = unit.entry(entryOf.Public,"BrowserPropertieslPanel()");

        panel.add(getHomePanel(),BorderLayout.NORTH);
	fn.exit();
      }

   /**
    *   Return the component.
    *
    *   @return Component.
    */

    public Object getComponent()
      {
        return panel;
      }

    /**
     *   Update the fields from the edit state.
     */

    public void updateFromEditState()
      {
	BrowserAdapter adapter = (BrowserAdapter)getEditDef();
	// Clicking rather than just selecting fires actionPerformed, which fills the home field and
	// sets its editability; an option outside 0 to 2 throws an index exception.
	buttons[adapter.getHomeOption()].doClick();
      }

   /**
    *   Validate the field entries
    *
    *   @exception InvalidObjException The field settings are not acceptable.
    */

    public void validate()
        throws InvalidObjException
      {
	// An empty home field is rejected; whitespace alone passes.
	if (home.getText().length() == 0)
	    throw new InvalidObjException(home);
      }

    /**
     *   Set up the state properties based on the component fields.
     */

    public void updateStateFromComponent()
      {
	MutablePBased state = getEditState();
	state.putProperty("-5300",home.getText());
	// Stored as the option index that the last button press recorded, not read from the group's
	// current selection.
	state.putProperty("-5305",new Integer(currentOption));
      }

    /**
     *   Register interest in component events (i.e., button pushes).
     */

    public void registerComponentListeners()
      {
        Function fn = unit.entry(entryOf.Public,"registerComponentListeners()");

        for (int i = 0;i < buttons.length; i++)
	    buttons[i].addActionListener(this);
	fn.exit();
      }

    /**
     *   Return boolean indicating whether fields of the native component
     *   should be used to update the edit state when the style is changed.
     *
     *   @return false since this component can be updated by button pushes.
     */

    public boolean shouldUpdateState()
      {
        // False because button pushes, not a style change, drive the fields.
        return false;
      }

    /**
     *   Return boolean indicating whether fields of the native component
     *   should be used to update the model when the style is changed.
     *
     *   @return false since this component can be updated by button pushes.
     */

    public boolean shouldUpdateModel()
      {
        return false;
      }

    /**
     * A home option button has been selected.
     */

    public void actionPerformed(ActionEvent e)
      {
	BrowserAdapter wa = (BrowserAdapter)getClientAdapter();
	String s = ((AbstractButton)e.getSource()).getActionCommand();
	try
	  {
	    // The command is the button index set in getHomePanel; anything unparsable falls back to
	    // option 0.
	    currentOption = Integer.parseInt(s);
	  }
	catch (Exception ex)
	  {
	    currentOption = 0;
	  }
	home.setText(wa.getHomeURL(currentOption,false));
	// Only option 2 lets the user type a home address; the others show the address the adapter
	// supplies for that option.
	home.setEditable(currentOption == 2);
      }

    /**
     *   Create the home page options panel.
     *
     *   @return JPanel for selecting the home page
     */

    private JPanel getHomePanel()
      {
        JPanel   panel      = new JPanel(new GridBagLayout());
	GridBagConstraints c       = new GridBagConstraints();
	String homeS = ResString.getString("HOME");

        panel.setBorder(BorderFactory.createEtchedBorder());

        c.anchor  = GridBagConstraints.WEST;
        // Replaced by HORIZONTAL before the text field is added, so only the label uses this
        // value.
        c.fill    = GridBagConstraints.RELATIVE;
        c.insets  = new Insets(4,4,0,4);
        c.weightx = 0;
        c.weighty = 0;
        c.gridx   = 0;
        c.gridy   = 0;

        home.setToolTipText(homeS);
        panel.add(new JLabel(homeS + ":"),c);
        c.weightx   = 1.0;
        c.gridx     = GridBagConstraints.RELATIVE;
        c.gridwidth = GridBagConstraints.REMAINDER;
	c.fill      = GridBagConstraints.HORIZONTAL;
        panel.add(home,c);

        for (int i = 0; i < buttons.length; i++)
	  {
	    // Row 0 holds the label and field, so buttons start on row 1.
	    c.gridy     = i + 1;
            buttons[i].setActionCommand(String.valueOf(i));
            panel.add(buttons[i],c);
	    // Group membership keeps the three choices mutually exclusive.
	    bg.add(buttons[i]);
          }
        return panel;
      }

    /**
     *  Create a resource group identifying the style resources.
     *
     *  @return Resouce group identifying style resources.
     */

    public ResourceGroup createResourceGroup()
      {
        Function fn = unit.entry(entryOf.Public,"createResourceGroup()");
	ResourceGroup group = new ResourceGroup("STYLE");
  	// The group is stored as a property as well as returned, so both paths reach the same
  	// instance.
  	putProperty("-1031",group);
        return (ResourceGroup) fn.exitFunction(group);
      }

    /**
     *   Deregister standard component listeners.
     */

    public void deregisterComponentListeners()
      {
        Function fn = unit.entry(entryOf.Public,"deregisterComponentListeners()");
        for (int i = 0;i < buttons.length; i++) buttons[i].removeActionListener(this);
        fn.exit();
      }

    /**
     *   Clean up pointers for GC.
     */

    public void cleanup()
      {
        Function fn = unit.entry(entryOf.Public,"cleanup()");
        panel = null;
	bg = null;
	// Nulls the array slots but keeps the array itself, so the listener loops still run over three
	// empty entries afterwards.
	for (int i = 0; i < buttons.length; i++)
	    buttons[i] = null;
	home = null;
        fn.exit();
      }
  }
