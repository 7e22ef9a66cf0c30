package com.melralix.server;

import com.melralix.server.applet.CacheStore;
import com.melralix.server.config.BrowserIdentity;
import com.melralix.server.config.BrowserProduct;
import com.melralix.server.config.EngineType;
import com.melralix.server.config.PlatformDetector;
import com.melralix.server.support.Charsets;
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
import java.lang.reflect.Field;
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

import javax.swing.SwingUtilities;

public class BrowserFactory {
    static Thread mainThread;

    private static File searchDir = null;

    private static File jarDir = null;

    static BoolValue logLevel;

    private static String appDataDir;

    private static String jarFileName;

    private static String extractedDir;

    private static String coreJarName;

    static String jarResourceName;

    private static String jarName;

    private static String defaultUser;

    private static String defaultPassword;

    private static String coreResourcePath;

    private static boolean enabled;

    static boolean forceCopy;

    public static final int STATE_0 = 0;

    public static final int STATE_1 = 1;

    public static final int STATE_2 = 2;

    public static final int STATE_3 = 3;

    public static final int STATE_4 = 4;

    public static final int STATE_5 = 5;

    private static final int NO_STATUS = -1;

    private static int status;

    private static String subDirName;

    private static final Object lock;

    private static final CommandQueue requestQueue;

    private static final CanvasRegistry canvasRegistry;

    private static int canvasCount;

    private static boolean initPending;

    static volatile LoadConfiguration loadConfiguration;

    // the PDF viewer's command line and whether its output is printed (005's OpenPDFThread)
    static String pdfReaderCommand;

    static boolean printPDF;

    private static File customDir;

    private static final HashMap fontMap;

    private static boolean defaultEnabled;

    private static EventHandler handler;

    static Class anchorClass;

    static Class anchorClass2;

    static boolean isMainThread() {
        return Thread.currentThread().equals(BrowserFactory.mainThread);
    }

    public static void setSearchDir(File file) {
        BrowserFactory.searchDir = file;
    }

    public static void setSearchDir(String s) {
        setSearchDir(new File(s));
    }

    public static void setJarDir(File file) {
        jarDir = file;
    }

    public static void setJarDir(String s) {
        setJarDir(new File(s));
    }

    public static void enableDebug() {
        BrowserFactory.logLevel = BoolValue.TRUE_VALUE;
        initialize();
    }

    /** The platform the windows are shown on: 0 Windows, 1 X11 and others, 2 Mac OS X. */
    public static int getPlatform() {
        final String os = System.getProperty("os.name", "");
        return os.startsWith("Windows") ? 0 : os.startsWith("Mac") ? 2 : 1;
    }

    public static int getStatus() {
        return BrowserFactory.status;
    }

    /** How KeyEventTask hands key events to the engine: 0 as Windows messages, 1 as X11 key events, 2 as Mac OS X key events. */
    static int getKeyCodeMode() {
        final String os = System.getProperty("os.name", "");
        return os.startsWith("Windows") ? 0 : os.startsWith("Mac") ? 2 : 1;
    }

    private static final void initialize() {
        subDirName = decodeString("");
        status = NO_STATUS;
        final PlatformDetector platformDetector = new PlatformDetector(System.getProperties());
        BrowserProduct browserProduct;
        if (platformDetector.isKnownPlatform()) {
            browserProduct = BrowserProduct.secondary;
        }
        else {
            browserProduct = BrowserProduct.primary;
        }
        EngineType mozilla;
        if (platformDetector.hasCustomFlag()) {
            mozilla = EngineType.UNKNOWN;
        }
        else if (platformDetector.hasArch()) {
            mozilla = EngineType.TRIDENT;
        }
        else if (platformDetector.hasVersion()) {
            mozilla = EngineType.PRESTO;
        }
        else if (platformDetector.hasVendor()) {
            mozilla = EngineType.WEBKIT;
        }
        else if (platformDetector.isMobile()) {
            mozilla = EngineType.BLINK;
        }
        else {
            if (!platformDetector.hasOs()) {
                throw new RuntimeException(decodeString(""));
            }
            mozilla = EngineType.MOZILLA;
        }
        final BrowserIdentity browserIdentity = new BrowserIdentity(mozilla, browserProduct, BrowserFactory.logLevel);
        status = browserIdentity.getEngineCode();
        subDirName = browserIdentity.getFullName();
        coreJarName = browserIdentity.buildQualifiedName();
        jarResourceName = browserIdentity.getEngineLabel();
        jarName = browserIdentity.buildOptionalName();
        jarFileName = browserIdentity.getEngineFlag();
        coreResourcePath = browserIdentity.buildShortName();
        NativeInit.noOp();
    }

