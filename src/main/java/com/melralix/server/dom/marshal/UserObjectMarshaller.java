/*
 * Marshals any non-null value whose declared class the PointerTypeRegistry reports as registered,
 * turning it into a UserObject through the shared registry and tagging it U.
 */
package com.melralix.server.dom.marshal;

import com.melralix.server.dom.classes.PointerTypeRegistry;
import com.melralix.server.util.Preconditions;

public class UserObjectMarshaller implements Marshaller
{
    private final PointerTypeRegistry typeRegistry;
    private final UserObjectRegistry userObjects;

    public UserObjectMarshaller(PointerTypeRegistry typeRegistry,
        UserObjectRegistry userObjectRegistry)
    {
        Preconditions.requireNonNull(typeRegistry, decodeString(""));
        Preconditions.requireNonNull(userObjectRegistry, decodeString(""));
        this.typeRegistry = typeRegistry;
        this.userObjects = userObjectRegistry;
    }

    public TaggedValue marshal(Class type, Object value)
    {
        // Null here means the value is declined, so the composite chain moves on; a null value
        // therefore never gets a UserObject.
        if (value == null || !typeRegistry.isRegistered(type))
        {
            return null;
        }
        // toUserObject first looks in its table, so passing the same object again can return the
        // wrapper already made for it.
        return TaggedValue.ofUserObject(userObjects.toUserObject(value));
    }

    private static String decodeString(String encoded) {
        char[] scrambledChars = encoded.toCharArray();
        int keys[] = {103,57,97,25,80};
        for(int i = 0, len = scrambledChars.length; i < len; i++)
        scrambledChars[i] ^= keys[i % 5];
        return new String(scrambledChars);
    }
}
