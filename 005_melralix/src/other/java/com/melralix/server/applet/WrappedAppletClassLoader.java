/*
 * Loads applet classes from jar files named relative to one base URL, and decides how much
 * permission the loaded code gets. addJarFile resolves each jar name against wrBase and appends it
 * to the inherited search path. getPermissions starts from the inherited permissions and adds
 * AllPermission in two cases: when the native security mode is 2, or when every signer certificate
 * passes a SignedAppletChecker run on the Swing event thread. Two private AppletClassLoader
 * methods are reached by reflection to expose the applet thread group and to grab the loader.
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

class WrappedAppletClassLoader extends AppletClassLoader {

    protected URL wrBase;
    /**
     * The wrapper is held weakly so this loader does not keep it alive; once it has been
     * collected, getPermissions runs no checker for the remaining certificates.
     */
    WeakReference wrapperRef;
    /**
     * Holds the jar names already added, as given relative to wrBase; addJarFile uses it to skip
     * repeats.
     */
    HashSet jarFiles;

    public WrappedAppletClassLoader(URL wrBase, AppletWrapper wrapper) {
        super(wrBase);
        this.wrBase = wrBase;
        this.jarFiles = new HashSet();
        this.wrapperRef = new WeakReference(wrapper);
    }

    /**
     * Read and written only through the synchronized accessors below, so its state is shared
     * safely between threads.
     */
    boolean addingJars;

    /**
     * When AppletWrapper.inverted is false, a name seen before returns at once, so each jar
     * reaches addURL at most once.
     */
    public void addJarFile(String s) {
        boolean b = AppletWrapper.inverted;
        if (!b) {
            if (this.jarFiles.contains(s)) {
                return;
            }

            this.jarFiles.add(s);
        }
        try {
            URL url = new URL(this.wrBase, s);
            try {
                // A failed connection is ignored, so the URL is still added to the search path
                // even when it cannot be reached yet.
                url.openConnection().connect();
            } catch (IOException e) {
            }

            this.addURL(url);

        } catch (MalformedURLException malformedurlexception) {
            // Only a name that cannot form a URL against wrBase ends up here; it is reported as
            // IllegalArgumentException.
            throw new IllegalArgumentException(decrypt(""));
        }
    }

    /**
     * The method is looked up on AppletClassLoader itself because it is private there, and
     * setAccessible is needed before invoke. Any failure, such as a missing method, returns null
     * instead of throwing.
     */
    public ThreadGroup getAppletThreadGroup() {
        ThreadGroup threadgroup = null;
        try {
            Class loaderClass = AppletClassLoader.class;
            Method method = loaderClass.getDeclaredMethod(decrypt(""), new Class[0]);
            method.setAccessible(true);
            threadgroup = (ThreadGroup) method.invoke(this, new Object[0]);
        } catch (Exception exception) {
        }
        return threadgroup;
    }

    /**
     * Works the same way as getAppletThreadGroup, but any failure is swallowed with no result to
     * tell the caller.
     */
    public void appletGrab() {
        try {
            Class loaderClass = AppletClassLoader.class;
            Method method = loaderClass.getDeclaredMethod(decrypt(""), new Class[0]);
            method.setAccessible(true);
            method.invoke(this, new Object[0]);
        } catch (Exception exception) {
        }
    }

    /**
     * The code source is registered with PluginPolicy before anything else, whatever the outcome.
     * With inverted false, mode 2 returns AllPermission at once and unsigned code keeps only the
     * inherited set. Otherwise certificates are checked in array order and the first rejection
     * stops the loop. AllPermission is added only when verifyCode ends true, meaning every
     * certificate that was checked was accepted.
     */
    @Override
    protected PermissionCollection getPermissions(CodeSource codesource) {
        boolean verifyCode = false;
        boolean b = AppletWrapper.inverted;
        PluginPolicy.addTrustedSource(codesource);

        PermissionCollection pc = super.getPermissions(codesource);

        if (!b) {
            if (NativeAppletLibrary.securityMode == 2) {
                pc.add(new AllPermission());
                if (!b) {
                    return pc;
                }
            }
        }
        Certificate[] certificates = codesource.getCertificates();

        if (!b) {
            if (certificates == null) {
                return pc;
            }
            certificates = codesource.getCertificates();
        }

        // every certificate must be accepted by the checker
        for (int i = 0; i < certificates.length; i++) {
            // The wrapper is fetched again for each certificate because the weak reference can be
            // cleared between iterations; a cleared wrapper leaves verifyCode as it was.
            AppletWrapper wrapper = (AppletWrapper) this.wrapperRef.get();
            if (b) {
                break;
            }
            if (wrapper != null) {
                X509Certificate x509certificate = (X509Certificate) certificates[i];

                SignedAppletChecker checker = new SignedAppletChecker(wrapper.dialogOwner, codesource, x509certificate, this, wrapper.trustOption());

                try {
                    // invokeAndWait blocks this class-loading thread until the checker, which may
                    // show a dialog, has finished on the event thread.
                    SwingUtilities.invokeAndWait(checker);
                } catch (Exception e) {
                }

                verifyCode = checker.getResult();
                if (!verifyCode) {
                    break;
                }
            }
        }

        if (!b) {
            if (verifyCode) {
                pc.add(new AllPermission());
            }
        }
        return pc;
    }

    public synchronized void setAddingJars(boolean adding) {
        this.addingJars = adding;
    }

    public synchronized boolean isAddingJars() {
        return this.addingJars;
    }

    // XOR-decodes an obfuscated string with a repeating five-character key
    private static String decrypt(String a) {
        char[] b = a.toCharArray();
        int c = b.length;
        // Each character is XORed with one of five keys picked by index modulo 5; for example
        // index 7 gives 7 % 5 = 2, so that character is XORed with '0'.
        for (int j = 0; j < c; j++) {
            switch (j % 5) {
                case 0:
                    b[j] = (char) (b[j] ^ 'N');
                    break;
                case 1:
                    b[j] = (char) (b[j] ^ '~');
                    break;
                case 2:
                    b[j] = (char) (b[j] ^ '0');
                    break;
                case 3:
                    b[j] = (char) (b[j] ^ '8');
                    break;
                default:
                    b[j] = (char) (b[j] ^ 13);
                    break;
            }
        }
        return new String(b);
    }
}
