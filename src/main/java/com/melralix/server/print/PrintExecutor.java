/*
 * Holds one PrintTask and the TaskDispatcher that will run it. dispatch passes the task to the
 * dispatcher with a decoded string as the second argument.
 */
package com.melralix.server.print;

import com.melralix.server.util.thread.TaskDispatcher;

class PrintExecutor {

    private final TaskDispatcher dispatcher;
    private final PrintTask task;

    public PrintExecutor(TaskDispatcher dispatcher, PrintTask task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    /**
     * Each call hands over the same task instance, so calling dispatch twice dispatches that one
     * task twice.
     */
    public void dispatch() {
        dispatcher.dispatch(task, decode(""));
    }

    // XOR-decodes an encoded string constant.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int idx = 0; idx < chars.length; idx++) {
            int key;
            switch (idx % 5) {
                case 0: key = 97; break;
                case 1: key = 51; break;
                case 2: key = 15; break;
                case 3: key = 106; break;
                default: key = 38; break;
            }
            chars[idx] = (char) (chars[idx] ^ key);
        }
        return new String(chars);
    }
}
