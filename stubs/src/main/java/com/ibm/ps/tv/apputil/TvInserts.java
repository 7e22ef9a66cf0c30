// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.tv.apputil;

import com.ibm.ps.tv.api.ITvDisplayableElementInfo;
import com.ibm.ps.tv.api.TvElement;
import com.ibm.ps.tv.api.TvRes;

import java.text.DateFormat;
import java.util.HashMap;
import java.util.Map;

/** The values an application can insert in texts about an element. */
public final class TvInserts
{
    private TvInserts()
    {
    }

    /**
     * The element's name, resType, from and to (an edge's node ids), and its resource's status and
     * statusTS (the time formatted with timeFormat); values that are not there are left out.
     */
    public static Map makeToolTip( ITvDisplayableElementInfo info, DateFormat timeFormat )
    {
        Map inserts = new HashMap();
        inserts.put( "name", info.getName() );
        inserts.put( "resType", info.getElement().getResType() );
        if ( info.getElement().containsKey( TvElement.REF_FROM ) )
        {
            inserts.put( "from", info.getElement().get( TvElement.REF_FROM ) );
            inserts.put( "to", info.getElement().get( TvElement.REF_TO ) );
        }
        TvRes res = info.getRes();
        if ( res != null && res.getStatus() != null )
            inserts.put( "status", res.getStatus() );
        if ( res != null && res.getStatusTS() != null )
            inserts.put( "statusTS", timeFormat.format( res.getStatusTS() ) );
        return inserts;
    }
}
