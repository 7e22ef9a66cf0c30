package com.melralix.server;

import javax.swing.JDialog;

/**
 * The about dialog's worker: keeps the dialog in front while it is shown.
 */
class DialogWorker implements Runnable
{
    public void run()
    {
        while (true)
        {
            JDialog shown = AboutDialog.dialog;
            if (shown != null && shown.isVisible())
            {
                shown.toFront();
            }
            AboutDialog.waitForWorker();
        }
    }
}
