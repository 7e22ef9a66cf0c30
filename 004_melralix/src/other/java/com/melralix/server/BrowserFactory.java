package com.melralix.server;

import com.melralix.server.applet.DiskCache;
import com.melralix.server.c.CacheKeyBuilder;
import com.melralix.server.c.CacheLevel;
import com.melralix.server.c.CacheTag;
import com.melralix.server.c.AgentFilter;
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

/**
 * The BrowserFactory class has static methods that give access to Mozilla
 * Browser objects. This class handles loading the native library.
 */
public class BrowserFactory
{
	static Thread uiThread = null;
	private static File fBrowserDir = null;
	private static File fLoadDir = null;
	/**
	 * debug level; enableDebug() switches it to debugging
	 */
	static Flag level = Flag.DEFAULT;
	private static String baseDir = System.getProperty(decode(""));
	private static String jarFileName = "";
	private static String actualLoadedFrom = new String();
	private static String libraryName;
	static String resourceName;
	private static String aPrivateName;
	private static String bPrivateName;
	/**
	 * registered proxy username
	 */
	private static String proxyUserName = "";
	/**
	 * registered proxy password
	 */
	private static String proxyPassword = "";
	private static String resourcePath = "";
	private static boolean fIgnoreErrors = false;
	static boolean forceLoad = false;
	public static final int MODE_0 = 0;
	public static final int MODE_1 = 1;
	public static final int MODE_2 = 2;
	public static final int MODE_3 = 3;
	public static final int MODE_4 = 4;
	public static final int MODE_5 = 5;

	private static final int NO_INDEX = -1;
	private static int browserType;
	private static String versionDir;
	private static final String emptyPrefix = "";
	private static final String emptySuffix = "";
	private static final String emptyValue = "";

	static
	{
		initEnvironment();
	}

	private static final Object lock = new Object();
	private static final DomRequestDispatcher dispatcher = new DomRequestDispatcher();
	private static final CanvasRegistry canvasRegistry = new CanvasRegistry();
	private static boolean needsInit = true;
	private static volatile LoadConfiguration loadConfiguration = new DefaultLoadConfiguration();
	private static File customDir = null;
	private static final HashMap unicodeBlockFonts = new HashMap();
	private static boolean asyncEnabled = true;
	private static ImageProvider listener = null;
	static Class callerClass;
	static Class jarFileClass;

	static boolean isOnUiThread()
	{
		return Thread.currentThread().equals(uiThread);
	}

	/**
	 * Sets the jar file to fetch by pointing to the directory that contains the
	 * appropriate library. Only the appropriate jar file for the calling
	 * platform will be extracted from the source directory.
	 * Must be called before calling getBrowserCanvas() on
	 * BrowserFactory.
	 * @param browserDir the browserDir to set; can also point to a single file
	 * instead of a directory
	 */
	public static void setBrowserDir(File browserDir)
	{
		BrowserFactory.fBrowserDir = browserDir;
	}

	/**
	 * Sets the jar file to fetch by pointing to the directory that contains the
	 * appropriate library. Only the appropriate jar file for the calling
	 * platform will be extracted from the source directory.
	 * Must be called before calling getBrowserCanvas() on
	 * BrowserFactory.
	 * @param browserDir the browserDir to set; can also point to a single file
	 * instead of a directory
	 */
	public static void setBrowserDir(String browserDir)
	{
		setBrowserDir(new File(browserDir));
	}

	/**
	 * Sets the jar file to fetch by pointing to the direct path of the jar file.
	 * Must be called before calling getBrowserCanvas() on
	 * BrowserFactory.
	 * @param loadDir
	 */
	public static void setLoadDir(File loadDir)
	{
		BrowserFactory.fLoadDir = loadDir;
	}

	/**
	 * Sets the jar file to fetch by pointing to the direct path of the jar file.
	 * Must be called before calling getBrowserCanvas() on
	 * BrowserFactory.
	 * @param loadDir
	 */
	public static void setLoadDir(String loadDir)
	{
		setLoadDir(new File(loadDir));
	}

