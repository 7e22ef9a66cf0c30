package com.melralix.server.print;

import java.awt.print.PageFormat;

/** Sends the pages drawn for a print to the printer. */
interface PrintSubmitter {

    void submit(PageFormat pageFormat, PageList pageList);
}
