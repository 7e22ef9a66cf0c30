/*
 * A window event that carries a popup canvas and a flag word; isModalPopup tests one bit of the
 * flags.
 */
package com.melralix.server;

import com.melralix.swing.event.WindowEvent;

class WindowEventImpl extends WindowEvent {
   private final long popupFlags;

   public WindowEventImpl(MozillaBrowserCanvas source, int id, int eventType,
                          MozillaBrowserCanvas popupCanvas, long flags) {
      super(source, id, eventType, null);
      setPopupBrowser(popupCanvas);
      popupFlags = flags;
   }

   public boolean isModalPopup() {
      // 536870912 is 0x20000000, bit 29. The result is true when that bit is set, whatever the
      // other bits hold.
      return (popupFlags & 536870912) != 0L;
   }
}
