/*
 * Builds the framework's workspace actions and the menu and tool bar layouts that refer to them by
 * integer id. Tools are first put into the shared static editorConfigToolActions map through
 * addTool or addAction. initBaseActions then registers the fixed File, View, refresh and Help
 * adapters with a dispatcher and adds a clone of each registered tool. getBaseMenuDefinition and
 * getBaseToolBarDefinition build fresh definitions that place those ids, filtered by per-tool
 * flags and by the current user's permissions. The builders read the registry and the
 * showResolveMenu flag at call time, so tools must be registered first, and initBaseActions must
 * run before the menu is built for the resolve item to appear.
 */
package candle.fw.pres;

import candle.fw.model.MutablePBased;
import candle.fw.pres.dialogs.SituationPropertiesDialog;
import candle.fw.resources.KfwBundle;
import candle.kjr.resource.Bundle;

////////////////////////////////////////////////////////////////////////////////
//  OBJECT PROPERTY                                                           
//  ===============                                                           
//                                                                            
//  Class Name     : WorkspaceActions                                         
//                                                                            
//  Description    : This class is used to create the base action adapters and 
//                   menu definitions that can be used by viewers.
//
////////////////////////////////////////////////////////////////////////////////
public class WorkspaceActions
{
    public static final String IBMCopyright = candle.fw.FW_Globals.IBMCopyright;

    /**
     * Trace unit for this class; addAction and initBaseActions open a function trace with
     * unit.entry and close it with exit before returning, so any new return path inside them must
     * also call exit.
     */
    static candle.kjr.trace.Unit unit = null;      // logger
    static 
    {
         unit = new candle.kjr.trace.Unit("WorkspaceActions" , "candle.fw.pres" , "1.8.1.16");
    }

    /**
     * Set to true by initBaseActions when the kjr.bundle.resolve property is non-empty, and read
     * by createBaseMenuDefinition to decide whether the View menu gets the RESOLVE_TEXT item.
     * Nothing here sets it back to false, so once set it stays set for the life of the class.
     */
    private static boolean showResolveMenu = false;

    /**
     * Shared registry of configurable tool adapters keyed by their action id as an Integer.
     * addTool and addAction fill it; initBaseActions, createBaseMenuDefinition and
     * createBaseToolBarDefinition each enumerate it and read flag values stored on each adapter,
     * so an adapter put here after those calls shows up only in later calls.
     */
    static public com.objectspace.jgl.OrderedMap editorConfigToolActions = new com.objectspace.jgl.OrderedMap();

    /** Offers the tool of the action in the workspace's menus and tool bar, under the text of the key. */
    public static void addTool(int action, String key)
    {
      // The adapter gets no dispatcher; initBaseActions later clones it and sets the dispatcher as
      // the clone's listener, so the instance kept in the registry serves as a template.
      ActionAdapter tool = new ActionAdapter(null, action, new ResourceGroup(key));
      tool.setEnabled(true);
      // All three flags are set to TRUE, and each builder reads a different one: initBaseActions
      // reads -19008 to decide whether to wire the dispatcher and apply permission checks,
      // createBaseMenuDefinition reads -19006 for the Edit menu, and createBaseToolBarDefinition
      // reads -19007 for the tool bar. To offer a tool in only some of these places, use addAction
      // with an adapter carrying its own flags.
      tool.putValue("-19007", Boolean.TRUE);
      tool.putValue("-19006", Boolean.TRUE);
      tool.putValue("-19008", Boolean.TRUE);
      addAction(tool);
    }

    /**
     * Registers an adapter in editorConfigToolActions under its action id; a null adapter is
     * ignored. Flags left unset on the adapter read as false in every builder: for example, an
     * adapter with only -19006 set to TRUE appears in the Edit menu but not on the tool bar, and
     * initBaseActions adds its clone without calling setActionAdapterListener.
     */
    public static void addAction(ActionAdapter action)
    {
      candle.kjr.trace.Function function = unit.entry(candle.kjr.trace.entryOf.Public , "addAction(ActionAdapter)");
      
      if(action != null)
       {
         // The id is boxed as an Integer key; createBaseMenuDefinition looks up PROPERTIES with
         // the same boxing, and two adapters with the same id share one key.
         editorConfigToolActions.put(new Integer(action.getAction()),action);
       }

      function.exit();
    }
    /**
     * Integer ids shared by the dispatcher, the registry and the menu and tool bar definitions;
     * since adapters are keyed by id, each id must be distinct. The refresh interval ids reuse
     * their number of seconds as the id, e.g. SECS300 is 300. The two item bases are negative,
     * outside the range of every other id listed. SERVER_DOWN_DISABLE_MENUS names the top-level
     * menu keys FILE and HELP that createBaseMenuDefinition adds.
     */
    public interface Action
    {
    // navigation actions
    public static final int
        BACKWARD               = 25,
        BACKWARD_LIST          = 26,
        FORWARD                = 50,
        FORWARD_LIST           = 51,
        HISTORICAL_NAVIGATION  = 52,

       // menu actions
        NEW_WINDOW             = 0,
        SAVE_WORKSPACE         = 105,
        SAVE_WORKSPACE_AS      = 110,
        RESTORE_ORIGINAL_WORKSPACE = 113,
        DELETE_WORKSPACE      = 114,
        PRINT_PREVIEW          = 116,
        PRINT_WORKSPACE        = 117,
        CLOSE_WINDOW           = 120,
        EXIT_CNP               = 125,
        TRACE_OPTIONS          = 126,
        PROPERTIES             = 200,

    // common actions
        LINKTO                 = 203,
	HISTORY_CONFIG         = 230,
    WORKFLOW_EDITOR        = 240,

        SITUATION_EDITOR       = 250,
        ADMINISTER_USERS       = 260,
        QUERY_MANAGEMENT       = 270,

