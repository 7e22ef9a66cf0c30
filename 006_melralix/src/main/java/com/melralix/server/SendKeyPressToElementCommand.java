package com.melralix.server;

class SendKeyPressToElementCommand extends CanvasTask {

    private final int keyCode;

    private final int modifiers;

    SendKeyPressToElementCommand(MozillaBrowserCanvas canvas, int keyCode, int modifiers) {
        super(canvas);
        this.keyCode = keyCode;
        this.modifiers = modifiers;
    }

    public boolean execute() {
        NativeMozillaLibrary.sendKeyToFocused(canvas.getNativePointer(), keyCode, modifiers);
        return false;
    }
}
