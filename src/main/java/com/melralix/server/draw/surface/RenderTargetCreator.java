/*
 * Builds a render target of one fixed size, configuration and render mode, either as a volatile
 * image from the provider or as a BufferedImage. Both forms pick their pixel type from the mode,
 * so a fallback matches the first attempt. RenderTargetFactory makes one creator per request and
 * tries the volatile form first.
 */
package com.melralix.server.draw.surface;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.draw.RenderMode;

import java.awt.GraphicsConfiguration;
import java.awt.image.BufferedImage;
import java.awt.image.VolatileImage;

class RenderTargetCreator
{
	private final VolatileImageProvider provider;
	private final GraphicsConfiguration config;
	private final int width;
	private final int height;
	private final RenderMode policy;
	
	
	public RenderTargetCreator
		( VolatileImageProvider provider
		, GraphicsConfiguration config
		, int width
		, int height
		, RenderMode policy
		)
	{
		this.provider = provider;
		this.config = config;
		this.width = width;
		this.height = height;
		this.policy = policy;
		
		if (MozillaBrowserCanvas.debugMode != 0) RenderTarget.counter++;
	}
	

	public RenderTarget createVolatile()
	{
		return new VolatileRenderTarget(newVolatileImage());
	}

	private VolatileImage newVolatileImage()
	{
		int imageType = pickType
			( VolatileImage.TRANSLUCENT
			, VolatileImage.OPAQUE
			);
		return provider.createVolatileImage(config, width, height, imageType);
	}


	public RenderTarget createBuffered()
	{
		return new BufferedRenderTarget(newBufferedImage());
	}

	private BufferedImage newBufferedImage()
	{
		int bufferedType = pickType
			( BufferedImage.TYPE_INT_ARGB
			, BufferedImage.TYPE_INT_RGB
			);
		return new BufferedImage(width, height, bufferedType);
	}


	/**
	 * A transparent mode picks the translucent type, TRANSLUCENT or TYPE_INT_ARGB. Any other mode
	 * picks the opaque type, OPAQUE or TYPE_INT_RGB, which has no alpha channel.
	 */
	private int pickType(int ifTranslucent, int otherwise)
	{
		return policy.isTransparent() ? ifTranslucent : otherwise;
	}
}
