/*
 * Sets up the runtime for one applet on its own thread. It builds a plugin class loader for the
 * applet's base URL and creates a new AWT app context, which it registers in AppletWrapper's
 * shared list and context-to-wrapper map. It then starts an AppletMessageQueue thread in that
 * context's thread group, choosing the constructor by a version number read from a system
 * property. Finally it notifies on the applet's contextLock, so a thread waiting there can go on
 * once classLoader, appContext and messageQueue are set.
 */
package com.melralix.server.applet;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import sun.awt.SunToolkit;

class AppletContextThread extends Thread {
	private final AppletWrapper applet;

	AppletContextThread(AppletWrapper aw, ThreadGroup group, String name) {
		super(group, name);
		applet = aw;
	}
	
	public void run() {
		boolean test = AppletWrapper.flag;
		applet.classLoader = new PluginClassLoader(applet.baseUrl, applet);
        applet.classLoader.appletGrab();
        
        setContextClassLoader(applet.classLoader);

        applet.appContext = SunToolkit.createNewAppContext();
        AppletWrapper.appContexts.add( applet.appContext );
        AppletWrapper.wrappersByContext.put( applet.appContext, applet );
        String version = System.getProperty(xorDecode(""));
        
        int subLength;
        // Up to three leading characters are parsed, so "1.8.0_x" gives "1.8" and then 1.8, which
        // takes the four-argument branch. A property shorter than three characters is parsed
        // whole. A null property throws NullPointerException, and text like "10" parses to 10.0.
        if (version.length() >= 3) {
        	subLength = 3;
        } else {
        	subLength = version.length();
        }
        
        float ver = Float.parseFloat(version.substring(0, subLength));
        if (ver > 1.3) { // versions above 1.3 get the extra queue flag
            applet.messageQueue = new AppletMessageQueue(applet.appContext, applet.appContext.getThreadGroup(), xorDecode("") + AppletWrapper.threadNumber, true);
        } else {
            applet.messageQueue = new AppletMessageQueue(applet.appContext, applet.appContext.getThreadGroup(), xorDecode("") + AppletWrapper.threadNumber);
        }
        applet.messageQueue.setContextClassLoader(applet.classLoader);
        applet.messageQueue.start();
        setContextClassLoader(null);
        
        // notify wakes a single waiter, so only one thread should wait on contextLock per applet.
        synchronized (applet.contextLock) {
            applet.contextLock.notify();
        }
        if (MozillaDOMWRSupports.sharedValue != 0) {
        	AppletWrapper.flag = !test;
        }
	}
	private static String xorDecode(String ssss) {
		char[] cs = ssss.toCharArray();
		for (int i = 0, m=cs.length; i < m; i++) {
			cs[i] = (char) (cs[i] ^ (i % 5 == 0 ? '\032' : (i % 5 == 1 ? 'M' : (i % 5 == 2 ? '#' : (i % 5 == 3 ? 'K' : '\05')))));
		}
        return new String(cs);
	}
}
