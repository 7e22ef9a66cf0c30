/*
 * Gives each object one UserObject wrapper bound to domServices, keeping wrappers in table so a
 * later request for the same object finds the wrapper made before.
 */
package com.melralix.server.dom.marshal;

import com.melralix.server.dom.DomServicesForNative;
import com.melralix.server.util.Preconditions;

public class UserObjectRegistry
{
    private final DomServicesForNative domServices;
    private final ObjectIdentityMap table = new ObjectIdentityMap(null);

    public UserObjectRegistry(DomServicesForNative domServices)
    {
        Preconditions.requireNonNull(domServices, decodeString(""));
        this.domServices = domServices;
    }

    /**
     * Looks in table first and returns a hit at once; on a miss it builds a new UserObject, stores
     * it with table.put and returns whatever put returns.
     */
    public UserObject toUserObject(Object object)
    {
        UserObject userObject = table.get(object);
        if (userObject != null)
        {
            return userObject;
        }
        userObject = new UserObject(object, domServices);
        return table.put(object, userObject);
    }
    
    
    private static String decodeString(String encoded) {
        char[] scrambledChars = encoded.toCharArray();
        int keys[] = {82,76,70,81,2};
        for(int i = 0, len = scrambledChars.length; i < len; i++)
        scrambledChars[i] ^= keys[i % 5];
        return new String(scrambledChars);
    }

public static int counter = 0;
}
