/*
 * A menu item that carries a DOM node and a link URL alongside its label, so whoever handles it
 * can read what it refers to. Both are unset at first and are filled through the setters.
 */
package com.melralix.server;

import javax.swing.JMenuItem;

import org.w3c.dom.Node;

class LinkMenuItem extends JMenuItem {
   Node node = null;

   String linkUrl;

   private final MozillaBrowserCanvas canvas;

   public LinkMenuItem(MozillaBrowserCanvas browserCanvas, String label) {
      super(label);
      canvas = browserCanvas;
   }

   public void setNode(Node node) {
      this.node = node;
   }

   public Node getNode() {
      return node;
   }

   public void setLinkUrl(String url) {
      linkUrl = url;
   }

   public String getLinkUrl() {
      return linkUrl;
   }
}
