// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.api;

import java.awt.event.MouseEvent;

/** What a viewer asks of the application that shows it. */
public interface ITvViewerCallbacks
{
    /** The tool tip text of the element under the mouse. */
    String tooltipRequested( ITvDisplayableElementInfo element );

    /** The user asks for a context menu on the selected elements (none on blank space). */
    void contextMenuRequested( TvViewerContentList selections, MouseEvent me );
}
