package candle.fw.pres.adapters;

import candle.fw.FW_Globals;
import candle.fw.model.MutablePBased;
import candle.fw.model.ObjectFactory;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedSequence;
import candle.fw.model.PropertyContextPool;
import candle.fw.model.PropertyElement;
import candle.fw.model.PropertySet;
import candle.fw.model.UserManager;
import candle.fw.pres.ActionAdapter;
import candle.fw.pres.ActionAdapterEvent;
import candle.fw.pres.ActionAdapterListener;
import candle.fw.pres.Adapter;
import candle.fw.pres.AdapterType;
import candle.fw.pres.AdapterTypeTable;
import candle.fw.pres.CNPClientMgr;
import candle.fw.pres.PresentationAdapter;
import candle.fw.pres.ResImage;
import candle.fw.pres.ResString;
import candle.fw.pres.WindowAdapter;
import candle.fw.pres.Workspace;
import candle.fw.pres.WorkspaceLinkHelper;
import candle.fw.pres.Context;
import candle.fw.pres.dialogs.AcceptCertificateDialog;
import candle.fw.pres.dialogs.BrowserPropertieslPanel;
import candle.fw.resources.KfwBundle;
import candle.fw.resources.KfwImageBundle;
import candle.fw.util.CNPAppContext;
import candle.fw.util.CNPAppContextMgr;
import candle.fw.util.CNPGlobalAppContext;
import candle.fw.util.NamedAttributeHelper;
import candle.fw.util.SecurityKey;
import candle.fw.util.TepURLStreamHandlerFactory;
import candle.kjr.JR_AppContext;
import candle.kjr.help.AppletDocumentLoader;
import candle.kjr.help.DefaultBrowserLoader;
import candle.kjr.help.HelpLoader;
import candle.kjr.help.HelpManager;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;
import candle.kjr.util.FixMessageFormat;
import candle.kjr.util.Utility;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.Pair;
import com.melralix.swing.BrowserFactory;
import com.melralix.swing.IMozillaBrowserCanvas;
import com.melralix.swing.MutableRequestHeaders;
import com.melralix.swing.RequestHeader;
import com.melralix.swing.event.BadCertificateEvent;
import com.melralix.swing.event.BadCertificateListener;
import com.melralix.swing.event.BrowserEvent;
import com.melralix.swing.event.BrowserListener;
import com.melralix.swing.event.KeyAdapter;
import com.melralix.swing.event.KeyEvent;
import com.melralix.swing.event.MouseAdapter;
import com.melralix.swing.event.MouseEvent;
import com.melralix.swing.event.NetworkEvent;
import com.melralix.swing.event.NetworkListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.cert.X509Certificate;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.html2.HTMLAnchorElement;

/*
 *  BrowserAdapter UI Adapter
 *  Contains embedded Html/Css/script engine.
 */
public class BrowserAdapter extends Adapter implements ActionAdapterListener
{
    public static final String IBMCopyright =  FW_Globals.IBMCopyright;
    /**
     * Trace unit from which the traced methods open a Function; each of them closes it with exit,
     * or with exitFunction to record the returned value.
     */
    static Unit unit =
        new Unit("BrowserAdapter", "candle.fw.pres.adapters", "1.70.1.1");


    /**
     * Constants
     */
    static  final String DEFAULT_PROTOCOL  = "http://";
    /**
     * Prefixes matched case-insensitively by locationStartsWith. DEFAULT_PROTOCOL above is what
     * loadURL and the location field prepend when doesProtocolExist finds no scheme, and
     * loadRelativeURL strips it again.
     */
    static  final String FILE_PROTOCOL     = "file:";
    static  final String TEPS_PROTOCOL        = "teps://";
    static  final String ABOUT_PROTOCOL        = "about:";

    /**
     * Names of custom attributes that DOMClickListener reads from anchors; only an action equal to
     * linktoworkspace, ignoring case, turns a click into a workspace link.
     */
    static final String TEP_ACTION = "tep_action";
    static final String TEP_ACTION_LINKTOWS = "linktoworkspace";
    static final String TEP_ACTION_RENDERDOC = "renderdocument";

    /**
     * Anchor attributes copied, after symbol replacement, into the filter PropertySet passed to
     * WorkspaceLinkHelper.LocateWorkspace; an attribute that is missing or empty is left out of
     * the set.
     */
    static final String TEP_NAVIGATOR_ID = "tep_navigator_id";
    static final String TEP_MANAGED_SYSTEM_NAME = "tep_managed_system_name";
    static final String TEP_HOSTNAME = "tep_hostname";
    static final String TEP_IP_ADDRESS = "tep_ip_address";
    static final String TEP_PRODUCT_CODE = "tep_product_code";
    static final String TEP_AFFINITY = "tep_affinity";
    static final String TEP_SMFID = "tep_smfid";
    static final String TEP_WORKSPACE_ID = "tep_workspace_id";
    static final String TEP_WORKSPACE_TYPE = "tep_workspace_type";
    static final String TEP_WORKSPACE_GROUP_ID = "tep_workspace_group_id";
    static final String TEP_OBJECT_ID = "tep_object_id";
    /**
     * Sets the keep-symbols flag of the navigator's property pool: the value "true" in any case
     * turns it on, any other non-empty value turns it off, and a missing attribute leaves it
     * unchanged.
     */
    static final String TEP_KEEP_SYMBOLS = "tep_keep_symbols";

    /**
     * tep_target=external, in any case, makes the click open in the external browser instead of
     * the embedded one.
     */
    static final String TEP_TARGET = "tep_target";
    static final String TEP_TARGET_EXTERNAL = "external";

    /**
     * tep_location=relative, in any case, prefixes the anchor's href with the resource base URL
     * before navigation; the attribute is then removed, so a second click does not add the prefix
     * twice.
     */
    static final String TEP_LOCATION = "tep_location";
    static final String TEP_LOCATION_RELATIVE = "relative";

    static final String ANCHOR = "A";
    /**
     * Attribute read for the link target; DOMClickListener ignores an anchor whose href is missing
     * or empty.
     */
    static final String HREF = "href";

    /**
     * Well-known symbols that replaceSymbols matches exactly, dollar signs included, before it
     * asks the property context for any other symbol; both replacement values are cached in static
     * fields shared by all adapters.
     */
    static final String LOCALIZED_HELP_PATH_SYMBOL = "$_TEPLocalizedHelpPath_$";
    static final String LOCALE = "$_LOCALE_$";

    /**
     * Action ids carried by the tool bar's ActionAdapters and dispatched in actionPerformed; any
     * other id, such as those of the print and find buttons, goes to Adapter.actionPerformed.
     */
    public static abstract interface BrowserAction
    {
        static final int BACKWARD        = 6000;  // Used by toolbar loading pages
        static final int FORWARD         = 6005;  // Used by toolbar loading pages
        static final int STOP            = 6010;  // Used by toolbar loading pages
        static final int RELOAD           = 6015;
        static final int HOME            = 6020;
    }


    /**
     * Bundle for the status and error messages, and the busy icon that StatusField shows while a
     * page connects or transfers.
     */
    static final Bundle kfwBundle = KfwBundle.getBundle();
    static URL progressURL = KfwImageBundle.class.getResource("images/progress.gif");


    /**
     * HTML fragments rendered as text: PAGE_NOT_FOUND when gotoLocation gets null, and
     * URL_NOT_FOUND followed by the failing address in launchDefaultBrowser.
     */
    public static String PAGE_NOT_FOUND =  "<BODY BGCOLOR='#FFFFEB'>"
	+ kfwBundle.getString("KFWq0006") + ".";
    public static String UNKNOWN_HOST =  "<BODY BGCOLOR='#FFFFEB'>"
	+ kfwBundle.getString("KFWq0007");
    public static String URL_NOT_FOUND =  "<BODY BGCOLOR='#FFFFEB'>"
	+ kfwBundle.getString("KFWq0008");
    /**
     * Resource base URL as a string, or null when the client manager does not know it. It is
     * computed when the class loads and tried again by each constructor while still null; while it
     * is null, loadURL never reroutes to loadRelativeURL.
     */
    public static String RELATIVE_URL_BASE = getRelativeURLBase();

    /**
     * Values of the state's "-5305" home option; getHomeOption reads it and getHomeURL(int,
     * boolean) interprets it.
     */
    public static final int USE_CURRENT  = 0;
    public static final int USE_DEFAULT  = 1;
    public static final int USE_PROVIDED = 2;


    /**
     * Set once the browser factory has been configured, so later getBrowserInstance calls only
     * spawn a canvas.
     */
    private static boolean initialized = false;
    /**
     * Help path prefix substituted for LOCALIZED_HELP_PATH_SYMBOL and computed by
     * setLocalizedHelpPath; it is static, so the first adapter to set it fixes it for all of them.
     */
    private static String localizedHelpPath = null;
    /**
     * Favicon shown in the location field before a page supplies its own, and again at the start
     * of each navigation.
     */
    private static Image defaultImage = new ImageIcon(
	ResImage.getImage("FAV_ICON")).getImage();
    /**
     * Locale text substituted for LOCALE; it is derived from the first URL that uses the symbol
     * and then kept for every adapter.
     */
    private static String locale = null;


    private IMozillaBrowserCanvas browser;    // mozilla embedded browser implementation
    private BrowserPanel basePane;            // container for the browser in this view
    private JPanel viewPane;                  // the tool bar above basePane, as a workspace shows the view
    /**
     * Fallback home page: used for USE_DEFAULT, when the state has no stored home element, and by
     * getCurrentLocation when nothing else is known.
     */
    private String defaultHomeURL;

    /**
     * Set when the user submits the location field; the next onURLChange then shows the URL the
     * browser reports and clears the flag.
     */
    private boolean locationChangedByUser = false;
    /**
     * Becomes true after the first updateComponentFromModel, after which isModelRequestSupported
     * reports false.
     */
    private boolean isAdapterInitialized = false;
    /**
     * Name given to new tool bar containers; actionPerformed replaces it with the name of the
     * container whose button sent the action.
     */
    private String viewportId = "candle";
    private ToolBarContainer toolBarContainer;
    private String title;
    /**
     * Last HTTP status. Integer.MAX_VALUE means no response yet for the current load, and
     * onLoadIntercept resets it to that. getCurrentLocation asks the browser for its URL only
     * while this is positive, so a status of 0 (unknown host) makes it fall back to the location
     * field.
     */
    private int lastHTTPStatus = Integer.MAX_VALUE;
    /**
     * The outer instance kept in a field so that inner-class code can pass it where a plain this
     * would be the inner object, as the tool bar buttons do.
     */
    private BrowserAdapter browserAdapter = this;
    /**
     * Loader for external-browser launches; launchDefaultBrowser creates it on first use and
     * reuses it afterwards.
     */
    private HelpLoader externalBrowserLoader;

    /**
     * Listeners owned by this adapter. registerComponentListeners creates each of them at most
     * once, and onDocumentComplete attaches the DOM click listener to each document.
     */
    private ChangeListener          changeListener;
    private BrowserMouseListener    browserMouseListener;
    private BrowserKeyListener      browserKeyListener;
    private CertificateListener     certificateListener;
    private DOMClickListener        domClickListener;

