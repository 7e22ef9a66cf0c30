package com.melralix.server.applet;

class ShowPanelTask implements Runnable {
	
    private final AppletVisibilityTask owner;

    ShowPanelTask(AppletVisibilityTask appletvisibilitytask)
    {
        owner = appletvisibilitytask;
    }

    public void run()
    {
        try
        {
            AppletWrapper.getHostContainer(AppletLayoutTask.getApplet(AppletVisibilityTask.getLayoutTask(owner))).setVisible(true);
            if( AppletLayoutTask.getApplet(AppletVisibilityTask.getLayoutTask(owner)).appletComponent != null ) AppletLayoutTask.getApplet(AppletVisibilityTask.getLayoutTask(owner)).appletComponent.setSize(AppletLayoutTask.getWidth(AppletVisibilityTask.getLayoutTask(owner)), AppletLayoutTask.getHeight(AppletVisibilityTask.getLayoutTask(owner)) );
            AppletWrapper.getHostContainer(AppletLayoutTask.getApplet(AppletVisibilityTask.getLayoutTask(owner))).validate();
            AppletWrapper.getHostContainer(AppletLayoutTask.getApplet(AppletVisibilityTask.getLayoutTask(owner))).repaint();            
        }
        catch(Exception e)
        {
        	AppletWrapper.log(decode(""));
            AppletWrapper.logException(e);
        }
    }
    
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
