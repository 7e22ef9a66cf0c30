// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.api.cmd;

/** Scales the graphic to fit the viewer's window, and keeps it fitted when the window is resized. */
public class TvGraphicFitToWindow extends ATvCmd
{
}
