package com.melralix.server.applet2;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.reflect.MethodWrapper;
import com.melralix.server.util.reflect.Reflector;

import java.io.IOException;
import java.net.URL;

import sun.applet.AppletClassLoader;

class PluginClassLoader extends AppletClassLoader {

	// reflective handle whose invocation yields this loader's thread group
	private final MethodWrapper threadGroupMethod;
	static Class coreClass;

	public PluginClassLoader(final URL url) {
		super(url);
		this.threadGroupMethod = new Reflector().invokeDeclaredMethod(getCoreClass(), decode(""), new Object[0]);
		this.threadGroupMethod.setAccessible(true);
	}

	public ThreadGroup getThreadGroup() {
		return (ThreadGroup) this.threadGroupMethod.invoke(this, null);
	}

	public void addJars(final String[] names) {
		for (int i = 0; i < names.length; i++) {
			try {
				addJar(names[i]);
			} catch (IOException ex) {
				throw new RuntimeException(ex);
			}
			if (Preconditions.flag != 0)
				break;
		}
	}

	public ClassLoaderContext createContext() {
		return new ClassLoaderContextImpl(this);
	}

	public static void prepare() {
	}

	static Class forName(final String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

	static void release(final PluginClassLoader cl) {
		cl.release();
	}
        
        private static Class getCoreClass()
        {
            if (coreClass == null)
            {
                coreClass = forName(decode(""));
            }
            
            return coreClass;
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
				return 0x15;
			case 1:
				return 0x34;
			case 2:
				return 0x08;
			case 3:
				return 0x7c;
		}
		return 0x66;
	}
}
