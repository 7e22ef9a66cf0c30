/*
 * Carries out one interface call on a pointer in four steps. A CallRequestBuilder turns the
 * pointer, method and arguments into a CallRequest. A DomResultHolderFactory supplies a fresh
 * holder, and a DomResolver fills it from the request. A DomInvoker then turns the holder into the
 * returned value, given the method's name, its return type and the ProxyFactory. All five
 * collaborators are fixed at construction and checked with Preconditions.
 */
package com.melralix.server.dom.proxy;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.dom.DomResolver;
import com.melralix.server.dom.convert.CallRequest;
import com.melralix.server.dom.convert.CallRequestBuilder;
import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.dom.result.DomInvoker;
import com.melralix.server.dom.result.DomResultHolder;
import com.melralix.server.dom.result.DomResultHolderFactory;
import com.melralix.server.support.Preconditions;

import java.lang.reflect.Method;

public class ProxyMethodInvoker {

	private final CallRequestBuilder requestBuilder;
	private final DomResultHolderFactory holderFactory;
	private final DomResolver resultFiller;
	private final DomInvoker resultConverter;
	private final ProxyFactory proxyFactory;
	
	public ProxyMethodInvoker(
		CallRequestBuilder requestBuilder,
		DomResultHolderFactory holderFactory,
		DomResolver resultFiller,
		DomInvoker resultConverter,
		ProxyFactory proxyFactory)
	{

		final boolean _countEnabled = countEnabled;

		Preconditions.requireNonNull(requestBuilder, decode(""));
		Preconditions.requireNonNull(holderFactory, decode(""));
		Preconditions.requireNonNull(resultFiller, decode(""));
		Preconditions.requireNonNull(resultConverter, decode(""));
		Preconditions.requireNonNull(proxyFactory, decode(""));

		this.requestBuilder = requestBuilder;
		this.holderFactory = holderFactory;
		this.resultFiller = resultFiller;
		this.resultConverter = resultConverter;
		this.proxyFactory = proxyFactory;
		
		if(_countEnabled)
			MozillaBrowserCanvas.debugMode++;
	}

	public Object invokeMethod(ManagedSupportsPointer self, Method method, Object[] args) {

		final boolean _countEnabled = countEnabled;
		// The request captures the pointer, method and raw arguments before any result exists.
		final CallRequest request = requestBuilder.buildRequest(self, method, args);
		// A fresh holder is made for each call, so results from different calls never share a
		// holder.
		final DomResultHolder resultHolder = holderFactory.createHolder();

		// handleResult must run before conversion, because the converter reads only what it leaves
		// in the holder.
		resultFiller.handleResult(request, resultHolder);

		// Conversion sees the method's name and declared return type but not its parameters, so
		// overloads with the same name and return type are converted alike.
		final Object finalResult =
			resultConverter.invoke(
				method.getName(),
				method.getReturnType(),
				resultHolder,
				proxyFactory);

		if(MozillaBrowserCanvas.debugMode != 0)
			countEnabled = !_countEnabled;
			
		return finalResult;
	}
	public static boolean countEnabled;

        /**
         * Each char is XORed with a key chosen by its index modulo 5, so index 9 takes the default
         * key.
         */
        private static String decode(String encoded) {
                    char[] out = encoded.toCharArray();
                    int len = out.length;
                    for (int i = 0; i < len; ++i) {
                            switch (i % 5) {
                                case 0:
                                    out[i] ^= (char) 0x53; // 'S'
                                    break;

                                case 1:
                                    out[i] ^= (char) 7; // '\007'
                                    break;

                                case 2:
                                    out[i] ^= (char) 0x50; // 'P'
                                    break;

                                case 3:
                                    out[i] ^= (char) 0x14; // '\024'
                                    break;

                                default:
                                    out[i] ^= (char) 0x7e; // '~'
                                    break;
                            }
                    }

                    return new String(out);
          }
}
