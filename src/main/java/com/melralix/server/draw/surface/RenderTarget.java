/*
 * Common view of an image that can be drawn into and later drawn elsewhere, in a buffered and a
 * volatile form. flush2 frees the image's resources, and toString lists the width, height and
 * image.
 */
package com.melralix.server.draw.surface;

import com.melralix.server.util.ObjectStringBuilder;

import java.awt.Graphics2D;
import java.awt.Image;

public abstract class RenderTarget
{
	public abstract int getWidth();
	
	public abstract int getHeight();
	
	public abstract Graphics2D createGraphics();
	
	public abstract Image getImage();
	
	
	public void flush2()
	{
		getImage().flush();
	}
	
	public String toString()
	{
		return new ObjectStringBuilder(this)
			.appendField(getWidth(), "")
			.appendField(getHeight(), "")
			.append(getImage())
			.finish();
	}
	
	public static int counter = 0;
}