        MSL_EDITOR             = 285,
    WORKSPACE              = 295,
    TOOLBAR                = 296,
    SPLIT_PANE_TOOLBAR     = 305,
        STATUS_BAR             = 310,

    // refresh actions
    REFRESH_MODEL          = 315,
    REFRESH_MODEL_EVERY    = 320,
        SECS10                 = 10,
        SECS30                 = 30,
        SECS60                 = 60,
        SECS300                = 300,
        SECS900                = 900,
        SECS3600               = 3600,
        ON_DEMAND              = 325,
        PAUSE_RESUME_AUTO_REFRESH = 335,
        PAUSE_AUTO_REFRESH     = 340,
        RESUME_AUTO_REFRESH    = 345,

    RELOAD_WORKSPACE       = 350,
    STOP_REQUEST           = 355,
    MUTE_SOUND             = 360,

    SHOW_NAVIGATOR         = 365,
    RESOLVE_TEXT           = 370,
    HOME_WORKSPACE         = 380,

    // help actions
    HELP_INDEX             = 400,
    HELP_CONTENTS          = 401,
    HELP_WELCOME           = 402,
    HELP_PROBLEM_DETERMINATION = 403,
        HELP_PRODUCT_TOUR      = 410,
        HELP_FAQ               = 411,
        HELP_CNP_USERS         = 420,
        HELP_DM_USERS          = 421,
        HELP_ONLINE_SUPPORT    = 430,
        HELP_IBM_INFO_CENTER   = 431,
        HELP_CONTACTING_IBM_SW_SUPPORT = 432,
        HELP_TROUBLESHOOTING   = 433,
        HELP_OBTAINING_FIXES   = 435,
        HELP_ABOUT_CNP         = 440,
        HELP_BESTPRACTICES  = 450,
        HELP_BP_OPAL        = 451,
        HELP_BP_ABSM        = 452,

    // user-defined actions
    PRESENTATION_ACTION    = 505,

        SITUATIONS             = 510,

    // offset for workspace item actions
        WORKSPACE_ITEM_BASE    = -2000,

    // offset for workspace navigator item actions
        NAVIGATOR_ITEM_BASE    = -4000,

    ADMINISTER_GROUPS   = 620;

        // Menu Items to be disabled if server is down
        String[] SERVER_DOWN_DISABLE_MENUS = {"FILE", "HELP"};

        /**
         * Ids of File and Help items paired with SERVER_DOWN_DISABLE_MENUS. The field is
         * implicitly final, but the array's elements can still be changed by any caller.
         */
        int[] SERVER_DOWN_DISABLE_SUBMENUS =
        {
            NEW_WINDOW, 
            SAVE_WORKSPACE, 
            SAVE_WORKSPACE_AS, 
            RESTORE_ORIGINAL_WORKSPACE, 
            DELETE_WORKSPACE, 
            HELP_INDEX, 
            HELP_CONTENTS, 
            HELP_WELCOME, 
            HELP_PROBLEM_DETERMINATION, 
            HELP_PRODUCT_TOUR, 
            HELP_FAQ, 
            HELP_CNP_USERS, 
            HELP_DM_USERS, 
            HELP_CONTACTING_IBM_SW_SUPPORT, 
            HELP_TROUBLESHOOTING, 
            HELP_OBTAINING_FIXES 
        };
    }

