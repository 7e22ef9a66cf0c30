/*
 * A PagePreparer that leaves both the page format and the pages untouched.
 */
package com.melralix.server.print;

import java.awt.print.PageFormat;

class NoOpPagePreparer implements PagePreparer {

    public void prepare(PageFormat format, PageList pages) { }
}
