/*
 * Collects drawing commands into pages for printing. startPage opens a fresh CommandRecorder, each
 * draw call appends to it, and endPage builds the recorded commands, hands them to a FrameRecorder
 * and clears the recorder. Calls must follow the order startPage, draws, endPage. Drawing outside
 * a page, starting a page twice, or ending a page that was never started throws
 * IllegalStateException. takePages builds everything collected so far into a PageList.
 */
package com.melralix.server.print;

import com.melralix.server.draw.DrawOffset;
import com.melralix.server.draw.DrawTarget;
import com.melralix.server.draw.RecordingDrawTarget;
import com.melralix.server.swing.drawtypes.DrawCommand;

import java.awt.font.FontRenderContext;

class PrintDrawTarget implements DrawTarget {

    /**
     * Non-null only between startPage and endPage, and the three guards check exactly this null
     * state.
     */
    private CommandRecorder buffer = null;
    private final FrameRecorder collector = new FrameRecorder();
    
    public void draw(DrawCommand command) {
        if (buffer == null) throw new IllegalStateException(decode(""));
        buffer.add(command);
    }

    public FontRenderContext getFontRenderContext() {
        // Uses an identity transform (null), no antialiasing and fractional metrics, and builds a
        // new context on every call.
        return new FontRenderContext(null, false, true);        
    }

    public DrawTarget createSubTarget(DrawOffset offset, int maxWidth, int maxHeight) {
        return new RecordingDrawTarget(getFontRenderContext(), offset, maxWidth, maxHeight); 
    }

    public void startPage() {
        if (buffer != null) throw new IllegalStateException(decode(""));
        buffer = new CommandRecorder(); 
    }

    public void endPage() {
        if (buffer == null) throw new IllegalStateException(decode(""));
        collector.add(buffer.build());
        buffer = null;
    }

    public PageList takePages() {
        return collector.build();
    }

    // XOR-decodes an encoded string constant.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int idx = 0; idx < chars.length; idx++) {
            int key;
            switch (idx % 5) {
                case 0: key = 46; break;
                case 1: key = 35; break;
                case 2: key = 42; break;
                case 3: key = 109; break;
                default: key = 42; break;
            }
            chars[idx] = (char) (chars[idx] ^ key);
        }
        return new String(chars);
    }
}
