/*
 * Wraps one node pointer of the native browser engine as an IElement. Most getters and setters
 * pass the pointer to a NativeMozillaLibrary call and return its result unchanged. The canvas and
 * command queue are carried along, so the parent, the offset parent and the children reached from
 * this element are built on the same pair. Native lists are turned into arrays by toArray, which
 * frees the list once its items are wrapped. Each element frees its own pointer when it is
 * finalized.
 */
package com.melralix.dom.server;

import com.melralix.server.CommandQueue;
import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.pointer.NodeListPointer;
import com.melralix.server.pointer.NodePointer;
import com.melralix.swing.dom.IElement;
import com.melralix.swing.dom.IElementCollection;

import org.w3c.dom.Node;

/**
 * An element of a page, reached through the engine by its node pointer.
 */
public class Element implements IElement {

    public static int debugCounter;

    /**
     * Native handle of the element. It is released in finalize, so this wrapper owns it for its
     * whole life.
     */
    private final NodePointer pointer;

    /**
     * Used to build related elements and, in convertToW3CNode, to wrap the pointer as a W3C node.
     */
    private final MozillaBrowserCanvas canvas;

    /**
     * Not used by this class's own engine calls; it is passed on to each element this one creates.
     */
    private final CommandQueue channel;

    public Element(NodePointer pointer, MozillaBrowserCanvas canvas, CommandQueue channel) {
        this.pointer = pointer;
        this.canvas = canvas;
        this.channel = channel;
    }

    public NodePointer getNodePointer() {
        return pointer;
    }

    /** The element for a pointer the engine returned, null for none. */
    Element wrap(NodePointer node) {
        // A pointer that is null, or whose isNull is true, gives null instead of an element around
        // an empty handle.
        return node == null || node.isNull() ? null : new Element(node, canvas, channel);
    }

    /**
     * Builds one Element per item of a native list, each sharing this canvas and channel. A null
     * list, or one whose isNull is true, gives an empty array and is not released.
     */
    static Element[] toArray(NodeListPointer list, MozillaBrowserCanvas canvas, CommandQueue channel) {
        if (list == null || list.isNull()) {
            return new Element[0];
        }
        // The length is read once from the engine. For a list of 3 items, items 0, 1 and 2 are
        // fetched and wrapped in that order.
        Element[] elements = new Element[NativeMozillaLibrary.getElementCollectionLength(list)];
        for (int i = 0; i < elements.length; i++) {
            elements[i] = new Element(NativeMozillaLibrary.getElementCollectionItem(list, i), canvas, channel);
        }
        // The list pointer is released only after every item has been taken from it. The item
        // pointers are left to each Element's own finalize.
        NativeMozillaLibrary.releaseElementCollectionPointer(list);
        return elements;
    }

    /**
     * Runs at most once per object, at a time the garbage collector chooses, so the handle stays
     * valid for as long as this wrapper is reachable.
     */
    protected void finalize() throws Throwable {
        NativeMozillaLibrary.releaseElementPointer(pointer);
        super.finalize();
    }

    public String getClassName() {
        return NativeMozillaLibrary.getElementClassName(pointer);
    }

    public void putClassName(String className) {
        NativeMozillaLibrary.putElementClassName(pointer, className);
    }

    public void click() {
        NativeMozillaLibrary.elementClick(pointer);
    }

    public boolean contains(IElement element) {
        // The argument must be an Element, or the cast throws ClassCastException. The engine then
        // compares the two pointers.
        return NativeMozillaLibrary.elementContains(pointer, ((Element) element).pointer);
    }

    public String getAttribute(String attributeName, long flags) {
        // flags is not passed on; only the attribute name reaches the engine.
        return NativeMozillaLibrary.getElementAttribute(pointer, attributeName);
    }

    public String getId() {
        return NativeMozillaLibrary.getElementID(pointer);
    }

    public void putId(String id) {
        NativeMozillaLibrary.putElementID(pointer, id);
    }

    public String getInnerHTML() {
        return NativeMozillaLibrary.getElementInnerHTML(pointer);
    }

    public void putInnerHTML(String innerHTML) {
        NativeMozillaLibrary.putElementInnerHTML(pointer, innerHTML);
    }

