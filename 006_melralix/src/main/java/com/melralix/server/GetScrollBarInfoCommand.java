package com.melralix.server;

import com.melralix.swing.ScrollBarInfo;

import javax.swing.SwingUtilities;

class GetScrollBarInfoCommand extends CanvasTask {

    GetScrollBarInfoCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        boolean locked = SwingUtilities.isEventDispatchThread();
        Object lock = canvas.getTreeLock();
        setResult(new ScrollBarInfo(NativeMozillaLibrary.getScrollBarTotalHeight(canvas.getNativePointer(), lock, locked),
                NativeMozillaLibrary.getScrollBarCurrentHeight(canvas.getNativePointer(), lock, locked),
                NativeMozillaLibrary.getScrollBarYPos(canvas.getNativePointer(), lock, locked),
                NativeMozillaLibrary.getScrollBarTotalWidth(canvas.getNativePointer(), lock, locked),
                NativeMozillaLibrary.getScrollBarCurrentWidth(canvas.getNativePointer(), lock, locked),
                NativeMozillaLibrary.getScrollBarXPos(canvas.getNativePointer(), lock, locked)));
        return false;
    }
}
