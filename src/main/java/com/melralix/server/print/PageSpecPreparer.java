/*
 * A PagePreparer that does no work on the pages itself. It asks its RunnableFactory for a
 * PrintTask bound to the job's page format and the pages. It then hands that task to a
 * TaskDispatcher along with a decoded string.
 */
package com.melralix.server.print;

import com.melralix.server.util.thread.TaskDispatcher;

import java.awt.print.PageFormat;

class PageSpecPreparer implements PagePreparer {

    private final RunnableFactory pageBuilder;
    private final TaskDispatcher dispatcher;
    
    public PageSpecPreparer(RunnableFactory pageBuilder, TaskDispatcher dispatcher) {
        this.pageBuilder = pageBuilder;
        this.dispatcher = dispatcher;
    }

    public void prepare(PageFormat jobPageFormat, PageList pageList) {
        // A new task is created on every prepare call, so preparing the same pages twice
        // dispatches two tasks.
        PrintTask task = pageBuilder.createTask(jobPageFormat, pageList);
        dispatcher.dispatch(task, decode(""));
    }

    // XOR-decodes an encoded string constant.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int idx = 0; idx < chars.length; idx++) {
            int key;
            switch (idx % 5) {
                case 0: key = 32; break;
                case 1: key = 22; break;
                case 2: key = 45; break;
                case 3: key = 39; break;
                default: key = 126; break;
            }
            chars[idx] = (char) (chars[idx] ^ key);
        }
        return new String(chars);
    }
}
