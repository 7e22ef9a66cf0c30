package com.melralix.server;

import javax.swing.SwingUtilities;

/**
 * The browser side of an applet plug-in's port: runs the plug-in's calls into its page on the
 * engine's thread and returns when they have run (at once when already on that thread).
 */
public class PluginContext implements TaskExecutor {

    public void execute(Runnable task) {
        // On the main thread the task runs inline. Elsewhere the caller waits on
        // runOnMozillaThreadSynchronously, which is told whether the caller is the EDT.
        if (BrowserFactory.isMainThread()) {
            task.run();
            return;
        }
        NativeMozillaLibrary.runOnMozillaThreadSynchronously(task, this, SwingUtilities.isEventDispatchThread());
    }
}
