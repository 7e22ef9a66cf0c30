package com.melralix.server;

class SetBoolPrefCommand extends CanvasTask {

    private final String name;

    private final boolean value;

    SetBoolPrefCommand(MozillaBrowserCanvas canvas, String name, boolean value) {
        super(canvas);
        this.name = name;
        this.value = value;
    }

    public boolean execute() {
        NativeMozillaLibrary.setPrefProperty(name, value);
        return false;
    }
}