    /**
     * Domain of the load in progress, set by onLoadIntercept. It is used for status text, for
     * certificate dialogs and when createBrowserInstance rebuilds a browser.
     */
    private URL currentDomain;
    /**
     * Certificate the user last decided on, with that decision kept in currentAction; it is
     * cleared at each document load, so the next page asks again.
     */
    private X509Certificate currentCertificate;
    private short currentAction;
    /**
     * Find history handed out by getPreviousCriteria; created on first request and then reused.
     */
    private Array findCriteria = null;
    private StatusField statusField;
    /**
     * True after renderText loads HTML directly; cleared when a document load begins.
     */
    private boolean renderedAsText = false;
    /**
     * Address whose load was blocked because the panel was not yet displayable;
     * BrowserPanel.addNotify loads it and clears it.
     */
    private URL blockedURL;
    /**
     * Fallback address for gotoLocation(String, String). While it is set, the panel is hidden
     * during loading, and an HTTP status of 400 or more sends the browser there once.
     */
    private String alternateURL = null;
    /**
     * The caller's switch for the popup menu; isPopupEnabled also requires that no page is
     * loading.
     */
    private boolean popupEnabled = true;

    /**
     * Default constructor.
     */
    public BrowserAdapter()
    {
	// Delegates with a null home, which makes the product information help page the default home.
	this((String) null);
    }

    /**
     * Construct with the given default home URL.
     */
    public BrowserAdapter(String defaultHomeURL)
    {
	Function func = unit.entry(entryOf.Public, "BrowserAdapter(String)");

	// The browser must be created before BrowserPanel, whose constructor adds the browser's
	// component. The browser field is still null at this point, so createBrowserInstance carries
	// over no earlier page.
	browser = createBrowserInstance();

	if (null == defaultHomeURL)
	{
	    // With no home given, the product information help page becomes the default, and its URL
	    // also seeds the shared localized help path if no adapter has done so yet.
	    this.defaultHomeURL = HelpManager.idToURL("kfw.menu.productinfo");

	    if (localizedHelpPath == null)
		setLocalizedHelpPath(this.defaultHomeURL);
	}
	else
	    this.defaultHomeURL = defaultHomeURL;

	// BrowserPanel also creates statusField, which splitterChangeNotification and ChangeListener
	// rely on, so it must come before them. The ToolBarContainer with a location field reads the
	// state's home URL for the field's first text.
	basePane = new BrowserPanel();
	toolBarContainer = new ToolBarContainer(true);

	if (RELATIVE_URL_BASE == null)
	    RELATIVE_URL_BASE = getRelativeURLBase();

	externalBrowserLoader = null;

	func.exit();
    }

    /**
     * The browser view of a workspace's view model, its state: "-5300" the home URL, "-5305" which
     * home to use, "-1657" whether the status line shows. Its home page loads once it shows; a right
     * click on its status line offers its properties.
     */
    public BrowserAdapter(PBasedModel view)
    {
	// Order matters: state and context must be set before the listeners are registered, the
	// listeners must exist before the first page loads, and splitterChangeNotification(1055)
	// applies the stored visibility to the status field, which BrowserPanel creates hidden.
	this((String) null);
	state = view;
	setContext(new Context());
	registerComponentListeners();
	splitterChangeNotification(1055);
	// Right clicks on the panel show the items from addPopupItems.
	addPopupMenu(basePane);
	// Loads the stored home page, unless the state names model URL keys; in that case
	// updateComponentFromModel chooses the page.
	updateComponentFromState();
    }

    /**
     * Configures a fresh canvas: its own context menu is turned off, teps: URLs go to
     * TepsProtocolListener, and a vendor string is set for the user agent. When a browser already
     * exists, the new canvas takes over its page: it reloads currentDomain if known, and otherwise
     * copies the old document body as escaped HTML.
     */
    protected IMozillaBrowserCanvas createBrowserInstance()
    {
	IMozillaBrowserCanvas newBrowser;

	newBrowser = getBrowserInstance();
	newBrowser.enableDefaultContextMenu(false);
	newBrowser.setAppletMode(2);
	newBrowser.setPrefProperty("general.useragent.vendor", "JadeLiquid");

	newBrowser.registerProtocol("teps", new TepsProtocolListener());

	if (browser != null)
       	{
            if (currentDomain != null)
		newBrowser.loadURL(currentDomain);
	    else
                newBrowser.loadHTML(processText((browser.getDocument()).getBody().getInnerHTML()), "");

	}
	return newBrowser;
    }

    /**
     * Returns the cookie text to prepend for hosts in the LTPA cookie domain, as "LtpaToken=<v>;
     * LtpaToken2=<v>; ". Each part is present only when its stored value is non-blank. The values
     * are kept protected in the user's "-12111" property set and unprotected here. Any failure is
     * swallowed, leaving whatever was built so far, and with no tokens the result is empty.
     */
    private String buildLTPACookie()
    {
	Function func = unit.entry(entryOf.Public, "buildLTPACookie()");

	//create an empty string buffer to hold the cookie information
   	StringBuffer ltpaCookie = new StringBuffer("");

	if (UserManager.getCurrentUser().containsProperty("-12111"))
	{
	    PropertySet ltpaProps = (PropertySet) UserManager.getCurrentUser().getProperty("-12111");

	    if (ltpaProps != null)
	    {
		String LtpaToken = (String) ltpaProps.getProperty("LtpaToken");
		String LtpaToken2= (String) ltpaProps.getProperty("LtpaToken2");

		try
   	    	{
	    		if ((LtpaToken != null) && (LtpaToken.trim().length() > 0))
	    		{
	        		ltpaCookie.append("LtpaToken=" + SecurityKey.unprotectString(LtpaToken)+"; ");
	    		}

   	    		if ((LtpaToken2 != null) && (LtpaToken2.trim().length() > 0))
	    		{
   	        		ltpaCookie.append("LtpaToken2=" + SecurityKey.unprotectString(LtpaToken2)+"; ");
	    		}

	    		if (func.isTracing(classOf.Detail) && ltpaCookie.toString().trim().length() > 0)
	    		{
	        		func.print("LTPA cookie has been built");
	    		}
		} catch (Exception e) {}
	    }
	}
	return (String) func.exitFunction(ltpaCookie.toString());
    }

    /**
     * @return renderedAsText, the current rendering as text setting
     * for this adapter (true = rendered as text).
     */
    public boolean isRenderedAsText()
    {
	// Reflects the last renderText call until the next document load clears it.
	return renderedAsText;
    }

    /**
     * Configures the browser factory once per class: the install directory comes from
     * cnp.browser.installdir, and a custom URL stream handler factory is set when
     * cnp.url.handler.factory is "true", in any case and with surrounding spaces allowed. A new
     * canvas is spawned on every call. The flag is set only after configuration succeeds, so a
     * step that throws leaves it false and is tried again next time.
     */
    public static IMozillaBrowserCanvas getBrowserInstance()
    {
	Function func = unit.entry(entryOf.Public, "getBrowserInstance()");

        if (!initialized)
        {
	    //set the home directory if we have a cnp property for it
	    //otherwise use the default directory
	    String browserDirectory =
			CNPGlobalAppContext.getProperty("cnp.browser.installdir");
	    if (browserDirectory != null)
		BrowserFactory.setHomeDirectory(browserDirectory);

	    //set the melralix license data
	    BrowserFactory.setLicenseData("LICENSE_USER", "LICENSE_KEY");

            //check to see if a custom URLStreamHandlerFactory has been
	    //requested
	    String factory =
		CNPGlobalAppContext.getProperty("cnp.url.handler.factory"); 
   	    if ( (factory != null) && (factory.trim().toLowerCase().equals("true")) )
	    {
	    	//register a custom URLStreamHandlerFactory to allow
		//connections on the different supported protocols
		BrowserFactory.setURLStreamHandlerFactory(TepURLStreamHandlerFactory.class);
		func.print("Custom URL stream handler has been registered with MelraLix");
	    }
            initialized = true;

            func.print("BrowserFactory: initialized version: " +
		       BrowserFactory.getMelraLixVersion() +
		       ", directory used: " +
		       BrowserFactory.getHomeDirectory());
        }

        return (IMozillaBrowserCanvas) func.exitFunction(BrowserFactory.spawnMozilla());
    }

    /**
     * Return the component implemented by this adapter. Each adapter
     * implementation returns a component of the appropriate type.
     * (i.e., JButton, JLabel, etc.)
     * @return Object - the JComponent defined for the adapter.
     */
    public Object getComponent() { return basePane; }

    /**
     * The view as a workspace shows it: its tool bar, with the location field, above the page and
     * the status line.
     */
    public Object getContainerComponent()
    {
	// Built once and reused; buildToolBar also syncs back and forward with the browser history.
	// The same basePane that getComponent returns sits in its centre.
	if (viewPane == null)
	{
	    viewPane = new JPanel(new BorderLayout());
	    viewPane.add((Component) buildToolBar().getComponent(), BorderLayout.NORTH);
	    viewPane.add(basePane, BorderLayout.CENTER);
	}
	return viewPane;
    }

    /** The objects of a page are not selected in the view. */
    public Object[] getSelections()
    {
	// Returns an empty array rather than null.
	return new Object[0];
    }

    /** Shows the page that the context's model names (see updateComponentFromModel(PBasedModel)). */
    public void updateComponentFromModel()
    {
	// A missing context passes null, which updateComponentFromModel treats as nothing to show.
	updateComponentFromModel(getContext() == null ? null : (PBasedModel) getContext().getModel());
    }

    /** The popup menu of the view offers its properties. */
    protected void addPopupItems(JPopupMenu menu)
    {
	// The item opens the properties dialog; this is the only item the adapter adds.
	JMenuItem properties = new JMenuItem(ResString.getString("PROPERTIES_TEXT"));
	properties.addActionListener(e -> showPropertiesDialog());
	menu.add(properties);
    }

    /** Edits the view's properties in its adapter type's properties panel (-4010): its home page. */
    public void showPropertiesDialog()
    {
	// The panel edits this adapter directly and is shown relative to the browser panel.
	BrowserPropertieslPanel panel = new BrowserPropertieslPanel();
	panel.setEditDef(this);
	panel.showDialog(basePane, ResString.getString("BROWSER_PROPERTIES_TITLE"));
    }

    /**
     * Get the default home URL for this adapter.
     *
     * @return String - home URL for this adapter.
     * @see Adapter#getState
     * @see #getCurrentLocation
     */
    public String getDefaultHome() { return defaultHomeURL; }

    /**
     * Set the default home URL for this adapter.
     *
     * @param URLPath String
     */
    public void setDefaultHomeURL(String URLPath)
    { defaultHomeURL=URLPath; }