    public static String getVersion() {
        return Version.value;
    }

    public static String getExtractedDir() {
        return extractedDir;
    }

    private static boolean deleteIfForced(final String s) {
        boolean b = false;
        if (BrowserFactory.initPending || BrowserFactory.forceCopy) {
            deleteRecursive(new File(s));
            b = true;
        }
        return b;
    }

    public static boolean cleanup() {
        final boolean b = false;
        deleteIfForced(getBaseFilePath());
        return b;
    }

    static void dispatch(final BrowserCanvasTask browserCanvasTask) {
        final MozillaBrowserCanvas canvas = browserCanvasTask.canvas;
        if (canvas != null) {
            final EventQueueThread backgroundThread = canvas.getBackgroundThread();
            browserCanvasTask.setThread(backgroundThread);
            backgroundThread.enqueue(new Listener(browserCanvasTask));
            if (!NativeMozillaLibrary.abortRequested) {
                return;
            }
        }
        SwingUtilities.invokeLater(browserCanvasTask);
    }

    protected BrowserFactory() {
    }

    public static void disposeCanvas(final IBrowserCanvas browserCanvas) {
        if (browserCanvas instanceof MozillaBrowserCanvas) {
            MozillaBrowserCanvas.destroyInstance((MozillaBrowserCanvas)browserCanvas);
        }
    }

    public static IMozillaBrowserCanvas newBrowser() {
        synchronized (BrowserFactory.lock) {
            if (BrowserFactory.initPending) {
                Runtime.getRuntime().addShutdownHook(new GtkShutdownThread());
                NativeMozillaLibrary.loadLibraries(BrowserFactory.loadConfiguration);
                BrowserFactory.requestQueue.runNow(new SetLicenceData(null, BrowserFactory.defaultUser, BrowserFactory.defaultPassword));
                BrowserFactory.initPending = false;
            }
        }
        return createCanvas();
    }

    static MozillaBrowserCanvas createCanvas() {
        final MozillaBrowserCanvas mozillaBrowserCanvas = new MozillaBrowserCanvas(BrowserFactory.requestQueue);
        BrowserFactory.canvasRegistry.register(mozillaBrowserCanvas);
        ++BrowserFactory.canvasCount;
        return mozillaBrowserCanvas;
    }

    public static void submit(final CanvasTask canvasTask) {
        BrowserFactory.requestQueue.runNow(canvasTask);
    }

    public static void setCredentials(final String s, final String s2) {
        if (BrowserFactory.initPending) {
            BrowserFactory.defaultUser = s;
            BrowserFactory.defaultPassword = s2;
            if (!NativeMozillaLibrary.abortRequested) {
                return;
            }
        }
        BrowserFactory.requestQueue.runNow(new SetLicenceData(null, s, s2));
    }

    static MozillaBrowserCanvas findCanvas(final MozillaPointer mozillaPointer) {
        return BrowserFactory.canvasRegistry.findByPointer(mozillaPointer);
    }

    static MozillaBrowserCanvas getCurrentCanvas() {
        return BrowserFactory.canvasRegistry.findAny();
    }

    public static IMozillaBrowserCanvas[] getAllBrowsers() {
        return BrowserFactory.canvasRegistry.getAll();
    }

    public static void extractJar(final JarFile jarFile) {
        extractEntries(jarFile, getBaseDirectory(), false);
    }

    public static void installJar(final JarFile jarFile) {
        installIfMissing(jarFile);
    }

