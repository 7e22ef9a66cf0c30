package com.melralix.server;

import javax.swing.SwingUtilities;

class FindTextCommand extends CanvasTask {

    private final String text;

    private final boolean matchCase;

    private final boolean wrap;

    private final boolean backwards;

    FindTextCommand(MozillaBrowserCanvas canvas, String text, boolean matchCase, boolean wrap, boolean backwards) {
        super(canvas);
        this.text = text;
        this.matchCase = matchCase;
        this.wrap = wrap;
        this.backwards = backwards;
    }

    public boolean execute() {
        setResult(new Integer(NativeMozillaLibrary.findInPage(canvas.getNativePointer(), text, matchCase, backwards, wrap, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread())));
        return false;
    }
}