    /**
     * Represents the adapter component in an initial state based on the
     * current model state.
     * @see #getState
     */
    public void updateComponentFromState()
    {
	// Runs only when the state has no "-4009" URL keys; otherwise the page comes from the model.
	// The stored home element is resolved (symbols, help ids, resource base), then passed through
	// resolveExpression, whose non-blank result replaces it. An exception keeps the resolved
	// value, and an empty result loads nothing.
	Function func = unit.entry(entryOf.Public, "updateComponentFromState()");

	String[] modelURLKeys = (String[]) getState().getProperty("-4009");

	if (modelURLKeys == null)
	{
	    String homeURL = resolveHomeURL (getState().getPropertyElement("-5300"));
	    if (homeURL != null)
	    {
		try
		{
		    String expr = resolveExpression(homeURL);
		    if (expr.trim().length() > 0)
			homeURL = expr;
	        } catch (Exception e) {/* ignore exception, keep the unresolved home url */}
	    }

	    if ((homeURL != null) && (homeURL.length() > 0))
       	    	loadURL(homeURL);
	}
	func.exit();
    }

    /**
     * Captures the current component state (URL to be loaded and
     * display as determined at runtime) into an internal model.
     * @see #getState
     */
    public void updateStateFromComponent()
    {
	Function func = unit.entry(entryOf.Public, "updateStateFromComponent()");

	// The saved value depends on the home option: the current location for USE_CURRENT, the
	// default home for USE_DEFAULT, and for USE_PROVIDED the stored value unresolved, so symbols
	// and help ids survive the round trip.
	String currentHomeURL = getHomeURL(false);

	getState().putProperty("-5300", currentHomeURL);
	func.exit();
    }

    /**
     * Represents the adapter component.  In response to a model change,
     * this method is  called after the model has changed.
     * @param newMdl Model that changed.
     */
    public void updateComponentFromModel(PBasedModel newMdl)
    {
        Function func = unit.entry(entryOf.Public, "updateComponentFromModel(PBasedModel)");
	MutablePBased md = getState();

	// Nothing is loaded unless both a state and a model are present, but the adapter still counts
	// as initialized afterwards.
	if ((md != null) && (newMdl != null))
	{
	    //-- Get URL array from current model
	    String[] modelURLKeys = (String[]) md.getProperty("-4009");
	    // The state lists model property keys. The loop reads every one, and each read replaces
	    // extractedURL even with null, so only the last key decides. Example: keys {a, b} with a
	    // set and b unset give null, and the help id in "-5310" is loaded instead.
	    if ((modelURLKeys != null) && (modelURLKeys.length > 0))
	    {
	        //-- Iterate array of URL keys -- the value of the last key
		//   is the one rendered.
	    	String extractedURL = null;
                for (int i=0; i < modelURLKeys.length; i++)
    	    	{
		    extractedURL=(String) newMdl.getProperty(modelURLKeys[i]);
		    if (null != extractedURL)
		    {
			try
			{
			    // A non-blank expression result replaces the raw value; an exception keeps the raw
			    // value.
			    String expr = resolveExpression(extractedURL);
			    if (expr.trim().length() > 0)
			        extractedURL=expr;
			} catch (Exception e) {}
		    }
		}

    	    	// A value whose prefix parses as a URI scheme is loaded; anything else is taken as
    	    	// HTML text and rendered. For example, "<b>Down</b>" has no scheme and is shown as
    	    	// markup.
    	    	if ((extractedURL != null) && (extractedURL.trim().length() > 0))
	    	{
	    	    // If not a protocol - render as text
	    	    if (doesProtocolExist(extractedURL.trim()))
		    	loadURL(extractedURL);
	    	    else
		    	renderText(extractedURL);
		}
		else
		{
		    // With no usable URL, the state's "-5310" help id is translated to its URL and loaded;
		    // nothing loads if the id or its URL is missing.
		    String initialHelpId = (String) getState().getProperty("-5310");

		    if (initialHelpId != null)
			initialHelpId = HelpManager.idToURL(initialHelpId);

		    if (initialHelpId != null)
			loadURL(initialHelpId);
		}
	    }
	}

	// Set even when nothing was loaded, which ends model requests for this adapter.
	isAdapterInitialized = true;
	func.exit();
    }


    /**
     * The popup is enabled only while no page is loading
     * (the stop button is disabled).
     */
    public boolean isPopupEnabled()
    {
        // The stop button is enabled from document load until document complete, so this returns
        // false while a page loads, and also when no tool bar exists.
        return ( popupEnabled && ( toolBarContainer != null &&
                  !toolBarContainer.getStopButton().isEnabled() ) );
    }

    /** Whether the view's popup menu may show at all (on the page's popup trigger). */
    public void setPopupEnabled(boolean enabled)
    {
        // BrowserMouseListener tests only this flag, not the loading condition that isPopupEnabled
        // adds.
        popupEnabled = enabled;
    }

    /**
     * Build a full Web Toolbar and return it in the container.
     *
     * @return ToolBarAdapter
     */
    public ToolBarAdapter buildToolBar()
    {
	Function func = unit.entry(entryOf.Public, "buildToolBar()");

	// Recreates the container if cleanup removed it, then matches back and forward to the current
	// history before returning its tool bar.
	if(toolBarContainer == null)
	    toolBarContainer= new ToolBarContainer(true);
	syncHistory();
	return (ToolBarAdapter) func.exitFunction(toolBarContainer.getToolBar());
    }


  /**
   * Build an abbreviated Web ToolBar and return it in the container.
   *
   * @return ToolBarAdapter
   */
  public ToolBarAdapter buildMiniToolBar()
  {
	Function func = unit.entry(entryOf.Public, "buildToolBar()");
	// Replaces the current container with one that has no location field; listeners created
	// earlier keep the buttons and field of the container they were built with.
	toolBarContainer = new ToolBarContainer();
	syncHistory();
	return (ToolBarAdapter) func.exitFunction(toolBarContainer.getToolBar());
  }

  /**
   * Builds an abbreviated Web ToolBar for the given adapter.
   *
   * @param adapter Adapter
   * @return ToolBarAdapter
   */
  public ToolBarAdapter buildToolBar(Adapter adapter)
  {
        Function func = unit.entry(entryOf.Public, "buildToolBar(Adapter)");
	// Same as buildMiniToolBar: the returned tool bar belongs to the newly built container.
	buildMiniToolBar();

	return (ToolBarAdapter) func.exitFunction(toolBarContainer.getToolBar());
    }

    /**
     * Processes the action events defined by this adapter.
     *
     * @param actionEvent latest ActionEvent identifying the selected
     * action.
     * @see ActionAdapterEvent
     */
    public void actionPerformed(ActionAdapterEvent actionEvent)
    {
        Function func = unit.entry(entryOf.Public, "actionPerformed(ActionAdapterEvent)");

        // Each button carries its ToolBarContainer as source object, so the viewport id and tool
        // bar of the container that sent the event become current. An event from any other source
        // throws here and is only traced, leaving both unchanged.
        try
        {
            // (1) Set new toolbar from new source.
            ToolBarContainer objSource = (ToolBarContainer) actionEvent.getObjSource();

	    setCurrentViewportId(objSource.getName());

            toolBarContainer.setToolBarAdapter(objSource.getToolBar());

        }
        catch (Exception e)
	{
	    if(func.isTracing(classOf.Error))
	    {
		func.print("Exception: Could not retrive toolBar source of event, " + e.toString());
	    }
        }

	switch (actionEvent.getAction())
	{

            // Back and forward change the history position, so the buttons are synced again
            // afterwards.
            case BrowserAction.BACKWARD:
	    {
		browser.goBack();
		syncHistory();
                break;
	    }

	    case BrowserAction.FORWARD:
	    {
		browser.goForward();
		syncHistory();
                break;
	    }

	    // For stop, reload and home, the sending action is disabled during the call and enabled
	    // again after it; the source must be an AbstractAction or the cast fails.
	    case BrowserAction.STOP:
	    {
		((AbstractAction) actionEvent.getSource()).setEnabled(false);
		browser.stopLoad();
		((AbstractAction) actionEvent.getSource()).setEnabled(true);
                break;
	    }

	    case BrowserAction.RELOAD:
	    {
		((AbstractAction) actionEvent.getSource()).setEnabled(false);
		browser.reload(1);
		syncHistory();
		((AbstractAction) actionEvent.getSource()).setEnabled(true);
                break;
	    }

	    case BrowserAction.HOME:
	    {
		((AbstractAction) actionEvent.getSource()).setEnabled(false);
		// goHome loads getHomeURL(true), the home option's URL with symbols and help ids resolved.
		goHome();
		syncHistory();
		((AbstractAction) actionEvent.getSource()).setEnabled(true);

                break;
	    }

	    // Any other id, including those of the print and find buttons, is handled by Adapter.
	    default:
	    {
                super.actionPerformed(actionEvent);
                break;
	    }
        }
	func.exit();
    }


    /**
     * Register local listeners
     */
    public void registerComponentListeners()
    {
        Function func = unit.entry(entryOf.Public, "registerComponentListeners()");
        super.registerComponentListeners();
	// Each listener is created and added only if its field is still null, so repeated calls add no
	// duplicates. The change listener takes the current container's stop button and location
	// field, so the container must exist first.
	if (browser != null)
	{
	    if (changeListener == null)
	    {
		changeListener = new ChangeListener(toolBarContainer);
		browser.addBrowserListener(changeListener);
		browser.addNetworkListener(changeListener);
	    }
	    if (browserMouseListener == null)
	    {
		browserMouseListener = new BrowserMouseListener();
		browser.addMouseListener(browserMouseListener);
	    }

	    if (browserKeyListener == null)
	    {
		browserKeyListener = new BrowserKeyListener();
		browser.addKeyListener(browserKeyListener);
	    }

            if (certificateListener == null)
	    {
		certificateListener = new CertificateListener();
		browser.addBadCertificateListener(certificateListener);
	    }
	}

        if (domClickListener == null)
        { domClickListener = new DOMClickListener(); }

        func.exit();
    }

    /**
     * Deregister local listeners
     */
    public void deregisterComponentListeners()
    {
        Function func = unit.entry(entryOf.Public, "deregisterComponentListeners()");
        super.deregisterComponentListeners();
	// Removes the listeners from the browser but keeps the objects in their fields.
	if (browser!= null)
	{
	    if (changeListener != null)
	    {
		browser.removeBrowserListener(changeListener);
		browser.removeNetworkListener(changeListener);
	    }
	    if (browserMouseListener != null)
		browser.removeMouseListener(browserMouseListener);

	    if (browserKeyListener != null)
		browser.removeKeyListener(browserKeyListener);

            if (certificateListener != null)
		browser.removeBadCertificateListener(certificateListener);
	}

        func.exit();
    }

    public String getCurrentViewportId()
    { return  viewportId; }

    public void setCurrentViewportId(String viewportId)
    { this.viewportId = viewportId; }

    /**
     * Get the current location for given browser adapter. The URL
     * reported by the browser is returned if the last load reported a
     * positive HTTP status, otherwise the text of the location field is
     * used, falling back to the default home URL.
     */
    public String getCurrentLocation()
    {
	Function func = unit.entry(entryOf.Public, "getCurrentLocation()");
	String node = null;
	String contextURL = null;

        // MAX_VALUE (no response yet) counts as positive, so the browser's URL is used during
        // loads as well; only a status of 0 or below skips it.
        if (lastHTTPStatus > 0)
        {
	  try
	  {	contextURL = browser.getURL();   }
      	  catch (Exception e) {}
        }



  	// Without a browser URL, the location field's text is used, since the user may have typed an
  	// address that failed, for example with status 0 for an unknown host. An empty or missing
  	// field falls back to the default home.
  	if (contextURL != null)
	{
	  node = contextURL;
	}
	else
	{
	  //user changed URL - get from location bar
	  if (toolBarContainer.getLocationField() != null)
	    node = toolBarContainer.getLocationField().getText().trim();
	}

	if ((node == null) || (node.length() == 0))
	  node = defaultHomeURL;

	return (String) func.exitFunction(node);
    }

