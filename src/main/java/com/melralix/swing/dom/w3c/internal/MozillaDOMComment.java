/*
 * Comment node wrapper whose behaviour all comes from MozillaDOMCharacterData.
 */
package com.melralix.swing.dom.w3c.internal;

import org.w3c.dom.Comment;

public class MozillaDOMComment extends MozillaDOMCharacterData implements Comment {

    public MozillaDOMComment(int pointer, int theSealValue)  {
        super(pointer, theSealValue);
    }

}
