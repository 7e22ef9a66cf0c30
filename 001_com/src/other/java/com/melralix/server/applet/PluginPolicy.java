/*
 * Java security Policy that returns the AllPermission collection for a null or unregistered code
 * source. Code sources registered through addTrustedSource get the narrower permissionSet. The
 * static initializer builds the AllPermission collection and records the Policy in effect at class
 * load. Each constructor call records the first code source found on the call stack and adds fixed
 * property, runtime and AWT permissions to the shared permissionSet. implies routes every check
 * through getPermissions.
 */
package com.melralix.server.applet;

import java.awt.AWTPermission;
import java.security.AllPermission;
import java.security.CodeSource;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.Policy;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.PropertyPermission;

/**
 * Policy that grants all permissions, except to registered code sources,
 * which only get a restricted set of permissions.
 *
 */
public class PluginPolicy extends Policy {
	
	/**
	 * Set by each constructor call to the first non-null code source found on the call stack.
	 */
	private static CodeSource appletCodeSource;
	private static Permissions allPermissions;
	/**
	 * Static and shared by all instances; each constructor call adds its entries to it.
	 */
	private static AppletPermissionCollection permissionSet;
	
	private static Policy defaultPolicy;
	
	/**
	 * Reached only through the two synchronized static methods below, which lock on the class so
	 * an add and a lookup cannot interleave.
	 */
	private static volatile HashSet trustedSources = new HashSet();
	
	static {
		allPermissions = new Permissions();
		allPermissions.add(new AllPermission());
		defaultPolicy = Policy.getPolicy();
		
		// the restricted permissions are filled in by the constructor
		permissionSet = new AppletPermissionCollection();
	}
	
	static synchronized void addTrustedSource(CodeSource source) {
		trustedSources.add(source);
	}
	
	/**
	 * Matching uses CodeSource.equals, so an equal code source built elsewhere also matches.
	 */
	static synchronized boolean isTrustedSource(CodeSource source) {
		return trustedSources.contains(source);
	}
	

	/**
	 * The calling classes come from a ClassContextProbe; any exception yields null.
	 */
	public Class[] getClassContext() {
		try {
			ClassContextProbe probe = new ClassContextProbe();
			return probe.publicGetClassContext();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Walks the stack classes in order and returns the first non-null code source. A class whose
	 * domain lookup throws is skipped, and if none has a code source the result is null.
	 */
	private CodeSource findCodeSource()
	{
		Class classes[] = getClassContext();
		List codesources = new ArrayList();
		
		CodeSource source = null;
		
		for (int i = 0; i < classes.length; i++) {
			try {
				ProtectionDomain p = classes[i].getProtectionDomain();
				if (!codesources.contains(p)) codesources.add(p);
				source = p.getCodeSource();
				if (source == null) continue;
				return source;
			} catch (Exception e) {
				
			}
		}
		
		return source;		
	}
	
	/**
	 * Adds fixed property and runtime permissions, then chooses a value for a system property. An
	 * AWTPermission is added only when both checked properties match their expected values. Any
	 * exception, such as equals on a null property, is printed and stops the remaining adds.
	 */
	private void addPermissions(AppletPermissionCollection p) {
		try {
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			
			p.add(new RuntimePermission(deobfuscateString("")));
			p.add(new RuntimePermission(deobfuscateString("")));
			p.add(new RuntimePermission(deobfuscateString("")));
			p.add(new RuntimePermission(deobfuscateString("")));
			p.add(new RuntimePermission(deobfuscateString("")));
			p.add(new RuntimePermission(deobfuscateString("")));
			
			String prop = System.getProperty(deobfuscateString(""));
			if(prop.equals(deobfuscateString("")))
			{
				prop = System.getProperty(deobfuscateString(""));
				if(prop.equals(deobfuscateString("")))
				{
					p.add(new AWTPermission(deobfuscateString("")));		
				}
				prop = deobfuscateString("");
			}
			else
			{
				prop = deobfuscateString("");
			}
			String propValue = prop;
			// Sets a JVM-wide system property each time a PluginPolicy is constructed, on either
			// branch.
			System.setProperty(deobfuscateString(""), propValue);
			
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
			p.add(new PropertyPermission(deobfuscateString(""), deobfuscateString("")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * findCodeSource runs before addPermissions, so the stack is inspected before the system
	 * property is set.
	 */
	public PluginPolicy() {
		appletCodeSource = findCodeSource();
		addPermissions(permissionSet);
	}

	/**
	 * Does nothing, because the permission sets live in static fields filled during class load and
	 * construction.
	 */
	public void refresh() {
	    
	}

	/**
	 * A null source gets all permissions; a registered source gets permissionSet; every other
	 * source also gets all permissions.
	 */
	public PermissionCollection getPermissions(CodeSource cs) {
		if (cs == null) return allPermissions;
		if (isTrustedSource(cs)) return permissionSet;
		return allPermissions;
	}
	
	/**
	 * Routing every check through getPermissions keeps the same three-way choice for both entry
	 * points.
	 */
	public boolean implies(ProtectionDomain domain, Permission permission)
	{
		return getPermissions(domain.getCodeSource()).implies(permission);
	}
	
	// decodes a string XOR-ed with a five-character key
	private static String deobfuscateString(String str) {
		// Uses the same index-mod-5 XOR as the other helpers but with a character key.
		char[] chars = str.toCharArray();
		for (int i = 0, length = chars.length; i < length; i++)
			chars[i] ^= 
				(i % 5) == 0 ? '-' : 
				(i % 5) == 1 ? 'm' : 
				(i % 5) == 2 ? '+' : 
				(i % 5) == 3 ? '@' : 
				'\b';
		return new String(chars);
	}
	
}
