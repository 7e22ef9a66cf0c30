/*
 * Wraps a browser-side range handle, an int, and forwards each operation to the browser as a
 * GetDomDoc command on the shared ControlQueue. Each command is tagged with its own numeric code.
 * Setter methods schedule the command and return without reading anything back. Getter methods
 * schedule the command, then read getResult() and cast it to the expected type. Element arguments
 * are sent as their own Pointer.
 */
package com.melralix.dom.server;

import com.melralix.server.ControlQueue;
import com.melralix.server.GetDomDoc;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IRange;

public class Range implements IRange 
{
protected ControlQueue controls;
protected MozillaBrowserCanvas browser;
/**
 * Handle that identifies this range on the browser side; every command this class builds carries
 * it.
 */
private int Pointer = 0;
public Range(int p, MozillaBrowserCanvas can, ControlQueue c)
{
   super();
   Pointer = p;
   controls = c;
   browser = can;
}
/**
 * When the object is garbage collected, schedules one more command for the same handle before the
 * superclass finalizer runs.
 */
protected void finalize() throws Throwable
{
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,415);
   controls.schedule(dodo);
   super.finalize();
}
public void setStart(IElement element, int offset)
{
   // The cast means only Element instances are accepted; any other IElement implementation throws
   // ClassCastException.
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,407,((Element) element).Pointer,offset);
   controls.schedule(dodo);
}
public void setStartBefore(IElement element)
{
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,409,((Element) element).Pointer);
   controls.schedule(dodo);
}
public void setStartAfter(IElement element)
{
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,410,((Element) element).Pointer);
   controls.schedule(dodo);
}
public void setEnd(IElement element, int offset)
{
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,411,((Element) element).Pointer,offset);
   controls.schedule(dodo);
}
public void setEndBefore(IElement element)
{
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,412,((Element) element).Pointer);
   controls.schedule(dodo);
}
public void setEndAfter(IElement element)
{
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,408,((Element) element).Pointer);
   controls.schedule(dodo);
}
public void collapse(boolean b)
{  
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,413,b);
   controls.schedule(dodo);
}
public void deleteContents()
{  
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,406);
   controls.schedule(dodo);
}
public void surroundContents(IElement newParent)
{
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,405,((Element) newParent).Pointer);
   controls.schedule(dodo);
}
public String toString()
{
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,400);
   controls.schedule(dodo);
   // The cast assumes the result for this code is a String; a null result is returned as null.
   return (String) dodo.getResult();
}
public IElement getStartContainer()
{ 
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,404);
   controls.schedule(dodo);
   return (IElement) dodo.getResult();
}
public IElement getEndContainer()
{
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,402);
   controls.schedule(dodo);
   return (IElement) dodo.getResult();
}
public int getStartOffset()
{
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,403);
   controls.schedule(dodo);
   // Unboxing assumes an Integer result; a null result throws NullPointerException.
   return ((Integer) dodo.getResult()).intValue();
}
public int getEndOffset()
{
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,401);
   controls.schedule(dodo);
   return ((Integer) dodo.getResult()).intValue();
}
public IElement getCommonAncestorContainer()
{
   GetDomDoc dodo=new GetDomDoc(browser,this.Pointer,414);
   controls.schedule(dodo);
   return (IElement) dodo.getResult();
}
}
