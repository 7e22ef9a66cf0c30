package com.melralix.server;

import java.awt.Component;
import java.awt.Container;

/**
 * Shows or hides the about dialog on the event thread, creating it and starting its worker first.
 */
class ShowDialogTask implements Runnable
{
    private final Component parent;
    private final boolean show;

    ShowDialogTask(Component parent, boolean show)
    {
        this.parent = parent;
        this.show = show;
    }

    public void run()
    {
        if (AboutDialog.instance == null)
        {
            AboutDialog.instance = new AboutDialog(parent);
            if (!AboutDialog.worker.isAlive())
            {
                AboutDialog.worker.setDaemon(true);
                AboutDialog.worker.start();
            }
        }
        synchronized (AboutDialog.worker)
        {
            AboutDialog.worker.notify();
        }
        if (show && parent instanceof Container)
        {
            AboutDialog.instance.centreDialog((Container) parent, AboutDialog.dialog);
        }
        AboutDialog.dialog.setVisible(show);
    }
}
