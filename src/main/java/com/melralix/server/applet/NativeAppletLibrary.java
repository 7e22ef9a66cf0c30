/*
 * Static entry points that create AppletWrapper and tag-info objects and turn applet lifecycle
 * requests into messages posted to the wrapper's AppletMessageQueue. start, setWindow and setPeer
 * return as soon as the message is posted. stop blocks until the tree lock is notified, and
 * destroy blocks until the queue thread ends. setParameters acts directly on the caller's thread.
 */
package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;

import java.applet.Applet;
import java.security.Policy;

import sun.applet.AppletSecurity;

public class NativeAppletLibrary
{
  static int appletMode = 0;
  
  /**
   * Mode 1 installs the plugin policy and a security manager; any other mode is only recorded.
   */
  public static void setAppletMode(int mode)
  {
    appletMode = mode;
    switch (mode)
    {
    case 1: 
      installSecurityManager();
    }
  }
  
  static void installSecurityManager()
  {
    // The policy is replaced on every call, but an AppletSecurity manager is installed only if
    // none is present, so an existing manager is kept.
    Policy.setPolicy(new PluginPolicy());
    if (System.getSecurityManager() == null) {
      System.setSecurityManager(new AppletSecurity());
    }
  }
  
  public static final AppletWrapper createAppletWrapper(int browserId)
  {
    if (System.getSecurityManager() == null) {}
    AppletWrapper appletWrapper = new AppletWrapper(browserId);
    return appletWrapper;
  }
  
  public static final Applet getAppletFromWrapper(AppletWrapper wrapper)
  {
    Object dummy = null;
    Applet applet = wrapper.applet;
    return applet;
  }
  
  public static final boolean isAppletCreated(AppletWrapper wrapper)
  {
    return wrapper.isAppletCreated();
  }
  
  public static final JVMTagInfo createTagInfo(String codeBase, String code, String archive, String userAgent, boolean forceAwt)
  {
    JVMTagInfo tagInfo = new JVMTagInfo(codeBase, code, archive, userAgent, forceAwt);
    return tagInfo;
  }
  
  public static final PluginTagInfo createPluginTagInfo(int instance, String type, String documentBase)
  {
    PluginTagInfo tagInfo = new PluginTagInfo(instance, type, documentBase);
    return tagInfo;
  }
  
  public static final void destroy(AppletWrapper wrapper)
  {
    CreateMessageAppletDestroy appletMessage = new CreateMessageAppletDestroy(wrapper);
    wrapper.messageQueue.sendMessage(appletMessage);
    try
    {
      // Blocks until the queue thread ends, and only then disposes its AppContext and clears the
      // reference. If join throws, both steps are skipped silently.
      wrapper.messageQueue.join();
      wrapper.messageQueue.getAppContext().dispose();
      // After this, no call that goes through messageQueue may be made on the wrapper.
      wrapper.messageQueue = null;
    }
    catch (Throwable localThrowable) {}
  }
  
  public static final void stop(AppletWrapper wrapper)
  {
    try
    {
      // The message is sent while the tree lock is held, so a notifying thread must first take the
      // lock. It can only do that once wait below releases it, so the notify cannot come before
      // the wait.
      synchronized (wrapper.getTreeLock())
      {
        CreateMessageAppletStop appletMessage = new CreateMessageAppletStop(wrapper);
        wrapper.messageQueue.sendMessage(appletMessage);
        // Returns only after another thread notifies on the tree lock; any exception, including
        // interruption, ends the call silently.
        wrapper.getTreeLock().wait();
      }
    }
    catch (Exception localException) {}
  }
  
  public static final void start(AppletWrapper wrapper)
  {
    CreateMessageAppletStart appletMessage = new CreateMessageAppletStart(wrapper);
    wrapper.messageQueue.sendMessage(appletMessage);
  }
  
  public static final void setWindow(AppletWrapper wrapper, int x, int y, int width, int height, int clipx, int clipy, int clipwidth, int clipheight, long ptr)
  {
    CreateMessageSetWindow appletMessage = new CreateMessageSetWindow(wrapper, x, y, width, height, clipx, clipy, clipwidth, clipheight, ptr);
    wrapper.messageQueue.sendMessage(appletMessage);
  }
  
  public static final void setPeer(AppletWrapper wrapper, JVMTagInfo tagInfo, PluginTagInfo pluginTagInfo)
  {
    CreateMessageSetPeer appletMessage = new CreateMessageSetPeer(wrapper, tagInfo, pluginTagInfo);
    wrapper.messageQueue.sendMessage(appletMessage);
  }
  
  public static final void setPeer(AppletWrapper wrapper, JVMTagInfo jvmTagInfo, PluginTagInfo pluginTagInfo, MozillaBrowserCanvas mozillaCanvas, String userAgent)
  {
    // Unlike the three-argument overload, this one ignores a null wrapper.
    if (wrapper != null)
    {
      CreateMessageSetPeer appletMessage = new CreateMessageSetPeer(wrapper, jvmTagInfo, pluginTagInfo, mozillaCanvas, userAgent);
      wrapper.messageQueue.sendMessage(appletMessage);
    }
  }
  
  public static final void setParameters(PluginTagInfo pluginTagInfo, int nparams, String[] names, String[] values)
  {
    pluginTagInfo.putParameters(nparams, names, values);
  }
}