    private static void extractEntries(final JarFile jarFile, final String s, final boolean b) {
        try {
            final Vector vector = new Vector();
            final Vector vector2 = new Vector();
            final Enumeration<? extends ZipEntry> entries = jarFile.entries();
            int n = 0;
            while (entries.hasMoreElements()) {
                final ZipEntry zipEntry = entries.nextElement();
                final InputStream inputStream = jarFile.getInputStream(zipEntry);
                if (zipEntry == null) {
                    break;
                }
                final String name = zipEntry.getName();
                final String s2 = s + File.separator + name;
                if (s2.indexOf(decodeString("")) == -1) {
                    entryHandled: {
                        if (zipEntry.isDirectory()) {
                            final File file = new File(s2);
                            if (file.mkdirs()) {
                                vector2.add(file.getCanonicalPath());
                            }
                            break entryHandled;
                        }
                        final byte[] b3 = new byte[1024];
                        final FileOutputStream fileOutputStream = new FileOutputStream(s2);
                        int read;
                        while ((read = inputStream.read(b3)) > -1) {
                            fileOutputStream.write(b3, 0, read);
                        }
                        fileOutputStream.close();
                        vector.add(new File(s2).getCanonicalPath());
                    }
                }
                inputStream.close();
            }
            if (b) {
                final PrintStream printStream = new PrintStream(new FileOutputStream(new File(s + File.separator + decodeString("") + File.separator + decodeString(""))));
                printStream.println(decodeString(""));
                int n3 = n;
                while (n3 < vector.size()) {
                    printStream.println((String)vector.elementAt(n3));
                    ++n3;
                }
                printStream.println(decodeString(""));
                int n4 = n;
                while (n4 < vector2.size()) {
                    printStream.println((String)vector2.elementAt(n4));
                    ++n4;
                }
                printStream.close();
            }
        }
        catch (IOException ex) { throw new RuntimeException(ex); }
    }

    private static synchronized void cleanOldFiles(final String s, final String s2, final boolean b) {
        boolean b2 = NativeMozillaLibrary.abortRequested;
        final String s3 = s + File.separator + s2;
        final Stack<String> stack = new Stack<String>();
        boolean b3 = false;
        final File file = new File(s3);
        if (file.exists() && file.isDirectory()) {
            final File file2 = new File(s + File.separator + decodeString(""));
            if (!b || (b && !file2.exists())) {
                try {
                    final PrintStream printStream = new PrintStream(new FileOutputStream(file2));
                    printStream.println(decodeString(""));
                    final File file3 = new File(s3 + File.separator + decodeString(""));
                    manifestHandled: {
                        if (file3.exists()) {
                            try {
                                final BufferedReader bufferedReader = new BufferedReader(new FileReader(file3));
                                String line;
                                while ((line = bufferedReader.readLine()) != null) {
                                    if (decodeString("").equals(line)) {
                                        b3 = false;
                                        if (!b2) {
                                            continue;
                                        }
                                    }
                                    if (decodeString("").equals(line)) {
                                        b3 = true;
                                        if (!b2) {
                                            continue;
                                        }
                                    }
                                    try {
                                        if (b3) {
                                            stack.push(line);
                                            if (!b2) {
                                                continue;
                                            }
                                        }
                                        printStream.println(decodeString("") + line);
                                        final File file4 = new File(line);
                                        if (file4.delete() && !file4.exists()) {
                                            continue;
                                        }
                                        printStream.println(decodeString(""));
                                        file4.deleteOnExit();
                                        continue;
                                    }
                                    catch (Exception ex) {
                                        printStream.println(decodeString("") + line);
                                        if (!b2) {
                                            continue;
                                        }
                                    }
                                    break;
                                }
                                bufferedReader.close();
                                file3.delete();
                                // Directories are removed last; ones that cannot be deleted are retried up to 500 times
                                int n = 0;
                                do {
                                    if (stack.size() <= 0 || n >= 500) {
                                        break;
                                    }
                                    final String s4 = stack.pop();
                                    printStream.println(decodeString("") + s4);
                                    final File file5 = new File(s4);
                                    if (file5.exists() && (!file5.delete() || file5.exists())) {
                                        stack.add(0, s4);
                                        printStream.println(decodeString(""));
                                        ++n;
                                    }
                                } while (!b2);
                                break manifestHandled;
                            }
                            catch (IOException ex2) {
                                printStream.println(decodeString(""));
                                if (!b2) {
                                    break manifestHandled;
                                }
                            }
                        }
                        printStream.println(decodeString("") + s3 + decodeString(""));
                        deleteRecursive(file);
                    }
                    printStream.close();
                }
                catch (FileNotFoundException ex3) {}
            }
        }
    }

