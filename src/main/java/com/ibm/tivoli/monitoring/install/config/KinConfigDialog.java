package com.ibm.tivoli.monitoring.install.config;

import candle.kjr.util.FixMessageFormat;

import com.ibm.tivoli.monitoring.deployment.config.AgentConfig;
import com.ibm.tivoli.monitoring.deployment.config.ConfigParser;
import com.ibm.tivoli.monitoring.deployment.config.ConfigWriter;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Agent;
import com.ibm.tivoli.monitoring.deployment.config.metadata.AgentFactory;
import com.ibm.tivoli.monitoring.deployment.config.metadata.DeploymentDescriptorException;
import com.ibm.tivoli.monitoring.deployment.config.metadata.NLSText;
import com.ibm.tivoli.monitoring.deployment.config.metadata.ParseKinConfigFile;
import com.ibm.tivoli.monitoring.deployment.config.metadata.Section;
import com.ibm.tivoli.monitoring.deployment.config.ui.AgentConfigPanel;
import com.ibm.tivoli.monitoring.deployment.config.ui.AgentConfigPanelProvider;
import com.ibm.tivoli.monitoring.deployment.config.ui.ProviderException;
import com.ibm.tivoli.monitoring.deployment.config.ui.uiext.TreeAgentConfigPanel;
import com.ibm.tivoli.monitoring.deployment.config.ui.uiext.component.ValidationException;
import com.ibm.tivoli.monitoring.install.nls.in.Messages;
import com.ibm.tivoli.monitoring.install.utils.ras.RAS;
import com.ibm.tivoli.monitoring.install.utils.ras.RASLevel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * KinConfigDialog displays a dialog that allows the user to configure a
 * IBM Tivoli Monitoring agent.  It uses a DeploymentDesriptor file to determine how to
 * configure the IBM Tivoli Monitoring agent.
 * 
 *  Command line arguments:
 *     
 *     -Pprodcode - product code
 *     -Ccfgpath  - path to the agent's config directory
 *     -Dddfile - path to the agent's deployment descriptor directory
 *                (optional - default is same as -C)
 *                Note that the localization files are expected to be found
 *                in this directory.
 *     -Vddvers   - version, expressed as a string of 9 digits.  
 *                (optional - default is 060000000)
 *     -Iinstance - instance name (optional - default is empty string)
 */
public class KinConfigDialog extends JDialog implements AgentConfigPanelProvider 
{
    /**
     * Identifies the default version.
     */
    private static final String DEFAULT_VRML = "060000000"; 
    
    private Agent _agent;
    
    /**
     * Set by runGui from the descriptor before the panels are built. When true, _newpanel is used;
     * otherwise _panel.
     */
    boolean isNewVersion = false;
    AgentConfigPanel _panel;
    TreeAgentConfigPanel _newpanel;
    private ResourceBundle _bundle;
    private String _prodCode;
    private String _configPath;
    private String DescriptorFile;
    private String ConfigurationFile;
    private String DescriptorPath;
    private String PropertiesFile;
    private String Instance="";
    private String Vrml;
    
    /**
     * Static, so the last selection is shared by all dialogs and is read after the dialog is gone.
     */
    private static String lastSelectedInstance = null;
    private String architectureType;
    
    /**
     * The Deployment Descriptor file name template.
     */
    private static final String DD_FILE = "{0}_dd_{1}.xml";     
    
    /**
     * The localization property file name template.
     */
    private static final String PROP_FILE = "{0}_dd.properties";
    
    /**
     * The configuration file name template.
     */
    private static final String CONFIG_FILE = "{0}_{1}{2}.cfg";
    
    /**
     * Identifies the locale property for the KinConfig title.
     */
    private static final String KIN_TITLE   = "KIN_TITLE";
    
    /**
     * Identifies the locale property for the KinConfig OK button.
     */
    private static final String KIN_BT_OK   = "KIN_BT_OK";
    
    /**
     * Identifies the locale property for the KinConfig Go To Home button.
     */
    private static final String KIN_BT_HOME = "KIN_BT_HOME";
    
    /**
     * The Back button.
     */
    private JButton _backButton;
    
    /**
     * The Next button.
     */
    private JButton _nextButton;
    
    /**
     * The Go To Home button.
     */
    private JButton _goHomeButton;
    
    /**
     * Static, so it reflects only the most recent run and is reset at the start of runGui.
     */
    private static boolean configCanceled = false;

    private boolean m_loadCalled = false;

    public static final String LP_DIR_PROP = "com.ibm.tivoli.monitoring.install.langpackdir";