    public void insertAdjacentHTML(String where, String html) {
        NativeMozillaLibrary.insertElementAdjHTML(pointer, where, html);
    }

    public String getLang() {
        return NativeMozillaLibrary.getElementLang(pointer);
    }

    public void putLang(String lang) {
        NativeMozillaLibrary.putElementLang(pointer, lang);
    }

    public long getOffsetHeight() {
        return NativeMozillaLibrary.getElementOffsetHeight(pointer);
    }

    public long getOffsetLeft() {
        return NativeMozillaLibrary.getElementOffsetLeft(pointer);
    }

    public IElement getOffsetParent() {
        // Goes through wrap, so the result is null when the engine gives no offset parent.
        return wrap(NativeMozillaLibrary.getElementOffsetParent(pointer));
    }

    public long getOffsetTop() {
        return NativeMozillaLibrary.getElementOffsetTop(pointer);
    }

    public long getOffsetWidth() {
        return NativeMozillaLibrary.getElementOffsetWidth(pointer);
    }

    public String getOuterHTML() {
        return NativeMozillaLibrary.getElementOuterHTML(pointer);
    }

    public void putOuterHTML(String outerHTML) {
        NativeMozillaLibrary.putElementOuterHTML(pointer, outerHTML);
    }

    public IElement getParentElement() {
        return wrap(NativeMozillaLibrary.getElementParentElement(pointer));
    }

    public boolean removeAttribute(String attributeName, long flags) {
        // As in getAttribute, flags is not passed on. The engine's boolean is returned as it is.
        return NativeMozillaLibrary.removeElementAttribute(pointer, attributeName);
    }

    public void setAttribute(String name, Object value, long flags) {
        // The value becomes text through String.valueOf. A null value is therefore stored as the
        // text null, and any other object as its toString.
        NativeMozillaLibrary.setElementAttribute(pointer, name, String.valueOf(value));
    }

    public long getSourceIndex() {
        return NativeMozillaLibrary.getElementSourceIndex(pointer);
    }

    public String getTagName() {
        return NativeMozillaLibrary.getElementTag(pointer);
    }

    public String getTitle() {
        // Read as the title attribute, while putTitle uses the engine's own title setter.
        return NativeMozillaLibrary.getElementAttribute(pointer, "title");
    }

    public void putTitle(String title) {
        NativeMozillaLibrary.putElementTitle(pointer, title);
    }

    public IElementCollection getChildElements() {
        // Each call builds new wrappers for the children. An empty or null list gives an empty
        // collection.
        return new ElementCollection(toArray(NativeMozillaLibrary.getElementChildren(pointer), canvas, channel));
    }

    public boolean isTextNode() {
        return NativeMozillaLibrary.isElementTextNode(pointer);
    }

    public String getTextNodeText() {
        return NativeMozillaLibrary.getElementTextNodeText(pointer);
    }

    public String getValue() {
        return NativeMozillaLibrary.getElementValue(pointer);
    }

    public void setValue(String value) {
        NativeMozillaLibrary.setElementValue(pointer, value);
    }

    /** The names of the element's attributes, read from its W3C node. */
    public String[] getAttributes() {
        // The names come from the W3C view of the node. A missing node, or one with no attribute
        // map, gives an empty array.
        Node node = convertToW3CNode();
        if (node == null || node.getAttributes() == null) {
            return new String[0];
        }
        // The array size follows the map's length. For an element with an id and a class, the
        // result holds two names in the map's order.
        String[] names = new String[node.getAttributes().getLength()];
        for (int i = 0; i < names.length; i++) {
            names[i] = node.getAttributes().item(i).getNodeName();
        }
        return names;
    }

    public Node convertToW3CNode() {
        // The canvas builds the node from this pointer; getAttributes handles a null result.
        return canvas.wrapNode(pointer);
    }

    public boolean equals(IElement element) {
        // Equal only to another Element whose pointer equals this one's. Any other IElement, or
        // null, gives false.
        return element instanceof Element && pointer.equals(((Element) element).pointer);
    }

    public String toString() {
        // The tag name is fetched from the engine on each call.
        return getTagName();
    }
}
