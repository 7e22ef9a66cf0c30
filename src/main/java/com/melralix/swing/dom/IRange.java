/*
 * A range between two element-and-offset points, each set directly or beside a node. It reports
 * its containers and can collapse, delete its contents or wrap them in a new parent.
 */
package com.melralix.swing.dom;

public interface IRange {

    void setStart(IElement node, int offset);

    void setStartBefore(IElement node);

    void setStartAfter(IElement node);

    void setEnd(IElement node, int offset);

    void setEndBefore(IElement node);

    void setEndAfter(IElement node);

    void collapse(boolean toStart);

    void deleteContents();

    void surroundContents(IElement newParent);

    IElement getStartContainer();

    IElement getEndContainer();

    int getStartOffset();

    int getEndOffset();

    IElement getCommonAncestorContainer();
}
