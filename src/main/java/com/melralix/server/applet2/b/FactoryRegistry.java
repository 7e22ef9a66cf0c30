/*
 * Keeps a process-wide registry that installs one CustomStreamHandlerFactory at most once and
 * passes cookies to it. install builds the factory by reflection outside the lock. Under the lock
 * it then marks the registry installed, hands the factory to the FactoryInstaller and stores it.
 * setCookie first calls ensureInstalled, which loads a default factory class once and tries to
 * install it, ignoring both a repeated install and a SecurityException. It then forwards the
 * cookie only if a factory is stored. create builds separate registries with another installer.
 */
package com.melralix.server.applet2.b;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.ExceptionFactory;
import com.melralix.server.util.MonitorGuarded;
import com.melralix.swing.applet.CustomStreamHandlerFactory;

/**
 * Holds the single CustomStreamHandlerFactory installed for HTTP connections
 * and forwards cookies to it.
 */
public class FactoryRegistry {

	public static boolean trackCalls;

	private static FactoryRegistry instance = new FactoryRegistry(
			new FactoryInstaller());

	private final FactoryInstaller installer;

	private MonitorGuarded lock = new MonitorGuarded() {};

	private boolean installed = false;

	private CustomStreamHandlerFactory factory = null;

	private FactoryRegistry(final FactoryInstaller installer) {
		this.installer = installer;
	}

	/**
	 * Assigns a factory to handle default HTTP connections.
	 */
	public void install(final Class factoryClass) {
		final boolean tk = FactoryRegistry.trackCalls; 
		
		// Reflection happens before the lock is taken, so a class that cannot be instantiated
		// fails with IllegalArgumentException and leaves the registry unchanged.
		final CustomStreamHandlerFactory temp = newFactory(factoryClass);

		synchronized (lock) {
			checkNotInstalled();
			registerFactory(temp);
			factory = temp;
		}

		if (tk) {
			MozillaBrowserCanvas.debugMode++;
		}
	}

	private void checkNotInstalled() {
		if (installed) {
			throw new IllegalStateException();

		} else {
			// The test and the set run as one step under the caller's lock, so of two concurrent
			// install calls only one gets past here.
			installed = true;
		}
	}

	private void registerFactory(
			final CustomStreamHandlerFactory factory) {

		try {
			installer.install(factory);
			
		} catch (final Error e) {
			// An Error from the installer is rethrown as IllegalStateException with the Error as
			// its cause, which ensureInstalled then ignores.
			throw
				ExceptionFactory.newIllegalState(
					unscramble(""),
					e);
		}
	}

	// Cached result of loadClass for the default factory class.
	static Class handlerClass;

	private void ensureInstalled() {
		try {
			// The default class is loaded only while handlerClass is null and reused afterwards. A
			// failed load throws NoClassDefFoundError, which neither catch below handles.
			final Class locHandlerClass =
					handlerClass == null
					?	(handlerClass =
							loadClass(unscramble("")))
					:	handlerClass;

			install(locHandlerClass);
			
		} catch (final IllegalStateException e) {
			// already installed
			
		} catch (final SecurityException e) {
		}
	}

	/**
	 * Sets the cookie for the given domain.
	 */
	public void setCookie(
			final String receiver,
			final String cookieString) {

		ensureInstalled();

		// The factory is still null when no install has succeeded, and the cookie is then dropped.
		final CustomStreamHandlerFactory factory = getFactory();
		
		if (factory != null) {
			factory.setCookieForDomain(receiver, cookieString);
		}
	}

	private CustomStreamHandlerFactory getFactory() {
		// Reads under the same lock that install writes under, so a factory stored by another
		// thread is seen here.
		synchronized (lock) {
			return factory;
		}
	}

	private CustomStreamHandlerFactory newFactory(
			final Class factoryClass) {

		try {
			return (CustomStreamHandlerFactory) factoryClass.newInstance();
			
		} catch (final InstantiationException e) {
			throw ExceptionFactory.newIllegalArgument(e);
			
		} catch (final IllegalAccessException e) {
			throw ExceptionFactory.newIllegalArgument(e);
		}
	}

	public static FactoryRegistry getInstance() {
		return instance;
	}

	/*package*/ static FactoryRegistry create(final FactoryInstaller installer) {
		// Gives package code a registry with its own installer, separate from the shared instance.
		return new FactoryRegistry(installer);
	}

	/**
	 * Loads the named class, rethrowing a missing class as
	 * NoClassDefFoundError.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);

		} catch (final ClassNotFoundException e) {
			// NoClassDefFoundError has no constructor that takes a cause, so initCause attaches
			// the original exception and the cast restores the type for the throw.
			throw
				(NoClassDefFoundError)
					new NoClassDefFoundError().initCause(e);
		}
	}

	// Reverses the XOR scrambling applied to string constants.
	private static String unscramble(final String s) {
		final char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 34;
					break;
				case 1:
					key = 20;
					break;
				case 2:
					key = 32;
					break;
				case 3:
					key = 117;
					break;
				default:
					key = 15;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}

}
