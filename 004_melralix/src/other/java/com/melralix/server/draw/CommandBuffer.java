package com.melralix.server.draw;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.debug.DebugLog;
import com.melralix.server.swing.drawtypes.DrawCommand;
import com.melralix.server.util.MonitorGuarded;

import java.util.ArrayList;
import java.util.List;

public class CommandBuffer
{
    private final List commands;
    private final MonitorGuarded lock;
    private boolean executing;
    private int executedCount;

    public CommandBuffer()
    {
        this.commands = new ArrayList();
        this.lock = new CommandLock(this);
        this.executing = false;
        this.executedCount = 0;
    }

    public void append(DrawCommand command)
    {
        synchronized (this.lock)
        {
            if (this.executing)
            {
                this.commands.subList(0, this.executedCount).clear();
                this.executedCount = 0;
                this.executing = false;
            }
            this.commands.add(command);
        }
    }

    public void replay(DrawSurface surface)
    {
        boolean debugFlag = TextRun.debugFlag;
        DebugLog.log(new StringBuilder().append(decode("")).append(this.commands.size()).toString());
        synchronized (this.lock)
        {
            this.executing = true;
            for (int i = 0; i < this.executedCount; ++i)
            {
                ((DrawCommand) this.commands.get(i)).execute(surface);
                if (debugFlag)
                {
                    MozillaBrowserCanvas.counter += 1;
                }
            }
        }
    }

    public void markExecuted()
    {
        synchronized (this.lock)
        {
            this.executedCount = this.commands.size();
        }
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++)
        {
            int key;
            switch (i % 5)
            {
            case 0:
                key = 1;
                break;
            case 1:
                key = 28;
                break;
            case 2:
                key = 106;
                break;
            case 3:
                key = 49;
                break;
            default:
                key = 76;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