    /**
     * Constructor.
     * @param vrml Version
     * @param prodCode Product code
     * @param configPath Config directory 
     * @param descriptorPath Path to where the Deployment Descriptor files are located.
     * @param instanceName Instance name, may be empty or Primary for Windows, or empty for Unix, indicates no instance name 
     */
    public KinConfigDialog(
            final String vrml, 
            final String prodCode, 
            final String configPath, 
            final String descriptorPath, 
            final String instanceName) 
    {
		  Object[] parms = { vrml, prodCode, configPath, descriptorPath,
				instanceName };
		RAS.entry(RASLevel.DEBUG_MID, parms);
		
        String instance = instanceName;
        // On Windows the instance name "Primary" means the default instance, so it is treated the
        // same as no instance name. The cfg file then carries no instance suffix.
        if( 
            (instanceName != null) && 
            (instanceName.equals("Primary")) && 
            (System.getProperty("os.name").toLowerCase().startsWith("win"))
        ) 
        {            
            instance = "";
        }
        
    	this.Vrml = vrml;

      // Use last 2 characters from prodCode
      String productCode = prodCode;
      // Only the last two characters of the product code are used, and they are lower-cased below.
      // For example, "KUX" becomes "ux", while a code of two characters or fewer is kept as is.
      if (prodCode.length()>2)
      {
    	  productCode = productCode.substring(prodCode.length()-2, prodCode.length());
      }
      
        final String product = productCode.toLowerCase();
        
        _prodCode = product;
        
        _configPath = configPath;
        
        DescriptorPath =descriptorPath;

        // The descriptor file name is built from the short product code and the version. For
        // example, product "ux" and version "060000000" give
        // "<descriptorPath>/ux_dd_060000000.xml".
        DescriptorFile = descriptorPath +File.separator+ MessageFormat.format(
        	DD_FILE,
            new String[] { product, vrml});
        
        PropertiesFile = MessageFormat.format(
        	PROP_FILE,
        	new String[] { product });
        
        String found = "";
        // The instance suffix carries a leading underscore so that CONFIG_FILE yields
        // "host_ux_inst1.cfg" for instance "inst1". With no instance it yields "host_ux.cfg".
        if( (instance != null) && (instance.length() != 0) ) {
            
            found = "_" + instance; 
        }
        
        ConfigurationFile = configPath +File.separator+ MessageFormat.format(
            CONFIG_FILE,
            new String[] { getHostname(), product, found });
		
        RAS.traceText(RASLevel.DEBUG_MIN, "DescriptorFile: " + DescriptorFile);
        RAS.traceText(RASLevel.DEBUG_MIN, "ConfigurationFile: " + ConfigurationFile);
		
        // Instance keeps the leading underscore. Code that needs the bare name strips the first
        // character, as DisplayPanels does.
        Instance =found;
        
        RAS.exit(RASLevel.DEBUG_MID);
    }
    
    /**
     * Retrieves a localized string.  If it cannot be found, it returns
     * the installer message for the default key.
     * @param key String identifier
     * @param defaultKey Key to the installer message to return if key not found.
     * @return Localized string
     */
    private final String getBundleString(final String key, final String defaultKey) {
		RAS.entry(RASLevel.DEBUG_MID, key, defaultKey);
        try {
            if (_bundle == null) {
                loadBundle();
            }            
        } catch (Exception e) {
        	RAS.exception(e);
            e.printStackTrace();
        }
        
        try {
            if (_bundle != null) {
    		    RAS.exit(RASLevel.DEBUG_MID, _bundle.getString(key));
                return _bundle.getString(key);
            }
        } catch (MissingResourceException e) {
        	RAS.logText(e.toString());
        }
        String str = Messages.getString(defaultKey);
		RAS.exit(RASLevel.DEBUG_MID, str);
        return str;
    }

