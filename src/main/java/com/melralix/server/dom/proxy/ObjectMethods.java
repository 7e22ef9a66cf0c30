package com.melralix.server.dom.proxy;

import java.lang.reflect.Method;

class ObjectMethods {

	public static final Method equalsMethod =
		getMethod(decode(""), new Class[] { Object.class });

	public static final Method hashCodeMethod =
		getMethod(decode(""), null);

	public static final Method toStringMethod =
		getMethod(decode(""), null);

	private static Method getMethod(String name, Class[] parameterTypes) {

		try {

			if(cachedClass == null)
				cachedClass = classForName(decode(""));

			final Method method = cachedClass.getDeclaredMethod(name, parameterTypes); 

			return method;

		} catch(NoSuchMethodException e) {

			final IllegalArgumentException wrapper = new IllegalArgumentException();
			wrapper.initCause(e);
			throw wrapper;
		}
	}
	static Class cachedClass;

	@SuppressWarnings("unchecked")
	static Class classForName(String name) {

		try {

			final Class actualClass = Class.forName(name);
			return actualClass;
		} catch(ClassNotFoundException e) {

			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
		} 
	}

        private static String decode(String encoded) {
                    char[] out = encoded.toCharArray();
                    int len = out.length;
                    for (int i = 0; i < len; ++i) {
                            switch (i % 5) {
                                case 0:
                                    out[i] ^= (char) 51; // '3'
                                    break;

                                case 1:
                                    out[i] ^= (char) 41; // ')'
                                    break;

                                case 2:
                                    out[i] ^= (char) 25; // '\031'
                                    break;

                                case 3:
                                    out[i] ^= (char) 105; // 'i'
                                    break;

                                default:
                                    out[i] ^= (char) 41; // ')'
                                    break;
                            }
                    }

                    return new String(out);
          }
}
