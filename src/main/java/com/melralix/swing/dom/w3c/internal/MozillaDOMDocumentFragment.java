/*
 * Document fragment wrapper adding no members; all node behaviour comes from MozillaDOMNode.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.DocumentFragment;

public class MozillaDOMDocumentFragment extends MozillaDOMNode implements DocumentFragment {

    MozillaDOMDocumentFragment(int pointer, int theSealValue)  {
        super(pointer, theSealValue);
    }

}
