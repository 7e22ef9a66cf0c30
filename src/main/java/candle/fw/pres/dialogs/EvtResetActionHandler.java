/*
 * Decides whether a close or severity-reset command applies to a selected event, and carries it
 * out. isEnabled reads a delta status and an event type from whichever kind of subject it is
 * given. It turns the command off for new or recurring states, for non-type-1 events, and for
 * graph events whose match cannot be found. execute copies each subject's event fields into a
 * PBasedModel under ISITSTSH.* keys, then either starts a background quick close through
 * doQuickClose or opens an AckDialog. Afterwards a separate thread waits five seconds and
 * refreshes the workspace models on the Swing event thread.
 */
package candle.fw.pres.dialogs;

import candle.fw.FW_Globals;
import candle.fw.model.MappedEvent;
import candle.fw.model.PBased;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PBasedTable;
import candle.fw.model.PBasedTree;
import candle.fw.model.RequestFactory;
import candle.fw.model.UserManager;
import candle.fw.pres.ActionHandlerAdapter;
import candle.fw.pres.Adapter;
import candle.fw.pres.Context;
import candle.fw.pres.EventFlyoverRow;
import candle.fw.pres.SGraphContext;
import candle.fw.pres.UIFeedbackMgr;
import candle.fw.pres.adapters.cev.CommonEventUtil;
import candle.fw.resources.KfwBundle;
import candle.fw.resources.KfwIds;
import candle.kjr.resource.Bundle;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import java.awt.Container;
import java.util.Hashtable;

import javax.swing.SwingUtilities;

/**
 * Common logic for the "resetting"(Acknowledging) the severity of an event-based model (EIF or Tivoli Enterprise
 * Console event or ITM event)
 * 
 */ 

