// Stand-in for the Java plug-in's sun.plugin.javascript.JSContext, which no JDK or repository
// serves: an applet context that gives the applet the page's script window.
package sun.plugin.javascript;

import netscape.javascript.JSObject;

public interface JSContext {

    JSObject getJSObject();
}
