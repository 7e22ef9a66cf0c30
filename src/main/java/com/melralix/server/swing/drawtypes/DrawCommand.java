/*
 * Base type for commands that each apply one change to a Renderer through execute.
 */
package com.melralix.server.swing.drawtypes;

import com.melralix.server.draw.Renderer;

public abstract class DrawCommand {
	public static int renderFlag;

	public abstract void execute(Renderer renderer);

}
