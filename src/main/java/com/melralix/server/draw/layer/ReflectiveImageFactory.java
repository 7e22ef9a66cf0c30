/*
 * Creates volatile images by calling a method found through reflection on the graphics
 * configuration. The class and method names are built by decode. The shared instance is made once
 * at class load. If the reflective lookup throws ReflectionException, a DefaultImageFactory is
 * used instead.
 */
package com.melralix.server.draw.layer;

import com.melralix.server.util.reflect.MethodWrapper;
import com.melralix.server.util.reflect.ReflectionException;
import com.melralix.server.util.reflect.Reflector;

import java.awt.GraphicsConfiguration;
import java.awt.image.VolatileImage;

public class ReflectiveImageFactory implements VolatileImageFactory {

    /**
     * Assigned in the static block, so getInstance returns the same factory for the life of the
     * class.
     */
    private static final VolatileImageFactory instance;

    private final MethodWrapper method;

    static {
        instance = createDefault();
    }

    public ReflectiveImageFactory(Reflector r) {
    	// The loaded class is cached in the static targetClass, so later constructions skip the
    	// lookup. The method is then resolved by name with three int parameter types.
    	Class classRef = (targetClass != null) ? 
		targetClass : 
			(targetClass = loadClass(decode("")));
    	method = r.invokeMethod(classRef, 
			decode(""), 
			new Object[] {Integer.TYPE, Integer.TYPE, Integer.TYPE});
    }

    public VolatileImage createVolatileImage(GraphicsConfiguration config, int width, int height, int transparency) {
        // The config is the receiver and the three ints are passed boxed; the result is cast to
        // VolatileImage.
        Object result = method.invoke(config, boxArgs(width, height, transparency));
        return (VolatileImage) result;
    }

    private Object[] boxArgs(int width, int height, int transparency) {
        return (new Object[]{
                box(width), 
                box(height), 
				box(transparency)
        });
    }

    private Integer box(int x) {
        return new Integer(x);
    }

    public static VolatileImageFactory getInstance() {
        return instance;
    }

    // Falls back to the plain factory when the reflective lookup fails.
    private static VolatileImageFactory createDefault(){
    	try {
			return new ReflectiveImageFactory(new Reflector());
		} catch (ReflectionException ex) {
			return new DefaultImageFactory();
		}
	}

	/**
	 * Package-visible cache of the reflectively loaded class; it stays null until the first
	 * construction.
	 */
	static Class targetClass; 
	
	/**
	 * ClassNotFoundException is rethrown as NoClassDefFoundError with the original exception as
	 * its cause.
	 */
	static Class loadClass(String className){
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(ex);
		}
	}

    /**
     * Five-key repeating character XOR, with the keys 82, 112, 122, 63 and 90.
     */
    private static String decode(String s){
		final char[] ac = s.toCharArray();
    	
    	int i = 0;
		for(char c0 : ac)
        {
            int j;
            switch(i % 5){
            	case 0: j =  82; break;
            	case 1: j = 112; break;
            	case 2: j = 122; break;
            	case 3: j =  63; break;
            	default:j =  90; break;
            } ac[i] = (char) (c0 ^ j);
            i++;
        }

        return new String(ac);
	}
}
