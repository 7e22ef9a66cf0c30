package com.melralix.server.draw;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.debug.DebugLog;
import com.melralix.server.support.Placeholder;
import com.melralix.server.swing.drawtypes.DrawCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommandBuffer {

    private final List pending;

    private final Placeholder lock;
    private boolean flushed;

    public CommandBuffer() {
        pending = new ArrayList();
        lock = new Placeholder();
        flushed = false;
    }

    public void add(DrawCommand c) {
        synchronized (lock) {
            if (flushed) {
                pending.clear();
                flushed = false;
            }
            pending.add(c);
        }
    }

    public void replay(Renderer r) {
    	
    	boolean loggingEnabled = DefaultDrawTarget.logging;
        DebugLog.log((new StringBuffer()).append(decode("")).append(pending.size()).toString());
        synchronized (lock) {
            flushed = true;
            Iterator i = pending.iterator();
            while (i.hasNext()) {
                DrawCommand c = (DrawCommand) i.next();
				c.execute(r);  
                if(loggingEnabled){
                	MozillaBrowserCanvas.debugMode++;
                }
            }
            
        }
    }
    
    private static String decode(String s){
		final char[] ac = s.toCharArray();

    	int i = 0;
		for(char c0 : ac)
        {
            int j;
            switch(i % 5){
            	case 0: j =  64;break;
            	case 1: j =  12;break;
            	case 2: j =  57;break;
            	case 3: j =  62;break;
            	default:j =  65;break;
            } ac[i] = (char) (c0 ^ j);
            i++;
        }

        return new String(ac);
	}
}
