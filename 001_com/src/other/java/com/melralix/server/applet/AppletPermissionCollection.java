/*
 * A mutable PermissionCollection that keeps every added permission in a java.security.Permissions.
 * implies grants a check as soon as any stored permission implies it.
 */
package com.melralix.server.applet;

import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.util.Enumeration;

class AppletPermissionCollection extends PermissionCollection {

 Permissions permissions = new Permissions();

 public void add(Permission permission)
 {
     permissions.add(permission);
 }

 public boolean isReadOnly()
 {
     return false;
 }

 public boolean implies(Permission permission)
 {
     // Its result is unused, but the call throws NullPointerException for a null argument before
     // the loop starts.
     permission.getName();
     for(Enumeration enumeration = elements(); enumeration.hasMoreElements();)
     {
         boolean implied = ((Permission)enumeration.nextElement()).implies(permission);
         if(implied)
         {
             return true;
         }
     }

     return false;
 }

 public Enumeration elements()
 {
     return permissions.elements();
 }
}
