/*
 * Sorts classes so that each subclass comes before its superclasses, using plain Java
 * assignability.
 */
package com.melralix.server.util;

public class AssignableClassSorter extends ClassSorter {

    public AssignableClassSorter()
    {
        ;
    }

    protected boolean isAssignable(Class subClass, Class superClazz)
    {
        return superClazz.isAssignableFrom(subClass);
    }
}
