/*
 * Loads classes and resources for one AppletWrapper on top of AppletClassLoader, logging each
 * request and its result with the wrapper's id. The wrapper is held through a WeakReference so the
 * loader does not keep it reachable, while its id is copied for the log lines. loadResource adds
 * extra URLs resolved against the base URL once per name, two reflective helpers call non-public
 * AppletClassLoader methods, and getPermissions widens the default permissions to AllPermission
 * either under AppletHelper.mode 2 or after certificate checks grant it.
 */
package com.melralix.server.applet;

import com.melralix.server.util.Preconditions;
import com.melralix.server.CertificatePermissionChecker;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.HashSet;

import javax.swing.SwingUtilities;

import sun.applet.AppletClassLoader;

class WrapperClassLoader extends AppletClassLoader {

    protected URL baseUrl;
    WeakReference wrapperRef;
    HashSet loadedUrls;
    int wrapperId;
    boolean initialized;

    public WrapperClassLoader(URL urlbase, AppletWrapper wrapper) {
        super(urlbase);

        baseUrl = urlbase;
        loadedUrls = new HashSet();
        wrapperRef = new WeakReference(wrapper);
        wrapperId = wrapper.appletId;
    }

    /**
     * The name is recorded before the URL is built, so a name that fails, even with an exception,
     * returns immediately on any later call.
     */
    public void loadResource(String resourceName) {
        AppletWrapper.log((new StringBuffer()).append(decode("") ).append(wrapperId).append(decode("")).append(resourceName).toString());
        if (loadedUrls.contains(resourceName)) return;

        loadedUrls.add(resourceName);
        URL url = null;
        try {
            url = new URL(baseUrl, resourceName);
            // Opening a connection only tests reachability for the log; an IOException is logged
            // and the URL is still added to the search path.
            try {
                URLConnection connection = url.openConnection();
                connection.connect();
                AppletWrapper.log((new StringBuffer()).append(decode("") ).append(wrapperId).append(decode("")).append(url).toString());
            } catch (IOException e) {
                AppletWrapper.log((new StringBuffer()).append(decode("") ).append(wrapperId).append(decode("")).toString());
                AppletWrapper.logError(e);
            }
        } catch (MalformedURLException e) {
            AppletWrapper.log((new StringBuffer()).append(decode("") ).append(wrapperId).append(decode("")).toString());
            AppletWrapper.logError(e);
            throw new IllegalArgumentException(decode(""));
        }
        addURL(url);
    }
    
    /**
     * Calls a declared no-arg AppletClassLoader method by reflection; setAccessible allows a
     * non-public method, and any failure yields null.
     */
    public ThreadGroup lookupThreadGroup() {
		ThreadGroup tg = null;
		try {
			Class c = AppletClassLoader.class;
			Method tgMethod = c.getDeclaredMethod(decode(""));
			tgMethod.setAccessible(true);
			tg = (ThreadGroup)tgMethod.invoke(this, null);
		} catch (Exception e) {
			// ignore
		}
		return tg;
	}
    
    /**
     * Invokes another non-public AppletClassLoader method the same way; every exception is
     * ignored, so a failed call has no visible effect.
     */
    public void stopThreads() {
		try {
			Class c = AppletClassLoader.class;
			Method tgMethod = c.getDeclaredMethod(decode(""));
			tgMethod.setAccessible(true);
			tgMethod.invoke(this, null);
		} catch (Exception e) {
			// ignore
		}		
	}

    /**
     * The code source is registered with PermissivePolicy before the default permissions are taken
     * from the parent loader.
     */
    protected PermissionCollection getPermissions(CodeSource codesource) {
        boolean flag = Preconditions.flag != 0;
        PermissivePolicy.addTrustedSource(codesource);
        PermissionCollection permissionCollection = super.getPermissions(codesource);
        if (AppletHelper.mode == 2) {
            permissionCollection.add(new AllPermission());
            if (!flag) {
                return permissionCollection;
            }
        }
        if (codesource.getCertificates() != null) {
            CertificatePermissionChecker verifier = null;
            Certificate cert[] = codesource.getCertificates();
            int allow = 0;
            // When Preconditions.flag is 0, a granted certificate continues the loop and a refused
            // one clears the grant and stops, so certificates [granted, refused, granted] end with
            // allow 0 and no AllPermission; certificates met after the wrapper has been collected
            // are skipped.
            for (int i = 0; i < cert.length; i++) {
                AppletWrapper wrapper = (AppletWrapper)wrapperRef.get();
                if (wrapper != null) {
                    verifier = new CertificatePermissionChecker(wrapper.browserCanvas, codesource, (X509Certificate) cert[i], this, wrapper.getAppletClassName());
                    try {
                        // invokeAndWait runs the checker on the Swing event thread and blocks
                        // class loading until it finishes; a failure there is ignored and
                        // isGranted is read anyway.
                        SwingUtilities.invokeAndWait(verifier);
                    } catch (Exception e) { }
                    if (verifier.isGranted()) {
                        allow = 1;
                        if (!flag) continue;
                    }
                    // a refused certificate withdraws the grant and ends the check
                    allow = 0;
                    if (!flag) break;
                }
                if (flag) break;
            }
            if (allow == 1) {
                permissionCollection.add(new AllPermission());
            }
        }
        return permissionCollection;
    }

    /**
     * Synchronized, and only logs the name and resolve flag before and the loaded class after
     * delegating to the parent loader.
     */
    public synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
        AppletWrapper.log((new StringBuffer()).append(decode("")).append(wrapperId).append(decode("")).append(name).append(decode("")).append(resolve).toString());
        Class classFind = super.loadClass(name, resolve);
        AppletWrapper.log((new StringBuffer()).append(decode("")).append(wrapperId).append(decode("")).append(classFind).toString());
        return classFind;
    }

    /**
     * Logs the requested name and the URL found, which may be null when the parent loader finds
     * nothing.
     */
    public URL getResource(String name) {
        AppletWrapper.log((new StringBuffer()).append(decode("")).append(wrapperId).append(decode("")).append(name).toString());
        URL resource = super.getResource(name);
        AppletWrapper.log((new StringBuffer()).append(decode("")).append(wrapperId).append(decode("")).append(resource).toString());
        return resource;
    }

    /**
     * Both accessors synchronize on the loader, so a flag set in one thread is seen by a reader in
     * another.
     */
    public synchronized void setInitialized(boolean i) {
        this.initialized = i;
    }

    public synchronized boolean isInitialized(){
        return this.initialized;        
    }

    /**
     * Five-key XOR chosen by index modulo 5, with keys separate from those of the other files.
     */
    private static String decode(String s)
    {
        char chars[] = s.toCharArray();
        int i = chars.length;
        for(int j = 0; j < i; j++)
        {
            switch(j % 5)
            {
                case 0: // '\0'
                    chars[j] ^= 0x13;
                    break;

                case 1: // '\001'
                    chars[j] ^= 0x61;
                    break;

                case 2: // '\002'
                    chars[j] ^= 0xc;
                    break;

                case 3: // '\003'
                    chars[j] ^= 0x77;
                    break;

                case 4: // '\004'
                    chars[j] ^= 0x13;
                    break;
            }
        }

        return new String(chars);
    }

}
