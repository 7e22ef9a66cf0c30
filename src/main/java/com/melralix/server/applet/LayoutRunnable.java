/*
 * Runs on the Swing event thread to build and update the AWT hierarchy that hosts an applet. On
 * the first run it creates the embedded frame for the port, puts the wrapper into a hidden content
 * container, and adds an inner panel holding the applet or a loading component. When an applet
 * exists it is moved into the panel and a FinishLoadTask is queued; otherwise the container is
 * shown with the loading component. The first run also sets layoutDone and notifies the layout
 * lock, which releases a waiting LoaderRunnable.
 */
package com.melralix.server.applet;

import com.melralix.server.pointer.PluginPortPointer;

import java.awt.BorderLayout;
import java.awt.Panel;

class LayoutRunnable implements Runnable {

	private final AppletWrapper wrapper;
	private final int width;
	private final int height;
	private final PluginPortPointer port;

	public LayoutRunnable(final AppletWrapper w, final int width, final int height, final PluginPortPointer port) {
		super();
		this.wrapper = w;
		this.width = width;
		this.height = height;
		this.port = port;
	}

	public void run() {

		// The size is stored on every run, so later tasks read the latest values.
		AppletWrapper.setAppletWidth(this.wrapper, this.width);
		AppletWrapper.setAppletHeight(this.wrapper, this.height);

		// One-time construction guarded by layoutDone, which is set only at the end of this
		// method.
		if (!AppletWrapper.isLayoutDone(this.wrapper)) {
			AppletWrapper.setEmbeddedFrame(this.wrapper, EmbeddedFrameFactory.create(this.port));
			AppletWrapper.setContentContainer(this.wrapper, AppletWrapper.getEmbeddedFrame(this.wrapper).getContentContainer());
			AppletWrapper.getEmbeddedFrame(this.wrapper).attach(this.wrapper);
			this.wrapper.setSize(this.width, this.height);
			// With a null layout the wrapper keeps the explicit size set just above.
			AppletWrapper.getContentContainer(this.wrapper).setLayout(null);
			// Kept hidden until ShowRunnable, or the no-applet branch below, makes it visible.
			AppletWrapper.getContentContainer(this.wrapper).setVisible(false);
			AppletWrapper.getContentContainer(this.wrapper).add(this.wrapper);

			AppletWrapper.setAppletPanel(this.wrapper, new Panel(new BorderLayout()));

			this.wrapper.setLayout(new BorderLayout());

			this.wrapper.add(decode(""), AppletWrapper.getAppletPanel(this.wrapper));

			// With no applet yet, a loading component fills the panel; the next branch replaces it
			// once the applet exists.
			if (this.wrapper.applet == null)
				AppletWrapper.getAppletPanel(this.wrapper).add(decode(""), AppletWrapper.getLoadingPanel(this.wrapper).createLoadingPanel());

		}

		// A null parent means the applet is not yet in the panel; removeAll drops the loading
		// component first, so this swap happens only once.
		if ((this.wrapper.applet != null) && (this.wrapper.applet.getParent() == null)) {

			AppletWrapper.getAppletPanel(this.wrapper).removeAll();
			AppletWrapper.getAppletPanel(this.wrapper).add(decode(""), this.wrapper.applet);

		}

		if (this.wrapper.applet != null) {

			// A resize error thrown by applet code is ignored, so the FinishLoadTask below is
			// still queued.
			try {

				this.wrapper.applet.setSize(this.width, this.height);

			}
			catch (final Throwable t) {
			}

			// Init then runs on the task queue rather than the event thread.
			this.wrapper.taskQueue.put(new FinishLoadTask(this));

		}
		else {

			AppletWrapper.getContentContainer(this.wrapper).setVisible(true);
			AppletWrapper.getContentContainer(this.wrapper).validate();
			AppletWrapper.getContentContainer(this.wrapper).repaint();

		}

		// The flag is set and notify is called inside the lock, so a LoaderRunnable waiting on it
		// wakes up and sees layoutDone true.
		if (!AppletWrapper.isLayoutDone(this.wrapper))
			synchronized (AppletWrapper.getLayoutLock(this.wrapper)) {
				AppletWrapper.setLayoutDone(this.wrapper, true);
				AppletWrapper.getLayoutLock(this.wrapper).notify();
			}

	}

	static AppletWrapper getWrapper(final LayoutRunnable o) {
		return o.wrapper;
	}

	static int getWidth(final LayoutRunnable o) {
		return o.width;
	}

	static int getHeight(final LayoutRunnable o) {
		return o.height;
	}

	/**
	 * Returns a decoded string.
	 *
	 * @param s The string to be decoded.
	 * @return The decoded string.
	 */
	private static String decode(final String s) {
		final char[] l_c = s.toCharArray();
		for (int l_i = 0, l_l = l_c.length; l_i < l_l; l_i++) {
			switch (l_i % 5) {
				case 0:
					l_c[l_i] ^= 0x0D;
					break;
				case 1:
					l_c[l_i] ^= 0x6B;
					break;
				case 2:
					l_c[l_i] ^= 0x59;
					break;
				case 3:
					l_c[l_i] ^= 0x77;
					break;
				default:
					l_c[l_i] ^= 0x46;
					break;
			}
		}
		return new String(l_c);
	}
}