    public boolean isModelRequestSupported()
    {
	// True only until the first updateComponentFromModel.
	if (!isAdapterInitialized)
	    return true;
	else
	    return false;
    }


    /**
     *  Returns true if the adapter supports contextual finds for the
     *  specified view container.
     */
    public boolean isFindableInContext()
    { return true; }

    /**
     *  Returns the previous find criteria used by this adapter.
     */
    public Array getPreviousCriteria()
    {
	Function func = unit.entry(entryOf.Public, "getPreviousCriteria");
	// Created on first request; the same list is returned each time, so all callers share it.
	if (findCriteria == null)
	    findCriteria = new Array();
	return (Array) func.exitFunction(findCriteria);
    }

    /**
     * Method called to carry out the find operation in the current context.
     * Searches the current page for the first find criteria.
     * @param criteria find criteria; the first element is the text searched for.
     */
    public boolean findObject(PBasedSequence criteria, boolean isMatchAll, Object matchObject, boolean matchBeyondSelf,
			      boolean isBackwards, boolean isIgnoreCase)
    {
	boolean result = false;
	// Only the first criterion is searched, forwards unless isBackwards; a missing browser or
	// empty criteria report no match.
	if ((browser != null) && (criteria != null) && (criteria.size() > 0) )
	    result = browser.findInPage((String) criteria.at(0),
					!isBackwards,
					isIgnoreCase,
					matchBeyondSelf);

	return result;
    }

    /**
     * Overrides Adapter.cleanup().
     * Implementations should cleanup any local
     * resources and clear listeners to other entities.
     */
     public void cleanup()
     {
	Function func = unit.entry(entryOf.Public, "cleanup()");

	// Adapter cleanup runs first; then the canvas is destroyed through the factory, and the tool
	// bar container releases its buttons and location listeners. The fields are nulled so no
	// references to the destroyed canvas or widgets remain.
	super.cleanup();

	if (browser != null)
	{
	    BrowserFactory.destroyBrowser(browser);
	    browser = null;
	}

	if (toolBarContainer != null)
	{
	    toolBarContainer.cleanup();
	    toolBarContainer = null;
	}

	basePane = null;
	defaultHomeURL = null;
	viewportId = null;
	title = null;

	externalBrowserLoader = null;

	changeListener = null;
	domClickListener = null;
	browserMouseListener = null;
	certificateListener = null;

	func.exit();
     }


    /**
     * Overriding the PresentationAdapter implementation to show
     * the print dialog, and to supply this browser adpater as
     * the printable.
     */
    public void printAdapter(Component c, boolean showDialog)
    {
	Function func = unit.entry(entryOf.Public, "printAdapter(Component,boolean)");

	// With a dialog, BrowserPrint is built with this adapter and the frame that holds the browser
	// panel; without one, the browser prints directly.
	if (showDialog)
	{
	    new BrowserPrint(WindowAdapter.getFrame ( basePane ), this);
	}

	else
	{
	    browser.print(0);
	}
	func.exit();
    }

    /**
     * Update toolbar buttons (back and forward) enabled based on
     * mozilla history.
     */
    protected void syncHistory()
    {
	Function func = unit.entry(entryOf.Private, "syncHistory()");

	if (func.isTracing(classOf.Detail))
	    func.print("BrowserAdapter " + adapterID);

	// Does nothing without a browser, and without a tool bar container it skips the buttons and
	// the repaint. Each existing button is enabled exactly when the browser can move that way in
	// its history.
	if (browser == null)
	{
	    if (func.isTracing(classOf.Error))
		func.print("Browser is null");
	}
	else if (toolBarContainer != null)
	{
	    if (toolBarContainer.getBackButton() == null)
	    {
		if (func.isTracing(classOf.Detail))
		    func.print("Browser backButton is null");
	    }
	    else
	    {
		if (browser.canGoBack())
		    toolBarContainer.getBackButton().setEnabled(true);
		else
		    toolBarContainer.getBackButton().setEnabled(false);
	    }

	    if (toolBarContainer.getForwardButton() == null)
	    {
		if (func.isTracing(classOf.Detail))
		    func.print("Browser forwardButton is null");
	    }
	    else
	    {
		if (browser.canGoForward())
		    toolBarContainer.getForwardButton().setEnabled(true);
		else
		    toolBarContainer.getForwardButton().setEnabled(false);
	    }

	    forceRepaint();
	}
	func.exit();
    }

    public void forceRepaint()
    {
	Function func = unit.entry(entryOf.Private, "forceRepaint()");
	if (this != null)
	    repaintComponent();

	func.exit();
    }

    /**
     * Load the home URL.
     */
    public void goHome()
    {
	Function func = unit.entry(entryOf.Private, "goHome()");
	// Uses the state's home option with symbols and help ids resolved, so the USE_CURRENT option
	// simply reloads the current location.
	loadURL(getHomeURL(true));
	func.exit();
    }

    public int getHomeOption()
    {
	int option = USE_CURRENT;

	// A missing or non-Integer "-5305" value is caught and gives USE_CURRENT.
	try
	{
	    option = ((Integer) getState().getProperty("-5305")).intValue();
	} catch (Exception e) {}
	return option;
    }

    /**
     * Stores the raw value; it is resolved only when read through resolveHomeURL.
     */
    public void setHomeURL(String url)
    {  getState().putProperty("-5300", url); }

    public String getHomeURL(boolean resolveHomeId)
    { return getHomeURL(getHomeOption(), resolveHomeId); }

    public String getHomeURL(int option, boolean resolveHomeId)
    {
	String url = null;
        // An option outside the three constants returns null. For USE_PROVIDED, resolveHomeId
        // chooses between the resolved form and the raw stored value, which falls back to the
        // default home when unset. For example, a stored help id "x.y" marked with attribute 8
        // resolves to that topic's URL, but is returned as "x.y" when raw.
        switch (option)
        {
	    case USE_CURRENT:
	    {  url = getCurrentLocation(); break; }

	    case USE_DEFAULT:
	    {	url = getDefaultHome(); break; }

	    case USE_PROVIDED:
	    {
      	 	if (resolveHomeId)
		     url = resolveHomeURL(getState().getPropertyElement("-5300"));
		else
	             url = (String) getState().getProperty("-5300", getDefaultHome());
		break;
	    }
	}

	return url;
    }

    /**
     *
     * goto the specified location via interface (as if user clicked on "go" button or hit enter
     *
     */
    public void gotoLocation(final String _URL)
    {
	Function func = unit.entry(entryOf.Private, "gotoLocation(String)");

	// Each call loads on a new thread, so the caller returns at once; a null address shows the
	// page-not-found text, and a blank one does nothing.
	new Thread()
	{
	    public void run()
	    {
		if (_URL != null)
		{
		    String url = _URL.trim();
		    if (url.length() > 0)
		   	loadURL(url);
		}
		else
		{
		    renderText(PAGE_NOT_FOUND);
		}
	    }
	}.start();

	func.exit();
    }

    public void gotoLocation(String loadedURL, String alternateURL)
    {
	Function func = unit.entry(entryOf.Private, "gotoLocation(String, String)");

        // Stored before the load starts, so that onLoadIntercept and onHTTPResponse see it.
        this.alternateURL = alternateURL;

        gotoLocation(loadedURL);

	func.exit();
    }

    /**
     * Retrieve the URL of KJR server resources.
     */
    public static String getRelativeURLBase()
    {
        Function func = unit.entry(entryOf.Public, "getRelativeURLBase ()");

        String resourceBaseURLString = null;

        try
        {
            // The false argument is passed to the client manager as is; an exception or an unknown
            // base gives null.
            URL resourceBaseURL = CNPClientMgr.getResourceBaseURL(false);

            if (null != resourceBaseURL)
            {
                resourceBaseURLString = resourceBaseURL.toString();
            }
        }
        catch (Exception e)
        {
            func.print("Warning: Could not resolve relative URL. ResourceBaseURL is not known.");
        }

        return (String) func.exitFunction(resourceBaseURLString);
    }

    /**
     * Load URL using the web resource  root URL.
     */
    public void loadRelativeURL(String relativeURL)
    {
        Function func = unit.entry(entryOf.Public, "loadRelativeURL( String )");

        if (relativeURL != null && locationStartsWith(relativeURL, DEFAULT_PROTOCOL))
            relativeURL =  relativeURL.substring(DEFAULT_PROTOCOL.length());

        if (RELATIVE_URL_BASE != null)
            relativeURL = RELATIVE_URL_BASE + relativeURL;

        browser.loadURL(relativeURL);

        func.exit();
    }

    /**
     * Load URL using the web resource root URL.
     */
    public void loadURL(String location)
    {
        Function func = unit.entry(entryOf.Public, "loadURL(String)");

        // Symbols are replaced before the scheme test, since a $symbol$ may expand to the whole
        // scheme and host.
        location = replaceSymbolsInURL(location);

        if (!doesProtocolExist(location))
            location = DEFAULT_PROTOCOL + location;

        // The address is rerouted to the resource base only when a base is known, the address is
        // not file:, teps:, about: or already under the base, and its host does not resolve.
        // Continuing the example, if host "docs" does not resolve, loadRelativeURL loads B +
        // "docs/a.html". The lookup runs on the calling thread.
        if (RELATIVE_URL_BASE != null &&
            !locationStartsWith(location, "file:") &&
            !locationStartsWith(location, TEPS_PROTOCOL) &&
            !locationStartsWith(location, RELATIVE_URL_BASE) &&
            !locationStartsWith(location, ABOUT_PROTOCOL) &&
            !doesHostExist(location))
        {
            loadRelativeURL(location);
        }
        else
        {
        browser.loadURL(location);
        }

        func.exit();
    }

    /**
     * Description: The following method returns true if the specified text starts with the given prefix.
     */
    private boolean locationStartsWith(String fullURL, String startsWithURL)
    {
	boolean result = false;

	// Case-insensitive prefix test; a prefix longer than the text gives false, and a null text
	// throws.
	if(fullURL.regionMatches(true,0,startsWithURL,0,startsWithURL.length()))
	    result = true;
	return result;
    }

    /**
     * Renders the given html text directly in the browser.
     */
    public void renderText(String designTimeHTML)
    {
	Function func = unit.entry(entryOf.Private, "renderText(String)");

	// A null text is ignored; otherwise the flag records that the page came from text until the
	// next document load clears it.
	if (designTimeHTML != null)
	{
	    browser.loadHTML(processText(designTimeHTML), "");
	    renderedAsText = true;
	}

	func.exit();
    }

