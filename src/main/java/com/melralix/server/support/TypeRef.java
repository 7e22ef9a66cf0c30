/*
 * Refers to a class by name whether or not it can be loaded. forName tries to load the class
 * without initializing it and returns a ResolvedTypeRef holding the Class, or an UnresolvedTypeRef
 * holding the name when the class is not found. Subclasses report whether the type was found and
 * whether a given class is assignable to it.
 */
package com.melralix.server.support;

public abstract class TypeRef
{

    /**
     * With this constructor private and the other one package-private and requiring a
     * ConstructorTag, only this package can subclass.
     */
    private TypeRef()
    {
    }

    public static TypeRef forName(String className, ClassLoader classLoader)
    {
        Preconditions.requireNonNull(className, decodeString(""));
        Class resolvedType;
        try
        {
            // Passing false loads the class without running its static initializers.
            resolvedType = Class.forName(className, false, classLoader);
        }
        catch(ClassNotFoundException e)
        {
            // Only ClassNotFoundException yields an unresolved reference; other loading errors
            // propagate.
            return new UnresolvedTypeRef(className);
        }
        return new ResolvedTypeRef(resolvedType);
    }

    public static TypeRef forName(String className)
    {
        // Uses the class loader of a class loaded by name on first use and cached in ownClass.
        return forName(className, (ownClass != null ? ownClass : (ownClass = loadClass(decodeString("")))).getClassLoader());
    }

    public abstract boolean isResolved();

    public abstract boolean isAssignableFrom(Class class1);

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // Turns the checked exception into an error that keeps it as the cause.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
        }
    }

    TypeRef(ConstructorTag tag)
    {
        this();
    }

    static Class ownClass;

    private static String decodeString(String string){char string_2_[] = string.toCharArray();
	for (int i = 0,n = string_2_.length;i < n;i++){
	string_2_[i] = (char) (string_2_[i] ^ (
			(i%5 ==0) ? 0x13 :
			(i%5 ==1) ? 0x0C : 
			(i%5 ==2) ? 0x31 : 
			(i%5 ==3) ? 0x6F : 
			0x33));}
	return new String(string_2_);}
}
