// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.api;

import com.ibm.ps.reuse.data.RuDataMap;

/** Settings of a viewer, by name; the names the viewer reads are below. */
public class TvViewerProperties extends RuDataMap
{
    /** The title shown above the graphic. */
    public static final String TITLE = "title";
    /** MODE_GRAPHIC (the default) or MODE_TABLE. */
    public static final String MODE = "mode";
    public static final String MODE_GRAPHIC = "graphic";
    public static final String MODE_TABLE = "table";
    /** The ITvTableColumnsPlugin whose columns the table shows. */
    public static final String TABLE_COLUMNS_PLUGIN = "tableColumnsPlugin";
}
