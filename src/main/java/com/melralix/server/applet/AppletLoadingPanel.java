/*
 * While debugMode is 0, builds one LoadingScreen on the first call and returns that same instance
 * on every later call.
 */
package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.swing.applet.IAppletLoadingPanel;

import java.awt.Component;

public class AppletLoadingPanel
  implements IAppletLoadingPanel
{
  LoadingScreen loadingScreen = null;
  
  String appletName = "";
  
  public Component createLoadingPanel()
  {
    Component retVal = this.loadingScreen;
    if (MozillaBrowserCanvas.debugMode == 0)
    {
      if (this.loadingScreen == null) {
        this.loadingScreen = new LoadingScreen(this.appletName);
      }
      retVal = this.loadingScreen;
    }
    return retVal;
  }
  
  /**
   * The name goes into the screen's label only when the screen is first built, so set it before
   * createLoadingPanel.
   */
  public void setAppletName(String appletName)
  {
    this.appletName = appletName;
  }
}