    public void DisplayPanels() 
    throws ProviderException {
		RAS.entry(RASLevel.DEBUG_MID);
		
        getContentPane().setLayout(new BorderLayout());
        setTitle( getBundleString(KIN_TITLE, "LKCIIN1363") );

        try {
        	File configurationFile = new File( this.ConfigurationFile );
        	Map productInfoMap = new HashMap();
        	String instName = "";
        	if ( this.Instance != null && this.Instance.length() > 0 ){
        		// Removes the leading underscore added in the constructor, giving the bare
        		// instance name.
        		instName = this.Instance.substring(1);
        		productInfoMap.put("CONTEXT_INSTNAME", instName);
        	}
        	productInfoMap.put("CONTEXT_PID", this._prodCode);
        	productInfoMap.put("CONTEXT_PVER", this.Vrml);

			// Mode 1 loads values from the existing cfg file and mode 0 starts from defaults. The
			// instance name is pushed into the panel only in the default case, where there is no
			// file yet to supply it.
			if (configurationFile.exists()){
				// Load configuration data
				if (!isNewVersion){
					_panel = new AgentConfigPanel(this, 1);            
				}else{
					_newpanel = new TreeAgentConfigPanel(this, productInfoMap, 1);
				}
			}else{
				// Load default data
				if (!isNewVersion){
					_panel = new AgentConfigPanel(this, 0);
				}else{
					_newpanel = new TreeAgentConfigPanel(
							this,
							productInfoMap,
							0);
				}
				
				// instName is never null here. It stays empty when there is no instance, so
				// setInstance is skipped.
				if( instName != null && instName.length() > 0 )
				{
					if (!isNewVersion){
						_panel.setInstance(instName);
					}else{
						_newpanel.setInstance(instName);
					}
				}
			}
        } catch (ProviderException e) {
        	RAS.exception(e);
      		RAS.exit(RASLevel.DEBUG_MID);
            throw e;
        }
        if (!isNewVersion){
             getContentPane().add(_panel, BorderLayout.CENTER);
        } else{
        	getContentPane().add(_newpanel, BorderLayout.CENTER);
        	setResizable(true);
        }
        
        JButton ok = new JButton( getBundleString(KIN_BT_OK, "LKCIIN1364") );
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                _onOkPressed();
            }
        });
        ok.setName("OK_BUTTON");
        
        JButton cancel = new JButton( Messages.getString("LKCIIN1365") );
        cancel.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent ev) {
            	// Only the Cancel button sets the canceled flag. Closing the window through its
            	// frame disposes the dialog without setting it.
            	configCanceled = true;
                dispose();
            }
        });
        cancel.setName("CANCEL_BUTTON");
        
        final FlowLayout fl = new FlowLayout();
        fl.setAlignment(FlowLayout.RIGHT);
        final JPanel panel = new JPanel();
        panel.setLayout(fl);
        
        if(isNewVersion) {
       	
        	// Adds a Back button to the panel.
        	_backButton = new JButton(Messages.getString("LKCIIN0279"));
        	_backButton.setMnemonic(KeyEvent.VK_B);
        	_backButton.addActionListener(new BackButtonAction());
        	_backButton.setName("BACK_BUTTON");
        	
        	// Adds a Next button to the panel.
        	_nextButton = new JButton(Messages.getString("LKCIIN1433"));
        	_nextButton.setMnemonic(KeyEvent.VK_N);
        	_nextButton.addActionListener(new NextButtonAction());
        	_nextButton.setName("NEXT_BUTTON");
        	
        	// Adds a Go To Home button to the panel.
        	_goHomeButton = new JButton( getBundleString(KIN_BT_HOME, "LKCIIN1434"));
        	_goHomeButton.setMnemonic(KeyEvent.VK_HOME);
        	_goHomeButton.addActionListener(new GoHomeButtonAction());
        	_goHomeButton.setName("GOHOME_BUTTON");
        	_goHomeButton.setEnabled(false); // Can't go home from the first panel.
        	
        	// Adds the buttons to the panel.
        	panel.add(_backButton);
        	panel.add(_nextButton);
        	panel.add(_goHomeButton);
        	
        	// Starts with the button enabled according to the panel(s) count.
        	final int currentIndex = _newpanel.getCurrentIndex();   
        	// The first section has no previous one, and the last has no next one. With a single
        	// section, both buttons start disabled.
        	_backButton.setEnabled(currentIndex > 0);
        	_nextButton.setEnabled(currentIndex < _newpanel.getSectionCount() - 1);
        	
        	// Register a listener for section changes, so we can keep the buttons states updated.
        	_newpanel.addSectionChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent ev) {
					_backButton.setEnabled(_newpanel.getCurrentIndex() > 0);
					_nextButton.setEnabled(_newpanel.getCurrentIndex() < _newpanel.getCurrentSectionCount() - 1);
					// Go Home becomes enabled only when the last section is shown. Elsewhere,
					// section changes turn it off again.
					_goHomeButton.setEnabled(_newpanel.getCurrentIndex() == _newpanel.getCurrentSectionCount() - 1);
				}       	
        	});
        }
        

        panel.add(ok);
        panel.add(cancel);
        getContentPane().add(panel, BorderLayout.SOUTH);
        
        addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent ev) {
                dispose();
            }
            
            public void windowClosed(WindowEvent ev) {
                // Cleans up whichever panel is in use
            	if (!isNewVersion){
            		_panel.cleanup();            		
            	}else {
            		_newpanel.cleanup();
            	}
            	
                // System.exit is used only when the dialog was started from main. Callers of
                // runGui keep their JVM running.
                if (KinConfigDialog.s_isMainCalled) {
                	
            		RAS.exit(RASLevel.DEBUG_MID);
            		
            		System.exit(0);
                }
            }
        });
        
        pack();
        
        // The packed size is clamped to a width of 500 to 700 and a height of 400 to 700. For
        // example, a packed size of 450x800 becomes 500x700.
        if (getWidth() < 500) {
            setSize(500, getHeight());
        }
        
        if (getHeight() < 400) {
            setSize(getWidth(), 400);
        } else if (getHeight() > 700) {
            setSize(getWidth(), 700);
        }
        
        if (getWidth() > 700) {
            setSize(700, getHeight());
        }
        
        final Dimension dim = getToolkit().getScreenSize();
        // Centers the dialog on the screen, using the size after clamping.
        setLocation((((dim.width - getSize().width) / 2)), ((dim.height - getSize().height) / 2));
        
		RAS.exit(RASLevel.DEBUG_MID);
    }
    
    /**
     * Show Instance Manager Dialog if not single instance agent
     * @return Whether an instance was selected
     */
    public boolean handleInstancesUNIX() throws ProviderException {
		RAS.entry(RASLevel.DEBUG_MID);
		
        boolean rc;
        boolean singleinstance = false;
        boolean createdemo = false;
        
        Section[] aryAgentSchemaSection = getAgentSchema().getSections();

    	for (int i=0; i<aryAgentSchemaSection.length; i++) 
		{
	    	// The first section with a key property marks the agent as instance-based. That
	    	// section alone also decides whether a default instance may be created.
	    	if ( aryAgentSchemaSection[i].getKeyProperty() != null)
		    {
    			singleinstance = true;	
    			createdemo = aryAgentSchemaSection[i].supportsDefaultInstance();
    			break;
		    }
		}

    	// The instance manager is shown only when no instance name was passed and the agent is
    	// instance-based. Otherwise the given name, possibly empty, is recorded as selected.
    	if ((Instance == null || Instance.length()==0) && singleinstance){
			KinInstanceManagerDialog dialog = new KinInstanceManagerDialog(_configPath, getHostname(),
					  _prodCode, createdemo);
			dialog.show();
			 // If the user closes the manager without choosing, the result is false, and runGui
			 // then treats the run as canceled.
			 rc = dialog.getSelectedInstance() != null;
	         setSelectedInstance(dialog.getSelectedInstance());
	         String SelectedInstance = dialog.getSelectedInstance();
	         if( SelectedInstance != null && SelectedInstance.length() > 0 )
	         {
	        	 // Adds the same underscore prefix as the constructor, so ConfigurationFile and
	        	 // Instance stay in the one format.
	        	 SelectedInstance="_"+SelectedInstance;
	             ConfigurationFile = _configPath +File.separator+ MessageFormat.format(
                     CONFIG_FILE,
                     new String[] { getHostname(), _prodCode,  SelectedInstance });
	             Instance=SelectedInstance;            
	         }
    	}
    	else {
	         // Instance carries the leading underscore; the bare name is recorded, as above.
	         setSelectedInstance(Instance.startsWith("_") ? Instance.substring(1) : Instance);
	         rc = true;
        }
    	
	    RAS.exit(RASLevel.DEBUG_MID, rc);
        return rc;
    }

    private String getHostname()
    {
		RAS.entry(RASLevel.DEBUG_MID);
		
        String hostname = null;
        try {
            // Only the short host name is kept, up to the first dot. For example,
            // "myhost.example.com" becomes "myhost", so cfg file names use the short name.
            hostname = (Inet4Address.getLocalHost()).getHostName().split("\\.")[0];
        } catch (UnknownHostException e) {
            // If the local host cannot be resolved, the cfg file name is built with "unknown" as
            // the host part.
            hostname = "unknown";
            RAS.exception(e);
            e.printStackTrace();
        }
        
		RAS.exit(RASLevel.DEBUG_MID, hostname);
        return hostname;
    }
    
    public String getArchitectureType()
    {
    	return this.architectureType;
    }
    
    public void setArchitectureType( String architectType )
    {
    	this.architectureType = architectType;
    }
        
    private static final String KCIIN2591E  = "KCIIN2591E"; 
    /**
     * Reads the deployment descriptor from the
     * resource specified and gets the agent schema.
     * @return Provider's agent schema object
     * @throws ProviderException
     */
	public Agent getAgentSchema() throws ProviderException {
		RAS.entry(RASLevel.DEBUG_MID);

        // The descriptor is parsed only once, and later calls return the cached Agent.
        if( ( _agent == null ) ) 
        {
            try {
                _agent = AgentFactory.getAgent(new FileReader( this.DescriptorFile ) );
                
            } catch (DeploymentDescriptorException e) {
                RAS.exception(e);
                RAS.exit(RASLevel.DEBUG_MID);
                String errors = "";
                if (e.getErrors() != null) {
                    // Every descriptor error goes on its own line of the message text.
                    for (int i = 0, errorCount = e.getErrors().length; i < errorCount; i++) {
                        errors += e.getErrors()[i] + "\n";
                    }
                }
                throw new ProviderException(FixMessageFormat.format(
                            Messages.getString(KCIIN2591E),
                            new Object [] {DescriptorFile, errors }));
            } catch (FileNotFoundException e) {
                RAS.exception(e);
                RAS.exit(RASLevel.DEBUG_MID);
                throw new ProviderException(e.getLocalizedMessage());
            }
        }
        
		RAS.exit(RASLevel.DEBUG_MID, _agent);
        return _agent;
    }

    /**
     * Loads the configuration for a agent parsed from the file specified
     */
    public AgentConfig getAgentConfig() throws ProviderException {
		RAS.entry(RASLevel.DEBUG_MID);
		
		try{
        	
            AgentConfig oAgentConfig = new AgentConfig();
            ConfigParser oCfgParser = new ConfigParser();
             
            // A missing cfg file is not an error. An empty AgentConfig is returned, and the panel
            // falls back to defaults.
            if(this.ConfigurationFile != null && new File(this.ConfigurationFile).exists()) {
                oCfgParser.parseConfigFile(this.ConfigurationFile, oAgentConfig);
                RAS.traceText(RASLevel.DEBUG_MID, "Loading AgentConfig from "+this.ConfigurationFile);
            }
    		RAS.exit(RASLevel.DEBUG_MID, oAgentConfig);
            return oAgentConfig;
        
		}catch (Exception e) {
        	RAS.exception(e);
    		RAS.exit(RASLevel.DEBUG_MID);
            throw new ProviderException(e);
		}
    }
    
    /**
     * Looks up the text for a schema message, first in the default bundle,
     * then in the message class named by the descriptor, else its default text.
     */ 
    public String getSchemaText( final NLSText text )
    {
		RAS.entry(RASLevel.DEBUG_MID);
		
    	String value = null;
    	boolean isFound = true;
    	// Try to get message bundle from default bundle.
    	try
    	{
            if (_bundle == null) {
                loadBundle();
            }  
            if ( _bundle != null)
            {
        		RAS.exit(RASLevel.DEBUG_MID, _bundle.getString(text.getMsgKey()));
            	value = _bundle.getString(text.getMsgKey());
            }
            else
            {
            	isFound = false;
            }
    	}
    	catch( Exception e )
    	{
    		// These messages are fairly harmless, so don't print stack trace
    		RAS.traceText(RASLevel.DEBUG_MIN, "Load message by default bundle fail!");
    		
    		isFound = false;
    	}
    	
    	// Try to get message bundle from bundle defined in the descriptor file.
    	if(  isFound == false &&
    		text.getMsgClassName() != null && text.getMsgClassName().equals("") == false &&
    		_agent.getClassPath() != null )
    	{    		
            try {
                final String classpath = _agent.getClassPath();
                final ArrayList list = new ArrayList();
                // The agent class path is split on the platform path separator. Entries that do
                // not exist on disk are dropped before the class loader is built.
                final StringTokenizer st = new StringTokenizer(classpath, File.pathSeparator);
                while (st.hasMoreTokens()) {
                    final String c = st.nextToken();
                    File f = new File(c);
                    if (f.exists()) {
                        list.add(f.toURL());
                    }
                }
                final URL urls[] = new URL[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    urls[i] = (URL) list.get(i);
                }
                ClassLoader loader = new URLClassLoader(urls);

                // The message class needs a public no-argument constructor and a public
                // getString(String) method. Any failure here is only logged, and the default text
                // is used.
                Class cls = loader.loadClass(text.getMsgClassName());
                Object o = cls.newInstance();
                Method m = cls.getMethod("getString", new Class[]{String.class});
                value = (String)m.invoke(o, new Object[] {text.getMsgKey()});
                
            } catch(Exception e) {
            	RAS.exception(e);
            }    		
    	}
    	
    	// If can't find a bundle for the key, return default text.
    	if( value == null )
    	{
    		value = text.getDefaultText();
    	}
    	
		RAS.exit(RASLevel.DEBUG_MID, value);
    	return value;
    }
    
    private void loadBundle() throws IOException
    {
		RAS.entry(RASLevel.DEBUG_MID);
		
        // Dont allow loadBundle to be called more then once.
        
        if (m_loadCalled) {
    		RAS.exit(RASLevel.DEBUG_MID, "Exiting early because m_loadCalled is set to true");
        	return;
        }
        
        m_loadCalled = true;
        
        final Locale lo = Locale.getDefault();
        final String lang = lo.getLanguage();
        final String ctry = lo.getCountry();
        
        // This reads the same property as LP_DIR_PROP. Its directory is taken relative to
        // DescriptorPath.
        final String lpDirName = System.getProperty("com.ibm.tivoli.monitoring.install.langpackdir");
        String realLpDirName = "";
        if ( lpDirName != null ) {
        
            realLpDirName = lpDirName + File.separatorChar;
        }
        
        RAS.traceText(RASLevel.DEBUG_MIN, "lpDirName: " + realLpDirName);
        RAS.traceText(RASLevel.DEBUG_MIN, "DescriptorPath: " + DescriptorPath);
        
        File langFileDir = new File(this.DescriptorPath + File.separatorChar + realLpDirName);
        
        // If the language pack directory is absent or unreadable, localized files are looked up
        // directly under DescriptorPath.
        if (!langFileDir.exists() || !langFileDir.canRead()) {
            
            RAS.traceText(RASLevel.DEBUG_MIN, langFileDir.getAbsolutePath() + " doesn't exist or can not read!!");
            realLpDirName = "";
        }

        // Files are tried from most to least specific. For locale en_US the order is
        // "en_US/ux_dd.properties", then "en/ux_dd.properties", then "ux_dd.properties", with the
        // first file that exists winning.
        if ( lang.length() > 0 && ctry.length() > 0) {

            // language and country.
            
            final String llName = realLpDirName + lang + "_" + ctry + File.separatorChar
                    + PropertiesFile;
            
            RAS.traceText(RASLevel.DEBUG_MIN, "lpName: " + llName);
            
            if (loadBundleFile(new File(DescriptorPath, llName)) != null)
                return;
        }

        if (lang.length() > 0) {
            // language only.
            final String lcName = realLpDirName + lang + File.separatorChar
                    + PropertiesFile;
            
            RAS.traceText(RASLevel.DEBUG_MIN, "lpName: " + lcName);
            
            if (loadBundleFile(new File(DescriptorPath, lcName)) != null)
                return;
        }

        // default
        loadBundleFile(new File(DescriptorPath, PropertiesFile));
        
		RAS.exit(RASLevel.DEBUG_MID);
    }
    
    /**
     * Besides returning the bundle, this stores it in _bundle. A null return means the file does
     * not exist.
     */
    private ResourceBundle loadBundleFile(File file) throws FileNotFoundException, IOException {
		RAS.entry(RASLevel.DEBUG_MID, file);
		
        if (file.exists()) {
            InputStream propIS = null;
            propIS = new FileInputStream(file.getAbsolutePath());
            _bundle = new PropertyResourceBundle(propIS);
            propIS.close();
    		RAS.exit(RASLevel.DEBUG_MID, _bundle);
            return _bundle;
        }
        
		RAS.exit(RASLevel.DEBUG_MID, "return value = null");
        return null;
    }    
    
    /**
     * Accepts every property value, because null means no validation error.
     */
    public String validateProperty(String key, String value, String context) {
        return null;
    }

    public boolean isDebugLoggingEnabled() {
        return true;
    }

    public void logDebug(String text) {
        System.out.println("DEBUG: " + text);
    }

    public void logWarning(String text) {
        System.out.println("WARNING: " + text);
    }
    
    private void _onOkPressed() {
		RAS.entry(RASLevel.DEBUG_MID);
		
        try {
        	// Validation errors focus the offending field and stop here, so nothing is written.
        	if (!isNewVersion) {
        		_panel.validateInput();        		
        	}else {
        		_newpanel.validateInput();
        	}
        
        } catch(AgentConfigPanel.ValidationException e) {
            RAS.exception(e);
            e.focusSource();
            JOptionPane.showMessageDialog(this, e.getMessage(), Messages.getString("LKCIIN1366"), JOptionPane.ERROR_MESSAGE);
    		RAS.exit(RASLevel.DEBUG_MID);
            return;
        } catch(ValidationException e) {
            RAS.exception(e);
            e.focusSource();
            JOptionPane.showMessageDialog(this, e.getMessage(), Messages.getString("LKCIIN1366"), JOptionPane.ERROR_MESSAGE);
    		RAS.exit(RASLevel.DEBUG_MID);
            return;
        } catch (RuntimeException e) {
            RAS.exception(e);
            JOptionPane.showMessageDialog(this, e.getMessage(), Messages.getString("LKCIIN1368"), JOptionPane.ERROR_MESSAGE);
    		RAS.exit(RASLevel.DEBUG_MID);
        }

        try {
        	if (!isNewVersion) {
        		new ConfigWriter().writeStream(ConfigurationFile, _panel.saveConfig());   
        	}else {
        		new ConfigWriter().writeStream(ConfigurationFile,_newpanel.saveConfig());
        	}
        } catch(Exception e) {
        	RAS.exception(e);
            JOptionPane.showMessageDialog(this, e.getMessage(), Messages.getString("LKCIIN1367"), JOptionPane.ERROR_MESSAGE);
    		RAS.exit(RASLevel.DEBUG_MID);
        } finally {
            dispose();
        }        	
        
		RAS.exit(RASLevel.DEBUG_MID);
    }

    /** 
	* This function is using when called from command line, for debug purpose.
	* usage: 
	*   java KinConfigDialog "-Vvmvvffffff" "-PSA" "-Cc:\candle\cnp\config"
	*/

    public static void main(final String[] argv) {
		RAS.entry(RASLevel.DEBUG_MID, argv);
		
		System.out.println( Messages.getString("KCIIN0007I") );

        RAS.logText("KCIRAS0387");
        
        s_isMainCalled = true;
        
        String product = null;
        String config = null;
        String desc = null;
        String version = null;
        String instance = null;
        
        try {
            product = getParam(argv, "-P", true);
            config = getParam(argv, "-C", true);
            // When -D is not given, the descriptor directory defaults to the config directory.
            desc = getParam(argv, "-D", config);
            version = getParam(argv, "-V", DEFAULT_VRML);
            instance = getParam(argv, "-I", "");
        } catch(Exception e) {
        	RAS.exception(e);
            System.out.println("Invalid command line: " + e.getLocalizedMessage());
            RAS.exit(RASLevel.DEBUG_MIN, "exiting by System.exit(2)");
            System.exit(2);
        }
        
        runGui(version, product, config, desc, instance);
		RAS.exit(RASLevel.DEBUG_MID);
        return;
    }

    /**
     * Runs the GUI for the caller
     * 
     * @param vrml the version controlling the deployment descriptor used
     * @param product the product code
     * @param config the path where the configuration file should be written
     * @param desc the path where the deployment descriptor file is located
     * @param instance the instance name (may be empty)
     *  
     * @return true on success, false otherwise
     */ 
    public static boolean runGui(
    	final String vrml, 
    	final String product,
    	final String config, 
    	final String desc, 
    	final String instance) 
    {
    	// With no architecture given, "winnt" is used.
    	return runGui( vrml, product, config, desc, instance, "winnt" );
    }
    
    
    /**
     * Runs the GUI for the caller
     * 
     * @param vrml the version controlling the deployment descriptor used
     * @param product the product code
     * @param config the path where the configuration file should be written
     * @param desc the path where the deployment descriptor file is located
     * @param instance the instance name (may be empty)
     * @param arch the architecture type
     *  
     * @return true on success, false otherwise
     */ 
    public static boolean runGui(
    		final String vrml, 
        	final String product,
        	final String config, 
        	final String desc, 
        	final String instance,
        	final String arch
    		) 
    {
		Object[] parms = { vrml, product, config, desc, instance, arch };
		RAS.entry(RASLevel.DEBUG_MID, parms);
		
        // The flag is static, so it is reset on each run to keep an earlier cancel from leaking
        // into this one.
        configCanceled = false;
        
        KinConfigDialog cfg = null;
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            
            cfg = new KinConfigDialog(vrml, product, config, desc, instance);
            
            ParseKinConfigFile kpf = new ParseKinConfigFile();
            kpf.parse( cfg.DescriptorFile );
            // isNewVersion must be set before DisplayPanels, since it decides which panel type and
            // which buttons are built.
            cfg.isNewVersion = kpf.isNewVersion();
            RAS.traceText(RASLevel.DEBUG_MIN, "isNewVersion: " + cfg.isNewVersion);

            cfg.setArchitectureType( arch );
            
            // Set the GUI panels
            boolean continueWithConfiguration = true;
            // Instances are chosen interactively only on non-Windows systems. On Windows the
            // instance comes from the caller.
            if ( !System.getProperty("os.name").toLowerCase().startsWith("win") ) {
    			// Selects a single instance to configure (Unix/Linux instance name embedded in cfg file).
                continueWithConfiguration = cfg.handleInstancesUNIX();
            }
            
            if (continueWithConfiguration) {
    			// Runs the configuration GUI.
                cfg.DisplayPanels();
                cfg.setModal(true);
    			cfg.setVisible(true);
            }
            else {
            	configCanceled = true;
            }

            RAS.exit(RASLevel.DEBUG_MID, true);
            // True means the GUI ran without an exception, not that the user saved. Callers check
            // isConfigCanceled for that.
            return true;
        } catch(Exception e) {
            RAS.exception(e);
        	e.printStackTrace();
            
            if (cfg != null) {
                // The error dialog and the cancel flag apply only once the dialog was created. An
                // exception in the constructor just returns false.
                JOptionPane.showMessageDialog(cfg, e.getMessage(), Messages.getString("LKCIIN0422"), JOptionPane.ERROR_MESSAGE);
                configCanceled = true;
                cfg.dispose();
            }
            
            RAS.exit(RASLevel.DEBUG_MID, false);
            return false;
        }        
    }
    
    private static String getParam(final String [] argv, final String flag, final boolean required)
        throws Exception
    {
		Object[] parms = {argv, flag};
		RAS.entry(RASLevel.DEBUG_MID, parms);
		
        for(int i = 0; i < argv.length; ++i) {
            String s = argv[i];

            // Flags are matched by prefix, and the first match wins. The value is everything after
            // the two-character flag; for example, "-Pux" gives "ux" and "-P" alone gives "".
            if (s.startsWith(flag)) {
                return s.substring(2);
            }
        }
        
        if (!required) {
    		RAS.exit(RASLevel.DEBUG_MID, "return value = null");
            return null;
        }
        
		RAS.exit(RASLevel.DEBUG_MID, "Exiting through throwing Exception: Missing command line argument: " + flag);
        throw new Exception("missing command line argument: " + flag);
    }
    
    /**
     * Returns def only when the flag is absent. A flag given with an empty value yields "", not
     * def.
     */
    private static String getParam(final String [] argv, final String flag, final String def)
        throws Exception
    {
		Object[] parms = {argv, flag, def};
		RAS.entry(RASLevel.DEBUG_MID, parms);
		
        String ret = getParam(argv, flag, false);
        if (ret == null) {
    		RAS.exit(RASLevel.DEBUG_MID, def);
            return def;
        }
        
		RAS.exit(RASLevel.DEBUG_MID, ret);
        return ret;
    }

    public static String getSelectedInstance() {
        return lastSelectedInstance;
    }
    
    private static void setSelectedInstance( String instance ) {
        lastSelectedInstance = instance;
    }
    
    
    public static boolean isConfigCanceled()
    {
    	return KinConfigDialog.configCanceled;
    }

	/**
	 * Goes to the first section.
	 */
    private class GoHomeButtonAction implements ActionListener {

		public void actionPerformed(ActionEvent arg0) {
			
			_newpanel.gotoFirstSection();
        	
			// Disables the Go Home button, since we are now at the first section.
			_goHomeButton.setEnabled (false);
		}
    	
    }
    
    /**
     * Goes to the next section if the new version panel is in use.
     */
    private class NextButtonAction implements ActionListener {
   	
    	public void actionPerformed(ActionEvent arg0) {
        	if(isNewVersion) {
        		_newpanel.gotoNextSection();
        	}
    	}
    	
    }
    
    /**
     * Goes to the previous section if the new version panel is in use.
     */
    private class BackButtonAction implements ActionListener {

		public void actionPerformed(ActionEvent arg0) {
			
			if(isNewVersion) {
				_newpanel.gotoPrevSection();
			}
    	}
    	
	}

    /**
     * Set only by main. It makes closing the window end the JVM.
     */
    static boolean s_isMainCalled = false;
    
}
