/*
 * Hands out permissions by code source. Sources registered through addTrustedSource get a fixed,
 * limited set of property, runtime and, when allowed, AWT permissions, while any other source,
 * including a null one, gets AllPermission. The registry is a static set shared by every instance
 * and guarded by synchronized static methods. Each getPermissions call builds a fresh collection,
 * and refresh does nothing, so results change only as sources are registered.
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

public class PermissivePolicy extends Policy {

    /**
     * Lookups use CodeSource.equals, which compares location and certificates, so a source gets
     * the limited set only if it matches a registered one on both.
     */
    private static volatile HashSet trustedSources = new HashSet();
    
    /**
     * Fixed per instance at construction from two property comparisons; if either property is
     * unset, getProperty returns null and the equals call throws, so construction fails.
     */
    private final boolean awtPermitted =  System.getProperty(decodeString("")).equals(decodeString("")) && System.getProperty(decodeString("")).equals(decodeString(""));
    
    /**
     * Synchronized because HashSet is not thread-safe, so registrations and lookups from different
     * threads see one consistent set.
     */
    static synchronized void addTrustedSource(CodeSource cs){
        trustedSources.add(cs);
    }

    static synchronized boolean isTrustedSource(CodeSource cs) {
        return trustedSources.contains(cs);
    }

    /**
     * Returns the caller classes reported by ClassContextSecurityManager, or null if creating it
     * or calling it throws.
     */
    public Class[] getClassContext(){
    	try {
    		ClassContextSecurityManager classContextSecurityManager = new ClassContextSecurityManager();
    		return classContextSecurityManager.getCallerClasses();
    	} catch (Exception e) {
    		return null;
    	}
    }
    


    /**
     * Fills pc in order; if any constructor or add throws, the stack trace is printed and pc keeps
     * only the permissions added before the failure.
     */
    private void addPermissions(AppletPermissionCollection pc){
    	try {
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		
    		pc.add(new RuntimePermission(decodeString("")));
    		pc.add(new RuntimePermission(decodeString("")));
    		pc.add(new RuntimePermission(decodeString("")));
    		pc.add(new RuntimePermission(decodeString("")));
    		pc.add(new RuntimePermission(decodeString("")));
    		pc.add(new RuntimePermission(decodeString("")));

    		// The AWT permission is added only when awtPermitted was true at construction.
    		if (awtPermitted) {
    			pc.add(new AWTPermission(decodeString("")));
    		}
    		
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));

    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""),	decodeString("")));   		
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""),	decodeString("")));
    		pc.add(new PropertyPermission(decodeString(""), decodeString("")));
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    public PermissivePolicy() {
        // Creating a policy writes a system property as a side effect, even if the policy is never
        // installed.
        System.setProperty(decodeString(""), decodeString(""));
    }

    /**
     * There is nothing to reload, because permissions depend only on the registered set.
     */
    public void refresh() {
    }

    /**
     * Registered code sources get the restricted permission set,
     * all other code gets AllPermission.
     */
    public PermissionCollection getPermissions(CodeSource cs) {
        // A null code source skips the lookup and falls to the AllPermission branch.
        if (cs != null &&
            isTrustedSource(cs))
            return getTrustedPermissions();
        else
            return getAllPermissions();
    }
    /** 
     * Restricted permission set for registered code sources
     */
    public PermissionCollection getTrustedPermissions(){
        // A new collection is built on every call, so no two callers share one instance.
        AppletPermissionCollection pc = new AppletPermissionCollection();
        addPermissions(pc);
        return pc;
    }
    /** 
     * Permission collection granting AllPermission
     */
    public PermissionCollection getAllPermissions() {
        Permissions p = new Permissions();
        p.add(new AllPermission());
        return p;
    }
    
    
    private static String decodeString(String encodedString) {
    	char[] chars = encodedString.toCharArray();
    	for (int i = 0, n = chars.length; i < n; i++) {
    	   // The same XOR scheme again, with keys 11, 102, 14, 76, 90 by index modulo 5; index 3
    	   // uses 76.
    	   int decodingKey = ((i % 5)==0) ? 11 :
    	                     ((i % 5)==1) ? 102 : ((i % 5)==2) ? 14 :
    	                     ((i % 5)==3) ? 76 : 90;
		chars[i] = (char)(chars[i] ^ decodingKey);
	}
	return new String(chars);
    }
    
}
