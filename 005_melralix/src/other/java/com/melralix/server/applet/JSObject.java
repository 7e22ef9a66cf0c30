/*
 * Represents a JavaScript object held by the browser, named by an int handle and by the browser id
 * of the AppletWrapper that owns it. Each operation passes that handle and browser id to
 * AppletCalls. Reads, call, eval and toString also pass the wrapper's tree lock, while the two
 * setters and finalize do not.
 */
package com.melralix.server.applet;

import com.melralix.server.AppletCalls;

import java.applet.Applet;
import java.applet.AppletContext;

public class JSObject
  extends netscape.javascript.JSObject
{
  AppletWrapper wrapper;
  int handle;
  Object treeLock;
  public static AppletWrapper currentWrapper = null;
  
  /**
   * Returns null when AppletWrapper.branchFlag is false and the applet's context is not a
   * WRAppletContext; otherwise asks AppletCalls for the window of the context owner's browser.
   */
  public static netscape.javascript.JSObject getWindowInternal(Applet applet)
  {
    JSObject jsWindow = null;
    AppletContext context = applet.getAppletContext();
    if (!AppletWrapper.branchFlag)
    {
      if (!(context instanceof WRAppletContext)) {
        return jsWindow;
      }
    }
    WRAppletContext wrContext = (WRAppletContext)context;
    
    AppletWrapper wrapper = wrContext.getOwner();
    jsWindow = AppletCalls.getWindow(wrapper.browserId, wrapper.getTreeLock());
    return jsWindow;
  }
  
  public static JSObject constructJSObject(AppletWrapper wrapper, int handle)
  {
    return new JSObject(wrapper, handle);
  }
  
  /**
   * The constructor is private, so instances come only from constructJSObject. The tree lock is
   * read once here, so later calls use the lock the wrapper had at construction.
   */
  private JSObject(AppletWrapper wrapper, int handle)
  {
    this.wrapper = wrapper;
    this.handle = handle;
    this.treeLock = this.wrapper.getTreeLock();
  }
  
  public Object getMember(String name)
  {
    return AppletCalls.getMember(name, this.handle, this.wrapper.browserId, this.treeLock);
  }
  
  public Object getSlot(int index)
  {
    return AppletCalls.getSlot(index, this.handle, this.wrapper.browserId, this.treeLock);
  }
  
  public void setMember(String name, Object value)
  {
    AppletCalls.setMember(name, value, this.handle, this.wrapper.browserId);
  }
  
  public void setSlot(int index, Object value)
  {
    AppletCalls.setSlot(index, value, this.handle, this.wrapper.browserId);
  }
  
  public void removeMember(String name) {}
  
  public Object call(String methodName, Object[] args)
  {
    return AppletCalls.call(methodName, args, this.handle, this.wrapper.browserId, this.treeLock);
  }
  
  public Object eval(String s)
  {
    return AppletCalls.eval(s, this.handle, this.wrapper.browserId, this.treeLock);
  }
  
  public String toString()
  {
    return AppletCalls.toString(this.handle, this.wrapper.browserId, this.treeLock);
  }
  
  /**
   * Runs when the object is garbage-collected and hands its handle to AppletCalls.callFinalize.
   */
  protected void finalize()
  {
    AppletCalls.callFinalize(this.handle, this.wrapper.browserId);
  }
}
