// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.api;

/** What the viewer tells about an element it shows. */
public interface ITvDisplayableElementInfo
{
    String getName();

    /** The kind the application gave the element. */
    String getKind();

    /** The element's resource, or null. */
    TvRes getRes();

    ATvMetaDataBasedInstance getElement();
}
