/*
 * SecurityManager that exposes the protected call-stack class list and allows every permission
 * check by doing nothing.
 */
package com.melralix.server.applet;

import java.security.Permission;

class PublicSecurityManager extends SecurityManager {

    public Class[] publicGetClassContext() {
        return getClassContext();
    }

    @Override
    public void checkPermission(Permission permission) {
    }
}
