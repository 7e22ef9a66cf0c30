/*
 * Permission collection backed by a java.security.Permissions that answers implies by asking each
 * stored permission in turn, returning true at the first that implies the request.
 */
package com.melralix.server.applet;

import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.util.Enumeration;

class ListPermissionCollection extends PermissionCollection {

    Permissions permissions;

    ListPermissionCollection() {
        this.permissions = new Permissions();
    }

    @Override
    public void add(Permission permission) {
        permissions.add(permission);
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean implies(Permission permission) {
        // A null permission throws NullPointerException here, before the scan starts.
        permission.getName();

        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (((Permission) e.nextElement()).implies(permission)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Enumeration elements() {
        return permissions.elements();
    }
}
