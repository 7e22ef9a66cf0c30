package com.melralix.server;

class SetPrefStringTask extends CanvasTask2 {
    private String value;
    private String name;
    
    public SetPrefStringTask(final MozillaBrowserCanvas owner, final String name, final String value) {
        super(owner);
        this.value = value;
        this.name = name;
    }
    
    @Override
    public boolean task(final TaskContext context) {
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer != 0) {
                NativeMozillaLibrary.setPrefProperty(this.name, this.value);
                return false;
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}
