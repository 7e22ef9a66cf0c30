/*
 * Runs on the Swing event thread after FinishLoadTask. It makes the content container visible,
 * sizes the applet to the width and height held by the LayoutRunnable, then validates and
 * repaints. Any exception is logged rather than propagated.
 */
package com.melralix.server.applet;

class ShowRunnable implements Runnable {

	private final FinishLoadTask task;

	ShowRunnable(final FinishLoadTask t) {
		this.task = t;
	}

	public void run() {

		try {

			// Every value is reached through the task's LayoutRunnable, which holds the wrapper
			// and the size captured when layout ran.
			AppletWrapper.getContentContainer(LayoutRunnable.getWrapper(this.task.getRunnable(this.task))).setVisible(true);

			// The applet is sized again after the container becomes visible; the null check skips
			// this when the wrapper's applet field is null.
			if (LayoutRunnable.getWrapper(this.task.getRunnable(this.task)).applet != null)
				LayoutRunnable.getWrapper(this.task.getRunnable(this.task)).applet.setSize(LayoutRunnable.getWidth(this.task.getRunnable(this.task)), LayoutRunnable.getHeight(this.task.getRunnable(this.task)));

			AppletWrapper.getContentContainer(LayoutRunnable.getWrapper(this.task.getRunnable(this.task))).validate();
			AppletWrapper.getContentContainer(LayoutRunnable.getWrapper(this.task.getRunnable(this.task))).repaint();
		}
		catch (final Exception ex) {
			AppletWrapper.log(decode(""));
			AppletWrapper.logException(ex);
		}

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
					l_c[l_i] ^= 0x71;
					break;
				case 1:
					l_c[l_i] ^= 0x2A;
					break;
				case 2:
					l_c[l_i] ^= 0x15;
					break;
				case 3:
					l_c[l_i] ^= 0x02;
					break;
				default:
					l_c[l_i] ^= 0x4A;
					break;
			}
		}
		return new String(l_c);
	}

}
