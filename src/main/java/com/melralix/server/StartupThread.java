/*
 * Thread whose overridden start disposes every SwingWindow and, when BrowserFactory status is 1, 3
 * or 4, passes a new panel's tree lock and whether the caller is the event thread to killGTK.
 * Because start never calls super.start, no new thread begins and all of this runs on the caller.
 */
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

final class StartupThread extends Thread
{

    public void start()
    {

     SwingWindow.disposeAll();
        int i = BrowserFactory.getStatus();
        if(i == 1 || i == 3 || i == 4)
        {
            JPanel jpanel = new JPanel();
            Object obj = jpanel.getTreeLock();
            boolean flag = SwingUtilities.isEventDispatchThread();
            NativeMozillaLibrary.killGTK(obj, flag);            
        }
    

    }

}
