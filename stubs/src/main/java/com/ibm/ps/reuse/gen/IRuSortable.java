// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.reuse.gen;

/** An object that sorts by a text of its own. */
public interface IRuSortable
{
    String getSortString();
}
