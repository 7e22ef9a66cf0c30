/*
 * Collects the single result of a DOM call: each add method wraps its value in a ResultHandler
 * subtype and hands it to setResult, and getResult gives it back later. All reads and writes of
 * result happen under lock, so a writer and a reader on different threads see the same value. A
 * second add throws IllegalStateException, and getResult throws the same type if nothing has been
 * added. managedPointer is passed straight on to the wrapped pointer manager.
 */
package com.melralix.server.dom.result;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.dom.marshal.UserObject;
import com.melralix.server.pointer.SupportsPointer;
import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.pointer.managed.SupportsPointerManager;
import com.melralix.server.util.Preconditions;
import com.melralix.server.util.ToStringBuilder;

public class DomResultHolder implements SupportsPointerManager
{
    /**
     * Null means no result yet; every add method passes a new non-null handler, so once set it
     * never returns to null here.
     */
    private ResultHandler result = null;
    private final Object lock = new Object();
    private final SupportsPointerManager pointerManager;

    public DomResultHolder(SupportsPointerManager pointerManager)
    {
        this.pointerManager = pointerManager;
    }

    public void addLong(long value)
    {
        setResult(new LongResult(value));
    }

    public void addFloat(float value)
    {
        setResult(new FloatResult(value));
    }

    public void addString(String value)
    {
        setResult(new ValueResult(value));
    }

    /**
     * Only the pointer is checked here before it is paired with the function name in an
     * InvokeResult.
     */
    public void addCall(ManagedSupportsPointer pointer, String functionName)
    {
        Preconditions.requireNonNull(pointer, decodeString(""));
        setResult(new InvokeResult(pointer, functionName));
    }

    public void addNull()
    {
        setResult(new NullResult());
    }

    public void addUserObject(UserObject userObject)
    {
        setResult(new UserObjectResult(userObject));
    }

    public void addVoid()
    {
        setResult(new VoidResult());
    }

    /**
     * Arguments go to ExceptionResult in order: jException becomes the id, m the kind, s the code,
     * d the message and w the details.
     */
    public void addException(long jException, int m, int s, String d, String w)
    {
        setResult(new ExceptionResult(jException, m, s, d, w));
    }

    public ManagedSupportsPointer managedPointer(SupportsPointer pointer)
    {
        return pointerManager.managedPointer(pointer);
    }

    /**
     * Calling hasResult while already holding lock works because Java monitors are reentrant.
     */
    ResultHandler getResult()
    {
        synchronized (lock)
        {
            if (!hasResult())
            {
                throw new IllegalStateException(decodeString(""));
            }
            return result;
        }
    }

    public boolean hasResult()
    {
        synchronized (lock)
        {
            return result != null;
        }
    }

    /**
     * The check and the assignment sit in one synchronized block, so if two threads add at the
     * same time only one can succeed and the later one throws.
     */
    private void setResult(ResultHandler newResult)
    {
        synchronized (lock)
        {
            if (hasResult())
            {
                throw new IllegalStateException(decodeString(""));
            }
            result = newResult;
            if (FlowCounter.value != 0)
            {
                throw new IllegalStateException(decodeString(""));
            }
        }
    }

    public String toString()
    {
        int flowCounter = FlowCounter.value;
        String text;
        synchronized (lock)
        {
            // The text is built under lock so it shows a single consistent result.
            text = new ToStringBuilder(this).append(result).build();
        }
        if (MozillaBrowserCanvas.controlFlag)
        {
            flowCounter++;
            FlowCounter.value = flowCounter;
        }
        return text;
    }
    
    
    

private static String decodeString(String encoded) {
    char[] scrambledChars = encoded.toCharArray();
    int keys[] = {27,120,90,75,117};
    for(int i = 0, len = scrambledChars.length; i < len; i++)
    scrambledChars[i] ^= keys[i % 5];
    return new String(scrambledChars);
}
}
