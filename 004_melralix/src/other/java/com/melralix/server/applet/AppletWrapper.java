package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.ShowDocumentRequest;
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
   private boolean running;
   private JVMTagInfo jvmTagInfo;
   private PluginTagInfo pluginTagInfo;
   private Panel appletPanel = null;
   private final IAppletLoadingPanel loadingPanel;
   private AppletBase appletContext = null;
   private static final HashSet activeContexts = new HashSet();
   private static final HashMap appletsByContext = new HashMap();
   private static IAppletLoadingPanelFactory loadingPanelFactory = new LoadingPanelFactory();
   private static PrintStream logStream = null;
   private static final boolean loggingEnabled = false;
   private static CustomStreamHandlerFactory streamHandlerFactory = null;
   private static Class appletClass = AppletWrapper.baseClass == null?(AppletWrapper.baseClass = loadClassByName(xorDecode("")))
         :AppletWrapper.baseClass;
   private URL baseUrl;
   private AppletHolder appletHolder = null;
   MozillaBrowserCanvas browserCanvas = null;
   Applet applet = null;
   private AppletLoader classLoader = null;
   private boolean initialized = false;
   private boolean loaded = false;
   private AppContext appContext;
   AppletRunnerThread appletThread;
   private final Object startLock = new Object();
   private static int threadCounter = 0;
   private int threadNumber;
   private final Vector archiveNames = new Vector();
   private final Object waitLock = new Object();
   private boolean resolved;
   private Panel holderPanel = null;
   private int appletWidth;
   private int appletHeight;
   static Class baseClass;
   public static boolean debugMode = false;

   public static boolean isDebug() {
      return false;
   }

   static void log(String message) {
      if(isDebug()) {
         if(logStream == null) {
            File logFile = new File(xorDecode(""));

            try {
               FileOutputStream stream = new FileOutputStream(logFile);
               logStream = new PrintStream(stream);
            } catch (Exception ignored) {
               ;
            }
         }

         if(logStream != null) {
            logStream.println(message);
         }
      }

   }

   static void logError(Throwable error) {
      if(isDebug()) {
         if(logStream == null) {
            File logFile = new File(xorDecode(""));

            try {
               FileOutputStream stream = new FileOutputStream(logFile);
               logStream = new PrintStream(stream);
            } catch (Exception ignored) {
               ;
            }
         }

         if(logStream != null) {
            error.printStackTrace(logStream);
         }
      }

   }

   public static boolean isRegistered(AppContext context) {
      return activeContexts.contains(context);
   }

   public int getAppletId() {
      return this.appletId;
   }

   public static void setLoadingPanelFactory(IAppletLoadingPanelFactory factory) {
      loadingPanelFactory = factory;
   }

   public static void setAppletClass(Class factoryClass) {
      if((baseClass == null?(baseClass = loadClassByName(xorDecode("")))
            :baseClass).isAssignableFrom(factoryClass)) {
         appletClass = factoryClass;
         installStreamHandler();
      }
   }

   private static void installStreamHandler() {
      if(streamHandlerFactory == null) {
         try {
            streamHandlerFactory = (CustomStreamHandlerFactory)appletClass.newInstance();
         } catch (Exception e) {
            streamHandlerFactory = new CustomStreamHandlerFactory();
         }

         if(streamHandlerFactory != null) {
            try {
               URL.setURLStreamHandlerFactory(streamHandlerFactory);
            } catch (Error alreadySet) {
               ;
            }
         }

      }
   }

   boolean isLoaded() {
      return this.loaded;
   }

   public Thread getAppletThread() {
      return this.appletThread;
   }

   AppletWrapper(int id) {
      boolean flag = debugMode;
      log(new StringBuffer().append(xorDecode("")).append(id).append(xorDecode("")).toString());
      if(streamHandlerFactory == null) {
         installStreamHandler();
      }

      this.resolved = false;
      this.appletId = id;
      this.running = false;
      this.loadingPanel = loadingPanelFactory.createNewAppletLoadingPanel();
      if(MozillaBrowserCanvas.flowFlag != 0) {
         debugMode = !flag;
      }

   }

   void load(JVMTagInfo jvmInfo, PluginTagInfo pluginInfo) {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());

      try {
         String documentUrl = pluginInfo.getName();
         this.baseUrl = new URL(documentUrl);
         this.baseUrl = new URL(this.baseUrl, "");
         String codebase = jvmInfo.getCodebase();
         if(codebase == null) {
            codebase = pluginInfo.getCodebase();
         }

         // Resolve the codebase against the document URL
         resolve: {
            if(codebase != null) {
               if(codebase.indexOf("") != -1) {
                  this.baseUrl = new URL(codebase);
                  break resolve;
               }

               if(codebase.startsWith("")) {
                  this.baseUrl = new URL(this.baseUrl.getProtocol(), this.baseUrl.getHost(),
                        this.baseUrl.getPort(), codebase);
                  break resolve;
               }

               String path = this.baseUrl.getPath();
               if(path.endsWith("") && codebase.startsWith("")) {
                  path = path.substring(0, path.length() - 1);
               }

               this.baseUrl = new URL(this.baseUrl.getProtocol(), this.baseUrl.getHost(),
                     this.baseUrl.getPort(), new StringBuffer().append(path).append(codebase).toString());
            }
         }

         String baseUrlText = this.baseUrl.toString();
         if(!baseUrlText.endsWith("")) {
            baseUrlText = baseUrlText.concat("");
            this.baseUrl = new URL(baseUrlText);
         }

         ++threadCounter;
         this.threadNumber = threadCounter;
         log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).append(baseUrlText).toString());
         Thread loaderThread = new AppletLoaderThread(this, new ExceptionThreadGroup(
               new StringBuffer().append(xorDecode("")).append(threadCounter).toString()), xorDecode(""));

         try {
            synchronized(this.startLock) {
               loaderThread.start();
               this.startLock.wait();
            }
         } catch (InterruptedException ignored) {
            ;
         }

         log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
      } catch (MalformedURLException e) {
         log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
         logError(e);
      }

   }

   void setup(JVMTagInfo jvmInfo, PluginTagInfo pluginInfo, MozillaBrowserCanvas canvas, String cookie) {
      boolean flag = debugMode;
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
      this.jvmTagInfo = jvmInfo;
      this.pluginTagInfo = pluginInfo;
      this.browserCanvas = canvas;
      this.loadingPanel.setAppletName(this.getAppletClassName());

      try {
         streamHandlerFactory.setCookieForDomain(this.baseUrl.getHost(), cookie);
         this.classLoader.setActive(true);
         String archives = this.jvmTagInfo.getArchive();
         if(archives != null) {
            int index = 0;
            int start = 0;

            // Split the comma-separated archive list
            while(index < archives.length()) {
               if(archives.charAt(index) == ',') {
                  String name = archives.substring(start, index);
                  if(name.length() > 0) {
                     this.archiveNames.add(name);
                  }
                  start = index + 1;
               }

               ++index;
            }

            String last = archives.substring(start, index);
            if(last.length() > 0) {
               this.archiveNames.add(last);
            }
         }

         String archiveParam = this.pluginTagInfo.getParameter(xorDecode(""));
         if(archiveParam == null) {
            archiveParam = this.pluginTagInfo.getParameter(xorDecode(""));
         }

         if(archiveParam != null) {
            int index = 0;
            int start = 0;

            while(index < archiveParam.length()) {
               if(archiveParam.charAt(index) == ',') {
                  String name = archiveParam.substring(start, index);
                  if(name.length() > 0) {
                     this.archiveNames.add(name);
                  }
                  start = index + 1;
               }

               ++index;
            }

            String last = archiveParam.substring(start, index);
            if(last.length() > 0) {
               this.archiveNames.add(last);
            }
         }

         Thread loaderThread = new Thread(new LoaderRunnable(this),
               new StringBuffer().append(xorDecode("")).append(this.threadNumber).toString());
         loaderThread.setDaemon(true);
         if(this.archiveNames.size() > 0) {
            loaderThread.start();
            if(flag) {
               this.classLoader.setActive(false);
               this.instantiateApplet();
            }
         } else {
            this.classLoader.setActive(false);
            this.instantiateApplet();
         }

         log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
      } catch (Exception e) {
         log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
         logError(e);
      }

   }

   void scheduleEvent(PluginRequest request, PluginPortPointer pointer) {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
      SwingUtilities.invokeLater(new LayoutRunnable(this, request.getWidth(), request.getHeight(), pointer));
   }

   String getAppletClassName() {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
      String className = this.jvmTagInfo.getCode();
      if(className == null) {
         String param = this.pluginTagInfo.getParameter(xorDecode(""));
         if(param != null && param.startsWith(xorDecode(""))) {
            className = param.substring(5);
         }

         if(className == null) {
            className = this.pluginTagInfo.getParameter(xorDecode(""));
         }
      }

      int suffixIndex = className.indexOf(xorDecode(""));
      if(suffixIndex != -1) {
         className = className.substring(0, suffixIndex);
      }

      if(className.indexOf("") != -1) {
         className = className.replace('/', '.');
      }

      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).append(className).toString());
      return className;
   }

   private void instantiateApplet() {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
      if(this.applet == null && this.classLoader != null && !this.classLoader.getActive()) {
         String className = this.getAppletClassName();

         try {
            Object instance = this.classLoader.loadClass(className).newInstance();
            if(instance instanceof JApplet) {
               this.applet = (JApplet)instance;
            } else if(instance instanceof Applet) {
               this.applet = (Applet)instance;
            }

            if(this.applet != null) {
               this.applet.setStub(this);
            }
         } catch (Exception e) {
            log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
            logError(e);
         }

         this.loaded = true;
         synchronized(this.getTreeLock()) {
            this.getTreeLock().notify();
         }
      }

   }

   private void initApplet() {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
      if(this.applet != null && !this.initialized) {
         this.applet.init();
         this.initialized = true;
         log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
      }

   }

   void startApplet() {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
      if(this.applet == null) {
         this.instantiateApplet();
         if(!debugMode) {
            return;
         }
      }

      if(this.applet != null && this.initialized && !this.running) {
         this.running = true;
         this.applet.start();
         log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
      }

   }

   void stopApplet() {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());

      try {
         this.applet.stop();
         this.appletPanel.removeAll();
         log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
      } catch (Throwable e) {
         log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
         logError(e);
      }

      this.running = false;
   }

   void destroyApplet() {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
      if(this.applet != null) {
         this.applet.destroy();
      }

      activeContexts.remove(this.appContext);
   }

   public void appletResize(int width, int height) {
   }

   public AppletContext getAppletContext() {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
      if(this.appletContext == null) {
         try {
            Class contextClass = Class.forName(xorDecode(""));
            if(contextClass != null) {
               Constructor[] constructors = contextClass.getConstructors();
               if(constructors.length > 0 && constructors[0] != null) {
                  Object[] args = new Object[1];
                  args[0] = this;
                  this.appletContext = (AppletBase)constructors[0].newInstance(args);
               }
            }
         } catch (Throwable ignored) {
            ;
         }

         if(this.appletContext == null) {
            this.appletContext = new AppletBase(this);
         }
      }

      return this.appletContext;
   }

   public URL getCodeBase() {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).append(this.baseUrl).toString());
      return this.baseUrl;
   }

   public URL getDocumentBase() {
      URL documentBase = null;

      try {
         if(this.pluginTagInfo != null) {
            documentBase = new URL(this.pluginTagInfo.getName());
         }
      } catch (MalformedURLException ignored) {
         ;
      }

      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).append(documentBase).toString());
      return documentBase;
   }

   public String getParameter(String name) {
      String value = null;
      if(this.pluginTagInfo != null) {
         value = this.pluginTagInfo.getParameter(name);
      }

      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).append(name).append(xorDecode("")).append(value).toString());
      return value;
   }

   public boolean isActive() {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).append(this.running).toString());
      return this.running;
   }

   public Applet getApplet(String name) {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).append(name).append("").toString());
      return null;
   }

   public Enumeration getApplets() {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
      return null;
   }

   public AudioClip getAudioClip(URL url) {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).append(url).append("").toString());
      return Applet.newAudioClip(url);
   }

   public Image getImage(URL url) {
      Image image = Toolkit.getDefaultToolkit().getImage(url);
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).append(url).append(xorDecode("")).append(image).toString());
      return image;
   }

   public InputStream getStream(String key) {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).append(key).append("").toString());
      return null;
   }

   public Iterator getStreamKeys() {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).toString());
      return null;
   }

   public void setStream(String key, InputStream stream) throws IOException {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).append(key).append("").append(stream).append("").toString());
   }

   public void showDocument(URL url, String target) {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).append(url).append("").append(target).append("").toString());
      StringBuffer targetName = new StringBuffer();

      // Replace every character that is not a letter, digit or underscore with an underscore
      int index = 0;
      while(index < target.length()) {
         char ch = target.charAt(index);
         if(Character.isLetterOrDigit(ch) || ch == '_') {
            targetName.append(ch);
         } else {
            targetName.append('_');
         }

         ++index;
      }

      if(this.browserCanvas != null) {
         ShowDocumentRequest request = new ShowDocumentRequest(this.browserCanvas, this.appletId, url.toString(),
               targetName.toString());
         this.browserCanvas.postRequest(request);
      }

   }

   public void showDocument(URL url) {
      this.showDocument(url, xorDecode(""));
   }

   public void showStatus(String status) {
      log(new StringBuffer().append(xorDecode("")).append(this.appletId).append(xorDecode("")).append(status).append("").toString());
   }

   static Class loadClassByName(String className) {
      try {
         try {
            return Class.forName(className);
         } catch (ClassNotFoundException e) {
            NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(e);
            throw error;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   static AppletLoader setClassLoader(AppletWrapper wrapper, AppletLoader loader) {
      return wrapper.classLoader = loader;
   }

   static URL getBaseUrl(AppletWrapper wrapper) {
      return wrapper.baseUrl;
   }

   static AppletLoader getClassLoader(AppletWrapper wrapper) {
      return wrapper.classLoader;
   }

   static AppContext setAppContext(AppletWrapper wrapper, AppContext context) {
      return wrapper.appContext = context;
   }

   static AppContext getAppContext(AppletWrapper wrapper) {
      return wrapper.appContext;
   }

   static HashSet getActiveContexts() {
      return activeContexts;
   }

   static HashMap getAppletsByContext() {
      return appletsByContext;
   }

   static int getThreadCounter() {
      return threadCounter;
   }

   static Object getStartLock(AppletWrapper wrapper) {
      return wrapper.startLock;
   }

   static Vector getArchiveNames(AppletWrapper wrapper) {
      return wrapper.archiveNames;
   }

   static Object getWaitLock(AppletWrapper wrapper) {
      return wrapper.waitLock;
   }

   static boolean isResolved(AppletWrapper wrapper) {
      return wrapper.resolved;
   }

   static void runInstantiateApplet(AppletWrapper wrapper) {
      wrapper.instantiateApplet();
   }

   static int getAppletWidth(AppletWrapper wrapper) {
      return wrapper.appletWidth;
   }

   static int getAppletHeight(AppletWrapper wrapper) {
      return wrapper.appletHeight;
   }

   static int setAppletWidth(AppletWrapper wrapper, int width) {
      return wrapper.appletWidth = width;
   }

   static int setAppletHeight(AppletWrapper wrapper, int height) {
      return wrapper.appletHeight = height;
   }

   static AppletHolder setAppletHolder(AppletWrapper wrapper, AppletHolder holder) {
      return wrapper.appletHolder = holder;
   }

   static Panel setAppletPanel(AppletWrapper wrapper, Panel panel) {
      return wrapper.appletPanel = panel;
   }

   static AppletHolder getAppletHolder(AppletWrapper wrapper) {
      return wrapper.appletHolder;
   }

   static Panel getAppletPanel(AppletWrapper wrapper) {
      return wrapper.appletPanel;
   }

   static Panel setHolderPanel(AppletWrapper wrapper, Panel panel) {
      return wrapper.holderPanel = panel;
   }

   static Panel getHolderPanel(AppletWrapper wrapper) {
      return wrapper.holderPanel;
   }

   static IAppletLoadingPanel getLoadingPanel(AppletWrapper wrapper) {
      return wrapper.loadingPanel;
   }

   static void runInitApplet(AppletWrapper wrapper) {
      wrapper.initApplet();
   }

   static boolean setResolved(AppletWrapper wrapper, boolean value) {
      return wrapper.resolved = value;
   }

   // Decodes a string XORed with a repeating five-value key
   private static String xorDecode(String encoded) {
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int index = 0; index < length; ++index) {
         char ch = chars[index];
         int key;
         switch (index % 5) {
         case 0:
            key = 18;
            break;
         case 1:
            key = 70;
            break;
         case 2:
            key = 94;
            break;
         case 3:
            key = 119;
            break;
         default:
            key = 36;
         }

         chars[index] = (char)(ch ^ key);
      }

      return new String(chars);
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
