// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.api;

/** The viewer application: it makes the viewers. */
public interface ITvApp
{
    ITvViewer createViewer( ITvViewerCallbacks callbacks, TvViewerProperties properties );
}
