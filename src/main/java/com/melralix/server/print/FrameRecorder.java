/*
 * Collects DrawCommandList pages in the order they are added and wraps them in a PageList on
 * build.
 */
package com.melralix.server.print;

import java.util.LinkedList;
import java.util.List;

class FrameRecorder {
    private final List lists;

    public FrameRecorder() {
        this.lists = new LinkedList();
    }

    public void add(DrawCommandList list) {
        this.lists.add(list);
    }

    public PageList build() {
        return new PageList(this.lists);
    }
}
