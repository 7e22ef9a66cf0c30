package com.melralix.server.print;

import java.awt.print.PageFormat;

/** Makes the task that prints the pages with the job. */
class RunnableFactory {

    private final PrintJobHandler job;

    RunnableFactory(PrintJobHandler job) {
        this.job = job;
    }

    PrintTask createTask(PageFormat pageFormat, PageList pages) {
        return new PrintTask(pageFormat, pages, job);
    }
}
