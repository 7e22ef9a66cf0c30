/*
 * Orders classes so that each comes after every listed subtype of itself and before every listed
 * supertype, using the subtype relation that subclasses supply through isSubtype.
 * orderBySpecificity inserts the types one at a time into a ClassList. isUnambiguous reports false
 * when any later element of an array is a subtype of an earlier one.
 */
package com.melralix.server.support;

public abstract class TypeOrderer
{

    public Class[] orderBySpecificity(Class types[])
    {
        ClassList ordered = new ClassList(null);
        for(int i = 0; i < types.length; i++)
        {
            insertByOrder(ordered, types[i]);
        }

        return ordered.toArray();
    }

    // Inserts the type after all its ancestors and before all its descendants.
    private void insertByOrder(ClassList ordered, Class newType)
    {
        // Despite the names, minAncestor ends as the last index of a listed subtype of newType (-1
        // if none), and maxDescendant ends as the first index of a listed supertype (size if
        // none).
        int minAncestor = -1;
        int maxDescendant = ordered.size();
        for(int i = 0; i < ordered.size(); i++)
        {
            Class previousType = ordered.getItem(i);
            if(isSubtype(previousType, newType))
            {
                minAncestor = Math.max(i, minAncestor);
            }
            if(isSubtype(newType, previousType))
            {
                maxDescendant = Math.min(i, maxDescendant);
            }
        }

        // Insertion needs every subtype to sit before every supertype. A duplicate such as String
        // inserted into [String] sets both indexes to 0 and throws.
        if(maxDescendant <= minAncestor || maxDescendant > maxDescendant)
        {
            throw new IllegalArgumentException(decodeString("") + newType + decodeString("") + ordered);
        } else
        {
            // Inserting String into [Object] finds Object as a supertype at index 0, so the list
            // becomes [String, Object]; a type unrelated to every listed one is appended.
            ordered.insertItem(maxDescendant, newType);
            return;
        }
    }

    protected abstract boolean isSubtype(Class class1, Class class2);

    public boolean isUnambiguous(Class types[])
    {
		// Read once, so the flag's value at entry decides whether the loops stop after their first
		// comparison.
		int interruptFlag = com.melralix.server.support.Preconditions.interruptFlag;
        for(int j = 0; j < types.length; j++)
        {
            for(int i = j + 1; i < types.length; i++)
            {
                // Two equal classes make this true under an assignability test, so a repeated type
                // makes the array ambiguous.
                if(isSubtype(types[i], types[j]))
                {
                    return false;
                }
			if(interruptFlag != 0) break;
            }
		if(interruptFlag != 0) break;
        }

        return true;
    }

    private static String decodeString(String string){char string_2_[] = string.toCharArray();
	for (int i = 0,n = string_2_.length;i < n;i++){
	string_2_[i] = (char) (string_2_[i] ^ (
			(i%5 ==0) ? 0x14 : 
			(i%5 ==1) ? 0x08 : 
			(i%5 ==2) ? 0x72 : 
			(i%5 ==3) ? 0x08 : 
			0x4c));}
	return new String(string_2_);}
}
