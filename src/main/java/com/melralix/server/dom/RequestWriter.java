package com.melralix.server.dom;

import com.melralix.server.pointer.MozillaPointer;
import com.melralix.server.pointer.NodePointer;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Source of the DOM objects behind native document and node pointers.
 */
public interface RequestWriter {
    /**
     * Both methods take the services object that supplies pointer management and proxy creation.
     */
    Document getDocument(MozillaPointer pointer, DomServicesForNative services);

    Node getNode(NodePointer pointer, DomServicesForNative services);
}
