package com.melralix.server.dom;

import com.melralix.server.dom.convert.CallRequest;
import com.melralix.server.dom.result.DomResultHolder;
import com.melralix.server.pointer.MozillaPointer;
import com.melralix.server.pointer.NodePointer;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Reaches the engine's DOM: documents and nodes as proxies, and calls on them.
 */
public interface DomResolver {

    /**
     * Each lookup also gets the callback services held by the caller.
     */
    Document resolveDocument(MozillaPointer pointer, DomServicesForNative services);

    Node resolveNode(NodePointer pointer, DomServicesForNative services);

    /**
     * Gives the result of a call back through the holder instead of returning it.
     */
    void handleResult(CallRequest operation, DomResultHolder holder);
}
