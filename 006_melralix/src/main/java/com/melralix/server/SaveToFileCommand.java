package com.melralix.server;

class SaveToFileCommand extends CanvasTask {

    private final String fileName;

    SaveToFileCommand(MozillaBrowserCanvas canvas, String fileName) {
        super(canvas);
        this.fileName = fileName;
    }

    public boolean execute() {
        NativeMozillaLibrary.saveToFile(canvas.getNativePointer(), fileName, null, true);
        return false;
    }
}
