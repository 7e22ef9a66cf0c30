package com.melralix.server.pointer.managed;

import com.melralix.server.dom.managed.PointerReleaser;
import com.melralix.server.pointer.SupportsPointer;
import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.Preconditions;
import com.melralix.server.util.ToStringBuilder;

/**
 * Encapsulates a {@link SupportsPointer} along with the
 * {@link PointerReleaser} that releases it when this object is finalized.
 * 
 */
public final class ManagedSupportsPointer
{
    private final SupportsPointer pointer;
    private final PointerReleaser manager;

    /**
     * Constructs an instance with a given pointer and manager.
     * 
     * @param pointer The pointer to encapsulate. Cannot be {@code null}.
     * @param manager The manager that releases the pointer. Cannot be
     * {@code null}.
     */
    public ManagedSupportsPointer(SupportsPointer pointer,
                                  PointerReleaser manager)
    {
        Preconditions.requireNonNull(pointer, decodeText(""));
        Preconditions.requireNonNull(manager, decodeText(""));

        this.pointer = pointer;
        this.manager = manager;
		if(Preconditions.flag != 0)
		{
			Preconditions.flag++;
		}  
	}

    public long getHandle()
    {
        return pointer.getValue();
    }

    /**
     * Releases the associated pointer through the manager.
     */
    @Override
    protected void finalize() throws Throwable
    {
        manager.release(pointer);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof ManagedSupportsPointer)
        {
            return isSamePointer((ManagedSupportsPointer) obj);
        }
        else
        {
            return false;
        }
    }

    private boolean isSamePointer(ManagedSupportsPointer other)
    {
    	return new EqualsBuilder().append(pointer, other.pointer).isEquals();
    }

    @Override
    public int hashCode()
    {
    	return new HashCodeBuilder().append(pointer).toHashCode();
    }

    @Override
    public String toString()
    {
    	return new ToStringBuilder(this).append(pointer).build();
    }

	private static String decodeText(
		 final String codedText)
	{
		char[] data = codedText.toCharArray();
		for (int i = 0, size = data.length; i < size; i++) {
			data[i] ^= i % 5 == 4 ? 'g' : i % 5 == 3 ? '_' : i % 5 == 2
				? 't' : i % 5 == 1 ? 'J' : i % 5 == 0 ? 'T' : 0;
		}
		return new String(data);
	}
}
