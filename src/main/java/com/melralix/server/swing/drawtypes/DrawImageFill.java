/*
 * Fills a rectangle with a tiled image. The constructor prepends a translation by offset to the
 * given transform. paint maps the image's width-by-height rectangle through that transform to get
 * the TexturePaint anchor, then fills area on a create()d copy of the graphics, so the caller's
 * paint setting is not replaced.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.image.ConcreteImage;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class DrawImageFill extends PaintCommand {
	/**
	 * Read once at class load. The offset is -0.5 on both axes unless the system property named by
	 * decrypt is set, in which case it is 0.
	 */
	private static final boolean hasOverride = System.getProperties().getProperty(decrypt("")) != null;
	private static final double offset = hasOverride ? 0.0 : -0.5;
	private final ConcreteImage image;
	private final AffineTransform transform;
	private final Rectangle2D.Double area;

	public DrawImageFill(ConcreteImage image, AffineTransform transform, Rectangle2D.Double area, ImageMask mask,
			Rectangle bounds) {
		super();
		this.image = image;
		this.transform = offsetTransform(transform);
		this.area = area;
	}

	private static AffineTransform offsetTransform(AffineTransform transform) {
		// The translation comes first and the given transform is concatenated after it, so points
		// are transformed first and then shifted. With an identity transform and offset -0.5, a
		// 100 by 50 image anchors its tile at {-0.5, -0.5, 100, 50}.
		AffineTransform scaledTransform = AffineTransform.getTranslateInstance(offset, offset);
		scaledTransform.concatenate(transform);
		return scaledTransform;
	}

	protected void paint(Graphics2D graphics) {
		int renderFlag = DrawCommand.renderFlag;
		Graphics2D scratchGraphics = (Graphics2D) graphics.create();
		scratchGraphics.setPaint(new TexturePaint(this.image.getImage(), transformedBounds()));
		scratchGraphics.fill(this.area);
		if (renderFlag != 0) {
			MozillaBrowserCanvas.debugMode++;
		}
	}

	/**
	 * Takes the axis-aligned box around the transformed image rectangle. TexturePaint anchors
	 * tiles to such a box, so any rotation or shear in the transform only changes the box's size
	 * and position.
	 */
	private Rectangle2D transformedBounds() {
		return this.transform.createTransformedShape(imageBounds()).getBounds2D();
	}

	private Rectangle2D imageBounds() {
		return new Rectangle(this.image.getWidth(), this.image.getHeight());
	}

	/**
	 * Decodes an XOR-obfuscated string.
	 */
	private static String decrypt(String text) {
		char[] characters = text.toCharArray();
		int length = characters.length;
		for (int i = 0; i < length; i++) {
			int index = i;
			char symbol = characters[index];
			int key;
			switch (i % 5) {
			case 0:
				key = 50;
				break;
			case 1:
				key = 114;
				break;
			case 2:
				key = 34;
				break;
			case 3:
				key = 64;
				break;
			default:
				key = 87;
				break;
			}
			characters[index] = (char) (symbol ^ key);
		}
		return new String(characters);
	}

}
