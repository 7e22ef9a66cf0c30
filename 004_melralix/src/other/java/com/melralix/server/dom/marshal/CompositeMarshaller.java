/*
 * Converts one call argument by trying a fixed chain of type-specific marshallers in turn and
 * taking the first non-null MarshalledValue. A null result means no marshaller accepted the
 * declared type and value.
 */
package com.melralix.server.dom.marshal;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.dom.signature.MarshalSupportChecker;

public class CompositeMarshaller implements Marshaller {
    private final Marshaller[] marshallers;
    public CompositeMarshaller(MarshalSupportChecker supportChecker, UserObjectRegistry userObjects) {
        int flag = UserObjectRegistry.flowFlag;
        // Order matters: PointerMarshaller runs before ObjectMarshaller, so a value for which
        // ProxyInvocationHandler.pointerOf yields a pointer goes out with the pointer code, not as
        // a user object. NullInterfaceMarshaller comes last to catch nulls declared as interface
        // types.
        marshallers = new Marshaller[] {
            new IntegralMarshaller(),
            new BooleanMarshaller(),
            new FloatMarshaller(),
            new StringMarshaller(),
            new PointerMarshaller(),
            new ObjectMarshaller(supportChecker, userObjects),
            new NullInterfaceMarshaller()
        };
        if (flag != 0) {
            MozillaBrowserCanvas.flowFlag++;
        }
    }
    public MarshalledValue marshal(Class targetType, Object value) {
		for(int i = 0; i < marshallers.length; i++) {
	        MarshalledValue result = marshallers[i].marshal(targetType, value);
            if (result != null) {
                return result;
            }
            if (UserObjectRegistry.flowFlag != 0) {
                break;
            }
		}
		return null;
    }
}
