/*
 * Checks context-menu actions with link nodes built as dynamic proxies. Copy-link actions put an
 * address on the system clipboard, open-link loads it into a canvas, and DialogFactory's
 * createDialog makes a modal dialog owned by the component's frame. The actions get the link
 * through the menu item passed as the event's source, which carries the node.
 */
package com.melralix.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.lang.reflect.Proxy;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import org.junit.jupiter.api.Test;
import org.w3c.dom.html2.HTMLAnchorElement;

class ContextMenuTest {

    @Test
    void copyLinkPutsTheLinksAddressOnTheClipboard() throws Exception {
        // The proxy answers the fixed address to getHref and null to every other method.
        HTMLAnchorElement link = (HTMLAnchorElement) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { HTMLAnchorElement.class },
                (proxy, method, args) -> "getHref".equals(method.getName()) ? "http://localhost/page.html" : null);
        LinkMenuItem item = new LinkMenuItem(null, "Copy link");
        item.setNode(link);

        new CopyLinkAction(null).actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, ""));

        assertEquals("http://localhost/page.html",
                Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

        // After setLinkUrl, CopyLinkMenuListener must copy that URL instead of the node's href.
        item.setLinkUrl("http://localhost/other.html");
        new CopyLinkMenuListener(null).actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, ""));

        assertEquals("http://localhost/other.html",
                Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }

    @Test
    void openLinkLoadsTheLinksAddress() {
        HTMLAnchorElement link = (HTMLAnchorElement) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { HTMLAnchorElement.class },
                (proxy, method, args) -> "getHref".equals(method.getName()) ? "http://localhost/page.html" : null);
        NodeMenuItem item = new NodeMenuItem(null, "Open link");
        item.setNode(link);
        String[] loaded = new String[1];
        // An anonymous subclass captures the URL in loadURL instead of loading it, so no engine is
        // needed.
        MozillaBrowserCanvas canvas = new MozillaBrowserCanvas(null, null) {
            public void loadURL(String url) {
                loaded[0] = url;
            }
        };

        new OpenLinkAction(canvas).actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, ""));

        assertEquals("http://localhost/page.html", loaded[0]);
    }

    @Test
    void dialogFactoryMakesAModalDialogOwnedByTheComponentsFrame() {
        JFrame frame = new JFrame();
        JPanel panel = new JPanel();
        frame.getContentPane().add(panel);
        try {
            // An anonymous subclass reaches createDialog. The panel sits in the frame, so the
            // frame is the owner expected.
            JDialog dialog = new DialogFactory() {
                JDialog make() {
                    return createDialog(panel);
                }
            }.make();
            assertSame(frame, dialog.getOwner());
            assertEquals(true, dialog.isModal());
            dialog.dispose();
        } finally {
            frame.dispose();
        }
    }
}
