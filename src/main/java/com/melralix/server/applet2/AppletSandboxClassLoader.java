/*
 * Extends the JDK applet class loader for one hosted applet. It adds archive jars, exposes the
 * base loader's thread group through a reflected method, and wraps itself in a
 * SandboxLoaderContext for the worker.
 */
package com.melralix.server.applet2;

import com.melralix.server.util.reflect.Reflector;
import com.melralix.server.util.reflect.MethodWrapper;

import java.io.IOException;
import java.net.URL;

import sun.applet.AppletClassLoader;

class AppletSandboxClassLoader
  extends AppletClassLoader
{
  // The thread group accessor of the base loader is reached through reflection
  private final MethodWrapper threadGroupMethod = new Reflector().invokeDeclaredMethod(AppletSandboxClassLoader.loaderClass == null ? (AppletSandboxClassLoader.loaderClass = lookupClass(decode(""))) : AppletSandboxClassLoader.loaderClass, decode(""), new Object[0]);
  /**
   * Cached result of lookupClass, filled the first time an instance's method-wrapper field is
   * initialized and reused by later instances.
   */
  static Class loaderClass;
  
  public AppletSandboxClassLoader(URL codeBase)
  {
    super(codeBase);
    // The reflected method is made accessible here, before getThreadGroup can invoke it.
    this.threadGroupMethod.setAccessible(true);
  }
  
  public ThreadGroup getThreadGroup()
  {
    return (ThreadGroup)this.threadGroupMethod.invoke(this, null);
  }
  
  public void addJars(String[] jars)
  {
    // Jars are added in order; an IOException is rethrown unchecked and leaves the earlier jars
    // added. With flowFlag non-zero, only the first jar is added.
    try
    {
      for (int i = 0;; i++)
      {
        if (i >= jars.length) {
          break;
        }
        super.addJar(jars[i]);
        if (AppletThreadFactory.flowFlag != 0) {
          break;
        }
      }
    }
    catch (IOException e)
    {
      throw new RuntimeException(e);
    }
  }
  
  public ClassLoaderContext createContext()
  {
    return new SandboxLoaderContext(this);
  }
  
  /**
   * Empty hook; calling it forces this class to load and initialize.
   */
  public static void initialize() {}
  
  static Class lookupClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      // A missing class surfaces as NoClassDefFoundError, with the original exception kept as its
      // cause.
      throw ((NoClassDefFoundError)new NoClassDefFoundError().initCause(e));
    }
  }
  
  static void releaseLoader(AppletSandboxClassLoader loader)
  {
    loader.release();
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
        k = 69;
        break;
      case 1: 
        k = 74;
        break;
      case 2: 
        k = 100;
        break;
      case 3: 
        k = 88;
        break;
      default: 
        k = 19;
      }
      chars[i] = ((char)(c ^ k));
    }
    return new String(chars);
  }
}