    /**
     * Registers every base adapter with the dispatcher and sets its starting enabled or selected
     * state, then adds per-dispatcher clones of the registered config tools. It reads the current
     * workplace and user, and it is the only place that sets showResolveMenu. Adapters created
     * without an explicit setEnabled keep whatever default ActionAdapter gives them.
     */
    public static void initBaseActions(ActionDispatcher dispatcher)
    {
        candle.kjr.trace.Function function = unit.entry(candle.kjr.trace.entryOf.Public , "initBaseActions(ActionDispatcher)");

    Workplace workplace = Workplace.getWorkplace();
    // The current user must be non-null: isPermitted is called on it without a null check, at
    // least once for MUTE_SOUND on every call.
    candle.fw.model.User user = candle.fw.model.UserManager.getCurrentUser();

    // The navigation arrow actions start out disabled.
    ActionAdapter action = new ActionAdapter(dispatcher, Action.BACKWARD, new ResourceGroup("BACK_ARROW"));
    // Each adapter is added to the dispatcher before its state is set, and the one local variable
    // is reused for every adapter, so a state call must follow its own addAction and precede the
    // next constructor.
    dispatcher.addAction(action);
    action.setEnabled(false);

    action = new ActionAdapter(dispatcher, Action.BACKWARD_LIST, new ResourceGroup("BACK_LIST"));
    dispatcher.addAction(action);
    action.setEnabled(false);

    action = new ActionAdapter(dispatcher, Action.FORWARD, new ResourceGroup("FWD_ARROW"));
    dispatcher.addAction(action);
    action.setEnabled(false);

    action = new ActionAdapter(dispatcher, Action.FORWARD_LIST, new ResourceGroup("FWD_LIST"));
    dispatcher.addAction(action);
    action.setEnabled(false);

    action = new ActionAdapter(dispatcher, Action.NEW_WINDOW, new ResourceGroup("NEW_WINDOW"));
    dispatcher.addAction(action);

    // In a browser client the adapter is still registered but disabled; the menu and tool bar
    // definitions list NEW_WINDOW only for desktop clients.
    if (candle.fw.util.CNPGlobalAppContext.isBrowserClient()) action.setEnabled(false);

    action = new ActionAdapter(dispatcher, Action.SAVE_WORKSPACE, new ResourceGroup("SAVE"));
    dispatcher.addAction(action);

    // This and several later adapters take a plain string from ResString instead of a
    // ResourceGroup key.
    action = new ActionAdapter(dispatcher, Action.SAVE_WORKSPACE_AS, ResString.getString("SAVE_AS"));
    dispatcher.addAction(action);
        action.setEnabled(true);

    action = new ActionAdapter(dispatcher, Action.RESTORE_ORIGINAL_WORKSPACE, ResString.getString("RESTORE_ORIGINAL_WORKSPACE"));
    dispatcher.addAction(action);
    action.setEnabled(false);

    action = new ActionAdapter(dispatcher, Action.DELETE_WORKSPACE, ResString.getString("DELETE_WORKSPACE"));
    dispatcher.addAction(action);
    action.setEnabled(false);

    action = new ActionAdapter(dispatcher, Action.PRINT_PREVIEW, new ResourceGroup("PRINT_PREVIEW"));
    dispatcher.addAction(action);

    action = new ActionAdapter(dispatcher, Action.PRINT_WORKSPACE, new ResourceGroup("PRINT_WORKSPACE"));
    dispatcher.addAction(action);

    action = new ActionAdapter(dispatcher, Action.CLOSE_WINDOW, ResString.getString("CLOSE"));
    dispatcher.addAction(action);

    if (candle.fw.util.CNPGlobalAppContext.isBrowserClient()) action.setEnabled(false);

    action = new ActionAdapter(dispatcher, Action.EXIT_CNP, ResString.getString("EXIT_CNP"));
    dispatcher.addAction(action);

    action = new ActionAdapter(dispatcher, Action.TRACE_OPTIONS, ResString.getString("TRACE OPTIONS"));
    dispatcher.addAction(action);

    // Do for each config item in the configToolActions.
        if (editorConfigToolActions != null)
        {
            // Each registry entry becomes a clone for this dispatcher, so the registry adapters
            // stay free of any dispatcher and every call to initBaseActions gets fresh adapters.
            java.util.Enumeration e = editorConfigToolActions.elements();
            while (e.hasMoreElements())
            {
                // These are reset on every pass, so a tool denied by a permission check leaves
                // tool null and is skipped by the null test at the end of the loop.
                int         id = 0;
                ActionAdapter  tool = null;
                boolean     enabledValue = false;
                java.lang.Object     tempValue;
    
                ActionAdapter configAction = (ActionAdapter) e.nextElement();
                id = configAction.getAction();
    
                  // The -19008 flag decides the branch: a missing value counts as false, and a
                  // value that is not a Boolean throws ClassCastException here.
                  if ((tempValue = configAction.getValue("-19008")) != null)
                    enabledValue = ((Boolean)tempValue).booleanValue();
    
                // With the flag set, a known id is cloned and wired to the dispatcher only if the
                // user passes its permission check; ids with no case are always cloned and wired.
                if (enabledValue)
                {
                    switch (id)
                    {
                        case Action.HISTORY_CONFIG:
                            // If the user does not have permission to configure history
                            // data, then jump out of here and don't render it.
                            if (user.isPermitted("KFW/HISTORY/*/CONFIGURE"))
                            {
                                // clone keeps the registry entry untouched; only the copy is tied
                                // to this dispatcher.
                                tool = (ActionAdapter) configAction.clone();
                                tool.setActionAdapterListener(dispatcher);
                            }
                            break;
                          // Only offered when the EE feature is not enabled and policies may be viewed.
                          case Action.WORKFLOW_EDITOR:
                            if ((!user.isPermitted("KFW/FEATURE/EE/ENABLE")) && user.isPermitted("KFW/POLICY/*/VIEW")) {
                              tool = (ActionAdapter) configAction.clone();
                              tool.setActionAdapterListener(dispatcher);
                            }
                            break;
                        case Action.SITUATION_EDITOR:
                            // If the user does not have permission to change any situation data,
                            // then jump out of here and don't render it.
                            if (user.isPermitted("KFW/SITUATION/*/VIEW"))
                            {
                                tool = (ActionAdapter) configAction.clone();
                                tool.setActionAdapterListener(dispatcher);
                                // The situation editor clone is also passed to
                                // SituationPropertiesDialog.addToolAdapter besides being added to
                                // the dispatcher below.
                                SituationPropertiesDialog.addToolAdapter(tool);
                            }
                            break;
                        case Action.ADMINISTER_USERS:
                            // If the user does not have permission to change any user or group data,
                            // then jump out of here and don't render it.
                            if (user.isPermitted("KFW/USER/*/VIEW"))
                            {
                                tool = (ActionAdapter) configAction.clone();
                                tool.setActionAdapterListener(dispatcher);
                            }
                            break;
                        case Action.ADMINISTER_GROUPS:
                            // If the user does not have permission to change any user or group data,
                            // then jump out of here and don't render it.
                            if (user.isPermitted("KFW/USER/*/VIEW"))
                            {
                                tool = (ActionAdapter) configAction.clone();
                                tool.setActionAdapterListener(dispatcher);
                            }
                            break;
                        case Action.QUERY_MANAGEMENT:
                            // If the user does not have permission to change any query data,
                            // then jump out of here and don't render it.
                            if (user.isPermitted("KFW/QUERY/*/MODIFY"))
                            {
                                tool = (ActionAdapter) configAction.clone();
                                tool.setActionAdapterListener(dispatcher);
                            }
                            break;
                        case Action.MSL_EDITOR:
                            // If the user does not have permission to change any MSL files,
                            // then jump out of here and don't render it.
                            if (user.isPermitted("KFW/MANSYSTEM/*/VIEW"))
                            {
                                tool = (ActionAdapter) configAction.clone();
                                tool.setActionAdapterListener(dispatcher);
                            }
                            break;
                        default :
                            // Any other registered id is cloned and wired with no permission
                            // check.
                            tool = (ActionAdapter) configAction.clone();
                            tool.setActionAdapterListener(dispatcher);
                            break;
                    }
                }
                else
                {
                    // Without the flag, the clone is added with no permission check, and
                    // setActionAdapterListener is not called on it.
                    tool = (ActionAdapter) configAction.clone();
                }
    
                // Only a null tool, from a failed permission check, is skipped.
                if (tool != null)
                    dispatcher.addAction(tool);
            }
        }

      // The navigator toggle always starts selected; no stored property is read for it.
      boolean showNavigator = true;


        // Set the checkbox values
        boolean showToolbar = ((Boolean)workplace.getProperty("-19000",Boolean.TRUE)).booleanValue();
        // Toolbar, split pane toolbar and status bar toggles default to shown, and mute defaults
        // to off, when the workplace has no stored value; a stored value that is not a Boolean
        // throws ClassCastException.
        boolean showStatusbar = ((Boolean)workplace.getProperty("-19001",Boolean.TRUE)).booleanValue();
        
      // resolveStrings starts true; only the property check below can clear it.
      boolean resolveStrings = true;
        boolean showSplitPaneToolbar = ((Boolean)workplace.getProperty("-19002",Boolean.TRUE)).booleanValue(); 
        boolean muted = ((Boolean)workplace.getProperty("-19004", Boolean.FALSE)).booleanValue();
        String resolveProp = null;
    // The desktop client reads kjr.bundle.resolve from the JVM system properties, while the
    // browser client reads it from the application context.
    if (!candle.fw.util.CNPGlobalAppContext.isBrowserClient()) {
        resolveProp = java.lang.System.getProperty("kjr.bundle.resolve");
    }
    else {
      resolveProp = candle.fw.util.CNPGlobalAppContext.getProperty("kjr.bundle.resolve");
    }
      // Any non-empty value shows the resolve item in the View menu. For example, "no" gives a
      // visible, unselected item, "yes" a visible, selected one, and an empty or missing value
      // hides it while resolveStrings stays true.
      if ((resolveProp != null) && (resolveProp.length() > 0))
      {
        showResolveMenu = true;
        if (resolveStrings)
        {
          // Only the first character is tested, so "No", "never" and "n" all turn resolving off.
          if ((resolveProp.charAt(0) == 'n') || (resolveProp.charAt(0) == 'N'))
          {
            resolveStrings = false;
          }
        }
      }
    action = new ActionAdapter(dispatcher, Action.SHOW_NAVIGATOR, new ResourceGroup("SHOW_NAVIGATOR"));
    dispatcher.addAction(action);
    // Selectable adapters take their starting check state from the values worked out above.
    action.setSelected(showNavigator);

    action = new ActionAdapter(dispatcher, Action.TOOLBAR, ResString.getString("TOOLBAR"));
    dispatcher.addAction(action);
    action.setSelected(showToolbar);

    action = new ActionAdapter(dispatcher, Action.SPLIT_PANE_TOOLBAR, ResString.getString("SPLIT_TOOLBAR"));
    dispatcher.addAction(action);
    action.setSelected(showSplitPaneToolbar);

    action = new ActionAdapter(dispatcher, Action.STATUS_BAR, ResString.getString("STATUS_BAR"));
    dispatcher.addAction(action);
    action.setSelected(showStatusbar);

    // The label is a fixed English string, not read from a resource.
    action = new ActionAdapter(dispatcher, Action.RESOLVE_TEXT, "Resolve resource ids");
    dispatcher.addAction(action);
    action.setSelected(resolveStrings);

    action = new ActionAdapter(dispatcher, Action.REFRESH_MODEL, new ResourceGroup("REFRESH"));
    dispatcher.addAction(action);

    // SECS30 through SECS3600 and ON_DEMAND form the refresh interval choices that the
    // REFRESH_EVERY submenu lists; ON_DEMAND is the one selected at start.
    action = new ActionAdapter(dispatcher, Action.SECS30, new ResourceGroup("30SECS"));
    dispatcher.addAction(action);

    action = new ActionAdapter(dispatcher, Action.SECS60, new ResourceGroup("60SECS"));
    dispatcher.addAction(action);

    action = new ActionAdapter(dispatcher, Action.SECS300, new ResourceGroup("300SECS"));
    dispatcher.addAction(action);

    action = new ActionAdapter(dispatcher, Action.SECS900, new ResourceGroup("900SECS"));
    dispatcher.addAction(action);

    action = new ActionAdapter(dispatcher, Action.SECS3600, new ResourceGroup("3600SECS"));
    dispatcher.addAction(action);

    action = new ActionAdapter(dispatcher, Action.ON_DEMAND, new ResourceGroup("ON_DEMAND"));
    dispatcher.addAction(action);
    action.setSelected(true);

    // The combined pause/resume action shares the PAUSE resource with PAUSE_AUTO_REFRESH; the
    // three pause and resume adapters, reload and stop all start disabled.
    action = new ActionAdapter(dispatcher, Action.PAUSE_RESUME_AUTO_REFRESH, new ResourceGroup("PAUSE"));
    dispatcher.addAction(action);
    action.setEnabled(false);

    action = new ActionAdapter(dispatcher, Action.PAUSE_AUTO_REFRESH, new ResourceGroup("PAUSE"));
    dispatcher.addAction(action);
    action.setEnabled(false);

    action = new ActionAdapter(dispatcher, Action.RESUME_AUTO_REFRESH, new ResourceGroup("RESUME"));
    dispatcher.addAction(action);
    action.setEnabled(false);

    action = new ActionAdapter(dispatcher, Action.RELOAD_WORKSPACE, new ResourceGroup("RELOAD"));
    dispatcher.addAction(action);
    action.setEnabled(false);

    action = new ActionAdapter(dispatcher, Action.STOP_REQUEST, new ResourceGroup("STOP_REQUEST"));
    dispatcher.addAction(action);
    action.setEnabled(false);

   // HOME_WORKSPACE is built from a string label plus an icon loaded through ResImage.
   action = new ActionAdapter(dispatcher, Action.HOME_WORKSPACE, ResString.getString("HOME_WORKSPACE"), new javax.swing.ImageIcon(ResImage.getImage("HOME")));
    dispatcher.addAction(action);

    // MUTE_SOUND is registered only for users allowed to view situations; the menu and tool bar
    // definitions list it only under the same permission.
    if (user.isPermitted("KFW/SITUATION/*/VIEW"))
    {
      ResourceGroup group = null;
      if (muted)
        group = new ResourceGroup("SOUND_MUTED");
      else
        group = new ResourceGroup("MUTE_SOUND");
      // The label group follows the stored mute state, so a muted workplace starts with the
      // SOUND_MUTED resources and a selected check.
      action = new ActionAdapter(dispatcher, Action.MUTE_SOUND, group);
      dispatcher.addAction(action);
      action.setSelected(muted);
      // Without a sound manager the action stays listed but disabled.
      if (candle.kjr.util.SoundManager.getManager() == null)
        action.setEnabled(false);
    }

    // Every Help adapter is enabled explicitly rather than left to the adapter default.
    action = new ActionAdapter(dispatcher, Action.HELP_INDEX, new ResourceGroup("INDEX"));
    dispatcher.addAction(action);
    action.setEnabled(true);

    action = new ActionAdapter(dispatcher, Action.HELP_CONTENTS, new ResourceGroup("CONTENTS"));
    dispatcher.addAction(action);
    action.setEnabled(true);

    action = new ActionAdapter(dispatcher, Action.HELP_WELCOME, new ResourceGroup("WELCOME"));
    dispatcher.addAction(action);
    action.setEnabled(true);


    action = new ActionAdapter(dispatcher, Action.HELP_PROBLEM_DETERMINATION, new ResourceGroup("PROBLEM_DETERMINATION"));
    dispatcher.addAction(action);
    action.setEnabled(true);

    action = new ActionAdapter(dispatcher, Action.HELP_PRODUCT_TOUR, ResString.getString("PRODUCT_TOUR"));
    dispatcher.addAction(action);
    action.setEnabled(true);

    action = new ActionAdapter(dispatcher, Action.HELP_FAQ, ResString.getString("FAQ"));
    dispatcher.addAction(action);
    action.setEnabled(true);

    action = new ActionAdapter(dispatcher, Action.HELP_CNP_USERS, ResString.getString("CNP_USERS"));
    dispatcher.addAction(action);
    action.setEnabled(true);

    action = new ActionAdapter(dispatcher, Action.HELP_DM_USERS, ResString.getString("DM_USERS"));
    dispatcher.addAction(action);
    action.setEnabled(true);

    action = new ActionAdapter(dispatcher, Action.HELP_BESTPRACTICES, ResString.getString("BEST_PRACTICES"));
    dispatcher.addAction(action);
    action.setEnabled(true);

    action = new ActionAdapter(dispatcher, Action.HELP_BP_ABSM, ResString.getString("ABSM_LINK"));
    dispatcher.addAction(action);
    action.setEnabled(true);

    action = new ActionAdapter(dispatcher, Action.HELP_BP_OPAL, ResString.getString("OPAL_LINK"));
    dispatcher.addAction(action);
    action.setEnabled(true);

    action = new ActionAdapter(dispatcher, Action.HELP_ONLINE_SUPPORT, ResString.getString("SUPPORT"));
    dispatcher.addAction(action);
    action.setEnabled(true);


    action = new ActionAdapter(dispatcher, Action.HELP_IBM_INFO_CENTER, ResString.getString("IBM_INFO_CENTER"));
    dispatcher.addAction(action);
    action.setEnabled(true);

    action = new ActionAdapter(dispatcher, Action.HELP_CONTACTING_IBM_SW_SUPPORT, ResString.getString("CONTACTING_IBM_SW_SUPPORT"));
    dispatcher.addAction(action);
    action.setEnabled(true);

    action = new ActionAdapter(dispatcher, Action.HELP_TROUBLESHOOTING, ResString.getString("TROUBLESHOOTING"));
    dispatcher.addAction(action);
    action.setEnabled(true);

    action = new ActionAdapter(dispatcher, Action.HELP_OBTAINING_FIXES, ResString.getString("OBTAINING_FIXES"));
    dispatcher.addAction(action);
    action.setEnabled(true);

    action = new ActionAdapter(dispatcher, Action.HELP_ABOUT_CNP, ResString.getString("ABOUT"));
    dispatcher.addAction(action);
    action.setEnabled(true);

      // Closes the trace entry opened at the top; the method has no other return path.
      function.exit();
    }

