package com.melralix.server;

class SwitchEditingModeTask extends CanvasTask2 {
    boolean editing;
    
    public SwitchEditingModeTask(final MozillaBrowserCanvas owner, final boolean editing) {
        super(owner);
        this.editing = editing;
    }
    
    @Override
    public boolean task(final TaskContext context) {
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer != 0) {
                NativeMozillaLibrary.switchEditingMode(((MozillaBrowserCanvas)super.owner).getMozPointer(), this.editing);
                return false;
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}