public class EvtResetActionHandler extends ActionHandlerAdapter implements KfwIds
    {
    public final static String	IBMCopyright	= FW_Globals.IBMCopyright;

    /**
     * Trace unit shared by every method here; each method opens a Function from it on entry and
     * exits it before returning.
     */
    static Unit	unit					= null;
    static
    {
        unit = new Unit("EvtResetActionHandler", "candle.fw.pres.dialogs", "1.26");
    }

    /**
     * Shared resource bundle; doQuickClose takes the acknowledgement note text from it.
     */
    private static final Bundle bundle = KfwBundle.getBundle();


    /**
     * Do nothing constructor
     */
    public EvtResetActionHandler()
        {
    	// nothing to do
        }
/**
 * Return enablement state for the close/reset command. <br>
 * 
 * @return true if the selected models are enabled
 */
@Override
public boolean isEnabled( Hashtable hashtable, Object subject, Object[] additionalArgs)
    {
    Object 			tracer = null;
    Function 		func = unit.entry(entryOf.Public, "isEnabled(Hashtable,Object,Object[])");
    boolean 		enable = true;
    PBased 			model  = null;
    // additionalArgs must hold the command name as a String at index 0; it is only compared,
    // against QUICKCLOSE and CLOSE, when the delta status is P or X.
    String 			cmd = (String) additionalArgs[0];

    String 			deltaStat = null;
    Number 			eventType = null;
    
    // Order matters: a common event viewer row is also a PBasedTable.Row (it is cast to one
    // below), so it must be tested before the generic table-row branch or its STATUS/EVENTTYPE
    // columns would never be read.
    if (subject instanceof EventFlyoverRow)
    {
    	deltaStat = (String )((EventFlyoverRow) subject).getProperty( "-16506");
    	eventType = (Number)((EventFlyoverRow) subject).getProperty( "ISITSTSH.TYPE");
    }
    else if (CommonEventUtil.isCommonEventRow(subject)) // PBasedTable.Row from CEV
    {
	PBasedTable.Row row = (PBasedTable.Row)subject;
	if (func.isTracing(classOf.Detail))
	    func.print( "PBasedTable.Row from CEV");
	deltaStat = (String )row.getProperty( "STATUS"); // NEV_COL_STATUS
	eventType = (Number)row.getProperty( "EVENTTYPE"); // NEV_COL_EVENTTYPE
	if (func.isTracing(classOf.Detail))
	    func.print( "instanceof PBasedTable.Row: deltaStat="+deltaStat+", eventType="+eventType);
    }
    else if (subject instanceof PBasedTable.Row)
    {
    	deltaStat = (String )((PBasedTable.Row) subject).getProperty( "KFWTSIT.EA_DELTASTAT");
    	eventType = (Number)((PBasedTable.Row) subject).getProperty( "KFWTSIT.EA_TYPE");
    }

    // Fallback used only when no status came from a row; the backing PBased found here is kept in
    // model so the EVENTCONSOLE_EXPANDPARENT check further down can see it.
    if ( deltaStat == null )  
    if ( subject instanceof PBasedModel ) 	// PBasedModel - event view from hierarchical events view only
    {
		Object modelObj = ((PBasedModel)subject).getProperty( "-1029");
		if (modelObj != null && modelObj instanceof PBased)
		{
			model = (PBased)modelObj;
			if (model != null)
			{
				deltaStat = (String )model.getProperty( "ISITSTSH.DELTASTAT");
				eventType = (Number)model.getProperty( "ISITSTSH.TYPE");
			}
		}
    }

    // Decision table. N or D disables. P or X enables QUICKCLOSE, disables CLOSE and leaves any
    // other command enabled. Any other status stays enabled only when the type is null or 1 and
    // the model lacks EVENTCONSOLE_EXPANDPARENT; e.g. status "Y" with type 2 gives false.
    if (deltaStat != null)      		// not null for an event   
        {
        if ( deltaStat.equals("N") 		// new
        	|| deltaStat.equals("D")  	// recurring
        	)  
        	enable = false;
        else  if ( deltaStat.equals("P") 		// paused
                || deltaStat.equals("X")  	// severity reset
            	)
        {
        	if (cmd.equals( "QUICKCLOSE" ))
        		enable = true;
        	else if (cmd.equals( "CLOSE" ))
            	enable = false;
        }
        else // ready for severity reset   
        {
        if (eventType != null && eventType.intValue() != 1)
        	enable = false;
        else if (model != null && model.getProperty("EVENTCONSOLE_EXPANDPARENT") != null)
			enable = false; // do not display Close... item
        }
        }
    else	//situation parent node event
	{
		// Reached when no status was found; the subject is taken to be a PBased whose -1021
		// property is set, since it is cast and compared without a check.
		if (((PBased)subject).getProperty("-1021").equals("EVENT"))
		{
			Adapter dia = (Adapter)hashtable.get("-4301");
			if (dia != null)
			{
				Context ctx = dia.getContext();
				PBased currentEvent = (PBased)subject;
				if (ctx instanceof SGraphContext)
				{
					SGraphContext sctx = (SGraphContext) ctx;
					PBasedTree tree = (PBasedTree)sctx.getModel();
					PBased parentNode = (PBased)tree.getParentNode(subject);
					String origin = (String)currentEvent.getProperty("ISITSTSH.ORIGINNODE");		
					String sitname = (String)currentEvent.getProperty("ISITSTSH.SITNAME");				
					String atomizeToSearch = (String)currentEvent.getProperty("ISITSTSH.ATOMIZE");
					Number typeofNode = (Number)currentEvent.getProperty( "ISITSTSH.TYPE");
					// In a graph context the command stays enabled only if the event can be found
					// again under its parent node by situation name, origin node and atomize
					// value, and its type is null or 1.
					PBased event = sctx.locateEventInNode(parentNode,sitname,origin, atomizeToSearch);
					if (event == null || (typeofNode != null && typeofNode.intValue() != 1) )
					{
						 enable = false;
					}
				}
			}
			
		}
	}	

    return func.exitFunction(enable);

    }

/**
 * Execute the command. <BR>
 * 
 * 
 * @param hashtable Hashtable
 * @param subject Object
 * @param additionalArgs Object[]
 */
@Override
public void execute( Hashtable hashtable, Object subject, Object[] additionalArgs)
    {
	Object tracer = null;
	Function func = unit.entry(entryOf.Public, "execute(Hastable,Object,Object[]");
		
	Object[] arr = new Object[] {subject};
	// Wraps the single subject in a one-element array with options 0, so single and multiple
	// selections share one code path.
	execute( hashtable, arr, additionalArgs, 0);
	
	func.exit();
	return;
	
    }
    
/**
 * Execute the acknowledge or resync command for the specified nodes.
 * @param hashtable - a Hashtable of the current context variables
 * @param subjects - array of PBased objects representing events or navigators
 */
@Override
public void execute(Hashtable hashtable, Object[] subjects, Object[] additionalArgs, int options)
	{
	Object tracer = null;
	Function func = unit.entry(entryOf.Public, "execute(Hastable,Object[],Object[],int)");
	// Permission is checked once for the whole batch and handed to every AckDialog opened below.
	boolean bPermit = UserManager.getCurrentUser().isPermitted("KFW/EVENT/*/MODIFY");
	
	String cmd = (String) additionalArgs[0];
	// A null command becomes "", which falls through to the AckDialog branch instead of failing at
	// the QUICKCLOSE comparison.
	if (cmd == null) 
		cmd = "";
	if( (subjects == null) || (subjects.length == 0) )
		{ // nothing to do...
		if (func.isTracing(classOf.Detail)) func.print("Targets object is null or empty");
		func.exit();
		return;
		}

	if (func.isTracing(classOf.Detail)) func.print("Target object count: " + subjects.length);

	// model is not reset between subjects; modelDialog is a single PBasedModel created lazily and
	// reused for every table row in the batch.
	PBasedModel model = null;
	PBasedModel modelDialog = null;
	Thread tmp = null;
	// Final copy of the context so the anonymous quick-close and refresh threads can capture it.
	final Hashtable currCtx = hashtable;  
   
    for (int i = 0; i < subjects.length; i++)
	    {
	    PBased o = (PBased) subjects[i];
	    Hashtable evtCtx = hashtable;
		if (func.isTracing(classOf.Detail)) func.print("Target object is of type: " + o.getClass().getName());
		if (func.isTracing(classOf.Detail)) func.print("Target: " + o.toString() );
		// Graph or hierarchy models are handled here; table rows are excluded even though they may
		// also be models, and are mapped in the branches below.
		if (o instanceof PBasedModel && !(o instanceof PBasedTable.Row))
			{
			model = (PBasedModel) o;
			// For a graph event, the located event's details are copied into a copy of the context
			// that is used for this subject only.
			if(model.getProperty("-1021").equals("EVENT")) 
			{
				Adapter dia = (Adapter)hashtable.get("-4301");
				
				if (dia != null)
				{
					
					Context ctx = dia.getContext();
					PBased currentEvent = o;
					if (ctx instanceof SGraphContext)
					{
						SGraphContext sctx = (SGraphContext) ctx;
						PBasedTree tree = (PBasedTree)sctx.getModel();
						PBased parentNode = (PBased)tree.getParentNode(o);
						String node = (String)currentEvent.getProperty("ISITSTSH.NODE");		
						String nodeOrigin = (String)currentEvent.getProperty("ISITSTSH.ORIGINNODE");		
						String sitname = (String)currentEvent.getProperty("ISITSTSH.SITNAME");				
						String atomize = (String)currentEvent.getProperty("ISITSTSH.ATOMIZE");
						Object typeofNode = currentEvent.getProperty( "ISITSTSH.TYPE");
						PBased event = sctx.locateEventInNode(parentNode,sitname,nodeOrigin, atomize);
						// Only a located event updates the context; its trimmed MappedEvent text
						// replaces the atomize value. The context is copied so the caller's
						// hashtable is never changed.
						if (event != null)
						{
							atomize = ((MappedEvent)event).text.trim();
							evtCtx = new Hashtable(hashtable);
							evtCtx.put("-13029", parentNode);
							evtCtx.put("-1020", sitname);
							evtCtx.put("-16502", nodeOrigin);
							evtCtx.put("-16503", atomize);
							evtCtx.put("-16506", currentEvent.getProperty("ISITSTSH.DELTASTAT"));
							evtCtx.put("ISITSTSH.ORIGINNODE", nodeOrigin);
							evtCtx.put("ISITSTSH.TYPE", typeofNode);
							evtCtx.put("ISITSTSH.NODE", node);
						}
					}
				}
				
			   }
			// This also fires when -13029 was supplied by the caller, copying those details onto
			// this model.
			if (evtCtx.get("-13029") != null)
			{
				// at that point, the call is made on the EventFlyOver event.
				
				String sitname = (String)evtCtx.get("-1020");
				String nodeOrigin = (String)evtCtx.get("-16502");		
				String atomize = (String)evtCtx.get("-16503");
				String node = (String)evtCtx.get("ISITSTSH.NODE");		
				Object typeofNode = evtCtx.get("ISITSTSH.TYPE");
				model.putProperty("ISITSTSH.SITNAME",sitname);
				model.putProperty("ISITSTSH.NODE",node);
				model.putProperty("ISITSTSH.ORIGINNODE",nodeOrigin);
				model.putProperty("ISITSTSH.ATOMIZE",atomize);
				model.putProperty("ISITSTSH.TYPE", typeofNode);
			}
			}
		else 
			{	
			// A flyover row carries its event model under -13029. The row's -16502, -16503 and
			// -16506 values become ORIGINNODE, ATOMIZE and DELTASTAT, the same keys the graph path
			// fills in evtCtx.
			if (o instanceof EventFlyoverRow)
			{
				EventFlyoverRow row = (EventFlyoverRow) o;
				Object modelObj = row.getProperty("-13029");
				if (modelObj instanceof PBasedModel)
				{
					model=(PBasedModel) modelObj;
		
					String sitname 		= (String)row.getProperty("-1020");
					String node 		= (String)row.getProperty("-16502");
					String name 		= (String)row.getProperty("-16503");
					String nodeId 		= (String)row.getProperty("ISITSTSH.NODE");
					Object typeofNode 		= row.getProperty("ISITSTSH.TYPE");
					Object gbltstmp 		= row.getProperty("ISITSTSH.GBLTMSTMP");
					Object lcltstmp 		= row.getProperty("ISITSTSH.LCLTMSTMP");
					String deltastat 	= (String)row.getProperty("-16506");
					model.putProperty("ISITSTSH.SITNAME", sitname);
					model.putProperty("ISITSTSH.NODE", nodeId);
					model.putProperty("ISITSTSH.ORIGINNODE", node);
          			model.putProperty("ISITSTSH.ATOMIZE", name);
          			model.putProperty("ISITSTSH.TYPE", typeofNode);
          			model.putProperty("ISITSTSH.GBLTMSTMP", gbltstmp);
          			model.putProperty("ISITSTSH.LCLTMSTMP", lcltstmp);	
          			model.putProperty("ISITSTSH.DELTASTAT", deltastat);					
				}
			}
			else 
			{
			// Common event viewer columns are mapped to ISITSTSH keys: NAME to SITNAME,
			// DISPLAYITEM to ATOMIZE, STATUS to DELTASTAT, COMMONEVENT_ITMNODE to NODE, SOURCE to
			// ORIGINNODE, and TIMECREATED/TIMEMODIFIED to the two timestamps. Missing columns
			// become "".
			if (CommonEventUtil.isCommonEventRow(o)) // PBasedTable.Row from CEV
			{
			if (modelDialog == null) modelDialog = new PBasedModel();
			model = modelDialog;
			
				PBasedTable.Row row = (PBasedTable.Row)o;
				if (func.isTracing(classOf.Detail))
				    func.print( "PBasedTable.Row from Common Event Viewer");

				String sitname	= (String) row.getProperty( "NAME", "");
				String name		= (String) row.getProperty( "DISPLAYITEM",	"");
				String deltastat = (String) row.getProperty( "STATUS", "");
				String node		= (String) row.getProperty( "COMMONEVENT_ITMNODE", "");
				String nodename	= (String) row.getProperty( "SOURCE", "");		 			
				// A missing EVENTTYPE is left as null.
				Number typeofNode = (Number) row.getProperty( "EVENTTYPE");			
				String gbltstmp = (String) row.getProperty( "TIMECREATED", "");
				String lcltstmp = (String) row.getProperty( "TIMEMODIFIED", "");

				if (func.isTracing(classOf.Detail))
					func.print("model for CEV ITM event:  eventID="+sitname+
																", eventText="+name+
																", eventDelta="+deltastat+
																", eventNode="+node+
																", eventOriginNode="+nodename+
																", eventGBLTMstring="+gbltstmp+
																", eventLCLTMstring="+lcltstmp);

			    model.putProperty("ISITSTSH.SITNAME", 		sitname);
			    model.putProperty("ISITSTSH.NODE", 			node);
			    model.putProperty("ISITSTSH.ORIGINNODE", 	nodename);
			    model.putProperty("ISITSTSH.ATOMIZE", 		name);
			    model.putProperty("ISITSTSH.DELTASTAT", 	deltastat);
			    model.putProperty("ISITSTSH.TYPE", 			typeofNode);
			    model.putProperty("ISITSTSH.GBLTMSTMP", 	gbltstmp);
			    model.putProperty("ISITSTSH.LCLTMSTMP", 	lcltstmp);
				}
			else
			{
			// Plain situation table rows map KFWTSIT.EA_* columns one to one onto ISITSTSH.* keys,
			// each defaulting to "" when absent, TYPE included.
			if (o instanceof PBasedTable.Row)
				{
				if (modelDialog == null) modelDialog = new PBasedModel();
				model = modelDialog;
				
				PBasedTable.Row row = (PBasedTable.Row) o;
					
				model.putProperty("ISITSTSH.SITNAME", 		row.getProperty( "KFWTSIT.EA_SITNAME", ""));
				model.putProperty("ISITSTSH.NODE", 			row.getProperty( "KFWTSIT.EA_NODE", ""));
				model.putProperty("ISITSTSH.ORIGINNODE", 	row.getProperty( "KFWTSIT.EA_ORIGINNODE", ""));
				model.putProperty("ISITSTSH.ATOMIZE",		row.getProperty( "KFWTSIT.EA_ATOMIZE", ""));
				model.putProperty("ISITSTSH.DELTASTAT", 	row.getProperty( "KFWTSIT.EA_DELTASTAT", ""));
				model.putProperty("ISITSTSH.TYPE",			row.getProperty( "KFWTSIT.EA_TYPE", ""));
				model.putProperty("ISITSTSH.GBLTMSTMP",		row.getProperty( "KFWTSIT.EA_GBLTMSTMP", ""));
				model.putProperty("ISITSTSH.LCLTMSTMP",		row.getProperty( "KFWTSIT.EA_LCLTMSTMP", ""));
				}
			}
				}	
			}				

		if (model != null)
		   {
		   // A quick close skips the dialog and sends the request from a background thread, so the
		   // Swing event thread is never blocked by the server call.
		   if( cmd.equals("QUICKCLOSE") )
			   {
			   // Container under -18007 is the root the busy cursor is set on and cleared from.
			   final Container rootCont = (Container) hashtable.get("-18007");
			   
			   final String currAction = new String(cmd);
			   // The model is cloned because modelDialog is reused and overwritten by later
			   // subjects in this loop while the thread may still be running.
			   final PBasedModel currModel = (PBasedModel)model.clone();
	   
				   tmp  = new Thread()
						  {
						  @Override
						  public void run(){
								try {  
									// heavy computation, set busy
									SwingUtilities.invokeLater( new Runnable(){
										public void run()
										{
											UIFeedbackMgr.setForegroundBusy(rootCont, true, true /* check container*/, false /* don't share cursor */);
										}
									});
	   
									// do computation
									doQuickClose(currCtx, currAction, currModel);						
																		
									// heavy computation, clear busy
									SwingUtilities.invokeAndWait( new Runnable(){																												
										public void run()
										{ 
											UIFeedbackMgr.setForegroundBusy(rootCont, false, true /* check container*/, false /* don't share cursor */);
										}
									}); 
								}
								catch(Exception e) {}
	    						}
	   						};
	   

	   		// One thread is started per quick-closed subject; tmp is overwritten each time and the
	   		// threads are never joined.
	   		tmp.start();
			}
		   	else
		   	{
		   	AckDialog dlg = new AckDialog((Container) hashtable.get("-18007"), bPermit, model,cmd);
		   	dlg.setVisible(true);
		   	}
		   

		   }
	    }
    // refresh the workspace models after a short delay
    tmp = new Thread()
	  {
	  @Override
	public void run()
	  {
	  	  	// Without an Adapter under -4301 the refresh thread ends at once without refreshing
	  	  	// anything.
	  	  	final Adapter ada = (Adapter)currCtx.get("-4301");
			if (ada != null)
	  		{
	  			try {
	  			// Waits 5000 ms, five seconds, on this background thread rather than the event
	  			// thread. Any exception, interruption included, is ignored and the refresh still
	  			// follows.
	  			Thread.currentThread().sleep(5000);
	  			}
	  			catch(Exception e) {};
	  			// refreshModels is posted to the Swing event thread because it touches workspace
	  			// UI state.
	  			SwingUtilities.invokeLater(new Runnable(){
	  									public void run()
	  									{
	  										ada.getWorkspace().refreshModels(0);
	  									}
	  									});
	  		}
	  }
	  };
	
		// Runs once per execute call, after every subject has been dispatched, even when no
		// subject produced a model.
		tmp.start(); 
  	func.exit();
	return;
    }

	/**
     * Performs quick close.
     * 
     */
    private void doQuickClose(Hashtable params, String pQuickClose, PBasedModel model)
	    {
		Object tracer = null;
		Function func = unit.entry(entryOf.Public, "doQuickClose(Hastable,String,PBasedModel)");
		PBasedRequest request = null;
		try
			{	
			// -2003 holds the request object ID and defaults to "".
			String roo = (String) model.getProperty("-2003", "");
			
			if (func.isTracing(classOf.Detail)) func.print("RequestObjectID: " +roo);
			
			
			request = RequestFactory.makeRequest("EVENTRESULTI",1,"",roo);
			String lcltmstmp = null;
			// Timestamps default to a sixteen-character string of zeros when the model has none.
			String gbltmstmp = (String) model.getProperty("ISITSTSH.GBLTMSTMP", "0000000000000000");
			lcltmstmp = (String) model.getProperty("ISITSTSH.LCLTMSTMP", "0000000000000000");
			Object sitname = model.getProperty("ISITSTSH.SITNAME", "");
			
			// Each field is written back, with a default where absent, so the request object
			// carries every ISITSTSH key; DELTASTAT is always forced to "N" and TYPE defaults to
			// Integer 0.
			model.putProperty("ISITSTSH.SITNAME", sitname);
			model.putProperty("ISITSTSH.GBLTMSTMP", gbltmstmp);
			model.putProperty("ISITSTSH.LCLTMSTMP", lcltmstmp);
			
			model.putProperty("ISITSTSH.ORIGINNODE", model.getProperty("ISITSTSH.ORIGINNODE", ""));
			model.putProperty("ISITSTSH.ATOMIZE", model.getProperty("ISITSTSH.ATOMIZE", ""));
			model.putProperty("ISITSTSH.NODE", model.getProperty("ISITSTSH.NODE", ""));
			model.putProperty("ISITSTSH.DELTASTAT", "N");
			model.putProperty("ISITSTSH.TYPE", model.getProperty("ISITSTSH.TYPE", new Integer( 0 )));
			
			// The same timestamps are also written under -16561 and -16563.
			model.putProperty("-16561", gbltmstmp);
			model.putProperty("-16563", lcltmstmp);
			
			// Set notes: from AckEventNotesUtility
			String owner = (String) model.getProperty("-16554", "");
			StringBuffer ownerNote = new StringBuffer(AckEventNotesUtility.getNoteHeader());
			StringBuffer fullNotes;
			// When no owner is set, the current user id becomes the owner and the KFWea0006 note
			// is used; an existing owner gets KFWea0005 instead.
			if ( owner == null || owner.length() == 0 )
				{
				model.putProperty("-16554", UserManager.getCurrentUser().getUserId());
				fullNotes = ownerNote.append( bundle.getString( "KFWea0006" ));
				}
			else
				{
				fullNotes = ownerNote.append( bundle.getString( "KFWea0005" ));
				}
			
			// Existing notes under -16550 have their end tag removed. The new note then replaces
			// them if they are blank, or is appended otherwise, and the result passes through
			// prepareText before being stored.
			StringBuffer tmpnotes = AckEventNotesUtility.removeEndTag(new StringBuffer( (String) model.getProperty("-16550", "")));
			if( tmpnotes == null || tmpnotes.toString().trim().length() == 0){
				tmpnotes = fullNotes;
			}
			else {
				tmpnotes = tmpnotes.append( fullNotes );
			}
			model.putProperty("-16550", 
				AckEventNotesUtility.prepareText( tmpnotes ).toString());
			
			// The model, here the clone made in execute, is itself the request payload, so the
			// caller's original object is not altered.
			request.setObject(model);		
			request.execute();

			
			}
		catch(Exception e)
			{
            // Failures are only traced at Error level; nothing is reported to the user.
            if (func.isTracing(classOf.Error)) func.print("Exception from CloseEvent request on an Event: "+e);
            if (func.isTracing(classOf.Error)) func.print("request: "+request.toString());
        	}
		
		// The summary trace runs whether or not the request succeeded.
		if (func.isTracing(classOf.Detail))
        {
         func.print("CloseEvent data sent: ");
         func.print("--> RequestObjectID ... "+ (String) model.getProperty("-2003"));
         func.print("--> Owner ............. "+ (String) model.getProperty("-16554"));
         func.print("--> DeltaStat ......... "+ (String) model.getProperty("ISITSTSH.DELTASTAT"));
         func.print("--> SitName ........... "+ (String) model.getProperty("ISITSTSH.SITNAME"));
         func.print("--> Atomize ........... "+ (String) model.getProperty("ISITSTSH.ATOMIZE"));
         func.print("--> Origin Node ....... "+ (String) model.getProperty("ISITSTSH.ORIGINNODE"));
         func.print("--> Node .............. "+ (String) model.getProperty("ISITSTSH.NODE"));
         func.print("--> Type .............. "+ (Number) model.getProperty("ISITSTSH.TYPE"));
        }
		func.exit();
		return;


	    }   

	}
