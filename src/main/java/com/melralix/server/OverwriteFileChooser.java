/*
 * File chooser whose approval can be vetoed before the standard approval runs. Choosing an
 * existing file in a save dialog asks the user to confirm. While BrowserFactory status is 0, a
 * file name starting with any entry of a fixed prefix list is refused with a message.
 * super.approveSelection runs only when neither check vetoes.
 */
package com.melralix.server;

import com.melralix.swing.event.PromptEvent;

import java.io.File;

import javax.swing.JFileChooser;

public class OverwriteFileChooser extends JFileChooser
{

    public OverwriteFileChooser(String s)
    {
        super(s);
    }

    public void approveSelection()
    {
        boolean flag = true;
        PromptDialog promptDisplay = new PromptDialog();
        File file = new File(getSelectedFile().getPath());
        // Dialog type 1 is JFileChooser.SAVE_DIALOG, so open dialogs never get the overwrite
        // prompt; a button result of 1 sets flag back to true.
        if(file.exists() && getDialogType() == 1)
        {
            flag = false;
            PromptEvent promptevent = new PromptEvent(this, 2, xorDecode(""), (new StringBuffer()).append(file).append(xorDecode("")).toString(), null, null, null, null, null);
            promptDisplay.showPrompt(promptevent);
            if(promptevent.getButtonResult() == 1)
                flag = true;
        }
        // This check comes after the overwrite prompt and sets flag to false on its own, so it can
        // veto even an overwrite the user confirmed.
        if(BrowserFactory.getStatus() == 0 && isProtectedName(file.getName()))
        {
            flag = false;
            promptDisplay.showPrompt(new PromptEvent(this, 0, xorDecode(""), (new StringBuffer()).append(file.getName()).append(xorDecode("")).append(xorDecode("")).toString(), null, null, null, null, null));
        }
        if(flag) {
            super.approveSelection();
        }
    }

    /**
     * The name is lowercased before each startsWith test, but the prefixes are not, so only
     * prefixes written in lowercase can match.
     */
    private boolean isProtectedName(String s)
    {
        String prefixes[] = {
            xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), 
            xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), xorDecode(""), 
            xorDecode(""), xorDecode(""), xorDecode("")
        };

        		boolean flag = NativeMozillaLibrary.abortRequested;
        		    	
        				
        for(int i = 0; i < prefixes.length; i++)
        {
            if(s.toLowerCase().startsWith(prefixes[i]))
                return true;
        		// If abortRequested was set when the method began, the loop stops after the first
        		// prefix, and any other prefix is never tested.
        		if (flag)
        			break;
        }

        return false;
    }

    /**
     * Each char is XORed with a key picked by its index modulo 5, and applying the function twice
     * returns the input.
     */
    private static String xorDecode(final String s)
    {
        char[] ac = s.toCharArray();
        for (int i = 0, j = ac.length; i < j; i++) {
            final int k;
            switch (i % 5) {
                case 0: // '\0'
                    k = 118;
                    break;

                case 1: // '\001'
                    k = 29;
                    break;

                case 2: // '\002'
                    k = 24;
                    break;

                case 3: // '\003'
                    k = 61;
                    break;

                default:
                    k = 53;
                    break;
            }
            ac[i] ^= k;
        }

        return new String (ac);
    }
}
