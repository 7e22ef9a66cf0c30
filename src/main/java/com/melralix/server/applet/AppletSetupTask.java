/*
 * Runs setup of an AppletWrapper at a given width and height. On the first run it binds the
 * wrapper to the Swing window for a plugin port, puts it in that window's hidden plugin panel with
 * a BorderLayout content panel, and shows a loading panel if there is no applet yet. Once an
 * applet exists, it is moved into the content panel, resized, and a StartAppletTask wrapping this
 * task is sent to the wrapper's message queue. Otherwise the panel is shown and repainted as it
 * stands. The first completed run then sets initialized and notifies initLock.
 */
package com.melralix.server.applet;

import com.melralix.server.swing.SwingWindow;

import java.awt.BorderLayout;
import java.awt.Panel;

class AppletSetupTask implements Runnable {

    /**
     * Size given to the wrapper and applet; AppletRepaintTask reads these back through
     * StartAppletTask's owner.
     */
    int width;
    int height;
    /**
     * Narrowed to int for the Swing window lookup, so only its low 32 bits are used.
     */
    long pluginHandle;

    private final AppletWrapper wrapper;

    public AppletSetupTask(AppletWrapper wrapper, int width, int height, long pluginHandle) {
        this.wrapper = wrapper;
        this.width = width;
        this.height = height;
        this.pluginHandle = pluginHandle;
    }

    @Override
    public void run() {
        boolean b = AppletWrapper.inverted;
        this.wrapper.appletWidth = this.width;
        this.wrapper.appletHeight = this.height;

        if (!b) {
            // Only runs while initialized is false, and that is set at the end of this method.
            if (!this.wrapper.initialized) {
                this.wrapper.swingWindow = SwingWindow.swingWindowForPluginPort((int) this.pluginHandle);
                this.wrapper.pluginPanel = this.wrapper.swingWindow.getPluginPanel();
                this.wrapper.swingWindow.setIsApplet(this.wrapper);

                this.wrapper.setSize(this.width, this.height);
                // A null layout keeps the wrapper at the size set just above; the panel stays
                // hidden until it is shown further down or by AppletRepaintTask.
                this.wrapper.pluginPanel.setLayout(null);
                this.wrapper.pluginPanel.setVisible(false);
                this.wrapper.pluginPanel.add(this.wrapper);

                this.wrapper.contentPanel = new Panel(new BorderLayout());

                this.wrapper.setLayout(new BorderLayout());
                this.wrapper.add(decrypt(""), this.wrapper.contentPanel);

                if (!b) {
                    if (this.wrapper.applet == null) {
                        this.wrapper.contentPanel.add(decrypt(""), this.wrapper.loadingPanelFactory.createLoadingPanel());
                    }
                }
            }
        }

        if (this.wrapper.applet != null) {
            if (!b) {
                // An applet with no parent has not been placed yet, so the content panel's loading
                // view is removed and the applet takes its place.
                if (this.wrapper.applet.getParent() == null) {
                    this.wrapper.contentPanel.removeAll();
                    this.wrapper.contentPanel.add(decrypt(""), this.wrapper.applet);
                }
            }
        }

        if (!b) {
            if (this.wrapper.applet != null) {
                try {
                    this.wrapper.applet.setSize(this.width, this.height);
                } catch (Throwable e) {
                }
                this.wrapper.messageQueue.sendMessage(new StartAppletTask(this));
            } else {
                //we still need to repaint the "loading" window
                this.wrapper.pluginPanel.setVisible(true);
                this.wrapper.pluginPanel.validate();
                this.wrapper.pluginPanel.repaint();
            }
        } else {
            this.wrapper.applet.repaint();
        }

        // An already initialized wrapper returns here, so initLock is notified only on the first
        // run, and notify wakes at most one waiter.
        Object lock = this.wrapper;
        if (!b) {
            if (this.wrapper.initialized) {
                return;
            }
            lock = this.wrapper.initLock;
        }
        synchronized (lock) {
            this.wrapper.initialized = true;
            this.wrapper.initLock.notify();
        }
    }

    /**
     * Static accessor that AppletRepaintTask uses to reach the private wrapper.
     */
    static AppletWrapper getWrapper(AppletSetupTask task) {
        return task.wrapper;
    }

    // XOR-decodes an obfuscated string with a repeating five-character key
    private static String decrypt(String a) {
        char[] b = a.toCharArray();
        int c = b.length;
        // The key character is chosen by index mod 5; for example, index 7 gives 7 % 5 = 2 and
        // uses the third key character.
        for (int j = 0; j < c; j++) {
            switch (j % 5) {
                case 0:
                    b[j] = (char) (b[j] ^ 'a');
                    break;
                case 1:
                    b[j] = (char) (b[j] ^ 'I');
                    break;
                case 2:
                    b[j] = (char) (b[j] ^ '#');
                    break;
                case 3:
                    b[j] = (char) (b[j] ^ '\\');
                    break;
                default:
                    b[j] = (char) (b[j] ^ 'w');
                    break;
            }
        }
        return new String(b);
    }
}
