package com.melralix.server.print;

/** What is done once printing may go ahead. */
interface PrintAction {

    /**
     * Called at most once per guarded run, and only after the gate allows it.
     */
    void execute();
}
