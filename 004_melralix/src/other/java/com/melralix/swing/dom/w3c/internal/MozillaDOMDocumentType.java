package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DocumentType;
import org.w3c.dom.NamedNodeMap;

public class MozillaDOMDocumentType extends MozillaDOMNode implements DocumentType {

    /**
    @see    org.w3c.dom.DocumentType#getEntities
    @return A <code>NamedNodeMap</code> containing the general entities, both external and internal, declared in the DTD. Parameter entities are not contained.Duplicates are discarded. <br /><b>Note:</b>&nbsp;This model does not provide access to data about the document type; only external parsed entities, parsed entity references, and notations. The creation of a document from XML information items, which might include augmented information about the document type and other entities, is beyond the scope of this document. For example, while an element type's content (or appropriate parts thereof) might come from information provided in an accompanying DTD, that content information can't be reached directly through this DOM model. Given a full content model for an element type, however, that type's elements should be constructable in the same manner as any other elements.
    */
    public NamedNodeMap getEntities() {
        Object executionResult = DOMBridgeLibrary.performDOMOperation(new Object[] {
                                                                        new Integer(87),
                                                                        new ResultHolder(),
                                                                        null,
                                                                        new Integer(Pointer),""
                                                                     });
        return (executionResult instanceof NamedNodeMap) ? (NamedNodeMap) executionResult : (NamedNodeMap) null;
    }

    /**
    @see    org.w3c.dom.DocumentType#getInternalSubset
    @return The internal subset as a string, or <code>null</code> if there is none. This does not contain the delimiting brackets. 
    */
    public String getInternalSubset() {
        Object executionResult = DOMBridgeLibrary.performDOMOperation(new Object[] {
                                                                        new Integer(91),
                                                                        new ResultHolder(),
                                                                        null,
                                                                        new Integer(Pointer),""
                                                                     });
        return (executionResult instanceof String) ? (String) executionResult : (String) null;
    }

    /**
    @see    org.w3c.dom.DocumentType#getName
    @return The name of DTD; i.e., the name immediately following the <code>DOCTYPE</code> keyword. 
    */
    public String getName() {
        Object executionResult = DOMBridgeLibrary.performDOMOperation(new Object[] {
                                                                        new Integer(86),
                                                                        new ResultHolder(),
                                                                        null,
                                                                        new Integer(Pointer),""
                                                                     });
        return (executionResult instanceof String) ? (String) executionResult : (String) null;
    }

    /**
    @see    org.w3c.dom.DocumentType#getNotations
    @return A <code>NamedNodeMap</code> containing the notations declared in the DTD. Duplicates are discarded. Every node in this map also implements the <code>Notation</code> interface. <br /><b>Note:</b>&nbsp;This model does not provide access to data about the document type; only external parsed entities, parsed entity references, and notations. The creation of a document from XML information items, which might include augmented information about the document type and other entities, is beyond the scope of this document. For example, while an element type's content (or appropriate parts thereof) might come from information provided in an accompanying DTD, that content information can't be reached directly through this DOM model. Given a full content model for an element type, however, that type's elements should be constructable in the same manner as any other elements.
    */
    public NamedNodeMap getNotations() {
        Object executionResult = DOMBridgeLibrary.performDOMOperation(new Object[] {
                                                                        new Integer(88),
                                                                        new ResultHolder(),
                                                                        null,
                                                                        new Integer(Pointer),""
                                                                     });
        return (executionResult instanceof NamedNodeMap) ? (NamedNodeMap) executionResult : (NamedNodeMap) null;
    }

    /**
    @see    org.w3c.dom.DocumentType#getPublicId
    @return The public identifier of the external subset. 
    */
    public String getPublicId() {
        Object executionResult = DOMBridgeLibrary.performDOMOperation(new Object[] {
                                                                        new Integer(89),
                                                                        new ResultHolder(),
                                                                        null,
                                                                        new Integer(Pointer),""
                                                                     });
        return (executionResult instanceof String) ? (String) executionResult : (String) null;
    }

    /**
    @see    org.w3c.dom.DocumentType#getSystemId
    @return The system identifier of the external subset. This may be an absolute URI or not. 
    */
    public String getSystemId() {
        Object executionResult = DOMBridgeLibrary.performDOMOperation(new Object[] {
                                                                        new Integer(90),
                                                                        new ResultHolder(),
                                                                        null,
                                                                        new Integer(Pointer),""
                                                                     });
        return (executionResult instanceof String) ? (String) executionResult : (String) null;
    }



 MozillaDOMDocumentType(int pointer, int theSealValue)  {
        super(pointer, theSealValue);
    }

}