	/**
	 * This will turn on debugging.
	 */
	public static void enableDebug()
	{
		level = Flag.DEBUG;
		// force re-initialization
		initEnvironment();
	}

	/**
	 * Get the version of the Browser class.
	 * @return The browser version.
	 */
	public static String getVersion()
	{
		return BuildInfo.VERSION;
	}

	/**
	 * Returns the directory the jar and dependent libraries were loaded from
	 */
	public static String getLoadedPath()
	{
		return actualLoadedFrom;
	}

	public static int getBrowserType()
	{
		return browserType;
	}

	/**
	 * initialize class
	 */
	private static final void initEnvironment()
	{
		versionDir = decode("");
		browserType = -1;
		AgentFilter os = new AgentFilter(System.getProperties());
		CacheTag arch = os.matchesVendor() ? CacheTag.BLANK : CacheTag.EMPTY;
		CacheLevel type = null;
		if (os.matchesTertiary())
			type = CacheLevel.MAXIMUM;
		else if (os.matchesSecondary())
			type = CacheLevel.WEAK;
		else if (os.matchesAny())
			type = (os.matchesPlatformStrict() ? CacheLevel.SESSION_SCOPED :
				CacheLevel.SESSION);
		else if (os.matchesPlatform())
			type = CacheLevel.MEDIUM;
		else if (os.matchesPrimaryOnly())
			type = CacheLevel.NONE;
		else if (os.matchesPrimary())
			type = CacheLevel.STRONG;
		else
			throw new RuntimeException(decode(""));
		CacheKeyBuilder builder = new CacheKeyBuilder(type, arch, level);
		browserType = builder.getLevel();
		versionDir = builder.buildKey();
		libraryName = builder.paddedKey();
		resourceName = builder.getPath();
		aPrivateName = builder.trailedKey();
		bPrivateName = builder.wrappedKey();
		jarFileName = builder.getScope();
		resourcePath = builder.leadingKey();
		RenderSupport.initialize();
	}

    /**
     * Delete the directory and all the files in it that contain the native
     * library
     * @return true if the library was deleted otherwise false
     */
    private static boolean deletePath(String runtimePath) {
        boolean deleted = false;
        // only delete before initialisation or during a forced load
        if (needsInit || forceLoad) {
            File libraryDir = new File(runtimePath);
            deleteRecursively(libraryDir);
            deleted = true;
        }
        return deleted;
    }

    /**
     * Convenience method for deleting everything that was extracted from the jar
     */
    public static boolean deleteLibraryDir() {
        boolean success = false;
        String libPath = getLibraryPath();
        deletePath(libPath);
        return success;
    }

    static void dispatchTask(AsyncTask task)
    {
        MozillaBrowserCanvas canvas = task.canvas;
        if (null != canvas)
        {
        	TaskThread tt = canvas.getTaskThread();
        	task.setListener(tt);
            tt.submit(new TaskWrapper(task));
            return;
        }
        SwingUtilities.invokeLater(task);
    }

	/**
	 * Don't let people instantiate BrowserFactory
	 */
	protected BrowserFactory()
	{
		// null constructor to prevent instantiation
	}

	public static void disposeCanvas(IBrowserCanvas cmd)
	{
		if (cmd instanceof MozillaBrowserCanvas)
			((MozillaBrowserCanvas)cmd).dispose();
	}

	public static IMozillaBrowserCanvas getBrowserCanvas()
	{
		synchronized (lock)
		{
			if (needsInit)
			{
				Runtime.getRuntime().addShutdownHook(new GarbageCollectorThread());
				NativeMozillaLibrary.loadLibraries(loadConfiguration);
				dispatcher.submit(new CredentialsRequest(null, proxyUserName, proxyPassword));
				needsInit = false;
			}
		}
		return createCanvas();
	}

