// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.api.cmd;

/** Shows the graphic at its own size, centered in the viewer's window. */
public class TvGraphicCenterInWindow extends ATvCmd
{
}
