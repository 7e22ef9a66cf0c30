package com.melralix.server.applet;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.DoAppletShowDocument;
import com.melralix.server.pointer.PluginPortPointer;
import com.melralix.server.swing.SwingWindow;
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
    private JVMTagInfo jvmTagInfo;
    private PluginTagInfo pluginTagInfo;

    private Panel appletPanel = null;

    //Loading panel for displaying the message
    //Overriden by the user via a factory.
    private final IAppletLoadingPanel loadingPanel;

    private WrapperAppletContext appletContext = null;
    // ACC contexts
    private static final HashSet contexts = new HashSet();
    // applet instances
    private static final HashMap instances = new HashMap();
    private static IAppletLoadingPanelFactory loadingPanelFactory = new LoadingPanelFactory();

    private static PrintStream logStream = null;
    private static final boolean logEnabled = false;

    public static boolean isLogging() {
        if (logEnabled && (MozillaBrowserCanvas.debugMode != 0)) {
            return true;
        }
        return false;
    }

    private static CustomStreamHandlerFactory streamHandlerFactory = null;

    private static Class factoryClass = AppletWrapper.defaultClass == null
            ? (AppletWrapper.defaultClass = classForName(decryptString("")))
            : AppletWrapper.defaultClass;
    private boolean running;
    private URL codeBase;
    private SwingWindow swingWindow = null;
    MozillaBrowserCanvas browserCanvas = null;
    Applet applet = null;
    private AppletCodeLoader loader = null;
    private boolean initialized = false;
    private boolean loaded = false;
    private AppContext appContext;
    AppContextThread loaderThread;
    private final Object startLock = new Object();
    /*
     Static counters for Threads
     */
    private static int instanceCount = 0;
    private int threadNumber;    //copy of instanceCount
    /**
     * List of archives to load.
     */
    private final Vector archives = new Vector();
    private final Object archivesLock = new Object();
    static public int traceCount = 0;
    private boolean ready;

    public static boolean isRegistered(final AppContext context) {
        return contexts.contains(context);
    }

    public int getAppletId() {
        return appletId;
    }

    public static void setLoadingPanelFactory(IAppletLoadingPanelFactory loadingPanelFactory) {
        AppletWrapper.loadingPanelFactory = loadingPanelFactory;
    }

    public static void setFactoryClass(Class factoryClass) {
        Class baseClass = defaultClass == null
                ? (defaultClass = classForName(decryptString("")))
                : defaultClass;
        if (baseClass.isAssignableFrom(factoryClass)) {
            AppletWrapper.factoryClass = factoryClass;
            installStreamHandlerFactory();
        }
    }

    private static void installStreamHandlerFactory() {
        if (streamHandlerFactory == null) {
            try {
                streamHandlerFactory = (CustomStreamHandlerFactory) factoryClass.newInstance();
            } catch (Exception ex) {
                streamHandlerFactory = new CustomStreamHandlerFactory();
            }
            if (streamHandlerFactory != null) {
                try {
                    URL.setURLStreamHandlerFactory(streamHandlerFactory);
                } catch (Error e) {
                    // already set
                }
            }
        }
    }

    boolean isLoaded() {
        return loaded;
    }

    public Thread getLoaderThread() {
        return loaderThread;
    }

    private Panel panel = null;
    private int width, height;

    static void log(final String text) {
        if (isLogging()) {
            if (logStream == null) {
                final File log = new File(decryptString(""));
                try {
                    final FileOutputStream fos = new FileOutputStream(log);
                    logStream = new PrintStream(fos);
                } catch (Exception ex) {
                }
            }
            if (logStream != null) {
                logStream.println(text);
            }
        }
    }

    static void logError(Throwable ex) {
        if (isLogging()) {
            if (logStream == null) {
                final File log = new File(decryptString(""));
                try {
                    final FileOutputStream fos = new FileOutputStream(log);
                    logStream = new PrintStream(fos);
                } catch (Exception ex1) {
                }
            }
            if (logStream != null) {
                ex.printStackTrace(logStream);
            }
        }
    }

    AppletWrapper(final int appletId) {
        log(decryptString("") + appletId + decryptString(""));
        if (streamHandlerFactory == null) {
            installStreamHandlerFactory();
        }

        this.ready = false;
        this.appletId = appletId;
        this.running = false;
        this.loadingPanel = loadingPanelFactory.createNewAppletLoadingPanel();
        if (MozillaBrowserCanvas.debugMode != 0) {
            traceCount++;
        }
    }

    void initialize(JVMTagInfo jvmTagInfo, PluginTagInfo pluginTagInfo) {
        log(decryptString("") + appletId + decryptString(""));
        try {

            final String jvmTag = pluginTagInfo.getTagName();
            codeBase = new URL(jvmTag);
            codeBase = new URL(codeBase, "");

            String urlName = jvmTagInfo.getCodeBase();
            // fall back to the plugin tag's source URL
            if (urlName == null) {
                urlName = pluginTagInfo.getNamedAttribute();
            }

            if (urlName != null) {
                resolve: {
                    if (urlName.indexOf("") != -1) {
                        codeBase = new URL(urlName);
                        break resolve;
                    }

                    // absolute codebase: relative to the host name.
                    if (urlName.startsWith("")) {
                        codeBase = new URL(codeBase.getProtocol(), codeBase.getHost(), codeBase.getPort(), urlName);
                        break resolve;
                    }

                    // relative: basically join the two URLs
                    String path = codeBase.getPath();

                    if (path.endsWith("") && urlName.startsWith(""))
                    {
                        path = path.substring(0, path.length() - 1);
                    }
                    codeBase = new URL(codeBase.getProtocol(), codeBase.getHost(), codeBase.getPort(),
                            path + urlName);
                }
            }

            String location = codeBase.toString();
            if (!location.endsWith("")) {
                location = location.concat("");
                codeBase = new URL(location);
            }

            instanceCount++;
            threadNumber = instanceCount;
            log(decryptString("") + appletId + decryptString("")
                    + location);

            final ThreadGroup severThreadGroup = new ErrorReportingThreadGroup(decryptString("") + instanceCount);
            final Thread loader = new AppletLoaderThread2(this, severThreadGroup, decryptString(""));

            try {
                synchronized (startLock) {
                    loader.start();
                    startLock.wait();
                }
            } catch (InterruptedException e) {
            }

            log(decryptString("") + appletId + decryptString(""));
        } catch (MalformedURLException e) {
            log(decryptString("") + appletId + decryptString(""));
            logError(e);
        }
    }

    void initialize(JVMTagInfo jvmTagInfo, PluginTagInfo pluginTagInfo, MozillaBrowserCanvas browserCanvas, String cookie) {
        log(decryptString("") + appletId + decryptString(""));

        this.jvmTagInfo = jvmTagInfo;
        this.pluginTagInfo = pluginTagInfo;
        this.browserCanvas = browserCanvas;

        loadingPanel.setAppletName(getAppletClassName());

        try {
            streamHandlerFactory.setCookieForDomain(codeBase.getHost(), cookie);

            loader.setReady(true);

            String archivesTag = this.jvmTagInfo.getArchive();
            if (archivesTag != null) {
                int start = 0;
                int offset = 0;
                String name;
                while (offset < archivesTag.length()) {
                    if (archivesTag.charAt(offset) == ',') {
                        name = archivesTag.substring(start, offset);
                        if (name.length() > 0) {
                            archives.add(name);
                        }
                        start = offset + 1;
                    }
                    offset++;
                }
                name = archivesTag.substring(start, offset);
                if (name.length() > 0) {
                    archives.add(name);
                }
            }

            // Next check the plugin tag attributes.
            archivesTag = this.pluginTagInfo.getAttribute(decryptString(""));
            if (archivesTag == null) {
                archivesTag = this.pluginTagInfo.getAttribute(decryptString(""));
            }

            if (archivesTag != null) {
                int start = 0;
                int offset = 0;
                String name;
                while (offset < archivesTag.length()) {
                    if (archivesTag.charAt(offset) == ',') {
                        name = archivesTag.substring(start, offset);
                        if (name.length() > 0) {
                            archives.add(name);
                        }
                        start = offset + 1;
                    }
                    offset++;
                }
                name = archivesTag.substring(start, offset);
                if (name.length() > 0) {
                    archives.add(name);
                }
            }

            final Thread thread = new Thread(new AppletLoaderThread(this), decryptString("") + threadNumber);
            thread.setDaemon(true);
            if (archives.size() > 0) {
                thread.start();
                if (traceCount != 0) {
                    loader.setReady(false);
                    loadApplet();
                }

            } else {
                loader.setReady(false);
                loadApplet();
            }

            log(decryptString("") + appletId + decryptString(""));
        } catch (Exception ex) {
            log(decryptString("") + appletId + decryptString(""));
            logError(ex);
        }
    }

    void scheduleWindow(PluginWindowInfo info, PluginPortPointer screenPort) {
        log(decryptString("") + appletId + decryptString(""));

        final AppletLayoutTask runnable = new AppletLayoutTask(this, info.getWidth(),
                info.getHeight(), screenPort);

        SwingUtilities.invokeLater(runnable);
    }

    /**
     * Resolves the applet class name from the JVM tag, falling back to
     * attributes of the plugin tag.
     *
     * @return applet class name, with '/' separators replaced by '.'
     */
    String getAppletClassName() {
        log(decryptString("") + appletId + decryptString(""));

        String code = jvmTagInfo.getCode();
        if (code == null) {

            // Check if it's encoded in an attribute with a 5 character prefix.
            final String src = pluginTagInfo.getAttribute(decryptString(""));
            if (src != null && src.startsWith(decryptString(""))) {
                code = src.substring(5);
            }
            if (code == null) {
                code = pluginTagInfo.getAttribute(decryptString(""));
            }
        }
        int last = code.indexOf(decryptString(""));
        if (last != -1) {
            code = code.substring(0, last);
        }
        if (code.indexOf("") != -1) {
            code = code.replace('/', '.');
        }

        log(decryptString("") + appletId + decryptString("") + code);

        return code;
    }

    private void loadApplet() {
        log(decryptString("") + appletId + decryptString(""));
        if ((applet == null) && (loader != null && !loader.getReady())) {
            final String className = getAppletClassName();
            try {
                final Class loadClass = loader.loadClass(className);
                final Object appletObject = loadClass.newInstance();
                if ((appletObject instanceof JApplet) || (appletObject instanceof Applet)) {
                    applet = (Applet) appletObject;
                    if (applet != null) {
                        applet.setStub(this);
                    }
                }
            } catch (Exception ex) {
                log(decryptString("") + appletId + decryptString(""));
                logError(ex);
            }
            loaded = true;
            synchronized (getTreeLock()) {
                getTreeLock().notify();
            }
        }
    }

    private void initApplet() {
        log(decryptString("") + appletId + decryptString(""));

        if ((applet != null) && (!initialized)) {
            applet.init();
            initialized = true;

            log(decryptString("") + appletId + decryptString(""));
        }
    }

    void startApplet() {
        log(decryptString("") + appletId + decryptString(""));
        if (applet == null) {
            loadApplet();
            if (traceCount == 0) {
                return;
            }
        }
        if ((applet != null) && (initialized) && (!running)) {
            running = true;
            applet.start();
            log(decryptString("") + appletId + decryptString(""));
        }
    }

    void stopApplet() {
        log(decryptString("") + appletId + decryptString(""));

        try {
            applet.stop();
            appletPanel.removeAll();

            log(decryptString("") + appletId + decryptString(""));
        } catch (Throwable e) {
            log(decryptString("") + appletId + decryptString(""));
            logError(e);
        }
        running = false;
    }

    void destroyApplet() {
        log(decryptString("") + appletId + decryptString(""));

        if (applet != null) {
            applet.destroy();
        }
        contexts.remove(appContext);
    }

    @Override
    public void appletResize(int width, int height) {
    }

    @Override
    public AppletContext getAppletContext() {
        log(decryptString("") + appletId + decryptString(""));
        // try loading an optional AppletContext implementation first
        if (appletContext == null) {
            try {
                final Class c = Class.forName(decryptString(""));
                if (c != null) {
                    final Constructor[] constructors = c.getConstructors();
                    if (constructors.length > 0) {
                        if (constructors[0] != null) {
                            final Object[] params = new Object[1];
                            params[0] = this;
                            appletContext = (WrapperAppletContext) constructors[0].newInstance(params);
                        }
                    }
                }
            } catch (Throwable t) {
            }
            // if none was loaded, register our own AppletContext implementation
            if (appletContext == null) {
                appletContext = new WrapperAppletContext(this);
            }
        }
        return appletContext;
    }

    @Override
    public URL getCodeBase() {
        log(decryptString("") + appletId + decryptString("") + codeBase);
        return codeBase;
    }

    @Override
    public URL getDocumentBase() {
        URL docBase = null;
        try {
            if (pluginTagInfo != null) {
                docBase = new URL(pluginTagInfo.getTagName());
            }
        } catch (MalformedURLException e) {
        }
        log(decryptString("") + appletId + decryptString("") + docBase);
        return docBase;
    }

    @Override
    public String getParameter(String paramName) {
        String returnVal = null;
        if (pluginTagInfo != null) {
            returnVal = pluginTagInfo.getAttribute(paramName);
        }
        log(decryptString("") + appletId + decryptString("") + paramName + decryptString("") + returnVal);
        return returnVal;
    }

    @Override
    public boolean isActive() {
        log(decryptString("") + appletId + decryptString("") + running);
        return running;
    }

    @Override
    public Applet getApplet(String arg0) {
        log(decryptString("") + appletId + decryptString("") + arg0 + "");
        return null;
    }

    @Override
    public Enumeration getApplets() {
        log(decryptString("") + appletId + decryptString(""));
        return null;
    }

    @Override
    public AudioClip getAudioClip(URL url) {
        log(decryptString("") + appletId + decryptString("") + url + "");
        return Applet.newAudioClip(url);
    }

    @Override
    public Image getImage(URL url) {
        final Image image = Toolkit.getDefaultToolkit().getImage(url);
        log(decryptString("") + appletId + decryptString("") + url + decryptString("") + image);
        return image;
    }

    @Override
    public InputStream getStream(String key) {
        log(decryptString("") + appletId + decryptString("") + key + "");
        return null;
    }

    @Override
    public Iterator getStreamKeys() {
        log(decryptString("") + appletId + decryptString(""));
        return null;
    }

    @Override
    public void setStream(String key, InputStream stream) throws IOException {
        log(decryptString("") + appletId + decryptString("") + key + "" + stream + "");
    }

    @Override
    public void showDocument(URL url, String target) {
        log(decryptString("") + appletId + decryptString("") + url + "" + target + "");
        final StringBuffer buff = new StringBuffer();
        int offset = 0;
        while (offset < target.length()) {
            final char ch = target.charAt(offset);
            if (Character.isLetterOrDigit(ch) || (ch == '_')) {
                buff.append(ch);
            } else {
                buff.append('_');
            }
            offset++;
        }
        if (browserCanvas != null) {
            final DoAppletShowDocument cmd = new DoAppletShowDocument(browserCanvas, appletId, url.toString(), buff.toString());
            browserCanvas.postCommand(cmd);
        }
    }

    @Override
    public void showDocument(URL url) {
        showDocument(url, decryptString(""));
    }

    @Override
    public void showStatus(String str) {
        log(decryptString("") + appletId + decryptString("") + str + "");
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            final NoClassDefFoundError err = new NoClassDefFoundError();
            err.initCause(ex);
            throw err;
        }
    }

    static AppletCodeLoader setLoader(AppletWrapper wrapper, AppletCodeLoader loader) {
        wrapper.loader = loader;
        return loader;
    }

    static URL getCodeBaseOf(AppletWrapper wrapper) {
        return wrapper.codeBase;
    }

    static AppletCodeLoader getLoader(AppletWrapper wrapper) {
        return wrapper.loader;
    }

    static AppContext setAppContext(AppletWrapper wrapper, AppContext appContext) {
        wrapper.appContext = appContext;
        return appContext;
    }

    static AppContext getAppContext(AppletWrapper wrapper) {
        return wrapper.appContext;
    }

    static HashSet getContexts() {
        return contexts;
    }

    static HashMap getInstances() {
        return instances;
    }

    static int getInstanceCount() {
        return instanceCount;
    }

    static Object getStartLock(AppletWrapper wrapper) {
        return wrapper.startLock;
    }

    static Vector getArchives(AppletWrapper wrapper) {
        return wrapper.archives;
    }

    static Object getArchivesLock(AppletWrapper wrapper) {
        return wrapper.archivesLock;
    }

    static boolean isReady(AppletWrapper wrapper) {
        return wrapper.ready;
    }

    static void loadApplet(AppletWrapper wrapper) {
        wrapper.loadApplet();
    }

    static int getAppletWidth(AppletWrapper wrapper) {
        return wrapper.width;
    }

    static int getAppletHeight(AppletWrapper wrapper) {
        return wrapper.height;
    }

    static int setAppletWidth(AppletWrapper wrapper, int width) {
        wrapper.width = width;
        return width;
    }

    static int setAppletHeight(AppletWrapper wrapper, int height) {
        wrapper.height = height;
        return height;
    }

    static SwingWindow setSwingWindow(AppletWrapper wrapper, SwingWindow swingWindow) {
        wrapper.swingWindow = swingWindow;
        return swingWindow;
    }

    static SwingWindow getSwingWindow(AppletWrapper wrapper) {
        return wrapper.swingWindow;
    }

    static Panel setPanel(AppletWrapper wrapper, Panel panel) {
        wrapper.panel = panel;
        return panel;
    }

    static Panel getPanel(AppletWrapper wrapper) {
        return wrapper.panel;
    }

    static Panel getAppletPanel(AppletWrapper wrapper) {
        return wrapper.appletPanel;
    }

    static Panel setAppletPanel(AppletWrapper wrapper, Panel appletPanel) {
        wrapper.appletPanel = appletPanel;
        return appletPanel;
    }

    static IAppletLoadingPanel getLoadingPanel(AppletWrapper wrapper) {
        return wrapper.loadingPanel;
    }

    static void initApplet(AppletWrapper wrapper) {
        wrapper.initApplet();
    }

    static boolean setReady(AppletWrapper wrapper, boolean ready) {
        wrapper.ready = ready;
        return ready;
    }

    private static String decryptString(String string) {
        char tempArray[] = string.toCharArray();
        int size = tempArray.length;
        for (int i = 0; i < size; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 36;
                    break;
                case 1:
                    mask = 13;
                    break;
                case 2:
                    mask = 45;
                    break;
                case 3:
                    mask = 48;
                    break;
                default:
                    mask = 118;
                    break;
            }
            tempArray[i] = (char) (tempArray[i] ^ mask);
        }
        return new String(tempArray);
    }

    static Class defaultClass;
}