	static MozillaBrowserCanvas createCanvas()
	{
		MozillaBrowserCanvas canvas = new MozillaBrowserCanvas(dispatcher);
	    canvasRegistry.register(canvas);
		return canvas;
	}

	public static void submitRequest(BrowserTask task)
	{
		dispatcher.submit(task);
	}

	/**
	 * sets proxy credentials.  May be set separately from load process.
	 * @param username name to log in to proxy
	 * @param password password to log in to proxy
	 */
	public static void setCredentials(String username, String password)
	{
		if (needsInit)
		{
			proxyUserName = username;
			proxyPassword = password;
		} else
			dispatcher.submit(new CredentialsRequest(null, username, password));
	}

	static MozillaBrowserCanvas findCanvas(MozillaPointer uPtr)
	{
		return canvasRegistry.findByPointer(uPtr);
	}

	/**
	 * returns any open canvas
	 */
	static MozillaBrowserCanvas getCurrentCanvas()
	{
	    return canvasRegistry.findAny();
	}

	public static IMozillaBrowserCanvas[] getAllBrowsers()
	{
	    return canvasRegistry.getAll();
	}

	public static void extractJar(final JarFile jarFile)
	{
		extractEntries(jarFile, getRuntimeDirPath(), false);
	}

	public static void ensureExtracted(final JarFile jarFile)
	{
		extractIfMissing(jarFile);
	}

	private static void extractEntries(final JarFile jarFile, String dirToWriteTo, final boolean processDelete)
	{
		try
		{
			InputStream input = null;
			Vector filesWritten = new Vector();
			Vector dirsCreated = new Vector();
			for (Enumeration e = jarFile.entries(); e.hasMoreElements();)
			{
				ZipEntry entry = (ZipEntry)e.nextElement();
				input = jarFile.getInputStream(entry);
				if (entry == null)
				{
					break;
				}
				String name = entry.getName();
				String tempPath = dirToWriteTo + File.separator
						+ name;
				if (tempPath.indexOf(decode("")) == -1)
				{
					if (entry.isDirectory())
					{
						File temp = new File(tempPath);
						if (temp.mkdirs())
							dirsCreated.add(temp.getCanonicalPath());
					}
					else
					{
						int x = 0;
						byte[] buffer = new byte[1024];
						FileOutputStream output = new FileOutputStream(tempPath);
						while ((x = input.read(buffer)) > -1)
						{
							output.write(buffer, 0, x);
						}
						output.close();
						File temp = new File(tempPath);
						filesWritten.add(temp.getCanonicalPath());
					}
				}
				input.close();
			}
			// write out the manifest file containing a list of the files written and the dirs created
				if (processDelete)
				{
					File list = new File(dirToWriteTo
							+ File.separator
							+ decode("")
							+ File.separator + decode(""));
					PrintStream ps = new PrintStream(
							new FileOutputStream(list));
					//list is going to be a listing of all regular files
					ps.println(decode(""));
					for (int i = 0; i < filesWritten.size(); i++)
					{
						ps.println(((String)filesWritten.elementAt(i)));
					}
					//followed by a listing of all directories
					ps.println(decode(""));
					for (int i = 0; i < dirsCreated.size(); i++)
					{
						ps.println(((String)dirsCreated.elementAt(i)));
					}
					ps.close();
				}
		} catch (IOException e) { throw new RuntimeException(e); }
	}

