/*
 * Makes the wrapper's applet panel visible and sizes its applet, reaching the layout task through
 * ReadyTask.getOwner and the wrapper through AppletLayoutTask.getWrapper. The applet is resized to
 * the layout task's width and height only when it is non-null, then the panel is validated and
 * repainted so the new size takes effect. Any exception is logged with a message and its stack
 * rather than propagated, so the thread running this task continues.
 */
package com.melralix.server.applet;

class ShowPanelTask implements Runnable {
	
    private final ReadyTask owner;

    ShowPanelTask(ReadyTask appletvisibilitytask)
    {
        owner = appletvisibilitytask;
    }

    public void run()
    {
        try
        {
            AppletWrapper.getAppletPanel(AppletLayoutTask.getWrapper(ReadyTask.getOwner(owner))).setVisible(true);
            if( AppletLayoutTask.getWrapper(ReadyTask.getOwner(owner)).applet != null ) AppletLayoutTask.getWrapper(ReadyTask.getOwner(owner)).applet.setSize(AppletLayoutTask.getWidth(ReadyTask.getOwner(owner)), AppletLayoutTask.getHeight(ReadyTask.getOwner(owner)) );
            AppletWrapper.getAppletPanel(AppletLayoutTask.getWrapper(ReadyTask.getOwner(owner))).validate();
            AppletWrapper.getAppletPanel(AppletLayoutTask.getWrapper(ReadyTask.getOwner(owner))).repaint();            
        }
        catch(Exception e)
        {
        	AppletWrapper.log(decode(""));
            AppletWrapper.logError(e);
        }
    }
    
    /**
     * Five-key XOR applied by index modulo 5; the first two keys are equal, as are the last two.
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
                chars[j] ^= 0x6f;
                break;

            case 1: // '\001'
                chars[j] ^= 0x6f;
                break;

            case 2: // '\002'
                chars[j] ^= 0x24;
                break;

            case 3: // '\003'
                chars[j] ^= 0x69;
                break;

            case 4: // '\004'
                chars[j] ^= 0x69;
                break;
            }
        }

        return new String(chars);
    }

}
