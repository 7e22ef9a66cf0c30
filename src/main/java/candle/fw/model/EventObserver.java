package candle.fw.model;

import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.objectspace.jgl.Array;

import java.util.Enumeration;

/**
 * This class handles the dispatching of events to the component.  This
 * class uses the template pattern to invoke the dispatchEvents method on
 * the component. All subclasses should provide an implementation of the
 * dispatchEvents method. A component or controller can set the batch size
 * and delay for the dispatch of events. Order is preserved among the
 * dispatching of the results.
 */
public abstract class EventObserver implements OperationObserver, FactoryBased, EventObserverInterface
{

    /** Unit for tracing. */
    static Unit unit = null;
    static
    {
        unit = new Unit("EventObserver","candle.fw.model","1.6");
    }


    /** Event handler for this event observer. */
    protected EventHandler eventHandler = null;


    /** Event consumer for this event observer. */
    protected EventConsumer eventConsumer;


    /** Configuration information for this event observer. */
    protected PBased observerDef;


    /** Storage for event batches. */
    protected Array queuedEvents = null;


    // Request results are stored as they come in. These are then
    // dispatched to the component using the event handler and event
    // consumer.

    // External actors (e.g. event handler) can turn event batching on
    // and off dynamically.


    /** Construct the event observer. */
    public EventObserver() { }


    /** Initialize the observer.
      * @param properties The property set that contains 
      *                   the settings for the queue size 
      *                   etc. 
      */
    public Object initialize( MutablePBased properties)
    {
        Function trace = unit.entry(entryOf.Public,"initialize(MutablePBased)");

        this.observerDef = properties;

        // Should we queue events?
        boolean queueEvents = true;

        // Property "-2016" switches queueing. When it is absent, events are queued.
        Boolean tmp = (Boolean)properties.getProperty("-2016");

        if ( tmp != null )
            queueEvents = tmp.booleanValue();

        // Pass it along...

        initialize(null,queueEvents);

        // This path sets no event handler, and it always queues without a batch size or delay.
        return trace.exitFunction(this);

    }


    /** Create a new event observer for the given event handler.
      * @param eventHandler the event handler
      */
    public EventObserver( EventHandler eventHandler)
    {
        this(eventHandler,true);
    }


    /** Create the event observer.
      * @param eventHandler the event handler
      * @param doEventQueueing true if events should be queued, false if otherwise.
      */
    public EventObserver( EventHandler eventHandler, boolean doEventQueueing)
    {
        Function trace = unit.entry(entryOf.Public,"EventObserver(EventHandler,boolean)");
        // The one-argument constructor arrives here with queueing on.
        initialize(eventHandler,doEventQueueing);
        trace.exit();

    }


    /** Set the event handler and enable or disable event queueing. */
    private void initialize( EventHandler eventHandler, boolean doEventQueueing )
    {
        Function trace = unit.entry(entryOf.Public,"initialize(EventHandler,boolean)");

        // Setup and initialize the event handler.
        this.eventHandler = eventHandler;

        // Initialize Queueing if it's needed.
        accumulateEvents(doEventQueueing);

        trace.exit();
    }


    /** Set the event handler. */
    public void setHandler(EventHandler eventHandler)
    {
        Function trace = unit.entry(entryOf.Public,"setHandler(EventHandler)");
        this.eventHandler = eventHandler;
        trace.exit();
    }


    /** Return the consumer. */
    public EventConsumer getConsumer()
    {
        Function trace = unit.entry(entryOf.Public,"getConsumer()");
        return (EventConsumer)trace.exitFunction(this.eventConsumer);
    }


    /** Set the consumer. */
    public void setConsumer(EventConsumer consumer)
    {
        Function trace = unit.entry(entryOf.Public,"setEventConsumer(EventConsumer)");
        this.eventConsumer = consumer;
        trace.exit();
    }