	/**
	 * Deletes the files and directories listed in the manifest written out by
	 * extractEntries, logging what was done. If there is no manifest the whole
	 * directory is deleted.
	 * @param appName parent directory
	 * @param appVersion directory below appName to clean up
	 * @param writeManifest skip the clean up if the log file already exists
	 */
	private static synchronized void cleanupOldFiles(String appName, String appVersion, final boolean writeManifest)
	{
		String libDirPath = appName + File.separator + appVersion;
		Stack stack = new Stack();
		File libDir = new File(libDirPath);
		if (!libDir.exists() || !libDir.isDirectory()) {
			return;
		}
		boolean filesOrDirs = false;
		File list = new File(appName
				+ File.separator + decode(""));
		if (writeManifest && list.exists())
			return;
		try
		{
			PrintStream ps = new PrintStream(new FileOutputStream(list));
			ps.println(decode(""));
			File manifest = new File(libDirPath
					+ File.separator + decode(""));
			if (manifest.exists())
			{
				try
				{
					String readLine;
					BufferedReader in = new BufferedReader(new FileReader(
							manifest));
					while ((readLine = in.readLine()) != null)
					{
						if (decode("").equals(readLine))
						{
							filesOrDirs = false;
							continue;
						}
						if (decode("").equals(readLine))
						{
							filesOrDirs = true;
							continue;
						}
						try
						{
							if (filesOrDirs)
							{
								stack.push(readLine);
								continue;
							}
							ps
									.println(decode("")
											+ readLine);
							File tempFile = new File(readLine);
							if (!tempFile.delete()
									|| tempFile.exists())
							{
								ps.println(decode(""));
								tempFile.deleteOnExit();
							}
						} catch (Exception e)
						{
							ps.println(decode("")
									+ readLine);
						}
					}
					in.close();
					manifest.delete();
					int x = 0;
					while (stack.size() > 0 && x < 500)
					{
						String element = (String)stack.pop();
						ps.println(decode("") + element);
						File temp = new File(element);
						if (temp.exists())
						{
							if (!temp.delete() || temp.exists())
							{
								stack.add(0, element);
								ps
										.println(decode(""));
								x++;
							}
						}
					}
				} catch (IOException e)
				{
					ps.println(decode(""));
				}
			} else
			{
				ps.println(decode("")
						+ libDirPath + decode(""));
				deleteRecursively(libDir);
			}
			ps.close();
		} catch (FileNotFoundException e) {}
	}

	private static synchronized void extractIfMissing(JarFile jarFile)
	{
		if (jarFile != null)
		{
			String libDirPath = getRuntimeDir();
			File markerPath = new File(libDirPath
					+ File.separator + decode("")
					+ File.separator + jarFileName);
			//skip the extraction if the marker file is already there
			if (!markerPath.exists())
			{
				cleanupOldFiles(libDirPath, decode(""), false);
				extractEntries(jarFile, libDirPath, true);
			}
		}
	}

	private static void deleteRecursively(File libDir)
	{
		if (libDir.exists())
		{
			if (libDir.isDirectory())
			{
				File[] filesInDir = libDir.listFiles();
				if (filesInDir != null)
				{
					for (int i = 0; i < filesInDir.length; i++)
					{
						deleteRecursively(filesInDir[i]);
					}
				}
			}
			libDir.delete();
		}
	}

	/**
	 * Allows the jar file name to be set for load and extraction
	 * @param aJarFileName name of the jar file
	 */
	public static void setJarFileName(String aJarFileName)
	{
		jarFileName = aJarFileName;
	}

	/**
	 * find the appropriate jar for loading
	 */
	static void loadPrimaryLibrary()
	{
		String aPrivateName = BrowserFactory.aPrivateName;
		String libDirPath = getRuntimeDir();
		JarFile jarFile = null;
		jarFile = findJarInBrowserDir(aPrivateName);
		if (jarFile == null) {
			jarFile = findJarInPathList(aPrivateName);
		}
		if (jarFile == null) {
			jarFile = findJarOnResourcePath(resourceName);
		}
		if (jarFile == null) {
			jarFile = findJarAtPath(aPrivateName);
		}
		if (jarFile != null) {
			extractEntries(jarFile, libDirPath, false);
		}
		actualLoadedFrom = libDirPath;
	}

