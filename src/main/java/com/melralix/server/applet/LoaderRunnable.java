/*
 * Off the event thread, registers each archive URL with the wrapper's AppletLoader, marks the
 * loader inactive and waits for the first layout. layoutDone is checked under the lock before
 * waiting, so a layout that finished first causes no missed notify.
 */
package com.melralix.server.applet;

class LoaderRunnable implements Runnable {

	private final AppletWrapper wrapper;

	LoaderRunnable(final AppletWrapper w) {
		this.wrapper = w;
	}

	public void run() {

		try {

			for (int i = 0; i < AppletWrapper.getArchiveUrls(this.wrapper).size(); i++) {
				AppletWrapper.getAppletLoader(this.wrapper).registerUrl(AppletWrapper.getArchiveUrls(this.wrapper).elementAt(i));
			}

		}
		catch (final Exception ex) {

		}

		AppletWrapper.getAppletLoader(this.wrapper).setActive(false);

		synchronized (AppletWrapper.getLayoutLock(this.wrapper)) {

			if (!AppletWrapper.isLayoutDone(this.wrapper)) {
				try {
					AppletWrapper.getLayoutLock(this.wrapper).wait();
				}
				catch (final Exception ex) {
				}
			}

		}

		// Checked again because a wake without layoutDone set queues no ShowPanelTask.
		if (AppletWrapper.isLayoutDone(this.wrapper))
			this.wrapper.taskQueue.put(new ShowPanelTask(this));

	}

	static AppletWrapper getWrapper(final LoaderRunnable o) {
		return o.wrapper;
	}
}
