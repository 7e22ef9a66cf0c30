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

public class PluginPolicy extends Policy {

    /**
     * CodeSource of component plugin
     */
    private static CodeSource codeSource;

    // allPermissions - unlimited permissions, shared Permissions class
    private static Permissions allPermissions = new Permissions();
    // pluginPermissions - permissions granted to trusted sources, shared ListPermissionCollection class
    private static ListPermissionCollection pluginPermissions;

    // defaultPolicy - link to the default policy implementation
    private static Policy defaultPolicy;

    // trustedSources - a list of trusted resources
    private static volatile HashSet trustedSources = new HashSet();

    /**
     * Adds a resource to the internal trusted resources list.
     * @param codesource a CodeSource object for trusted resource
     */
    synchronized static void addTrustedSource(CodeSource codesource) {
        trustedSources.add(codesource);
    }

    /**
     * Checks if trusted code source
     */
    synchronized static boolean isTrustedSource(CodeSource codesource) {
        return trustedSources.contains(codesource);
    }

    static {
        allPermissions.add(new AllPermission());
        defaultPolicy = Policy.getPolicy();
        pluginPermissions = new ListPermissionCollection();
    }

    public Class[] getClassContext() {
        try {
        	return new PublicSecurityManager().publicGetClassContext();
        } catch (Exception ex) {
            return null;
        }
    }

    /*
     * Finds our plugin component code source
     */
    private CodeSource findCodeSource() {
        final Class[] stackTrace = getClassContext();
        final List protDomainList = new ArrayList();
        CodeSource codesource = null;
        
        for (int pos = 0; pos < stackTrace.length; pos++) {
            // empty stack entries are skipped
            if (stackTrace[pos] == null)
                continue;
            try {
                final Class clazz = stackTrace[pos];
                final ProtectionDomain pdomain = clazz.getProtectionDomain();
                if (!protDomainList.contains(pdomain))
                    protDomainList.add(pdomain);
                codesource = pdomain.getCodeSource();
                if (codesource != null)
                    break;
            } catch(Exception exc) {
                // do nothing
            }
        }
        return codesource;
    }

    /**
     * Grants to the plugin needed permissions.
     */
    private void grantPluginPermissions(ListPermissionCollection permissions) {
        try {
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), 
                decode("")));
            permissions.add(new PropertyPermission(decode(""), 
                decode("")));
            permissions.add(new PropertyPermission(decode(""), 
                decode("")));
            permissions.add(new PropertyPermission(decode(""),
                decode("")));
            permissions.add(new PropertyPermission(decode(""), 
                decode("")));
            permissions.add(new PropertyPermission(decode(""),
                decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new RuntimePermission(decode("")));
            permissions.add(new RuntimePermission(decode("")));
            permissions.add(new RuntimePermission(decode("")));
            permissions.add(new RuntimePermission(decode("")));
            permissions.add(new RuntimePermission(decode("")));
            permissions.add(new RuntimePermission(decode("")));
            String property = System.getProperty(decode(""));
            if (property.equals(decode(""))) {
                if (System.getProperty(decode("")).equals(decode("")))
                    permissions.add(new AWTPermission(decode("")));
                property = decode("");
            } else {
                property = decode("");
            }
            System.setProperty(decode(""), property);
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""), decode("")));
            permissions.add(new PropertyPermission(decode(""),
                decode("")));
            permissions.add(new PropertyPermission(decode(""),
                decode("")));
            permissions.add(new PropertyPermission(decode(""),
                decode("")));
            permissions.add(new PropertyPermission(decode(""),
                decode("")));
            permissions.add(new PropertyPermission(decode(""),
                decode("")));
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
    }

    public PluginPolicy() {
        codeSource = findCodeSource();
        grantPluginPermissions(pluginPermissions);
    }

    public void refresh() {
        // do nothing
    }

    /* (non-Javadoc)
     * @see java.security.Policy#getPermissions(java.security.CodeSource)
     */
    public PermissionCollection getPermissions(final CodeSource codesource) {
        // get a permission list of the given code source
        if (codesource == null)
            return allPermissions;
        if (PluginPolicy.isTrustedSource(codesource))
            return PluginPolicy.pluginPermissions;
        // all permissions go to all other sources
        return allPermissions;
    }

    /* (non-Javadoc)
     * @see java.security.Policy#implies(java.security.ProtectionDomain, java.security.Permission)
     */
    public boolean implies(final ProtectionDomain pdomain, final Permission perm) {
        return this.getPermissions(pdomain.getCodeSource()).implies(perm);
    }

    private static String decode(String str) {
    	final char[] s = str.toCharArray();
		final int ln = s.length;
		for (int i = 0; i < ln; i++) {
			char c = s[i];
			int x;
			switch (i % 5) {
				case 0:
					x = 'G';
					break;
				case 1:
					x = '{';
					break;
				case 2:
					x = '\003';
					break;
				case 3:
					x = '\177';
					break;
				default:
					x = '7';
			}
			s[i] = (char) (c ^ x);
		}
		return new String(s);
    }    

}
