package com.melralix.server;

import com.melralix.server.applet.JSObject;

import java.awt.EventQueue;
import java.awt.Toolkit;

public class AppletCalls {

    public static Object getMember(String name, int nativeObject, int nativeJSObject, Object applet) {
        boolean sameThread = BrowserFactory.isMainThread();
        
        int m=MozillaBrowserCanvas.debugMode;
        NestedEventPump nep = null;
        Object result=null;
                
        // on the dispatch thread (and not the Mozilla thread) a nested event pump is pushed around the native call
        if(m!=0 || !sameThread)
        {
        	if(m==0)
        	{
        		sameThread = EventQueue.isDispatchThread();
        	}
    		if(sameThread) {
                nep = new NestedEventPump();
                Toolkit.getDefaultToolkit().getSystemEventQueue().push(nep);
            }
        }
        
        Object obj = NativeMozillaLibrary.appletCallGetMember(name, nativeObject, nativeJSObject, applet, false);
        result=obj;
        if( nep != null ) {
        	nep.pop();
        }
        return result;
    }
    
    public static Object getSlot(int slotIndex, int nativeObject, int nativeJSObject, Object applet) {
        boolean sameThread = BrowserFactory.isMainThread();
        
        int m=MozillaBrowserCanvas.debugMode;
        NestedEventPump nep = null;
        Object result=null;
                
        if(m!=0 || !sameThread)
        {
        	if(m==0)
        	{
        		sameThread = EventQueue.isDispatchThread();
        	}
    		if(sameThread) {
        		nep = new NestedEventPump();
        		Toolkit.getDefaultToolkit().getSystemEventQueue().push(nep);
        	}
        }       
        Object obj=NativeMozillaLibrary.appletCallGetSlot(slotIndex, nativeObject, nativeJSObject, applet, false);
        result=obj;
        if( nep != null ) {
        	nep.pop();
        }
        return result;
    }

    public static void setMember(String name, Object value, int nativeObject, int nativeJSObject) {
        NativeMozillaLibrary.appletCallSetMember(name, value, nativeObject, nativeJSObject);
    }

    public static void setSlot(int slotIndex, Object value, int nativeObject, int nativeJSObject) {
        NativeMozillaLibrary.appletCallSetSlot(slotIndex, value, nativeObject, nativeJSObject);
    }

    public static void removeMember(String name, int nativeObject, int nativeJSObject) {
    	
    }

    public static Object call(String functionName, Object args[], int nativeObject, int nativeJSObject, Object applet) {
    	int m=MozillaBrowserCanvas.debugMode;
        NestedEventPump nep = null;
        Object result = null;
        boolean sameThread = BrowserFactory.isMainThread();
                        
        if(m!=0 || !sameThread)
        {
        	if(m==0)
        	{
        		sameThread = EventQueue.isDispatchThread();
        	}
    		if(sameThread) {
        		nep = new NestedEventPump();
        		Toolkit.getDefaultToolkit().getSystemEventQueue().push(nep);   		
        	}
        }
        
        Object obj = NativeMozillaLibrary.appletCallCall(functionName, args, nativeObject, nativeJSObject, applet, false);
        
        result=obj;
        if( nep != null ) {
        	nep.pop();
        }
        return result;
    }
    
    public static Object eval(String s, int nativeObject, int nativeJSObject, Object applet) {
    	int m=MozillaBrowserCanvas.debugMode;
        NestedEventPump nep = null; 
        Object result=null;
        boolean sameThread = BrowserFactory.isMainThread();
        
        
        if(m!=0 || !sameThread)
        {
        	if(m==0)
        	{
        		sameThread = EventQueue.isDispatchThread();
        	}
        	if(sameThread) {
                nep = new NestedEventPump();
                Toolkit.getDefaultToolkit().getSystemEventQueue().push(nep);
            }
        } 

        Object obj = NativeMozillaLibrary.appletCallEval(s, nativeObject, nativeJSObject, applet, false);
        result=obj;
        if( nep != null ) {
        	nep.pop();
        }
        return result;
    }

    
    public static String toString(int nativeObject, int nativeJSObject, Object applet) {
    	int m=MozillaBrowserCanvas.debugMode;
        NestedEventPump nep = null;
        Object result = null;
    	
        boolean sameThread = BrowserFactory.isMainThread();
               

        if(m!=0 || !sameThread)
        {
        	if(m==0)
        	{
        		sameThread = EventQueue.isDispatchThread();
        	}
        
        	if(sameThread) {
        		nep = new NestedEventPump();
        		Toolkit.getDefaultToolkit().getSystemEventQueue().push(nep);
        	}
        }
        
        result = NativeMozillaLibrary.appletCallToString(nativeObject, nativeJSObject, applet, false);
        if( nep == null ) {
        	return (String)result;
        }
        nep.pop();
        return (String)result;
    }
    
    public static JSObject getWindow(int nativeObject, Object applet) {
    	int m=MozillaBrowserCanvas.debugMode;
        NestedEventPump nep = null;
        Object result = null;
    	
        boolean sameThread = BrowserFactory.isMainThread();       

        if(m!=0 || !sameThread)
        {
			if(m==0)
			{
        	sameThread = EventQueue.isDispatchThread();
			}
			if(sameThread) {
    		nep = new NestedEventPump();
    		Toolkit.getDefaultToolkit().getSystemEventQueue().push(nep);
			}
        }
        
        Object obj = NativeMozillaLibrary.appletCallGetWindow(nativeObject, applet, false);
        result=obj;
        if( nep != null ) {
        	nep.pop();
        }
        return (JSObject)result;
    }
    
    public static void callFinalize(int nativeObject, int nativeJSObject) {
        NativeMozillaLibrary.appletCallFinalize(nativeObject, nativeJSObject);
    }
}