    private static synchronized void installIfMissing(final JarFile jarFile) {
        if (jarFile != null) {
            final String baseDir = getBaseDir();
            if (!new File(baseDir + File.separator + decodeString("") + File.separator + BrowserFactory.jarFileName).exists()) {
                cleanOldFiles(baseDir, decodeString(""), false);
                extractEntries(jarFile, baseDir, true);
            }
        }
    }

    private static void deleteRecursive(final File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                final File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    int n = 0;
                    do {
                        if (n >= listFiles.length) {
                            break;
                        }
                        deleteRecursive(listFiles[n]);
                        ++n;
                    } while (!NativeMozillaLibrary.abortRequested);
                }
            }
            file.delete();
        }
    }

    static synchronized void onCanvasClosed(final MozillaBrowserCanvas mozillaBrowserCanvas) {
        --BrowserFactory.canvasCount;
    }

    public static void setJarFileName(final String jarFileName) {
        BrowserFactory.jarFileName = jarFileName;
    }

    static void loadJarFromSearch() {
        boolean b = NativeMozillaLibrary.abortRequested;
        final String jarResourceName = BrowserFactory.jarResourceName;
        final String jarName = BrowserFactory.jarName;
        final String property = System.getProperties().getProperty(decodeString(""));
        final String property2 = System.getProperties().getProperty(decodeString(""));
        final String baseDir = getBaseDir();
        JarFile jarFile = null;
        if (BrowserFactory.searchDir != null) {
            if (BrowserFactory.searchDir.isDirectory()) {
                final File[] listFiles = BrowserFactory.searchDir.listFiles();
                int n = 0;
                do {
                    if (n >= listFiles.length) {
                        break;
                    }
                    if (jarName.equalsIgnoreCase(listFiles[n].getName())) {
                        try {
                            jarFile = new JarFile(listFiles[n]);
                            break;
                        }
                        catch (Exception ex) {
                            jarFile = null;
                        }
                    }
                    ++n;
                } while (!b);
            }
            else if (jarName.equalsIgnoreCase(BrowserFactory.searchDir.getName())) {
                try {
                    jarFile = new JarFile(BrowserFactory.searchDir);
                }
                catch (Exception ex2) {
                    jarFile = null;
                }
            }
        }
        if (jarFile == null) {
            final StringTokenizer stringTokenizer = new StringTokenizer(property, property2);
            while (stringTokenizer.hasMoreTokens() && jarFile == null) {
                final File file = new File(stringTokenizer.nextToken());
                if (file.exists()) {
                    if (jarName.equalsIgnoreCase(file.getName())) {
                        try {
                            jarFile = new JarFile(file);
                        }
                        catch (Exception ex3) {
                            jarFile = null;
                        }
                    }
                }
                if (b) {
                    break;
                }
            }
        }
        if (jarFile == null) {
            Class loadClass;
            if (BrowserFactory.anchorClass == null) {
                loadClass = (BrowserFactory.anchorClass = loadClass(decodeString("")));
            }
            else {
                loadClass = BrowserFactory.anchorClass;
            }
            final URL resource = loadClass.getClassLoader().getResource(jarResourceName);
            if (resource != null) {
                try {
                    jarFile = new JarFile(resolveJarUrl(resource));
                }
                catch (Exception ex4) {
                    jarFile = null;
                }
            }
        }
        if (jarFile == null) {
            final File file2 = new File(jarName);
            if (file2.exists()) {
                try {
                    jarFile = new JarFile(file2);
                }
                catch (Exception ex5) {}
            }
        }
        if (jarFile != null) {
            extractEntries(jarFile, baseDir, false);
        }
        BrowserFactory.extractedDir = baseDir;
    }

    static void loadJarFromDirs() {
        boolean b = NativeMozillaLibrary.abortRequested;
        final String jarName = BrowserFactory.coreJarName;
        final String property = System.getProperties().getProperty(decodeString(""));
        final String property2 = System.getProperties().getProperty(decodeString(""));
        JarFile jarFile = null;
        if (BrowserFactory.jarDir != null) {
            if (BrowserFactory.jarDir.isDirectory()) {
                final File[] listFiles = BrowserFactory.jarDir.listFiles();
                int n = 0;
                do {
                    if (n >= listFiles.length) {
                        break;
                    }
                    if (jarName.equalsIgnoreCase(listFiles[n].getName())) {
                        try {
                            jarFile = new JarFile(listFiles[n]);
                            break;
                        }
                        catch (Exception ex) {
                            jarFile = null;
                        }
                    }
                    ++n;
                } while (!b);
            }
            else if (jarName.equalsIgnoreCase(BrowserFactory.jarDir.getName())) {
                try {
                    jarFile = new JarFile(BrowserFactory.jarDir);
                }
                catch (Exception ex2) {
                    jarFile = null;
                }
            }
        }
        if (jarFile == null && BrowserFactory.searchDir != null) {
            boolean checkName = true;
            if (BrowserFactory.searchDir.isDirectory()) {
                final File[] listFiles2 = BrowserFactory.searchDir.listFiles();
                int n2 = 0;
                do {
                    if (n2 >= listFiles2.length) {
                        break;
                    }
                    if (jarName.equalsIgnoreCase(listFiles2[n2].getName())) {
                        try {
                            jarFile = new JarFile(listFiles2[n2]);
                            break;
                        }
                        catch (Exception ex3) {
                            jarFile = null;
                        }
                    }
                    ++n2;
                } while (!b);
                checkName = b;
            }
            if (checkName && jarName.equalsIgnoreCase(BrowserFactory.searchDir.getName())) {
                try {
                    jarFile = new JarFile(BrowserFactory.searchDir);
                }
                catch (Exception ex4) {
                    jarFile = null;
                }
            }
        }
        if (jarFile == null) {
            final StringTokenizer stringTokenizer = new StringTokenizer(property, property2);
            while (stringTokenizer.hasMoreTokens() && jarFile == null) {
                final File file = new File(stringTokenizer.nextToken());
                if (file.exists()) {
                    if (jarName.equalsIgnoreCase(file.getName())) {
                        try {
                            jarFile = new JarFile(file);
                        }
                        catch (Exception ex5) {
                            jarFile = null;
                        }
                    }
                }
                if (b) {
                    break;
                }
            }
        }
        if (jarFile == null) {
            Class loadClass;
            if (BrowserFactory.anchorClass == null) {
                loadClass = (BrowserFactory.anchorClass = loadClass(decodeString("")));
            }
            else {
                loadClass = BrowserFactory.anchorClass;
            }
            final URL resource = loadClass.getClassLoader().getResource(decodeString("") + BrowserFactory.coreResourcePath);
            if (resource != null) {
                try {
                    jarFile = new JarFile(resolveJarUrl(resource));
                }
                catch (Exception ex6) {
                    jarFile = null;
                }
            }
        }
        if (jarFile == null) {
            final File file2 = new File(jarName);
            if (file2.exists()) {
                try {
                    jarFile = new JarFile(file2);
                }
                catch (Exception ex7) {}
            }
        }
        if (jarFile != null) {
            installIfMissing(jarFile);
            if (!b) {
                return;
            }
        }
        BrowserFactory.jarDir = null;
    }

    protected static String getBaseDir() {
        final String s = BrowserFactory.appDataDir + File.separator + decodeString("");
        final String string = s + File.separator + BrowserFactory.subDirName;
        final File file = new File(string);
        String absolutePath;
        if (!file.exists() && !file.mkdirs()) {
            absolutePath = "";
        }
        else {
            absolutePath = string;
        }
        try {
            final File file2 = new File(absolutePath);
            if (absolutePath.length() > 0) {
                absolutePath = file2.getCanonicalPath();
            }
        }
        catch (Exception ex) {
            absolutePath = "";
        }
        return absolutePath;
    }

    public static boolean setAppDataDir(final String appDataDir) {
        boolean b = false;
        if (BrowserFactory.initPending) {
            BrowserFactory.appDataDir = appDataDir;
            b = true;
        }
        return b;
    }

    public static void setLoadConfiguration(final LoadConfiguration loadConfiguration) {
        BrowserFactory.loadConfiguration = loadConfiguration;
    }

    static String getCoreComponentsDir() {
        return BrowserFactory.loadConfiguration.getCoreComponentsLoadDir();
    }

    static byte[] loadGtkWrapperBytes() {
        final File file = new File(BrowserFactory.loadConfiguration.getGtkWrapperLoadDir(), decodeString(""));
        return Charsets.encode(file.getAbsolutePath() + '\0', Charsets.THIRD_CHARSET);
    }

    static String getBaseFilePath() {
        return new File(getBaseDir(), decodeString("")).getAbsolutePath();
    }

    public static String getCustomDirPath() {
        String absolutePath;
        if (BrowserFactory.customDir != null) {
            absolutePath = BrowserFactory.customDir.getAbsolutePath();
        }
        else {
            absolutePath = getBaseDirectory() + File.separator + decodeString("");
        }
        return absolutePath;
    }

    public static void setCustomDir(final File customDir) {
        BrowserFactory.customDir = customDir;
    }

    public static void stopTimers() {
        CacheStore.getInstance().clearAll();
    }

    public static void setTimeout(final long n) {
        CacheStore.getInstance().setMaxSize(n);
    }

    public static String getBaseDirectory() {
        return getBaseDir();
    }

    static void dispatchJsEvent(final JavascriptEvent javascriptEvent) {
        BrowserFactory.canvasRegistry.dispatchEvent(javascriptEvent);
    }

    protected static String getCertificateName(final X509Certificate x509Certificate) {
        final String name = x509Certificate.getSubjectDN().getName();
        final String trim = name.substring(name.indexOf(decodeString("")) + 3).trim();
        trim.length();
        final char char1 = trim.charAt(0);
        int n = 0;
        int index;
        findEnd: {
            if (char1 == '\"' || char1 == '\'') {
                index = trim.indexOf(char1, 1);
                n = 1;
                if (!NativeMozillaLibrary.abortRequested) {
                    break findEnd;
                }
            }
            final int index2 = trim.indexOf(44);
            final int comma = ((index2 == -1) ? trim.length() : index2);
            final int index3 = trim.indexOf(43);
            final int plus = ((index3 == -1) ? trim.length() : index3);
            index = ((comma < plus) ? comma : plus);
        }
        if (index == -1) {
            index = trim.length();
        }
        return trim.substring(n, index).trim();
    }

    public static void setFontForBlock(final Character.UnicodeBlock unicodeBlock, final Font font) {
        BrowserFactory.fontMap.put(unicodeBlock, font);
    }

    public static Font getFontForBlock(final Character.UnicodeBlock unicodeBlock) {
        return (Font)BrowserFactory.fontMap.get(unicodeBlock);
    }

    public static boolean shutdown() {
        if (!BrowserFactory.initPending) {
            if (!BrowserFactory.canvasRegistry.isAllIdle()) {
                return false;
            }
            NativeMozillaLibrary.shutdownMozilla();
            MozillaBrowserCanvas.stopAllContexts();
            return true;
        }
        return false;
    }

    private static String resolveJarUrl(final URL url) {
        return getJarName(openJarFromUrl(url));
    }

    private static JarFile openJarFromUrl(final URL url) {
        try {
            final JarURLConnection jarURLConnection = (JarURLConnection)url.openConnection();
            JarFile jarFile = jarURLConnection.getJarFile();
            if (jarFile == null) {
                jarFile = getJarFromConnection(jarURLConnection);
            }
            return jarFile;
        }
        catch (Throwable t) {
            throw new RuntimeException(decodeString(""), t);
        }
    }

    private static JarFile getJarFromConnection(final JarURLConnection jarURLConnection) throws Exception {
        final Class<?> forName = Class.forName(decodeString(""));
        Field field;
        try {
            field = forName.getDeclaredField(decodeString(""));
        }
        catch (Throwable t) {
            field = forName.getDeclaredField(decodeString(""));
        }
        jarURLConnection.connect();
        field.setAccessible(true);
        return (JarFile)field.get(jarURLConnection);
    }

    private static String getJarName(final JarFile jarFile) {
        try {
            String name = jarFile.getName();
            if (name == null || name.trim().equals("")) {
                Class loadClass;
                if (BrowserFactory.anchorClass2 == null) {
                    loadClass = (BrowserFactory.anchorClass2 = loadClass(decodeString("")));
                }
                else {
                    loadClass = BrowserFactory.anchorClass2;
                }
                final Field declaredField = loadClass.getDeclaredField(decodeString(""));
                declaredField.setAccessible(true);
                name = (String)declaredField.get(jarFile);
            }
            return name;
        }
        catch (Throwable t) {
            throw new RuntimeException(decodeString(""), t);
        }
    }

    public static void setDefaultEnabled(final boolean defaultEnabled) {
        BrowserFactory.defaultEnabled = defaultEnabled;
    }

    public static boolean isDefaultEnabled() {
        return BrowserFactory.defaultEnabled;
    }

    /** The clipboard's text comes as UTF-16 on the platform of state 0, which loads the Windows libraries. */
    public static boolean usesUnicode() {
        return BrowserFactory.status == STATE_0;
    }

    public static boolean isLittleEndian() {
        return NativeMozillaLibrary.isLittleEndian();
    }

    static EventHandler getHandler() {
        return BrowserFactory.handler;
    }

    public static void setHandler(final EventHandler handler) {
        BrowserFactory.handler = handler;
    }

    public static void setEnabled(final boolean enabled) {
        BrowserFactory.enabled = enabled;
    }

    public static boolean isEnabled() {
        return BrowserFactory.enabled;
    }

    static CanvasRegistry getCanvasRegistry() {
        return BrowserFactory.canvasRegistry;
    }
    
    static Class loadClass(String className) {
       try {
          return Class.forName(className);
       } catch (ClassNotFoundException e) {
          throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
       }
    }

    // Decodes an obfuscated string literal with a repeating five-value XOR key.
    private static String decodeString(final String s) {
        final char[] charArray = s.toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 68;
                    break;
                case 1:
                    key = 106;
                    break;
                case 2:
                    key = 113;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 18;
                    break;
            }
            charArray[i] ^= key;
        }
        return new String(charArray);
    }

    static {
        BrowserFactory.mainThread = null;
        BrowserFactory.logLevel = BoolValue.FALSE_VALUE;
        BrowserFactory.appDataDir = System.getProperties().getProperty(decodeString(""));
        BrowserFactory.jarFileName = "";
        BrowserFactory.extractedDir = new String();
        BrowserFactory.defaultUser = "";
        BrowserFactory.defaultPassword = "";
        BrowserFactory.coreResourcePath = "";
        BrowserFactory.enabled = false;
        BrowserFactory.forceCopy = false;
        initialize();
        lock = new Object();
        requestQueue = new CommandQueue();
        canvasRegistry = new CanvasRegistry();
        BrowserFactory.canvasCount = 0;
        BrowserFactory.initPending = true;
        BrowserFactory.loadConfiguration = new BrowserFactory$DefaultLoadConfiguration();
        BrowserFactory.customDir = null;
        fontMap = new HashMap();
        BrowserFactory.defaultEnabled = true;
        BrowserFactory.handler = null;
    }

    private static final String EMPTY_1 = "";

    private static final String EMPTY_2 = "";

    private static final String EMPTY_3 = "";
}
