package com.melralix.server.dom;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.pointer.MozillaPointer;
import com.melralix.server.pointer.NodePointer;
import com.melralix.server.util.Checks;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Turns native document and node pointers into DOM objects.
 */
public class DomFacade {
    //~ Instance variables ------------------------------------------------------

    private final RequestWriter source;
    private final DomServicesForNative services;

    //~ Constructor -------------------------------------------------------------

    /**
     * Creates a new DomFacade object.
     */
    public DomFacade(final RequestWriter source,
                     final DomServicesForNative services) {
        int bug3 = MozillaBrowserCanvas.debugMode;

        Checks.checkNotNull(source, decode(""));
        Checks.checkNotNull(services, decode(""));
        this.source = source;
        this.services = services;

        if (MozillaBrowserCanvas.debugMode != 0) {
            bug3++;
            MozillaBrowserCanvas.debugMode = bug3;
        }

    }

    //~ Methods -----------------------------------------------------------------

    /**
     * Convert a MozillaPointer to a Document.
     *
     * @param pointer The document pointer
     * @return The DOM Document.
     */
    public Document toDocument(final MozillaPointer pointer) {
        return this.source.getDocument(pointer, this.services);
    }

    /**
     * Convert a NodePointer to a Node.
     *
     * @param pointer The node pointer
     * @return The DOM Node.
     */
    public Node toNode(final NodePointer pointer) {
        return this.source.getNode(pointer, this.services);
    }
    
    

    public DomServicesForNative getServices() {
        return this.services;
    }
    
    
    private static String decode(String input) {
        char[] a = input.toCharArray();
        for (int i = 0; i < a.length; i++) {
            a[i] = (char) (a[i] ^ DECODE_KEY[i % DECODE_KEY.length]);
        }
        return new String(a);
    }

    
    private static final int[] DECODE_KEY = {111, 54, 3, 43, 21};
    
}
