/*
 * Works out the descriptor, property and config file paths from a product code, a version string,
 * an instance name and the local host name. It loads a localized property bundle for schema text,
 * sets a keyfiles system property and hands a newly built AgentNode a driver that runs a console
 * or silent configuration. main reads "-X" style arguments: -W writes a silent response template
 * through KinConfigWriter, -S runs silently, and otherwise the console runs. The static
 * lastSelectedInstance records the instance name that the console prompt produced.
 */
package com.ibm.tivoli.monitoring.install.cmdline;

import com.ibm.icu.text.MessageFormat;
import com.ibm.tivoli.monitoring.deployment.config.AgentConfigParserException;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Agent;
import com.ibm.tivoli.monitoring.deployment.config.metadata.AgentFactory;
import com.ibm.tivoli.monitoring.deployment.config.metadata.DeploymentDescriptorException;
import com.ibm.tivoli.monitoring.deployment.config.metadata.NLSText;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Section;
import com.ibm.tivoli.monitoring.install.nls.in.Messages;
import com.ibm.tivoli.monitoring.install.utils.ras.RAS;
import com.ibm.tivoli.monitoring.install.utils.ras.RASLevel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class KinCmdLineConfig {

	/**
	 * Static, so it is shared by every object of this class; handleInstances sets it, and it stays
	 * null until then or when the descriptor could not be read.
	 */
	private static String lastSelectedInstance = null;

	private ResourceBundle m_bundle;
	private String m_descFile;
	private String m_propFile;
	private String m_cfgFile;
	private String m_inst;

	private String m_vrml;
	
	private String m_productArch;

	/**
	 * Pattern for the descriptor name, e.g. code "ux" and version "060000000" give
	 * "ux_dd_060000000.xml".
	 */
	private static final String DD_FILE = "{0}_dd_{1}.xml";
	/**
	 * Pattern for the bundle name, e.g. "ux" gives "ux_dd.properties".
	 */
	private static final String PROP_FILE = "{0}_dd.properties";
	/**
	 * Pattern for the config name: host, code and instance suffix, e.g. "srv1", "ux", "_a1" give
	 * "srv1_ux_a1.cfg", or "srv1_ux.cfg" with no instance.
	 */
	private static final String CONFIG_FILE = "{0}_{1}{2}.cfg";

	private AgentNode m_agent;
	
	/**
	 * Same as the six-argument form with a null product architecture.
	 */
	public KinCmdLineConfig(String vrml, String prodCode, String cfgPath,
			String descPath, String inst) throws IOException,
			AgentConfigParserException, FileNotFoundException,
			DeploymentDescriptorException {

		KinCmdLineConfigConstructor(vrml, prodCode, cfgPath, descPath, inst, null);
	}

	public KinCmdLineConfig(String vrml, String prodCode, String cfgPath,
			String descPath, String inst, String productArch) throws IOException,
			AgentConfigParserException, FileNotFoundException,
			DeploymentDescriptorException {
		KinCmdLineConfigConstructor(vrml, prodCode, cfgPath, descPath, inst, productArch);
	}

	/**
	 * The order matters: m_descPath and m_propFile must be set before loadBundle, which resolves
	 * bundle files against them, and loadBundle and initCrypto both run before the AgentNode is
	 * built.
	 */
	public void KinCmdLineConfigConstructor(String vrml, String prodCode, String cfgPath,
			String descPath, String inst, String productArch) throws IOException,
			AgentConfigParserException, FileNotFoundException,
			DeploymentDescriptorException {
		
		Object[] args = new Object[] { vrml, prodCode, cfgPath, descPath, inst, productArch };

		RAS.entry(RASLevel.DEBUG_MID, args);
		
		m_vrml = vrml;
		m_descPath = descPath;
		// Set the product architecture.
		this.setProductArch(productArch);

		// Keep only the last two characters of the product code
		if (prodCode.length() > 2)
			prodCode = prodCode.substring(prodCode.length() - "XX".length(),
					prodCode.length());
		// E.g. "KUX" becomes "ux"; codes of two characters or fewer are only lower-cased.
		prodCode = prodCode.toLowerCase();

		m_descFile = descPath + File.separator
				+ MessageFormat.format(DD_FILE, new String[] { prodCode, m_vrml });
		m_propFile = MessageFormat.format(PROP_FILE, new String[] { prodCode });

		// instance and host name
		if (inst == null || inst.length() == 0) {
			// An empty instance adds nothing to the config name; a non-empty one gets a leading
			// underscore so it is kept apart from the code.
			inst = "";
		} else {
			inst = "_" + inst;
		}

		// Used in the config name when the local host cannot be resolved.
		String hostName = "unknown";
		try {
			// Only the first dot-separated label is kept, e.g. "a.b.c" gives "a".
			hostName = java.net.Inet4Address.getLocalHost()
					.getHostName().split("\\.")[0];
		} catch (UnknownHostException e) {
			RAS.exception(e);
			e.printStackTrace();
		}

		m_cfgFile = cfgPath
				+ File.separator
				+ MessageFormat
						.format(CONFIG_FILE, new String[] { hostName, prodCode, inst });
		
		loadBundle();

		initCrypto();
		m_agent = new AgentNode(m_descFile, m_cfgFile, this.getProductArch());
		
		RAS.exit(RASLevel.DEBUG_MID);

	}

	/**
	 * Prefix match, so "-S" also matches "-Sfile"; true if any argument matches.
	 */
	private static boolean getOption(String[] args, String option) {
		RAS.entry(RASLevel.DEBUG_MID, args, option);
		for (int i = 0; i < args.length; i++) {
			if (args[i].startsWith(option)) {
				RAS.exit(RASLevel.DEBUG_MID, true);
				return true;
			}
		}
		RAS.exit(RASLevel.DEBUG_MID, false);
		return false;
	}

	/**
	 * Returns the first argument that starts with key, with its first two characters removed, e.g.
	 * "-C/opt/cfg" gives "/opt/cfg", so the value must follow the flag with no space. When nothing
	 * matches, it throws if isMust is set and otherwise returns null.
	 */
	private static String getParam(String[] args, String key, boolean isMust)
			throws Exception {
		Object[] entryArgs = new Object[] { args, key, new Boolean(isMust) };
		RAS.entry(RASLevel.DEBUG_MID, entryArgs);
		for (int i = 0; i < args.length; i++) {
			String a = args[i];
			if (a.startsWith(key)) {
				// Always strips two characters, which fits the two-character keys used in main.
				String ret = a.substring("-?".length());
				RAS.exit(RASLevel.DEBUG_MID, ret);
				return ret;
			}
		}
		if (isMust) {
			throw new Exception("missing command line argument: " + key);
		}
		RAS.exit(RASLevel.DEBUG_MID);
		return null;
	}

	/**
	 * Falls back to defVal when the key is absent; never throws for a missing key.
	 */
	private static String getParam(String[] args, String key, String defVal)
			throws Exception {

		Object[] entryArgs = new Object[] { args, key, defVal };
		RAS.entry(RASLevel.DEBUG_MID, entryArgs);
		String val = getParam(args, key, false);
		if (val == null) {
			RAS.exit(RASLevel.DEBUG_MID, defVal, "Returned default vaule.");
			return defVal;
		}
		RAS.exit(RASLevel.DEBUG_MID, val);
		return val;
	}

	public static void main(String args[]) {
		RAS.entry(RASLevel.DEBUG_MID, args);
		String prodCode = null;
		String cfgPath = null;
		String descPath = null;
		String vrml = null;
		String inst = null;
		String silentFile = null;
		String genSilentFile = null;
		try {
			// REQUIRED
			prodCode = getParam(args, "-P", true);
			cfgPath = getParam(args, "-C", true);
			// Without -D the descriptor directory is the config directory.
			descPath = getParam(args, "-D", cfgPath);

			// OPTIONAL
			vrml = getParam(args, "-V", "060000000");
			inst = getParam(args, "-I", "");
			silentFile = getParam(args, "-S", false);
			genSilentFile = getParam(args, "-W", false);

		} catch (Exception e) {
			RAS.exception(e);
			System.out.println("Invalid command line: "
					+ e.getLocalizedMessage());
			RAS.exit(RASLevel.DEBUG_MIN, "exiting by System.exit(2)");
			System.exit(2);
		}

		// -W is checked first, so it wins over -S when both are given.
		if (genSilentFile != null) {
			Throwable ex = null;
			try {
				new KinConfigWriter(vrml, prodCode, cfgPath, descPath, inst)
						.writeSilent(genSilentFile);
			} catch (FileNotFoundException e) {
				ex = e;
			} catch (IOException e) {
				ex = e;
			} catch (AgentConfigParserException e) {
				ex = e;
			} catch (DeploymentDescriptorException e) {
				ex = e;
			}
			if (ex != null) {
				ex.printStackTrace();
				RAS.exception(ex);
				RAS.exit(RASLevel.DEBUG_MIN, "exiting by System.exit(3)");
				// Exit status 3 marks a failure while writing the silent template.
				System.exit(3);
			}
		} else if (silentFile != null) {
			runSilent(vrml, prodCode, cfgPath, descPath, silentFile, inst);
		} else {
			runConsole(vrml, prodCode, cfgPath, descPath, inst);
		}
		RAS.exit(RASLevel.DEBUG_MID);
	}

	/**
	 * Reads the descriptor and uses the first section that has a key property to decide whether
	 * the agent has instances. It returns "" when there are none; otherwise it prompts until it
	 * gets a name, accepting an empty answer only if that section allows a default instance. It
	 * returns null when the descriptor is missing or cannot be parsed, and the result is always
	 * stored through setSelectedInstance.
	 */
	private static String handleInstances(String vrml, String prodCode,
			String descPath) throws CmdLineException {
		Object[] args = new Object[] { vrml, prodCode, descPath };

		RAS.entry(RASLevel.DEBUG_MID, args);

		// The same descriptor as the constructor reads: last two characters of the code, lower case.
		String code = prodCode.substring(Math.max(0, prodCode.length() - 2)).toLowerCase();
		String descFile = descPath + File.separator
				+ MessageFormat.format(DD_FILE, new String[] { code, vrml });
		
		String instanceName = null;
		
		// Parse the deployment descriptor file to find out if there is any instantiation support
		try {
			Agent agent = AgentFactory.getAgent(new java.io.FileReader(
					descFile));

			// Supports any instance?
			boolean supportsInstance = false;
			boolean supportsDefault = false;
			Section[] sect = agent.getSections();
			// Only the first keyed section is looked at; its default-instance support decides
			// whether an empty answer is accepted.
			for (int i = 0; i < sect.length; i++) {
				if (sect[i].getKeyProperty() != null) {
					supportsInstance = true;
					supportsDefault = sect[i].supportsDefaultInstance();
					break;
				}
			}
			if (!supportsInstance) {
				instanceName = "";
			} else {
				while (instanceName == null) {
					// A null reply means nothing was entered: with default support it becomes "",
					// otherwise a warning is printed and the loop asks again.
					instanceName = ConsoleInput.promptString(
							Messages.getString("KCIIN0266I"), null, null);
					if (instanceName == null) {
						if (supportsDefault)
							instanceName = "";
						else
							System.out.println(Messages
									.getString("KCIIN0267W"));
					}
				}
			}
		} catch (DeploymentDescriptorException e) {
			// instanceName stays null here, so runConsole returns true without configuring
			// anything.
			RAS.exception(e);
			logWarning(e.getLocalizedMessage());
		} catch (FileNotFoundException e) {
			RAS.exception(e);
			logWarning(e.getLocalizedMessage());
		}
		
		setSelectedInstance(instanceName);
		RAS.logText("KCIRAS0386", new Object[] { instanceName });
		RAS
				.exit(RASLevel.DEBUG_MID, instanceName);
		return instanceName;
	}

	public static boolean runConsole(String vrml, String prodCode,
			String cfgPath, String descPath, String inst) {
		return runConsole(vrml, prodCode, cfgPath, descPath, inst, null);
	}

	/**
	 * Prompts for an instance only when none is given; a null from the prompt ends the call with
	 * true. Returns false after any listed exception has been logged.
	 */
	public static boolean runConsole(String vrml, String prodCode,
			String cfgPath, String descPath, String inst, String productArch) {
		Object[] args = new Object[] { vrml, prodCode, cfgPath, descPath, inst, productArch };

		RAS.entry(RASLevel.DEBUG_MID, args);

		try {

			if ( inst == null || inst.length() == 0 ) {
				inst = handleInstances(vrml, prodCode, descPath);
				if (inst == null)
					return true;
			}

			new KinCmdLineConfig(vrml, prodCode, cfgPath, descPath, inst, productArch).run(new ConsoleDriver());

			return true;

		} catch (FileNotFoundException e) {
			RAS.exception(e);
			e.printStackTrace();
		} catch (IOException e) {
			RAS.exception(e);
			e.printStackTrace();
		} catch (AgentConfigParserException e) {
			RAS.exception(e);
			e.printStackTrace();
		} catch (DeploymentDescriptorException e) {
			RAS.exception(e);
			e.printStackTrace();
		} catch (CmdLineException e) {
			RAS.exception(e);
		}

		RAS.exit(RASLevel.DEBUG_MID, false);

		return false;
	}

	public static boolean runSilent(String vrml, String prodCode,
			String cfgPath, String descPath, String silentFile, String inst) {
		return runSilent(vrml, prodCode, cfgPath, descPath, silentFile, inst, null);
	}

	/**
	 * The given instance is used as is, with no prompt; SilentDriver takes its answers from
	 * silentFile.
	 */
	public static boolean runSilent(String vrml, String prodCode,
			String cfgPath, String descPath, String silentFile, String inst,
			String productArch) {
		Object[] args = new Object[] { vrml, prodCode, cfgPath, descPath,
				silentFile, inst, productArch };

		RAS.entry(RASLevel.DEBUG_MID, args);

		try {
			
			new KinCmdLineConfig(vrml, prodCode, cfgPath, descPath, inst, productArch)
					.run(new SilentDriver(silentFile));

			return true;

		} catch (FileNotFoundException e) {
			RAS.exit(RASLevel.DEBUG_MID);
			e.printStackTrace();
		} catch (IOException e) {
			RAS.exit(RASLevel.DEBUG_MID);
			e.printStackTrace();
		} catch (AgentConfigParserException e) {
			RAS.exit(RASLevel.DEBUG_MID);
			e.printStackTrace();
		} catch (DeploymentDescriptorException e) {
			RAS.exit(RASLevel.DEBUG_MID);
			e.printStackTrace();
		} catch (CmdLineException e) {
			RAS.exit(RASLevel.DEBUG_MID);
			e.printStackTrace();
		}

		RAS.exit(RASLevel.DEBUG_MID, false);

		return false;
	}

	private void run(AbsDriver driver) throws FileNotFoundException,
			CmdLineException, IOException {

		m_agent.run(driver);
	}

	/**
	 * Loads the bundle lazily and looks up the text's message key. With no bundle, or if the
	 * lookup throws (for example for a key the bundle lacks), it returns the text's default.
	 */
	public String getSchemaText(NLSText text) {
		RAS.entry(RASLevel.DEBUG_MID);

		try {
			if (m_bundle == null)
				loadBundle();
			if (m_bundle != null) {
				RAS.exit(RASLevel.DEBUG_MID);
				return m_bundle.getString(text.getMsgKey());
			}
		} catch (Exception e) {
			RAS.exception(e);
			e.printStackTrace();
		}

		RAS.exit(RASLevel.DEBUG_MID);

		return text.getDefaultText();
	}

	/**
	 * Makes the bundle search run at most once per object, even when no file was found, so later
	 * getSchemaText calls do not search again.
	 */
	private boolean m_loadCalled;
	{
		m_loadCalled = false;
	}
	
	/**
	 * When set, it names a language-pack directory that sits between m_descPath and the locale
	 * folders.
	 */
	public static final String LP_DIR_PROP = "com.ibm.tivoli.monitoring.install.langpackdir";

	private String m_descPath;

	/**
	 * Search order: language_COUNTRY folder, then language folder, then the plain file in
	 * m_descPath. E.g. locale fr_FR, property unset, m_descPath "/d" and file "ux_dd.properties":
	 * it tries "/d/fr_FR/ux_dd.properties", then "/d/fr/ux_dd.properties", then
	 * "/d/ux_dd.properties". A locale with no country goes straight to the last one.
	 */
	private void loadBundle() throws IOException
	{
		RAS.entry(RASLevel.DEBUG_MID);
		
		if (m_loadCalled)
		{
			RAS.exit(RASLevel.DEBUG_MID, "Return cause loadCalled set as true.");
			return;
		}

		m_loadCalled = true;
		
		Locale locale;
		locale = Locale.getDefault();
		String language = locale.getLanguage();
		String country = locale.getCountry();
		
		if((language.length() > 0) && (country.length() > 0))
		{
			// First check for NLS Property files with both language and country codes
  			String str = System.getProperty(LP_DIR_PROP);
  			String langPackDir = "";
    			
			if (str != null)
		    	langPackDir = str + File.separatorChar;

			String ncLangPackDir = langPackDir;
			langPackDir = langPackDir + language + "_" + country
						+ File.separatorChar + m_propFile;

			File bundleFile = new File(m_descPath, langPackDir);
			
			if(!bundleFile.exists())
			{
	    		langPackDir = ncLangPackDir + language
					+ File.separatorChar + m_propFile;
	    		bundleFile = new File(m_descPath, langPackDir);
			}

			// A loaded localized file ends the search; otherwise the plain file is tried.
			if(loadBundleFile(bundleFile)!= null)
				return;
		}

		loadBundleFile(new File(m_descPath, m_propFile));
		RAS.exit(RASLevel.DEBUG_MID);
		
	}

	/**
	 * Reads the file into m_bundle and also passes its path to Utils.initNlsBundle. When the file
	 * does not exist it returns null and leaves m_bundle as it was.
	 */
	private ResourceBundle loadBundleFile(File bundleFile) throws FileNotFoundException, IOException
	{
		RAS.entry(RASLevel.DEBUG_MID, bundleFile);
		if (bundleFile.exists())
		{
				InputStream is = new FileInputStream(bundleFile.getAbsolutePath());
				m_bundle = new PropertyResourceBundle(is);
				// PropertyResourceBundle has already read the whole stream, so closing it here
				// loses nothing.
				is.close();
				
				Utils.initNlsBundle(bundleFile.getAbsolutePath());
				RAS.exit(RASLevel.DEBUG_MID);
				return m_bundle;
		}
		RAS.exit(RASLevel.DEBUG_MID, "File does not exist.");
		return null;
	}

	public boolean isDebugLoggingEnabled() {
		return true;
	}

	public static void logDebug(String msg) {
		System.out.println("DEBUG: " + msg);
	}

	public static void logWarning(String msg) {
		System.out.println("WARNING: " + msg);
	}

	/**
	 * Performs no validation; always returns null.
	 */
	public String validateProperty(String section, String name, String value) {
		return null;
	}

	/**
	 * Set up the system properties for the location of keyfiles
	 * @throws MalformedURLException 
	 */
	private void initCrypto() throws MalformedURLException {
		// The keyfiles are located in the directory ../keyfiles relative to the
		// working directory
		File workingDir = new File(System.getProperty("user.dir"));
		
        File keyfileDir = null;
        // Either way the directory is "keyfiles" beside the working directory, e.g. user.dir
        // "/opt/x/bin" gives "/opt/x/keyfiles".
        if (System.getProperty("os.name").toLowerCase().startsWith("win")){
        	//Set the locaion of keyfiles directory for Windows
        	keyfileDir = new File(workingDir.getParentFile(), "keyfiles");
        }else{
        	//Set the locaion of keyfiles directory for other platforms
        	keyfileDir = new File(workingDir.getParentFile(), "keyfiles");
        }
		// Stored as a file URL string, not a plain path.
		System.setProperty("kjr.crypto.keyfilesURL", keyfileDir.toURL().toString());
		
	}
	
	
	/*
	 * Return the agent node.
	 */
	AgentNode getAgent() {
		// Gives KinConfigWriter the tree built by the constructor.
		return m_agent;
	}

	/**
	 * Null before any console prompt or after a descriptor read failed.
	 */
	public static String getSelectedInstance() {
		return lastSelectedInstance;
	}

	private static void setSelectedInstance(String pLastSelectedInstance) {
		lastSelectedInstance = pLastSelectedInstance;
	}
	
	public String getProductArch()
	{
		return m_productArch;
	}
	
	public void setProductArch(String arch)
	{
		m_productArch = arch;
	}
	
}
