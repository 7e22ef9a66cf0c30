/*
 * A per-applet class loader built on sun.applet.AppletClassLoader. It adds archive URLs on demand,
 * logs class and resource lookups under the wrapper's id, and decides code permissions. It holds
 * the AppletWrapper only through a WeakReference and copies the id at construction, so logging
 * still works after the wrapper is collected. getPermissions grants AllPermission outright in
 * AppletHelper mode 2, or when every certificate of a signed code source is accepted by a
 * CertificatePermissionChecker run on the Swing event thread.
 */
package com.melralix.server.applet;

import com.melralix.server.CertificatePermissionChecker;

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

class AppletLoader extends AppletClassLoader {

	protected URL baseUrl;

	/**
	 * Holds the archive strings exactly as given, not resolved; a repeated string is skipped even
	 * if its first connect attempt failed.
	 */
	HashSet loadedUrls;

	/**
	 * Weak, so the loader does not keep the wrapper alive; getPermissions treats a cleared
	 * reference as giving no acceptance.
	 */
	WeakReference wrapperRef;

	int wrapperId;

	boolean active;

	public AppletLoader(URL base, AppletWrapper wrap) {
		super(base);
		this.baseUrl = base;
		loadedUrls = new HashSet();
		this.wrapperRef = new WeakReference(wrap);
		this.wrapperId = wrap.getAppletId();
	}

	public void registerUrl(String url) {
		AppletWrapper.log(decode("") + this.wrapperId + decode("") + url);

		// The string is recorded before it is resolved, so a malformed URL is still marked as
		// seen, and a later call with it returns silently instead of throwing.
		if (!loadedUrls.contains(url)) {
			URL code;
			loadedUrls.add(url);
			try {
				code = new URL(baseUrl, url);
				try {
					// The connection is opened only as a probe; an IOException is logged and the
					// URL is still added below.
					code.openConnection().connect();
					AppletWrapper.log(decode("") + this.wrapperId + decode("")
							+ code);
				}
				catch (IOException ex) {
					AppletWrapper.log(decode("") + this.wrapperId + decode(""));
					AppletWrapper.logError(ex);
				}
			}
			catch (MalformedURLException ex) {
				AppletWrapper.log(decode("") + this.wrapperId + decode(""));
				AppletWrapper.logError(ex);
				throw new IllegalArgumentException(decode(""));
			}
			// Reached only with a resolved URL, since a malformed one throws above.
			this.addURL(code);
		}
	}

	/**
	 * Reads the thread group through a reflective call to a non-public AppletClassLoader method;
	 * any failure is swallowed and null is returned.
	 */
	public ThreadGroup getThreadGroup() {

		ThreadGroup tg = null;

		try {
			Method m = AppletClassLoader.class.getDeclaredMethod(decode(""));
			m.setAccessible(true);
			tg = (ThreadGroup) m.invoke(this, null);
		}
		catch (Exception ex) {

		}
		return tg;

	}

	/**
	 * Invokes a non-public, no-argument AppletClassLoader method by reflection and ignores any
	 * failure.
	 */
	public void callDeclaredMethod() {

		try {
			Method m = AppletClassLoader.class.getDeclaredMethod(decode(""));
			m.setAccessible(true);
			m.invoke(this, null);
		}
		catch (Exception ex) {

		}

	}

	protected PermissionCollection getPermissions(CodeSource codeSource) {

		// The code source is registered with AppletPolicy before any permission decision, whatever
		// the outcome.
		AppletPolicy.addTrustedSource(codeSource);
		PermissionCollection permissions = super.getPermissions(codeSource);

		// Mode 2 skips every certificate check.
		if (AppletHelper.mode == 2) {
			permissions.add(new AllPermission());
			return permissions;
		}

		Certificate[] certs = codeSource.getCertificates();

		// Unsigned code sources keep only the base permissions from the superclass.
		if (certs != null) {

			boolean ok = false;

			// Every certificate has to be accepted; the first rejection stops the check.
			for (int i = 0; i < certs.length; i++) {

				// The wrapper is fetched on each pass. If it has been collected, the pass changes
				// nothing; if it is null from the start, ok stays false and no AllPermission is
				// added.
				AppletWrapper wrap = (AppletWrapper) this.wrapperRef.get();

				if (wrap != null) {

					CertificatePermissionChecker cc = new CertificatePermissionChecker(wrap.browserCanvas, codeSource, (X509Certificate) certs[i], this,
							wrap.getAppletClassName());


					try {
						// invokeAndWait blocks this loading thread until the checker has run on
						// the event thread; an exception there is ignored and the checker's own
						// answer is read.
						SwingUtilities.invokeAndWait(cc);

					}
					catch (Exception ex) {

					}
					// With three certificates where the second is rejected, ok becomes true, then
					// false, and the loop stops before the third.
					if (cc.isGranted()) {
						ok = true;
						continue;
					}
					ok = false;
					break;

				}
			}

			if (ok)
				permissions.add(new AllPermission());

		}

		return permissions;

	}

	/**
	 * Like getResource, this logs the request before delegating and logs the result after.
	 */
	public synchronized Class loadClass(String name, boolean resolve)
			throws ClassNotFoundException {

		AppletWrapper.log(decode("") + this.wrapperId + decode("") + name
				+ decode("") + resolve);
		Class c = super.loadClass(name, resolve);
		AppletWrapper.log(decode("") + this.wrapperId + decode("") + c);
		return c;

	}

	public URL getResource(String name) {

		AppletWrapper.log(decode("") + this.wrapperId + decode("") + name);
		URL url = super.getResource(name);
		AppletWrapper.log(decode("") + this.wrapperId + decode("") + url);
		return url;

	}

	/**
	 * The synchronized accessors give every thread a consistent view of the flag; LoaderRunnable
	 * clears it after registering the archives.
	 */
	public synchronized void setActive(boolean b) {
		this.active = b;
	}

	public synchronized boolean getActive() {
		return this.active;
	}

	/**
	 * Returns a decoded string.
	 *
	 * @param s The string to be decoded.
	 * @return The decoded string.
	 */
	private static String decode(String s) {
		char[] l_c = s.toCharArray();
		for (int l_i = 0, l_l = l_c.length; l_i < l_l; l_i++) {
			switch (l_i % 5) {
				case 0:
					l_c[l_i] ^= 0x5E;
					break;
				case 1:
					l_c[l_i] ^= 0x49;
					break;
				case 2:
					l_c[l_i] ^= 0x6D;
					break;
				case 3:
					l_c[l_i] ^= 0x6C;
					break;
				default:
					l_c[l_i] ^= 0x69;
					break;
			}
		}
		return new String(l_c);
	}

}
