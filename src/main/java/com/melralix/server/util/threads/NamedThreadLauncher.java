/*
 * Runs each task on its own newly created thread, named by a fixed prefix followed by the given
 * name. There is no pooling or queueing.
 */
package com.melralix.server.util.threads;

public class NamedThreadLauncher implements TaskExecutor {
    public NamedThreadLauncher() {
    }

    /**
     * Returns without waiting for the task. The new thread inherits daemon status and priority
     * from the calling thread.
     */
    public void execute(Runnable task, String name) {
        (new Thread(task, (new StringBuffer(decode(""))).append(name).toString())).start();
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String s)
    {
        // Same positional XOR scheme as the other decoders, cycling through this class's own five
        // keys.
        char ac[] = s.toCharArray();
        for(int i = 0; i < ac.length; i++)
        {
            char c = ac[i];
            int k = 0;
            switch(i % 5)
            {
            case 0:
                k = 2;
                break;

            case 1:
                k = 49;
                break;

            case 2:
                k = 31;
                break;

            case 3:
                k = 76;
                break;

            default:
                k = 45;
                break;
            }
            c ^= k;
            ac[i] = c;
        }

        return new String(ac);
    }
}
