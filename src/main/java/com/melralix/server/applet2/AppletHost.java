package com.melralix.server.applet2;

import com.melralix.server.applet2.a.AppletComponentHolder;
import com.melralix.server.util.Preconditions;

import java.applet.Applet;
import java.applet.AppletStub;
import java.awt.Component;

class AppletHost {

	private final Applet applet;
	private final AppletContainer container;

	private AppletHost(final Applet applet, final AppletContainer container) {
		Preconditions.requireNonNull(applet, decode(""));
		Preconditions.requireNonNull(container, decode(""));

		this.applet = applet;
		this.container = container;
	}

	public static AppletHost create(final Class appletClass, final AppletContainer container) {
		final Applet applet;
		try {
			applet = (Applet) appletClass.newInstance();
		} catch (InstantiationException ex) {
			throw new AppletException(ex);
		} catch (IllegalAccessException ex) {
			throw new AppletException(ex);
		}
		return new AppletHost(applet, container);
	}

	private Component getComponent() {
		return applet;
	}

	private AppletComponentHolder createListener() {
		return new AppletComponentHolder(applet);
	}

	public void setStub(final AppletStub stub) {
		applet.setStub(stub);
	}

	public void init() {
		applet.init();
	}

	public void start() {
		applet.start();
	}

	public void stop() {
		applet.stop();
	}

	public void destroy() {
		applet.destroy();
	}

	public void hide() {
		applet.setVisible(false);
	}

	public void show() {
		applet.setVisible(true);
	}

	public void setSize(final int width, final int height) {
		applet.setSize(width, height);
	}

	public void validate() {
		applet.validate();
	}

	public void attach() {
		container.addComponent(getComponent());
	}

	public void detach() {
		container.removeComponent(getComponent());
	}

	public void registerListener() {
		container.attach(createListener());
	}

	public void unregisterListener() {
		container.detach(createListener());
	}
        
        
	private static String decode(String value) {
		char[] buff = value.toCharArray();
		for (int i = 0, len = buff.length; i < len; i++) {
			buff[i] = (char) (buff[i] ^ xorKey(i));
		}
		return new String(buff);
	}
        
        private static int xorKey(int i) {
		switch (i % 5) {
		case 0:
			return 0x11;
		case 1:
			return 0x2e;
		case 2:
			return 0x10;
		case 3:
			return 0x1d;
		}
		return 0x70;
	}
}
