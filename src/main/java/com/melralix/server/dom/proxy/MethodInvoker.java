package com.melralix.server.dom.proxy;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.dom.RequestWriter;
import com.melralix.server.dom.marshal.CallEncoder;
import com.melralix.server.dom.marshal.RemoteCall;
import com.melralix.server.dom.result.DomResultHolder;
import com.melralix.server.dom.result.DomResultHolderFactory;
import com.melralix.server.dom.result.ResultInvoker;
import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.util.Checks;

import java.lang.reflect.Method;

/**
 * Subcomponent used by {@link com.melralix.server.dom.proxy.ProxyHandler} to marshal method calls
 * made on proxies and convert their results.
 */
public class MethodInvoker {
    // dependencies
    private final CallEncoder requestMarshaller;
    private final DomResultHolderFactory holderFactory;
    private final RequestWriter requestWriter;
    private final ResultInvoker resultConverter;
    private final PointerResolver proxyFactory;

    public static boolean checkFlag;

    /**
     * Creates a new {@link com.melralix.server.dom.proxy.MethodInvoker} object.
     *
     * @param requestMarshaller component that encodes method calls into RemoteCall objects
     *        (never <code>null</code>)
     * @param holderFactory component used to create DomResultHolder objects
     *        (never <code>null</code>)
     * @param requestWriter component that writes requests to a DomResultHolder
     *        (never <code>null</code>)
     * @param resultConverter component that converts result objects to the correct types
     *        (never <code>null</code>)
     * @param proxyFactory component that creates proxy objects
     *        (never <code>null</code>)
     */
    public MethodInvoker(CallEncoder requestMarshaller,
                         DomResultHolderFactory holderFactory,
                         RequestWriter requestWriter,
                         ResultInvoker resultConverter,
                         PointerResolver proxyFactory) {
        boolean flag = checkFlag;
        Checks.checkNotNull(requestMarshaller, decode(""));
        Checks.checkNotNull(holderFactory, decode(""));
        Checks.checkNotNull(requestWriter, decode(""));
        Checks.checkNotNull(resultConverter, decode(""));
        Checks.checkNotNull(proxyFactory, decode(""));
        this.requestMarshaller = requestMarshaller;
        this.holderFactory = holderFactory;
        this.requestWriter = requestWriter;
        this.resultConverter = resultConverter;
        this.proxyFactory = proxyFactory;
        if (flag)
            MozillaBrowserCanvas.debugMode++;
    }

    /**
     * Handle a method call on the passed pointer
     *
     * @param pointer the pointer whose method is being called
     * @param method the method to be called
     * @param args the method arguments
     * @return the result of the method call
     */
    public Object dispatch(ManagedSupportsPointer pointer, Method method, Object[] args) {
        boolean flag = checkFlag;
        RemoteCall request = requestMarshaller.encodeCall(pointer, method, args);
        DomResultHolder holder = holderFactory.createHolder();
        requestWriter.write(request, holder);
        Object result = resultConverter.invoke(method.getName(), method.getReturnType(), holder, proxyFactory);
        if (MozillaBrowserCanvas.debugMode != 0)
            checkFlag = !flag;
        return result;
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 61;
                    break;
                case 1:
                    key = 89;
                    break;
                case 2:
                    key = 118;
                    break;
                case 3:
                    key = 95;
                    break;
                default:
                    key = 69;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
