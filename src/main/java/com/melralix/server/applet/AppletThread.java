/*
 * Builds the runtime for one AppletWrapper on its own thread. It creates a
 * WrappedAppletClassLoader on the wrapper's code base and a new AppContext, and records that
 * context in AppletWrapper's shared list and in its context-to-wrapper map. It then starts an
 * AppletMessageQueue thread in the context's thread group and notifies startLock, so a thread
 * waiting there can go on to use messageQueue.
 */
package com.melralix.server.applet;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import sun.awt.SunToolkit;

class AppletThread extends Thread {

    private final AppletWrapper wrapper;

    AppletThread(AppletWrapper wrapper, ThreadGroup group, String name) {
        super(group, name);
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        boolean b = AppletWrapper.inverted;
        this.wrapper.classLoader = new WrappedAppletClassLoader(this.wrapper.codeBase, this.wrapper);
        this.wrapper.classLoader.appletGrab();
        // The loader is this thread's context loader only while the AppContext and queue are made;
        // it is cleared once the queue has started.
        this.setContextClassLoader(this.wrapper.classLoader);
        this.wrapper.appContext = SunToolkit.createNewAppContext();
        AppletWrapper.appContexts.add(this.wrapper.appContext);
        AppletWrapper.wrappersByContext.put(this.wrapper.appContext, this.wrapper);
        String c = System.getProperty(decrypt(""));

        String e = c;

        if (!b) {
            // Only the first three characters of the property value are parsed as a float, so a
            // value such as 1.80 becomes 1.8. A shorter value is parsed whole, and a null value
            // throws here.
            if (e.length() >= 3) {
                e = c.substring(0, 3);
            }
        }

        float f;

        if (!b)
            f = Float.parseFloat(e);
        else
            f = Float.parseFloat(c.substring(0, c.length()));

        // Values above 1.3 select the constructor with the extra true argument, while 1.3 and
        // below use the plain one. Either way, the queue thread's name ends with
        // AppletWrapper.instanceId.
        if (!b && f > 1.3) {
            this.wrapper.messageQueue = new AppletMessageQueue(this.wrapper.appContext, this.wrapper.appContext.getThreadGroup(), decrypt("") + AppletWrapper.instanceId, true);
        } else {
            this.wrapper.messageQueue = new AppletMessageQueue(this.wrapper.appContext, this.wrapper.appContext.getThreadGroup(), decrypt("") + AppletWrapper.instanceId);
        }
        this.wrapper.messageQueue.setContextClassLoader(this.wrapper.classLoader);

        this.wrapper.messageQueue.start();
        this.setContextClassLoader(null);
        // notify must be called while holding startLock, and it wakes at most one waiter.
        synchronized (this.wrapper.startLock) {
            this.wrapper.startLock.notify();
        }

        // When MozillaDOMWRSupports.enabled is set, the shared AppletWrapper.inverted flag is
        // flipped, so later readers take their other branches.
        if (MozillaDOMWRSupports.enabled) {
            b = !b;
            AppletWrapper.inverted = b;
        }
    }

    // XOR-decodes an obfuscated string with a repeating five-character key
    private static String decrypt(String a) {
        char[] b = a.toCharArray();
        int c = b.length;
        for (int j = 0; j < c; j++) {
            switch (j % 5) {
                case 0:
                    b[j] = (char) (b[j] ^ 'Q');
                    break;
                case 1:
                    b[j] = (char) (b[j] ^ '>');
                    break;
                case 2:
                    b[j] = (char) (b[j] ^ '>');
                    break;
                case 3:
                    b[j] = (char) (b[j] ^ 'Q');
                    break;
                default:
                    b[j] = (char) (b[j] ^ 14);
                    break;
            }
        }
        return new String(b);
    }
}
