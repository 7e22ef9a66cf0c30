package com.melralix.server;

import com.melralix.server.platform.ProductKind;
import com.melralix.server.platform.ComponentId;
import com.melralix.server.platform.PlatformType;
import com.melralix.server.platform.PlatformDetector;
import com.melralix.server.pointer.MozillaPointer;
import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.IMozillaBrowserCanvas;
import com.melralix.swing.event.JavascriptEvent;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public class BrowserFactory
{
    static Thread uiThread = null;
    static boolean isUiThread()
    {
        return Thread.currentThread().equals(uiThread);
    }
    
    private static File searchDir = null;
    private static File fallbackDir = null;
    public static void setSearchDir(File jarDir) { searchDir = jarDir; }
    public static void setSearchDirPath(String jarDirPath) { setSearchDir(new File(jarDirPath)); }
    public static void setFallbackDir(File jarDir) { fallbackDir = jarDir; }
    public static void setFallbackDirPath(String jarDirPath) { setFallbackDir(new File(jarDirPath)); }
    
    static BooleanFlag logLevel = BooleanFlag.FALSE;
    public static void enableDebug()
    {
        logLevel = BooleanFlag.TRUE;
        initPlatform();
    }
    
    private static int platformId = -1;
    public static int getPlatformId() { return platformId; }
    private static String userHomeDir = System.getProperty(decryptString(""));
    static private String jarName = "";
    private static String loadedDir = new String();
    static String gtkJarName;
    private static String coreJarName;
    private static String runtimeJarName;
    private static String nativeLibName;
    private static String licenseName = "";
    private static String licenseKey = "";
    private static String jarPath = "";
    private static String platformDir;
    private static boolean debugMode = false;
    static boolean locked = false;

    public static final int STATE_NEW = 0;

    public static final int STATE_LOADING = 1;

    public static final int STATE_READY = 2;

    public static final int STATE_RUNNING = 3;

    public static final int STATE_STOPPED = 4;

    public static final int STATE_ERROR = 5;
    
    /** A constant that is distinctly not a platform ID */
    private static final int NO_VALUE = -1;
    
    
    private static final String emptyTextA = "";
    private static final String emptyTextB = "";
    private static final String emptyTextC = "";
    
    static { initPlatform(); }

    private static void initPlatform()
    {
        platformDir = decryptString("");
        platformId = NO_VALUE;
        
        final PlatformDetector detector = new PlatformDetector(System.getProperties());
        
        ProductKind productKind = null;
        if (detector.isOtherOs()) { productKind = ProductKind.alternate; }
        else { productKind = ProductKind.standard; }
        
        PlatformType platformCode = null;
        if (detector.isWindows()) { platformCode = PlatformType.typeFive; }
        else if (detector.isMac()) { platformCode = PlatformType.typeOne; }
        else if (detector.isUnix()) { platformCode = (detector.isUnixAmd64()) ? PlatformType.typeThreeAlt : PlatformType.typeThree; }
        else if (detector.isSolaris()) { platformCode = PlatformType.typeTwo; }
        else if (detector.isBsd()) { platformCode = PlatformType.typeZero; }
        else if (detector.isLinux()) { platformCode = PlatformType.typeFour; }
        else { throw new RuntimeException(decryptString("")); }
        
        ComponentId componentId = new ComponentId(platformCode, productKind, logLevel);
        platformId = componentId.getIndex();
        platformDir = componentId.getFullName();
        nativeLibName = componentId.getQualifiedName();
        gtkJarName = componentId.getKey();
        coreJarName = componentId.getDisplayName();
        runtimeJarName = componentId.getPackageName();
        jarName = componentId.getLabel();
        jarPath = componentId.getShortName();
        
        EventThreadUtil.isEventFix();
    }
    
    public static String getBuildVersion() { return BrowserVersion.defaultLabel; }
    public static String getLoadedDir() { return loadedDir; }
    
    
    private static boolean loadFromPath(final String workDir)
    {
        boolean shouldLoad = false;
        
        if (firstLoad || locked) { deleteRecursive(new File(workDir)); shouldLoad = true; }
        
        return shouldLoad;
    }
    
     
    
    private static final Object lock = new Object();

    /** Uninitialize native Gecko runtime and all associated browser components */
    public static boolean shutdown()
    {
        boolean result = false;
        if (!firstLoad)
        {
            if (canvasRegistry.canShutdown())
            {
                result = true;
                NativeMozillaLibrary.shutdownMozilla();
                MozillaBrowserCanvas.stopAllThreads();
            }
        }
        return result;
    }

    static MozillaBrowserCanvas createCanvas()
    {
        MozillaBrowserCanvas canvas = new MozillaBrowserCanvas(requestQueue);
        canvasRegistry.register(canvas);
        return canvas;
    }

    public static void setCredentials(String key, String secret)
    {
        // kept until the native engine is started, see createBrowser
        if (firstLoad)
        {
            licenseName = key;
            licenseKey = secret;
            if (NativeMozillaLibrary.flowFlag == 0) return;
        }
        requestQueue.enqueue(new Credentials(null, key, secret));
    }

    static MozillaBrowserCanvas findCanvas(MozillaPointer nativePointer)
    {
        return canvasRegistry.findByPointer(nativePointer);
    }

    static MozillaBrowserCanvas getCurrentCanvas()
    {
        return canvasRegistry.getCurrent();
    }

    public static IMozillaBrowserCanvas[] getAllBrowsers()
    {
        return canvasRegistry.getAll();
    }

    public static void extractJar(JarFile jarFile)
    {
        extractEntries(jarFile, getWorkDir(), false);
    }
    
    public static void extractRuntime(final JarFile jar) { extractOnce(jar); }

    private static void extractEntries(final JarFile jar, final String extractDestinationDir, final boolean writeManifest)
    {
        try
        {
            Vector files = new Vector(); // full path names
            Vector directories = new Vector();

            Enumeration e = jar.entries();
            while (e.hasMoreElements())
            {
                ZipEntry file = (ZipEntry)e.nextElement();
                InputStream is = jar.getInputStream(file);

                if (file == null) break;

                String entryPath = file.getName();
                String path = extractDestinationDir + File.separator + entryPath;
                if (path.indexOf(decryptString("")) == -1) 
                {  
                    boolean copyEntry = true;
                    if (file.isDirectory())
                    {
                        File f = new File(path);
                        if (f.mkdirs()) directories.add(f.getCanonicalPath());
                        copyEntry = false;
                    }

                    if (copyEntry)
                    {
                        byte[] buf = new byte[1024];
                        int len;

                        FileOutputStream fos = new FileOutputStream(path);
                        while ((len = is.read(buf)) > -1)
                        {
                            fos.write(buf, 0, len);
                        }
                        fos.close();
                        files.add(new File(path).getCanonicalPath());
                    }
                }
                is.close();
            }

            if (writeManifest)
            {
                File f = new File(extractDestinationDir + File.separator + decryptString("") + File.separator + decryptString(""));
                PrintStream listFile = new PrintStream(new FileOutputStream(f));
                listFile.println(decryptString(""));
                for (int i = 0; i < files.size(); i++)
                {
                    listFile.println((String)files.elementAt(i));
                }
                listFile.println(decryptString(""));
                for (int i = 0; i < directories.size(); i++)
                {
                    listFile.println((String)directories.elementAt(i));
                }
                listFile.close();
            }
        }
        catch (IOException ex) { throw new RuntimeException(ex); }
    }

    private static synchronized void cleanupDirectory(String parentPath, String childName, boolean checkForTag)
    {
    	int flowFlag = NativeMozillaLibrary.flowFlag;
    	
        String oldPath = parentPath + File.separator + childName;
        Stack dirList = new Stack();

        boolean isDirList = false;
        File f = new File(oldPath);
        if (f.exists() && f.isDirectory())
        {
            File dirFile = new File(parentPath + File.separator + decryptString(""));
            if (!checkForTag || (checkForTag && !dirFile.exists()))
            {
                try
                {
                    PrintStream listFile = new PrintStream(new FileOutputStream(dirFile));
                    listFile.println(decryptString(""));
                    File f2 = new File(oldPath + File.separator + decryptString(""));
                    listed:
                    {
                        if (f2.exists())
                        {
                            try
                            {
                                BufferedReader br = new BufferedReader(new FileReader(f2));
                                String line;
                                while ((line = br.readLine()) != null)
                                {
                                    if (decryptString("").equals(line))
                                    {
                                        isDirList = false;
                                        if (flowFlag == 0) continue;
                                    }
                                    if (decryptString("").equals(line))
                                    {
                                        isDirList = true;
                                        if (flowFlag == 0) continue;
                                    }
                                    try
                                    {
                                        if (isDirList)
                                        {
                                            dirList.push(line);
                                            if (flowFlag == 0) continue;
                                        }
                                        listFile.println(decryptString("") + line);
                                        File lf = new File(line);
                                        if (lf.delete() && !lf.exists()) continue;
                                        listFile.println(decryptString(""));
                                        lf.deleteOnExit();
                                        continue;
                                    }
                                    catch (Exception ex) { listFile.println(decryptString("") + line); if (flowFlag == 0) continue; }
                                    break;
                                }
                                br.close();
                                f2.delete();
                                int cnt = 0;
                                // directories that could not be removed go back to the bottom, up to 500 retries
                                do
                                {
                                    if (dirList.size() <= 0 || cnt >= 500) break;
                                    String dir = (String)dirList.pop();
                                    listFile.println(decryptString("") + dir);
                                    File d = new File(dir);
                                    if (d.exists() && (!d.delete() || d.exists()))
                                    {
                                        dirList.add(0, dir);
                                        listFile.println(decryptString(""));
                                        cnt++;
                                    }
                                }
                                while (flowFlag == 0);
                                break listed;
                            }
                            catch (IOException ioex) { listFile.println(decryptString("")); if (flowFlag == 0) break listed; }
                        }
                        listFile.println(decryptString("") + oldPath + decryptString(""));
                        deleteRecursive(f);
                    }
                    listFile.close();
                }
                catch (FileNotFoundException fnfex) {}
            }
        }
    }

    private static synchronized void extractOnce(final JarFile jarFile)
    {
        if (jarFile != null)
        {
            final String baseDir = getBaseDir();
            File f = new File(baseDir + File.separator + decryptString("") + File.separator+ jarName);
            if (!f.exists())
            {
                cleanupDirectory(baseDir, decryptString(""), false);
                extractEntries(jarFile, baseDir, true);
            }
        }
    }

    private static void deleteRecursive(File dir)
    {
    	int flowFlag = NativeMozillaLibrary.flowFlag;
        if (dir.exists())
        {
            if (dir.isDirectory())
            {
                File files[] = dir.listFiles();
                if (files != null)
                {
                    for (int i = 0; i < files.length; i++)
                    {
                        deleteRecursive(files[i]);
                        if (flowFlag != 0) break;
                    }
                }
            }
            dir.delete();
        }
    }
    
    /**
     * Set the name of the file whose presence marks an already extracted native jar.
     * @param name the marker file name
     */
    public static void setJarName(String name) { jarName = name; }
    
    static void loadCoreJars()
    {
        String jarFile = coreJarName;
        String workDir = getBaseDir();
        JarFile jar = null;
        
        jar = findJarInDirectory(jarFile);
        if(jar == null) { jar = findJarInClasspath(jarFile); }
        if(jar == null) { jar = findJarInClassLoader(gtkJarName); }
        if(jar == null) { jar = findJarAtPath(jarFile); }
        
        if(jar != null) { extractEntries(jar, workDir, false); }
        loadedDir = workDir;
    }
    
    static void loadRuntimeJars()
    {
        String jarFile = runtimeJarName;
        String workDir = getBaseDir();
        JarFile jar = null;
        
        jar = findJarInDirectory(jarFile);
        if(jar == null) { jar = findJarInClasspath(jarFile); }
        if(jar == null) { jar = findJarInClassLoader(decryptString("")); }
        if(jar == null) { jar = findJarInClassLoader(decryptString("")); }
        if(jar == null) { jar = findJarAtPath(jarFile); }
        
        if(jar != null) { extractEntries(jar, workDir, false); }
    }
    
    private static JarFile findJarInDirectory(String jarFile)
    {
        JarFile jar = null;
        File dir = searchDir;
        if(dir != null)
        {
            if(dir.isDirectory())
            {
                File[] files = dir.listFiles();
                for(int i=0; i<files.length; i++)
                { if(jarFile.equalsIgnoreCase(files[i].getName())) { try { jar = new JarFile(files[i]); break; } catch (Exception e) {} } if(NativeMozillaLibrary.flowFlag != 0) break; }
            }
            else
            { if(jarFile.equalsIgnoreCase(dir.getName())) { try { jar = new JarFile(dir); } catch (Exception e) {} } }
        }
        return jar;
    }
    
    private static JarFile findJarInClasspath(String jarFile)
    {
        String cp = System.getProperty(decryptString(""));
        String sep = System.getProperty(decryptString(""));
        JarFile jar = null;
        StringTokenizer st = new StringTokenizer(cp, sep);
        while(st.hasMoreTokens() && jar == null)
        {
            String pathElement = st.nextToken();
            File f = new File(pathElement);
            if(f.exists() && jarFile.equalsIgnoreCase(f.getName()))
            { try { jar = new JarFile(f); } catch (Exception e) {} }
            if(NativeMozillaLibrary.flowFlag != 0) break;
        }
        return jar;
    }
    
    private static JarFile findJarInClassLoader(String jarFile)
    {
        JarFile jar = null;
        if (anchorClass == null) { anchorClass = loadClass(decryptString("")); }
        URL url = anchorClass.getClassLoader().getResource(jarFile);
        if(url != null) { try { jar = new JarFile(resolveJarFile(url)); } catch (Exception e) {} }
        return jar;
    }
    
    private static JarFile findJarAtPath(String jarFile)
    {
        JarFile jar = null;
        File f = new File(jarFile);
        if(f.exists())
        { try { jar = new JarFile(f); } catch (Exception e) {} }
        return jar;
    }
    
    static void loadNativeJar()
    {
    	int flowFlag = NativeMozillaLibrary.flowFlag;
        String jarFile = nativeLibName;
        String cp = System.getProperty(decryptString(""));
        String sep = System.getProperty(decryptString(""));

        JarFile jar = null;
        
        File fbDir = fallbackDir;
        if (fbDir != null)
        {
            if(fbDir.isDirectory())
            {
                File[] files = fbDir.listFiles();
                for(int i=0; i<files.length; i++)
                { if(jarFile.equalsIgnoreCase(files[i].getName())) { try { jar = new JarFile(files[i]); break; } catch (Exception e) {} } if(flowFlag != 0) break; }
            }
            else
            { if(jarFile.equalsIgnoreCase(fbDir.getName())) { try { jar = new JarFile(fbDir); } catch (Exception e) {} } }
        }
        
        File dir = searchDir;
        if(jar == null && dir != null)
        {
            if(dir.isDirectory())
            {
                File[] files = dir.listFiles();
                for(int i=0; i<files.length; i++)
                { if(jarFile.equalsIgnoreCase(files[i].getName())) { try { jar = new JarFile(files[i]); break; } catch (Exception e) {} } if(flowFlag != 0) break; }
            }
            else
            { if(jarFile.equalsIgnoreCase(dir.getName())) { try { jar = new JarFile(dir); } catch (Exception e) {} } }
        }
        
        if (jar == null)
        {
            StringTokenizer st = new StringTokenizer(cp, sep);
            while(st.hasMoreTokens() && jar == null)
            {
                String pathElement = st.nextToken();
                File f = new File(pathElement);
                if(f.exists() && jarFile.equalsIgnoreCase(f.getName()))
                { try { jar = new JarFile(f); } catch (Exception e) {} }
                if(flowFlag != 0) break;
            }
        }
        
        if(jar == null) {
            if (anchorClass == null) { anchorClass = loadClass(decryptString("")); }
            URL url = anchorClass.getClassLoader().getResource(decryptString("") + jarPath);
            if(url != null) { try { jar = new JarFile(resolveJarFile(url)); } catch (Exception e) {} }
        }
        
        if(jar == null)
        {
            File f = new File(jarFile);
            if(f.exists())
            { try { jar = new JarFile(f); } catch (Exception e) {} }
        }
        
        if(jar != null) { extractOnce(jar); if(flowFlag == 0) return; }
        fallbackDir = null;
    }
    
    /**
     * Get the output directory, or a default directory below the work directory if none was set
     * @return the output directory path
     */
    public static String getDefaultDir()
    {
        if (outputDir != null) { return outputDir.getAbsolutePath(); }
        return getWorkDir() + File.separator + decryptString("");
    }
    
    protected static String getBaseDir()
    {
        final String homeDir = userHomeDir   + File.separator + decryptString("");
        String workDir = homeDir + File.separator + platformDir;
        
        // create the home and work directories if they don't exist
        final File pathFile = new File(workDir);
        if (!pathFile.exists()) { if (!pathFile.mkdirs()) workDir = emptyTextA; }
        
        try {
            final File pathFile2 = new File(workDir);
            if(workDir.length() > 0) workDir = pathFile2.getCanonicalPath();
        }
        catch (final Exception e) {workDir = emptyTextB;}
        
        return workDir;
    }
    
    /**
     * Set the user home directory below which the base directory is created.
     * Has no effect once the native libraries have been loaded.
     * @param dir the path of the directory to use
     * @return true if the directory was set
     */
    public static boolean setBaseDirIfUnset(final String dir)
    {
        boolean result = false;
        if (firstLoad)
        {
            userHomeDir = dir;
            result = true;
        }
        return result;
    }
    
    public static void setLoadConfiguration(LoadConfiguration lc) { loadConfiguration = lc; }
    
    static String getCoreComponentsDir() { return loadConfiguration.getCoreComponentsLoadDir(); }
    static byte[] readGtkWrapper()
    {
        File f = new File(loadConfiguration.getGtkWrapperLoadDir(), decryptString(""));
        return com.melralix.server.util.StringUtils.readBytes(f.getAbsolutePath());
    }
    static String getGtkWrapperPath()
    {
        File f = new File(getBaseDir(), decryptString(""));
        return f.getAbsolutePath();
    }
    
    
    /** Applet support **/
    public static void registerAppletClass(Class cls)
    {
        com.melralix.server.applet2.b.StreamHandlerRegistry reg = com.melralix.server.applet2.b.StreamHandlerRegistry.getInstance();
        reg.register(cls);
    }
    private static File outputDir = null;
    public static void setOutputDir(File dir) { outputDir = dir; }
    public static void flushApplet() { com.melralix.server.applet.ResourceCache.getInstance().clear(); }
    public static void setAppletTimeout(long timeout) { com.melralix.server.applet.ResourceCache.getInstance().setSizeLimit(timeout); }
    
    public static String getWorkDir()
    {
        return getBaseDir();
    }

    private static final RequestQueue requestQueue = new RequestQueue();
    protected BrowserFactory() {}

    static void dispatchInvocation(final CanvasTask2 ct)
    {
        final MozillaBrowserCanvas canvas = ct.canvas;
        if (canvas != null)
        {
            final EventQueueThread qt = canvas.getMozillaThread();
            ct.setThread(qt);
            qt.enqueue(new CanvasTaskRunnable(ct));
            if (NativeMozillaLibrary.flowFlag == 0) return;
        }
        javax.swing.SwingUtilities.invokeLater(ct);
    }

    private static final BrowserCanvasRegistry canvasRegistry = new BrowserCanvasRegistry();

    static void dispatchJsEvent(JavascriptEvent evt)
    {
        canvasRegistry.dispatchEvent(evt);
    }

    public static void releaseCanvas(IBrowserCanvas canvas)
    {
        if (canvas instanceof MozillaBrowserCanvas)
        {
            MozillaBrowserCanvas mbc = (MozillaBrowserCanvas)canvas;
            mbc.scheduleDestroy();
        }
    }

    protected static String extractCertName(X509Certificate cert)
    {
        String s = cert.getSubjectDN().getName();
        s = s.substring(s.indexOf(decryptString("")) + 3).trim();

        //the name may be enclosed in quotes or apostrophes
        int len = s.length();
        char quoteStyle = s.charAt(0);
        int start = 0;
        int end = 0;
        if (quoteStyle == '"' || quoteStyle == '\'') { start = 1; end = s.indexOf(quoteStyle, 1); }
        else
        {
            //extract till comma or plus
            end = s.indexOf(',');
            if (end == -1) { end = s.length(); }
            int end2 = s.indexOf('+');
            if (end2 == -1) { end2 = s.length(); }
            end = (end < end2) ? end : end2;
        }
        //if we cannot find a closing quote, just take the whole string
        if (end == -1) { end = s.length(); }
        return s.substring(start, end).trim();
    }
    private static boolean firstLoad = true;
    
    private final static HashMap unicodeFonts = new HashMap(); //Character.UnicodeBlock, Font
    public static void setUnicodeFont(Character.UnicodeBlock ub, Font f) { unicodeFonts.put(ub, f); }
    public static Font getUnicodeFont(Character.UnicodeBlock ub) { return (Font)unicodeFonts.get(ub); }
    
    public static void submitRequest(final CanvasBrowserTask task) { requestQueue.enqueue(task); }
    
    private static volatile LoadConfiguration loadConfiguration = new BrowserFactory$DefaultLoadConfiguration();
    
    public static boolean ensureNativeLoaded() { boolean shouldLoad = false; loadFromPath(getGtkWrapperPath()); return shouldLoad; }
    
    /**
     * Create a new IMozileBrowserCanvas and load the native DLL's if they haven't been loaded yet.
     * 
     * @return the new browser canvas
     */
    public static IMozillaBrowserCanvas createBrowser()
    {
        synchronized (lock)
        {
            if (firstLoad)
            {
                Runtime.getRuntime().addShutdownHook(new GarbageCollectorThread());
                NativeMozillaLibrary.loadLibraries(loadConfiguration);
                requestQueue.enqueue(new Credentials(null, licenseName, licenseKey));
                firstLoad = false;
            }
        }
        IMozillaBrowserCanvas mbc = createCanvas();

        return mbc;
    }

    public static boolean isEnabled() { return enabled; }
    public static void setEnabled(boolean b) { enabled = b; }
    private static boolean enabled = true;
    public static boolean isLittleEndian() { return NativeMozillaLibrary.isLittleEndian(); }

    private static CustomHandler customHandler = null;
    static CustomHandler getCustomHandler() { return customHandler; }
    public static void setCustomHandler(CustomHandler ch) { customHandler = ch; }

    static Class anchorClass;
    static Class jarFileClass;
    public static void setDebugMode(boolean b)
    {
        debugMode = b;
    }
    public static boolean isDebugMode() { return debugMode; }

    static BrowserCanvasRegistry getCanvasRegistry()
    {
        return canvasRegistry;
    }
    
    static Class loadClass(String clsname)
    {
        try { return Class.forName(clsname); }
        catch (ClassNotFoundException ex) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex); }
    }
    
    private static String resolveJarFile(URL url)
    {
        return getJarFileName(openJarFromUrl(url));
    }
    
    private static JarFile openJarFromUrl(URL urlIn)
    {
        try
        {
            JarFile jar = null;

            URL jarFileURL = urlIn;
            JarURLConnection jarConnection = null;
            
            // acquire jar file:
            jarConnection = (JarURLConnection) jarFileURL.openConnection();
            jar = jarConnection.getJarFile();
            if (jar == null) { jar = getJarFileFromConnection(jarConnection); }
            
            return jar;
        }
        catch (Throwable e) {throw new RuntimeException(decryptString(""), e);}
    }
    
    private static JarFile getJarFileFromConnection(JarURLConnection connection) throws Exception
    {
        Class connectionClass = Class.forName(decryptString(""));
            
            java.lang.reflect.Field field;
            try {
                field = connectionClass.getDeclaredField(decryptString(""));
            } catch (Throwable e) {
                field = connectionClass.getDeclaredField(decryptString(""));
            }
            connection.connect();
            field.setAccessible(true);
            JarFile jar = (JarFile) field.get(connection);
            return jar;
    }
    
    private static String getJarFileName(JarFile jar)
    {
        try
        {
            String name = jar.getName();
            if (name == null || name.trim().equals(""))
            {
                if (jarFileClass == null) { jarFileClass = loadClass(decryptString("")); }
                java.lang.reflect.Field field = jarFileClass.getDeclaredField(decryptString(""));
                field.setAccessible(true);
                name = (String) field.get(jar);
            }
            return name;
        }
        catch (Throwable e)
        { throw new RuntimeException(decryptString(""), e); }
    }
    
    
    
    // Decodes an obfuscated string constant
    private static String decryptString(String aString)
    {
        char[] decrypted = aString.toCharArray();
        for (int i = 0, len = decrypted.length; i < len; i++)
        {
            int num;
            switch (i % 5)
            {
                case 0: num = 47; break;
                case 1: num = 103; break;
                case 2: num = 12; break;
                case 3: num = 105; break;
                default: num = 20;
            }
            decrypted[i] = (char)(decrypted[i] ^ num);
        }
        return new String(decrypted);
    }
}
