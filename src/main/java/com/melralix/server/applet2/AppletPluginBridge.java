/*
 * Connects one applet in the browser to its runtime. create builds a sandbox class loader from the
 * descriptor's document URL and archives, a thread factory bound to that loader's thread group, a
 * script bridge, a stub factory and an AppletWorker. start activates scripting and queues an
 * AppletStartTask with a container that routes components through the given port, while destroy
 * disposes scripting and then shuts down the worker.
 */
package com.melralix.server.applet2;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.PluginContext;
import com.melralix.server.applet2.js.ScriptEngineBridge;
import com.melralix.server.applet2.js.ScriptableObject;
import com.melralix.server.applet2.js.foreign.ForeignObjectFactory;
import com.melralix.server.util.Checks;

import java.net.URL;

class AppletPluginBridge
{
  private final AppletWorker worker;
  private final ScriptEngineBridge scriptBridge;
  
  private AppletPluginBridge(AppletWorker worker, ScriptEngineBridge scriptBridge)
  {
    Checks.checkNotNull(worker, decode(""));
    Checks.checkNotNull(scriptBridge, decode(""));
    this.worker = worker;
    this.scriptBridge = scriptBridge;
  }
  
  public void destroy()
  {
    this.scriptBridge.dispose();
    this.worker.shutdown();
  }
  
  public void start(AppletPluginPort port, AppletDimensions dimensions)
  {
    // Activation happens on the calling thread before the task is queued; the applet itself starts
    // later, when the worker runs the task.
    this.scriptBridge.activate();
    PortAppletContainer container = new PortAppletContainer(this, port);
    this.worker.enqueue(new AppletStartTask(this, container, dimensions));
  }
  
  public ScriptableObject getScriptableObject()
  {
    return this.scriptBridge.getScriptableObject();
  }
  
  public ForeignObjectFactory getForeignObjectFactory()
  {
    return this.scriptBridge.getForeignObjectFactory();
  }
  
  public static AppletPluginBridge create(AppletPointerHolder pointerHolder, AppletDescriptor descriptor, AppletPluginPort port)
  {
    int flag = AppletThreadFactory.flowFlag;
    URL documentUrl = descriptor.getDocumentUrl();
    AppletSandboxClassLoader loader = new AppletSandboxClassLoader(documentUrl);
    String[] archives = descriptor.getArchives();
    // All archive jars are added before the loader's thread group and context are handed to the
    // thread factory and worker.
    loader.addJars(archives);
    ThreadGroup group = loader.getThreadGroup();
    AppletThreadFactory threadFactory = new AppletThreadFactory(group, loader);
    PluginContext context = port.getContext();
    ScriptEngineBridge scriptBridge = ScriptEngineBridge.create(pointerHolder, threadFactory, context);
    AppletDocumentShower documentShower = new AppletDocumentShower(pointerHolder);
    // The stub factory gets the script bridge's JS context, so applets reach JavaScript through
    // the same bridge that start activates.
    AppletStubFactory stubFactory = new AppletStubFactory(descriptor, documentShower, scriptBridge.getJSContext());
    AppletRunnerFactory runnerFactory = new AppletRunnerFactory(loader, descriptor, stubFactory);
    AppletWorker worker = new AppletWorker(threadFactory, runnerFactory, loader.createContext());
    AppletPluginBridge bridge = new AppletPluginBridge(worker, scriptBridge);
    // When MozillaBrowserCanvas.debugMode is non-zero, the shared flowFlag is incremented, which
    // changes every loop elsewhere that checks it.
    if (MozillaBrowserCanvas.debugMode != 0) {
      flag++;
      AppletThreadFactory.flowFlag = flag;
    }
    return bridge;
  }
  
  /**
   * Static accessor for code in this package that needs the private script bridge.
   */
  static ScriptEngineBridge getScriptBridge(AppletPluginBridge bridge)
  {
    return bridge.scriptBridge;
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
        k = 47;
        break;
      case 1: 
        k = 10;
        break;
      case 2: 
        k = 35;
        break;
      case 3: 
        k = 115;
        break;
      default: 
        k = 14;
      }
      chars[i] = ((char)(c ^ k));
    }
    return new String(chars);
  }
}
