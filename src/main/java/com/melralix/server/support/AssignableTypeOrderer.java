/*
 * TypeOrderer whose subtype test is Class.isAssignableFrom, so class1 counts as a subtype of
 * class2 when it can be assigned to it.
 */
package com.melralix.server.support;

public class AssignableTypeOrderer extends TypeOrderer
{
    @Override
	protected boolean isSubtype(Class class1, Class class2)
    {
        return class2.isAssignableFrom(class1);
    }
}