    /** Enable or disable event accumulation.
     * @param doQueueing true if events should be queued, false if otherwise.
     */
    public void accumulateEvents(boolean doQueueing)
    {
        Function trace = unit.entry(entryOf.Public,"accumulateEvents(boolean)");
        // Zero batch size and zero delay mean no background dispatch thread. Queued events are
        // kept until queueing is turned off.
        accumulateEvents(doQueueing,0,0);
        trace.exit();
    }


    /** Configure an event observer. Enable or disable event accumulation.
     * @param doQueueing true if accumulation should be enabled
     * @param batchSize if queueing, the batch size
     * @param milliseconds delay between dispatching event batches if queueing
     */
    public void accumulateEvents(boolean doQueueing, int batchSize, int milliseconds)
    {
        Function trace = unit.entry(entryOf.Public,"accumulateEvents(boolean,int,int)");

        // Do a sanity check on the batch parameters
        if (( batchSize < 0 ) || ( milliseconds < 0 ))
        {
            batchSize = 0;
            milliseconds = 0;
        }

        if ( doQueueing )
        {
            queueAndDispatch(batchSize,milliseconds);
        }
        else
        {
            drainAndDispatch(batchSize,milliseconds);
        }

        trace.exit();
    }


    /** Callback when an event is generated. This method stores the events
        in the batch or dispatches them directly when not queueing. */
    public void operationCompleted(Operation operation)
    {
        Function trace = unit.entry(entryOf.Public,"operationCompleted(Operation)");

        // Synchronize on the events so that they stay in order.
        synchronized(this)
        {

            PBasedTable pres = null;
            boolean eventQueued = false;

            // Only table results are considered. Any other result type is dropped without
            // notifying the handler.
            if ((((PBasedRequest)operation).getResult()) instanceof PBasedTable)
            {
                pres = (PBasedTable)(((PBasedRequest)operation).getResult());

                // Queue the event
                if ((pres != null) && willProcess(pres))
                {

                    // A non-null queue means queueing is on. A null queue means events are
                    // dispatched directly on the caller's thread.
                    if ( queuedEvents != null )
                    {
                        ++queueDepth;

                        // The queued item is a new table holding the same row objects. The mapped
                        // event under "-1025" is copied onto the table and onto each sequence row,
                        // so it is still reachable after dequeuing.
                        PBasedTable ptab = new PBasedTable();

                        MappedEvent obj = (MappedEvent)pres.getProperty("-1025");

                        if ( obj != null )
                            ptab.putProperty("-1025",obj);

                        ptab.setColumns(pres.getColumns());

                        Enumeration content = pres.elements();

                        while ( content.hasMoreElements() )
                        {
                            Object tobject = content.nextElement();

                            if ( tobject instanceof PBasedSequence )
                            {
                                if ( obj != null )
                                    ((PBasedSequence)tobject).putProperty("-1025",obj);
                            }

                            // Add the object to the result...
                            ptab.add(tobject);

                        }

                        // Add the result to the queue...
                        queuedEvents.add(ptab);
                        eventQueued = true;

                        // This wakes the dispatch thread if it is waiting on an empty queue.
                        if ( dispatchThread != null )
                        {
                            synchronized(dispatchThread)
                            {
                                dispatchThread.notify();
                            }
                        }
                    }
                    else
                    {
                        // Not queueing, so dispatch the event immediately.
                        dispatchEvents(pres);
                    }
                }
            }

            // If we successfully processed an event,
            if ( (eventQueued == true) && (eventHandler != null))
            {

                // print a trace message
                if (trace.isTracing( classOf.Detail ) == true)
                {
                    trace.print("An event has been added to the queue");

                    if ( pres != null )
                    {
                        MappedEvent obj = (MappedEvent)pres.getProperty("-1025");

                        if ( obj != null )
                            trace.print("MappedEvent " + obj );
                    }
                }

                // Notify the component that the event queue has been updated
                eventHandler.eventQueueUpdated(getQueueDepth());
            }
        }

        trace.exit();
    }


    /** Callback for canceled operations. */
    public void operationCanceled( Operation operation)
    {
        Function trace = unit.entry(entryOf.Public,"operationCanceled(Operation)");
        trace.exit();
    }


