/*
 * Supplies a Policy that decides permissions per CodeSource by checking membership in a shared
 * static set. Sources registered through trustSource get a fresh AppletPermissionCollection built
 * by fillPermissions, whose AWT grant depends on awtAllowed. Any other or null source gets a
 * collection holding AllPermission. Permission sets are rebuilt on every getPermissions call, so
 * refresh has nothing to reload. Strings are stored encoded and decoded at run time with a
 * five-key XOR.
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
	 * Shared by all instances. Both accessors are static synchronized, so reads and writes lock on
	 * the class object. Membership uses CodeSource equality.
	 */
	private volatile static HashSet trustedSources = new HashSet();

	static synchronized void trustSource(CodeSource codeSource) {
		trustedSources.add(codeSource);
	}

	static synchronized boolean isTrusted(CodeSource codeSource) {
		return trustedSources.contains(codeSource);
	}
	
	/**
	 * Returns the classes on the current call stack as read by SecurityStackReader, or null if
	 * reading fails for any reason.
	 */
	public Class[] getCallerClasses() {
        try {
            return (new SecurityStackReader()).getStackClasses();
        } catch (Exception e) {
            return null;
        }
    }
	
	/**
	 * Adds property, runtime and, optionally, AWT permissions to c. If any permission constructor
	 * throws, the trace is printed and c keeps only what was added before the failure.
	 */
	private void fillPermissions(AppletPermissionCollection c) {
		try {
			c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	
	        c.add(new RuntimePermission(decodeString("")));
	        c.add(new RuntimePermission(decodeString("")));
	        c.add(new RuntimePermission(decodeString("")));
	        c.add(new RuntimePermission(decodeString("")));
	        c.add(new RuntimePermission(decodeString("")));
	        c.add(new RuntimePermission(decodeString("")));
	        
	        // awtAllowed is fixed when the policy is constructed, so this grant cannot change
	        // afterwards.
	        if(awtAllowed) {
	        	c.add(new AWTPermission(decodeString("")));
	        }
	        
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        c.add(new PropertyPermission(decodeString(""), decodeString("")));
	        
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Field initializers run before the constructor body, so this check does not see the property
	 * the constructor sets. If the first property is unset, getProperty returns null and
	 * construction fails with NullPointerException.
	 */
	private final boolean awtAllowed = 
		(System.getProperty(decodeString("")).equals(decodeString(""))) &&
		(System.getProperty(decodeString(""))).equals(decodeString(""));
			
	
	public AppletPolicy() {
	    System.setProperty(decodeString(""), decodeString(""));
	}
	
	public void refresh() {
	    
	}
	
	/**
	 * Null is tested first, so isTrusted never receives null. Only sources passed earlier to
	 * trustSource reach createAppletPermissions.
	 */
	public PermissionCollection getPermissions(CodeSource codeSource) {
		if (codeSource == null||!isTrusted(codeSource)) {
			return createAllPermissions();
		}
		return createAppletPermissions();
	}
	
	public PermissionCollection createAppletPermissions() {			
		AppletPermissionCollection result = new AppletPermissionCollection();
		fillPermissions(result);
		return result;	
	}
	
	public PermissionCollection createAllPermissions() {
        Permissions all = new Permissions();
        all.add(new AllPermission());
        return all;
    }
	

	/**
	 * XORs each character with one of five keys chosen by its index mod 5. Index 7 gives 7 % 5 = 2
	 * and uses 0x63, and index 10 wraps to 0 and uses 0x0e. Applying it twice restores the input.
	 */
	private static String decodeString(String string) {
        char[] c = string.toCharArray();
        int len = c.length;
        for(int i = 0; i < len; i++) {
            switch(i % 5) {
                case 0:
                    c[i] = (char)(c[i]^0x0e);
                    break;
                case 1:
                    c[i] = (char)(c[i]^0x63);
                    break;
                case 2:
                    c[i] = (char)(c[i]^0x63);
                    break;
                case 3:
                    c[i] = (char)(c[i]^0x48);
                    break;
                default:
                    c[i] = (char)(c[i]^0x56);
            }
        }
        return new String(c);
    }

}