    /**
     * Builds a new definition on every call with no cached copy, so each result reflects the
     * current user, client type, registry contents and showResolveMenu at that moment.
     */
    public static MenuDefinition getBaseMenuDefinition()
    {
      MenuDefinition menuDef = createBaseMenuDefinition();
        return menuDef;
    }

    /**
     * Like getBaseMenuDefinition, this builds a fresh definition on each call, so the result
     * follows the current user, client type and registry contents.
     */
    public static ActionListDefinition getBaseToolBarDefinition()
    {
      ActionListDefinition listDef = createBaseToolBarDefinition();
        return listDef;
    }

    /**
     * Method to create the base menu definition for all workspace menus.
     * This only contains top-level menus with actions.
     *
     * NOTE: It is not intended that this method be used directly; menu
     * creation goes through the static getBaseMenuDefinition().
     */
    private static MenuDefinition createBaseMenuDefinition()
    {
      // Top-level File, Edit, View and Help menus are added in that order, each item naming an
      // action id.
      MenuDefinition baseMenu = new MenuDefinition();
      MutablePBased action = null;
      MenuDefinition menu = null;
        // Each item's -11030 property gets a mnemonic from this bundle, and some also get a -11040
        // bundle string.
        Bundle     strings = KfwBundle.getBundle();

        // File menu
        menu = baseMenu.addMenu("FILE");
        menu.putProperty("-11030", strings.getMnemonic("KFWr0001"));

        // NEW_WINDOW is offered only in desktop clients, but the separator after it is added in
        // every client.
        if (candle.fw.util.CNPGlobalAppContext.isDesktopClient()) {
          action = menu.addAction(Action.NEW_WINDOW);
          action.putProperty("-11030", strings.getMnemonic("KFWr0002"));
          action.putProperty("-11040", strings.getString("KFWx0001"));
        }
        menu.addSeparator();

        action = menu.addAction(Action.SAVE_WORKSPACE);
        action.putProperty("-11030", strings.getMnemonic("KFWr0003"));
        action.putProperty("-11040", strings.getString("KFWx0002"));

        action = menu.addAction(Action.SAVE_WORKSPACE_AS);
        action.putProperty("-11030", strings.getMnemonic("KFWr0004"));
        action.putProperty("-11040", strings.getString("KFWx0003"));

        menu.addSeparator();
        // Delete and Restore get a mnemonic but no -11040 string, unlike Save and Save As.
        action = menu.addAction(Action.DELETE_WORKSPACE);
        action.putProperty("-11030", strings.getMnemonic("KFWr0005"));

        action = menu.addAction(Action.RESTORE_ORIGINAL_WORKSPACE);
        action.putProperty("-11030", strings.getMnemonic("KFWr0012"));

        menu.addSeparator();

        action = menu.addAction(Action.PRINT_PREVIEW);
        action.putProperty("-11030", strings.getMnemonic("KFWr0006"));
        action = menu.addAction(Action.PRINT_WORKSPACE);
        action.putProperty("-11030", strings.getMnemonic("KFWr0007"));
        action.putProperty("-11040", strings.getString("KFWx0004"));

        menu.addSeparator();

        action = menu.addAction(Action.TRACE_OPTIONS);
        action.putProperty("-11030", strings.getMnemonic("KFWr0008"));

        menu.addSeparator();
        action = menu.addAction(Action.CLOSE_WINDOW);
        action.putProperty("-11030", strings.getMnemonic("KFWr0009"));

        menu.addSeparator();
        action = menu.addAction(Action.EXIT_CNP);
        action.putProperty("-11030", strings.getMnemonic("KFWr0010"));
        action.putProperty("-11040", strings.getString("KFWx0005"));

        // Edit menu
        menu = baseMenu.addMenu("EDIT");
        // The Edit menu's actions come only from the registry, so it holds no actions when no
        // registered adapter has the -19006 flag set.
        menu.putProperty("-11030", strings.getMnemonic("KFWs0001"));

        // As in initBaseActions, the current user must be non-null, since isPermitted is called on
        // it below.
        candle.fw.model.User     user = candle.fw.model.UserManager.getCurrentUser();

        if (editorConfigToolActions != null)
        {
          java.lang.Object     tempValue;

          // PROPERTIES is looked up directly so it can be placed first, followed by its own
          // separator, ahead of the other registered tools.
          if ((tempValue = editorConfigToolActions.get(new Integer(Action.PROPERTIES))) != null)
          {
            boolean enabledValue = false;
            ActionAdapter    configAction = (ActionAdapter) tempValue;
  
            // A missing -19006 value counts as false, and a value that is not a Boolean throws
            // ClassCastException.
            if ((tempValue = configAction.getValue("-19006")) != null)
              enabledValue = ((Boolean)tempValue).booleanValue();
            if (enabledValue)
            {
              // The item's mnemonic and string are copied from values stored on the registered
              // adapter, not read from the bundle, so a caller of addAction supplies them by
              // putting -11030 and -11040 on its adapter.
              action = menu.addAction(Action.PROPERTIES);
              if ((tempValue = configAction.getValue("-11030")) != null)
                action.putProperty("-11030", tempValue);
              if ((tempValue = configAction.getValue("-11040")) != null)
                action.putProperty("-11040", tempValue);
              menu.addSeparator();
            }
          }

          // The remaining registered tools follow in the map's enumeration order, each gated by
          // its -19006 flag and then by a per-id permission check.
          for(java.util.Enumeration e = editorConfigToolActions.elements(); e.hasMoreElements();)
          {
              int         id           = 0;
              ActionAdapter  adapt        = null;
              boolean     enabledValue = false;
              
              adapt = (ActionAdapter) e.nextElement();
              id = adapt.getAction();
              
              if ((tempValue = adapt.getValue("-19006")) != null)
                  enabledValue = ((Boolean)tempValue).booleanValue();
              
              if (enabledValue)
              {
                boolean addIt = false;
                switch (id)
                {
                  // PROPERTIES was already placed above, so the loop leaves addIt false to avoid a
                  // second entry.
                  case Action.PROPERTIES:
                      break;
                  case Action.HISTORY_CONFIG:
                    if (user.isPermitted("KFW/HISTORY/*/CONFIGURE")) addIt = true;
                    break;
                    case Action.WORKFLOW_EDITOR:
                      if (user.isPermitted("KFW/POLICY/*/VIEW")) addIt = true;
                      break;
                  case Action.SITUATION_EDITOR:
                    // The situation editor is left out while any SituationPropertiesDialog
                    // instance exists, even for a permitted user: with one dialog open,
                    // instanceCount() returns 1 and addIt stays false.
                    if (user.isPermitted("KFW/SITUATION/*/VIEW") && (SituationPropertiesDialog.instanceCount() == 0)) addIt = true;
                    break;
                  case Action.ADMINISTER_USERS:
                    if (user.isPermitted("KFW/USER/*/VIEW")) addIt = true;
                    break;
                  // In the menu, ADMINISTER_GROUPS is added with no permission check.
                  case Action.ADMINISTER_GROUPS:
                    addIt = true;
                    break;
                  case Action.QUERY_MANAGEMENT:
                    if (user.isPermitted("KFW/QUERY/*/MODIFY")) addIt = true;
                    break;
                  case Action.MSL_EDITOR:
                    if (user.isPermitted("KFW/MANSYSTEM/*/VIEW")) addIt = true;
                    break;
                  default:
                    addIt = true;
                    break;
                }
                if (addIt)
                {
                  action = menu.addAction(id);
                  if ((tempValue = adapt.getValue("-11030")) != null)
                    action.putProperty("-11030", tempValue);
                  if ((tempValue = adapt.getValue("-11040")) != null)
                    action.putProperty("-11040", tempValue);
                }
              }
          }
        }

        // View menu
        menu = baseMenu.addMenu("VIEW");
        menu.putProperty("-11030", strings.getMnemonic("KFWt0001"));

        // View toggles are added as selectable items, matching the adapters whose selection
        // initBaseActions set.
        action = menu.addSelectableAction(Action.SHOW_NAVIGATOR);
        action.putProperty("-11030", strings.getMnemonic("KFWt0012"));

        action = menu.addSelectableAction(Action.TOOLBAR);
        action.putProperty("-11030", strings.getMnemonic("KFWt0003"));

        action = menu.addSelectableAction(Action.SPLIT_PANE_TOOLBAR);
        action.putProperty("-11030", strings.getMnemonic("KFWt0004"));

        action = menu.addSelectableAction(Action.STATUS_BAR);
        action.putProperty("-11030", strings.getMnemonic("KFWt0005"));
        menu.addSeparator();
        // The resolve item has no mnemonic and appears only after initBaseActions has found a
        // non-empty kjr.bundle.resolve.
        if (showResolveMenu)
        {
          menu.addSelectableAction(Action.RESOLVE_TEXT);
          menu.addSeparator();
        }
        action = menu.addAction(Action.REFRESH_MODEL);
        action.putProperty("-11030", strings.getMnemonic("KFWt0006"));
        action.putProperty("-11040", strings.getString("KFWx0006"));

        // From here menu refers to the REFRESH_EVERY submenu; the interval choices go into it, and
        // the following items reach back to View through parentMenu().
        menu = menu.addMenu("REFRESH_EVERY");
        menu.putProperty("-11030", strings.getMnemonic("KFWt0007"));

        menu.addSelectableAction(Action.SECS30);
        menu.addSelectableAction(Action.SECS60);
        menu.addSelectableAction(Action.SECS300);
        menu.addSelectableAction(Action.SECS900);
        menu.addSelectableAction(Action.SECS3600);

        menu.addSelectableAction(Action.ON_DEMAND);

        // These items land in View, after the REFRESH_EVERY submenu, because menu still refers to
        // the submenu.
        action = menu.parentMenu().addAction(Action.PAUSE_RESUME_AUTO_REFRESH);
        action.putProperty("-11030", strings.getMnemonic("KFWt0008"));

        menu.parentMenu().addSeparator();
        action = menu.parentMenu().addAction(Action.STOP_REQUEST);
        action.putProperty("-11030", strings.getMnemonic("KFWt0010"));
        action.putProperty("-11040", strings.getString("KFWx0008"));

        menu.parentMenu().addSeparator();

    // The mute item needs situation view permission and no open SituationPropertiesDialog, while
    // the tool bar checks only the permission.
    if (user.isPermitted("KFW/SITUATION/*/VIEW") && (SituationPropertiesDialog.instanceCount() == 0))
       {
       action = menu.parentMenu().addSelectableAction(Action.MUTE_SOUND);
       action.putProperty("-11030", strings.getMnemonic("KFWt0011"));
       menu.parentMenu().addSeparator();
    }

        // Standard menu additions.
        menu=menu.parentMenu();
        // menu moves back from REFRESH_EVERY to View before two more submenus are added there,
        // each given only a mnemonic.
        menu.addMenu("KFW013").putProperty("-11030", strings.getMnemonic("KFWt0013"));
        menu.addMenu("KFW014").putProperty("-11030", strings.getMnemonic("KFWt0002"));

        // Help menu
        menu = baseMenu.addMenu("HELP");
        // Help items are added with mnemonics, and only HELP_CONTENTS also gets a -11040 string.
        menu.putProperty("-11030", strings.getMnemonic("KFWu0001"));

        action = menu.addAction(Action.HELP_CONTENTS);
        action.putProperty("-11030", strings.getMnemonic("KFWu0002"));
        action.putProperty("-11040", strings.getString("KFWx0010"));

        action = menu.addAction(Action.HELP_WELCOME);
        action.putProperty("-11030", strings.getMnemonic("KFWu0013"));

        action = menu.addAction(Action.HELP_PRODUCT_TOUR);
        action.putProperty("-11030", strings.getMnemonic("KFWu0004"));

        action = menu.addAction(Action.HELP_PROBLEM_DETERMINATION);
        action.putProperty("-11030", strings.getMnemonic("KFWu0023"));
        menu.addSeparator();

        // add the best practices options
        menu=menu.addMenu("BEST_PRACTICES");
        // menu switches to the BEST_PRACTICES submenu until the parentMenu() call below returns to
        // Help.
        menu.putProperty("-11030", strings.getMnemonic("BP_TEXT"));

        action = menu.addAction(Action.HELP_BP_ABSM);
        action.putProperty("-11030", strings.getMnemonic("BP_ABSM_TEXT"));

        action = menu.addAction(Action.HELP_BP_OPAL);
        action.putProperty("-11030", strings.getMnemonic("BP_TEXT"));

        menu=menu.parentMenu();
    // Back in Help, a support submenu is added, and each of its five addAction results takes its
    // mnemonic directly.
    menu=menu.addMenu("WORK_WITH_IBM_SUPPORT");
    menu.putProperty("-11030", strings.getMnemonic("KFWu0017"));
    menu.addAction(Action.HELP_ONLINE_SUPPORT).putProperty("-11030", strings.getMnemonic("KFWu0010"));
    menu.addAction(Action.HELP_IBM_INFO_CENTER).putProperty("-11030", strings.getMnemonic("KFWu0018"));
    menu.addAction(Action.HELP_CONTACTING_IBM_SW_SUPPORT).putProperty("-11030", strings.getMnemonic("KFWu0019"));
    menu.addAction(Action.HELP_TROUBLESHOOTING).putProperty("-11030", strings.getMnemonic("KFWu0020"));
    menu.addAction(Action.HELP_OBTAINING_FIXES).putProperty("-11030", strings.getMnemonic("KFWu0022"));

        // Returns to Help for the closing separator and the About item.
        menu = menu.parentMenu();
        menu.addSeparator();
        action = menu.addAction(Action.HELP_ABOUT_CNP);
        action.putProperty("-11030", strings.getMnemonic("KFWu0007"));

      // The caller receives the whole tree; nothing here keeps a reference to it.
      return baseMenu;
    }

