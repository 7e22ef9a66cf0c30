/*
 * TypeRef for a class name that could not be loaded: it keeps the name, reports itself unresolved,
 * and treats no class as assignable to it.
 */
package com.melralix.server.support;

class UnresolvedTypeRef extends TypeRef
{

    public UnresolvedTypeRef(String tmp)
    {
        // Passes a null ConstructorTag to reach TypeRef's package constructor, and rejects a null
        // name before storing it.
        super(null);
        Preconditions.requireNonNull(tmp, decodeString3(""));
        typeName = tmp;
    }

    public boolean isResolved()
    {
        return false;
    }

    public String toString()
    {
        return decodeString3("") + typeName + "";
    }

    public boolean isAssignableFrom(Class subtype)
    {
        // Always false, since there is no Class to compare against.
        return false;
    }

    private static String decodeString3(String string){char string_2_[] = string.toCharArray();
	for (int i = 0,n = string_2_.length;i < n;i++){
	string_2_[i] = (char) (string_2_[i] ^ (
			(i%5 ==0) ? 0x7D : 
			(i%5 ==1) ? 0x72 : 
			(i%5 ==2) ? 0x5A : 
			(i%5 ==3) ? 0x12 : 
			0x22));}
	return new String(string_2_);}
	private String typeName;
}
