// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.api;

import com.ibm.ps.tv.api.cmd.ATvCmd;

import javax.swing.JComponent;

/** A viewer: shows its content as a graphic or as a table. */
public interface ITvViewer
{
    ITvViewerCallbacks getViewerCallbacks();

    JComponent getComponent();

    void executeCmd( ATvCmd cmd );

    /** Sets the given properties over the ones the viewer has. */
    void addPropertiesLayer( TvViewerProperties properties );

    TvViewerProperties getProperties();

    void setContent( TvViewerContentList content );

    TvViewerContentList getContent();

    /** The selected elements. */
    TvViewerContentList getSelection();
}
