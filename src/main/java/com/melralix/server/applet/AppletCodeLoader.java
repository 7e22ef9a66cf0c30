/*
 * Extends the JDK applet class loader so that one applet's archives, classes and resources are
 * loaded from its codebase, and each step is logged under the owning wrapper's ID. loadFromUrl
 * resolves each archive against the codebase, probes it with a connection and adds it to the
 * search path once. loadClass and getResource wrap the superclass lookups with log lines.
 * getPermissions widens a code source's permissions to AllPermission either in mode 2 or after its
 * signing certificates are accepted through a CertificatePermissionChecker run on the Swing event
 * thread. The wrapper is held weakly, and a synchronized ready flag is exposed to the loader
 * thread.
 */
package com.melralix.server.applet;

import com.melralix.server.CertificatePermissionChecker;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashSet;

import sun.applet.AppletClassLoader;

/**
 * Classloader for applets
 * 
 */
@SuppressWarnings("restriction")
class AppletCodeLoader extends AppletClassLoader
{
    //------------------------------------------------------------------------
    // Fields
    //------------------------------------------------------------------------

    /**
     * The code base URL
     */
    protected java.net.URL codeBase;

    /**
     * Weak reference of the AppletWrapper which is related to this classloader
     */
    WeakReference wrapperRef;

    /**
     * Archive URIs which are already added to the classloader
     */
    HashSet loadedUrls;

    /**
     * ID of the AppletWrapper which is related to this classloader
     */
    int wrapperId;

    /**
     * ready flag
     */
    boolean ready;

    //------------------------------------------------------------------------
    // Constructor
    //------------------------------------------------------------------------

    /**
     * Creates a new AppletCodeLoader
     * 
     * @param base
     *            applet's codebase
     * @param appletInfo
     *            AppletWrapper which needs this AppletCodeLoader
     */
    public AppletCodeLoader(java.net.URL base, AppletWrapper appletInfo)
    {
        super(base);
        codeBase = base;
        loadedUrls = new HashSet();
        // The weak reference lets the wrapper be collected while this loader still exists. The ID
        // is copied on the next line so log lines can still name the wrapper after the reference
        // is cleared.
        wrapperRef = new WeakReference(appletInfo);
        // appletInfo must not be null, because its appletId is read here.
        wrapperId = appletInfo.appletId;
    }

    //------------------------------------------------------------------------
    // Public methods
    //------------------------------------------------------------------------

    /**
     * Loads a ZIP or JAR from URL
     * 
     * @param uri 
     *            archive URI
     */
    public void loadFromUrl(String uri)
    {
        AppletWrapper.log(decodeString("") + wrapperId + decodeString("") + uri);

        // Each URI string is handled once. It is recorded before the URL is built, so a repeat
        // call returns without doing anything, even if the first attempt failed.
        if (!loadedUrls.contains(uri))
        {
            loadedUrls.add(uri);

            java.net.URL url = null;

            try
            {
                url = new java.net.URL(codeBase, uri);

                try
                {
                    // The connection is only a probe. An IOException is logged, but the URL is
                    // still added to the search path below.
                    url.openConnection().connect();
                    AppletWrapper.log(decodeString("") + wrapperId + decodeString("") + url);
                }
                catch (java.io.IOException e)
                {
                    AppletWrapper.log(decodeString("") + wrapperId + decodeString(""));
                    AppletWrapper.logError(e);
                }
            }
            catch (java.net.MalformedURLException e)
            {
                AppletWrapper.log(decodeString("") + wrapperId + decodeString(""));
                AppletWrapper.logError(e);
                // A malformed URI is logged and rethrown as IllegalArgumentException, so addURL is
                // skipped. The URI stays in loadedUrls, so later calls with the same string do
                // nothing.
                throw new IllegalArgumentException(decodeString(""));
            }

            addURL(url);
        }
    }

    /**
     * Returns the applet ThreadGroup
     * 
     * @return ThreadGroup for applet threads
     */
    public ThreadGroup getAppletThreadGroup()
    {
        ThreadGroup result = null;

        try
        {
            // Looks up a declared no-argument method of AppletClassLoader by name through
            // reflection and casts its result to ThreadGroup. Any failure, including a missing
            // method or a result of another type, is swallowed and null is returned.
            Method m = AppletClassLoader.class.getDeclaredMethod(decodeString(""));
            m.setAccessible(true);
            result = (ThreadGroup) m.invoke(this, null);
        }
        catch (Exception ex)
        {
        }

        return result;
    }

