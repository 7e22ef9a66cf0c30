package com.melralix.server.applet;

import sun.awt.SunToolkit;

/**
 * Thread that sets up the class loader and app context of an applet
 * and then starts the thread the applet runs in.
 */
class AppletLoaderThread extends Thread {
    private final AppletWrapper mAppletWrapper;

    /**
     * Constructs the loader thread, assigning it to the specified group.
     */
    AppletLoaderThread(AppletWrapper wrapper, ThreadGroup group,
            String threadName) {
        super(group, threadName);
        mAppletWrapper = wrapper;
    }

    /**
     * Creates the applet's class loader and app context, registers the
     * context, then starts the runner thread and notifies the waiting wrapper.
     */
    public void run() {
        try {
            // Load applet classes
            AppletWrapper.setClassLoader(mAppletWrapper, new AppletLoader(AppletWrapper.getBaseUrl(mAppletWrapper),mAppletWrapper));
            AppletWrapper.getClassLoader(mAppletWrapper).callDeclaredMethod();
            setContextClassLoader(AppletWrapper.getClassLoader(mAppletWrapper));
            
            // Set up the app context for the applet to run in
            AppletWrapper.setAppContext(mAppletWrapper, SunToolkit.createNewAppContext());
            
            AppletWrapper.getActiveContexts().add(AppletWrapper.getAppContext(mAppletWrapper));
            AppletWrapper.getAppletsByContext().put(AppletWrapper.getAppContext(mAppletWrapper), mAppletWrapper);
            String javaVer = System.getProperty(decodeString(""));
            float jver = Float.parseFloat(javaVer.substring(0, javaVer.length() >= 3 ? 3 : javaVer.length()));
            if(jver > 1.3) {
                // VMs newer than 1.3 use the four-argument constructor
                mAppletWrapper.appletThread = new AppletRunnerThread(AppletWrapper.getAppContext(mAppletWrapper), AppletWrapper.getAppContext(mAppletWrapper).getThreadGroup(), decodeString("") + AppletWrapper.getThreadCounter(), true);
            }
            if(!(jver > 1.3) || AppletWrapper.debugMode) {
                mAppletWrapper.appletThread = new AppletRunnerThread(AppletWrapper.getAppContext(mAppletWrapper), AppletWrapper.getAppContext(mAppletWrapper).getThreadGroup(),
                		decodeString("") + AppletWrapper.getThreadCounter());
            }
            // Set up the context class loader for the runner thread
            mAppletWrapper.appletThread.setContextClassLoader(AppletWrapper.getClassLoader(mAppletWrapper));

            // Start the applet running
            mAppletWrapper.appletThread.start();
            
            setContextClassLoader(null);

            // Tell the AppletWrapper we're done waiting
            synchronized(AppletWrapper.getStartLock(mAppletWrapper)) {
                AppletWrapper.getStartLock(mAppletWrapper).notify();
            }

        }
        catch (Exception e) {
            AppletWrapper.log(decodeString(""));
            AppletWrapper.logError(e);
        }
    }
    
    
    private static String decodeString(String string) {
        char[] c = string.toCharArray();
        int len = c.length;
        for(int i = 0; i < len; i++) {
            switch(i % 5) {
                case 0:
                    c[i] = (char)(c[i]^0x2c);
                    break;
                case 1:
                    c[i] = (char)(c[i]^0x42);
                    break;
                case 2:
                    c[i] = (char)(c[i]^0x39);
                    break;
                case 3:
                    c[i] = (char)(c[i]^0x7f);
                    break;
                default:
                    c[i] = (char)(c[i]^0x60);
            }
        }
        return new String(c);
    }
}
