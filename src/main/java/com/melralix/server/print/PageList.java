/*
 * An immutable, ordered list of pages. It is copied at construction, so later changes to the
 * caller's list do not show through.
 */
package com.melralix.server.print;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class PageList {

    private final List pages;
    
    public PageList(List pages) {
        this.pages = Collections.unmodifiableList(new ArrayList(pages)); 
    }

    /**
     * Any index out of range, whether negative or too large, yields null instead of an exception.
     */
    public DrawCommandList getPage(int input) {
        try {
            return (DrawCommandList)pages.get(input);
            
        } catch(IndexOutOfBoundsException e) {
            return null;
        }
    }

    int getPageCount()  {
        return pages.size();
    }
}
