// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.api;

import java.util.ArrayList;
import java.util.Collection;

/** What a viewer shows: resource types (TvResType), resources (TvRes) and elements (TvElement). */
public class TvViewerContentList extends ArrayList<Object>
{
    public TvViewerContentList()
    {
    }

    public TvViewerContentList( Collection<?> content )
    {
        super( content );
    }
}
