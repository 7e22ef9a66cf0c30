package com.melralix.server;

import com.melralix.server.dom.DomServicesForNative;
import com.melralix.server.dom.RequestWriter;
import com.melralix.server.dom.marshal.RemoteCall;
import com.melralix.server.dom.result.DomResultHolder;
import com.melralix.server.pointer.MozillaPointer;
import com.melralix.server.pointer.NodePointer;
import com.melralix.server.util.Checks;

import javax.swing.SwingUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Runs DOM requests on the Mozilla thread.
 */
public class DomBridge implements RequestWriter {

    private final Object target;

    public DomBridge(final Object target) {
        Checks.checkNotNull(target, xorDecode(""));
        this.target = target;
    }

    private void runOnMozillaThread(final Runnable r) {
        // Already on the right thread: run directly.
        if (BrowserFactory.isMainThread()) {
            r.run();
            if (!NativeMozillaLibrary.abortRequested) {
                return;
            }
        }

        NativeMozillaLibrary.runOnMozillaThreadSynchronously(r, target, SwingUtilities.isEventDispatchThread());
    }

    public Document getDocument(final MozillaPointer documentCallback, final DomServicesForNative dsfn) {
        final Document[] documentContainer = new Document[] { null };
        runOnMozillaThread(new DocumentRunnable(this, documentContainer, documentCallback, dsfn));
        return documentContainer[0];
    }

    public Node getNode(final NodePointer nodeCallback, final DomServicesForNative dsfn) {
        final Node[] nodeContainer = new Node[] { null };
        runOnMozillaThread(new NodeRunnable(this, nodeContainer, nodeCallback, dsfn));
        return nodeContainer[0];
    }

    public void invokeDomOperation(final RemoteCall dom,
            final DomResultHolder resultHolder) {
        runOnMozillaThread(new DomOperationRunnable(this, dom, resultHolder));
    }

    // Decodes an obfuscated string literal.
    private static String xorDecode(String str) {
        char[] arr = str.toCharArray();
        int len = arr.length;
        for(int i = 0; i < len; i++) {
            arr[i] = (char)(arr[i] ^ "\u000f\u007e\u005b\u0045\u000f"
              .charAt(i % 5));
        }
        return new String(arr);
    }
}
