/*
 * Runnable that makes the native show-document call with the shower's pointer, the address and the
 * target; AppletDocumentShower queues it on the Mozilla thread.
 */
package com.melralix.server.applet2;

import com.melralix.server.NativeMozillaLibrary;

class ShowDocumentTask
  implements Runnable
{
  private final String address;
  private final String target;
  private final AppletDocumentShower shower;
  
  ShowDocumentTask(AppletDocumentShower shower, String address, String target)
  {
    this.shower = shower;
    this.address = address;
    this.target = target;
  }
  
  public void run()
  {
    NativeMozillaLibrary.appletPluginInstanceShowDocument(AppletDocumentShower.getPointerHolder(this.shower).getPointer(), this.address, this.target);
  }
}
