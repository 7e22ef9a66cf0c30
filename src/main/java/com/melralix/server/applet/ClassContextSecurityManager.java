/*
 * Exposes the classes on the current call stack; checkPermission never throws.
 */
package com.melralix.server.applet;

import java.security.Permission;

class ClassContextSecurityManager
    extends SecurityManager
{

    public Class[] getCallerClasses()
    {
        return getClassContext();
    }

    public void checkPermission( Permission perm )
    {
    }

}