    /**
     * Method to create the base action list definition for all
     * workspace toolbars.  This only contains actions.
     *
     * NOTE: It is not intended that this method be used directly; toolbar
     * creation goes through the static getBaseToolBarDefinition().
     */
    private static ActionListDefinition createBaseToolBarDefinition()
    {
      // The tool bar definition is a flat list of action ids and separators, with no submenus.
      ActionListDefinition baseToolBar = new ActionListDefinition();

      // The current user must be non-null, since isPermitted is called on it below.
      candle.fw.model.User     user = candle.fw.model.UserManager.getCurrentUser();

      // Only add the back and forward navigation actions for desktop
      // clients.
    if (candle.fw.util.CNPGlobalAppContext.isDesktopClient()) {
        // Back and forward arrows with their history lists appear only in desktop clients; the
        // separator between the two pairs is called with an argument of 2, and the one after them
        // with none.
        baseToolBar.addAction(Action.BACKWARD);
        baseToolBar.addAction(Action.BACKWARD_LIST);
        baseToolBar.addSeparator(2);

        baseToolBar.addAction(Action.FORWARD);
        baseToolBar.addAction(Action.FORWARD_LIST);
        baseToolBar.addSeparator();
    }

    // Only NEW_WINDOW is conditional here; SAVE_WORKSPACE and the separator after it are added in
    // every client.
    if (candle.fw.util.CNPGlobalAppContext.isDesktopClient())
          baseToolBar.addAction(Action.NEW_WINDOW);
        baseToolBar.addAction(Action.SAVE_WORKSPACE);
        baseToolBar.addSeparator();

        if (editorConfigToolActions != null)
        {
          java.lang.Object     tempValue;
          // Registered tools are placed by their -19007 flag, with a missing value counting as
          // false, in the map's enumeration order.
          for(java.util.Enumeration e = editorConfigToolActions.elements(); e.hasMoreElements();)
          {
              int         id           = 0;
              ActionAdapter  adapt        = null;
              boolean     enabledValue = false;
              
              adapt = (ActionAdapter) e.nextElement();
              id = adapt.getAction();
              
              if ((tempValue = adapt.getValue("-19007")) != null)
                  enabledValue = ((Boolean)tempValue).booleanValue();
              
              if (enabledValue)
              {
                boolean addIt = false;
                switch (id)
                {
                  case Action.HISTORY_CONFIG:
                    if (user.isPermitted("KFW/HISTORY/*/CONFIGURE")) addIt = true;
                    break;
                  case Action.SITUATION_EDITOR:
                    // As in the Edit menu, the situation editor is left out while any
                    // SituationPropertiesDialog instance exists.
                    if (user.isPermitted("KFW/SITUATION/*/VIEW") && (SituationPropertiesDialog.instanceCount() == 0)) addIt = true;
                    break;
                  // ADMINISTER_USERS and ADMINISTER_GROUPS are added with no permission check on
                  // the tool bar. PROPERTIES and WORKFLOW_EDITOR have no case here and fall to
                  // default, so they appear whenever their flag is set.
                  case Action.ADMINISTER_USERS:
                    addIt = true;
                    break;
                  case Action.ADMINISTER_GROUPS:
                    addIt = true;
                    break;
                  case Action.QUERY_MANAGEMENT:
                    if (user.isPermitted("KFW/QUERY/*/MODIFY")) addIt = true;
                    break;
                  case Action.MSL_EDITOR:
                    if (user.isPermitted("KFW/MANSYSTEM/*/VIEW")) addIt = true;
                    break;
                  default:
                    addIt = true;
                    break;
                }
                if (addIt)
              {
                baseToolBar.addAction(id);
              }
            }
          }
        }

        // The pause/resume, stop, refresh and home actions follow the registered tools in every
        // client.
        baseToolBar.addSeparator();
        baseToolBar.addAction(Action.PAUSE_RESUME_AUTO_REFRESH);
        baseToolBar.addAction(Action.STOP_REQUEST);

        baseToolBar.addAction(Action.REFRESH_MODEL);

        baseToolBar.addAction(Action.HOME_WORKSPACE);

    // Mute is added as selectable, so its button matches the selection initBaseActions set from
    // the stored mute state.
    if (user.isPermitted("KFW/SITUATION/*/VIEW"))
    {
        baseToolBar.addSelectableAction(Action.MUTE_SOUND);
    }

      return baseToolBar;
    }

}
