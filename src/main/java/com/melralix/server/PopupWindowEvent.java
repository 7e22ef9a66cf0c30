/*
 * WindowEvent for a popup that carries the popup canvas and a raw flags value; isModalPopup tests
 * bit 0x20000000, so flags 0x20000001 gives true and 0x1 gives false.
 */
package com.melralix.server;

import com.melralix.swing.event.WindowEvent;

class PopupWindowEvent extends WindowEvent
{

    public PopupWindowEvent(MozillaBrowserCanvas source, int i, int j, MozillaBrowserCanvas popup, long l)
    {
        super(source, i, j, null);
        setPopupBrowser(popup);
        flags = l;
    }

    public boolean isModalPopup()
    {
        return (flags & 0x20000000L) != 0L;
    }

    private final long flags;
}
