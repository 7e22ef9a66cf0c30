/*
 * Applet class loader that adds JAR files resolved against a base URL and reaches two non-public
 * AppletClassLoader methods by reflection. For each code source it decides whether to grant
 * AllPermission, either because NativeAppletLibrary.securityMode is 2 or because a
 * SignedAppletChecker, run on the Swing event thread, accepts every signing certificate.
 */
package com.melralix.server.applet;

import com.melralix.server.SignedAppletChecker;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.HashSet;

import javax.swing.SwingUtilities;

import sun.applet.AppletClassLoader;

class PluginClassLoader extends AppletClassLoader {
	protected URL wrBase;
    /**
     * Held weakly so the loader does not keep its AppletWrapper alive; once it is collected, no
     * checker runs and signed code gets no AllPermission from the loop.
     */
    WeakReference wrapperRef;
    HashSet jarFiles;
    boolean addingJars;
	
    public PluginClassLoader(URL url, AppletWrapper wrapper) {
    	super(url);
    	wrBase = url;
        jarFiles = new HashSet();
        wrapperRef = new WeakReference(wrapper);
    }
	
	public void addJarFile(String name) {
		// Each name is handled once; a repeated name returns before any URL work.
		boolean skip = jarFiles.contains(name);
        if (skip) {
            return;
        }
        jarFiles.add(name);
        URL jarUrl;
        try {
            jarUrl = new URL(wrBase, name);
            try {
				// This connection only probes the URL: its result is not used, and an IOException
				// does not stop the JAR from being added.
				jarUrl.openConnection().connect();
			} catch (IOException e2) {
				// connection failures are ignored here
			}
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(xorDecode(""));
        }
        addURL(jarUrl);
    }
    
    public ThreadGroup getAppletThreadGroup() {
        ThreadGroup tg = null;
        try {
            // Looks up a declared no-argument AppletClassLoader method by its decoded name and
            // invokes it on this loader; any failure yields null.
            Method m = AppletClassLoader.class.getDeclaredMethod(xorDecode(""));
            m.setAccessible(true);
            tg = (ThreadGroup) m.invoke(this, null);
        } catch (Exception e) {
        }
        return tg;
    }
	
	public void appletGrab() {
		try {
            Method m = AppletClassLoader.class.getDeclaredMethod(xorDecode(""));
            m.setAccessible(true);
            m.invoke(this, null);
        } catch (Exception i) {
        }
	}
	
	protected PermissionCollection getPermissions(CodeSource codesource){
		// PluginPolicy is given the code source before permissions are computed, whatever the
		// outcome below.
		PluginPolicy.trust (codesource) ;
		
		PermissionCollection perms = super.getPermissions(codesource);
		if (NativeAppletLibrary.securityMode == 2) {
			perms.add(new AllPermission());
			return perms ;
		}
		
		Certificate certs[] = codesource.getCertificates() ;
		if (certs == null) {
			return perms;
		}
		certs = codesource.getCertificates() ;
		// every certificate must be accepted; the first rejection stops the check
		boolean trusted = false ;
		for (int i = 0; i < certs.length; i++) {
			AppletWrapper apple = (AppletWrapper) wrapperRef.get();
            if (apple != null) {
                SignedAppletChecker sac = new SignedAppletChecker(apple.applicationContext, codesource, (X509Certificate) certs[i], this, apple.getCheckerInfo());
                try {
                    // invokeAndWait blocks until the checker has run on the event thread; if that
                    // call throws, getResult is still read.
                    SwingUtilities.invokeAndWait(sac);
                } catch (Exception ex) {
                }
                if (sac.getResult()) {
                    trusted = true;
                } else {
                    trusted = false;
                    break;
                }
            }
        }
		
		if (trusted) {
			perms.add(new AllPermission());
		}
		return perms;	
	}
	
	public synchronized void setAddingJars(boolean status) {
		addingJars = status;
	}
	
	public synchronized boolean isAddingJars() {
		return addingJars;
	}
	/**
	 * Each character is XORed with one of five keys chosen by its index mod 5, so the output has
	 * the input's length and applying it twice restores the input.
	 */
	private static String xorDecode(String ssss) {
		char[] cs = ssss.toCharArray();
		for (int i = 0, m=cs.length; i < m; i++) {
			cs[i] = (char) (cs[i] ^ (i % 5 == 0 ? '\031' : (i % 5 == 1 ? '(' : (i % 5 == 2 ? '\030' : (i % 5 == 3 ? '^' : '@')))));
		}
        return new String(cs);
	}
}