    /** Callback for failed operations. */
    public void operationFailed( Operation operation)
    {
        Function trace = unit.entry(entryOf.Public,"operationFailed(Operation)");
        trace.exit();
    }


    /** Operation keepalive notification. */
    public void operationStatus( Operation operation)
    {
        Function trace = unit.entry(entryOf.Public,"operationStatus(Operation)");
        trace.exit();
    }


    /** If this is a copy of an events observer with cached values,
     *  any dependencies that might keep this object from being
     *  garbage collected must be removed and all references set to
     *  null.
     */
    public void cleanup()
    {
        Function trace = unit.entry(entryOf.Public,"cleanup()");

        synchronized(this)
        {
            // Setting the queue to null ends the dispatch thread's loop. The notify below wakes it
            // if it is blocked in wait.
            if ( this.queuedEvents != null )
            {
                this.queuedEvents.clear();
                this.queuedEvents = null;
            }

            this.observerDef = null;
            this.eventHandler = null;
            this.eventConsumer = null;

            if ( dispatchThread != null )
            {
                synchronized(dispatchThread)
                {
                    dispatchThread.notify();
                }
            }

            this.dispatchThread = null;
        }

        trace.exit();
    }


    /** This method dispatches all of the events for this event observer.
     * @param pres the event to dispatch
     */
    public abstract void dispatchEvents(PBasedTable pres);


    /** Return true if this event obserer will process the events. */
    public abstract boolean willProcess(PBasedTable pres);


    /** 
     * This method returns the event handler currently associated with the
     * event observer.
     * @return the event handler
     */
    public EventHandler getEventHandler()
    {
        return eventHandler;
    }


    /** 
     * This method returns the observer's internal event event queue. Use
     * with care and synchronization.
     * @return the queued events
     */
    public Array getQueuedEvents()
    {
        return queuedEvents;
    }


    /** 
     * This method returns the configuration for the event observer.
     * @return the observer configuration
     */
    public PBased getObserverDef()
    {
        return observerDef;
    }


    /** 
     * This method is used to retrieve the instantaneous depth of the
     * internal dispatch queue.
     * @return the current dispatch queue depth
     */
    public int getQueueDepth()
    {
        return queueDepth;
    }


    /** 
     * Thread-safe mechanism to activate event accumulation.
     * @param batchSize if queueing, the batch size
     * @param milliseconds delay between dispatching event batches if queueing
     */
    protected void queueAndDispatch(int batchSize, int milliseconds)
    {

        Function trace = unit.entry(entryOf.Public,"queueAndDispatch(int,int)");

        synchronized(this)
        {

            if (trace.isTracing( classOf.Detail ) == true)
            {
                trace.print("Event accumulation enabled. Events will now be queued.");
                trace.print("Event dispatch batch size: " + (batchSize==0?"not specified":Integer.toString(batchSize)));
                trace.print("Event dispatch delay in milliseconds: " + (milliseconds==0?"not specified":Integer.toString(milliseconds)));
            }

            // Create the queued events collection. Without a batch size
            // the queue is always created anew; with a batch size an
            // existing queue is kept. If a batch size is specified, we'll
            // set up some background processing to pull from the queue in
            // batchSize and dispatch the events.
            //
            if ((batchSize == 0) || (queuedEvents == null))
            {
                // With a batch size of 0, any events already queued are discarded and the depth
                // restarts at 0.
                queuedEvents = new Array();
                queueDepth = 0;
            }

            // Set up the background event processing if necessary
            if ((batchSize > 0) && (dispatchThread == null))
            {

                // At most one dispatch thread exists per observer. A later call with a different
                // batch size or delay reuses the running thread and its original values.
                dispatchThread = new Thread()
                {
                    public void run() {

                        // Each pass dispatches up to batchSize tables while holding the observer
                        // lock. It then waits if the queue is empty, and sleeps for the given
                        // milliseconds before the next pass.
                        int remaining = batchSize;

                        while ( queuedEvents != null )
                        {

                            // Keep going
                            synchronized(EventObserver.this)
                            {

                                if (trace.isTracing( classOf.Detail ) == true)
                                    trace.print("Event queueing is active. Dispatchable events remaining in queue before dispatch: " + queuedEvents.size());

                                // loop through events
                                while ( ( queuedEvents.size() > 0 ) && ( remaining > 0 ) )
                                {
                                    // Get the next batch of events
                                    PBasedTable pres = (PBasedTable)queuedEvents.popFront();
                                    --queueDepth;

                                    // Craft the event for dispatch and dispatch it
                                    // immediately instead of queueing it again...
                                    dispatchEvents(pres);

                                    // Cleanup
                                    pres.clear();
                                    // Dispatched tables are emptied, so dispatchEvents must not
                                    // keep a reference to their rows.
                                    pres.setColumns(null);

                                    --remaining;

                                }

                                if (trace.isTracing( classOf.Detail ) == true)
                                    trace.print("Event queueing is active. Dispatchable events remaining in queue after dispatch: " + queuedEvents.size());

                            }

                            // Wait until we have something
                            if (queuedEvents.size() == 0)
                                synchronized(dispatchThread)
                                {
                                    if (queuedEvents.size() == 0)
                                        try { dispatchThread.wait(); } catch (Exception e) { }
                                }

                            // Sleep if necessary
                            try { Thread.currentThread().sleep(milliseconds); } catch (Exception e) { }

                            // Loop back
                            remaining = batchSize;
                        }
                    }
                };

                dispatchThread.start();
            }

        }

        trace.exit();
    }


