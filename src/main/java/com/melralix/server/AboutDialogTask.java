/*
 * Shows the shared about dialog. On first run it creates the AboutDialog singleton and starts its
 * worker. It then sets the version label from one of two decoded texts chosen by the error flag,
 * wakes the worker, and centres and shows the dialog on the owner.
 */
package com.melralix.server;

import java.awt.Component;
import java.awt.Container;

class AboutDialogTask
implements Runnable
{

    private final Component owner;
    private final boolean hasError;

    AboutDialogTask(Component component, boolean flag)
    {
        owner = component;
        hasError = flag;
    }

    public void run()
    {
        // the worker thread is only started when the about box is first created
        if(AboutDialog.instance == null)
        {
            AboutDialog.instance = new AboutDialog(owner);
            if(AboutDialog.worker != null && !AboutDialog.worker.isAlive())
                AboutDialog.worker.start();
        }
        if(hasError)
            AboutDialog.versionLabel.setText(decode(""));
        else
            AboutDialog.versionLabel.setText(decode(""));
        // notify must be called while holding the worker's monitor, or
        // IllegalMonitorStateException is thrown; it wakes one thread waiting on that object.
        synchronized(AboutDialog.worker)
        {
            AboutDialog.worker.notify();
        }
        // The owner is cast to Container here, so it must be one.
        AboutDialog.instance.centreDialog((Container) owner, AboutDialog.dialog);
        AboutDialog.dialog.setVisible(true);
    }

    private static String decode(String s)
    {
        char ac[] = s.toCharArray();
        for(int i = 0; i < ac.length; i++)
        {
            char c = ac[i];
            switch(i % 5)
            {
            case 0:
                c ^= 0xf;
                break;

            case 1:
                c ^= 0x10;
                break;

            case 2:
                c ^= 0x3d;
                break;

            case 3:
                c ^= 0x32;
                break;

            default:
                c ^= 0x4b;
                break;
            }
            ac[i] = c;
        }

        return new String(ac);
    }
}
