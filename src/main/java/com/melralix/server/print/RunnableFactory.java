package com.melralix.server.print;

import java.awt.print.PageFormat;

/** Makes the task that prints the pages with the job. */
class RunnableFactory {

    /**
     * Every task made by this factory shares this one job.
     */
    private final PrintJobSession job;

    RunnableFactory(PrintJobSession job) {
        this.job = job;
    }

    PrintTask createTask(PageFormat pageFormat, PageList pages) {
        return new PrintTask(pageFormat, pages, job);
    }
}
