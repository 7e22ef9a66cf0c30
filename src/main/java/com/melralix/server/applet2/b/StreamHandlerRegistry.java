/*
 * Holds one process-wide CustomStreamHandlerFactory, created by reflection from a class and
 * installed through a FactoryInstaller. register builds the instance outside the lock. Under the
 * lock it then marks the registry initialized, installs the factory and records it, so a second
 * registration throws IllegalStateException before anything is installed. setCookie first tries to
 * register a class loaded by a fixed name and ignores failure, then forwards the cookie to
 * whichever factory is current.
 */
package com.melralix.server.applet2.b;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.ExceptionFactory;
import com.melralix.server.util.LockAssertingBase;
import com.melralix.swing.applet.CustomStreamHandlerFactory;

/**
 * A registry for CustomStreamHandlerFactory instances. Only a single factory
 * can be registered at a time. The first call to register (if any) must be
 * before anything else.
 */
public class StreamHandlerRegistry {
	
	private static StreamHandlerRegistry instance = create(new FactoryInstaller());
    private final FactoryInstaller installer;

    private LockAssertingBase lock = new RegistryLock(this);
    private boolean initialized = false;
    private CustomStreamHandlerFactory factory = null;
    
    private StreamHandlerRegistry(final FactoryInstaller installer) {
        this.installer = installer;
    }

    /**
     * Registers the factory.
     * 
     * @param cls
     *            the CustomStreamHandlerFactory class to instantiate and
     *            register
     * @throws IllegalStateException
     *             if called more than once
     */
    public void register(Class<?> cls) {
    	boolean flip = flipFlag;
        // Building the instance before taking the lock keeps reflective construction out of the
        // locked section; a constructor failure throws IllegalArgumentException and leaves the
        // registry uninitialized.
        final CustomStreamHandlerFactory handler = instantiate(cls);
    	synchronized (lock) {
            markInitialized();
            installFactory(handler);
            factory = handler;
        }
    	
    	if(flip){
    		Preconditions.flag++;
    	}
    }
    
    private void markInitialized() {
        if (initialized) {
            throw new IllegalStateException();
        }
        initialized = true;
    }
    
    private void installFactory(final CustomStreamHandlerFactory handler) {
        try {
            installer.install(handler);
        } catch (final Error e) {
            // An Error from the installer becomes an IllegalStateException; initialized is already
            // set by then, so later register calls also fail.
            throw ExceptionFactory.newIllegalState(decode(""), e);
        }
    }
    
    private void loadHandlerClass() {
			try {
				// The loaded class is kept in handlerClass so later calls skip Class.forName.
				// After the first successful registration, every later attempt throws
				// IllegalStateException, which is ignored here.
				register(null == (handlerClass) ? (handlerClass = loadClass(decode(""))) : handlerClass);
			} catch (IllegalStateException | SecurityException e) {
				// Already registered or not permitted; keep the current factory.
			}
    }
    
    public void setCookie(String uri, String host) {
    	loadHandlerClass();
        // The factory is read under the lock; if no registration has succeeded it is null and the
        // cookie is dropped.
        final CustomStreamHandlerFactory handler = currentFactory();
        if (handler != null) {
            handler.setCookieForDomain(uri, host);
        }
    }
    
    private CustomStreamHandlerFactory currentFactory() {
        synchronized (lock) {
            return factory;
        }
    }
    
    private CustomStreamHandlerFactory instantiate(Class<?> cls) {
        try {
            return (CustomStreamHandlerFactory)cls.newInstance();
        } catch (final InstantiationException e) {
            throw ExceptionFactory.newIllegalArgument(e);
        } catch (final IllegalAccessException e) {
            throw ExceptionFactory.newIllegalArgument(e);
        }
    }
    
    /**
     * Returns the instance.
     * 
     * @return the instance
     */
    public static StreamHandlerRegistry getInstance() {
        return instance;
    }
    
    static StreamHandlerRegistry create(final FactoryInstaller installer) {
        return new StreamHandlerRegistry(installer);
    }
    
    public static boolean flipFlag = false;
    static Class handlerClass = null;
    
    /**
     * A missing class surfaces as NoClassDefFoundError with the ClassNotFoundException as its
     * cause.
     */
    static Class loadClass(String uri){
    	try{
    		return Class.forName(uri);
    	} catch (ClassNotFoundException e){
    		throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    	}
    }

	// XOR-decodes an embedded string constant.
	private static String decode(final String s) {
		final char[] chars = s.toCharArray();
		final int length = chars.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 78;
				break;
			case 1:
				key = 106;
				break;
			case 2:
				key = 26;
				break;
			case 3:
				key = 25;
				break;
			default:
				key = 104;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
	
}
