/*
 * A menu item labelled with the given text that also holds a DOM node and a URL through setter and
 * getter pairs; node starts null, and url stays null until it is set.
 */
package com.melralix.server;

import javax.swing.JMenuItem;

import org.w3c.dom.Node;

class NodeMenuItem extends JMenuItem
{
  public NodeMenuItem(MozillaBrowserCanvas mozillabrowsercanvas, String s)
  {
    super(s);
    node = null;
    canvas = mozillabrowsercanvas;
  }

  public void setNode(Node node1)
  {
    node = node1;
  }

  public Node getNode()
  {
    return node;
  }

  public void setURL(String s)
  {
    url = s;
  }

  public String getURL()
  {
    return url;
  }

  private final MozillaBrowserCanvas canvas;
  Node node;
  String url;
}
