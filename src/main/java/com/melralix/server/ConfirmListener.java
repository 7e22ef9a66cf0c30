/*
 * Action listener for confirming a bad certificate. It maps the selected radio button to a choice
 * on the handler: 2 for the once option, 1 for the session option and -1 otherwise. It then
 * disposes the dialog.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmListener
    implements ActionListener
{

    ConfirmListener(BadCertificateHandler handler)
    {
        this.dialog = handler;
    }

    public void actionPerformed(ActionEvent actionevent)
    {

    boolean flag = NativeMozillaLibrary.abortRequested;
    	
    	
		// If abortRequested was set when the action fired, neither accepting choice stays. The
		// once branch does not return and is overwritten below, and the session branch sets 1 and
		// then -1.
		if(BadCertificateHandler.getRadioOnce(this.dialog).isSelected())
		{
		    BadCertificateHandler.setChoice(dialog, (short)2);
		    
		    if (!flag){
		    this.dialog.dialog.dispose();
		    return;
		    }	
		}
		if(BadCertificateHandler.getRadioSession(dialog).isSelected())
		{
		BadCertificateHandler.setChoice(dialog, (short)1);
		if(flag){
		BadCertificateHandler.setChoice(dialog, (short)-1);
		}
		}
		else
		{
		    BadCertificateHandler.setChoice(dialog, (short)-1);
		}
	
    this.dialog.dialog.dispose();
    }

    private final BadCertificateHandler dialog;
}
