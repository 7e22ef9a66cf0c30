package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class MozillaDOMDOMImplementation extends MozillaDOMWRSupports implements DOMImplementation {

    /**
    @see    org.w3c.dom.DOMImplementation#createDocument
    @return A new <code>Document</code> object.
    @param  namespaceURI        The namespace URI of the document element to create.
    @param  qualifiedName        The qualified name of the document element to be created.
    @param  doctype        The type of document to be created or <code>null</code>. When <code>doctype</code> is not <code>null</code>, its <code>Node.ownerDocument</code> attribute is set to the document being created.
    @throws DOMException   INVALID_CHARACTER_ERR: Raised if the specified qualified name contains an illegal character.<br /> NAMESPACE_ERR: Raised if the <code>qualifiedName</code> is malformed.<br /> WRONG_DOCUMENT_ERR: Raised if <code>doctype</code> has already been used with a different document or was created from a different implementation.<br /> NOT_SUPPORTED_ERR: May be raised by <code>DOM</code> implementations which do not support the <code>"XML"</code> feature, if they choose not to support this method. Other features introduced in the future, by the next version of the <i>DOM</i> or a future version of <i>XML</i> or related specifications, may cause this method to be dependent on the <code>DOM</code> implementation supporting those features as well. Return <code>true</code> if any change to this method is done as a result of adding features to the <i>DOM</i> or <i>XML</i> specifications.<br /> <br /> 
    */
    public Document createDocument(String namespaceURI, String qualifiedName, DocumentType doctype)
                            throws DOMException {
        Object namespaceURI_str = namespaceURI;
        Object qualifiedName_str = qualifiedName;
        Object doctype_int = new Integer((doctype instanceof MozillaDOMDocumentType) ? ((MozillaDOMNode) doctype).Pointer : 0);
        Object[] args = new Object[] {
                                        new Integer(102),
                                        new ResultHolder(),
                                        null,
                                        new Integer(Pointer),decodeDOMImplementationString(""),
                                        namespaceURI_str,
                                        qualifiedName_str,
                                        doctype_int
                                     };
        Object executionResult = DOMBridgeLibrary.performDOMOperation(args);
        // args[2] receives the native error code, if any
        if(args[2] instanceof Integer && DOMBridgeLibrary.isErrorCode(((Integer) args[2]).intValue()))
            throw new DOMException((short) ((Integer) args[2]).intValue(), decodeDOMImplementationString(""));
        return (executionResult instanceof Document) ? (Document) executionResult : (Document) null;
    }

    /**
    @see    org.w3c.dom.DOMImplementation#createDocumentType
    @return A new <code>DocumentType</code> node with <code>Node.ownerDocument</code> set to <code>null</code>.
    @param  qualifiedName        The qualified name of the document type to be created.
    @param  publicId        The external subset public identifier.
    @param  systemId        The external subset system identifier.
    @throws DOMException   INVALID_CHARACTER_ERR: Raised if the specified qualified name contains an illegal character.<br /> NAMESPACE_ERR: Raised if the <code>qualifiedName</code> is malformed.<br /> NOT_SUPPORTED_ERR: May be raised by <code>DOM</code> implementations which do not support the <code>"XML"</code> feature, if they choose not to support this method. Other features introduced in the future, by the next version of the <i>DOM</i> or a future version of <i>XML</i> or related specifications, may cause this method to be dependent on the <code>DOM</code> implementation supporting those features as well. Return <code>true</code> if any change to this method is done as a result of adding features to the <i>DOM</i> or <i>XML</i> specifications.<br /> <br /> 
    */
    public DocumentType createDocumentType(String qualifiedName, String publicId, String systemId)
                                    throws DOMException {
        Object qualifiedName_str = qualifiedName;
        Object publicId_str = publicId;
        Object systemId_str = systemId;
        Object[] args = new Object[] {
                                        new Integer(101),
                                        new ResultHolder(),
                                        null,
                                        new Integer(Pointer),decodeDOMImplementationString(""),
                                        qualifiedName_str,
                                        publicId_str,
                                        systemId_str
                                     };
        Object executionResult = DOMBridgeLibrary.performDOMOperation(args);
        if(args[2] instanceof Integer && DOMBridgeLibrary.isErrorCode(((Integer) args[2]).intValue()))
            throw new DOMException((short) ((Integer) args[2]).intValue(), decodeDOMImplementationString(""));
        return (executionResult instanceof DocumentType) ? (DocumentType) executionResult : (DocumentType) null;
    }

    /**
    @see    org.w3c.dom.DOMImplementation#hasFeature
    @return <code>true</code> if the feature is implemented in the specified version, <code>false</code> otherwise.
    @param  feature        The name of the feature to test.
    @param  version        This is the version number of the feature to test.
    */
    public boolean hasFeature(String feature, String version) {
        Object feature_str = feature;
        Object version_str = version;
        Object executionResult = DOMBridgeLibrary.performDOMOperation(new Object[] {
                                                                        new Integer(100),
                                                                        new ResultHolder(),
                                                                        null,
                                                                        new Integer(Pointer),decodeDOMImplementationString(""),
                                                                        feature_str,
                                                                        version_str
                                                                     });
        return (executionResult instanceof Integer) ?((Integer) executionResult).intValue() != 0 : false;
    }



 MozillaDOMDOMImplementation(int pointer, int theSealValue)  {
        super(pointer, theSealValue);
    }

     // XOR-decodes an obfuscated string literal
     private final static String decodeDOMImplementationString(String s) {
        char[] chars = s.toCharArray();
        int keys[] = { 'L', 'e', 'h', 'e', 14 };
        int i = 0, l = chars.length;
        while (i < l) {
            chars[i] = (char) (chars[i] ^ keys[i % 5]);
            i++;
        }
        return new String(chars);
    }

}
