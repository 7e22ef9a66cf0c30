/*
 * Makes volatile images by asking the graphics configuration directly for a compatible one.
 * ReflectiveVolatileImageProvider falls back to it when its reflective lookup fails.
 */
package com.melralix.server.draw.surface;

import java.awt.GraphicsConfiguration;
import java.awt.image.VolatileImage;

public class DefaultVolatileImageProvider implements VolatileImageProvider
{
	public VolatileImage createVolatileImage
		( GraphicsConfiguration config
		, int width
		, int height
		, int transparency
		)
	{
		return config.createCompatibleVolatileImage(width, height, transparency);
	}
}
