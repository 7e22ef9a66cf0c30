/*
 * Hosts a component in an off-screen JWindow while it paints: show sizes the window and makes it
 * visible, and hide disposes it. Callers pair show with hide in a finally block.
 */
package com.melralix.server.swing.theme;

import java.awt.Component;

import javax.swing.JWindow;

public class HiddenWindowHost {

	private JWindow window_ = null;

	private Component content_ = null;

	public void show(Component target, int width, int height) {
		target.setSize(width, height);

		ensureWindow();

		// The content pane is rebuilt only when the target changes, so repeated shows of the same
		// component skip removeAll and add.
		if (target != content_) {
			content_ = target;
			window_.getContentPane().removeAll();
			window_.getContentPane().add(target);
		}

		window_.setSize(width, height);
		window_.setVisible(true);
	}

	private void ensureWindow() {
		if (window_ == null) {
			window_ = new JWindow();
			// Placed at the largest coordinates so the visible window stays off screen.
			window_.setLocation(Integer.MAX_VALUE, Integer.MAX_VALUE);
		}
	}

	public void hide() {
		if (window_ != null) {
			window_.setVisible(false);
			window_.dispose();
			// Clearing both fields means the next show builds a new window; calling hide again
			// does nothing.
			window_ = null;
			content_ = null;
		}
	}

}
