package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.DocumentShowEvent;
import com.melralix.server.pointer.PluginPortPointer;
import com.melralix.swing.applet.CustomStreamHandlerFactory;
import com.melralix.swing.applet.IAppletLoadingPanel;
import com.melralix.swing.applet.IAppletLoadingPanelFactory;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import sun.awt.AppContext;

public class AppletWrapper extends Panel implements AppletStub, AppletContext {

   final int appletId;
   private boolean started;
   private JVMTagInfo jvmTagInfo;
   private PluginTagInfo pluginTagInfo;
   private Panel appletPanel = null;
   private final IAppletLoadingPanel loadingPanel;
   private WrapperAppletContext appletContext = null;
   private final static HashSet activeContexts = new HashSet();
   private final static HashMap appletMap = new HashMap();
   private static IAppletLoadingPanelFactory loadingPanelFactory = new DefaultLoadingPanelFactory();
    private static java.io.PrintStream logStream = null;
   private static final boolean loggingEnabled = false;
    private static CustomStreamHandlerFactory streamHandlerFactory = null;


    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }
   static void logMessage(String string) {
   if(isLoggingEnabled()) {
    if(logStream == null) {
     File temp = new File(decodeString(""));
         try {
          FileOutputStream fos = new FileOutputStream(temp);
          logStream = new java.io.PrintStream(fos);
         } catch (Exception ex) {
         }
    }
    if(logStream != null) {
    logStream.println(string);
    }
   }
  }

    static void logThrowable(Throwable t) {
    if(isLoggingEnabled()) {
     if(logStream == null) {
      File temp = new File(decodeString(""));
          try {
           FileOutputStream fos = new FileOutputStream(temp);
           logStream = new java.io.PrintStream(fos);
          } catch (Exception ex) {
          }
     }
     if(logStream != null) {
      t.printStackTrace(logStream);
     }
    }
  }


   public static boolean isContextActive(AppContext context) {
    return activeContexts.contains(context);
   }

   public int getAppletId() {
    return appletId;
   }

   private static Class appletClass = AppletWrapper.contextClass == null
           ? (AppletWrapper.contextClass = forName(decodeString("")))
           : AppletWrapper.contextClass;
   private URL codeBase;
    private PortResolver contentHandler = null;
   MozillaBrowserCanvas browserCanvas = null;
   Applet applet = null;
   private WrapperClassLoader classLoader = null;
   private boolean initialized = false;
   private boolean loaded = false;
   private AppContext appContext;
   AppContextThread appletThread;
   private final Object threadLock = new Object();
   private static int instanceCount = 0;
   private int threadNumber;
   private final Vector archives = new Vector();
   private final Object archiveLock = new Object();
   private boolean ready;

 static Class contextClass;

 public static void setLoadingPanelFactory(IAppletLoadingPanelFactory factory) {
  loadingPanelFactory = factory;
 }

   public static void setAppletClass(Class clazz) {
        Class superClass = contextClass == null ? (contextClass = forName(decodeString(""))) :
            contextClass;
        if(superClass.isAssignableFrom(clazz)) {
            appletClass = clazz;
            installStreamHandlerFactory();
        }
    }

    private static void installStreamHandlerFactory() {
        if(streamHandlerFactory == null) {
            try {
                streamHandlerFactory = (CustomStreamHandlerFactory)appletClass.newInstance();
            } catch(Exception ex) {
                streamHandlerFactory = new CustomStreamHandlerFactory();
            } if(streamHandlerFactory != null) {
                try {
                    URL.setURLStreamHandlerFactory(streamHandlerFactory);
                } catch(Error err) {
                }
            }
        }
    }

    boolean isAppletLoaded() {
    return loaded;
   }

   public Thread getAppletThread() {
    return appletThread;
   }


    AppletWrapper(int id) {
        super();
        boolean trace = traceEnabled;
        logMessage(decodeString("") + id + decodeString(""));
        if(streamHandlerFactory == null)
            installStreamHandlerFactory();
        ready = false;
        appletId = id;
        started = false;
        loadingPanel = loadingPanelFactory.createNewAppletLoadingPanel();
        if(MozillaBrowserCanvas.findDialogOpen)
            traceEnabled = !trace;
    }


    void startLoading(JVMTagInfo jTagInfo, PluginTagInfo pTagInfo) {
        logMessage(decodeString("") + appletId + decodeString(""));
     try {
      String codeBaseStr = pTagInfo.getName();
      codeBase = new URL(codeBaseStr);
      codeBase = new URL(codeBase, "");
      String codePath = jTagInfo.getCodeBase();
      if(codePath == null)
       codePath = pTagInfo.getSourceValue();
      resolve:
      if(codePath != null) {
       int idx = codePath.indexOf("");
       if(idx != -1) {
        codeBase = new URL(codePath);
        break resolve;
       }
       if(codePath.startsWith("")) {
         codeBase = new URL(codeBase.getProtocol(), codeBase.getHost(), codeBase.getPort(), codePath);
         break resolve;
       }
       String oldPath = codeBase.getPath();
       if(oldPath.endsWith("") && codePath.startsWith(""))
        oldPath = oldPath.substring(0, oldPath.length() - 1);
       codeBase = new URL(codeBase.getProtocol(), codeBase.getHost(), codeBase.getPort(), oldPath + codePath);
      }
      String tmp = codeBase.toString();
      if(!tmp.endsWith("")) {
       tmp = tmp.concat("");
       codeBase = new URL(tmp);
      }

      instanceCount++;
      threadNumber = instanceCount;

      logMessage(decodeString("") + appletId + decodeString("") + tmp);

      Thread newThread = new AppletInitThread(this,
                                  new NamedTask(decodeString("") + instanceCount),
                                  decodeString(""));
      try {
          synchronized(threadLock) {
              newThread.start();
              threadLock.wait();
          }
      } catch(InterruptedException ie) {
      }
       logMessage(decodeString("") + appletId + decodeString(""));
      } catch(MalformedURLException mue) {
       logMessage(decodeString("") + appletId + decodeString(""));
       logThrowable(mue);
      }

    }


    void attachToBrowser(JVMTagInfo jTagInfo, PluginTagInfo pTagInfo,
             MozillaBrowserCanvas bCanvas, String cookie) {
        boolean trace = traceEnabled;
        logMessage(decodeString("") + appletId + decodeString(""));
     jvmTagInfo = jTagInfo;
     pluginTagInfo = pTagInfo;
     browserCanvas = bCanvas;

      loadingPanel.setAppletName(getAppletClassName());

     try {
         streamHandlerFactory.setCookieForDomain(codeBase.getHost(), cookie);
      classLoader.setInitialized(true);
      String archiveTag = jvmTagInfo.getArchive();
      int start = 0;
      int x = 0;
      if(archiveTag != null)
      {
       while(x < archiveTag.length())
       {
        if(archiveTag.charAt(x) == ',')
        {
         String arc = archiveTag.substring(start, x);
         if(arc.length() > 0)
          archives.add(arc);
         start = x + 1;
        }
        x++;
       }
       String arc = archiveTag.substring(start, x);
       if(arc.length() > 0)
        archives.add(arc);
      }
      String archiveAtt = pluginTagInfo.getAttribute(decodeString(""));
      if(archiveAtt == null)
       archiveAtt = pluginTagInfo.getAttribute(decodeString(""));
      if(archiveAtt != null)
      {
       start = 0;
       x = 0;
       while(x < archiveAtt.length())
       {
        if(archiveAtt.charAt(x) == ',')
        {
         String arc = archiveAtt.substring(start, x);
         if(arc.length() > 0)
          archives.add(arc);
         start = x + 1;
        }
        x++;
       }
       String arc = archiveAtt.substring(start, x);
       if(arc.length() > 0)
        archives.add(arc);
      }

      DaemonAppletRunner appletRunner = new DaemonAppletRunner(this);
      Thread runnerThread = new Thread(appletRunner, decodeString("") + threadNumber);
      runnerThread.setDaemon(true);
      if(archives.size() > 0)
      {
       runnerThread.start();
       if(trace)
       {
        classLoader.setInitialized(false);
        loadApplet();
       }
      }
      else
      {
       classLoader.setInitialized(false);
       loadApplet();
      }
     logMessage(decodeString("") + appletId + decodeString(""));
     } catch(Exception ex) {
      logMessage(decodeString("") + appletId + decodeString(""));
      logThrowable(ex);
     }
    }


    void postEvent(PendingAppletEvent pEvent, PluginPortPointer pPointer) {
        logMessage(decodeString("") + appletId + decodeString(""));
     SwingUtilities.invokeLater(new AppletLayoutTask(this,
                                                  pEvent.getWidth(), pEvent.getHeight(),
                                                  pPointer));
    }


    /**
     *  Gets the appletClassName attribute of the AppletWrapper object
     *
     *@return  The appletClassName value
     */

    String getAppletClassName() {
        logMessage(decodeString("") + appletId + decodeString(""));
     String className = jvmTagInfo.getCode();

     if(className == null) {
      String code = pluginTagInfo.getAttribute(decodeString(""));
      if((code != null) && (code.startsWith(decodeString(""))))
       className = code.substring(5);

        if(className == null) {
            className = pluginTagInfo.getAttribute(decodeString(""));
        }
     }

     int x = className.indexOf(decodeString(""));

     if(x != -1)
      className = className.substring(0, x);

     if(className.indexOf("") != -1) {
      className = className.replace('/', '.');
     }

        logMessage(decodeString("") + appletId + decodeString("") + className);
     return className;
    }


   private void loadApplet() {
    logMessage(decodeString("") + appletId + decodeString(""));
      if((applet != null) || (classLoader == null) ||
             classLoader.isInitialized()) {
       return;
      }
      String className = getAppletClassName();
      try {
       Object loadedClass = classLoader.loadClass(className).newInstance();
       if(loadedClass instanceof JApplet || loadedClass instanceof Applet) {
        applet = (Applet) loadedClass;
        if(applet != null)
         applet.setStub(this);
       }
      } catch(Exception ex) {
       logMessage(decodeString("") + appletId + decodeString(""));
       logThrowable(ex);
      } loaded = true;
        synchronized(this.getTreeLock()) {
            this.getTreeLock().notify();
        }
   }


   private void initApplet() {
    logMessage(decodeString("") + appletId + decodeString(""));
        if(applet != null && !initialized) {
            applet.init();
            initialized = true;
            logMessage(decodeString("") + appletId + decodeString(""));
        }
    }


   void startApplet() {
    logMessage(decodeString("") + appletId + decodeString(""));
        if(applet == null) {
            loadApplet();
            if(!traceEnabled)
                return;
        }
        if(applet != null && initialized && !started) {
         started = true;
         applet.start();
            logMessage(decodeString("") + appletId + decodeString(""));
     }
    }


   void stopApplet() {
    logMessage(decodeString("") + appletId + decodeString(""));
     try {
      applet.stop();
      appletPanel.removeAll();
      logMessage(decodeString("") + appletId + decodeString(""));
     } catch(Throwable t) {
      logMessage(decodeString("") + appletId + decodeString(""));
      logThrowable(t);
     }
     started = false;
    }


   void destroyApplet() {
    logMessage(decodeString("") + appletId + decodeString(""));
        if(applet != null)
            applet.destroy();
     activeContexts.remove(appContext);
    }

   public void appletResize(int width, int height) {
   }


    /**
     *  Gets the appletContext attribute of the AppletWrapper object
     *
     *@return  The appletContext value
     */

   public AppletContext getAppletContext() {
    logMessage(decodeString("") + appletId + decodeString(""));
     if(appletContext == null) {
         try {
             Class cls = Class.forName(decodeString(""));
             if(cls != null) {
                 Constructor[] constructors = cls.getConstructors();
                 if(constructors.length > 0 && constructors[0] != null) {
                     appletContext = (WrapperAppletContext)constructors[0].newInstance(new Object[] {this});
                 }
             }
         } catch(Throwable ex) {
         }
         if(appletContext == null) {
             appletContext = new WrapperAppletContext(this);
         }
     }
     return appletContext;
    }


    /**
     *  Gets the codeBase attribute of the AppletWrapper object
     *
     *@return  The codeBase value
     */

   public URL getCodeBase() {
    logMessage(decodeString("") + appletId + decodeString("") + codeBase);
     return codeBase;
    }


    /**
     *  Gets the documentBase attribute of the AppletWrapper object
     *
     *@return  The documentBase value
     */

   public URL getDocumentBase() {
     URL documentBase = null;
     try {
         if(pluginTagInfo != null)
             documentBase = new URL(pluginTagInfo.getName());
     } catch(MalformedURLException mue) {
     }
     logMessage(decodeString("") + appletId + decodeString("") + documentBase);
     return documentBase;
    }


    /**
     *  Gets the parameter attribute of the AppletWrapper object
     *
     *@return       The parameter value
     */

   public String getParameter(String name) {
     String ret = null;
        if(pluginTagInfo != null)
            ret = pluginTagInfo.getAttribute(name);
     logMessage(decodeString("") + appletId + decodeString("") + name + decodeString("") + ret);
     return ret;
    }


    /**
     *  Gets the active attribute of the AppletWrapper object
     *
     *@return  The active value
     */

   public boolean isActive() {
    logMessage(decodeString("") + appletId + decodeString("") + started);
     return started;
    }


    /**
     *  Gets the applet attribute of the AppletWrapper object
     *
     *@return       The applet value
     */

   public Applet getApplet(String name) {
    logMessage(decodeString("") + appletId + decodeString("") + name + "");
        // Do not support multiple applets/page
        return null;
    }


    /**
     *  Gets the applets attribute of the AppletWrapper object
     *
     *@return  The applets value
     */

   public Enumeration getApplets() {
    logMessage(decodeString("") + appletId + decodeString(""));
        return null;
    }


    /**
     *  Gets the audioClip attribute of the AppletWrapper object
     *
     *@return      The audioClip value
     */

   public AudioClip getAudioClip(URL url) {
    logMessage(decodeString("") + appletId + decodeString("") + url + "");
     return Applet.newAudioClip(url);
    }


    /**
     *  Gets the image attribute of the AppletWrapper object
     *
     *@return      The image value
     */

   public Image getImage(URL url) {
     Image image = Toolkit.getDefaultToolkit().getImage(url);
    logMessage(decodeString("") + appletId + decodeString("") + url + decodeString("") + image);
     return image;
    }


    /**
     *  Gets the stream attribute of the AppletWrapper object
     *
     *@return      The stream value
     */

   public InputStream getStream(String key) {
    logMessage(decodeString("") + appletId + decodeString("") + key + "");
        // Do not support InputStream key/values
        return null;
    }


    /**
     *  Gets the streamKeys attribute of the AppletWrapper object
     *
     *@return  The streamKeys value
     */

   public Iterator getStreamKeys() {
    logMessage(decodeString("") + appletId + decodeString(""));
        // Do not support InputStream key/values
        return null;
    }


   public void setStream(String key, InputStream stream) throws IOException {
    logMessage(decodeString("") + appletId + decodeString("") + key + "" + stream + "");
        // Do not support InputStream key/values
    }


   public void showDocument(URL url, String target) {
    logMessage(decodeString("") + appletId + decodeString("") + url + "" + target + "");
     StringBuffer tempTarget = new StringBuffer();
     for(int x = 0; x < target.length(); x++)
     {
      char c = target.charAt(x);
      if(Character.isLetterOrDigit(c) || c == '_') {
       tempTarget.append(c);
      } else {
       tempTarget.append('_');
      }
     }
        if(browserCanvas != null) {
         DocumentShowEvent showEvent = new DocumentShowEvent(browserCanvas, appletId, url.toString(), tempTarget.toString());
            browserCanvas.dispatchShowDocument(showEvent);
        }
    }


   public void showDocument(URL url) {
        showDocument(url, decodeString(""));
    }


   public void showStatus(String status) {
    logMessage(decodeString("") + appletId + decodeString("") + status + "");
    }


   static Class forName(String name) {
    try {
        return Class.forName(name);
    } catch(ClassNotFoundException cnfe) {
        NoClassDefFoundError error = new NoClassDefFoundError();
        error.initCause(cnfe);
        throw error;
    }
   }

    static WrapperClassLoader setClassLoader(AppletWrapper source, WrapperClassLoader loader) {
        return source.classLoader = loader;
    }

    static URL readCodeBase(AppletWrapper source) {
        return source.codeBase;
    }

    static WrapperClassLoader readClassLoader(AppletWrapper source) {
        return source.classLoader;
    }

    static AppContext setAppContext(AppletWrapper source, AppContext appContext) {
        return source.appContext = appContext;
    }

    static AppContext getAppContext(AppletWrapper source) {
        return source.appContext;
    }

    static HashSet getActiveContexts() {
        return activeContexts;
    }

    static HashMap getAppletMap() {
        return appletMap;
    }

    static int getInstanceCount() {
        return instanceCount;
    }

    static Object getThreadLock(AppletWrapper source) {
        return source.threadLock;
    }

    static Vector getArchives(AppletWrapper source) {
        return source.archives;
    }

    static Object getArchiveLock(AppletWrapper source) {
        return source.archiveLock;
    }

    static boolean isReady(AppletWrapper source) {
        return source.ready;
    }

    static void loadFor(AppletWrapper source) {
        source.loadApplet();
    }
    private int retries;
    private int maxRetries;
    private Panel loadingWrapper = null;

    static int getRetries(AppletWrapper source) {
        return source.retries;
    }

    static int getMaxRetries(AppletWrapper source) {
        return source.maxRetries;
    }

    static int setRetries(AppletWrapper source, int retries) {
        return source.retries = retries;
    }

    static int setMaxRetries(AppletWrapper source, int maxRetries) {
        return source.maxRetries = maxRetries;
    }

    static PortResolver setContentHandler(AppletWrapper source, PortResolver resolver) {
        return source.contentHandler = resolver;
    }

    static Panel setAppletPanel(AppletWrapper source, Panel panel) {
        return source.appletPanel = panel;
    }

    static PortResolver getContentHandler(AppletWrapper source) {
        return source.contentHandler;
    }

    static Panel getAppletPanel(AppletWrapper source) {
        return source.appletPanel;
    }

    static Panel setLoadingWrapper(AppletWrapper source, Panel wrapper) {
        return source.loadingWrapper = wrapper;
    }

    static Panel getLoadingWrapper(AppletWrapper source) {
        return source.loadingWrapper;
    }

    static IAppletLoadingPanel getLoadingPanel(AppletWrapper source) {
        return source.loadingPanel;
    }

    static void runInit(AppletWrapper wrapper) {
        wrapper.initApplet();
    }

    static boolean setReady(AppletWrapper wrapper, boolean ready) {
        return wrapper.ready = ready;
    }
    public static boolean traceEnabled;

    private static String decodeString(String encoded) {
        char chars[] = encoded.toCharArray();
        for(int x = 0, y = chars.length; x < y; x++) {
            char chr = chars[x];
            int mask = 0;
            switch(x % 5) {
            case 0:
                mask = 0xf;
                break;
            case 1:
                mask = 0x7f;
                break;
            case 2:
                mask = 0x3b;
                break;
            case 3:
                mask = 0x28;
                break;
            default:
                mask = 0x5;
                break;
            }

            int val = ((int)chr ^ mask);
            chars[x] = (char)val;
        }
        return new String(chars);
    }
}