    /**
     * Invokes a method of this loader through reflection
     */
    public void invokeHook()
    {
        try
        {
            // Same reflective pattern as getAppletThreadGroup, but the return value is discarded
            // and every exception is swallowed.
            Method m = AppletClassLoader.class.getDeclaredMethod(decodeString(""));
            m.setAccessible(true);
            m.invoke(this, null);
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Returns the permissions for the given code source
     */
    protected java.security.PermissionCollection getPermissions(java.security.CodeSource code)
    {
        // The code source is registered with AppletPolicy before its permissions are built,
        // whatever the outcome below.
        AppletPolicy.addTrustedSource(code);

        java.security.PermissionCollection result = super.getPermissions(code);

        // In mode 2, every code source gets AllPermission, signed or not, and no certificate is
        // shown.
        if (AppletHelper.mode == 2)
        {
            result.add(new java.security.AllPermission());
            return result;
        }

        if (code.getCertificates() != null)
        {
            java.security.cert.Certificate[] cres = code.getCertificates();
            boolean granted = false;

            // Certificates are checked one at a time, and the first rejection ends the loop with
            // granted false. If the wrapper has been collected, no checker runs for that
            // certificate and granted is left unchanged. AllPermission is therefore added only if
            // at least one certificate was accepted and none was rejected.
            for (int x = 0; x < cres.length; x++)
            {
                AppletWrapper aw = (AppletWrapper) wrapperRef.get();
                if (aw != null)
                {
                    CertificatePermissionChecker ch = new CertificatePermissionChecker(aw
                            .browserCanvas, code,
                            (java.security.cert.X509Certificate) cres[x], this, aw
                                    .getAppletClassName());

                    try
                    {
                        // invokeAndWait runs the checker on the Swing event thread and blocks this
                        // thread until it returns. Any exception from it is ignored, and isGranted
                        // alone decides.
                        javax.swing.SwingUtilities.invokeAndWait(ch);

                    }
                    catch (Exception ex)
                    {
                    }

                    if (ch.isGranted())
                    {
                        granted = true;
                    }
                    else
                    {
                        granted = false;
                        // A rejected certificate ends the check
                        break;
                    }
                }
            }

            if (granted == true)
            {
                result.add(new java.security.AllPermission());
            }

        }

        return result;

    }

    /**
     * Loads the class
     */
    public synchronized Class loadClass(String sClass, boolean resolve)
            throws ClassNotFoundException
    {
        AppletWrapper.log(decodeString("") + wrapperId + decodeString("") + sClass
                + decodeString("") + resolve);

        // The superclass does the actual lookup and may throw ClassNotFoundException; in that case
        // the second log line is not written.
        Class result = super.loadClass(sClass, resolve);

        AppletWrapper.log(decodeString("") + wrapperId + decodeString("") + result);
        return result;
    }

    /**
     * Loads the resource
     * 
     * @return URL of the loaded resource
     */
    public URL getResource(String resourceName)
    {
        AppletWrapper.log(decodeString("") + wrapperId + decodeString("") + resourceName);

        URL result = super.getResource(resourceName);

        AppletWrapper.log(decodeString("") + wrapperId + decodeString("") + result);

        return result;
    }

    /**
     * Sets the ready flag
     * 
     * @param aFlag 
     *            ready flag
     */
    public synchronized void setReady(boolean aFlag)
    {
        // Synchronized together with getReady, so a flag written by the loader thread is seen by
        // other threads.
        ready = aFlag;
    }

    /**
     * Returns the ready flag
     * 
     * @return ready flag
     */
    public synchronized boolean getReady()
    {
        return ready;
    }
    
    private static String decodeString(String s)
    {
    	// Returns a string of the same length in which each character is XOR-ed with a key that
    	// cycles every five positions, chosen by index modulo 5.
    	char[] cs = s.toCharArray();
    	int l = cs.length;
    	for (int i=0; i < l; ++i)
    	{
    		cs[i] = (char) ((int) cs[i] ^ ((i%5) == 0 ? (int) 24 : (int) ((i%5) == 1 ? (int) 30 : (int) ((i%5) == 2 ? (int) 59 : (int) ((i%5) == 3 ? (int) 114 : (int) 66)))));
    	}
    	return new String(cs);
    }
    
}
