/*
 * Render target backed by an ordinary in-memory BufferedImage; its size, drawing and the image
 * itself all come straight from that image. RenderTargetFactory uses it when a volatile image
 * can't be made.
 */
package com.melralix.server.draw.surface;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

class BufferedRenderTarget extends RenderTarget
{
	private final BufferedImage image;
	
	
	public BufferedRenderTarget(BufferedImage image)
	{
		this.image = image;
	}
	
	
	public int getWidth()
	{
		return image.getWidth();
	}
	
	public int getHeight()
	{
		return image.getHeight();
	}
	
	public Graphics2D createGraphics()
	{
		return image.createGraphics();
	}
	
	public Image getImage()
	{
		return image;
	}
}
