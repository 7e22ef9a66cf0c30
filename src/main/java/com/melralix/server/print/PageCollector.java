/*
 * Gathers finished pages in the order they are added and wraps them as a PageList on build.
 */
package com.melralix.server.print;

import java.util.ArrayList;
import java.util.List;

/** Collects the pages of a print. */
class PageCollector {

    private final List pages = new ArrayList();

    void addPage(DrawCommandList page) {
        pages.add(page);
    }

    PageList build() {
        return new PageList(pages);
    }
}
