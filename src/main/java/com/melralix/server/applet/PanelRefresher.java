/*
 * Refreshes the applet's display, reaching the wrapper through the start task's layout task. It
 * makes the container panel visible. With the control flag clear, it sizes any applet panel to the
 * layout task's dimensions, revalidates the container and repaints the container. With the flag
 * set, it repaints the applet panel instead. Exceptions are logged.
 */
package com.melralix.server.applet;

import java.awt.Panel;

class PanelRefresher implements Runnable {
	private final AppletStartTask holder;

	PanelRefresher(AppletStartTask appletStartTask) {
		this.holder = appletStartTask;
	}

	public void run() {
		try {
			AppletLayoutTask.getWrapper(AppletStartTask.getLayoutTask(this.holder)).containerPanel.setVisible(true);
			AppletWrapper wrapper = 
				AppletLayoutTask.getWrapper(AppletStartTask.getLayoutTask(this.holder));
			Panel s = wrapper.appletPanel;
			if (!AppletWrapper.controlFlag) {
				if (s != null) {
					AppletLayoutTask appletLayoutTask = 
						AppletStartTask.getLayoutTask(this.holder);
					wrapper = AppletLayoutTask.getWrapper(appletLayoutTask);
					// Width and height come from the layout task.
					wrapper.appletPanel.setSize(appletLayoutTask.width, appletLayoutTask.height);
				}
				wrapper = AppletLayoutTask.getWrapper(AppletStartTask.getLayoutTask(this.holder));
				// Lays out the container again after the resize, before the repaint.
				wrapper.containerPanel.validate();
				s = wrapper.containerPanel;
			}
			s.repaint();
		} catch (Exception e) {
			AppletWrapper.log(xorDecode(""));
			AppletWrapper.log(e);
		}
	}

	/**
	 * Same cycling five-key XOR as in the init thread, with different keys.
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
				xorKey = 4;
				break;

			case 1:
				xorKey = 21;
				break;

			case 2:
				xorKey = 94;
				break;

			case 3:
				xorKey = 109;
				break;

			default:
				xorKey = 86;
			}
			chars[charIndex] = (char) (c ^ xorKey);
		}
		return new String(chars);
	}
}
