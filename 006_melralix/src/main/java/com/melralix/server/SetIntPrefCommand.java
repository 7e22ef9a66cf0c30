package com.melralix.server;

class SetIntPrefCommand extends CanvasTask {

    private final String name;

    private final int value;

    SetIntPrefCommand(MozillaBrowserCanvas canvas, String name, int value) {
        super(canvas);
        this.name = name;
        this.value = value;
    }

    public boolean execute() {
        NativeMozillaLibrary.setPrefProperty(name, value);
        return false;
    }
}