	private static JarFile findJarInBrowserDir(String jarName) {
		JarFile jarFile = null;
		if (fBrowserDir != null) {
			if (fBrowserDir.isDirectory()) {
				File[] jarListing = fBrowserDir.listFiles();
				for (int i = 0; i < jarListing.length; i++) {
					if (jarName.equalsIgnoreCase(jarListing[i].getName())) {
						try {
							jarFile = new JarFile(jarListing[i]);
							break;
						}
						catch (Exception e) {}
					}
				}
			} else if (jarName.equalsIgnoreCase(fBrowserDir.getName())) {
				try {
					jarFile = new JarFile(fBrowserDir);
				}
				catch (Exception e) {}
			}
		}
		return jarFile;
	}

	private static JarFile findJarInPathList(String jarName) {
		String searchPath = System.getProperty(decode(""));
		String delimiters = System
			.getProperty(decode(""));
		StringTokenizer pathTokens = new StringTokenizer(searchPath,
			delimiters);
		JarFile jarFile = null;
		while ((pathTokens.hasMoreTokens()) && (jarFile == null)) {
			String currToken = pathTokens.nextToken();
			File jarSrc = new File(currToken);
			if (jarSrc.exists()) {
				if (jarName.equalsIgnoreCase(jarSrc.getName())) {
					try {
						jarFile = new JarFile(jarSrc);
					} catch (Exception e) {}
				}
			}
		}
		return jarFile;
	}

	private static JarFile findJarOnResourcePath(String jarName) {
		JarFile jarFile = null;
		if (callerClass == null) {
			callerClass = loadClass(decode(""));
		}
		ClassLoader cl = callerClass.getClassLoader();
		URL url = cl.getResource(jarName);
		if (url != null) {
			try {
				jarFile = new JarFile(resolveJarFromUrl(url));
			}
			catch (Exception e) {}
		}
		return jarFile;
	}

	private static JarFile findJarAtPath(String jarPath) {
		JarFile jarFile = null;
		File jarSrc = new File(jarPath);
		if (jarSrc.exists()) {
			try {
				jarFile = new JarFile(jarSrc);
			} catch (Exception e) {}
		}
		return jarFile;
	}

	static void loadSecondaryLibrary()
	{
		String bPrivateName = BrowserFactory.bPrivateName;
		String libDirPath = getRuntimeDir();
		JarFile jarFile = null;
		jarFile = findJarInBrowserDir(bPrivateName);
		if (jarFile == null) {
			jarFile = findJarInPathList(bPrivateName);
		}
		if (jarFile == null) {
			jarFile = findJarOnResourcePath(decode(""));
		}
		if (jarFile == null) {
			jarFile = findJarOnResourcePath(decode(""));
		}
		if (jarFile == null) {
			jarFile = findJarAtPath(bPrivateName);
		}
		if (jarFile != null) {
			extractEntries(jarFile, libDirPath, false);
		}
	}

