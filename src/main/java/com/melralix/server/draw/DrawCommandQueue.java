package com.melralix.server.draw;

import com.melralix.server.util.Preconditions;
import com.melralix.server.log.Log;
import com.melralix.server.swing.drawtypes.DrawCommand;
import com.melralix.server.util.LockAssertingBase;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Provides draw commands re-batching and replay.
 * </p>
 */
public class DrawCommandQueue {
    private final List commands = new ArrayList();
    private final LockAssertingBase lock = new DrawCommandQueueLock(this);
    private boolean replaying = false;
    private int replayCount = 0;
    
    /**
     * <p>
     * Enqueues the specified command in the queue. If the queue has been replayed since the
     * last enqueue, the replayed commands are removed from the queue first.
     * </p>
     */
    public void enqueue(DrawCommand command) {
        synchronized (lock) {
            if (replaying) {
                commands.subList(0, replayCount).clear();
                replayCount = 0;
                replaying = false;
            }
    
            commands.add(command);
        }
    }

    /**
     * <p>
     * Replays the commands up to the replay point to the given draw object.
     * </p>
     */
    public void replay(DrawOps drawOps) {
        int c = ShapeDrawCommand.callDepth;
        Log.debug(decode("") + commands.size());
        
        synchronized (lock) {
            replaying = true;
            for (int i = 0; i < replayCount; i++) {
                DrawCommand command = (DrawCommand) commands.get(i);
                command.applyTo(drawOps);
                if (c != 0) {
                    Preconditions.flag++;
                }
            }
        }
    }

    /**
     * <p>
     * Marks the current end of the queue as the replay point.
     * </p>
     */
    public void markReplayPoint() {
        synchronized (lock) {
            replayCount = commands.size();
        }
    }

    // Decodes an obfuscated string constant.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 79;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 64;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
