/*
 * A hook that receives the job's page format together with the finished pages.
 */
package com.melralix.server.print;

import java.awt.print.PageFormat;

interface PagePreparer {

    void prepare(PageFormat format, PageList pages);
}
