package com.melralix.server;

class SetStringPrefCommand extends CanvasTask {

    private final String name;

    private final String value;

    SetStringPrefCommand(MozillaBrowserCanvas canvas, String name, String value) {
        super(canvas);
        this.name = name;
        this.value = value;
    }

    public boolean execute() {
        NativeMozillaLibrary.setPrefProperty(name, value);
        return false;
    }
}
