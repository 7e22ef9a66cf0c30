/*
 * Sizes an applet wrapper and, on its first run, mounts the wrapper in the overlay panel of the
 * Swing window found for the plugin port, showing a loading panel until an applet object exists.
 * Once an applet exists, it replaces the loading panel and is resized, and a ReadyTask is queued
 * on the wrapper's loader thread to init and start it. The first run ends by marking the wrapper
 * ready and notifying the archives lock, which releases AppletLoaderThread waiting there.
 */
package com.melralix.server.applet;

import com.melralix.server.pointer.PluginPortPointer;
import com.melralix.server.swing.SwingWindow;

import java.awt.BorderLayout;
import java.awt.Panel;

/**
 * The layout task for applets before showing to user
 * 
 */
class AppletLayoutTask implements Runnable
{
    //------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------

	/** Applet to layout */
	private final AppletWrapper wrapper;
	
	/** width */
	private final int width;

	/** height */
	private final int height;

	/** The plugin port pointer of the applet */
	private final PluginPortPointer pluginPort;

    //------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------
	
	/**
	 * Creates a new AppletLayoutTask
     * 
     * @param pw
     *            applet wrapper
     * @param w
     *            width
     * @param h
     *            height
     * @param pp
     *            plugin port pointer
	 */
	public AppletLayoutTask(AppletWrapper pw, int w, int h, PluginPortPointer pp)
	{
		wrapper = pw;
		width = w;
		height = h;
		pluginPort = pp;
	}

    //------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------

	/**
	 * Executes the task
	 */
	public void run()
	{
		AppletWrapper.setAppletWidth(wrapper, width);
		AppletWrapper.setAppletHeight(wrapper, height);

		// The window lookup and panel construction happen only while the wrapper is not ready.
		// Later runs, such as the one StartAppletTask posts with PluginPortPointer.NULL, only
		// resize the wrapper and swap the applet in.
		if (!AppletWrapper.isReady(wrapper))
		{
			AppletWrapper.setSwingWindow(wrapper, SwingWindow.lookupWindow(pluginPort));
		    AppletWrapper.setAppletPanel(wrapper, AppletWrapper.getSwingWindow(wrapper).getOverlayPanel());
		    AppletWrapper.getSwingWindow(wrapper).setApplet(wrapper);
		    wrapper.setSize(width, height);
		    // A null layout on the overlay panel keeps the explicit size given to the wrapper just
		    // above.
		    AppletWrapper.getAppletPanel(wrapper).setLayout(null);
		    AppletWrapper.getAppletPanel(wrapper).setVisible(false);
		    AppletWrapper.getAppletPanel(wrapper).add(wrapper);
		    AppletWrapper.setPanel(wrapper, new Panel(new BorderLayout()));
		    wrapper.setLayout(new BorderLayout());
		    wrapper.add(decodeString(""), AppletWrapper.getPanel(wrapper));

		    if (wrapper.applet == null)
		    {
		        AppletWrapper.getPanel(wrapper).add(decodeString(""), AppletWrapper.getLoadingPanel(wrapper).createLoadingPanel());
		    }
		}

		//Add if not already added
		if (wrapper.applet != null && wrapper.applet.getParent() == null)
		{
		    // Replace the loading panel with the applet
		    AppletWrapper.getPanel(wrapper).removeAll();
		    // Added with the same constraint as the loading panel, so the applet takes its place
		    // in the BorderLayout.
		    AppletWrapper.getPanel(wrapper).add(decodeString(""), wrapper.applet);
		}

	    if (wrapper.applet != null)
	    {
			try
			{
				// Any Throwable from the applet's own setSize is swallowed, so the ready flag at
				// the end is still set.
				wrapper.applet.setSize(width, height);
			}
			catch (Throwable th)
			{
			}

			// Init and start run on the loader thread, not on the event thread that runs this
			// task.
			wrapper.loaderThread.enqueue(new ReadyTask(this));

			// When traceCount is zero, the panel stays hidden here and is made visible later by
			// ShowAppletTask.
			if (AppletWrapper.traceCount != 0) 
			{
				AppletWrapper.getAppletPanel(wrapper).setVisible(true);
			    AppletWrapper.getAppletPanel(wrapper).validate();
			    AppletWrapper.getAppletPanel(wrapper).repaint();
			}
	    }
		else
		{
		    // Without an applet, the panel is shown at once so the loading panel appears.
		    AppletWrapper.getAppletPanel(wrapper).setVisible(true);
		    AppletWrapper.getAppletPanel(wrapper).validate();
		    AppletWrapper.getAppletPanel(wrapper).repaint();
		}

		if (!AppletWrapper.isReady(wrapper))
		{
			// Marks the wrapper ready and wakes the loader thread
			synchronized (AppletWrapper.getArchivesLock(wrapper))
			{
				// The flag is set and notify is called while holding the same lock that
				// AppletLoaderThread checks and waits on, so its wait is released.
				AppletWrapper.setReady(wrapper, true);
				AppletWrapper.getArchivesLock(wrapper).notify();
			}
		}
	}
	
	/**
	 * Static accessors used by ReadyTask and ShowAppletTask to reach the wrapper and the layout
	 * size.
	 */
	static AppletWrapper getWrapper(AppletLayoutTask layoutTask) { return layoutTask.wrapper; }
	
	static int getWidth(AppletLayoutTask layoutTask) { return layoutTask.width; }
	
	static int getHeight(AppletLayoutTask layoutTask) { return layoutTask.height; }
	
	private static String decodeString(String s)
    {
    	// Returns a string of the same length in which each character is XOR-ed with a key that
    	// cycles every five positions.
    	char[] cs = s.toCharArray();
    	int l = cs.length;
    	for (int i=0; i < l; ++i)
    	{
    		cs[i] = (char) ((int) cs[i] ^ ((i%5) == 0 ? (int) 39 : (int) ((i%5) == 1 ? (int) 2 : (int) ((i%5) == 2 ? (int) 33 : (int) ((i%5) == 3 ? (int) 31 : (int) 26)))));
    	}
    	return new String(cs);
    }
}