	/**
	 * Looks for the native library jar in the load dir, the browser dir, the
	 * path list, the class loader resources and the working directory, and
	 * extracts it if it has not been extracted yet
	 */
	static void loadNativeJar()
	{
		final String jarToGrab = libraryName;
		final String searchPath = System
				.getProperty(decode(""));
		final String delimiters = System
				.getProperty(decode(""));
		JarFile jarFile = null;
		if (fLoadDir != null)
		{
			if (fLoadDir.isDirectory())
			{
				File[] jarListing = fLoadDir.listFiles();
				for (int i = 0; i < jarListing.length; i++)
				{
					if (jarToGrab.equalsIgnoreCase(jarListing[i]
							.getName()))
					{
						try
						{
							jarFile = new JarFile(jarListing[i]);
							break;
						} catch (Exception e) {}
					}
				}
			}
			else if (jarToGrab.equalsIgnoreCase(fLoadDir
					.getName()))
			{
				try
				{
					jarFile = new JarFile(fLoadDir);
				} catch (Exception e) {}
			}
		}
		if (jarFile == null && fBrowserDir != null)
		{
			if (fBrowserDir.isDirectory())
			{
				File[] jarListing = fBrowserDir.listFiles();
				for (int i = 0; i < jarListing.length; i++)
				{
					if (jarToGrab.equalsIgnoreCase(jarListing[i]
							.getName()))
					{
						try
						{
							jarFile = new JarFile(jarListing[i]);
							break;
						} catch (Exception e)
						{
						}
					}
				}
			}
			else if (jarToGrab.equalsIgnoreCase(fBrowserDir
					.getName()))
			{
				try
				{
					jarFile = new JarFile(fBrowserDir);
				} catch (Exception e)
				{}
			}
		}
		if (jarFile == null)
		{
			StringTokenizer pathTokens = new StringTokenizer(
					searchPath, delimiters);
			while ((pathTokens.hasMoreTokens()) && (jarFile == null))
			{
				String currToken = pathTokens.nextToken();
				File jarSrc = new File(currToken);
				if (jarSrc.exists())
				{
					if (jarToGrab.equalsIgnoreCase(jarSrc.getName()))
					{
						try
						{
							jarFile = new JarFile(jarSrc);
						} catch (Exception e) {}
					}
				}
			}
		}
		if (jarFile == null)
		{
			if (callerClass == null)
			{
				callerClass = loadClass(decode(""));
			}
			ClassLoader cl = callerClass.getClassLoader();
			URL url = cl.getResource(decode("") + resourcePath);
			if (url != null)
			{
				try
				{
					jarFile = new JarFile(resolveJarFromUrl(url));
				} catch (Exception e) {}
			}
		}
		if (jarFile == null)
		{
			File jarSrc = new File(jarToGrab);
			if (jarSrc.exists())
			{
				try
				{
					jarFile = new JarFile(jarSrc);
				} catch (Exception e) {}
			}
		}
		if (jarFile != null)
		{
			extractIfMissing(jarFile);
		} else
		{
			fLoadDir = null;
		}
	}

	/**
	 * Returns the versioned runtime directory below the base directory,
	 * creating it if needed; empty if it could not be created.
	 */
	protected static String getRuntimeDir()
	{
		String appDir = baseDir + File.separator + decode("");
		String jarVersionDir = appDir + File.separator + versionDir;
		File f = new File(jarVersionDir);
		if (!f.exists())
			if (!f.mkdirs())
				jarVersionDir = "";
		try
		{
			File aFile = new File(jarVersionDir);
			if (jarVersionDir.length() > 0)
				jarVersionDir = aFile.getCanonicalPath();
		} catch (Exception e)
		{
			jarVersionDir = "";
		}
		return jarVersionDir;
	}

	/**
	 * Sets the base directory for native library extraction. This can only be
	 * done before the first call to BrowserFactory.getBrowserCanvas().
	 * @param dir set the new base directory
	 * @return boolean if the directory was able to be set
	 */
	public static boolean setBaseDir(String dir)
	{
		boolean retVal = false;
		if (needsInit)
		{
			baseDir = dir;
			retVal = true;
		}
		return retVal;
	}

	public static void setLoadConfiguration(LoadConfiguration loadConfiguration)
	{
		BrowserFactory.loadConfiguration = loadConfiguration;
	}

	static String getCoreComponentsDir()
	{
		return loadConfiguration.getCoreComponentsLoadDir();
	}

	static byte[] readGtkWrapper()
	{
		String filename = loadConfiguration.getGtkWrapperLoadDir();
		File gtkWrapperFile = new File(filename, decode(""));
		String gtkWrapperFilename = gtkWrapperFile.getAbsolutePath();
		return com.melralix.server.util.StringUtils.toNullTerminatedBytes(gtkWrapperFilename);
	}

	static String getLibraryPath()
	{
		String runtimeDir = getRuntimeDir();
		File libraryFile = new File(runtimeDir, decode(""));
		String libraryFileName = libraryFile.getAbsolutePath();
		return libraryFileName;
	}

	/**
	 * Call to register an applet class
	 * @param appletWindowClass The applet window class
	 */
	public static void registerAppletClass(Class appletWindowClass)
	{
		com.melralix.server.applet2.b.FactoryRegistry.getInstance().install(appletWindowClass);
	}

