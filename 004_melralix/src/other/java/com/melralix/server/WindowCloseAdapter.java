/*
 * Routes a window-closing request to the owning BrowserFrame's closeFrame.
 */
package com.melralix.server;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseAdapter extends WindowAdapter {
  
    private final BrowserFrame fOwner;
    
    WindowCloseAdapter(BrowserFrame owner) {
      super();
      this.fOwner = owner;
    }

    public void windowClosing(WindowEvent e) {
      fOwner.closeFrame();
    }
  }
