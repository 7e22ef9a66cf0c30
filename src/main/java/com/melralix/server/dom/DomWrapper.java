package com.melralix.server.dom;

import com.melralix.server.pointer.MozillaPointer;
import com.melralix.server.pointer.NodePointer;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * The W3C DOM of a canvas: its document and nodes as proxies over the engine's objects.
 */
public class DomWrapper {

    private final DomResolver resolver;

    private final DomServicesForNative services;

    /**
     * The services object given here is used for every document and node this wrapper resolves.
     */
    public DomWrapper(DomResolver resolver, DomServicesForNative services) {
        this.resolver = resolver;
        this.services = services;
    }

    public DomServicesForNative getNativeServices() {
        return services;
    }

    /**
     * Documents and nodes both go to the resolver with the same services object.
     */
    public Document getDocument(MozillaPointer pointer) {
        return resolver.resolveDocument(pointer, services);
    }

    public Node getNode(NodePointer pointer) {
        return resolver.resolveNode(pointer, services);
    }
}
