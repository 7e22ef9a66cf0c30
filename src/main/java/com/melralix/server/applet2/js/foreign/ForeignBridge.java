package com.melralix.server.applet2.js.foreign;

import com.melralix.server.util.Preconditions;
import com.melralix.server.applet2.js.Variant;
import com.melralix.server.applet2.js.convert.ValueConverter;
import com.melralix.server.applet2.js.convert.VariantConverter;
import com.melralix.server.applet2.js.dispatch.ScriptInvoker;
import com.melralix.server.applet2.js.dispatch.ScriptRequest;
import com.melralix.server.pointer.managed.ManagedSupportsPointer;

/**
 * Bridge between JavaScript object operations and browser objects.
 * <p/>
 * Each operation is wrapped in a request or task and run by the browser's
 * executor.
 */
class ForeignBridge {
    /**
     * Executor for running JavaScript methods in the browser.
     */
    private final ScriptInvoker executor;
    /**
     * Converter for formatting invocation results returned by executor.
     */
    private final ValueConverter resultConverter;
    /**
     * Converter for preparing method arguments for execution.
     */
    private final VariantConverter argConverter;

    /**
     * Create a new ForeignBridge
     *
     * @param executor executor for sending in-browser JavaScript operations
     * @param argConverter converter for preparing JavaScript method arguments
     */
    public ForeignBridge(ScriptInvoker executor, VariantConverter argConverter) {
        boolean flag = ForeignObject.flag;
        Preconditions.requireNonNull(executor, decode(""));
        Preconditions.requireNonNull(argConverter, decode(""));
        this.executor = executor;
        this.resultConverter = new ValueConverter(cachedClass == null ? (cachedClass = loadClass(decode(""))) : cachedClass);
        this.argConverter = argConverter;
        if (flag) {
            Preconditions.flag++;
        }
    }

    /**
     * Get a JavaScript member
     *
     * @see ForeignObject#getMember
     */
    public Object getMember(ManagedSupportsPointer pointer, String name) {
        if(name == null) {
            throw new NullPointerException(decode(""));
        }

        return invokeGet(pointer, name, 0);
    }

    /**
     * Get a JavaScript slot
     *
     * @see ForeignObject#getSlot
     */
    public Object getSlot(ManagedSupportsPointer pointer, final int index) {
        return invokeGet(pointer, null, index);
    }

    /**
     * Perform a member or slot read operation
     *
     * @param pointer referent object
     * @param name name of member to read if property otherwise <code>null</code>
     * @param index index of slot to read if slot otherwise ignored
     * @return a result value determined by the JavaScript operation
     */
    private Object invokeGet(ManagedSupportsPointer pointer, final String name, final int index) {
        return runInBrowser(new GetMemberRequest(this, pointer, name, index));

    }

    /**
     * Set a JavaScript member
     *
     * @see ForeignObject#setMember
     */
    public void setMember(ManagedSupportsPointer pointer, String name, Object value) {
        if(name == null) {
            throw new NullPointerException(decode(""));
        }

        invokeSet(pointer, name, 0, value);
    }

    /**
     * Set a JavaScript slot
     *
     * @see ForeignObject#setSlot
     */
    public void setSlot(ManagedSupportsPointer pointer, int index, Object value) {
        invokeSet(pointer, null, index, value);
    }

    /**
     * Perform a member or slot write operation
     *
     * @param pointer referent object
     * @param name name of member to write if property otherwise <code>null</code>
     * @param index index of slot to write if slot otherwise ignored
     * @param value new value
     */
    private void invokeSet(ManagedSupportsPointer pointer, final String name, final int index,
            Object value) {
        //the value for a set operation should be explicitly typed
        Variant foreignValue =
                argConverter.convertTyped(cachedClass == null ? (cachedClass = loadClass(decode(""))) : cachedClass, value);

        postRunnable(new SetMemberTask(this, pointer, name, index, foreignValue));
    }

    /**
     * Remove a JavaScript member
     *
     * @see ForeignObject#removeMember
     */
    public void removeMember(ManagedSupportsPointer pointer, final String name) {
        postRunnable(new RemoveMemberTask(this, pointer, name));
    }

    /**
     * Call a JavaScript method
     *
     * @see ForeignObject#call
     */
    public Object callMethod(final ManagedSupportsPointer pointer,
            final String methodName, Object[] methodArgs) {
        final Object[] foreignArgs = argConverter.toVariants(methodArgs);

        return runInBrowser(new CallMethodRequest(this, pointer, methodName, foreignArgs));
    }

    /**
     * Evaluate a block of JavaScript code within a foreign object
     *
     * @see ForeignObject#eval
     */
    public Object evalScript(final ManagedSupportsPointer pointer, String script) {
        return runInBrowser(new EvalRequest(this, pointer, script));
    }

    /**
     * Send a script request to the browser for execution
     *
     * @param request request to run
     * @return the converted result of the request
     */
    private Object runInBrowser(ScriptRequest request) {
        Object returnValue = executor.invoke(request);
        return resultConverter.convert(returnValue);
    }

    /**
     * Hand a task to the executor.
     *
     * @param script task to execute
     */
    private void postRunnable(Runnable script) {
        executor.execute(new PostedTask(this, script));
    }

    static Class cachedClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
    
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0, length = chars.length; i < length; i++)
            chars[i] ^= i %5 == 0 ? 125 : i %5 == 1 ? 43 : i %5 == 2 ? 53 : i %5 == 3 ? 104 : 94;
        return new String(chars);
    }
}