    public static String getDirectoryPath()
	{
    	if (null != customDir)
    		return customDir.getAbsolutePath();
		return getRuntimeDirPath() + File.separator +
			decode("");
	}

    public static void setCustomDir(File cDir)
    {
    	customDir = cDir;
    }
    /**
     * cleans out the applet cache
     */
	public static void resetApplets()
	{
		DiskCache dc = DiskCache.getInstance();
		dc.clear();
	}

	/**
	 * passes a timeout for applets to the disk cache
	 * @param aTimeout
	 */
	public static void setAppletTimeout(long aTimeout)
	{
		DiskCache dc = DiskCache.getInstance();
		dc.setMaxSize(aTimeout);
	}

	/**
	 * Method which returns the jarVersionDir
	 */
	public static String getRuntimeDirPath()
	{
		return getRuntimeDir();
	}

	static void dispatchEventToCanvases(JavascriptEvent jEvent)
	{
	    canvasRegistry.dispatchEvent(jEvent);
	}

	protected static String getCertificateSubjectName(X509Certificate cert)
	{
		String subjectName = null;
		String columnPhrase = decode("");
		String subject = cert.getSubjectDN().getName();
		int nameStart = subject.indexOf(columnPhrase) + 3;
		subjectName = subject.substring(nameStart).trim();
		int n = subjectName.length();
		// should allow for quoted commas and "+" signs
		char firstChar = subjectName.charAt(0);
		int start = 0;
		int end = -1;
		if (firstChar == '"' || firstChar == '\'')
		{
			start++;
			end = subjectName.indexOf(firstChar, 1);
		}
		else
		{
			end = subjectName.indexOf(',');
			if (end == -1)
				end = subjectName.length();
			int plus = subjectName.indexOf('+');
			if (plus == -1)
				plus = subjectName.length();
			end = (end < plus) ? end : plus;
		}
		if (end == -1)
			end = subjectName.length();
		subjectName = subjectName.substring(start, end).trim();
		return subjectName;
	}

    public static void setBlockFont(Character.UnicodeBlock block, Font font)
    {
        unicodeBlockFonts.put(block, font);
    }

    public static Font getBlockFont(Character.UnicodeBlock block)
    {
        return (Font)unicodeBlockFonts.get(block);
    }

	/**
	 * Shuts down Mozilla if it was initialised and all browser canvases are idle.
	 * @return whether the browser canvases were able to shutdown
	 */
	public static boolean shutdownBrowsers()
	{
		if (needsInit)
			return false;
		if (!canvasRegistry.isAllIdle())
			return false;
		NativeMozillaLibrary.shutdownMozilla();
		MozillaBrowserCanvas.shutdownAll();
		return true;
	}

	/**
	 * Returns the name of the jar file that contains the given URL.
	 * @param url The URL of an entry within the calling jar file
	 * @return the name of the jar file
	 */
	private static String resolveJarFromUrl(URL url)
	{
    	JarFile jarFile = openJarFromUrl(url);
    	return getJarFileName(jarFile);
    }

    /**
	 * Return an open JarFile, through JarURLConnection.getJarFile as first
     * choice, and through reflection as second choice.
     *
	 * @param url The url of an entry within the calling application's jar file
     * @return An open jar file
     */
    private static JarFile openJarFromUrl(URL url)
    {
    	try
    	{
    		JarURLConnection conn = (JarURLConnection)url.openConnection();
    		JarFile jarFile = conn.getJarFile();
    		if (jarFile == null)
    		{
    			// now, try to reflect on the classname
    			jarFile = getJarFromConnection(conn);
    		}
    		return jarFile;
    	} catch (Throwable e)
    	{
    		throw new RuntimeException(
    				decode(""), e);
    	}
    }

