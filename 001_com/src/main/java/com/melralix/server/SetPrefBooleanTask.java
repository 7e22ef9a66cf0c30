package com.melralix.server;

class SetPrefBooleanTask extends CanvasTask2 {
    private boolean enabled;
    private String name;
    
    public SetPrefBooleanTask(final MozillaBrowserCanvas owner, final String name, final boolean enabled) {
        super(owner);
        this.enabled = enabled;
        this.name = name;
    }
    
    @Override
    public boolean task(final TaskContext context) {
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer != 0) {
                NativeMozillaLibrary.setPrefProperty(this.name, this.enabled);
                return false;
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}
