/*
 * Implements the applet context for hosted applets. Document navigation goes to an
 * AppletDocumentShower and the JavaScript window to a JSRuntimeContext, while audio clips and
 * images come straight from the platform. Applet lookup and the stream store are not supported, so
 * those methods return null or do nothing.
 */
package com.melralix.server.applet2;

import com.melralix.server.applet2.js.JSRuntimeContext;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

import netscape.javascript.JSObject;

class AppletContextAdapter
  implements AppletContext, JSRuntimeContext
{
  private final AppletDocumentShower documentShower;
  private final JSRuntimeContext jsContext;
  
  public AppletContextAdapter(AppletDocumentShower documentShower, JSRuntimeContext jsContext)
  {
    this.documentShower = documentShower;
    this.jsContext = jsContext;
  }
  
  public AudioClip getAudioClip(URL url)
  {
    return Applet.newAudioClip(url);
  }
  
  public Image getImage(URL url)
  {
    return Toolkit.getDefaultToolkit().getImage(url);
  }
  
  /**
   * Returns null for every name, so applets cannot find sibling applets through this context.
   */
  public Applet getApplet(String name)
  {
    return null;
  }
  
  public Enumeration getApplets()
  {
    return null;
  }
  
  public void showDocument(URL url)
  {
    this.documentShower.showDocument(url);
  }
  
  public void showDocument(URL url, String target)
  {
    this.documentShower.showDocumentWithTarget(url, target);
  }
  
  public void showStatus(String status) {}
  
  /**
   * The stream is ignored and nothing is stored, which is why getStream returns null for every
   * key.
   */
  public void setStream(String key, InputStream stream)
    throws IOException
  {}
  
  public InputStream getStream(String key)
  {
    return null;
  }
  
  public Iterator getStreamKeys()
  {
    return null;
  }
  
  public JSObject getJSObject()
  {
    return this.jsContext.getJSObject();
  }
}
