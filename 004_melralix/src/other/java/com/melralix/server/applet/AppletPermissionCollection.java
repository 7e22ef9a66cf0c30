/*
 * Holds permissions in a backing Permissions object. implies reports true as soon as any stored
 * permission implies the one asked about.
 */
package com.melralix.server.applet;

import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.util.Enumeration;

class AppletPermissionCollection extends PermissionCollection {

	Permissions permissions = new Permissions();
	
	public void add(Permission p) {
		permissions.add(p);		
	}

	/**
	 * Always reports the collection as writable, so add keeps accepting permissions.
	 */
	public boolean isReadOnly() {
		return false;
	}

	public boolean implies(Permission p) {		
		Enumeration enumeration = elements();
		while (enumeration.hasMoreElements()) {
			Permission permission = (Permission)enumeration.nextElement();			
			if (permission.implies(p))
				return true;
		}
		return false;
	}
	
	public Enumeration elements() {
    	return permissions.elements();
    }
}
