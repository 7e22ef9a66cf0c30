/*
 * Wraps a java.security.Permissions, forwarding add to it and listing its elements. implies walks
 * the contained permissions and returns true at the first one that implies the request.
 */
package com.melralix.server.applet;

import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.util.Enumeration;

/** 
 *  Permission collection that delegates to a Permissions instance and
 *  implies the permissions that one it contains implies.
 */
class AppletPermissionCollection extends PermissionCollection { 
    Permissions permissions;
    
    AppletPermissionCollection() { 
        permissions = new Permissions(); 
    }
    
    public void add(Permission permission){
        permissions.add(permission);
    }
    
    public boolean isReadOnly(){
        return false;
    }
    
    /**
     * This is a linear scan, so its cost grows with the number of permissions held, and an empty
     * collection implies nothing.
     */
    public boolean implies(Permission permission){
        Enumeration elements = this.elements();
        while (elements.hasMoreElements()) {
            Permission aPermission = (Permission)elements.nextElement();
            if (aPermission.implies(permission)) return true;
        }
        return false;
    }
    
    public Enumeration elements(){
        return permissions.elements();
    } 
}
