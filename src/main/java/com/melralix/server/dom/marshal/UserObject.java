/*
 * Holds a Java object passed into a remote call together with its DOM services, and lets the
 * receiving side call back into it as an event listener or node filter. dispatchEvent and
 * filterNode cast the target, so they throw ClassCastException unless it implements EventListener
 * or NodeFilter respectively. isInstanceOf lets callers check the type first.
 */
package com.melralix.server.dom.marshal;

import com.melralix.server.dom.DomServicesForNative;

import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.traversal.NodeFilter;

public class UserObject {
    private final Object target;
    private final DomServicesForNative services;

    public UserObject(Object target, DomServicesForNative services) {
        this.target = target;
        this.services = services;
    }
	public boolean isInstanceOf(Class c) {
		return c.isInstance(target);
	}
    public Object getTarget() {
        return target;
    }
    public DomServicesForNative getServices() {
        return services;
    }
    public void dispatchEvent(Event event) {
        getEventListener().handleEvent(event);
    }
	public short filterNode(Node node) {
		return getNodeFilter().acceptNode(node);
	}
    private EventListener getEventListener() {
        return (EventListener) target;
    }
	private NodeFilter getNodeFilter() {
		return (NodeFilter) target;
	}
}
