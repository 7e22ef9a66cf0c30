package candle.fw.pres.adapters;

import candle.fw.pres.ResString;

import java.awt.Frame;

import javax.swing.JOptionPane;

/** The print dialog of a browser view: asks whether to print the page shown, then prints it. */
public class BrowserPrint
{
    public BrowserPrint( Frame parent, BrowserAdapter adapter )
    {
        // Printing runs only when OK is chosen. Cancel or closing the dialog returns another
        // value, and nothing is printed.
        if ( JOptionPane.showConfirmDialog( parent, ResString.getString( "BROWSER_PRINT_TEXT" ), ResString.getString( "PRINT" ),
                JOptionPane.OK_CANCEL_OPTION ) == JOptionPane.OK_OPTION )
            adapter.printAdapter( parent, false );
    }
}
