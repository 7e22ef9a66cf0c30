/*
 * Sets up an applet's runtime on its own thread: it builds a class loader for the wrapper's base
 * URL, creates a new AWT app context, registers that context in the wrapper's static collections
 * and starts a message-queue thread in the context's thread group. Once the queue is running it
 * notifies waiters on the wrapper's init lock. Any exception is logged, and no notification is
 * sent.
 */
package com.melralix.server.applet;

import sun.awt.SunToolkit;

class AppletInitThread extends Thread {

	private final AppletWrapper wrapper;
	
    AppletInitThread(AppletWrapper pWrapper, ThreadGroup g, String name) {
        super(g, name);
        wrapper = pWrapper;
    }

    public void run() {
    	// Read once, so both later checks see the same value.
    	boolean controlFlag = AppletWrapper.controlFlag;
    	try {
    		this.wrapper.classLoader = 
    			new WrappedAppletClassLoader(this.wrapper.baseUrl, this.wrapper);
    		this.wrapper.classLoader.appletGrab();
    		this.setContextClassLoader(this.wrapper.classLoader);
    		this.wrapper.appContext = SunToolkit.createNewAppContext();
    		AppletWrapper.appContexts.add(this.wrapper.appContext);
    		// Keyed by app context, so the wrapper can be found from its context.
    		AppletWrapper.appContextWrappers.put(this.wrapper.appContext, this.wrapper);
    		String s = System.getProperty(xorDecode(""));
    		int i;
    		// With the flag clear, only the first three characters are parsed, so "1.8.0" becomes
    		// 1.8; with the flag set, the whole string is parsed.
    		if (!controlFlag) {
    			if (s.length() >= 3) {
    				i = 3;
    			} else {
    				i = s.length();
    			}
    		} else {
    			i = s.length();
    		}
    		float f = Float.parseFloat(s.substring(0, i));
    		// Above 1.3 with the flag clear, the constructor taking an extra true is used.
    		if (!controlFlag && f > 1.3) {
    			this.wrapper.messageQueue = 
    				new AppletMessageQueue(this.wrapper.appContext, this.wrapper.appContext.getThreadGroup(), 
    						xorDecode("") + AppletWrapper.queueNameSuffix, true);
    		} else {
    			this.wrapper.messageQueue = 
    				new AppletMessageQueue(this.wrapper.appContext,
    						this.wrapper.appContext.getThreadGroup(), 
    						xorDecode("") + AppletWrapper.queueNameSuffix);
    		}
    		// Set before start so the queue thread has the applet loader from its first
    		// instruction.
    		this.wrapper.messageQueue.setContextClassLoader(this.wrapper.classLoader);
    		this.wrapper.messageQueue.start();
    		this.setContextClassLoader(null);
    		// notify needs the monitor of the same lock object, or it throws
    		// IllegalMonitorStateException.
    		synchronized (this.wrapper.initLock) {
    			this.wrapper.initLock.notify();
    		}
    	} catch (Exception e) {
    		AppletWrapper.log(xorDecode(""));
    		AppletWrapper.log(e);
    	}
    }
    /**
     * XORs each character with one of five keys picked by index mod 5, so running it twice
     * restores the input.
     */
    private static String xorDecode(String encoded) {
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		for (int index = 0; index < length; index++) {
			int charIndex = index;
			char c = chars[charIndex];
			int xorKey;
			switch (index % 5) {
			case 0:
				xorKey = 75;
				break;

			case 1:
				xorKey = 22;
				break;

			case 2:
				xorKey = 115;
				break;

			case 3:
				xorKey = 107;
				break;

			default:
				xorKey = 41;
			}
			chars[charIndex] = (char) (c ^ xorKey);
		}
		return new String(chars);
	}
}
