/*
 * Wraps one Applet together with its container and exposes each lifecycle step (stub, init, start,
 * stop, destroy), visibility, size and layout as a separate call, so a runner can order them. Each
 * attach or detach hands the container a new AppletComponentHolder around the applet. Instances
 * come from create, which instantiates the class reflectively.
 */
package com.melralix.server.applet2;

import com.melralix.server.applet2.a.AppletComponentHolder;
import com.melralix.server.util.Checks;

import java.applet.Applet;
import java.applet.AppletStub;
import java.awt.Component;

class AppletInstance
{
  private final Applet applet;
  private final AppletContainer container;
  
  private AppletInstance(Applet applet, AppletContainer container)
  {
    // Checks rejects a null applet or container before any field is set.
    Checks.checkNotNull(applet, decode(""));
    Checks.checkNotNull(container, decode(""));
    this.applet = applet;
    this.container = container;
  }
  
  public void setStub(AppletStub stub)
  {
    this.applet.setStub(stub);
  }
  
  public void initApplet()
  {
    this.applet.init();
  }
  
  public void startApplet()
  {
    this.applet.start();
  }
  
  public void stopApplet()
  {
    this.applet.stop();
  }
  
  public void destroyApplet()
  {
    this.applet.destroy();
  }
  
  public void hideApplet()
  {
    this.applet.setVisible(false);
  }
  
  public void showApplet()
  {
    this.applet.setVisible(true);
  }
  
  public void resize(int width, int height)
  {
    this.applet.setSize(width, height);
  }
  
  public void validateApplet()
  {
    this.applet.validate();
  }
  
  public void addToContainer()
  {
    this.container.addComponent(asComponent());
  }
  
  public void removeFromContainer()
  {
    this.container.removeComponent(asComponent());
  }
  
  private Component asComponent()
  {
    // The applet is itself an AWT component, so it is added to the container directly.
    return this.applet;
  }
  
  public void attachWrapper()
  {
    this.container.attach(createEvent());
  }
  
  public void detachWrapper()
  {
    this.container.detach(createEvent());
  }
  
  private AppletComponentHolder createEvent()
  {
    // A new holder is built on each call, so attach and detach receive different holder objects
    // for the same applet.
    return new AppletComponentHolder(this.applet);
  }
  
  public static AppletInstance create(Class appletClass, AppletContainer container)
  {
    Applet applet;
    try
    {
      // Needs an accessible no-argument constructor. The two checked failures become
      // AppletException, and a class that is not an Applet fails the cast with ClassCastException.
      applet = (Applet)appletClass.newInstance();
    }
    catch (InstantiationException e)
    {
      throw new AppletException(e);
    }
    catch (IllegalAccessException e)
    {
      throw new AppletException(e);
    }
    return new AppletInstance(applet, container);
  }
  
  // Reverses the five-key XOR applied to string literals
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    
    int i = 0;
    for (int j = chars.length; i < j; i++)
    {
      char c = chars[i];
      int k;
      switch (i % 5)
      {
      case 0: 
        k = 7;
        break;
      case 1: 
        k = 19;
        break;
      case 2: 
        k = 84;
        break;
      case 3: 
        k = 41;
        break;
      default: 
        k = 75;
      }
      chars[i] = ((char)(c ^ k));
    }
    return new String(chars);
  }
}
