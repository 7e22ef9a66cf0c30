/*
 * Source of volatile images for a given configuration, size and transparency, letting
 * RenderTargetCreator use either direct or reflective creation.
 */
package com.melralix.server.draw.surface;

import java.awt.GraphicsConfiguration;
import java.awt.image.VolatileImage;

public interface VolatileImageProvider
{
	VolatileImage createVolatileImage
		( GraphicsConfiguration config
		, int width
		, int height
		, int transparency
		);
}
