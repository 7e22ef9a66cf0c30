/*
 * Hands out render targets, preferring a volatile image and falling back to a buffered one of the
 * same size and mode.
 */
package com.melralix.server.draw.surface;

import com.melralix.server.draw.RenderMode;

import java.awt.GraphicsConfiguration;

public class RenderTargetFactory
{
	private final VolatileImageProvider provider;
	
	
	public RenderTargetFactory()
	{
		this(ReflectiveVolatileImageProvider.getInstance());
	}
	
	RenderTargetFactory(VolatileImageProvider provider)
	{
		this.provider = provider;
	}
	
	
	public RenderTarget create
		( GraphicsConfiguration config
		, int width
		, int height
		, RenderMode policy
		)
	{
		RenderTargetCreator creator;
		creator = new RenderTargetCreator(provider, config, width, height, policy);
		try
		{
			// Running out of memory or any runtime failure while making the volatile image leads
			// to the buffered form. An error raised while making the buffered form is not caught
			// here.
			return creator.createVolatile();
		}
		catch (OutOfMemoryError e)
		{
			return creator.createBuffered();
		}
		catch (RuntimeException e)
		{
			return creator.createBuffered();
		}
	}
}
