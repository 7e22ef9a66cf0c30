// Stand-in for the JDK's former sun.applet.AppletSecurity (gone since Java 11): the security
// manager installed while applets run.
package sun.applet;

/**
 * Overrides no checks, so it permits what SecurityManager permits, unlike the JDK class, which
 * restricted applets' thread and package access.
 */
public class AppletSecurity extends SecurityManager {
}
