package com.melralix.server;

import com.melralix.server.applet.JSObject;

import java.awt.EventQueue;
import java.awt.Toolkit;

public class AppletCalls {
	

	public static Object getMember(String name, int uuid, int slot, Object value) { 

	      boolean serial=MozillaBrowserCanvas.forceSerialDispatch;
	      NestedEventPump np=null; 
	      // on the dispatch thread a nested queue is pushed for the duration of the native call
	      boolean pump=BrowserFactory.isOnMozillaThread();
	      if (!serial) pump=!pump && EventQueue.isDispatchThread();
	      if (pump) { 
	         np=new NestedEventPump(); 
	         Toolkit.getDefaultToolkit().getSystemEventQueue().push(np); 
	      } 
	      Object res=NativeMozillaLibrary.appletCallGetMember(name,uuid,slot,value,false);   
	      if (np!=null) np.pop();
	      return res;

	}
	
	public static Object getSlot(int uuid, int index, int slot, Object value) {
	      boolean serial=MozillaBrowserCanvas.forceSerialDispatch;
	      NestedEventPump np=null; 
	      boolean pump=BrowserFactory.isOnMozillaThread();
	      if (!serial) pump=!pump && EventQueue.isDispatchThread();
	      if (pump) { 
	         np=new NestedEventPump(); 
	         Toolkit.getDefaultToolkit().getSystemEventQueue().push(np); 
	      } 
	      Object res=NativeMozillaLibrary.appletCallGetSlot(uuid,index,slot,value,false); 

	      if (np!=null) np.pop();
	      return res;
	}
	
	public static void setMember(String name, Object newValue, int uuid, int slot) {
		
		NativeMozillaLibrary.appletCallSetMember(name, newValue, uuid, slot);
		
	}
	public static void setSlot(int uuid, Object newValue, int index, int slot) {
		
		NativeMozillaLibrary.appletCallSetSlot(uuid, newValue, index, slot);
		
	}
	public static void removeMember(String name, int uuid, int slot) {
	}
		
	public static Object call(String methodname, Object args[], int uuid, int size, Object value) {

		  boolean serial=MozillaBrowserCanvas.forceSerialDispatch;
		  NestedEventPump np=null; 
	      boolean pump=BrowserFactory.isOnMozillaThread();
	      if (!serial) pump=!pump && EventQueue.isDispatchThread();
	      if (pump) { 
	         np=new NestedEventPump(); 
	         Toolkit.getDefaultToolkit().getSystemEventQueue().push(np); 
	      }
	      
	      Object res=NativeMozillaLibrary.appletCallCall(methodname, args, uuid, size, value,false);   
	      
	      if (np!=null) np.pop();
	      return res;

	}	
	
	public static Object eval(String s, int uuid, int size, Object value) {
	      boolean serial=MozillaBrowserCanvas.forceSerialDispatch;
	      NestedEventPump np=null; 
	      boolean pump=BrowserFactory.isOnMozillaThread();
	      if (!serial) pump=!pump && EventQueue.isDispatchThread();
	      if (pump) { 
	         np=new NestedEventPump(); 
	         Toolkit.getDefaultToolkit().getSystemEventQueue().push(np); 
	      } 
	      Object res=NativeMozillaLibrary.appletCallEval(s, uuid, size, value,false);
	      if (np!=null) np.pop();
	      return res;
	

	}
	
	public static String toString(int uuid, int size, Object value) {
		  boolean serial=MozillaBrowserCanvas.forceSerialDispatch;
		  NestedEventPump np=null; 
	      boolean pump=BrowserFactory.isOnMozillaThread();
	      if (!serial) pump=!pump && EventQueue.isDispatchThread();
	      if (pump) { 
	         np=new NestedEventPump(); 
	         Toolkit.getDefaultToolkit().getSystemEventQueue().push(np); 
	      } 
	      String   res=NativeMozillaLibrary.appletCallToString(uuid, size, value, false);
	      if (!serial) { 
	  
	         if (np!=null) np.pop();     
	
	         return res;    
	      } 
	      if (np!=null) np.pop();
	      return res; 
	
	}
	
	public static JSObject getWindow(int uuid, Object v){
			
		  boolean serial=MozillaBrowserCanvas.forceSerialDispatch;
		  NestedEventPump np=null; 
	      boolean pump=BrowserFactory.isOnMozillaThread();
	      if (!serial) pump=!pump && EventQueue.isDispatchThread();
	      if (pump) { 
	         np=new NestedEventPump(); 
	         Toolkit.getDefaultToolkit().getSystemEventQueue().push(np); 
	      } 
	      
	      Object res=NativeMozillaLibrary.appletCallGetWindow(uuid, v, false);
	      
	      if (np!=null) np.pop();
	      return (JSObject)res;
	}
	
	public static void callFinalize(int uuid, int arg){
		NativeMozillaLibrary.appletCallFinalize(uuid, arg);
	}
	
}
