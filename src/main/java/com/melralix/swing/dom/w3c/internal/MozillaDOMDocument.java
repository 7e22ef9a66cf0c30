/*
 * Wraps a native document as a W3C Document and hands every DOM call to DOMBridgeLibrary. Each
 * bridged method builds one Object array as a request: an integer selector, a fresh ResultHolder,
 * a status slot that starts null, this node's Pointer, a string, then the call's own arguments. It
 * then passes the array to performDOMOperation and keeps the result only if it has the expected
 * DOM interface type. Methods that declare DOMException also read the status slot after the call
 * and may throw from it. The static MozillaDOMNode.controlFlag is shared state that every bridged
 * method reads, and it decides which slots are filled and whether results are type-checked.
 */
package com.melralix.swing.dom.w3c.internal;

/**
 * Adds no fields of its own; every request is tied to the document through the Pointer inherited
 * from MozillaDOMNode, so two instances with the same Pointer send identical requests.
 */
public class MozillaDOMDocument extends MozillaDOMNode implements
        org.w3c.dom.Document, org.w3c.dom.ranges.DocumentRange,
        org.w3c.dom.traversal.DocumentTraversal,
        org.w3c.dom.views.DocumentView,
        org.w3c.dom.stylesheets.DocumentStyle, org.w3c.dom.css.DocumentCSS,
        org.w3c.dom.events.DocumentEvent {

    /**
     * Package-private, so only code in this package can wrap a native document; pointer and
     * uniqueID are passed unchanged to MozillaDOMNode.
     */
    MozillaDOMDocument(int pointer, int uniqueID) {
        super(pointer, uniqueID);
    }

    /**
     * Builds a six-slot request whose last slot is the attribute name, runs it, then maps a status
     * code left in slot 2 to a DOMException; the remaining create methods that declare
     * DOMException follow the same steps with other selectors and arguments.
     */
    public org.w3c.dom.Attr createAttribute(String name)
            throws org.w3c.dom.DOMException {
        // Copied into a local once, so the filling of slots, the type check and the status
        // handling below all use the same value within this call.
        int flag = MozillaDOMNode.controlFlag;
        Object aobj[] = new Object[6];
        // The integer in slot 0 picks the bridge operation; every method in this class passes its
        // own distinct value.
        aobj[0] = new Integer(48);
        // A new holder is made for every call, so no result state is carried over between
        // requests.
        aobj[1] = new ResultHolder();
        // Starts null so that anything found here after the call must have been put there by the
        // bridge.
        aobj[2] = null;
        // Identifies this document on the bridge side through the pointer inherited from
        // MozillaDOMNode.
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        aobj[5] = name;
        // Returns the created object; the status, if any, arrives separately in slot 2.
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.Attr attr = null;
        // With controlFlag zero, a result of any other type is dropped and the method returns
        // null; with a nonzero flag the result is cast without that check.
        if (flag != 0 || obj instanceof org.w3c.dom.Attr)
            attr = (org.w3c.dom.Attr) obj;
        // Example with controlFlag zero: if slot 2 is still null the call counts as a success, and
        // attr is returned even when it is null.
        if (flag == 0 && aobj[2] == null)
            return attr;
        // At first i only records whether slot 2 holds an Integer (1 or 0); with controlFlag zero
        // it is then replaced by the actual value, and with a nonzero flag the 1 or 0 itself is
        // tested below.
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (flag == 0) {
            if (i == 0)
                return attr;
            // Example: slot 2 holding Integer 3 with controlFlag zero gives i = 3, which is then
            // offered to isErrorCode.
            i = ((Integer) aobj[2]).intValue();
        }
        // Only values that isErrorCode accepts raise an exception; for any other status value the
        // result is returned as usual.
        if (DOMBridgeLibrary.isErrorCode(i))
            throw new org.w3c.dom.DOMException((short) i, decryptString(""));
        return attr;

    }

    /**
     * Same as createAttribute, but slot 4 is filled by decryptString and the two strings go in
     * slots 5 and 6, in their parameter order.
     */
    public org.w3c.dom.Attr createAttributeNS(String s, String s1)
            throws org.w3c.dom.DOMException {
        int flag = MozillaDOMNode.controlFlag;
        Object aobj[] = new Object[7];
        aobj[0] = new Integer(53);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        // The namespace-aware methods take this slot from decryptString, while the single-argument
        // methods put a literal there.
        aobj[4] = decryptString("");
        aobj[5] = s;
        aobj[6] = s1;
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.Attr attr = null;
        if (flag != 0 || obj instanceof org.w3c.dom.Attr)
            attr = (org.w3c.dom.Attr) obj;
        if (flag == 0 && aobj[2] == null)
            return attr;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (flag == 0) {
            if (i == 0)
                return attr;
            i = ((Integer) aobj[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(i))
            throw new org.w3c.dom.DOMException((short) i, decryptString(""));
        return attr;

    }

    /**
     * Sends the CDATA text in slot 5 and uses the same status-to-DOMException handling as
     * createAttribute.
     */
    public org.w3c.dom.CDATASection createCDATASection(String s)
            throws org.w3c.dom.DOMException {
        int flag = MozillaDOMNode.controlFlag;
        Object aobj[] = new Object[6];
        aobj[0] = new Integer(46);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        aobj[5] = s;
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.CDATASection cdatasection = null;
        if (flag != 0 || obj instanceof org.w3c.dom.CDATASection)
            cdatasection = (org.w3c.dom.CDATASection) obj;
        if (flag == 0 && aobj[2] == null)
            return cdatasection;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (flag == 0) {
            if (i == 0)
                return cdatasection;
            i = ((Integer) aobj[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(i))
            throw new org.w3c.dom.DOMException((short) i, decryptString(""));
        return cdatasection;

    }

    /**
     * Has no status handling: slot 2 is never read, so no DOMException can be raised here, and
     * with controlFlag zero a result of the wrong type comes back as null.
     */
    public org.w3c.dom.Comment createComment(String s) {
        Object aobj[] = new Object[6];
        aobj[0] = new Integer(45);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        aobj[5] = s;
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.Comment comment = null;
        if (MozillaDOMNode.controlFlag != 0 || obj instanceof org.w3c.dom.Comment)
            comment = (org.w3c.dom.Comment) obj;
        return comment;

    }

    /**
     * Sends only the five base slots, since a fragment needs no argument, and returns null on a
     * type mismatch when controlFlag is zero.
     */
    public org.w3c.dom.DocumentFragment createDocumentFragment() {
        Object aobj[] = new Object[5];
        aobj[0] = new Integer(43);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.DocumentFragment documentfragment = null;
        if (MozillaDOMNode.controlFlag != 0 || obj instanceof org.w3c.dom.DocumentFragment)
            documentfragment = (org.w3c.dom.DocumentFragment) obj;
        return documentfragment;

    }

    /**
     * Element name goes in slot 5; if the bridge reports an accepted error code in slot 2, the
     * code becomes a DOMException instead of a return value.
     */
    public org.w3c.dom.Element createElement(String s)
            throws org.w3c.dom.DOMException {
        int flag = MozillaDOMNode.controlFlag;
        Object aobj[] = new Object[6];
        aobj[0] = new Integer(42);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        aobj[5] = s;
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.Element element = null;
        if (flag != 0 || obj instanceof org.w3c.dom.Element)
            element = (org.w3c.dom.Element) obj;
        if (flag == 0 && aobj[2] == null)
            return element;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (flag == 0) {
            if (i == 0)
                return element;
            i = ((Integer) aobj[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(i))
            throw new org.w3c.dom.DOMException((short) i, decryptString(""));
        return element;

    }

    /**
     * Both strings are forwarded in their parameter order in slots 5 and 6, and slot 2 is checked
     * afterwards just as in createElement.
     */
    public org.w3c.dom.Element createElementNS(String s, String s1)
            throws org.w3c.dom.DOMException {
        int flag = MozillaDOMNode.controlFlag;
        Object aobj[] = new Object[7];
        aobj[0] = new Integer(52);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = decryptString("");
        aobj[5] = s;
        aobj[6] = s1;
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.Element element = null;
        if (flag != 0 || obj instanceof org.w3c.dom.Element)
            element = (org.w3c.dom.Element) obj;
        if (flag == 0 && aobj[2] == null)
            return element;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (flag == 0) {
            if (i == 0)
                return element;
            i = ((Integer) aobj[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(i))
            throw new org.w3c.dom.DOMException((short) i, decryptString(""));
        return element;

    }

    /**
     * Single-name request with the full slot 2 status check, like createElement.
     */
    public org.w3c.dom.EntityReference createEntityReference(String s)
            throws org.w3c.dom.DOMException {
        int flag = MozillaDOMNode.controlFlag;
        Object aobj[] = new Object[6];
        aobj[0] = new Integer(49);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        aobj[5] = s;
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.EntityReference entityreference = null;
        if (flag != 0 || obj instanceof org.w3c.dom.EntityReference)
            entityreference = (org.w3c.dom.EntityReference) obj;
        if (flag == 0 && aobj[2] == null)
            return entityreference;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (flag == 0) {
            if (i == 0)
                return entityreference;
            i = ((Integer) aobj[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(i))
            throw new org.w3c.dom.DOMException((short) i, decryptString(""));
        return entityreference;

    }

    /**
     * The two string arguments fill slots 5 and 6 in parameter order; the status check matches
     * createElementNS.
     */
    public org.w3c.dom.ProcessingInstruction createProcessingInstruction(
            String s, String s1) throws org.w3c.dom.DOMException {
        int flag = MozillaDOMNode.controlFlag;
        Object aobj[] = new Object[7];
        aobj[0] = new Integer(47);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = decryptString("");
        aobj[5] = s;
        aobj[6] = s1;
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.ProcessingInstruction processinginstruction = null;
        if (flag != 0 || obj instanceof org.w3c.dom.ProcessingInstruction)
            processinginstruction = (org.w3c.dom.ProcessingInstruction) obj;
        if (flag == 0 && aobj[2] == null)
            return processinginstruction;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (flag == 0) {
            if (i == 0)
                return processinginstruction;
            i = ((Integer) aobj[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(i))
            throw new org.w3c.dom.DOMException((short) i, decryptString(""));
        return processinginstruction;

    }

    /**
     * Like createComment, this never reads slot 2, so a failure on the bridge side can only show
     * up as a null or differently typed result.
     */
    public org.w3c.dom.Text createTextNode(String s) {
        Object aobj[] = new Object[6];
        aobj[0] = new Integer(44);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        aobj[5] = s;
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.Text text = null;
        if (MozillaDOMNode.controlFlag != 0 || obj instanceof org.w3c.dom.Text)
            text = (org.w3c.dom.Text) obj;
        return text;

    }

    /**
     * Read-only query with no arguments; with controlFlag zero, a null or non-DocumentType answer
     * both give null.
     */
    public org.w3c.dom.DocumentType getDoctype() {
        Object aobj[] = new Object[5];
        aobj[0] = new Integer(39);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.DocumentType documenttype = null;
        if (MozillaDOMNode.controlFlag != 0 || obj instanceof org.w3c.dom.DocumentType)
            documenttype = (org.w3c.dom.DocumentType) obj;
        return documenttype;

    }

    /**
     * Same no-argument pattern as getDoctype, checked against Element instead.
     */
    public org.w3c.dom.Element getDocumentElement() {
        Object aobj[] = new Object[5];
        aobj[0] = new Integer(41);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.Element element = null;
        if (MozillaDOMNode.controlFlag != 0 || obj instanceof org.w3c.dom.Element)
            element = (org.w3c.dom.Element) obj;
        return element;

    }

    /**
     * The id string goes in slot 5; no status is read, so a missing element and a failed call both
     * end in null when controlFlag is zero.
     */
    public org.w3c.dom.Element getElementById(String s) {
        Object aobj[] = new Object[6];
        aobj[0] = new Integer(55);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        aobj[5] = s;
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.Element element = null;
        if (MozillaDOMNode.controlFlag != 0 || obj instanceof org.w3c.dom.Element)
            element = (org.w3c.dom.Element) obj;
        return element;

    }

    /**
     * Returns whatever NodeList object the bridge builds; this class makes no copy and holds no
     * reference to it.
     */
    public org.w3c.dom.NodeList getElementsByTagName(String s) {
        Object aobj[] = new Object[6];
        aobj[0] = new Integer(50);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        aobj[5] = s;
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.NodeList nodelist = null;
        if (MozillaDOMNode.controlFlag != 0 || obj instanceof org.w3c.dom.NodeList)
            nodelist = (org.w3c.dom.NodeList) obj;
        return nodelist;

    }

    /**
     * Two-string query with the same slot layout as createElementNS but without the status check.
     */
    public org.w3c.dom.NodeList getElementsByTagNameNS(String s, String s1) {
        Object aobj[] = new Object[7];
        aobj[0] = new Integer(54);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = decryptString("");
        aobj[5] = s;
        aobj[6] = s1;
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.NodeList nodelist = null;
        if (MozillaDOMNode.controlFlag != 0 || obj instanceof org.w3c.dom.NodeList)
            nodelist = (org.w3c.dom.NodeList) obj;
        return nodelist;

    }

    /**
     * No-argument query; the returned object is accepted only if it implements DOMImplementation
     * while controlFlag is zero.
     */
    public org.w3c.dom.DOMImplementation getImplementation() {
        Object aobj[] = new Object[5];
        aobj[0] = new Integer(40);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.DOMImplementation domimplementation = null;
        if (MozillaDOMNode.controlFlag != 0 || obj instanceof org.w3c.dom.DOMImplementation)
            domimplementation = (org.w3c.dom.DOMImplementation) obj;
        return domimplementation;

    }

    /**
     * Sends the source node as its native pointer plus the deep flag, then applies the slot 2
     * status check.
     */
    public org.w3c.dom.Node importNode(org.w3c.dom.Node node, boolean flag)
            throws org.w3c.dom.DOMException {
        int flag1 = MozillaDOMNode.controlFlag;
        Object aobj[] = new Object[7];
        aobj[0] = new Integer(51);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = decryptString("");
        // Slot 5 is only filled when controlFlag is zero; a null node or one that is not a
        // MozillaDOMNode is sent as pointer 0, since only this class family has a native pointer.
        if (flag1 == 0)
            aobj[5] = new Integer(node == null ? 0 : ((node instanceof MozillaDOMNode) ? ((MozillaDOMNode) node).Pointer
                    : 0));
        // The boolean is sent as Integer 1 or 0 and, unlike slot 5, is filled whatever controlFlag
        // is.
        aobj[6] = new Integer(flag ? 1 : 0);
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.Node node1 = null;
        if (flag1 != 0 || obj instanceof org.w3c.dom.Node)
            node1 = (org.w3c.dom.Node) obj;
        if (flag1 == 0 && aobj[2] == null)
            return node1;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (flag1 == 0) {
            if (i == 0)
                return node1;
            i = ((Integer) aobj[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(i))
            throw new org.w3c.dom.DOMException((short) i, decryptString(""));
        return node1;

    }

    /**
     * No arguments and no status check; the Range comes back only if the bridge result implements
     * it while controlFlag is zero.
     */
    public org.w3c.dom.ranges.Range createRange() {
        Object aobj[] = new Object[5];
        aobj[0] = new Integer(720);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.ranges.Range range = null;
        if (MozillaDOMNode.controlFlag != 0 || obj instanceof org.w3c.dom.ranges.Range)
            range = (org.w3c.dom.ranges.Range) obj;
        return range;

    }

    /**
     * Nine-slot request: root node pointer, the int argument, the NodeFilter object and the
     * boolean, followed by the usual status check.
     */
    public org.w3c.dom.traversal.NodeIterator createNodeIterator(
            org.w3c.dom.Node node, int i, org.w3c.dom.traversal.NodeFilter nodefilter,
            boolean flag) throws org.w3c.dom.DOMException {
        int flag1 = MozillaDOMNode.controlFlag;
        Object aobj[] = new Object[9];
        aobj[0] = new Integer(742);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = decryptString("");
        // The root, the int and the filter are all skipped when controlFlag is nonzero; the root
        // is sent as pointer 0 when it is null or not a MozillaDOMNode, while the filter object is
        // passed as it is.
        if (flag1 == 0) {
            aobj[5] = new Integer(node == null ? 0 : ((node instanceof MozillaDOMNode) ? ((MozillaDOMNode) node).Pointer
                    : 0));
            aobj[6] = new Integer(i);
            aobj[7] = nodefilter;
        }
        // Filled on both flag paths, as 1 for true and 0 for false.
        aobj[8] = new Integer(flag ? 1 : 0);
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.traversal.NodeIterator nodeiterator = null;
        if (flag1 != 0 || obj instanceof org.w3c.dom.traversal.NodeIterator)
            nodeiterator = (org.w3c.dom.traversal.NodeIterator) obj;
        if (flag1 == 0 && aobj[2] == null)
            return nodeiterator;
        int j = aobj[2] instanceof Integer ? 1 : 0;
        if (flag1 == 0) {
            if (j == 0)
                return nodeiterator;
            j = ((Integer) aobj[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(j))
            throw new org.w3c.dom.DOMException((short) j, decryptString(""));
        return nodeiterator;

    }

    /**
     * Same slot layout and status handling as createNodeIterator, differing only in the selector
     * and the expected result type.
     */
    public org.w3c.dom.traversal.TreeWalker createTreeWalker(
            org.w3c.dom.Node node, int i, org.w3c.dom.traversal.NodeFilter nodefilter,
            boolean flag) throws org.w3c.dom.DOMException {
        int flag1 = MozillaDOMNode.controlFlag;
        Object aobj[] = new Object[9];
        aobj[0] = new Integer(743);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = decryptString("");
        if (flag1 == 0) {
            aobj[5] = new Integer(node == null ? 0 : ((node instanceof MozillaDOMNode) ? ((MozillaDOMNode) node).Pointer
                    : 0));
            aobj[6] = new Integer(i);
            aobj[7] = nodefilter;
        }
        aobj[8] = new Integer(flag ? 1 : 0);
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.traversal.TreeWalker treewalker = null;
        if (flag1 != 0 || obj instanceof org.w3c.dom.traversal.TreeWalker)
            treewalker = (org.w3c.dom.traversal.TreeWalker) obj;
        if (flag1 == 0 && aobj[2] == null)
            return treewalker;
        int j = aobj[2] instanceof Integer ? 1 : 0;
        if (flag1 == 0) {
            if (j == 0)
                return treewalker;
            j = ((Integer) aobj[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(j))
            throw new org.w3c.dom.DOMException((short) j, decryptString(""));
        return treewalker;

    }

    /**
     * No-argument query; a result that does not implement AbstractView gives null while
     * controlFlag is zero.
     */
    public org.w3c.dom.views.AbstractView getDefaultView() {
        Object aobj[] = new Object[5];
        aobj[0] = new Integer(745);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.views.AbstractView abstractview = null;
        if (MozillaDOMNode.controlFlag != 0 || obj instanceof org.w3c.dom.views.AbstractView)
            abstractview = (org.w3c.dom.views.AbstractView) obj;
        return abstractview;

    }

    /**
     * No-argument query, type-checked against StyleSheetList.
     */
    public org.w3c.dom.stylesheets.StyleSheetList getStyleSheets() {
        Object aobj[] = new Object[5];
        aobj[0] = new Integer(762);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.stylesheets.StyleSheetList stylesheetlist = null;
        if (MozillaDOMNode.controlFlag != 0 || obj instanceof org.w3c.dom.stylesheets.StyleSheetList)
            stylesheetlist = (org.w3c.dom.stylesheets.StyleSheetList) obj;
        return stylesheetlist;

    }

    /**
     * Has no status check, so it never throws DOMException; a mismatched result gives null when
     * controlFlag is zero.
     */
    public org.w3c.dom.css.CSSStyleDeclaration getOverrideStyle(
            org.w3c.dom.Element element, String s) {
        int flag = MozillaDOMNode.controlFlag;
        Object aobj[] = new Object[7];
        aobj[0] = new Integer(1081);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = decryptString("");
        if (flag == 0) {
            // Only a MozillaDOMElement contributes its pointer; any other node, even a
            // MozillaDOMNode that is not an element, is sent as 0.
            aobj[5] = new Integer(element == null ? 0 : ((element instanceof MozillaDOMElement) ? ((MozillaDOMNode) element).Pointer
                    : 0));
            aobj[6] = s;
        }
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.css.CSSStyleDeclaration cssstyledeclaration = null;
        if (flag != 0 || obj instanceof org.w3c.dom.css.CSSStyleDeclaration)
            cssstyledeclaration = (org.w3c.dom.css.CSSStyleDeclaration) obj;
        return cssstyledeclaration;

    }

    /**
     * The event type string goes in slot 5; an accepted error code in slot 2 is raised as a
     * DOMException, like createElement.
     */
    public org.w3c.dom.events.Event createEvent(String s)
            throws org.w3c.dom.DOMException {
        int flag = MozillaDOMNode.controlFlag;
        Object aobj[] = new Object[6];
        aobj[0] = new Integer(1098);
        aobj[1] = new ResultHolder();
        aobj[2] = null;
        aobj[3] = new Integer(Pointer);
        aobj[4] = "";
        aobj[5] = s;
        Object obj = DOMBridgeLibrary.performDOMOperation(aobj);
        org.w3c.dom.events.Event event = null;
        if (flag != 0 || obj instanceof org.w3c.dom.events.Event)
            event = (org.w3c.dom.events.Event) obj;
        if (flag == 0 && aobj[2] == null)
            return event;
        int i = aobj[2] instanceof Integer ? 1 : 0;
        if (flag == 0) {
            if (i == 0)
                return event;
            i = ((Integer) aobj[2]).intValue();
        }
        if (DOMBridgeLibrary.isErrorCode(i))
            throw new org.w3c.dom.DOMException((short) i, decryptString(""));
        return event;

    }

    // XORs each character with a repeating five-character key.
    private static String decryptString(String s) {
        // Works on a copy of the characters, so the input string is left unchanged and the output
        // has the same length.
        char ac[] = s.toCharArray();
        int j = ac.length;
        for (int i = 0; i < j; i++) {
            char c1 = ac[i];
            char c2;
            // The key position is i % 5, so i = 7 gives 2 and uses the third key character;
            // remainder 4 has no case and falls to default.
            switch (i % 5) {
            default:
                c2 = '3';
                break;

            case 0:
                c2 = 'S';
                break;

            case 1:
                c2 = '"';
                break;

            case 2:
                c2 = '<';
                break;

            case 3:
                c2 = '4';
                break;
            }
            // XOR with the same key at the same position undoes itself, so running the result
            // through this routine again gives back the input.
            ac[i] = (char) (c1 ^ c2);
        }

        return new String(ac);
    }

    /* DOM Level 3 members of org.w3c.dom.Document: the engine's DOM bridge offers no operation for them. */

    public String getInputEncoding() { throw notSupported(); }

    /**
     * None of these methods has a throws clause, so whatever notSupported returns must be an
     * unchecked throwable; callers get it on every call and never a value.
     */
    public String getXmlEncoding() { throw notSupported(); }

    public boolean getXmlStandalone() { throw notSupported(); }

    public void setXmlStandalone(boolean xmlStandalone) { throw notSupported(); }

    public String getXmlVersion() { throw notSupported(); }

    public void setXmlVersion(String xmlVersion) { throw notSupported(); }

    public boolean getStrictErrorChecking() { throw notSupported(); }

    public void setStrictErrorChecking(boolean strictErrorChecking) { throw notSupported(); }

    public String getDocumentURI() { throw notSupported(); }

    public void setDocumentURI(String documentURI) { throw notSupported(); }

    /**
     * Because adoptNode throws, importNode is the only way shown here to bring a node from another
     * document into this one.
     */
    public org.w3c.dom.Node adoptNode(org.w3c.dom.Node source) { throw notSupported(); }

    public org.w3c.dom.DOMConfiguration getDomConfig() { throw notSupported(); }

    public void normalizeDocument() { throw notSupported(); }

    /**
     * renameNode also throws at once, so renaming has to be done by creating a new node and moving
     * its content across.
     */
    public org.w3c.dom.Node renameNode(org.w3c.dom.Node n, String namespaceURI, String qualifiedName) { throw notSupported(); }
}
