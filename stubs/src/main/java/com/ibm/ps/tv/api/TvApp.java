// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.api;

/** The viewer application of the process. */
public final class TvApp implements ITvApp
{
    private static final TvApp app = new TvApp();

    private TvApp()
    {
    }

    public static ITvApp getApp()
    {
        return app;
    }

    public ITvViewer createViewer( ITvViewerCallbacks callbacks, TvViewerProperties properties )
    {
        return new TvViewer( callbacks, properties );
    }
}
