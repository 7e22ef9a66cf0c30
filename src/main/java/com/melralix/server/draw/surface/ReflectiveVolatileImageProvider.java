/*
 * Creates volatile images by calling, through reflection, a method taking three ints that is found
 * at construction. The method is invoked on the graphics configuration with width, height and
 * transparency boxed as Integers. One shared instance is made when the class loads. If building it
 * throws ReflectionException, the shared instance is a DefaultVolatileImageProvider instead.
 * RenderTargetFactory's no-argument constructor uses that shared instance.
 */
package com.melralix.server.draw.surface;

import com.melralix.server.util.reflect.ReflectionException;
import com.melralix.server.util.reflect.Reflector;
import com.melralix.server.util.reflect.MethodWrapper;

import java.awt.GraphicsConfiguration;
import java.awt.image.VolatileImage;

public class ReflectiveVolatileImageProvider implements VolatileImageProvider
{
	private static final VolatileImageProvider instance;
	
	static
	{
		instance = createDefault();
	}
	
	
	private final MethodWrapper factoryMethod;
	
	
	public ReflectiveVolatileImageProvider(Reflector factory)
	{
		factoryMethod = factory.invokeMethod
			( ((targetClass == (null)) ? (targetClass = classForName(decode(""))) : targetClass)
			, decode(""
			)
			, new Object[] {int.class, int.class, int.class}
			);
	}
	
	
	public VolatileImage createVolatileImage
		( GraphicsConfiguration config
		, int width
		, int height
		, int transparency
		)
	{
		// The configuration is the receiver of the call, and the result is cast to VolatileImage.
		return (VolatileImage) factoryMethod.invoke(config, boxArgs(width, height, transparency));
	}

	private Object[] boxArgs(int width, int height, int transparency)
	{
		return new Object[] {box(width), box(height), box(transparency)};
	}
	
	private Integer box(int param)
	{
		return new Integer(param);
	}
	
	
	public static VolatileImageProvider getInstance()
	{
		return instance;
	}
	
	private static VolatileImageProvider createDefault()
	{
		try
		{
			return new ReflectiveVolatileImageProvider(new Reflector());
		}
		catch (ReflectionException e)
		{
			// the reflective lookup is unavailable, use the plain provider
			return new DefaultVolatileImageProvider();
		}
	}
	/**
	 * A class that can't be found is rethrown as NoClassDefFoundError, with the lookup failure as
	 * its cause.
	 */
	static Class targetClass;static Class classForName(String n){try { return Class.forName(n);} catch (ClassNotFoundException e) { throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e); }}	private static String decode(String s) {char[] b = s.toCharArray();for (int i = 0; i < b.length; i++){char c=b[i];switch (i % 5){case 0:c^=11;break;case 1:c^=41;break;case 2:c^=41;break;case 3:c^=121;break;default:c^=95;break;}b[i]=c;}return new String(b);}}
