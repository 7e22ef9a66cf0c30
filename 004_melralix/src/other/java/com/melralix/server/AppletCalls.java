/*
 * Forwards applet scripting requests to static methods of NativeMozillaLibrary: member and slot
 * reads and writes, function calls, eval, toString, window lookup and finalize. Each method that
 * returns a value follows one pattern. When the program is not headless and the caller is on the
 * AWT event dispatch thread, it pushes a new NestedEventQueue onto the system event queue, makes
 * the native call, then pops that queue before returning. The setters, finalize and the no-op skip
 * the queue and call straight through.
 */
package com.melralix.server;

import com.melralix.server.applet.JSObject;

import java.awt.EventQueue;
import java.awt.Toolkit;

public class AppletCalls
{

    public AppletCalls()
    {
    }

    /**
     * queue stays null unless both conditions hold, so the later pop only runs for a queue this
     * call pushed itself; all arguments go to the native call unchanged with a trailing false.
     */
    public static Object callGetMember(String s, int i, int j, Object obj)
    {
        NestedEventQueue queue = null;
        if(!BrowserFactory.isHeadless() && EventQueue.isDispatchThread())
        {
            queue = new NestedEventQueue();
            Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);
        }
        Object result = NativeMozillaLibrary.appletCallGetMember(s, i, j, obj, false);
        if(queue != null)
            queue.pop();
        return result;
    }

    public static Object callGetSlot(int i, int j, int k, Object obj)
    {
        NestedEventQueue queue = null;
        if(!BrowserFactory.isHeadless() && EventQueue.isDispatchThread())
        {
            queue = new NestedEventQueue();
            Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);
        }
        Object result = NativeMozillaLibrary.appletCallGetSlot(i, j, k, obj, false);
        if(queue != null)
            queue.pop();
        return result;
    }

    /**
     * Unlike the reads, setters make no queue push even on the dispatch thread; they return
     * nothing, so there is nothing to wait on here.
     */
    public static void callSetMember(String s, Object obj, int i, int j)
    {
        NativeMozillaLibrary.appletCallSetMember(s, obj, i, j);
    }

    public static void callSetSlot(int i, Object obj, int j, int k)
    {
        NativeMozillaLibrary.appletCallSetSlot(i, obj, j, k);
    }

    /**
     * The body is empty, so all three arguments are ignored and the call has no effect.
     */
    public static void callNoOp(String s, int i, int j)
    {
    }

    /**
     * The args array is handed to the native call as is, together with the function name and the
     * same two ints and object the other calls take.
     */
    public static Object callFunction(String s, Object args[], int i, int j, Object obj)
    {
        NestedEventQueue queue = null;
        if(!BrowserFactory.isHeadless() && EventQueue.isDispatchThread())
        {
            queue = new NestedEventQueue();
            Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);
        }
        Object result = NativeMozillaLibrary.appletCallCall(s, args, i, j, obj, false);
        if(queue != null)
            queue.pop();
        return result;
    }

    public static Object callEval(String s, int i, int j, Object obj)
    {
        NestedEventQueue queue = null;
        if(!BrowserFactory.isHeadless() && EventQueue.isDispatchThread())
        {
            queue = new NestedEventQueue();
            Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);
        }
        Object result = NativeMozillaLibrary.appletCallEval(s, i, j, obj, false);
        if(queue != null)
            queue.pop();
        return result;
    }

    public static String callToString(int i, int j, Object obj)
    {
        NestedEventQueue queue = null;
        if(!BrowserFactory.isHeadless() && EventQueue.isDispatchThread())
        {
            queue = new NestedEventQueue();
            Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);
        }
        String s = NativeMozillaLibrary.appletCallToString(i, j, obj, false);
        if(queue != null)
            queue.pop();
        return s;
    }

    /**
     * The native result is cast to JSObject on return, so null comes back as null and any other
     * non-JSObject value throws ClassCastException.
     */
    public static JSObject callGetWindow(int i, Object obj)
    {
        NestedEventQueue queue = null;
        if(!BrowserFactory.isHeadless() && EventQueue.isDispatchThread())
        {
            queue = new NestedEventQueue();
            Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);
        }
        Object result = NativeMozillaLibrary.appletCallGetWindow(i, obj, false);
        if(queue != null)
            queue.pop();
        return (JSObject)result;
    }

    /**
     * Like the setters, finalize goes straight to the native library without pushing a nested
     * queue.
     */
    public static void callFinalize(int i, int j)
    {
        NativeMozillaLibrary.appletCallFinalize(i, j);
    }
}
