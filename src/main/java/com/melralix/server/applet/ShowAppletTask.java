/*
 * Runs on the Swing event thread after ReadyTask. It reaches the wrapper and the target size
 * through its ReadyTask's AppletLayoutTask, makes the overlay panel visible, and resizes the
 * applet if one exists. It then validates and repaints the panel. Any exception is logged instead
 * of reaching the event thread.
 */
package com.melralix.server.applet;

/*package*/ class ShowAppletTask implements Runnable
{
	//------------------------------------------------------------------------
	// Fields
	//------------------------------------------------------------------------
	
	private final ReadyTask owner;

	//------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------
	
	/**
	 * Creates a new ShowAppletTask
	 */
	ShowAppletTask(ReadyTask owner)
	{
		this.owner = owner;
	}

	//------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------
	
	/**
	 * Shows the master component
	 */
	public void run()
	{
		try
		{
			AppletWrapper.getAppletPanel(AppletLayoutTask.getWrapper(ReadyTask.getOwner(owner))).setVisible(true);
			if (AppletLayoutTask.getWrapper(ReadyTask.getOwner(owner)).applet != null)
			{
				// Uses the same width and height the layout task was created with.
				AppletLayoutTask.getWrapper(ReadyTask.getOwner(owner)).applet.setSize(AppletLayoutTask.getWidth(ReadyTask.getOwner(owner)), AppletLayoutTask.getHeight(ReadyTask.getOwner(owner)));
			}
			
			AppletWrapper.getAppletPanel(AppletLayoutTask.getWrapper(ReadyTask.getOwner(owner))).validate();
			AppletWrapper.getAppletPanel(AppletLayoutTask.getWrapper(ReadyTask.getOwner(owner))).repaint();
		}
		catch (Exception e)
		{
			AppletWrapper.log(decodeString(""));
			AppletWrapper.logError(e);
		}
	}
	
	private static String decodeString(String s)
    {
    	// Returns a string of the same length in which each character is XOR-ed with a key that
    	// cycles every five positions.
    	char[] cs = s.toCharArray();
    	int l = cs.length;
    	for (int i=0; i < l; ++i)
    	{
    		cs[i] = (char) ((int) cs[i] ^ ((i%5) == 0 ? (int) 70 : (int) ((i%5) == 1 ? (int) 23 : (int) ((i%5) == 2 ? (int) 35 : (int) ((i%5) == 3 ? (int) 120 : (int) 116)))));
    	}
    	return new String(cs);
    }
}
