package com.melralix.swing.dom.w3c.internal;

/**
 * Base class for the wrappers around native DOM objects.
 */
public class MozillaDOMWRSupports
{
    /**
     * Pointer to the native object.
     */
    int Pointer=0;

    /**
     * The Hash code for this object.
     */
    int hashCodeValue=0;
    
    /**
     * Global flag, not read by this class.
     */
    public static boolean enabled = false;
    
    MozillaDOMWRSupports(int ptr, int hashCode)
    {
        Pointer=ptr;
        hashCodeValue=hashCode;
    }

    public int getPointer()
    {
        return Pointer;
    }
    
    protected void finalize()
        throws Throwable
    {
        DOMBridgeLibrary.removeObject(Pointer);
        super.finalize();
    }
    
    public boolean equals(Object obj)
    {
        if(obj==null)
        {
            return false;
        }
        else if(!(obj instanceof MozillaDOMWRSupports))
        {
            return false;
        }
        else
        {
            if(hashCode()==obj.hashCode())
            {
                return true;
            }
            else
            {
                return false;
            }
        }
    }

    public int hashCode()
    {
        return hashCodeValue;
    }
    
}
