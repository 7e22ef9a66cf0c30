/*
 * Abstract bridge to a JavaScript object. getWindow hands creation to getWindowInternal of the
 * server applet JSObject class, and subclasses supply member, slot, call and eval access.
 */
package netscape.javascript;

import java.applet.Applet;

public abstract class JSObject
{

	/**
	 * Public, mutable and shared by all callers; starts at 0.
	 */
	public static int state = 0;


	protected JSObject()
	{
	}

	public static JSObject getWindow(Applet applet)
	{
		return com.melralix.server.applet.JSObject.getWindowInternal(applet);
	}

	public abstract Object getMember(String s);

	public abstract Object getSlot(int i);

	public abstract void setMember(String s, Object obj);

	public abstract void setSlot(int i, Object obj);

	public abstract void removeMember(String s);

	public abstract Object call(String s, Object aobj[]);

	public abstract Object eval(String s);

	public abstract String toString();

	protected abstract void finalize();

}
