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

/**
 * Applet class loader like PluginClassLoader that also logs JAR additions, class loads and
 * resource lookups through AppletWrapper.log, tagged with the wrapper's id.
 * AppletWrapper.controlFlag changes several paths. When it is set, repeated JARs are added again,
 * securityMode 2 grants nothing on its own, and the certificate loop exits at once, so it adds no
 * AllPermission.
 */
class WrappedAppletClassLoader extends AppletClassLoader {

    protected URL wrBase;
    WeakReference wrapperRef;
    /**
     * The id is copied at construction so log lines keep it after the weakly held wrapper is
     * collected.
     */
    int wrapperId;
    HashSet loadedJars;
    boolean addingJars;

    public WrappedAppletClassLoader(URL base, AppletWrapper pwr)
    {
        super(base);
        wrBase = base;
        loadedJars = new HashSet();
        wrapperRef = new WeakReference(pwr);
        wrapperId = pwr.id;
    }

    public void addJarFile(String jar)
    {
        AppletWrapper.log((new StringBuffer()).append(xorDecode("")).append(wrapperId).append(xorDecode("")).append(jar).toString());
        // With controlFlag set, the set is neither consulted nor updated, so a repeated JAR is
        // added again.
        boolean alreadyLoaded = loadedJars.contains(jar);
        if(!AppletWrapper.controlFlag)
        {
            if(alreadyLoaded)
                return;
            loadedJars.add(jar);
        }
    
	URL jarUrl;
	try {
		jarUrl = new URL(wrBase, jar);
		
		try {
			// The connection attempt only decides which message is logged; on IOException the
			// exception is logged and the JAR is still added.
			jarUrl.openConnection().connect();
			AppletWrapper.log((new StringBuffer())
									.append(xorDecode(""))
									.append(wrapperId)
									.append(xorDecode(""))
									.append(jarUrl)
									.toString());
		} catch (IOException e) {
			AppletWrapper.log((new StringBuffer())
									.append(xorDecode(""))
									.append(wrapperId)
									.append(xorDecode(""))
									.toString());
		
			AppletWrapper.log(e);
		}
	} catch (MalformedURLException murle) {
		AppletWrapper.
				log((new StringBuffer())
						.append(xorDecode(""))
						.append(wrapperId)
						.append(xorDecode(""))
						.toString());
		AppletWrapper.log(murle);
		// A malformed URL is logged twice, as a message and as the exception, then rejected before
		// addURL is reached.
		throw new IllegalArgumentException(xorDecode(""));
	}
		addURL(jarUrl);
	}

    public ThreadGroup getAppletThreadGroup()
    {
        Method method = null;
        ThreadGroup threadgroup = null;
        try
        {
            // Looks up a declared no-argument AppletClassLoader method by its decoded name and
            // invokes it on this loader; any failure leaves threadgroup null.
            method = AppletClassLoader.class.getDeclaredMethod(xorDecode(""), new Class[0]);
            method.setAccessible(true);
            threadgroup = (ThreadGroup)method.invoke(this, new Object[0]);
        }
        catch(Exception e){}
        return threadgroup;
    }

    public void appletGrab()
    {
        Method method = null;
        try
        {
            method = AppletClassLoader.class.getDeclaredMethod(xorDecode(""), new Class[0]);
            method.setAccessible(true);
            method.invoke(this, new Object[0]);
        }
        catch(Exception exception) { }
    }

    protected PermissionCollection getPermissions(CodeSource codeSource)
    {
        // The static flag is read once into a local, so the whole method acts on one value even if
        // the flag changes meanwhile.
        boolean controlFlag = AppletWrapper.controlFlag;
        // PluginPolicy is given the code source before any decision below.
        PluginPolicy.addTrustedSource(codeSource);
        PermissionCollection permissions = super.getPermissions(codeSource);
        if(!controlFlag && NativeAppletLibrary.securityMode == 2)
        {
            permissions.add(new AllPermission());
            return permissions;
        }
        Certificate certificates[] = codeSource.getCertificates();
        if(!controlFlag)
        {
            if(certificates == null)
                return permissions;
            certificates = codeSource.getCertificates();
        }
        boolean granted = false;
        for(int i = 0; i < certificates.length; i++)
        {
            AppletWrapper wrapper = (AppletWrapper)wrapperRef.get();
            // With controlFlag set, the loop ends on its first pass and granted stays false.
            if(controlFlag)
                break;
            if(wrapper != null)
            {
                SignedAppletChecker checker = new SignedAppletChecker(wrapper.dialogParent, codeSource, (X509Certificate)certificates[i], this, wrapper.getCheckerContext());
                try
                {
                    // Blocks until the checker has run on the event thread; if that call throws,
                    // its result is still read.
                    SwingUtilities.invokeAndWait(checker);
                }
                catch(Exception exception) { }
                // Every certificate must be accepted; the first refusal ends the check
                if(checker.getResult())
                {
                    granted = true;
                } else
                {
                    granted = false;
                    break;
                }
            }
        }

        // Every certificate must be accepted. Example: with two certificates where the first is
        // accepted and the second refused, granted ends false. An empty array also leaves it
        // false.
        if(granted)
            permissions.add(new AllPermission());
        return permissions;
    }

    /**
     * Logs the request and the loaded class around super.loadClass; a ClassNotFoundException
     * propagates after only the first log line.
     */
    public synchronized Class loadClass(String name, boolean resolve)
        throws ClassNotFoundException
    {
        AppletWrapper.log((new StringBuffer()).append(xorDecode("")).append(wrapperId).append(xorDecode("")).append(name).append(xorDecode("")).append(resolve).toString());
        Class loadedClass = super.loadClass(name, resolve);
        AppletWrapper.log((new StringBuffer()).append(xorDecode("")).append(wrapperId).append(xorDecode("")).append(loadedClass).toString());
        return loadedClass;
    }

    public URL getResource(String name)
    {
        AppletWrapper.log((new StringBuffer()).append(xorDecode("")).append(wrapperId).append(xorDecode("")).append(name).toString());
        URL url = super.getResource(name);
        // super.getResource may return null, which is logged and returned as is.
        AppletWrapper.log((new StringBuffer()).append(xorDecode("")).append(wrapperId).append(xorDecode("")).append(url).toString());
        return url;
    }

    /**
     * Synchronized on this loader, the same monitor that loadClass holds, so a flag change waits
     * for any class load in progress.
     */
    public synchronized void setAddingJars(boolean flag)
    {
        addingJars = flag;
    }

    public synchronized boolean isAddingJars()
    {
        return addingJars;
    }

    /**
     * Each character is XORed with one of five keys chosen by its index mod 5, so the output has
     * the input's length and applying it twice restores the input.
     */
    private static String xorDecode(String encoded) {
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		for (int index = 0; index < length; index++) {
			int charIndex = index;
			char c = chars[charIndex];
			int xorKey;
			switch (index % 5) {
			case 0:
				xorKey = 108;
				break;

			case 1:
				xorKey = 116;
				break;

			case 2:
				xorKey = 4;
				break;

			case 3:
				xorKey = 20;
				break;

			default:
				xorKey = 23;
			}
			chars[charIndex] = (char) (c ^ xorKey);
		}
		return new String(chars);
	}
}
