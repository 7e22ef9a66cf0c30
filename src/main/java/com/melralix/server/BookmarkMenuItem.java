/*
 * Menu item labelled with the given text that also carries a DOM Node and a URL string, both set
 * and read by callers. The node starts null and the url starts unset.
 */
package com.melralix.server;

import javax.swing.JMenuItem;

import org.w3c.dom.Node;

class BookmarkMenuItem extends JMenuItem
{

    public BookmarkMenuItem(MozillaBrowserCanvas mozillabrowsercanvas, String s)
    {
        super(s);
        node = null;
        this.canvas = mozillabrowsercanvas;
    }

    public void setNode(Node newNode)
    {
        node = newNode;
    }

    public Node getNode()
    {
        return node;
    }

    public void setUrl(String newUrl)
    {
        url = newUrl;
    }

    public String getUrl()
    {
        return url;
    }

    Node node;
    String url;
    private final MozillaBrowserCanvas canvas;
}