    private static JarFile getJarFromConnection(JarURLConnection conn)
		throws Exception
	{
    	Class conClass = Class.forName(decode(""));
    	Field jarFileField;
    	try
    	{
    		jarFileField = conClass.getDeclaredField(decode(""));
    	} catch (Throwable e)
    	{
    		jarFileField = conClass.getDeclaredField(decode(""));
    	}
    	conn.connect();
    	jarFileField.setAccessible(true);
    	JarFile jarFile = (JarFile)jarFileField.get(conn);
    	return jarFile;
	}

    private static String getJarFileName(JarFile jarFile)
    {
    	try
    	{
    		String name = jarFile.getName();
    		if (name != null && !name.trim().equals(""))
    			return name;
			if (jarFileClass == null)
			{
				jarFileClass = BrowserFactory
					.loadClass(decode(""));
			}
			Field nameField = jarFileClass.getDeclaredField(decode(""));
			nameField.setAccessible(true);
			name = ((String)nameField.get(jarFile));
    		return name;
    	}
    	catch (Throwable e)
    	{
    		throw new RuntimeException(decode(""), e);
    	}
    }

    public static void setAsyncEnabled(boolean asyncEnabled)
    {
        BrowserFactory.asyncEnabled = asyncEnabled;
    }

    public static boolean isAsyncEnabled()
    {
        return asyncEnabled;
    }

    public static boolean isLittleEndianPlatform()
    {
        return NativeMozillaLibrary.isLittleEndian();
    }

    static ImageProvider getListener()
    {
        return listener;
    }

    public static void setListener(ImageProvider listener)
    {
        BrowserFactory.listener = listener;
    }

    /**
     * Sets the ignore errors flag; off by default.
     * @param ignoreError
     */
    public static void setIgnoreErrors(boolean ignoreError)
    {
        fIgnoreErrors = ignoreError;
    }

    public static boolean isIgnoreErrors()
    {
        return fIgnoreErrors;
    }

	/**
	 * @return Returns the canvasRegistry.
	 */
	static CanvasRegistry getCanvasRegistry()
	{
		return canvasRegistry;
	}

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     * @param fqcn The fully qualified class name as a string.
     * @return The loaded Class instance
     */
    static Class loadClass(String fqcn)
    {
    	try
    	{
    		return Class.forName(fqcn);
    	} catch (ClassNotFoundException e)
    	{
    		throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    	}
    }

	/**
	 * Decodes a scrambled string constant.
	 */
	private static String decode(String s)
	{
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 69;
					break;
				case 1:
					key = 101;
					break;
				case 2:
					key = 62;
					break;
				case 3:
					key = 39;
					break;
				default:
					key = 43;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars);
	}

	public static class DefaultLoadConfiguration implements LoadConfiguration
	{
	    public String getPreloadLibraryLoadDir()
	    {
	        return BrowserFactory.getRuntimeDir();
	    }

	    public String getPrivateAssemblyLoadDir()
	    {
	        return BrowserFactory.getRuntimeDir();
	    }

	    public String getCoreComponentsLoadDir()
	    {
	        return BrowserFactory.getRuntimeDir() + File.separator +
	        decode("");
	    }

	    public String getNativeLibraryLoadDir()
	    {
	        return BrowserFactory.getRuntimeDir();
	    }

	    public String getGtkWrapperLoadDir()
	    {
	        return BrowserFactory.getRuntimeDir();
	    }

	    public String getRuntimeLibraryLoadDir()
	    {
	        return BrowserFactory.getRuntimeDir() + File.separator +
	        decode("");
	    }

		/**
		 * Decodes a scrambled string constant.
		 */
		private static String decode(String s)
		{
			char[] chars = s.toCharArray();
			for (int i = 0; i < chars.length; i++)
			{
				int key;
				switch (i % 5)
				{
					case 0:
						key = 88;
						break;
					case 1:
						key = 73;
						break;
					case 2:
						key = 111;
						break;
					case 3:
						key = 113;
						break;
					default:
						key = 32;
						break;
				}
				chars[i] = (char)(chars[i] ^ key);
			}
			return new String(chars);
		}
	}
}