    /**
     * Processes the html text before loading it into the browser.
     * Processing is limited to escaping characters outside the
     * Latin 1 character set.
     */
    public static String processText(String oldText)
    {
	Function func = unit.entry(entryOf.Private, "processText(String)");

	StringBuffer newText = new StringBuffer();

	char ch;
	// Characters above U+00FF become hexadecimal character references, so the euro sign U+20AC
	// becomes "&#x20ac;" (lowercase hex); Latin-1 characters pass unchanged.
	for (int i=0; i < oldText.length(); i++)
	{
	    ch = oldText.charAt(i);
	    if (ch > '\u00ff')
	    {  newText.append("&#x" + Integer.toHexString(ch) + ";"); }
	    else
	    {  newText.append(ch); }
	}
	return (String) func.exitFunction(newText.toString());
    }

    /**
     * Returns the resolved HomeURL
     */
    private String resolveHomeURL(PropertyElement element)
    {
	Function func = unit.entry(entryOf.Private, "resolveHomeURL(PropertyElement)");

	// A missing element gives the default home URL.
	if (element != null)
	{
	    String url = (String) element.getValue();
	    url = replaceSymbolsInURL(url);

	    // A value without a scheme is either a help id, turned into its URL, or returned as a
	    // relative path for loadURL to resolve.
	    if (!doesProtocolExist(url))
	    {
		// attribute 8 marks the value as a help id
		if (element.hasAttribute(8))
		    return (String) func.exitFunction(HelpManager.idToURL(url));
		else
		    return (String) func.exitFunction(url);
	    }
	    else
	    {

      	        // Since we are tinkering with the attribute then remove.
		element.removeAttribute(8);

		// If the value lies under the resource base, only the path after the base is returned: B +
		// "x/y.html" becomes "x/y.html", which loadURL later sends back under the current base
		// when host "x" does not resolve.
		if (RELATIVE_URL_BASE != null &&
			locationStartsWith(url, RELATIVE_URL_BASE)) {
		    url = url.substring(RELATIVE_URL_BASE.length());
		}
		return (String) func.exitFunction(url);
	    }
	}
	return (String) func.exitFunction(defaultHomeURL);
    }

    private static Pair parseLocation(String location)
    {
	Pair protocolHostPair = null;
	StringTokenizer st = new StringTokenizer(location);
	try
	{
	    String protocol = st.nextToken(":");
	    String host = st.nextToken(":/");
     	    protocolHostPair = new Pair(protocol, host);
	} catch (Exception ex) {}
	return protocolHostPair;
    }

    private static boolean doesProtocolExist(String location)
    {
	boolean result = false;
	char ch;

	try
	{
	    String protocol = (String) parseLocation(location).first;
	    result = Character.isLetter(protocol.charAt(0));
	    for (int i=1; result && i < protocol.length(); i++)
	    {
		ch = protocol.charAt(i);
		if ( !(Character.isLetterOrDigit(ch) || (ch == '.') || (ch == '+') || (ch == '-')) )
		{ result = false; }
	    }
	}
	catch (Exception e)
	{ result = false; }
	return result;
    }

    /**
     * Return true iff the named host can be resolved to one or
     * more IP address on this network
     */
    public static boolean doesHostExist(String location)
    {
        Function func = unit.entry(entryOf.Public, "doesHostExist(String)");

	boolean result = true;
        String host = null;

	// Resolves the host with InetAddress.getByName, which may wait on DNS. An unknown host, or any
	// other failure such as an address with no parsable host, gives false.
	try
        {
            host = (String) parseLocation(location).second;
            InetAddress.getByName(host);
        }

        catch(UnknownHostException ex)
        {
            result = false;
            if (func.isTracing(classOf.Detail))
                func.print("No IP address for the host '"+host+"' could be found: " + ex.getMessage());
        }

        catch (Exception ex)
        {
            result = false;
            if (func.isTracing(classOf.Detail))
                func.print("Error parsing host from location:" + ex.getMessage());
        }
        return func.exitFunction(result);
    }

    /**
     * Private nested class extending JPanel that holds the browser
     * toolbar, its buttons and the location field.
     */
    private class ToolBarContainer extends JPanel
    {
	/**
	 * The tool bar shown for this container; actionPerformed and BrowserActionListener may replace
	 * it with the tool bar of another container.
	 */
	ToolBarAdapter toolBar;
	ActionAdapter backButton;
	ActionAdapter forwardButton;
	ActionAdapter stopButton;
	ActionAdapter reloadButton;
	ActionAdapter homeButton;
	ActionAdapter printButton;
	ActionAdapter findButton;
	LocationField location;
	ActionListener actionListener;
        MouseListener contextClickHandler;

	public ToolBarContainer()
	{ this(false); }

	public ToolBarContainer(boolean hasAddressField)
	{
	    // Falls back to the manager's app context when the adapter has none yet, as during
	    // construction.
	    CNPAppContext appContext = BrowserAdapter.this.getAppContext();
	    if (appContext == null)
		appContext = CNPAppContextMgr.getSafeAppContext();

	    // The container's name is the current viewport id, which actionPerformed reads back when
	    // one of its buttons is used.
	    setName(getCurrentViewportId());
	    toolBar = new ToolBarAdapter(appContext);

	    if (backButton == null)
	    {
		backButton = new ActionAdapter(browserAdapter,
					       BrowserAction.BACKWARD,
					       ResString.getString("BACK_ARROW"),
					       new ImageIcon(ResImage.getImage("BACK_ARROW_ICON_S")));
	    }
	    // Each action's object is this container, so actionPerformed can recover the sending
	    // container from the event.
	    backButton.setObject(this);
	    toolBar.addAction(backButton);

	    if (forwardButton == null)
	    {
		forwardButton = new ActionAdapter(browserAdapter,
						      BrowserAction.FORWARD,
						      ResString.getString("FWD_ARROW"),
						      new ImageIcon(ResImage.getImage("FWD_ARROW_ICON_S")));
	    }
	    forwardButton.setObject(this);
	    toolBar.addAction(forwardButton);
	    toolBar.addSeparator(null);

	    if (stopButton == null)
	    {
		stopButton = new ActionAdapter(browserAdapter,
					       BrowserAction.STOP,
					       ResString.getString("STOP_REQUEST"),
					       new ImageIcon(ResImage.getImage("STOP_REQUEST_ICON_S")));
	    }
	    stopButton.setObject(this);
	    // Stop starts disabled; ChangeListener enables it when a document starts loading and
	    // disables it when loading completes.
	    stopButton.setEnabled(false);
	    toolBar.addAction(stopButton);

	    reloadButton = new ActionAdapter(browserAdapter,
					     BrowserAction.RELOAD,
					     ResString.getString("REFRESH"),
					     new ImageIcon(ResImage.getImage("REFRESH_ICON_S")));
	    reloadButton.setObject(this);
	    toolBar.addAction(reloadButton);

	    homeButton = new ActionAdapter(browserAdapter,
					   BrowserAction.HOME,
					   ResString.getString("HOME"),
					   new ImageIcon(ResImage.getImage("HOME_ICON_S")));
	    homeButton.setObject(this);
	    toolBar.addAction(homeButton);

	    // print action
	    if (printButton == null)
	    {
		// Print and find use ids outside BrowserAction, so actionPerformed passes them to Adapter.
		printButton = new ActionAdapter(browserAdapter,
						1014,
						ResString.getString("PRINT"),
						new ImageIcon(ResImage.getImage("PRINT_ICON_L")));
	    }
	    printButton.setObject(this);
	    toolBar.addAction(printButton);

	    //find action
	    if (findButton == null)
	    {
		findButton = new ActionAdapter(browserAdapter,
						1050,
						ResString.getString("FIND"),
						new ImageIcon(ResImage.getImage("FIND")));
	    }
	    findButton.setObject(this);
	    toolBar.addAction(findButton);
	    toolBar.addSeparator();

	    // Only the full tool bar gets the location field; the mini tool bar from the no-argument
	    // constructor has none, so getLocationField returns null for it.
	    if (hasAddressField)
	    {
		Box box = Box.createHorizontalBox();
		String txt = ResString.getString("LOCATION");
		box.add(new JLabel(txt+":"));
		box.add(Box.createHorizontalStrut(3));
		// The field starts with the stored home URL, resolved the same way as for loading.
		String link = resolveHomeURL(getState().getPropertyElement("-5300"));

		location = new LocationField(link);
		location.setToolTipText(txt);
		setAccessibilityInfo(location,
				     ResString.getString("LOCATION_BOX_TEXT"),
				     ResString.getString("LOCATION_BOX_DESC"));
		box.add(location);
		// The field may grow to any width but is at least 20 pixels high.
		Dimension maxSize = location.getPreferredSize();
		maxSize.width = Integer.MAX_VALUE;
		maxSize.height = Math.max(maxSize.height, 20);
		location.setMaximumSize(maxSize);
		// Wraps the field's own handler so that a dropped URL loads at once.
		location.setTransferHandler(new ToolBarTransferHandler(location.getTransferHandler()));
		toolBar.addComponent(box);

		// A double left click selects all the text; a single left click on a non-empty field
		// collapses the selection to the start.
		contextClickHandler = new java.awt.event.MouseAdapter() //AWT mouse adapter, not the MelraLix one
		{
		    public void mouseClicked(java.awt.event.MouseEvent e)
		    {
			if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2)
			{
			    if (location.getText().length() > 0)
			    {
				location.setSelectionStart(0);
				location.setSelectionEnd(location.getText().length());
			    }
			}
			else if (SwingUtilities.isLeftMouseButton(e) && location.getText().length() > 0)
			{
			    location.setSelectionStart(0);
			    location.setSelectionEnd(0);
			}
		    }
		};
		location.addMouseListener(contextClickHandler);

		// Pressing Enter in the field loads its text; the listener keeps this tool bar and this
		// field.
		actionListener = new BrowserActionListener(getCurrentViewportId(), location, toolBar);
		location.addActionListener(actionListener);
	    }
	}

        public ToolBarAdapter getToolBar()
	{ return toolBar; }
        public void setToolBarAdapter(ToolBarAdapter newToolBar) {this.toolBar = newToolBar;}
        //get accessor for back button.
        public ActionAdapter getBackButton() { return backButton; }
        //get accessor for forward button.
        public ActionAdapter getForwardButton() { return forwardButton; }
        //get accessor for stop button.
        public ActionAdapter getStopButton() { return stopButton; }
	public ActionAdapter getPrintButton() { return printButton; }
	public ActionAdapter getHomeButton() { return homeButton; }
	public LocationField getLocationField() { return location; }

