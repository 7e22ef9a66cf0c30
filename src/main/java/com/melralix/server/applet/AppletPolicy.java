/*
 * Supplies the Java security policy for applets: getPermissions gives code sources registered
 * through addTrustedSource a collection filled by grantPermissions, and gives a null or
 * unregistered source a collection holding AllPermission. The registry is a static set shared by
 * every instance and guarded by the class lock through the two synchronized static helpers.
 * Permission names, property keys and values all come from decodeString, a five-key XOR routine,
 * and the constructor sets one system property as soon as the policy is created.
 */
package com.melralix.server.applet;

import java.awt.AWTPermission;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.Policy;
import java.util.HashSet;
import java.util.PropertyPermission;

public class AppletPolicy extends Policy {

	/**
	 * Static registry of code sources shared across all instances; membership uses CodeSource
	 * equality, so registering an equal source twice keeps one entry.
	 */
	private static volatile HashSet trustedSources = new HashSet();

	/**
	 *  Adds a code source to the trusted list.
	 */
	static synchronized void addTrustedSource(CodeSource source) {
		trustedSources.add(source);
	}

	/**
	 *  Whether the code source is in the trusted list.
	 */
	static synchronized boolean isTrustedSource(CodeSource source) {
		return trustedSources.contains(source);
	}

	/**
	 * Builds a new ClassContextSecurityManager on each call and returns its caller class array;
	 * any exception is swallowed and the method then returns null, so callers must handle null.
	 */
	public Class[] getCallerClasses() {
		try {
			return new ClassContextSecurityManager().getCallerClasses();

		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * Computed once per instance at construction: true only when two system properties each equal
	 * a fixed decoded value, and grantPermissions reads it to decide whether to add the AWT
	 * permission.
	 */
	private final boolean awtAllowed = System.getProperties().getProperty(decodeString(""))
		.equals(decodeString("")) &&
		System.getProperties().getProperty(decodeString("")).equals(decodeString(""));

	/**
	 * Fills the given collection in a fixed order: property permissions, then runtime permissions,
	 * then the AWT permission when awtAllowed holds, then more property permissions. An exception
	 * from any add is printed and ends the remaining adds, so the collection keeps only what was
	 * added before it.
	 */
	private void grantPermissions(AppletPermissionCollection perms) {

		try {


			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));

			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));

			perms.add(new RuntimePermission(decodeString("")));
			perms.add(new RuntimePermission(decodeString("")));
			perms.add(new RuntimePermission(decodeString("")));

			perms.add(new RuntimePermission(decodeString("")));

			perms.add(new RuntimePermission(decodeString("")));
			perms.add(new RuntimePermission(decodeString("")));

			if (awtAllowed) {
				perms.add(new AWTPermission(decodeString("")));
			}

			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));
			perms.add(new PropertyPermission(decodeString(""), decodeString("")));


		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Setting a system property here means that creating the policy changes global JVM state.
	 */
	public AppletPolicy() {
		System.setProperty(decodeString(""),
		decodeString(""));
	}

	/**
	 * Left empty because nothing is cached: each getPermissions call reads the static registry and
	 * builds a new collection.
	 */
	public void refresh() {
	}

	public PermissionCollection getPermissions(CodeSource codesource) {

		// The null check keeps a null source out of the registry lookup, so null falls through to
		// the final return.
		if (codesource != null) {
			if (isTrustedSource(codesource)) return createTrustedPermissions();
		}
		return createAllPermissions();
	}

	/**
	 * Creates the limited permission set granted to registered code sources
	 */
	public PermissionCollection createTrustedPermissions() {
		// A fresh collection is built on every call, so no two callers share one instance.
		AppletPermissionCollection perms
			= new AppletPermissionCollection();
		grantPermissions(perms);
		return perms;
	}

	/**
	 * Creates an all permission collection
	 */
	public PermissionCollection createAllPermissions() {
		// A Permissions holding a single AllPermission satisfies every permission check.
		Permissions perms = new Permissions();
		perms.add(new AllPermission());
		return perms;
	}




	/**
	 * XORs each char with a key picked by its index modulo 5 from five fixed values; for example
	 * index 7 gives 7 % 5 = 2 and key 113. Because XOR is its own inverse, running the routine on
	 * its output restores the input, and the length never changes.
	 */
	private static String decodeString(String string) {
		char[] chars = string.toCharArray();
		for (int index = 0, length = chars.length, key; index < length; index++) {
			// The starting value 25 is always replaced, since index % 5 only yields 0 to 4 and
			// each of these has a case.
			key = 25; switch (index % 5) { case 0: key = 19; break; case 1: key = 10; break; case 2: key = 113; break; case 3: key = 98; break; case 4: key = 63; break; };
			key ^= chars[index];
			chars[index] = (char)key;
		}
		return new String(chars);
	}

}
