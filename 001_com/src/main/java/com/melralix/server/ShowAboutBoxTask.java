package com.melralix.server;

import java.awt.Component;
import java.awt.Container;

class ShowAboutBoxTask implements Runnable {
    private final Component component;
    private final boolean reportError;
    
    ShowAboutBoxTask(final Component component, final boolean reportError) {
        this.component = component;
        this.reportError = reportError;
    }
    
    @Override
    public void run() {
        final boolean forceSerialDispatch = (MozillaBrowserCanvas.debugMode != 0);
        AboutBox singleton = AboutBox.singleton;
        boolean flag;
        setup: {
            if (!forceSerialDispatch) {
                if (singleton != null) {
                    flag = this.reportError;
                    break setup;
                }
                singleton = new AboutBox(this.component);
            }
            AboutBox.singleton = singleton;
            Thread thread = AboutBox.thread;
            if (!forceSerialDispatch) {
                if (thread == null) {
                    flag = this.reportError;
                    break setup;
                }
                thread = AboutBox.thread;
            }
            flag = thread.isAlive();
            if (!forceSerialDispatch) {
                if (!flag) {
                    AboutBox.thread.start();
                }
                flag = this.reportError;
            }
        }
        String s;
        if (flag) {
            s = decodeString("");
            if (forceSerialDispatch) {
                s = decodeString("");
            }
        }
        else {
            s = decodeString("");
        }
        AboutBox.errorMessage.setText(s);
        synchronized (AboutBox.thread) {
            AboutBox.thread.notify();
        }
        AboutBox.singleton.centreDialog((Container)this.component, AboutBox.dialog);
        AboutBox.dialog.setVisible(true);
    }
    
    private static String decodeString(final String s) {
        final char[] charArray = s.toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            final char c = charArray[i];
            char key = '\0';
            pickKey: {
                switch (i % 5) {
                    case 0: {
                        key = '\n';
                        break pickKey;
                    }
                    case 1: {
                        key = '-';
                        break pickKey;
                    }
                    case 2: {
                        key = 'J';
                        break pickKey;
                    }
                    case 3: {
                        key = '=';
                        break pickKey;
                    }
                    default: {
                        key = '\\';
                        break pickKey;
                    }
                }
            }
            charArray[i] = (char)(c ^ key);
        }
        return new String(charArray);
    }
}
