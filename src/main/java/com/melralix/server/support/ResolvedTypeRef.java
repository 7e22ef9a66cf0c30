/*
 * TypeRef for a class that was found: it stores the Class, reports itself resolved, and passes
 * assignability checks to Class.isAssignableFrom.
 */
package com.melralix.server.support;

class ResolvedTypeRef extends TypeRef
{

    public ResolvedTypeRef(Class tmp)
    {
        // Passes a null ConstructorTag to reach TypeRef's package constructor, which ignores the
        // tag.
        super(null);
        // Rejects a null class with NullPointerException before the field is set.
        Preconditions.requireNonNull(tmp, decodeString2(""));
        type = tmp;
    }

    public boolean isResolved()
    {
        return true;
    }

    public String toString()
    {
        return decodeString2("") + type + "";
    }

    public boolean isAssignableFrom(Class subtype)
    {
        return type.isAssignableFrom(subtype);
    }

    private static String decodeString2(String string){char string_2_[] = string.toCharArray();
	for (int i = 0,n = string_2_.length;i < n;i++){
	string_2_[i] = (char) (string_2_[i] ^ (
			(i%5 ==0) ? 0x64 : 
			(i%5 ==1) ? 0x43 : 
			(i%5 ==2) ? 0x36 :
			(i%5 ==3) ? 0x0B : 
			0x09));}
	return new String(string_2_);}



    private final Class type;
}