    /** Thread-safe mechanism to deactivate event accumulation and drain the queue.
     * @param batchSize if queueing, the batch size
     * @param milliseconds delay between dispatching event batches if queueing
     */
    protected void drainAndDispatch(int batchSize, int milliseconds)
    {

        Function trace = unit.entry(entryOf.Public,"drainAndDispatch(int,int)");

        // Drain the queue if it exists...
        if ( queuedEvents != null )
        {

            synchronized(this)
            {

                if (trace.isTracing( classOf.Detail ) == true)
                {
                    trace.print("Event accumulation disabled. Accumulated events will now be dispatched: " + queuedEvents.size());
                    trace.print("Event dispatch batch size: " + (batchSize==0?"all accumulated events":Integer.toString(batchSize)));
                    trace.print("Event dispatch delay in milliseconds: " + (milliseconds==0?"no delay":Integer.toString(milliseconds)));
                }

                // Dispatch all batches of events per the requested batch size
                int remaining = batchSize;

                // Draining dispatches every queued table on the calling thread, pausing for the
                // given milliseconds after each batchSize tables. A batch size of 0 means no
                // pauses.
                while ( queuedEvents.size() > 0 )
                {

                    // don't wait to dispatch these evenets

                    // Get the next batch of events
                    PBasedTable pres = (PBasedTable)queuedEvents.popFront();
                    --queueDepth;

                    // Craft the event for dispatch and dispatch it
                    // immediately instead of queueing it again...
                    dispatchEvents(pres);

                    // Cleanup
                    pres.clear();
                    // As in the dispatch thread, tables are emptied after dispatch.
                    pres.setColumns(null);

                    // If we're supposed to pause between batches
                    if ( batchSize > 0 )
                    {
                        --remaining;

                        if ( remaining <= 0 )
                        {

                            // If we're supposed to pause for a specified time
                            if ( milliseconds > 0 )
                            {
                                try { Thread.currentThread().sleep(milliseconds); } catch (Exception e) { }
                            }

                            remaining = batchSize;

                        }
                    }
                }

                // Discard all accumulated events
                queuedEvents.clear();
                // A null queue switches operationCompleted to direct dispatch and ends the
                // dispatch thread's loop.
                queuedEvents = null;
            }

            // Notify the component that the event queue has been updated
            if ( eventHandler != null )
                eventHandler.eventQueueUpdated(0);

        }

        trace.exit();

    }


    /** The current event queue depth. */
    private int queueDepth = 0;

    /** The event dispatch thread. */
    private Thread dispatchThread = null;


}
