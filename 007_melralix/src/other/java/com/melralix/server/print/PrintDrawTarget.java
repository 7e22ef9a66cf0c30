package com.melralix.server.print;

import com.melralix.server.draw.DrawArea;
import com.melralix.server.draw.DrawTarget;
import com.melralix.server.draw.FontDrawTarget;
import com.melralix.server.swing.drawtypes.DrawCommand;

import java.awt.font.FontRenderContext;

/**
 * Accumulates drawing actions into {@link PageBuilder}s. When the current 
 * page is {@link #endPage() ended} it is collected into the overall
 * result {@link RecordedPages} via a {@link PageCollector}.
 * 
 */
class PrintDrawTarget implements DrawTarget
{
	private PageBuilder currentPage = null;
	private final PageCollector recorder = new PageCollector();

	/**
	 * Adds the supplied drawing command to the current page in progress.
	 * An {@link IllegalStateException} is thrown if there is no page in
	 * progress.
	 * 
	 * @param drawCommand Command to add to current page in progress.
	 */
	public void drawCommand(DrawCommand drawCommand)
	{
		if (this.currentPage == null)
		{
			throw new IllegalStateException(decodeText(""));
		}

		this.currentPage.add(drawCommand);
	}

	/**
	 * {@return {@code FontRenderContext} that is not anti-aliased and uses
	 * fractional metrics}
	 */
	public FontRenderContext getFontRenderContext()
	{
		return new FontRenderContext(null, false, true);
	}

	/**
	 * {@return a new {@link FontDrawTarget} for the given area and offsets}
	 *
	 * @param parent The area to draw in.
	 * @param scrollOffsetX Horizontal offset.
	 * @param scrollOffsetY Vertical offset.
	 */
	public DrawTarget createSubTarget(DrawArea parent,
		int scrollOffsetX, int scrollOffsetY)
	{
		return new FontDrawTarget(getFontRenderContext(), parent,
				scrollOffsetX, scrollOffsetY);
	}

	/**
	 * Starts collecting actions for a new page. An
	 * {@link IllegalStateException} is thrown if a page is already in
	 * progress.
	 * 
	 */
	public void beginPage()
	{
		if (this.currentPage != null)
		{
			throw new IllegalStateException(decodeText(""));
		}

		this.currentPage = new PageBuilder();
	}

	/**
	 * Indicates that action collection for the current page
	 * is to stop so that it can be collected into the
	 * overall result.
	 * 
	 */
	public void endPage()
	{
		if (this.currentPage == null)
		{
			throw new IllegalStateException(decodeText(""));
		}

		this.recorder.addPage(this.currentPage.build());

		this.currentPage = null;
	}

	public RecordedPages getResult()
	{
		return this.recorder.build();
	}

	private static String decodeText(
		 final String codedText)
	{
		char[] data = codedText.toCharArray();
		for (int i = 0, size = data.length; i < size; i++) {
			data[i] ^= i % 5 == 4 ? 'e' : i % 5 == 3 ? 'H' : i % 5 == 2
				? '\u0016' : i % 5 == 1 ? '\u000b' : i % 5 == 0 ? '\t' : 0;
		}
		return new String(data);
	}
}
