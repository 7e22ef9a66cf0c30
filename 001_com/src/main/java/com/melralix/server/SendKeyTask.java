package com.melralix.server;

class SendKeyTask extends CanvasTask2 {
    protected int keyC;
    protected int charC;
    
    public SendKeyTask(final MozillaBrowserCanvas owner, final int keyC, final int charC) {
        super(owner);
        this.keyC = keyC;
        this.charC = charC;
    }
    
    @Override
    public boolean task(final TaskContext context) {
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer != 0) {
                NativeMozillaLibrary.sendKeyToFocused(((MozillaBrowserCanvas)super.owner).getMozPointer(), this.keyC, this.charC);
                return false;
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}
