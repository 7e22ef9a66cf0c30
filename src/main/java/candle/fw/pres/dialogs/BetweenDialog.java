package candle.fw.pres.dialogs;

import candle.fw.FW_Globals;
import candle.fw.FW_Utility;
import candle.fw.pres.ResString;
import candle.fw.resources.KfwBundle;
import candle.kjr.help.HelpManager;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Dialog for entering a numeric range as a start and an end value, with a checkbox marking the range as exclusive.
 * The data passed in and returned by {@link #getText()} has the form "start,end,excl", where excl is "1" or "0".
 * The end value must not be less than the start value.
 */
public class BetweenDialog extends javax.swing.JDialog implements java.awt.event.ActionListener 
{
	public static final String IBMCopyright = FW_Globals.IBMCopyright;
    
	static Unit unit = null;
	static {
		unit = new Unit("BetweenDialog", "candle.fw.pres.dialogs", "1.2.1.2");
	}
	/**
	 * This document type supports only digits, periods and a leading minus sign.
	 */
	private static class NumberDocument extends PlainDocument 
	{
	    /**
	     * Ignore any data that is not numeric, and beep when this happens.
	     */
	    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException 
	    {
            // accept digits, periods and a minus sign at the very start of the text
            for (int i = 0; i < str.length(); i++) 
            {
                // dont allow non numbers
                boolean charOK = false;

                // A minus sign is accepted only as the first character of an insertion at offset
                // 0; periods are accepted anywhere and any number of times, so BigDecimal parsing
                // later does the real validation.
                if (i == 0 && (str.charAt(i) == '-') && offset == 0) 
                {
                    charOK = true;
                }
                
                if (str.charAt(i) == '.') 
                {
                    charOK = true;
                }

                if (charOK == false && Character.isDigit(str.charAt(i))) 
                {
                    // its a digit thats cool
                    charOK = true;
                }

                // One bad character rejects the whole inserted string, so a paste of "12a" inserts
                // nothing.
                if (charOK == false) 
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            }

            // if you get thru this, everything must be fine
            super.insertString(offset, str, attr);
	    }
	}

	BetweenDialog(Frame frame, String inData, JComponent widget)
	{
	    super (frame, true /*modal*/);
	    Function function = unit.entry(entryOf.Public, "make(CNPAppContext)");
	    if ( function.isTracing(classOf.Detail) ) function.print("inData = " + inData);
    
	    setTitle(ResString.getString("BETWEEN_DLG_TITLE"));
	    setResizable(true);    
    
	    JPanel mainPane = new JPanel();
	    mainPane.setLayout(new BoxLayout(mainPane,BoxLayout.Y_AXIS));
    
	    // cont contains the input fields
	    JPanel cont = new JPanel(new GridBagLayout());
	    JLabel start = new JLabel(ResString.getString("BETWEEN_DLG_START"));
	    JLabel end = new JLabel(ResString.getString("BETWEEN_DLG_END"));
	    
	    // the text fields are 9 columns wide
	    this.start = new JTextField("",9);
	    this.end = new JTextField("",9);
	    excl = new JCheckBox(ResString.getString("BETWEEN_DLG_EXCL"));
	    excl.setSelected(false);
    
	    // set the docs for the text fields.
	    this.start.setDocument(new NumberDocument());
	    this.end.setDocument(new NumberDocument());
    
	    // do some work here to find out if there were 2 values, or just one, and if
	    // the excl is set
	    int pos = inData.indexOf(',');
	    if (pos >= 0) 
	    {
	    	// format the values for display
	        NumberFormat nf = NumberFormat.getNumberInstance(Locale.ROOT);
	        // Display values go through the number documents' filter and are read back as they
	        // stand, so with a point, in any locale, and without grouping or rounding: 1234.5678
	        // stays "1234.5678".
	        nf.setGroupingUsed(false);
	        nf.setMaximumFractionDigits(Integer.MAX_VALUE);
	        String dis = inData.substring(0, pos);
	        dis = nf.format(new BigDecimal(dis));
	        this.start.setText(dis);
        
	        int pos2 = inData.indexOf(',',pos+1);
	        if (pos2 >= 0) 
	        {
	            dis = inData.substring(pos+1,pos2);
	            dis = nf.format(new BigDecimal(dis));
	            this.end.setText(dis);
	        	this.excl.setSelected(inData.substring(pos2+1).equals("1"));
	        } 
	        else 
	        {
	        	this.end.setText(this.start.getText());
	        	this.excl.setSelected(false);
	        }
	    }
    
	    // make the button panel for ok/cancel/help
	    Bundle bundle = KfwBundle.getBundle();
	    JPanel butPane = new JPanel();
	    butPane.setLayout(new BoxLayout(butPane,BoxLayout.X_AXIS));
	    this.ok   = new JButton(ResString.getString("OK"));
	    this.ok.addActionListener(this);
	    this.cancel = new JButton(ResString.getString("CANCEL"));
	    this.cancel.addActionListener(this);
	    this.help = new JButton(ResString.getString("HELP"));
	    this.help.setMnemonic(bundle.getMnemonic("KFWv0004"));
	    this.help.addActionListener(this);
    
	    butPane.add(Box.createHorizontalGlue());
	    butPane.add(this.ok);
	    butPane.add(Box.createHorizontalStrut(5));
	    butPane.add(this.cancel);
	    butPane.add(Box.createHorizontalStrut(5));
	    butPane.add(this.help);
	    butPane.add(Box.createHorizontalStrut(2));
    
	    GridBagConstraints cons = new GridBagConstraints();
	    cons.anchor= GridBagConstraints.WEST;
	    cons.fill = GridBagConstraints.NONE;
	    cons.insets = new Insets(2, 2, 2, 2);
    
	    // start with the labels
	    cons.gridy = 0;
	    cons.gridx = 0;
	    cont.add(start,cons);
	    cons.gridx = 1;
	    cont.add(end,cons);

	    // now add the text fields
	    cons.fill = GridBagConstraints.HORIZONTAL;
	    cons.weightx = 1.0;
	    cons.gridy = 1;
	    cons.gridx = 0;
	    cont.add(this.start,cons);
	    cons.gridx = 1;
	    cont.add(this.end,cons);
    
	    // make a panel and add the top half of the display
	    JPanel tmp1 = new JPanel();
	    tmp1.setLayout(new BoxLayout(tmp1,BoxLayout.X_AXIS));
	    tmp1.add(cont);
	    tmp1.add(Box.createHorizontalGlue());
	    mainPane.add(tmp1);
    
	    // now do the checkbox
	    JPanel tmp = new JPanel();
	    tmp.setLayout(new BoxLayout(tmp,BoxLayout.X_AXIS));
	    tmp.add(Box.createHorizontalStrut(2));
	    tmp.add(this.excl);
	    tmp.add(Box.createHorizontalGlue());
	    mainPane.add(tmp);
    
	    mainPane.add(Box.createVerticalStrut(5));
	    mainPane.add(butPane);
    
	    getContentPane().add(mainPane, BorderLayout.CENTER);
	    pack();

	    // add 100 pixels to the width of the dialog
	    java.awt.Dimension dim = this.getSize();
	    // Widens the packed size by 100 pixels, e.g. a 300-wide pack becomes 400, to give the text
	    // fields room.
	    dim.setSize(dim.getWidth()+100.0,dim.getHeight());
	    this.setSize(dim);    

	    // position the dialog so top left is at the bottom 
	    // left of the widget that called me
	    java.awt.Rectangle bounds = widget.getBounds();
	    int hi   = bounds.height;
    
	    java.awt.Point pt = new java.awt.Point(widget.getLocationOnScreen());
	    // Places the dialog just below the invoking widget; getLocationOnScreen requires the
	    // widget to be showing.
	    pt.y += hi;   
	    this.setLocation(FW_Utility.getSuitableLocation(pt, this.getSize(), null));
	    function.exit();
	}

	public void showDialog(boolean visible)
	{
		Function function = unit.entry(entryOf.Public, "showDialog(boolean)");
		setVisible(visible);
		function.exit();
	}

	private void _okPressed() 
	{
		Function function = unit.entry(entryOf.Public, "_okPressed()");
		if ( function.isTracing(classOf.Detail) ) 
		{
			function.print("start:  "+this.start.getText().trim());
			function.print("end:    "+this.end.getText().trim());
		}
  
		// check to make sure both are filled out
		if (this.start.getText().trim().length() == 0) 
		{
			this.start.getToolkit().beep();
			this.start.requestFocus();
			function.exitFunction("No start text");
			return;
		}

		if (this.end.getText().trim().length() == 0) 
		{
			this.end.getToolkit().beep();
			this.end.requestFocus();
			function.exitFunction("No end text");
			return;
		}
  
		NumberFormat.getNumberInstance();
		BigDecimal s = null;
		BigDecimal e = null;
  
		try 
		{
			// Parsing fails on grouped text such as "1,234", on a lone "-" or on more than one
			// period; the user is sent back to the offending field.
			s = new BigDecimal(this.start.getText());
		} catch (Exception err) 
		{
			this.start.getToolkit().beep();
			this.start.requestFocus();
			function.exitFunction("Invalid start text:  "+this.start.getText());
			return;    	
		}
    
		try 
		{
			e = new BigDecimal(this.end.getText());
		} catch (Exception err) 
		{
			this.end.getToolkit().beep();
			this.end.requestFocus();
			function.exitFunction("Invalid end text:  "+this.end.getText());
			return;    	
		}
  
		// now compare the two
		if (e.compareTo(s) < 0) 
		{
			this.end.getToolkit().beep();
			this.end.requestFocus();
			function.exitFunction("Start not less than end");
			return;
		}
    
		// if you get here, everything is ok!
		this._ok = true;
		// _ok is set before dispose so okPressed reports true after the modal call returns.
		dispose();
		function.exitFunction("values ok");
	}

	private void _helpPressed() 
	{
		Function function = unit.entry(entryOf.Public, "_cancelPressed()");
		HelpManager.loadTopic("kfw.dialog.range", null);
		function.exitFunction("kfw.dialog.range");
	}     

	private void _cancelPressed() 
	{
		Function function = unit.entry(entryOf.Public, "_cancelPressed()");
		this._ok = false;  
		dispose();
		function.exit();
	}

	public boolean okPressed() 
	{
		unit.entry(entryOf.Public, "okPressed()").exitFunction(this._ok);
		return this._ok;
	}

	public boolean helpPressed() 
	{
		return this._help;
	}

	public String getText() 
	{
		Function function = unit.entry(entryOf.Public, "getText()");
		StringBuffer retVal = new StringBuffer();
  
		String s = this.start.getText();
		if (s.length() == 0) 
		{
			function.exitFunction("No start text");
			// Returns an empty string instead of the "start,end,excl" form when either field is
			// blank.
			return s;
		}

		String e = this.end.getText();
		if (e.length() == 0) 
		{
			function.exitFunction("No end text");
			return e;    	
		}

		try 
		{
			BigDecimal st = new BigDecimal(s);
			BigDecimal en = new BigDecimal(e);
			// BigDecimal.toString keeps the entered scale, so "5.0" stays "5.0". If parsing fails
			// the catch leaves the result empty.
			retVal.append(st.toString()).append(",").append(en.toString()).append(",").append(this.excl.isSelected()?"1":"0");    	
		} catch (Exception err) 
		{
		}
    
		String ret = retVal.toString();
		if ( function.isTracing(classOf.Detail) ) function.print(ret);
		function.exitFunction(ret);
		return ret;
	}

	public void finalize() 
	{
		this.ok.removeActionListener(this);
		this.cancel.removeActionListener(this);
		this.help.removeActionListener(this);
	}

	public void actionPerformed(java.awt.event.ActionEvent e) 
	{
		Function function = unit.entry(entryOf.Public, "actionPerformed(ActionEvent)");
		if (e.getSource() == this.ok) 
		{
		    _okPressed();
		}
		else if (e.getSource() == this.help) 
		{
		    _helpPressed();
		}
		else 
		{
		    _cancelPressed();
		}
		function.exit();
	}

	// ==================================================================
	// the private variables for the dialog
	// ==================================================================
	private boolean _ok;
	private boolean _help;
	private JTextField start, end;
	private JCheckBox excl;
	private JButton ok, cancel, help;
}
