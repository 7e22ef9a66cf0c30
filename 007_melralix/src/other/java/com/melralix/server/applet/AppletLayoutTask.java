/*
 * Builds and refreshes the on-screen placement of a wrapped applet at a given width and height,
 * and is run as a task that holds the wrapper and the size it was created with. The first run
 * resolves the port to a window, takes that window's container as the host, and nests the applet
 * and a BorderLayout content panel inside it, showing a loading panel until an applet component
 * exists. Every run then puts the component into the content panel if it has no parent yet,
 * resizes it, queues an AppletVisibilityTask and shows the host container. Finally it marks the
 * wrapper laid out and wakes a thread waiting on the wrapper's layout lock; the static getters let
 * follow-up tasks read the applet and size.
 */
package com.melralix.server.applet;

import com.melralix.server.pointer.PluginPortPointer;

import java.awt.BorderLayout;
import java.awt.Panel;

class AppletLayoutTask implements Runnable {

    private final int width;
    private final int height;
    private final PluginPortPointer port;
    private final AppletWrapper applet;

    public AppletLayoutTask(final AppletWrapper wrapper, final int width, final int height, final PluginPortPointer port) {
        super();
        this.applet = wrapper;
        this.width = width;
        this.height = height;
        this.port = port;
    }

    public void run() {
        AppletWrapper.setLayoutWidth(applet, width);
        AppletWrapper.setLayoutHeight(applet, height);
        // The container tree is built only while the wrapper is not yet laid out, and the flag is
        // set at the end of this method, so later runs only resize and re-show.
        if (!AppletWrapper.isLaidOut(applet)) {
        	AppletWrapper.setPortWindow(applet, PortResolver.resolve(port));
        	AppletWrapper.setHostContainer(applet, AppletWrapper.getPortWindow(applet).getContainer());
        	AppletWrapper.getPortWindow(applet).attach(applet);
        	applet.setSize(width, height);
        	// A null layout lets the applet keep the bounds set by setSize just before, instead of
        	// being resized by a layout manager.
        	AppletWrapper.getHostContainer(applet).setLayout(null);
        	// The host stays hidden while its children are assembled and is made visible further
        	// down.
        	AppletWrapper.getHostContainer(applet).setVisible(false);
        	AppletWrapper.getHostContainer(applet).add(applet);
        	AppletWrapper.setContentPanel(applet, new Panel(new BorderLayout()));
        	applet.setLayout(new BorderLayout());
        	applet.add(decode(""), AppletWrapper.getContentPanel(applet));
        	
        	if (applet.appletComponent == null) {
                AppletWrapper.getContentPanel(applet).add(decode(""), AppletWrapper.getPanelFactory(applet).createLoadingPanel());
            }
        }
        // The parent check keeps the component from being added twice when this task runs again
        // after it has been attached.
        if (applet.appletComponent != null && applet.appletComponent.getParent() == null) {
            AppletWrapper.getContentPanel(applet).removeAll();
            AppletWrapper.getContentPanel(applet).add(decode(""), applet.appletComponent);
        }
        if (applet.appletComponent != null) {
            try {
                applet.appletComponent.setSize(width, height);
            }
            catch (Throwable throwable1) { }
            applet.taskThread.enqueue(new AppletVisibilityTask(this));
            // With a component present, the host is shown here only when flowFlag is set; without
            // one, the else branch always shows it so the loading panel appears.
            if( AppletWrapper.flowFlag ) {
            	AppletWrapper.getHostContainer(applet).setVisible(true);
            	AppletWrapper.getHostContainer(applet).validate();
            	AppletWrapper.getHostContainer(applet).repaint();           
            }
        } else {
        	AppletWrapper.getHostContainer(applet).setVisible(true);
        	AppletWrapper.getHostContainer(applet).validate();
        	AppletWrapper.getHostContainer(applet).repaint();
        }
        if( !AppletWrapper.isLaidOut(applet) ) {
	        // notify must be called while holding the lock's monitor, and it wakes one thread
	        // blocked in wait on that same lock object.
	        synchronized (AppletWrapper.getLayoutLock(applet)) {
	        	AppletWrapper.setLaidOut(applet, true);
	            AppletWrapper.getLayoutLock(applet).notify();
	        }
        }
    }

    static AppletWrapper getApplet(AppletLayoutTask task) {
        return task.applet;
    }

    static int getWidth(AppletLayoutTask task) {
        return task.width;
    }

    static int getHeight(AppletLayoutTask task) {
        return task.height;
    }
 
    
    /**
     * XORs each character with one of five keys picked by its index modulo 5, so index 7 uses the
     * case 2 key; applying it twice restores the input.
     */
    private static String decode(String s)
    {
        char chars[] = s.toCharArray();
        int i = chars.length;
        for(int j = 0; j < i; j++)
        {
            switch(j % 5)
            {
            case 0: // '\0'
                chars[j] ^= 0x37;
                break;

            case 1: // '\001'
                chars[j] ^= 8;
                break;

            case 2: // '\002'
                chars[j] ^= 0x50;
                break;

            case 3: // '\003'
                chars[j] ^= 0x7a;
                break;

            case 4: // '\004'
                chars[j] ^= 0x6b;
                break;
            }
        }

        return new String(chars);
    }

}
