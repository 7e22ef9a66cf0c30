/*
 * Runs one applet's setup on its own thread, created in a thread group the caller supplies. It
 * gives the wrapper a new WrapperClassLoader, creates an AWT AppContext, registers that context
 * and maps it back to the wrapper. It then starts an AppContextThread in that context's thread
 * group, using the same loader. A waiting thread is released by a notify on the wrapper's init
 * lock, and failures are only logged.
 */
package com.melralix.server.applet;

import sun.awt.SunToolkit;

class AppletInitThread extends Thread {

    private final AppletWrapper wrapper;

    AppletInitThread(AppletWrapper wrapper, ThreadGroup threadGroup,String name){
        super(threadGroup,name);
        this.wrapper = wrapper;
    }

    public void run() {
        try {
            // setup ClassLoader
            AppletWrapper.setClassLoader(wrapper, new WrapperClassLoader(AppletWrapper.getAppletCodeBase(wrapper),wrapper));

            AppletWrapper.getClassLoader(wrapper).stopThreads();

            // setup ClassLoader for Thread
            setContextClassLoader(AppletWrapper.getClassLoader(wrapper));

            // create a new appContext for this applet
            AppletWrapper.setAppContext(wrapper, SunToolkit.createNewAppContext());

            // register the app context and map it to this applet-wrapper
 	    AppletWrapper.getAppContexts().add(AppletWrapper.getAppContext(wrapper));

    	    // The wrapper map lets code that holds only an AppContext find its applet wrapper; the
    	    // context was also added to the shared context collection just above.
    	    AppletWrapper.getWrapperMap().put(AppletWrapper.getAppContext(wrapper), wrapper);

            String propertyValue = System.getProperty(decodeString(""));
            // Up to the first three characters of the property are parsed as a float: a value of
            // "1.4.2" gives 1.4, which exceeds 1.3 and picks the constructor with the extra true
            // flag, while "1.3" or "1" take the else branch; a prefix that is not numeric throws
            // into the catch below.
            if (Float.parseFloat(propertyValue.substring(0, (propertyValue.length() >= 3 ? 3 : propertyValue.length()))) > 1.3D) {
                wrapper.appContextThread = new AppContextThread(AppletWrapper.getAppContext(wrapper), AppletWrapper.getAppContext(wrapper).getThreadGroup(),
                            new StringBuffer().append(decodeString("")).append(AppletWrapper.getInstanceNumber()).toString(),
                            true);
            } else
                wrapper.appContextThread = new AppContextThread(AppletWrapper.getAppContext(wrapper), AppletWrapper.getAppContext(wrapper).getThreadGroup(),
                            new StringBuffer().append(decodeString("")).append(AppletWrapper.getInstanceNumber()).toString());
            // Set before start() so the context thread runs with the applet's loader from its very
            // first step.
            wrapper.appContextThread.setContextClassLoader(AppletWrapper.getClassLoader(wrapper));

            wrapper.appContextThread.start();

            // This setup thread's own context loader is cleared once the context thread has been
            // given it.
            setContextClassLoader(null);

            // notify the waiting thread that setup is done
            synchronized (AppletWrapper.getInitLock(wrapper)) {
            	 // notify() wakes one waiter, and this point is reached only when every step above
            	 // completed without throwing.
            	 AppletWrapper.getInitLock(wrapper).notify();
            }

        } catch (Exception ioe2){            
            // Any exception from setup, including a failed float parse, ends here, and run()
            // returns without notifying the init lock.
            AppletWrapper.logMessage(decodeString(""));
            AppletWrapper.logException(ioe2);
        }
    }

    private static String decodeString(String encodedString) {
    	char[] chars = encodedString.toCharArray();
    	for (int i = 0, n = chars.length; i < n; i++) {
    	   // XORs each character with a key picked by index modulo 5, cycling 29, 42, 86, 93, 13;
    	   // index 7 gives 7 % 5 = 2 and key 86, and applying it twice returns the input.
    	   int decodingKey = ((i % 5)==0) ? 29 :
    	                     ((i % 5)==1) ? 42 : ((i % 5)==2) ? 86 :
    	                     ((i % 5)==3) ? 93 : 13;
		chars[i] = (char)(chars[i] ^ decodingKey);
	}
	return new String(chars);
    }
}