        //cleanup method cleans up after a toolBarContainer is now unused.
        public void cleanup()
        {
            // Releases each button and the field's listeners; the tool bar is cleaned, but its
            // reference is kept.
            Function func = unit.entry(entryOf.Public, "cleanup()");
            // cleanup the toolBar
            if (toolBar != null)
                toolBar.cleanup();
            // cleanup the backButton
            if (backButton != null)
            {
                backButton.cleanup();
                backButton = null;
            }
            // cleanup the forwardButton
	    if (forwardButton != null)
	    {
		forwardButton.cleanup();
		forwardButton = null;
	    }
	    // cleanup the stopButton
	    if (stopButton != null)
	    {
		stopButton.cleanup();
		stopButton = null;
	    }
	    // cleanup the homeButton
	    if (homeButton != null)
	    {
		homeButton.cleanup();
		homeButton = null;
	    }
	    // cleanup the printButton
	    if (printButton != null)
	    {
		printButton.cleanup();
		printButton = null;
	    }
	    // cleanup the reloadButton
	    if (reloadButton != null)
	    {
		reloadButton.cleanup();
		reloadButton = null;
	    }
	    // cleanup the locationField & actionListener
	    if ((location != null) && (contextClickHandler != null))
	    {
		location.removeMouseListener(contextClickHandler);
		contextClickHandler = null;
	    }
	    if ((location != null) && (actionListener != null))
	    {
		location.removeActionListener(actionListener);
		actionListener = null;
	    }
	    location = null;
            func.exit();
        }
    }

    /**
     * Transfer handler for the location field: a transfer carrying a URL becomes a navigation, and
     * everything else, including export, goes to the field's original handler.
     */
    private class ToolBarTransferHandler
	extends TransferHandler
    {
	TransferHandler defaultHandler;

	public ToolBarTransferHandler(TransferHandler originalHandler)
	{
	    this.defaultHandler = originalHandler;
	};

	public boolean canImport(JComponent c, DataFlavor[] flavors)
	{
	    return defaultHandler.canImport(c, flavors);
        }

	public boolean importData(JComponent c, Transferable t)
	{
	    boolean isSuccess = false;
	    DataFlavor[] transferFlavors = t.getTransferDataFlavors();
	    // Only the first flavor whose representation class is URL is tried. Its text replaces the
	    // field and an action event is posted, which BrowserActionListener answers by loading it.
	    // If that transfer fails, the loop still stops there and the original handler gets the
	    // data.
	    int i = 0;

	    // Do not use the default handler if the flavors are URLs
	    while (isSuccess == false && i < transferFlavors.length)
	    {
		if (transferFlavors[i].getRepresentationClass().equals(java.net.URL.class))
		{
		    try
		    {
			LocationField setURLField = (LocationField) c;
			setURLField.setText(t.getTransferData(transferFlavors[i]).toString());
			setURLField.postActionEvent();
			isSuccess = true;
		    }
		    catch (Exception e)
		    {
			//  if there is a problem with the transfer, ignore the transfer
		    }
		    break;
		}
		else
		{ i++; }
	    }
	    // otherwise return whatever result the default handler gets
	    return isSuccess == true ? true : defaultHandler.importData(c, t);
        }

	public void exportToClipboard(JComponent c, Clipboard clip, int action) throws IllegalStateException
	{
	    defaultHandler.exportToClipboard(c, clip, action);
	}
    }

    /**
     *
     * This method must be called at runtime in order for kfw to know how to create this adapter.
     * It registers the AdapterType with the AdapterTypeTable.
     */
    public static void registerAdapterType()
    {
	Function func = unit.entry(entryOf.Public,"registerAdapterType()");

	// Describes the adapter type as a property model and registers the object that ObjectFactory
	// builds from it; each key is labelled below. A failure is only traced and leaves the type
	// unregistered.
	PBasedModel adapterModel = new PBasedModel("BROWSER", "candle.fw.pres.AdapterType", "BROWSER");

	// [-4000] Implementation Class
	adapterModel.putProperty("-4000","candle.fw.pres.adapters.BrowserAdapter");

	// [-1021A] Set the type icon image
	adapterModel.putProperty("-1021A","kfw.BrowserAdapter");

	// [-1010] Sets the key type for this AdapterType.
	adapterModel.putProperty("-1010", "PropertySet");

	// [-1031] Supported keys for this AdapterType
	PropertySet PS = new PropertySet();
	PS.putProperty("-1020", "BROWSER");
	PS.putProperty("-1028", "FW");
	adapterModel.putProperty("-1031", PS);

	// [-4010] Custom Properties panels for this view
	adapterModel.putProperty("-4010", new String[] {"candle.fw.pres.dialogs.BrowserPropertieslPanel"} );

	// [-4060] Information about this view
	PBasedModel infoModel = new PBasedModel("candle.fw.pres.adapters.BrowserAdapter");
	infoModel.putProperty("-1022",NamedAttributeHelper.resolveText("kfw:BROWSER_TEXT"));
	infoModel.putProperty("-1021A","kfw.BrowserAdapter");
	adapterModel.putProperty("-4060",infoModel);

	try
        {   AdapterTypeTable.addAdapterType((AdapterType) ObjectFactory.make(adapterModel)); }
	catch (Exception exc)
	{
	    if (func.isTracing(classOf.Error))
	    {
		func.print("EXCEPTION: BrowserAdapter could not be registered");
		func.print(exc,false);
	    }
	}
	func.exit();
    }

    /**
     * This method is called when a splitter in the view containing this adapter is
     * dragged.  The status bar splitter toggles the visibility of the status field.
     */
    public void splitterChangeNotification(int keyType)
    {
	// Only key type 1055 is handled: it applies the "-1657" property, visible when unset, to the
	// status field.
	if (keyType == 1055)
	{
	    Boolean visible = (Boolean) getProperty("-1657", Boolean.TRUE);
	    statusField.setVisible(visible.booleanValue());
	}
    }

    /**
     * Handles Enter in the location field for one tool bar.
     */
    class BrowserActionListener
	implements ActionListener
    {

	String viewId;
	LocationField locationField;
	ToolBarAdapter toolBar;

	public BrowserActionListener(String viewId, LocationField locationField, ToolBarAdapter toolBar)
	{
	    this.viewId = viewId;
	    this.locationField = locationField;
	    this.toolBar = toolBar;

	    setCurrentViewportId(viewId);
	}

	public void actionPerformed(java.awt.event.ActionEvent e)
	{
	    String loadedURL = locationField.getText().trim();
	    toolBarContainer.setToolBarAdapter(toolBar);

	    if (loadedURL.length() > 0)
	    {
		if (!doesProtocolExist(loadedURL))
		    loadedURL = DEFAULT_PROTOCOL + loadedURL;

		locationChangedByUser = true;

		loadURL(loadedURL);
	    }
	    else
	    {
		locationField.setText(getCurrentLocation());
	    }
	}

	public void cleanup()
	{
	    if (viewId != null) viewId = null;
	    if (locationField != null) locationField = null;
	    if (toolBar != null) toolBar = null;
	}
    }

    class BrowserMouseListener
	extends MouseAdapter
    {
        public void onMouseDown(MouseEvent e)
        {
	    // Only popup-trigger presses are forwarded, and only when popups are on and the adapter
	    // has a mouse listener.
	    if (popupEnabled && mouseListener != null && e.isPopupTrigger())
	    {   mouseListener.mousePressed(e);}
	}
    }

    class BrowserKeyListener
	extends KeyAdapter
    {
	public void onKeyDown(KeyEvent e)
	{
	    // Forwards key presses from the canvas to the adapter's key listener, if there is one.
	    if (keyListener != null)
	    {   keyListener.keyPressed(e);}
	}
    }

    /**
     * Description: This method looks for symbols in the string url and replaces them with their appropriate
     * ModelPropertyContext values.
     */
    public String replaceSymbolsInURL(String url)
    {
        Function func = unit.entry(entryOf.Public, "replaceSymbolsInURL(String)");
	// Returns the result of replaceSymbols unchanged.
	StringBuffer preResult = new StringBuffer(replaceSymbols(url));
	return (String) func.exitFunction(preResult.toString());
    }

    /**
     * Description: This method looks for symbols in the string and replaces them with their appropriate
     * ModelPropertyContext values. A symbol is denoted by beginning and ending '$'.
     */
    private String replaceSymbols(String original_string)
    {
        Function func = unit.entry(entryOf.Private, "replaceSymbols(String)");

        if (func.isTracing(classOf.Detail))
	    func.print("Original string: " + original_string);

	String str = original_string;

	// A string with no '$' is returned as is without consulting the workspace; so is any string
	// when there is no workspace or no property context pool.
	if (original_string.indexOf('$') < 0)
	{
	    if (func.isTracing(classOf.Detail))
		func.print("No symbols to replace");
	}
	else
	{
	    Object symbolValue = null;

	    boolean replacement = false;

	    PropertyContextPool pcp = null;
	    Workspace ws  = getWorkspace();

	    if (ws != null)
	    {
	        pcp = ws.getModelContext();
		if (pcp != null)
		{
		    int state = 0;
		    int pos = 0;
		    int len = original_string.length();
		    StringBuffer resultBuffer = new StringBuffer();

		    //-- Parse string char by char
		    while (pos < len)
		    {
			char c = original_string.charAt(pos++);
			switch ((int) c)
			{
  			    // A '$' starts a symbol that runs to the next '$', both included. Without a
  			    // closing '$', the rest of the string is copied literally. Example:
  			    // "a/$_LOCALE_$/b$x" yields "a/" + locale + "/b$x".
  			    case '$':
  			    {
				replacement = false;
				int start = pos;
				while (pos < len)
				{
				    if (original_string.charAt(pos++) == '$')
				    {
					replacement = true;
					break;
				    }
				}

				String currentSymbol = original_string.substring(start - 1, pos);

			        if (replacement)
				{
				    // The localized help path is computed from the product information help URL on
				    // first use; an unavailable path is replaced by empty text.
				    if (currentSymbol.equals(LOCALIZED_HELP_PATH_SYMBOL))
				    {
					if (localizedHelpPath == null)
					    setLocalizedHelpPath(null);

					if (localizedHelpPath == null)
					    currentSymbol = "";
					else
					    currentSymbol = localizedHelpPath;

					if (func.isTracing(classOf.Detail))
					   func.print("Replacing well-known symbol: "+LOCALIZED_HELP_PATH_SYMBOL+" with value: "+currentSymbol);
				    }
				    else if (currentSymbol.equals(LOCALE))
				    {
					// The locale is derived from the whole URL being processed and cached for all
					// adapters; if it cannot be derived, the symbol becomes empty and the next
					// call tries again.
					if (locale == null)
					{
					    if (func.isTracing(classOf.Detail))
					    {
						func.print("Browser.replaceSymbols() - url:"+original_string);
						func.print("Browser.replaceSymbols() - RELATIVE_URL_BASE:"+RELATIVE_URL_BASE);
					    }
					    String localeURL = original_string;
					    locale = Utility.URL_To_LanguagePackLocale(localeURL);
					}

					if (locale == null)
					    currentSymbol = "";
					else
					    currentSymbol = locale;

					if (func.isTracing(classOf.Detail))
					   func.print("Browser.replaceSymbols() - Replacing well-known symbol: "+LOCALE+" with value: "+currentSymbol);
				    }
				    else
				    {
					// Any other symbol is evaluated by the workspace's property context, with its
					// dollar signs included.
					symbolValue = getValueForSymbol(pcp, currentSymbol);

					if (func.isTracing(classOf.Detail))
					    func.print("Replacing symbol: " + currentSymbol + " with value: " + symbolValue);

					currentSymbol = (String) symbolValue;
				    }
				}

				resultBuffer.append(currentSymbol);
				break;
			    }

			    default:
        		    {
				resultBuffer.append(c);
				break;
			    }
			}
		    }
		    str = resultBuffer.toString();
		}
		else
		{
		    if (func.isTracing(classOf.Error))
			func.print("Error: Property context pool is null");
		}
	    }
	    else
	    {
		if (func.isTracing(classOf.Detail))
		    func.print("No associated workspace - symbol replacement not performed.");
	    }
	    if (func.isTracing(classOf.Detail))
		func.print("Result string after symbol replacement: " + str);
        }

        return (String) func.exitFunction(str);
    }

    private String getValueForSymbol(PropertyContextPool pool, String cleanSymbol)
    {
        Function func = unit.entry(entryOf.Private, "getValueForSymbol");
	String cleanValue= "";
	Object tempValue = null;
	// try to evaluate link symbol
	try
        {
	    // An exception is traced, not rethrown, so one bad symbol becomes empty text and the rest
	    // of the URL is still built.
	    tempValue = pool.evaluate(cleanSymbol);
	    if (tempValue != null)
		cleanValue = tempValue.toString();
	}
	catch (Exception ex)
        {
	    if (func.isTracing(classOf.Error))
		func.print("Error evaluating link symbol. " + ex.toString());
	}
        return (String) func.exitFunction(cleanValue);
    }

    /**
    *  Description: Set the localizedHelpPath string for later use in the replaceSymbols() method. If the new helpPath argument is
    *  null, then the URL of the product info help id is used to calculate the localized help path.
    */
    private void setLocalizedHelpPath(String newHelpPath)
    {
	// With no argument, the product information help URL is used. The path kept runs from
	// "classes/" up to, but not including, the last '/', so ".../classes/doc/x.htm" gives
	// "classes/doc". If no URL can be found, the path stays as it was.
	if (newHelpPath == null)
	    newHelpPath = HelpManager.idToURL("kfw.menu.productinfo");

	if (newHelpPath != null)
	    localizedHelpPath = newHelpPath.substring(newHelpPath.indexOf("classes/"), newHelpPath.lastIndexOf('/'));
    }

    /**
     * Panel holding the browser component and the status field.
     */
    public class BrowserPanel
	extends JComponent
    {
	public BrowserPanel()
	{
	    super();
            // Creates the adapter's status field, hidden until splitterChangeNotification applies
            // the stored setting; the browser must already exist because its component is added
            // here.
            statusField = new StatusField();

	    statusField.setVisible(false);
	    setLayout(new BorderLayout());
	    add(browser.getComponent(), BorderLayout.CENTER);
	    add(statusField, BorderLayout.SOUTH);
	}

	public BrowserAdapter getAdapter()
	{  return browserAdapter; }

	public void addNotify()
	{
	    super.addNotify();
	    // A load that onLoadIntercept blocked while the panel had no native peer is replayed once,
	    // after the panel joins a displayable hierarchy.
	    if (blockedURL != null)
	    {
		browser.loadURL(blockedURL);
		blockedURL = null;
	    }
	}
    }

    /**
     * Keeps the toolbar, location field and status field in sync
     * with browser and network events.
     */
    class ChangeListener
	implements BrowserListener, NetworkListener
    {
	/**
	 * Controls of the container given at construction; they are not updated if the adapter later
	 * builds another container.
	 */
	private ActionAdapter stopButton;
	private LocationField locationField;

	public ChangeListener(ToolBarContainer activeToolBar)
	{
            stopButton = activeToolBar.getStopButton();
            locationField = activeToolBar.getLocationField();
        }

	public void onURLChange(BrowserEvent event)
        {
	    Function func = unit.entry(entryOf.Public, "onURLChange(BrowserEvent)");

	    String url = null;
	    // After the user submits an address, the browser's own URL is shown once. Otherwise the
	    // field shows getCurrentLocation, and falls back to the event URL only when that is null
	    // (no default home).
	    if (locationChangedByUser)
	    {
		url = event.getURL();
		locationChangedByUser = false;
	    }
	    else
	    {
		url = getCurrentLocation();
		if (url == null)
		{
		    url = event.getURL();
		}
	    }

            if (url != null && locationField != null)
            {   locationField.setText(url);
	    }

	    func.exit();
        }

	public void onTitleChange(BrowserEvent event)
	{
	    // An empty page title falls back to the view's existing "-1022" title, then to the
	    // localized browser name; the title is stored and the location field refreshed.
	    String title = event.getTitle();
	    if ((title == null) || (title.length() == 0))
	    {
		title = (String) getProperty("-1022", "");
		if (title.length() == 0)
		    title = NamedAttributeHelper.resolveText("kfw:BROWSER_TEXT");
	    }

	    putProperty("-1022", title);
	    onURLChange(event);
	}

	/**
	 * Shows the link under the pointer in the status line; StatusField restores its last status
	 * when the link becomes empty.
	 */
	public void onLinkChange(BrowserEvent event)
	{ statusField.setTempText(event.getLink()); }

	public void onNavigationCancelled(BrowserEvent event)
	{
	    // nothing to do here
	}

	public void onBeforeNavigate(BrowserEvent aEvent)
	{
	    // Shows the connecting message with the busy icon, and resets the favicon to the default
	    // until the new page supplies one.
	    statusField.setTextFromID("BROWSER_STATUS_CONNECTING", true);
	    locationField.setFavIconImage(defaultImage);
	}

	public void onContextMenu(BrowserEvent event)
	{
	    // nothing to do here
	}

        public void onLoadIntercept(BrowserEvent event)
        {
	    // Each new load clears the last HTTP status and records its domain; a malformed URL leaves
	    // the previous domain. If the panel is not displayable yet, the load is blocked and kept
	    // for addNotify. Otherwise a pending alternate URL hides the panel until the HTTP response
	    // decides which page to show.
	    lastHTTPStatus = Integer.MAX_VALUE;
            try
            {   currentDomain = new URL(event.getURL());
	    } catch (Exception ex) {}
            if (!basePane.isDisplayable() && currentDomain != null)
            {
	        blockedURL = currentDomain;
                event.blockLoad();
            }
            else if (alternateURL != null)
            { basePane.setVisible(false); }
        }

        public void onNetworkStatus(NetworkEvent event)
        {
	    // Do nothing
        }

        public void onHTTPInterceptHeaders(NetworkEvent event)
        {
            MutableRequestHeaders headers  =
                                          event.getMutableRequestHeaders();

            // Adds the LTPA cookie to requests for hosts in the client manager's LTPA cookie
            // domain. The Host header may carry a port, which is stripped before the suffix test.
            // The built cookie goes before any existing Cookie value, giving for example
            // "LtpaToken=t; " followed by "a=1".
            RequestHeader header = headers.getHeader("Host");

	    if (header != null)
	    {

	    	String host = header.getValue();
		// The host string can optionally contain :portNumber
		if (host.indexOf(":") >= 0)
		    host = host.substring(0, host.indexOf(":"));

            	if (host.endsWith(CNPClientMgr.getLTPACookieDomain()))
		{
		    String cookie = null;
		    RequestHeader header2 = headers.getHeader("Cookie");
		    if (header2 != null)
			cookie = header2.getValue();

	       	    //put the LTPA cookie in front of the existing cookie
	    	    StringBuffer newCookie = new StringBuffer("");
	    	    newCookie.append(buildLTPACookie());
	            if (cookie != null)
	    		newCookie.append(cookie);

	    	    headers.addHeader("Cookie", newCookie.toString(), true);
		}
	    }
        }

        public void onFavicon(BrowserEvent event)
        {  locationField.setFavIconImage(event.getFavicon()); }

        public void onHTTPResponse(NetworkEvent e)
        {
	    Function func = unit.entry(entryOf.Public, "onHTTPResponse(NetworkEvent)");
            if (func.isTracing(classOf.Detail))
	    {
		func.print("URL: " + e.getURL());
		func.print("HTTP status: " + e.getStatus());
		func.print("HTTP status text: " + e.getStatusText());
		func.print("HTTP response headers: " + e.getResponseHeaders());
	    }

	    // A status of 400 or more with an alternate URL pending switches to the alternate; the
	    // alternate is cleared first, so a failing alternate is not retried. Any other response
	    // shows the panel and drops the alternate, and a status of 0 is traced as an unknown host.
	    lastHTTPStatus = e.getStatus();

	    if (lastHTTPStatus >= 400 && alternateURL != null)
	    {
		String backupURL =  new String(alternateURL);
		alternateURL = null;
		gotoLocation(backupURL);
	    }
	    else
	    {
		basePane.setVisible(true);
                alternateURL = null;
		if (lastHTTPStatus == 0)
		{
		    if (func.isTracing(classOf.Error))
			func.print("Error: UNKNOWN HOST: " + e.getURL());
		}
            }

	    func.exit();
        }

        public void onNetworkError(NetworkEvent e)
        {
	    Function func = unit.entry(entryOf.Public, "onNetworkError(NetworkEvent)");
	    String msg = "Network Error:";

	    // Failure codes only choose the trace text; nothing is shown to the user.
	    switch (e.getFailure())
	    {
		case 1:
		    msg += "DNS Resolution has failed";
		    break;
		case 2:
		    msg += "Connection has failed";
		    break;
		case 4:
		    msg += "Connection has timed out";
		    break;
		case 8:
		    msg += "User has cancelled connection";
		    break;
		default:
		    msg += "Unknown network error"
			+ " (" + e.getFailure() + ")";
	    }

	    if (func.isTracing(classOf.Error))
		func.print(msg);
	    func.exit();
        }

        public void onDocumentLoad(NetworkEvent event)
        {
	   // The connecting message stays but the busy icon hides, the stop button is enabled, and the
	   // text-rendering flag and the remembered certificate are reset for the new document.
	   statusField.setTextFromID("BROWSER_STATUS_CONNECTING", false);
	   stopButton.setEnabled(true);

	   renderedAsText = false;    // reset flag
	   currentCertificate=null;
        }
                                                                                                                                                             
	/**
	 * Progress shows the transferring message with the busy icon, but only once a domain is known.
	 */
	public void onProgressChange(NetworkEvent event)
        {  if (currentDomain != null)
              statusField.setTextFromID("BROWSER_STATUS_TRANSFERRING", true); }

        public void onDocumentComplete(NetworkEvent event)
        {
            // Listen for link clicks once the document is complete
	    EventTarget evtTarget = (EventTarget) browser.getW3CDocument();
	    // The click listener is registered for the capture phase, so it sees a click before
	    // listeners on the clicked element; the same listener object serves every document.
	    if (evtTarget != null)
   	    	evtTarget.addEventListener("click", domClickListener, true);

	    // Loading has finished: stop is disabled, which lets isPopupEnabled return true, and the
	    // history buttons are synced again.
	    stopButton.setEnabled(false);
	    statusField.setTextFromID("BROWSER_STATUS_DONE", false);
	    syncHistory();
        }
    }

    /**
     *  Class captures HTML DOM events and handles "tep_action" in order
     *  to perform "Link to Workspace"
     */
    class DOMClickListener
        implements EventListener
    {
	public DOMClickListener() {}

        public void handleEvent(Event origEvent)
        {
	    Function func = unit.entry(entryOf.Public, "handleEvent(com.melralix.swing.dom.w3c.events.Event)");
            // Walks from the click target up through its ancestors and handles every anchor with a
            // non-empty href on the way, so nested anchors are each processed.
            Node parentNode = (Node) origEvent.getTarget();

	    while (parentNode != null)
	    {
		if (parentNode instanceof HTMLAnchorElement)
		{
		    HTMLAnchorElement anchorElement = (HTMLAnchorElement) parentNode;
		    String href = anchorElement.getAttribute(HREF);

		    if (href != null && href.length() != 0)
		    {
			String location = "";

			String action = anchorElement.getAttribute(TEP_ACTION);
			// A link-to-workspace anchor cancels the navigation and gathers its tep_ attributes
			// into the filter set, each with $symbol$ tokens replaced; the workspace lookup runs
			// later on the event dispatch thread.
			if (action != null && action.toLowerCase().equals(TEP_ACTION_LINKTOWS))
			{
			    origEvent.preventDefault();

                    	    if (func.isTracing(classOf.Detail))
                            	func.print("Intercepted link click - linking to workspace");

			    final PropertySet filterParms = new PropertySet();

			    String navigatorID = anchorElement.getAttribute(TEP_NAVIGATOR_ID);
			    if (navigatorID != null && navigatorID.length() > 0)
			          filterParms.putProperty("navigator_id", replaceSymbols(navigatorID));

			    String managedSystemName = anchorElement.getAttribute(TEP_MANAGED_SYSTEM_NAME);
			    if (managedSystemName!= null && managedSystemName.length()  > 0)
			    	  filterParms.putProperty("managed_system_name", replaceSymbols(managedSystemName));

			    String hostName = anchorElement.getAttribute(TEP_HOSTNAME);
			    if (hostName != null && hostName.length() > 0)
			          filterParms.putProperty("hostname", replaceSymbols(hostName));

			    String ipAddress = anchorElement.getAttribute(TEP_IP_ADDRESS);
			    if (ipAddress != null && ipAddress.length() > 0)
			          filterParms.putProperty("ip_address", replaceSymbols(ipAddress));

			    String productCode = anchorElement.getAttribute(TEP_PRODUCT_CODE);
			    if (productCode != null && productCode.length() > 0)
			          filterParms.putProperty("product_code", replaceSymbols(productCode));

			    String affinity = anchorElement.getAttribute(TEP_AFFINITY);
			    if (affinity != null && affinity.length() > 0)
			          filterParms.putProperty("affinity", replaceSymbols(affinity));

			    String smfid = anchorElement.getAttribute(TEP_SMFID);
			    if (smfid != null && smfid.length() > 0)
			          filterParms.putProperty("smfid", replaceSymbols(smfid));

			    String workspaceID = anchorElement.getAttribute(TEP_WORKSPACE_ID);
			    if (workspaceID != null && workspaceID.length() > 0)
			    	  filterParms.putProperty("workspace_id", replaceSymbols(workspaceID));

			    String workspaceType = anchorElement.getAttribute(TEP_WORKSPACE_TYPE);
			    if (workspaceType != null && workspaceType.length() > 0)
			    	  filterParms.putProperty("workspace_type", replaceSymbols(workspaceType));

			    String workspaceGroupID = anchorElement.getAttribute(TEP_WORKSPACE_GROUP_ID);
		          if (workspaceGroupID != null && workspaceGroupID.length() > 0)
		               filterParms.putProperty("workspace_group_id", replaceSymbols(workspaceGroupID));

			    String objectID = anchorElement.getAttribute(TEP_OBJECT_ID);
			    if (objectID != null && objectID.length() > 0)
		                filterParms.putProperty("object_id", replaceSymbols(objectID));

                            String keepSymbols = anchorElement.getAttribute(TEP_KEEP_SYMBOLS);
				if (keepSymbols != null && keepSymbols.length() > 0)
			    	{
				    // Uses the navigator of this adapter's app context; the flag is first cleared
				    // and then set again only for "true".
				    PropertyContextPool pcp = CNPClientMgr.getNavigator(appContext).getPropertyPool();
				    pcp.setTepKeepSymbols(false);
		        	    if (keepSymbols.equalsIgnoreCase("true"))
		            		pcp.setTepKeepSymbols(true);
			    	}

			    SwingUtilities.invokeLater(new Runnable()
                            {
				public void run()
				{
				    WorkspaceLinkHelper.LocateWorkspace(filterParms, false, appContext);
				}
			    });
                        }
                        else
			{
			    // For other anchors, a relative location rewrites the href to the resource base
			    // plus the href, and the same base is also prefixed when launching externally. An
			    // external target cancels the embedded navigation and opens that base (or nothing)
			    // plus the href, with symbols replaced, in the default browser.
			    String tep_location = anchorElement.getAttribute(TEP_LOCATION);
		            if (tep_location != null && tep_location.toLowerCase().equals(TEP_LOCATION_RELATIVE))
		            {
				location = getRelativeURLBase();
				anchorElement.setHref(location + href);
				anchorElement.removeAttribute(TEP_LOCATION);

				if (func.isTracing(classOf.Detail))
                                    func.print("Intercepted link click - fixing up relative URL");
			    }

			    String target = anchorElement.getAttribute(TEP_TARGET);
			    if (target != null && target.toLowerCase().equals(TEP_TARGET_EXTERNAL))
			    {
                    	        if (func.isTracing(classOf.Detail))
                            	    func.print("Intercepting link click - launching default external browser");

                                String newLocation = replaceSymbolsInURL(href);
                                origEvent.preventDefault();

     			        launchDefaultBrowser(location + newLocation);
                            }
			}
		    }
		}
		parentNode = parentNode.getParentNode();
	    }
	    func.exit();
	}

	public void launchDefaultBrowser(String sLink)
	{
	    if (JR_AppContext.getApplet() != null)
	    {
		String testLink = sLink;
		boolean foundLink = false;
		String link = sLink;

		// 'try' selected links
		String[] PREFIXES = {"", DEFAULT_PROTOCOL, FILE_PROTOCOL};
		for (int iItr = 0; iItr < PREFIXES.length; iItr++)
		{
		    testLink = PREFIXES[iItr] + link;
		    try
		    {
			new URL(testLink);
			foundLink = true;
			sLink = testLink;
			break;
		    }
		    catch (MalformedURLException mfue) {}
		}
		if (foundLink == false)
		{
		    renderText(URL_NOT_FOUND + testLink);
		    return;
		}
		// The loader is created on the first launch for the current mode and reused afterwards.
		if (externalBrowserLoader == null)
		    externalBrowserLoader = new AppletDocumentLoader();
	    }
	    else // Native Java Application Mode
	    {
		if (externalBrowserLoader == null)
		    externalBrowserLoader = new DefaultBrowserLoader();
	    }
	    externalBrowserLoader.loadTopic(sLink, null);
	}

    }

    /**
     * Answers the browser's certificate questions. A domain mismatch always asks the user; the
     * other three cases share handleEvent, which asks only once per certificate.
     */
    class CertificateListener
        implements BadCertificateListener
    {
        public void confirmCertExpired(BadCertificateEvent event)
        {   handleEvent(event); }

        public void confirmMismatchDomain(BadCertificateEvent event)
        {
            AcceptCertificateDialog dialog = new AcceptCertificateDialog();
            event.setAction(dialog.getAction(event.getCertificate(), currentDomain));
        }

        public void confirmUnknownIssuer(BadCertificateEvent event)
        {  handleEvent(event); }

        public void notifyCrlNextupdate(BadCertificateEvent event)
        { handleEvent(event); }

        private void handleEvent(BadCertificateEvent event)
        {
            X509Certificate cert = event.getCertificate();

            // A repeat of the last certificate reuses the stored decision without asking. A new
            // certificate gets action 2 when AcceptCertificateDialog reports it trusted; otherwise
            // the dialog asks, using the current domain.
            if (!cert.equals(currentCertificate))
            {
                currentCertificate = cert;

                if (!AcceptCertificateDialog.isTrusted(currentCertificate))
                {
                    AcceptCertificateDialog dialog = new AcceptCertificateDialog();
                    currentAction = dialog.getAction(currentCertificate, currentDomain);
                }
                else
                {   currentAction =  2; }
            }
            event.setAction(currentAction);
        }
    }

    /**
     *  Simple Status field component
     */
    protected class StatusField
	extends JPanel
    {
        /**
         * Status text on the left and the busy icon on the right, with glue between them.
         */
        JLabel statusArea = new JLabel();
	JLabel busyArea = new JLabel();

	String lastStatus;

	StatusField()
	{
	    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

            statusArea.setMinimumSize(
                new Dimension(0, Integer.MAX_VALUE));

	    busyArea.setIcon(new ImageIcon(progressURL));

	    add(statusArea);
	    add(Box.createHorizontalStrut(6));
	    add(Box.createHorizontalGlue());
	    add(busyArea);
	    add(Box.createHorizontalStrut(6));

	    setBackground(new Color(224,224,224));
            setForeground(Color.black);
            setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
							 BorderFactory.createLoweredBevelBorder()));

	    // Starts with the done message and no busy icon.
	    setTextFromID("BROWSER_STATUS_DONE",false);
	}

	// Set the temp text, saving the old text (for onLinkChange)
	protected void setTempText(String newText)
	{
	    // An empty string restores the last status set by setTextFromID.
	    if (newText.length() == 0) newText = lastStatus;
	    statusArea.setText(newText);
	}

	protected void setTextFromID(String messageID,
					     boolean showBusyIcon)
	{
	    // When a domain is known, the bundle message is formatted with the current host as its
	    // first argument, so a message containing {0} shows the host. The result is kept so that
	    // setTempText can restore it.
	    String message = kfwBundle.getString(messageID);
            if (currentDomain != null)
                message = FixMessageFormat.format(message, new String[] {currentDomain.getHost()});
            statusArea.setText(message);
            busyArea.setVisible(showBusyIcon);

	    // Save the text so we can restore it later
	    lastStatus = message;
	}
    }

    /**
     * Location text field showing the favicon of the current page.
     */
    protected class LocationField
	extends JTextField
    {
	/**
	 * Favicon drawn inside the left padding; reset to the default at each navigation.
	 */
	Image favIconImage = defaultImage;
	LocationField(String aLinkAddress)
	{
	    // The height is kept at 20 or more, and a 20-pixel left inset leaves room for the 16x16
	    // favicon that paintBorder draws.
	    super(aLinkAddress);

            // We want to force the height to at least 20.
	    Dimension min = getMinimumSize();
	    min.height = Math.max(min.height, 20);
	    setMinimumSize(min);
            //set padding for favicon
            setBorder(BorderFactory.createEmptyBorder(1,20,1,1));
	}

        protected void setFavIconImage(Image fav)
	{
	    favIconImage = fav;
	    repaint();
	}

	public void paintBorder(Graphics g)
	{
	    // Replaces the border: orange when the field has focus, gray otherwise, with the favicon
	    // drawn at (2, 2).
	    g.setColor(hasFocus() ? Color.orange : Color.gray);
	    g.drawRect(0,0,getWidth()-1,getHeight()-1);
	    //paint favicon
	    g.drawImage(favIconImage,2,2,16,16,null);
	}
	public void setText(String txt)
	{
	    // The caret returns to the start so the beginning of a long address stays visible.
	    super.setText(txt);
	    setCaretPosition(0);
	}
    }
}
