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
        if(AboutBox.singleton == null)
        {
            AboutBox.singleton = new AboutBox(owner);
            if(AboutBox.worker != null && !AboutBox.worker.isAlive())
                AboutBox.worker.start();
        }
        if(hasError)
            AboutBox.errorMessage.setText(decode(""));
        else
            AboutBox.errorMessage.setText(decode(""));
        synchronized(AboutBox.worker)
        {
            AboutBox.worker.notify();
        }
        AboutBox.singleton.centreDialog((Container) owner, AboutBox.dialog);
        AboutBox.dialog.setVisible(true);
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
